/*
 * Holds a reply body, empty bytes by default, and decodes it in the charset the caller chooses.
 */
package com.util.httpclient;

import java.io.UnsupportedEncodingException;

/**
 * <p> 描述: 一次请求的应答内容
 * </p>
 */
public class HttpResp {
	byte[] content = new byte[0];

	public String getText(String charset) throws UnsupportedEncodingException {
		return new String(content, charset);
	}
}
