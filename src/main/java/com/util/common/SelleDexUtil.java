/*
 * Sends merchant requests to the payment gateway over HTTP or HTTPS and turns its JSON replies
 * back into plaintext. The two request methods put the non-null values of merchantaccount, data
 * and encryptkey into a form, send it by GET or POST, and return the raw UTF-8 body. The check
 * methods then take that body, verify the signature with the gateway public key, recover the AES
 * key with the merchant private key, and decrypt data. Both keys are read from the payapi resource
 * bundle when an instance is constructed.
 */
package com.util.common;

import com.alibaba.fastjson.JSONObject;
import com.util.encrypt.AES;
import com.util.encrypt.EncryUtil;
import com.util.encrypt.RSA;
import com.util.httpclient.HttpClient4Util;
import com.util.httpclient.HttpParameter;
import com.util.httpclient.HttpResp;

import java.io.IOException;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import selledex.entity.RespondJson;

/**
 * <p> 描述: 
 * 处理请求支付API和查询订单状态API的工具类，主要功能是把请求参数传递给易宝，
 *  并对返回结果进行解密和验签。
 *  <br + 在yjpay.service包下，提供了各个接口的调用service，为了使用方便，编码可参照service的实现
 * 最底层的接口依赖于本工具类
 * </p>
 */
public class SelleDexUtil {
	private static Log log = LogFactory.getLog(SelleDexUtil.class);
	/**
	 * Field initialisers run in declaration order, so the bundle is loaded before the two key
	 * fields below read from it; a missing bundle or key makes construction throw.
	 */
	private ResourceBundle resb1 = ResourceBundle.getBundle("payapi");
	/**易宝生成的公钥（用于验签）**/
	private String yibaoPublicKey = resb1.getString("payapi.paytest_yibao_publickey");
	/**商编生成的私钥（用于解密，针对返回数据）**/
	private String merchantPrivateKey = resb1.getString("payapi.paytest_merchant_privatekey");

	/**
	 * Any of the three values may be null and is then left out of the form. The URL check chooses
	 * the boolean passed to HttpClient4Util, which is given 30 * 1000 as its other argument. The
	 * body is returned still encrypted, ready for checkYbResult.
	 */
	public String payAPIRequest(String requestURL, String data,
			String encryptkey, String merchantaccount,boolean post) throws IOException {
		log.info("请求地址为：" + requestURL);

		HttpClient4Util util = null;
		// 根据请求URL是否为https对util进行初始化
		if (requestURL.indexOf("https") >= 0) {
			util = new HttpClient4Util(30 * 1000, true);
		} else {
			util = new HttpClient4Util(30 * 1000, false);
		}

		HttpParameter httpParameter = new HttpParameter();
		if (merchantaccount != null)
			httpParameter.add("merchantaccount", merchantaccount);
		if (data != null)
			httpParameter.add("data", data);
		if (encryptkey != null)
			httpParameter.add("encryptkey", encryptkey);

		HttpResp httpResp;
		if (post)
			httpResp = util.doPost(requestURL, httpParameter, "utf-8");
		else
			httpResp = util.doGet(requestURL, httpParameter, "utf-8");

		return httpResp.getText("utf-8");
	}

	/**
	 * Identical to payAPIRequest except that HttpClient4Util is given 60 * 1000 rather than 30 *
	 * 1000.
	 */
	public String payAPIClearDataRequest(String requestURL, String data,
			String encryptkey, String merchantaccount, boolean post) throws IOException {
		log.info("请求地址为：" + requestURL);

		HttpClient4Util util = null;
		// 根据请求URL是否为https对util进行初始化
		if (requestURL.indexOf("https") >= 0) {
			util = new HttpClient4Util(60 * 1000, true);
		} else {
			util = new HttpClient4Util(60 * 1000, false);
		}

		HttpParameter httpParameter = new HttpParameter();
		if (merchantaccount != null)
			httpParameter.add("merchantaccount", merchantaccount);
		if (data != null)
			httpParameter.add("data", data);
		if (encryptkey != null)
			httpParameter.add("encryptkey", encryptkey);

		HttpResp httpResp;
		if (post)
			httpResp = util.doPost(requestURL, httpParameter, "utf-8");
		else
			httpResp = util.doGet(requestURL, httpParameter, "utf-8");

		return httpResp.getText("utf-8");
	}

	/**
	 * 查询、处理接口使用的请求、处理结果方法
	 * 
	 * 进行验签和解密，返回aes解密后的明文
	 * 
	 * @param ybResult
	 * @return
	 */
	public String checkYbResult(String ybResult) {
		// 返回结果为null或为空时返回null
		if (ybResult == null || ybResult.equals("")) {
			return null;
		}
		// 解析返回结果并json格式化
		if (ybResult.indexOf("error") < 0) {
			try {
				// Expects a JSON object whose data and encryptkey properties map onto RespondJson;
				// a parse failure falls into the catch below.
				RespondJson rj = JSONObject.parseObject(ybResult,
						RespondJson.class);
				// 获取返回结果中的data和encryptkey
				String yb_encryptkey = rj.getEncryptkey();
				String yb_data = rj.getData();
				// Verification runs before decryption, so the plaintext is returned only when this
				// check passes.
				boolean passSign = EncryUtil.checkDecryptAndSign(yb_data,
						yb_encryptkey, yibaoPublicKey, merchantPrivateKey);
				if (passSign) {
					// 获取aeskey,用于解密data
					String yb_aeskey = RSA.decrypt(yb_encryptkey,
							merchantPrivateKey);
					String payresult_view = AES.decryptFromBase64(yb_data,
							yb_aeskey);

					log.info("易宝支付接口请求的结果（aes解密后的明文）：" + payresult_view);
					return payresult_view;
				} else {
					log.info("验签未通过！");
					// A fixed message string comes back in place of the plaintext, so callers
					// receive text either way.
					return "验证未通过!";
				}

			} catch (Exception e) {
				e.printStackTrace();
				// Parse, verify and decrypt exceptions are not rethrown; the caller gets a message
				// string that includes the exception.
				return "解析或解密返回结果失败：" + e;
			}

		} else {
			// 请求失败，返回易宝支付的错误码和错误信息
			return ybResult;
		}
	}
	
	/**
	 * 清算接口使用的请求、处理结果方法
	 * 
	 * @param ybResult
	 * @return
	 */
	public String checkYbClearResult(String ybResult) {
		// 返回结果为null或为空时返回null
		if (ybResult == null || ybResult.equals("")) {
			return null;
		}
		
		// 解析返回结果并json格式化
		if (ybResult.indexOf("error") < 0) {
			try {
				// Bodies without the substring data are returned unchanged; bodies that have it go
				// through checkYbResult, so a reply carrying data and encryptkey and no error text
				// is verified and decrypted.
				if(ybResult.indexOf("data") < 0){
					return ybResult;
				}else{
					return checkYbResult(ybResult);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

		} else {
			// 请求失败，返回易宝支付的错误码和错误信息
			return ybResult;
		}
	}
}
