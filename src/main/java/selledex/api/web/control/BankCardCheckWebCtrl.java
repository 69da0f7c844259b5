/*
 * Serves the bank card check form, passes the submitted card number to
 * PayAPIService.bankCardCheck, and shows the returned string on the shared pay_result view under a
 * fixed API label.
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
 * <p> 描述: web前端跳转和调用-检查银行卡接口
 * </p>
 */
@Controller
public class BankCardCheckWebCtrl {

	@Resource(name = "payAPIService")
	private PayAPIService payAPIService;

	/**
	 * 前往检查银行卡接口页面
	 * 
	 * @return
	 */
	@RequestMapping(value = "/pay/to_bankcardcheck")
	public ModelAndView home(HttpServletRequest request) {
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/bankcardcheck.jsp");
		return modelAndView;
	}

	/**
	 * 
	 * @param cardno
	 *            卡号
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/pay/bankcardcheck")
	public ModelAndView bankCardCheck(Model model,
			@RequestParam(value = "cardno") String cardno,
			HttpServletRequest request) throws Exception {
		// cardno is a required request parameter, so a request without it is rejected before this
		// call; the service's exceptions are not caught here and leave the handler.
		String payresult = payAPIService.bankCardCheck(cardno);
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/pay_result.jsp");
		modelAndView.addObject("apiname", "检查银行卡接口");
		modelAndView.addObject("payresult_view", payresult);
		return modelAndView;
	}
}
