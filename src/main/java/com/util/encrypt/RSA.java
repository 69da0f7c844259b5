/*
 * Wraps JDK RSA operations around Base64 text keys. Every call decodes the key string afresh,
 * public keys as X.509 and private keys as PKCS#8, with nothing cached, and every binary result is
 * returned as Base64. encrypt and decrypt carry short strings such as EncryUtil's AES keys, while
 * sign and checkSign cover the concatenated field text.
 */
package com.util.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * <p> 描述: RSA加解密与签名。公钥为X.509、私钥为PKCS#8编码的Base64字符串
 * </p>
 */
public class RSA {

	/**
	 * 生成1024位密钥对
	 * 
	 * @return publicKey、privateKey、modulus
	 */
	public static Map<String, String> generateKeyPair() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair keyPair = generator.generateKeyPair();
		Map<String, String> map = new HashMap<String, String>();
		map.put("publicKey", encode(keyPair.getPublic().getEncoded()));
		map.put("privateKey", encode(keyPair.getPrivate().getEncoded()));
		// Unlike the other two entries, modulus is the decimal form of the public key's n, not
		// Base64 DER.
		map.put("modulus", ((RSAPublicKey) keyPair.getPublic()).getModulus().toString());
		return map;
	}

	/**
	 * 用公钥加密
	 */
	public static String encrypt(String data, String publicKey) throws Exception {
		// With PKCS#1 v1.5 padding a 1024-bit key holds at most 117 bytes per block, so longer
		// text fails in doFinal; a 16-byte AES key fits.
		return encode(crypt(Cipher.ENCRYPT_MODE, getPublicKey(publicKey),
				data.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * 用私钥解密
	 */
	public static String decrypt(String data, String privateKey) throws Exception {
		return new String(crypt(Cipher.DECRYPT_MODE, getPrivateKey(privateKey),
				Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
	}

	/**
	 * 用私钥签名（SHA1withRSA）
	 */
	public static String sign(String content, String privateKey) throws Exception {
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(getPrivateKey(privateKey));
		signature.update(content.getBytes(StandardCharsets.UTF_8));
		return encode(signature.sign());
	}

	/**
	 * 用公钥验签
	 */
	public static boolean checkSign(String content, String sign, String publicKey) throws Exception {
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initVerify(getPublicKey(publicKey));
		signature.update(content.getBytes(StandardCharsets.UTF_8));
		// A sign string that is not valid Base64 throws IllegalArgumentException instead of
		// returning false.
		return signature.verify(Base64.getDecoder().decode(sign));
	}

	private static byte[] crypt(int mode, Key key, byte[] data) throws Exception {
		// A new Cipher is made on every call, so concurrent callers share no cipher state.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(mode, key);
		return cipher.doFinal(data);
	}

	private static PublicKey getPublicKey(String key) throws Exception {
		// A key string that is not valid Base64, or not in the expected encoding, throws here, so
		// the public methods fail before any crypto work is done.
		return KeyFactory.getInstance("RSA").generatePublic(
				new X509EncodedKeySpec(Base64.getDecoder().decode(key)));
	}

	private static PrivateKey getPrivateKey(String key) throws Exception {
		return KeyFactory.getInstance("RSA").generatePrivate(
				new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key)));
	}

	private static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
