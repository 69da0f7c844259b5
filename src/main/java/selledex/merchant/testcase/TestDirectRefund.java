/*
 * Calls the direct-refund operation on a MerchantAPIServiceImpl built with "new" rather than
 * injected. It passes fixed order ids, an amount of "2", currency "156" and a cause text, and
 * prints the raw response without asserting.
 */
package selledex.merchant.testcase;

import org.junit.Test;

import selledex.service.impl.MerchantAPIServiceImpl;

public class TestDirectRefund {

	@Test
	public void testDirectRefund() throws Exception {
		MerchantAPIServiceImpl testMerchantFront = new MerchantAPIServiceImpl();
		String orderid = "1234569.915608811526772";
		String origyborderid = "411308126064674586";
		String amount = "2";
		String currency = "156";
		String cause = "我不想要了";
		String res = testMerchantFront.driectRefund(orderid, origyborderid, amount, currency, cause);
		System.out.println("直接退款接口请求的结果:" + res);
	}

}
