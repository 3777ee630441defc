/*
 * Encrypts data with AES using the Cipher's default transformation for "AES". encryptWithKey takes
 * a caller-supplied key string and encodes the result through ByteEncoder. encrypt uses the
 * instance's fixed key and encodes the result as uppercase hex. bytesToHex offers that same hex
 * encoding on its own.
 */
package com.sylevo.cp365.helper;

import com.windo.common.util.ByteEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
  private byte[] key = "AES_KEY_16_BYTES".getBytes();

  public static String bytesToHex(byte[] data) {
    StringBuilder sb = new StringBuilder();
    String stmp;

    for (byte aData : data) {
      // Masking with 0xFF keeps negative bytes to two digits, and single digits get a leading
      // zero, so 0x0A becomes "0A" and every byte gives exactly two characters.
      stmp = Integer.toHexString(aData & 0xFF);
      if (stmp.length() == 1) {
        sb.append("0").append(stmp.toUpperCase());
      } else {
        sb.append(stmp.toUpperCase());
      }
    }

    return sb.toString();
  }

  /**
   * aes加密
   *
   * @param data 待加密的数据
   * @param key 密码
   */
  public static String encryptWithKey(byte[] data, String key) throws Exception {

    // The key string's bytes must be 16, 24 or 32 long, or init throws InvalidKeyException.
    SecretKeySpec spe = new SecretKeySpec(key.getBytes(), "AES");

    Cipher cipher = Cipher.getInstance("AES");// 创建密码器

    cipher.init(Cipher.ENCRYPT_MODE, spe);// 初始化

    byte[] result = cipher.doFinal(data);

    return new String(
        ByteEncoder.encode(result));
  }

  public String encrypt(String data) throws Exception {
    SecretKeySpec spe = new SecretKeySpec(key, "AES");

    Cipher cipher = Cipher.getInstance("AES");// 创建密码器

    cipher.init(Cipher.ENCRYPT_MODE, spe);// 初始化

    // data.getBytes() uses the platform default charset, so the decrypting side must use the same
    // charset to get the text back.
    byte[] result = cipher.doFinal(data.getBytes());

    StringBuilder sb = new StringBuilder();

    for (byte aResult : result) {
      // Uses the same two-digit uppercase hex encoding as bytesToHex.
      String cti = Integer.toHexString(aResult & 0xFF);
      if (cti.length() == 1) {
        sb.append("0").append(cti.toUpperCase());
      } else {
        sb.append(cti.toUpperCase());
      }
    }

    return sb.toString();
  }
}
