/*
 * Shows the order query form and sends the entered order id to PayAPIService.queryPay, then
 * renders the returned string on pay_result under the label for the payment result query.
 */
package selledex.api.web.control;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

import selledex.service.PayAPIService;

/**
 * <p> 描述: web前端跳转和调用-获取订单支付结果查询请求(支付请求发出后，用来获取订单支付状态的请求；注意：当获取支付回调信息时，无需在进行查询请求)
 * </p>
 */
@Controller
public class QueryPayResultWebCtrl {

	@Resource(name = "payAPIService")
	private PayAPIService payAPIService;

	/**
	 * 前往支付结果查询页面
	 * 
	 * @return
	 */
	@RequestMapping(value = "/pay/to_query")
	public ModelAndView home() {
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/query_pay_result.jsp");
		return modelAndView;
	}

	/**
	 * 获取订单支付结果
	 * 
	 * @param orderid
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/pay/query_order")
	public ModelAndView queryorder(Model model,
			@RequestParam(value = "orderid") String orderid) throws Exception {
		// orderid goes to queryPay unchanged, and whatever string it returns is displayed as-is;
		// the service's exceptions are not caught here.
		String payresult = payAPIService.queryPay(orderid);
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/pay_result.jsp");
		modelAndView.addObject("apiname", "支付结果查询接口");
		modelAndView.addObject("payresult_view", payresult);
		return modelAndView;
	}
}
