/*
 * Receives payment result notifications that carry data and encryptkey, then verifies and decrypts
 * them with the same key pair and the same steps as SelleDexUtil.checkYbResult. The
 * callback_result view shows the raw fields, the recovered AES key and the plaintext. The keys are
 * read from the payapi bundle when the controller is constructed.
 */
package selledex.api.web.control;

import com.util.encrypt.AES;
import com.util.encrypt.EncryUtil;
import com.util.encrypt.RSA;

import java.util.ResourceBundle;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p> 描述: web前端跳转和调用-获取支付结果通知（回调信息）
 * </p>
 */
@Controller
public class PayCallbackWebCtrl {

	private ResourceBundle resb1 = ResourceBundle.getBundle("payapi");
	private String yibaoPublicKey = resb1.getString("payapi.paytest_yibao_publickey");
	private String merchantPrivateKey = resb1.getString("payapi.paytest_merchant_privatekey");
	private String merchantaccount = resb1.getString("payapi.paytest_merchantaccount");

	/**
	 * 前往回调检查页面
	 * 
	 * @throws Exception
	 */
	@RequestMapping(value = "/pay/to_checkcallback")
	public ModelAndView checkCallback(Model model) throws Exception {
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("pay/callback_check.jsp");
		return modelAndView;
	}
	
	/**
	 * 支付结果通知(回调信息)
	 * 
	 * @param yb_data
	 *            回调的data
	 * @param yb_encryptkey
	 *            回调的encryptkey
	 * @throws Exception
	 */
	@RequestMapping(value = "/pay/callback")
	public ModelAndView callback(Model model,
			@RequestParam(value = "data") String yb_data,
			@RequestParam(value = "encryptkey") String yb_encryptkey) throws Exception {
		String content = "data=" + yb_data + "&encryptkey=" + yb_encryptkey;
		System.out.println(content);
		ModelAndView modelAndView = new ModelAndView();
		// The raw inputs are added before verification, so the view shows them even when the check
		// or the decryption fails.
		modelAndView.addObject("yb_data", yb_data);
		modelAndView.addObject("yb_encryptkey",yb_encryptkey);
		modelAndView.setViewName("pay/callback_result.jsp");

		try {
			boolean passSign = EncryUtil.checkDecryptAndSign(yb_data,
					yb_encryptkey, yibaoPublicKey, merchantPrivateKey);
			if (passSign) {
				// 获取aeskey,用于解密data
				String yb_aeskey = RSA.decrypt(yb_encryptkey, merchantPrivateKey);

				modelAndView.addObject("yb_aeskey", yb_aeskey);
				String payresult_view = AES.decryptFromBase64(yb_data,
						yb_aeskey);
				modelAndView.addObject("payresult_view", payresult_view);
			} else {
				System.out.println("验签未通过");
				// A failed check does not throw; the view is returned with a fixed message in
				// payresult_view.
				modelAndView.addObject("payresult_view", "验签未通过");
			}
			return modelAndView;
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception from verification or decryption is also turned into a message, so this
			// handler always returns the callback_result view.
			modelAndView.addObject("payresult_view", "解密或验签失败：" + e);
			return modelAndView;
		}
	}

}
