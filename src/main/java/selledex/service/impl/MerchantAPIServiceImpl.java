/*
 * Each merchant call starts from newParams, adds its own fields and targets
 * payapi.merchant_baseurl plus a MerchantURIList suffix. The queries go as GET and the refund as
 * POST. The two clearing calls go through clearDataRequest, whose reply is checked by
 * checkYbClearResult instead of checkYbResult.
 */
package selledex.service.impl;

import java.util.TreeMap;

import org.springframework.stereotype.Service;

import selledex.URIList.MerchantURIList;
import selledex.service.MerchantAPIService;

/**
 * <p> 描述: 商户通用接口的调用
 * </p>
 */
@Service("merchantAPIService")
public class MerchantAPIServiceImpl extends BaseAPIService implements MerchantAPIService {
	/**
	 * Superclass field initializers run first, so resb1 is already loaded when this is read.
	 */
	private String baseUrl = resb1.getString("payapi.merchant_baseurl");

	@Override
	public String queryOrder(String orderid, String yborderid) throws Exception {
		TreeMap<String, Object> map = newParams();
		map.put("orderid", orderid);
		map.put("yborderid", yborderid);
		// A null id is simply left out: signContent skips it and fastjson omits null values from
		// the JSON.
		return request(baseUrl + MerchantURIList.QUERY_PAY.getValue(), map, false);
	}

	@Override
	public String queryRefund(String orderid, String yborderid) throws Exception {
		TreeMap<String, Object> map = newParams();
		map.put("orderid", orderid);
		map.put("yborderid", yborderid);
		return request(baseUrl + MerchantURIList.QUERY_REFUND.getValue(), map, false);
	}

	@Override
	public String driectRefund(String orderid, String origyborderid, String amount,
			String currency, String cause) throws Exception {
		TreeMap<String, Object> map = newParams();
		map.put("orderid", orderid);
		map.put("origyborderid", origyborderid);
		// Strings sign as their raw text, so an amount of "40" contributes exactly those two
		// characters, with no number formatting.
		map.put("amount", amount);
		map.put("currency", currency);
		map.put("cause", cause);
		return request(baseUrl + MerchantURIList.DIRECT_REFUND_URI.getValue(), map, true);
	}

	@Override
	public String clearPayData(String startdate, String enddate) throws Exception {
		TreeMap<String, Object> map = newParams();
		map.put("startdate", startdate);
		map.put("enddate", enddate);
		// The dates go out exactly as given; no format or range check is made before sending.
		return clearDataRequest(baseUrl + MerchantURIList.PAY_CLEAR_DATA.getValue(), map);
	}

	@Override
	public String clearRefundData(String startdate, String enddate) throws Exception {
		TreeMap<String, Object> map = newParams();
		map.put("startdate", startdate);
		map.put("enddate", enddate);
		return clearDataRequest(baseUrl + MerchantURIList.REFUND_CLEAR_DATA.getValue(), map);
	}
}
