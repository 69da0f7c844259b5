<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>确认支付</title></head>
<body>
<h3>确认支付</h3>
<form action="pay/confirmpay" method="post">
	<p>订单号 <input name="orderid"></p>
	<p>短信验证码 <input name="validecode"></p>
	<input type="submit" value="提交">
</form>
<p><a href=".">首页</a></p>
</body>
</html>
