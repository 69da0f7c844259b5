/*
 * Queries a refund by merchant order id and refund order id through a directly constructed
 * MerchantAPIServiceImpl. The response is printed, never asserted.
 */
package selledex.merchant.testcase;

import org.junit.Test;

import selledex.service.impl.MerchantAPIServiceImpl;

public class TestQueryRefund {

	@Test
	public void testQueryRefund() throws Exception {
		MerchantAPIServiceImpl testMerchantFront = new MerchantAPIServiceImpl();
		String orderid = "1234569.915608811526772";
		String yborderid = "201308126070356661";
		String res = testMerchantFront.queryRefund(orderid, yborderid);
		System.out.println("退款查询接口请求的结果:" + res);
	}
}
