/*
 * Lets a merchant query one order. The first mapping opens the query form. The second reads the
 * merchant order id and platform order id, passes them to the injected MerchantAPIService, and
 * shows the raw response on the shared result page.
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
public class MerchantQueryOrderWebCtrl {
	
	/**
	 * Injected by the bean name "merchantAPIService", which must exist in the Spring context.
	 */
	@Resource(name="merchantAPIService")
	private MerchantAPIService merchantAPIService;
	
	/**
	 * 调用商户交易查询接口界面
	 * 
	 * @return
	 */
	@RequestMapping("/merchant/to_merchant_query_order")
	public String toMerchantQuery(){
		return "merchant/merchant_query_order.jsp";
	}
	
	/**
	 * 商户查询订单接口
	 * 
	 * @param orderid
	 * @param yborderid
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/merchant/query_order")
	@ResponseBody
	public ModelAndView merchantQueryOrder(@RequestParam("query_orderid") String orderid,
			@RequestParam("query_yborderid") String yborderid, Model model) throws Exception {
		// A missing request parameter fails binding before this call, and an exception from the
		// service propagates to Spring.
		String res = merchantAPIService.queryOrder(orderid, yborderid);
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/pay_result.jsp");
		// The label and response use the same model keys as the other merchant result handlers, so
		// one JSP renders them all.
		modelAndView.addObject("apiname", "交易订单查询接口（商户通用接口）");
		modelAndView.addObject("payresult_view", res);
		return modelAndView;
	}

}
