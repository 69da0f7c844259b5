/*
 * Requests refund clearing records from MerchantAPIServiceImpl for a one-day range where start
 * equals end. The raw response is only printed.
 */
package selledex.merchant.testcase;

import org.junit.Test;

import selledex.service.impl.MerchantAPIServiceImpl;

public class TestRefundClearData {
	@Test
	public void testRefundClearData() throws Exception {
		MerchantAPIServiceImpl testMerchantFront = new MerchantAPIServiceImpl();
		String startdate="2014-02-27";
		String enddate="2014-02-27";
		String res=testMerchantFront.clearRefundData(startdate, enddate);
		System.out.println("获取退款清算对账记录接口请求的结果:" + res);
	}
}
