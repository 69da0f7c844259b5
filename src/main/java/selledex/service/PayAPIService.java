/*
 * Card-binding payment calls. A bind-card payment creates an order, and sending and then
 * confirming the SMS code completes it; the other calls inspect or remove bindings and orders.
 * Each one returns the reply text from BaseAPIService.request.
 */
package selledex.service;

/**
 * <p> 描述: 支付API：检查银行卡、绑卡支付、短信验证码、确认支付、绑卡列表、支付查询、解绑
 * </p>
 */
public interface PayAPIService {

	String bankCardCheck(String cardno) throws Exception;

	String bindCardPayRequest(int amount, String bindid, int currency,
			String identityid, int identitytype, String orderid, String other,
			String productcatalog, String productdesc, String productname,
			Integer transtime, String userip, String callbackurl,
			String fcallbackurl, int terminaltype, String terminalid) throws Exception;

	String sendvalideCode(String orderid) throws Exception;

	String confirmPay(String orderid, String validecode) throws Exception;

	String bindList(String identityid, int identitytype) throws Exception;

	String queryPay(String orderid) throws Exception;

	String unbindCard(String bindid, String identityid, int identitytype) throws Exception;
}
