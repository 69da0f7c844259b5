/*
 * Serves the merchant API from one HttpServer handler that picks the operation from the last path
 * segment. start returns at once after its first success, so every test class may call it.
 * Bindings are kept per identityid. Confirming a payment removes its code and POSTs the signed
 * notice to the order's callbackurl. The codes map is public so tests can read SMS codes that were
 * never really sent.
 */
package gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.util.encrypt.AES;
import com.util.encrypt.EncryUtil;
import com.util.encrypt.RSA;
import com.util.httpclient.HttpClient4Util;
import com.util.httpclient.HttpParameter;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * <p> 描述: 支付网关的替身（stand-in）。真实网关无法在本机取得，这里用JDK的HttpServer在
 * payapi.properties所指的本机端口上代替它：解密请求、验商户签名，状态只存于内存，
 * 应答用网关私钥签名并为商户加密；错误以明文error_code、error_msg返回。
 * 密钥见 stubs/gateway.properties。
 * </p>
 */
public class GatewayStub {
	/** 已发出的短信验证码：orderid → 验证码 */
	public static final Map<String, String> codes = new ConcurrentHashMap<String, String>();
	private static final Map<String, JSONObject> orders = new HashMap<String, JSONObject>();
	private static final Map<String, JSONObject> refunds = new HashMap<String, JSONObject>();
	private static final Map<String, Set<String>> binds = new HashMap<String, Set<String>>();
	private static final AtomicLong seq = new AtomicLong(System.currentTimeMillis());
	private static final Random random = new Random();
	private static Properties keys;
	private static HttpServer server;

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("网关替身已启动：" + server.getAddress());
	}

	/**
	 * 启动（同一JVM中只启动一次）
	 */
	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		keys = new Properties();
		try (Reader reader = Files.newBufferedReader(Paths.get("stubs/gateway.properties"))) {
			keys.load(reader);
		}
		URL url = new URL(ResourceBundle.getBundle("payapi").getString("payapi.merchant_baseurl"));
		server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext("/", GatewayStub::handle);
		server.start();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String query = "POST".equals(exchange.getRequestMethod())
				? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
				: exchange.getRequestURI().getRawQuery();
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				params.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		String answer;
		try {
			String path = exchange.getRequestURI().getPath();
			answer = answer(path.substring(path.lastIndexOf('/') + 1), params);
		} catch (Exception e) {
			answer = error("100001", "请求有误：" + e);
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain;charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static String answer(String api, Map<String, String> params) throws Exception {
		if (!keys.getProperty("gateway.merchantaccount").equals(params.get("merchantaccount"))) {
			return error("100002", "商户编号不存在");
		}
		String data = params.get("data");
		String encryptkey = params.get("encryptkey");
		String privateKey = keys.getProperty("gateway.privatekey");
		if (!EncryUtil.checkDecryptAndSign(data, encryptkey,
				keys.getProperty("gateway.merchant_publickey"), privateKey)) {
			return error("100003", "签名验证失败");
		}
		JSONObject req = JSON.parseObject(AES.decryptFromBase64(data, RSA.decrypt(encryptkey, privateKey)));
		req.remove("sign");
		String orderid = req.getString("orderid");
		JSONObject order = orders.get(orderid);
		Set<String> bindids = binds.computeIfAbsent(String.valueOf(req.get("identityid")),
				k -> new LinkedHashSet<String>());
		switch (api) {
		case "bankcardcheck":
			return encrypt(new JSONObject().fluentPut("cardno", req.getString("cardno"))
					.fluentPut("isvalid", luhn(req.getString("cardno"))));
		case "bindpay":
			order = new JSONObject();
			for (String field : new String[] { "orderid", "amount", "bindid", "identityid", "callbackurl" }) {
				order.put(field, req.get(field));
			}
			order.fluentPut("yborderid", "41" + seq.incrementAndGet()).fluentPut("status", 0)
					.put("date", LocalDate.now().toString());
			orders.put(orderid, order);
			bindids.add(req.getString("bindid"));
			return encrypt(order);
		case "bindlist":
			return encrypt(new JSONObject().fluentPut("identityid", req.get("identityid"))
					.fluentPut("identitytype", req.get("identitytype")).fluentPut("bindlist", new ArrayList<String>(bindids)));
		case "unbindcard":
			if (!bindids.remove(req.getString("bindid"))) {
				return error("100004", "绑卡关系不存在");
			}
			return encrypt(req);
		case "refund_single":
			order = refunds.get(orderid);
			break;
		case "direct_refund":
			return refund(req);
		case "pay_clear_data":
			return clearData(orders.values().stream().filter(o -> o.getIntValue("status") == 1), req,
					"orderid", "yborderid", "amount", "date");
		case "refund_clear_data":
			return clearData(refunds.values().stream(), req, "orderid", "yborderid", "origyborderid", "amount", "date");
		}
		if (order == null) {
			return error("100005", "订单不存在");
		}
		if (api.equals("sendvalidecode")) {
			String code = String.format("%06d", random.nextInt(1000000));
			codes.put(orderid, code);
			System.out.println("短信验证码 orderid=" + orderid + " validecode=" + code);
			return encrypt(new JSONObject().fluentPut("orderid", orderid));
		}
		if (api.equals("confirmpay")) {
			if (!req.getString("validecode").equals(codes.get(orderid))) {
				return error("100006", "短信验证码错误");
			}
			codes.remove(orderid);
			order.put("status", 1);
			String notice = encrypt(order);
			callback(order.getString("callbackurl"), JSON.parseObject(notice));
			return notice;
		}
		return encrypt(order);
	}

	/**
	 * 直接退款：原订单已支付，且退款额不超过剩余金额
	 */
	private static String refund(JSONObject req) throws Exception {
		String origyborderid = req.getString("origyborderid");
		JSONObject order = orders.values().stream().filter(o -> o.getString("yborderid").equals(origyborderid)
				&& o.getIntValue("status") == 1).findFirst().orElse(null);
		if (order == null) {
			return error("100005", "订单不存在或未支付");
		}
		int amount = Integer.parseInt(req.getString("amount"));
		int refunded = refunds.values().stream().filter(r -> r.getString("origyborderid").equals(origyborderid))
				.mapToInt(r -> r.getIntValue("amount")).sum();
		if (amount <= 0 || amount > order.getIntValue("amount") - refunded) {
			return error("100007", "退款金额超过可退金额");
		}
		JSONObject refund = new JSONObject().fluentPut("orderid", req.getString("orderid"))
				.fluentPut("yborderid", "51" + seq.incrementAndGet()).fluentPut("origyborderid", origyborderid)
				.fluentPut("amount", amount).fluentPut("cause", req.getString("cause"))
				.fluentPut("date", LocalDate.now().toString());
		refunds.put(refund.getString("orderid"), refund);
		return encrypt(refund);
	}

	/**
	 * 清算对账：startdate..enddate内的记录，明文，一行一条
	 */
	private static String clearData(Stream<JSONObject> rows, JSONObject req, String... fields) {
		String startdate = req.getString("startdate");
		String enddate = req.getString("enddate");
		return String.join(",", fields) + "\n" + rows
				.filter(r -> r.getString("date").compareTo(startdate) >= 0 && r.getString("date").compareTo(enddate) <= 0)
				.map(r -> Stream.of(fields).map(r::getString).collect(Collectors.joining(",")))
				.collect(Collectors.joining("\n"));
	}

	/**
	 * 把支付结果通知POST到商户的callbackurl，并打印出来以便粘贴到回调检查页面
	 */
	private static void callback(String callbackurl, JSONObject notice) {
		System.out.println("支付结果通知 data=" + notice.getString("data"));
		System.out.println("支付结果通知 encryptkey=" + notice.getString("encryptkey"));
		HttpParameter parameter = new HttpParameter();
		parameter.add("data", notice.getString("data"));
		parameter.add("encryptkey", notice.getString("encryptkey"));
		try {
			new HttpClient4Util(5000, callbackurl.startsWith("https")).doPost(callbackurl, parameter, "utf-8");
		} catch (Exception e) {
			System.out.println("支付结果通知发送失败：" + e);
		}
	}

	/**
	 * 网关的应答：用网关私钥签名，为商户加密
	 */
	public static String encrypt(Map<String, Object> fields) throws Exception {
		return EncryUtil.encrypt(new TreeMap<String, Object>(fields), keys.getProperty("gateway.privatekey"),
				keys.getProperty("gateway.merchant_publickey")).toJSONString();
	}

	private static String error(String code, String msg) {
		return new JSONObject().fluentPut("error_code", code).fluentPut("error_msg", msg).toJSONString();
	}

	private static boolean luhn(String cardno) {
		if (!cardno.matches("\\d{12,19}")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < cardno.length(); i++) {
			int digit = cardno.charAt(cardno.length() - 1 - i) - '0';
			if (i % 2 == 1) {
				digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
			}
			sum += digit;
		}
		return sum % 10 == 0;
	}
}
