<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>直接退款</title></head>
<body>
<h3>直接退款</h3>
<form action="merchant/refund" method="post">
	<p>退款订单号 <input name="refund_orderid"></p>
	<p>原网关流水号 <input name="refund_yborderid"></p>
	<p>退款金额（分） <input name="refund_amount"></p>
	<p>退款原因 <input name="refund_cause"></p>
	<input type="submit" value="提交">
</form>
<p><a href=".">首页</a></p>
</body>
</html>
