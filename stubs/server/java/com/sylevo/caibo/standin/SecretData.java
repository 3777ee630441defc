package com.sylevo.caibo.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in server side of the app's request encoding (com.valrovo.expert.util.UrlEncryptor, used by
 * ApiClient and ExpertApiClient): the field value is URL-encoded Base64 of AES ("AES" = ECB,
 * PKCS5 padding, the 16-byte key the app holds) over "millis_" + URL-encoded JSON
 * {serviceName, methodName, parameters}. This reads it back: the app has the encoding only.
 */
final class SecretData {

    /** The key UrlEncryptor encrypts with. */
    static final String KEY = "YOUR_AES_KEY_16B";

    private SecretData() {
    }

    /**
     * value is the accessSecretData field as the form or query gives it after one decoding
     * (that is, what UrlEncryptor.encryptParam returned).
     */
    static JsonObject decode(String value) throws Exception {
        String base64 = URLDecoder.decode(value, "UTF-8");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        String plain = new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        int cut = plain.indexOf('_');
        String json = URLDecoder.decode(plain.substring(cut + 1), "UTF-8");
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
