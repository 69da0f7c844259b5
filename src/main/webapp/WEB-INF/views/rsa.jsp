<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>RSA密钥对</title></head>
<body>
<h3>RSA密钥对</h3>
<form action="caculate/rsa" method="post">
	<input type="submit" value="提交">
</form>
<p>公钥</p><pre>${publickey}</pre>
<p>私钥</p><pre>${privatekey}</pre>
<p><a href=".">首页</a></p>
</body>
</html>
