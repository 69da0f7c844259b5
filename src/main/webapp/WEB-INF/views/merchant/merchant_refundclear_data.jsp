<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>退款清算对账记录</title></head>
<body>
<h3>退款清算对账记录</h3>
<form action="merchant/merchant_refund_data" method="post">
	<p>开始日期（yyyy-MM-dd） <input name="refund_startdate"></p>
	<p>结束日期 <input name="refund_enddate"></p>
	<input type="submit" value="提交">
</form>
<p><a href=".">首页</a></p>
</body>
</html>
