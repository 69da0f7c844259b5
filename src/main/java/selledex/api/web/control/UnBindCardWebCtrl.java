/*
 * Shows the unbind form and sends the binding id, user identity and identity type to
 * PayAPIService.unbindCard, then renders the returned string on pay_result under the unbind label.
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
 * <p> 描述: web前端跳转和调用-解除绑卡关系接口
 * </p>
 */
@Controller
public class UnBindCardWebCtrl {

	@Resource(name = "payAPIService")
	private PayAPIService payAPIService;

	/**
	 * 前往解除绑卡关系页面
	 * 
	 * @return
	 */
	@RequestMapping(value = "/pay/to_unbindcard")
	public ModelAndView home() {
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/unbind_card.jsp");
		return modelAndView;
	}

	/**
	 * 解除绑卡关系请求
	 * 
	 * @param bindid
	 * @param identityid
	 * @param identitytype
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/pay/unbind_card")
	public ModelAndView unbindcard(Model model,
			@RequestParam(value = "bindid") String bindid,
			@RequestParam(value = "identityid") String identityid,
			@RequestParam(value = "identitytype") int identitytype)
			throws Exception {
		// Arguments are passed in the order bindid, identityid, identitytype; identitytype is
		// bound as int, so a non-numeric value rejects the request before this call.
		String payresult = payAPIService.unbindCard(bindid, identityid,
				identitytype);
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/pay_result.jsp");
		modelAndView.addObject("apiname", "解绑接口");
		modelAndView.addObject("payresult_view", payresult);
		return modelAndView;
	}

}
