/*
 * Turns UTF-8 text into Base64 AES ciphertext and back. Both public methods go through crypt,
 * which turns any cipher failure, such as a bad key length or bad padding, into an unchecked
 * IllegalStateException.
 */
package com.util.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * <p> 描述: AES加解密（AES/ECB/PKCS5Padding，密文为Base64）
 * </p>
 */
public class AES {

	/**
	 * 加密
	 * 
	 * @param data 明文（UTF-8）
	 * @param key 16位密钥
	 * @return Base64密文
	 */
	public static String encryptToBase64(String data, String key) {
		byte[] result = crypt(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), key);
		return Base64.getEncoder().encodeToString(result);
	}

	/**
	 * 解密
	 * 
	 * @param data Base64密文
	 * @param key 16位密钥
	 * @return 明文
	 */
	public static String decryptFromBase64(String data, String key) {
		// Invalid Base64 throws IllegalArgumentException here, before crypt runs, so that case is
		// not wrapped.
		byte[] result = crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(data), key);
		return new String(result, StandardCharsets.UTF_8);
	}

	private static byte[] crypt(int mode, byte[] data, String key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			// The key's UTF-8 bytes are used as the raw AES key, so their length must be 16, 24 or
			// 32 bytes; a 16-character ASCII key, as EncryUtil generates, gives AES-128.
			cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new IllegalStateException("AES加解密失败", e);
		}
	}
}
