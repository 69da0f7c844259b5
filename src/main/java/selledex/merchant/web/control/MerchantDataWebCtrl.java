/*
 * Lets a merchant fetch payment and refund clearing records for a date range. Each "to_" mapping
 * opens its input form. The matching handler passes the two dates straight to the injected
 * MerchantAPIService and shows the returned string on the shared result page. Both result handlers
 * use the same view and model keys, differing only in label.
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

/**
 * 商户获取清算对账记录接口
 *
 */
@Controller
public class MerchantDataWebCtrl {
	
	/**
	 * Resolved by the bean name "merchantAPIService", so the Spring context must define a bean
	 * under exactly that name.
	 */
	@Resource(name="merchantAPIService")
	private MerchantAPIService merchantAPIService;
	
	/**
	 * 调用商户获取消费清算对账记录接口界面
	 * 
	 * @return
	 */
	@RequestMapping("/merchant/to_merchant_pay_data")
	public String toMerchantPaydata() {
		return "merchant/merchant_pay_data.jsp";
	}
	
	/**
	 * 商户获取消费清算对账记录接口
	 * 
	 * @return
	 */
	@RequestMapping("/merchant/merchant_pay_data")
	@ResponseBody
	public ModelAndView merchantpaydata(@RequestParam("pay_startdate") String startdate,
			@RequestParam("pay_enddate") String enddate, Model model) throws Exception {
		// The dates go through unchecked; any format or range checks happen inside the service.
		String res = merchantAPIService.clearPayData(startdate, enddate);
		ModelAndView modelAndView = new ModelAndView();
		// The shared result page expects "apiname" as a heading and "payresult_view" as the raw
		// service response.
		modelAndView.setViewName("pay/pay_result.jsp");
		modelAndView.addObject("apiname", "获取消费清算对账记录接口（商户通用接口）");
		modelAndView.addObject("payresult_view", res);
		return modelAndView;
	}
	
	
	/**
	 * 调用商户获取退款清算对账记录接口界面
	 * 
	 * @return
	 */
	@RequestMapping("/merchant/to_merchant_refund_data")
	public String toMerchantRefunddata() {
		return "merchant/merchant_refundclear_data.jsp";
	}
	
	/**
	 * 商户获取退款清算对账记录接口
	 * 
	 * @return
	 */
	@RequestMapping("/merchant/merchant_refund_data")
	@ResponseBody
	public ModelAndView merchantrefunddata(@RequestParam("refund_startdate") String startdate,
			@RequestParam("refund_enddate") String enddate, Model model) throws Exception {
		// Same flow as the payment handler, but it reads the "refund_" request parameters and
		// calls the refund clearing operation.
		String res = merchantAPIService.clearRefundData(startdate, enddate);
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/pay_result.jsp");
		modelAndView.addObject("apiname", "获取退款清算对账记录接口（商户通用接口）");
		modelAndView.addObject("payresult_view", res);
		return modelAndView;
	}
	
}
