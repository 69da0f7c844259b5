/*
 * Sender and receiver must build the signed text identically, so both encrypt and
 * checkDecryptAndSign derive it through signContent from a key-sorted map. The receiver checks the
 * signature against the fields it decrypts, not against a separate copy.
 */
package com.util.encrypt;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.util.common.RandomUtil;

import java.util.TreeMap;

/**
 * <p> 描述: 请求与应答的签名、加密规则
 * 签名：按key排序拼接除sign外各字段的值，用发送方私钥签名，放入sign字段；
 * 加密：JSON用随机16位AES密钥加密为data，AES密钥用接收方公钥加密为encryptkey
 * </p>
 */
public class EncryUtil {

	/**
	 * 对有序map的各值签名
	 * 
	 * @param map 按key排序的字段
	 * @param privateKey 发送方私钥
	 * @return 签名
	 */
	public static String handleSign(TreeMap<String, Object> map, String privateKey) throws Exception {
		return RSA.sign(signContent(map), privateKey);
	}

	/**
	 * 签名并加密
	 * 
	 * @param map 按key排序的字段
	 * @param privateKey 发送方私钥
	 * @param publicKey 接收方公钥
	 * @return 含data和encryptkey的JSON
	 */
	public static JSONObject encrypt(TreeMap<String, Object> map, String privateKey,
			String publicKey) throws Exception {
		// The caller's map is changed here: sign is added to it. It is computed before it is
		// inserted, so a fresh map's signature never covers itself.
		map.put("sign", handleSign(map, privateKey));
		String aesKey = RandomUtil.getRandom(16);
		JSONObject result = new JSONObject();
		result.put("data", AES.encryptToBase64(JSON.toJSONString(map), aesKey));
		result.put("encryptkey", RSA.encrypt(aesKey, publicKey));
		return result;
	}

	/**
	 * 解密并验签
	 * 
	 * @param data AES加密的JSON
	 * @param encryptkey RSA加密的AES密钥
	 * @param publicKey 发送方公钥
	 * @param privateKey 自己的私钥
	 * @return 签名是否通过
	 */
	public static boolean checkDecryptAndSign(String data, String encryptkey,
			String publicKey, String privateKey) throws Exception {
		String aesKey = RSA.decrypt(encryptkey, privateKey);
		JSONObject json = JSON.parseObject(AES.decryptFromBase64(data, aesKey));
		String sign = (String) json.remove("sign");
		if (sign == null) {
			return false;
		}
		// Copying into a TreeMap restores key order after the JSON parse. Because sign was removed
		// first, the text matches what the sender signed.
		return RSA.checkSign(signContent(new TreeMap<String, Object>(json)), sign, publicKey);
	}

	/**
	 * 按key顺序拼接各值，字符串取原值，其他取JSON
	 */
	private static String signContent(TreeMap<String, Object> map) {
		StringBuilder content = new StringBuilder();
		for (Object value : map.values()) {
			// Values are joined with no keys or separators, e.g. {amount=100, orderid="a1"} signs
			// as "100a1". A null value is skipped, and fastjson drops nulls from the JSON by
			// default, so a null field and an absent one sign the same.
			if (value != null) {
				content.append(value instanceof String ? value : JSON.toJSONString(value));
			}
		}
		return content.toString();
	}
}
