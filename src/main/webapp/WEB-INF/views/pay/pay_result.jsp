<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>接口结果</title></head>
<body>
<h3>接口结果</h3>
<p>${apiname}</p>
<pre>${payresult_view}</pre>
<p><a href=".">首页</a></p>
</body>
</html>
