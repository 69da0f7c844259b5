/*
 * Submits a direct refund for a merchant. The form supplies the order id, the original platform
 * order id, the amount and the cause. The handler adds a fixed currency code, calls the injected
 * MerchantAPIService, and shows the raw response on the shared result page.
 */
package selledex.merchant.web.control;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

import selledex.service.MerchantAPIService;

@Controller
public class MerchantRefundWebCtrl {
	
	/**
	 * Injected by bean name, so the Spring context must define "merchantAPIService".
	 */
	@Resource(name="merchantAPIService")
	private MerchantAPIService merchantAPIService;
	
	@RequestMapping("/merchant/to_refund")
	public String toMerchantRefund(){
		return "merchant/merchant_refund.jsp";
	}
	
	@RequestMapping("/merchant/refund")
	@ResponseBody
	public ModelAndView merchantRefund(@RequestParam("refund_orderid") String orderid,
			@RequestParam("refund_yborderid") String origyborderid, @RequestParam("refund_amount") String amount,
			@RequestParam("refund_cause") String cause, Model model) throws Exception {
		// The currency is not taken from the request; every refund goes out with "156".
		String currency = "156";
		// The amount is passed on as the submitted string, with no parsing or range check here.
		String res = merchantAPIService.driectRefund(orderid, origyborderid, amount, currency, cause);
		ModelAndView modelAndView = new ModelAndView();
		// The result page shows "apiname" as the heading and the raw service response under
		// "payresult_view".
		modelAndView.setViewName("pay/pay_result.jsp");
		modelAndView.addObject("apiname", "直接退款接口（商户通用接口）");
		modelAndView.addObject("payresult_view", res);
		return modelAndView;
	}

}
