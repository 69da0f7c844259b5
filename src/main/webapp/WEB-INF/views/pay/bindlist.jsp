<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>绑卡关系列表</title></head>
<body>
<h3>绑卡关系列表</h3>
<form action="pay/bindlist" method="post">
	<p>用户标识 <input name="identityid"></p>
	<p>用户标识类型 <input name="identitytype"></p>
	<input type="submit" value="提交">
</form>
<p><a href=".">首页</a></p>
</body>
</html>
