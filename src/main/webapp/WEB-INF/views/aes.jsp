<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>AES加解密</title></head>
<body>
<h3>AES加解密</h3>
<form action="caculate/aes" method="post">
	<p>明文 <input name="strSec" value="${strSec}"></p>
	<input type="submit" value="提交">
</form>
<p>密文：${secrectstring}</p>
<p>解密：${desecret}</p>
<p><a href=".">首页</a></p>
</body>
</html>
