/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, using the key and iv fields,
 * and carries ciphertext as Base64. A single shared instance is created by init and read by
 * getInstance, which returns null until init has run. Each call gets a fresh Cipher, so no cipher
 * state is shared between calls.
 */
package app.net;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher implements TextCipher {
    public static AesCipher instance;
    public IvParameterSpec iv;
    public SecretKeySpec key;

    public AesCipher(ApiClient apiClient) {
    }

    public static AesCipher getInstance() {
        return instance;
    }

    public static void init(ApiClient apiClient) {
        instance = new AesCipher(apiClient);
    }

    /**
     * Never throws; any failure returns an empty string.
     */
    @Override
    public String decrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            byte[] decrypted = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(decrypted, "utf-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The output is Base64 with NO_WRAP, so it contains no line breaks. Any failure, including a
     * null key, iv or content, yields an empty string.
     */
    @Override
    public String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
