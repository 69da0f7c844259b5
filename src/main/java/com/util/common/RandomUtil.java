/*
 * Produces random strings over the 62 ASCII letters and digits, one independent SecureRandom pick
 * per character; EncryUtil uses it for its per-message AES keys.
 */
package com.util.common;

import java.security.SecureRandom;

/**
 * <p> 描述: 随机字符串（字母与数字）
 * </p>
 */
public class RandomUtil {
	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom random = new SecureRandom();

	public static String getRandom(int length) {
		// A negative length throws here, since StringBuilder rejects a negative capacity; zero
		// yields an empty string.
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return sb.toString();
	}
}
