<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>检查银行卡</title></head>
<body>
<h3>检查银行卡</h3>
<form action="pay/bankcardcheck" method="post">
	<p>卡号 <input name="cardno"></p>
	<input type="submit" value="提交">
</form>
<p><a href=".">首页</a></p>
</body>
</html>
