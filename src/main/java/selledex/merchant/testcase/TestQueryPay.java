/*
 * Queries one order by merchant order id and platform order id through a directly constructed
 * MerchantAPIServiceImpl. The raw response string is only printed.
 */
package selledex.merchant.testcase;

import org.junit.Test;

import selledex.service.impl.MerchantAPIServiceImpl;

public class TestQueryPay {

	@Test
	public void testQueryPay() throws Exception {
		MerchantAPIServiceImpl testMerchantFront = new MerchantAPIServiceImpl();
		String orderid = "1234569.915608811526772";
		String yborderid = "411308126064674586";
		String res = testMerchantFront.queryOrder(orderid, yborderid);
		System.out.println("交易查询接口请求的结果:" + res);
	}
}
