/*
 * Encrypts and decrypts text with AES under a fixed key built into the class, encoding the cipher
 * text as Base64 in both directions.
 */
package app.client.core.util.common;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES with the key the backend shares; the cipher text travels as Base64. */
public class CryptoUtils {
    /**
     * The string's UTF-8 bytes are the key. AES accepts only 16, 24 or 32 bytes, and init throws
     * InvalidKeyException otherwise.
     */
    private static final byte[] KEY = "yykd-login-key16".getBytes(StandardCharsets.UTF_8);

    /**
     * PKCS5 padding rounds up to whole 16-byte blocks: a 5-byte text becomes 16 cipher bytes,
     * which Base64 writes as 24 characters.
     */
    public static String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Throws IllegalArgumentException on text that is not Base64, and BadPaddingException when the
     * bytes do not decrypt to valid padding.
     */
    public static String decrypt(String base64) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /**
     * A new Cipher per call, because a Cipher carries state and cannot be shared between threads.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"));
        return cipher;
    }
}
