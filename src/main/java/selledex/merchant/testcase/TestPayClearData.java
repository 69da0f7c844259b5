/*
 * Requests payment clearing records from MerchantAPIServiceImpl for a single-day range where start
 * and end dates are equal. The raw response string is printed without any assertion.
 */
package selledex.merchant.testcase;

import org.junit.Test;

import selledex.service.impl.MerchantAPIServiceImpl;

public class TestPayClearData {
	@Test
	public void testPayClearDate() throws Exception {
		MerchantAPIServiceImpl testMerchantFront = new MerchantAPIServiceImpl();
		String startdate="2014-07-02";
		String enddate="2014-07-02";
		String res=testMerchantFront.clearPayData(startdate, enddate);
		System.out.println("获取消费清算对账记录接口请求的结果:" + res);
	}

}
