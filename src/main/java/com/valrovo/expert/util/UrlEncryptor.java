/*
 * Encrypts a request parameter for a URL: the current time in milliseconds and an underscore go
 * before the URL-encoded value, the UTF-8 bytes are AES-encrypted with a fixed key, then
 * Base64-encoded without line wrapping and URL-encoded again. Any exception makes encryptParam
 * return null.
 */
package com.valrovo.expert.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class UrlEncryptor {

    public static synchronized String encryptParam(String originParam) {
        String encrypeedParam = null;

        try {
            String nauString = String.valueOf(System.currentTimeMillis());
            String orignDataInfo = nauString + "_" + URLEncoder.encode(originParam, "utf-8");
            byte[] dataInfo = orignDataInfo.getBytes("utf-8");
            String key = "YOUR_AES_KEY_16B";
            String miwen = aesEncrypt(dataInfo, key);
            // The second URL encoding is needed because Base64 output can hold +, / and =, which a
            // query string would misread.
            encrypeedParam = URLEncoder.encode(miwen, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encrypeedParam;
    }

    private static String aesEncrypt(byte[] data, String newPwd) throws Exception {

        // 获取密钥
        SecretKeySpec sks = new SecretKeySpec(newPwd.getBytes(), "AES");
        // 根据密钥，对Cipher对象进行初始化，ENCRYPT_MODE表示加密模式
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, sks);
        byte[] resultByte = cipher.doFinal(data);

        return Base64.encodeToString(resultByte, Base64.NO_WRAP);
    }

}
