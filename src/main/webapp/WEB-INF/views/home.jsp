<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>首页</title></head>
<body>
<h3>首页</h3>
<ul>
	<li><a href="caculate/to_rsa">RSA密钥对</a></li>
	<li><a href="caculate/to_aes">AES加解密</a></li>
	<li><a href="pay/to_bankcardcheck">检查银行卡</a></li>
	<li><a href="pay/to_bindpay">绑卡支付</a></li>
	<li><a href="pay/to_sendvalidecode">发送短信验证码</a></li>
	<li><a href="pay/to_confirmpay">确认支付</a></li>
	<li><a href="pay/to_bindlist">绑卡关系列表</a></li>
	<li><a href="pay/to_query">支付结果查询</a></li>
	<li><a href="pay/to_unbindcard">解除绑卡</a></li>
	<li><a href="pay/to_checkcallback">支付结果通知（回调）检查</a></li>
	<li><a href="merchant/to_merchant_query_order">交易订单查询</a></li>
	<li><a href="merchant/to_merchant_query_refund">退款查询</a></li>
	<li><a href="merchant/to_refund">直接退款</a></li>
	<li><a href="merchant/to_merchant_pay_data">消费清算对账记录</a></li>
	<li><a href="merchant/to_merchant_refund_data">退款清算对账记录</a></li>
</ul>
</body>
</html>
