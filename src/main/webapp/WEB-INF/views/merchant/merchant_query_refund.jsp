<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>退款查询</title></head>
<body>
<h3>退款查询</h3>
<form action="merchant/query_refund" method="post">
	<p>退款订单号 <input name="query_orderid"></p>
	<p>网关退款流水号 <input name="query_ybrefundorderid"></p>
	<input type="submit" value="提交">
</form>
<p><a href=".">首页</a></p>
</body>
</html>
