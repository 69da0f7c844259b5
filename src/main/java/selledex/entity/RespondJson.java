/*
 * A plain bean with no logic of its own that holds the two encrypted reply fields under the names
 * EncryUtil.encrypt gives them.
 */
package selledex.entity;

/**
 * <p> 描述: 网关应答：加密的data和encryptkey
 * </p>
 */
public class RespondJson {
	private String data;
	private String encryptkey;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getEncryptkey() {
		return encryptkey;
	}

	public void setEncryptkey(String encryptkey) {
		this.encryptkey = encryptkey;
	}
}
