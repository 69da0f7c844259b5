/*
 * Common plumbing for the service implementations. newParams seeds every request map with
 * merchantaccount. request and clearDataRequest then sign and encrypt that map, send data and
 * encryptkey through SelleDexUtil, and hand the raw reply to the matching check method, whose
 * result is returned unchanged.
 */
package selledex.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.util.common.SelleDexUtil;
import com.util.encrypt.EncryUtil;

import java.util.ResourceBundle;
import java.util.TreeMap;

/**
 * <p> 描述: 各接口service的公共部分：读取payapi配置，签名加密请求参数并经SelleDexUtil发送
 * </p>
 */
public abstract class BaseAPIService {
	/**
	 * The bundle is read in field initializers, so a missing payapi resource or key makes
	 * construction throw MissingResourceException. Subclasses reuse resb1 for their URLs.
	 */
	protected ResourceBundle resb1 = ResourceBundle.getBundle("payapi");
	private String yibaoPublicKey = resb1.getString("payapi.paytest_yibao_publickey");
	private String merchantPrivateKey = resb1.getString("payapi.paytest_merchant_privatekey");
	private String merchantaccount = resb1.getString("payapi.paytest_merchantaccount");
	private SelleDexUtil selleDexUtil = new SelleDexUtil();

	/**
	 * 新建含商户编号的有序参数表
	 */
	protected TreeMap<String, Object> newParams() {
		TreeMap<String, Object> map = new TreeMap<String, Object>();
		map.put("merchantaccount", merchantaccount);
		return map;
	}

	/**
	 * 签名加密后请求，返回解密验签后的结果
	 */
	protected String request(String url, TreeMap<String, Object> map, boolean post) throws Exception {
		// The request is signed with the merchant's private key and encrypted for the gateway's
		// public key. Because encrypt adds sign to the map, a map should not be sent twice.
		JSONObject req = EncryUtil.encrypt(map, merchantPrivateKey, yibaoPublicKey);
		return selleDexUtil.checkYbResult(selleDexUtil.payAPIRequest(url,
				req.getString("data"), req.getString("encryptkey"), merchantaccount, post));
	}

	/**
	 * 清算对账接口的请求
	 */
	protected String clearDataRequest(String url, TreeMap<String, Object> map) throws Exception {
		JSONObject req = EncryUtil.encrypt(map, merchantPrivateKey, yibaoPublicKey);
		return selleDexUtil.checkYbClearResult(selleDexUtil.payAPIClearDataRequest(url,
				req.getString("data"), req.getString("encryptkey"), merchantaccount, false));
	}
}
