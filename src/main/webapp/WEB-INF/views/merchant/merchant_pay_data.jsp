<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>消费清算对账记录</title></head>
<body>
<h3>消费清算对账记录</h3>
<form action="merchant/merchant_pay_data" method="post">
	<p>开始日期（yyyy-MM-dd） <input name="pay_startdate"></p>
	<p>结束日期 <input name="pay_enddate"></p>
	<input type="submit" value="提交">
</form>
<p><a href=".">首页</a></p>
</body>
</html>
