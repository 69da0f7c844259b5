/*
 * Pins how SelleDexUtil treats gateway replies. Plain error JSON comes back unchanged and an empty
 * reply gives null. Unparseable text gives a message starting with the parse-or-decrypt failure
 * text. A valid envelope from GatewayStub decrypts to its fields, and an altered field fails the
 * signature check. Clearing data passes through as plain text.
 */
package com.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.util.encrypt.AES;
import com.util.encrypt.RSA;

import gateway.GatewayStub;

import java.util.ResourceBundle;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 网关应答的处理规则
 */
public class SelleDexUtilTest {
	private SelleDexUtil util = new SelleDexUtil();

	@BeforeClass
	public static void startGateway() throws Exception {
		GatewayStub.start();
	}

	@Test
	public void checkYbResult() throws Exception {
		String error = "{\"error_code\":\"100005\",\"error_msg\":\"订单不存在\"}";
		assertEquals(error, util.checkYbResult(error));
		assertNull(util.checkYbResult(""));
		assertTrue(util.checkYbResult("<h1>404 Not Found</h1>").startsWith("解析或解密返回结果失败"));

		JSONObject answer = JSON.parseObject(GatewayStub.encrypt(new JSONObject().fluentPut("amount", 100)));
		assertEquals(100, JSON.parseObject(util.checkYbResult(answer.toJSONString())).getIntValue("amount"));
		// 改动一个字段的值后签名不再成立
		String merchantPrivateKey = ResourceBundle.getBundle("payapi").getString("payapi.paytest_merchant_privatekey");
		String aesKey = RSA.decrypt(answer.getString("encryptkey"), merchantPrivateKey);
		String tampered = AES.decryptFromBase64(answer.getString("data"), aesKey).replace("100", "999");
		answer.put("data", AES.encryptToBase64(tampered, aesKey));
		assertEquals("验证未通过!", util.checkYbResult(answer.toJSONString()));
	}

	@Test
	public void checkYbClearResultPassesPlainText() {
		String text = "orderid,yborderid,amount,date\n1,41001,100,2026-12-15";
		assertEquals(text, util.checkYbClearResult(text));
	}
}
