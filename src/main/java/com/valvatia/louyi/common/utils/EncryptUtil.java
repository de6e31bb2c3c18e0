/*
 * Offers MD5 hex digests plus AES-CBC encryption and decryption keyed by text. Both AES methods
 * derive the key from the key text through secretKey. encryptString and decryptString share one
 * layout: a 16-byte IV followed by the cipher text, the whole Base64-encoded without line breaks.
 */
package com.valvatia.louyi.common.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具
 */
public class EncryptUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * MD5, as 32 lower-case hex digits.
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The & 0xff keeps negative bytes from printing as sign-extended text: byte -1
                // becomes "ff", so each byte yields exactly two digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES/CBC with a key derived from the given key text (SHA-256, first 16 bytes). The random
     * IV is put before the cipher text, and the whole is returned as Base64.
     */
    public static String encryptString(String key, String plain) throws Exception {
        byte[] iv = new byte[16];
        // A new random IV on every call means encrypting the same text twice gives different
        // output.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
        byte[] data = cipher.doFinal(plain.getBytes(UTF_8));
        // The IV fills the first 16 bytes. A 5-byte plain text pads to 16 cipher bytes, so 32
        // bytes in all, which Base64 turns into 44 characters.
        byte[] out = new byte[iv.length + data.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(data, 0, out, iv.length, data.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * Reverses encryptString with the same key text.
     */
    public static String decryptString(String key, String cipherText) throws Exception {
        byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Reads the IV back from the first 16 bytes, so input that decodes to fewer bytes throws.
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(Arrays.copyOfRange(in, 0, 16)));
        // With a wrong key, doFinal usually fails on the padding and throws instead of returning
        // garbled text.
        return new String(cipher.doFinal(in, 16, in.length - 16), UTF_8);
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF_8));
        // Keeping only the first 16 bytes of the hash gives a 128-bit AES key.
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }
}
