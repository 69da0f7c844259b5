/*
 * The merchant-side gateway operations. Every method returns the gateway reply text as
 * BaseAPIService passes it on, and ids, amounts and dates are plain strings.
 */
package selledex.service;

/**
 * <p> 描述: 商户通用接口：交易查询、退款查询、直接退款、清算对账记录
 * </p>
 */
public interface MerchantAPIService {

	String queryOrder(String orderid, String yborderid) throws Exception;

	String queryRefund(String orderid, String yborderid) throws Exception;

	String driectRefund(String orderid, String origyborderid, String amount,
			String currency, String cause) throws Exception;

	String clearPayData(String startdate, String enddate) throws Exception;

	String clearRefundData(String startdate, String enddate) throws Exception;
}
