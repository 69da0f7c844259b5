/*
 * Runs an AES round trip for manual inspection. A fixed string is encrypted to Base64 with a fixed
 * 16-character key, URL-encoded, then decrypted back with the same key. The test makes no
 * assertions, so it passes unless a call throws.
 */
package selledex.caculate.testcase;

import com.util.encrypt.AES;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.junit.Test;

public class TestAes {
	@Test
	public void testAES() throws UnsupportedEncodingException{
		String keyrequest = "KEYREQUEST";
		String aeskey="1234567890123456";
		System.out.println(aeskey);
		String data=AES.encryptToBase64(keyrequest, aeskey);
		System.out.println(data);
		// The URL-encoded form is only printed; decryption below uses the raw Base64 string.
		String datastring=URLEncoder.encode(data, "UTF-8");
		System.out.println(datastring);
		System.out.println(aeskey);
		System.out.println(aeskey.length());
		String de =AES.decryptFromBase64(data, aeskey);
		System.out.println(de);
		System.out.println("**************");
		
	}

}
