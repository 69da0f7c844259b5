<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>交易订单查询</title></head>
<body>
<h3>交易订单查询</h3>
<form action="merchant/query_order" method="post">
	<p>订单号 <input name="query_orderid"></p>
	<p>网关流水号 <input name="query_yborderid"></p>
	<input type="submit" value="提交">
</form>
<p><a href=".">首页</a></p>
</body>
</html>
