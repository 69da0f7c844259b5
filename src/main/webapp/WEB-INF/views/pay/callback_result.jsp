<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>支付结果通知</title></head>
<body>
<h3>支付结果通知</h3>
<p>data：${yb_data}</p>
<p>encryptkey：${yb_encryptkey}</p>
<p>aeskey：${yb_aeskey}</p>
<p>结果：</p><pre>${payresult_view}</pre>
<p><a href=".">首页</a></p>
</body>
</html>
