/*
 * Runs the card-binding payment calls on top of BaseAPIService. Each method seeds a map with
 * merchantaccount, adds its fields and sends it to a full URL read from its own payapi key rather
 * than from a base URL. The card check and the calls that change state use POST, while the bind
 * list and the payment query use GET.
 */
package selledex.service.impl;

import java.util.TreeMap;

import org.springframework.stereotype.Service;

import selledex.service.PayAPIService;

/**
 * <p> 描述: 支付API的调用
 * </p>
 */
@Service("payAPIService")
public class PayAPIServiceImpl extends BaseAPIService implements PayAPIService {

	@Override
	public String bankCardCheck(String cardno) throws Exception {
		TreeMap<String, Object> map = newParams();
		map.put("cardno", cardno);
		// The URL key is looked up on every call, so a missing key only fails when this method
		// runs, not at construction.
		return request(resb1.getString("payapi.bankcardcheck_url"), map, true);
	}

	@Override
	public String bindCardPayRequest(int amount, String bindid, int currency,
			String identityid, int identitytype, String orderid, String other,
			String productcatalog, String productdesc, String productname,
			Integer transtime, String userip, String callbackurl,
			String fcallbackurl, int terminaltype, String terminalid) throws Exception {
		TreeMap<String, Object> map = newParams();
		// The TreeMap sorts keys, so the signed text runs amount, bindid, callbackurl, currency,
		// fcallbackurl, identityid, and so on, however these lines are ordered.
		map.put("amount", amount);
		map.put("bindid", bindid);
		map.put("currency", currency);
		map.put("identityid", identityid);
		map.put("identitytype", identitytype);
		map.put("orderid", orderid);
		// An empty string, such as an empty other, adds nothing to the signed text but still
		// appears in the JSON; only nulls are dropped from both.
		map.put("other", other);
		map.put("productcatalog", productcatalog);
		map.put("productdesc", productdesc);
		map.put("productname", productname);
		// transtime is a nullable Integer: null leaves it out of both the signature and the JSON,
		// and any other value signs as its decimal digits.
		map.put("transtime", transtime);
		map.put("userip", userip);
		map.put("callbackurl", callbackurl);
		map.put("fcallbackurl", fcallbackurl);
		map.put("terminaltype", terminaltype);
		map.put("terminalid", terminalid);
		return request(resb1.getString("payapi.bindpay_url"), map, true);
	}

	@Override
	public String sendvalideCode(String orderid) throws Exception {
		TreeMap<String, Object> map = newParams();
		map.put("orderid", orderid);
		return request(resb1.getString("payapi.sendvalidecode_url"), map, true);
	}

	@Override
	public String confirmPay(String orderid, String validecode) throws Exception {
		TreeMap<String, Object> map = newParams();
		map.put("orderid", orderid);
		map.put("validecode", validecode);
		return request(resb1.getString("payapi.confirmpay_url"), map, true);
	}

	@Override
	public String bindList(String identityid, int identitytype) throws Exception {
		TreeMap<String, Object> map = newParams();
		map.put("identityid", identityid);
		map.put("identitytype", identitytype);
		return request(resb1.getString("payapi.bindlist_url"), map, false);
	}

	@Override
	public String queryPay(String orderid) throws Exception {
		TreeMap<String, Object> map = newParams();
		map.put("orderid", orderid);
		return request(resb1.getString("payapi.querypay_url"), map, false);
	}

	@Override
	public String unbindCard(String bindid, String identityid, int identitytype) throws Exception {
		TreeMap<String, Object> map = newParams();
		map.put("bindid", bindid);
		map.put("identityid", identityid);
		map.put("identitytype", identitytype);
		return request(resb1.getString("payapi.unbindcard_url"), map, true);
	}
}
