/*
 * Renders the home page. Both the root path and "/pay/home" resolve to the same "home.jsp" view
 * without reading the request or adding any model data.
 */
package selledex.index.web.control;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class IndexWebCtrl {
	
	/**
	 * 首页
	 * 
	 * @param response
	 * @param request
	 * @return
	 */
	@RequestMapping("/")
	public String index(HttpServletResponse response, HttpServletRequest request) {
		return "home.jsp";
	}
	
	/**
	 * 首页
	 * 
	 * @return
	 */
	@RequestMapping("/pay/home")
	public String home() {
		return "home.jsp";
	}
}
