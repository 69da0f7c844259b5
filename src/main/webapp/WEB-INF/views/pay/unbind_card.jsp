<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>解除绑卡</title></head>
<body>
<h3>解除绑卡</h3>
<form action="pay/unbind_card" method="post">
	<p>绑卡ID <input name="bindid"></p>
	<p>用户标识 <input name="identityid"></p>
	<p>用户标识类型 <input name="identitytype"></p>
	<input type="submit" value="提交">
</form>
<p><a href=".">首页</a></p>
</body>
</html>
