/*
 * Drives every page through the real Spring MVC configuration with MockMvc while the services make
 * real HTTP calls to GatewayStub, which is started once per JVM. The helpers build on one another:
 * call posts the form pairs and checks status and view, result pulls payresult_view, json parses
 * it, and bindPay, paid and refund replay the payment flow so later steps can use its ids. Gateway
 * state lives on across tests, so every test instance gets its own orderid.
 */
package selledex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.util.encrypt.AES;
import com.util.encrypt.RSA;

import gateway.GatewayStub;

import java.time.LocalDate;
import java.util.Map;
import java.util.ResourceBundle;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * 每个页面的作业：经web.xml加载的Spring配置、控制器、service，真实HTTP到网关替身
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextConfiguration("file:src/main/webapp/WEB-INF/spring-mvc.xml")
public class WebJobsTest {
	/**
	 * Static so that it keeps counting across the new instance JUnit makes for each test; together
	 * with nanoTime it keeps orderid unique even within one clock tick.
	 */
	private static int seq;
	@Autowired
	private WebApplicationContext context;
	private MockMvc mvc;
	/**
	 * The bind_, user_ and refund_ ids are all derived from this one, so records left in the
	 * gateway by earlier tests never collide with this test's records.
	 */
	private String orderid = "order_" + System.nanoTime() + "_" + seq++;
	/**
	 * An ISO yyyy-MM-dd string, the same form the gateway stamps on its records, so a
	 * today-to-today clearing range selects this run's records.
	 */
	private String today = LocalDate.now().toString();

	@BeforeClass
	public static void startGateway() throws Exception {
		GatewayStub.start();
	}

	@Before
	public void setUp() {
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
	}

	private Map<String, Object> call(String viewName, String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = post(url);
		// Arguments come in name, value pairs; an odd count throws ArrayIndexOutOfBoundsException
		// on the last name.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mvc.perform(request).andExpect(status().isOk()).andExpect(view().name(viewName))
				.andReturn().getModelAndView().getModel();
	}

	private String result(String url, String... params) throws Exception {
		// The pay and merchant actions all render pay_result.jsp, with the decrypted gateway reply
		// as text in payresult_view.
		return (String) call("pay/pay_result.jsp", url, params).get("payresult_view");
	}

	private JSONObject json(String url, String... params) throws Exception {
		return JSON.parseObject(result(url, params));
	}

	private JSONObject bindPay() throws Exception {
		// The bind and identity ids come from orderid, so bindList and unbindCard later find this
		// test's binding; optional fields are sent as empty strings.
		return json("/pay/bindpay", "pay_amount", "100", "pay_bindid", "bind_" + orderid, "pay_orderid", orderid,
				"pay_identityid", "user_" + orderid, "pay_identitytype", "2", "pay_userip", "127.0.0.1",
				"pay_other", "", "pay_productcatalog", "1", "pay_productname", "图书", "pay_productdesc", "",
				"pay_callbackurl", "http://localhost:9/pay/callback", "pay_fcallbackurl", "",
				"pay_terminaltype", "3", "pay_terminalid", "t1");
	}

	private JSONObject paid() throws Exception {
		bindPay();
		// Sending the code makes GatewayStub record it in its static codes map, and the confirm
		// step reads it back from there, so no SMS is needed.
		json("/pay/sendvalidecode", "orderid", orderid);
		return json("/pay/confirmpay", "orderid", orderid, "validecode", GatewayStub.codes.get(orderid));
	}

	private JSONObject refund(String yborderid) throws Exception {
		// Refunds 40 of the 100 paid in bindPay, which stays within the amount the gateway allows
		// to be refunded.
		return json("/merchant/refund", "refund_orderid", "refund_" + orderid, "refund_yborderid", yborderid,
				"refund_amount", "40", "refund_cause", "不想要了");
	}

	@Test
	public void home() throws Exception {
		call("home.jsp", "/");
	}

	@Test
	public void rsaKeyPair() throws Exception {
		Map<String, Object> model = call("rsa.jsp", "/caculate/rsa");
		// Round-trips text through the generated pair, which shows that publickey and privatekey
		// in the model belong together.
		String secret = RSA.encrypt("密钥", (String) model.get("publickey"));
		assertEquals("密钥", RSA.decrypt(secret, (String) model.get("privatekey")));
	}

	@Test
	public void aes() throws Exception {
		Map<String, Object> model = call("aes.jsp", "/caculate/aes", "strSec", "商户数据");
		// Passes only if the aes page encrypts with this same fixed 16-character key.
		assertEquals("商户数据", AES.decryptFromBase64((String) model.get("secrectstring"), "1234567890123456"));
	}

	@Test
	public void bankCardCheck() throws Exception {
		assertEquals(true, json("/pay/bankcardcheck", "cardno", "4111111111111111").getBoolean("isvalid"));
	}

	@Test
	public void bindPayRecordsUnpaidOrder() throws Exception {
		JSONObject order = bindPay();
		assertEquals(orderid, order.getString("orderid"));
		assertEquals(0, order.getIntValue("status"));
	}

	@Test
	public void sendValidateCode() throws Exception {
		bindPay();
		assertEquals(orderid, json("/pay/sendvalidecode", "orderid", orderid).getString("orderid"));
		// Only the presence of the code is checked, because its digits are random.
		assertTrue(GatewayStub.codes.containsKey(orderid));
	}

	@Test
	public void confirmPay() throws Exception {
		assertEquals(1, paid().getIntValue("status"));
	}

	@Test
	public void bindList() throws Exception {
		bindPay();
		JSONObject list = json("/pay/bindlist", "identityid", "user_" + orderid, "identitytype", "2");
		// Each test binds a fresh identity, so the list holds exactly one bind id, rendered as a
		// JSON array string.
		assertEquals("[\"bind_" + orderid + "\"]", list.getString("bindlist"));
	}

	@Test
	public void unbindCard() throws Exception {
		bindPay();
		json("/pay/unbind_card", "bindid", "bind_" + orderid, "identityid", "user_" + orderid, "identitytype", "2");
		// Listing again after the unbind proves the binding was removed, not merely that the
		// unbind call answered.
		assertEquals("[]", json("/pay/bindlist", "identityid", "user_" + orderid, "identitytype", "2")
				.getString("bindlist"));
	}

	@Test
	public void queryPay() throws Exception {
		String yborderid = bindPay().getString("yborderid");
		assertEquals(yborderid, json("/pay/query_order", "orderid", orderid).getString("yborderid"));
	}

	@Test
	public void callbackShowsDecryptedNotice() throws Exception {
		// Builds a notice in the form the gateway sends: signed by the gateway and encrypted for
		// the merchant. It is posted as the callback's form fields.
		JSONObject notice = JSON.parseObject(GatewayStub.encrypt(new JSONObject().fluentPut("orderid", orderid)));
		Map<String, Object> model = call("pay/callback_result.jsp", "/pay/callback",
				"data", notice.getString("data"), "encryptkey", notice.getString("encryptkey"));
		assertEquals(orderid, JSON.parseObject((String) model.get("payresult_view")).getString("orderid"));
		// 改动内容后验签不过，数据损坏时解密失败，页面都须说明
		String aesKey = RSA.decrypt(notice.getString("encryptkey"),
				ResourceBundle.getBundle("payapi").getString("payapi.paytest_merchant_privatekey"));
		// Replacing orderid changes a signed field while the AES key stays valid, so only the
		// signature check can fail.
		String tampered = AES.encryptToBase64(AES.decryptFromBase64(notice.getString("data"), aesKey).replace(orderid, "x"), aesKey);
		model = call("pay/callback_result.jsp", "/pay/callback", "data", tampered, "encryptkey", notice.getString("encryptkey"));
		assertEquals("验签未通过", model.get("payresult_view"));
		// Input that is not valid ciphertext must still render the page with an explanation rather
		// than an error status.
		model = call("pay/callback_result.jsp", "/pay/callback", "data", "abc", "encryptkey", "xyz");
		assertTrue(((String) model.get("payresult_view")).startsWith("解密或验签失败"));
	}

	@Test
	public void merchantQueryOrder() throws Exception {
		String yborderid = paid().getString("yborderid");
		JSONObject order = json("/merchant/query_order", "query_orderid", orderid, "query_yborderid", yborderid);
		assertEquals(1, order.getIntValue("status"));
	}

	@Test
	public void merchantRefund() throws Exception {
		String yborderid = paid().getString("yborderid");
		assertEquals(yborderid, refund(yborderid).getString("origyborderid"));
	}

	@Test
	public void merchantQueryRefund() throws Exception {
		// The refund is looked up by its own yborderid, not by the payment's, and must report the
		// 40 that was refunded.
		String refundid = refund(paid().getString("yborderid")).getString("yborderid");
		JSONObject refund = json("/merchant/query_refund", "query_orderid", "refund_" + orderid,
				"query_ybrefundorderid", refundid);
		assertEquals(40, refund.getIntValue("amount"));
	}

	@Test
	public void merchantPayClearData() throws Exception {
		String yborderid = paid().getString("yborderid");
		String text = result("/merchant/merchant_pay_data", "pay_startdate", today, "pay_enddate", today);
		// Clearing data is plain text with one comma-separated record per line in the order
		// orderid, yborderid, amount, date.
		assertTrue(text.contains(orderid + "," + yborderid + ",100," + today));
	}

	@Test
	public void merchantRefundClearData() throws Exception {
		refund(paid().getString("yborderid"));
		String text = result("/merchant/merchant_refund_data", "refund_startdate", today, "refund_enddate", today);
		// Only the refund's orderid prefix is checked, because the refund's own yborderid is not
		// captured here.
		assertTrue(text.contains("refund_" + orderid + ","));
	}
}
