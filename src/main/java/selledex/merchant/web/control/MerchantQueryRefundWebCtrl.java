/*
 * Lets a merchant query a refund. The form page posts a merchant order id and a refund order id.
 * These reach the injected MerchantAPIService unchanged, and the response string is shown on the
 * shared result page.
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
public class MerchantQueryRefundWebCtrl {
	
	/**
	 * Looked up by the bean name "merchantAPIService" in the Spring context.
	 */
	@Resource(name="merchantAPIService")
	private MerchantAPIService merchantAPIService;
	
	/**
	 * 调用商户退款查询接口界面
	 * 
	 * @return
	 */
	@RequestMapping("/merchant/to_merchant_query_refund")
	public String toMerchantQuery(){
		return "merchant/merchant_query_refund.jsp";
	}
	
	/**
	 * 商户查询退款接口
	 * 
	 * @param orderid
	 * @param yborderid
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/merchant/query_refund")
	@ResponseBody
	public ModelAndView merchantQueryRefund(@RequestParam("query_orderid") String orderid,
			@RequestParam("query_ybrefundorderid") String yborderid, Model model) throws Exception {
		// The "query_ybrefundorderid" parameter is bound to yborderid and passed as the service's
		// second argument.
		String res = merchantAPIService.queryRefund(orderid, yborderid);
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/pay_result.jsp");
		// Uses the same "apiname"/"payresult_view" pair that the shared result JSP reads.
		modelAndView.addObject("apiname", "退款查询接口（商户通用接口）");
		modelAndView.addObject("payresult_view", res);
		return modelAndView;
	}

}
