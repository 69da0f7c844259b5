<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>绑卡支付</title></head>
<body>
<h3>绑卡支付</h3>
<form action="pay/bindpay" method="post">
	<p>订单号 <input name="pay_orderid" value="${default_orderid}"></p>
	<p>金额（分） <input name="pay_amount"></p>
	<p>绑卡ID <input name="pay_bindid"></p>
	<p>用户标识 <input name="pay_identityid" value="${defalut_identityid}"></p>
	<p>用户标识类型 <input name="pay_identitytype"></p>
	<p>用户IP <input name="pay_userip" value="${default_ip}"></p>
	<p>商品类别 <input name="pay_productcatalog"></p>
	<p>商品名称 <input name="pay_productname"></p>
	<p>商品描述 <input name="pay_productdesc"></p>
	<p>其他 <input name="pay_other"></p>
	<p>回调地址 <input name="pay_callbackurl"></p>
	<p>页面回调地址 <input name="pay_fcallbackurl"></p>
	<p>终端类型 <input name="pay_terminaltype"></p>
	<p>终端ID <input name="pay_terminalid"></p>
	<input type="submit" value="提交">
</form>
<p><a href=".">首页</a></p>
</body>
</html>
