/*
 * Exercises the RSA helpers by hand. One test generates a fresh key pair and prints its parts. The
 * other checks a fixed ciphertext and encrypted key against keys from the "payapi" resource
 * bundle. Both tests print results instead of asserting them.
 */
package selledex.caculate.testcase;

import com.util.common.RandomUtil;
import com.util.encrypt.EncryUtil;
import com.util.encrypt.RSA;

import java.util.Map;
import java.util.ResourceBundle;

import org.junit.Test;

public class TestRSA {
	/**
	 * The fields below are read when the test instance is built, so a missing "payapi" bundle or
	 * key throws before either test method runs.
	 */
	private ResourceBundle resb1 = ResourceBundle.getBundle("payapi");
	private String yibaoPublicKey = resb1.getString("payapi.paytest_yibao_publickey");
	private String merchantPrivateKey = resb1.getString("payapi.paytest_merchant_privatekey");
	/**
	 * A new random 16-character value is drawn for every test instance.
	 */
	private String merchantAesKey = RandomUtil.getRandom(16);
	private String merchantaccount = resb1.getString("payapi.paytest_merchantaccount");
	
	@Test
	public void testRSA() throws Exception{
		// The generated map is read by the keys "publicKey", "privateKey" and "modulus"; any other
		// key returns null.
		Map<String, String> m = RSA.generateKeyPair();
		System.out.println("publicKey:"+m.get("publicKey"));
		System.out.println("privareKey:"+m.get("privateKey"));
		System.out.println("modulus:"+m.get("modulus"));
		
	}
	
	@Test
	public void testCheckSign() throws Exception {
		String data="BTj7HTpQpMqdHK7uENlBqAKXs68oBqME8DZibpKoSE78YCxWUeS14SdtIrgbk+oTMICbfheqM0kRUd2zvEY03REJYlK5MSJL9CQc0wUKu3KsBtDfXQpMXYDZGLFYn6XLxvtj2Q1z/BMyMiVeFktrU91lnLzf4T1e0OFPxDoXQqC8ibkKL3jkc4pzrXjpP0bTXICEeeg6R90mxtIL/cO5B85uhMlfwr4C5SyI+4dN8zUqzhMlMcW7qLUfos2YRG/jc73g9D13TODnLTs35r6irtoWKmzlTVuP4DyJeE/f5uw3gywYcPfRRoaSIntrzwz5Q9gGxaBWwHFnKXLQ8PAzL55O9QQfZUIpZMb2rBGOJKptfi9vPWwpV/XuD04+idwYrqdmnkkvQzP0zYtYMGapgtJnB5vYjIjkV6sjSnyNZPSC0T44Qfb/W/l+/blC0LGsEzL0hoJiYl/LVD+HVq+OXgbrkghyr+Lfo+Hh5RW8QNukUJgnTcbA3pdNz2EjK1ouihU3iEmj9CvDBzlgDdf5aARjHtip2MYpiTF5y3KwRSQdRlCdAc2kGuRVE1nrBveQku8netHyndjfQf/EQTrWz7H0gMoTpbyVY/NWpuikXsVTdCWpEDS3greHBcicQAuC6Vufmn8Ap3UCya24V0VxlZW9PkT+Fug3+jRSr1eHtSG51AF++QTui1kpV2APHIKljIRtzl2SAfQ4syfYhXiIP1b3Kh5kWS3FCzy0krLJ4z5r4ZZLvDp7V3szQCYV1ObU/9YpIGYuLTPehQxutXbm9S9KFNKc5nX9IyveQAuIihEE/raQbWiQt4NrtmpW7xx+";
		String encrypt_key="OP25g0ss4i/LiLF2v/m7hh9GTioho8x+LPCbVqv2hZD08P/AtX+pv5V9x4XKuuPxAJrT8rUyGGRnt174UXnvPcmEZUW9eBQYhhnlKgWILQl+sZlhCNjkus2MiQ3IGzT20pOfUNQzJuxSAbfIl0V5NXRrhORFIadY/9SKzELIJ8r=";
		// Both the bundle's public key and the merchant private key are handed to the helper,
		// which returns whether the data and its signature check out; the boolean is printed
		// rather than asserted.
		boolean b=EncryUtil.checkDecryptAndSign(data, encrypt_key, yibaoPublicKey, merchantPrivateKey);
		System.out.println(b);
	}

}
