/*
 * Drives the bind-card payment flow as three form pages and three submit handlers: the payment
 * request, sending an SMS verification code, and confirming the payment with that code. Each
 * submit handler passes its request parameters to PayAPIService and renders the returned string on
 * pay_result, with a label that names the step. Nothing here links the steps together; each one
 * reads orderid from its own form.
 */
package selledex.api.web.control;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

import selledex.service.PayAPIService;

/**
 * <p> 描述: web前端跳转和调用-绑卡支付申请、发送短信验证码、确认支付接口
 * </p>
 */
@Controller
public class BindCardPayWebCtrl {

	@Resource(name = "payAPIService")
	private PayAPIService payAPIService;

	/**
	 * 前往绑卡支付页面
	 * 
	 * @return
	 */
	@RequestMapping(value = "/pay/to_bindpay")
	public ModelAndView toBindPay(HttpServletRequest request) {
		ModelAndView modelAndView = new ModelAndView();
		// Math.random() * 30 is a double, so the result is 12345 followed by a decimal, e.g. 17.38
		// gives 1234517.38.
		String defalut_orderid = "12345" + Math.random() * 30;// 默认生成一个随机订单号
		// Likewise user_ followed by a double below 99900, such as user_4521.7.
		String defalut_identityid = "user_" + Math.random() * 99900;// 默认生成一个随机用户id号
		modelAndView.addObject("default_orderid", defalut_orderid);
		// The model key keeps the defalut_ spelling, so the JSP must read it under that exact
		// name.
		modelAndView.addObject("defalut_identityid", defalut_identityid);
		modelAndView.addObject("default_ip", getRemoteIP(request));
		modelAndView.setViewName("pay/bind_pay.jsp");
		return modelAndView;
	}

	/**
	 * 前往发送短信验证码页面
	 * 
	 * @return
	 */
	@RequestMapping(value = "/pay/to_sendvalidecode")
	public ModelAndView toSendvalideCode(HttpServletRequest request) {
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/send_validate_code.jsp");
		return modelAndView;
	}

	/**
	 * 前往确认支付页面
	 * 
	 * @return
	 */
	@RequestMapping(value = "/pay/to_confirmpay")
	public ModelAndView toConfirmPay(HttpServletRequest request) {
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/confirm_pay.jsp");
		return modelAndView;
	}

	/**
	 * 绑卡支付请求
	 * 
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/pay/bindpay")
	public ModelAndView bindpayRequest(Model model,
			@RequestParam(value = "pay_amount") int amount,
			@RequestParam(value = "pay_bindid") String bindid,
			@RequestParam(value = "pay_orderid") String orderid,
			@RequestParam(value = "pay_identityid") String identityid,
			@RequestParam(value = "pay_identitytype") int identitytype,
			@RequestParam(value = "pay_userip") String userip,
			@RequestParam(value = "pay_other") String other,
			@RequestParam(value = "pay_productcatalog") String productcatalog,
			@RequestParam(value = "pay_productname") String productname,
			@RequestParam(value = "pay_productdesc") String productdesc,
			@RequestParam(value = "pay_callbackurl") String callbackurl,
			@RequestParam(value = "pay_fcallbackurl") String fcallbackurl,
			@RequestParam(value = "pay_terminaltype") int terminaltype,
			@RequestParam(value = "pay_terminalid") String terminalid,
			HttpServletRequest request) throws Exception {
		// Spring binds pay_amount, pay_identitytype and pay_terminaltype as int, so a missing or
		// non-numeric value rejects the request before this body runs.
		int currency = 156;// 币种：人民币
		// 获取当前时间戳
		long i = System.currentTimeMillis() / 1000;
		System.out.println("transtime:" + i);
		// Seconds since the epoch narrowed to int; the value stays exact while it is at most
		// Integer.MAX_VALUE, 2147483647.
		Integer transtime = (int) i;
		// Arguments follow bindCardPayRequest's parameter order, not the order of the request
		// parameters; several adjacent arguments are Strings, so swapping two of them would still
		// compile.
		String payresult = payAPIService.bindCardPayRequest(amount, bindid,
				currency, identityid, identitytype, orderid, other,
				productcatalog, productdesc, productname, transtime, userip,
				callbackurl, fcallbackurl, terminaltype, terminalid);
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/pay_result.jsp");
		modelAndView.addObject("apiname", "绑卡支付请求接口");
		modelAndView.addObject("payresult_view", payresult);
		return modelAndView;
	}

	/**
	 * 发送短信验证码
	 * 
	 * @param orderid
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/pay/sendvalidecode")
	public ModelAndView sendvalideCode(Model model,
			@RequestParam(value = "orderid") String orderid,
			HttpServletRequest request) throws Exception {
		// Only the order id typed into the form is sent; this handler does not check it against an
		// earlier bindpay request.
		String payresult = payAPIService.sendvalideCode(orderid);
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/pay_result.jsp");
		modelAndView.addObject("apiname", "发送短信验证码接口");
		modelAndView.addObject("payresult_view", payresult);
		return modelAndView;
	}

	/**
	 * 确认支付
	 * 
	 * @param orderid
	 * @param validecode
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/pay/confirmpay")
	public ModelAndView comfirmPay(Model model,
			@RequestParam(value = "orderid") String orderid,
			@RequestParam(value = "validecode") String validecode,
			HttpServletRequest request) throws Exception {
		// Sends the order id together with the SMS code the user entered.
		String payresult = payAPIService.confirmPay(orderid, validecode);
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/pay_result.jsp");
		modelAndView.addObject("apiname", "确认支付接口");
		modelAndView.addObject("payresult_view", payresult);
		return modelAndView;
	}

	/**
	 * 获取客户端ip地址
	 * 
	 * @param request
	 * @return
	 */
	public String getRemoteIP(HttpServletRequest request) {
		// If the x-forwarded-for header is present, its whole value is returned unchanged;
		// otherwise the socket peer address is used. toBindPay uses this to prefill the user IP
		// field.
		if (request.getHeader("x-forwarded-for") == null) {
			return request.getRemoteAddr();
		}
		return request.getHeader("x-forwarded-for");
	}

}
