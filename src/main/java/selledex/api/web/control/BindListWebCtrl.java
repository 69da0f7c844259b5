/*
 * Shows the bind list query form, passes the submitted user identity and identity type to
 * PayAPIService.bindList, and renders the returned string on the shared pay_result view under a
 * fixed label.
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
 * <p> 描述: web前端跳转和调用-绑卡关系列表接口
 * </p>
 */
@Controller
public class BindListWebCtrl {

	@Resource(name = "payAPIService")
	private PayAPIService payAPIService;

	/**
	 * 前往绑卡关系列表接口页面
	 * 
	 * @return
	 */
	@RequestMapping(value = "/pay/to_bindlist")
	public ModelAndView home(HttpServletRequest request) {
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/bindlist.jsp");
		return modelAndView;
	}

	/**
	 * 绑卡关系列表
	 * 
	 * @param identityid
	 *            用户标识
	 * @param identitytype
	 *            用户标识类型
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/pay/bindlist")
	public ModelAndView bindList(Model model,
			@RequestParam(value = "identityid") String identityid,
			@RequestParam(value = "identitytype") int identitytype,
			HttpServletRequest request) throws Exception {
		// identitytype is bound as int, so a missing or non-numeric value rejects the request
		// before this call; the service's string is shown without any check, and its exceptions
		// propagate.
		String payresult = payAPIService.bindList(identityid, identitytype);
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/pay_result.jsp");
		modelAndView.addObject("apiname", "绑卡关系列表接口");
		modelAndView.addObject("payresult_view", payresult);
		return modelAndView;
	}
}
