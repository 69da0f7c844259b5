<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>支付结果通知（回调）检查</title></head>
<body>
<h3>支付结果通知（回调）检查</h3>
<form action="pay/callback" method="post">
	<p>data <input name="data"></p>
	<p>encryptkey <input name="encryptkey"></p>
	<input type="submit" value="提交">
</form>
<p><a href=".">首页</a></p>
</body>
</html>
