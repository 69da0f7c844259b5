/*
 * Relative request paths for the query, refund and clearing endpoints; getValue returns the path,
 * so QUERY_PAY gives /query_server/pay_single.
 */
package selledex.URIList;

public enum MerchantURIList {
	DIRECT_REFUND_URI("/query_server/direct_refund"),//退款接口
	QUERY_REFUND("/query_server/refund_single"),//退款结果查询接口
	QUERY_PAY("/query_server/pay_single"),//支付结果查询接口
	PAY_CLEAR_DATA("/query_server/pay_clear_data"),//清算交易数据接口
   
	REFUND_CLEAR_DATA("/query_server/refund_clear_data");//清算退款数据接口
	
	private String value;
	 
	private MerchantURIList(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
	
}
