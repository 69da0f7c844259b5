/*
 * Collects form parameters in insertion order and keeps duplicates. HttpClient4Util reads the
 * package-private list directly to build the body or query.
 */
package com.util.httpclient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * <p> 描述: 一次请求的表单参数（按加入顺序）
 * </p>
 */
public class HttpParameter {
	final List<NameValuePair> params = new ArrayList<NameValuePair>();

	public void add(String name, String value) {
		params.add(new BasicNameValuePair(name, value));
	}
}
