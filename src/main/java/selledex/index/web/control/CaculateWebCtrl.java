/*
 * Serves two demo pages. On the RSA page each request generates a new key pair and shows it. On
 * the AES page the submitted text is encrypted to Base64 with a fixed key and decrypted straight
 * back. Each GET-style "to_" handler only opens its page, and the matching handler fills the same
 * JSP with results.
 */
package selledex.index.web.control;

import com.util.encrypt.AES;
import com.util.encrypt.RSA;

import java.util.Map;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class CaculateWebCtrl {
	
	
	/**
	 * 跳转到RSA测试界面
	 * 
	 */
	@RequestMapping("/caculate/to_rsa")
	public String rsa(){
		// A bare view name with no model, so the page renders without key values.
		return "rsa.jsp";
	}
	
	
	/**
	 * 跳转到RSA测试界面
	 * 
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/caculate/rsa")
	public ModelAndView generateRsaKeyPair(Model model)throws Exception {
		// Nothing is stored, so every call yields a different pair and earlier pairs cannot be
		// retrieved.
		Map<String, String> m=RSA.generateKeyPair();
		String publickey=m.get("publicKey");
		String privatekey=m.get("privateKey");
		
		System.out.println("publickey:"+publickey);
		
		ModelAndView modelAndView=new ModelAndView();
		modelAndView.addObject("publickey", publickey);
		modelAndView.addObject("privatekey", privatekey);
		modelAndView.setViewName("rsa.jsp");
		
		return modelAndView;
	}
	
	
	/**
	 * 跳转到AES测试界面
	 * 
	 * @return
	 */
	@RequestMapping("/caculate/to_aes")
	public ModelAndView aes(){
		ModelAndView modelAndView=new ModelAndView();
		// Prefills the form field with a sample value on first display.
		modelAndView.addObject("strSec","shop.example");
		modelAndView.setViewName("aes.jsp");
		return modelAndView;
	}
	
	/**
	 * 跳转到AES测试界面
	 * 
	 * @param strSec
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/caculate/aes")
	public ModelAndView aes(@RequestParam("strSec") String  strSec,Model model)throws Exception {
		// Encryption and decryption use the same fixed 16-character key, so "desecret" should
		// equal the submitted text when both calls succeed.
		String aeskey="1234567890123456";
		System.out.println(aeskey);
		String data=AES.encryptToBase64(strSec, aeskey);
		String de =AES.decryptFromBase64(data, aeskey);
		ModelAndView modelAndView=new ModelAndView();
		// The original input goes back under "strSec" so the form keeps what the user typed.
		modelAndView.addObject("strSec",strSec);
		modelAndView.addObject("secrectstring",data);
		modelAndView.addObject("desecret",de);
		modelAndView.setViewName("aes.jsp");
		return modelAndView;
	}

	
}
