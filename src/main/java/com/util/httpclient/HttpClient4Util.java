/*
 * Sends one GET or POST with URL-encoded parameters and returns the raw body bytes. Every call
 * builds its own default client and closes it together with the response, so no connections are
 * pooled between calls. The only state kept is the RequestConfig built once in the constructor and
 * applied to each request.
 */
package com.util.httpclient;

import java.io.IOException;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * <p> 描述: 基于Apache HttpClient 4.5的GET/POST请求；https使用JVM默认的信任证书
 * </p>
 */
public class HttpClient4Util {
	private final RequestConfig config;

	/**
	 * @param timeout 连接与读取超时（毫秒）
	 * @param https 是否https地址
	 */
	public HttpClient4Util(int timeout, boolean https) {
		// One value bounds both connecting and each socket read; in HttpClient, 0 means no limit.
		this.config = RequestConfig.custom().setConnectTimeout(timeout)
				.setSocketTimeout(timeout).build();
	}

	/**
	 * 参数作为表单提交
	 */
	public HttpResp doPost(String url, HttpParameter parameter, String charset) throws IOException {
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(parameter.params, charset));
		return execute(post);
	}

	/**
	 * 参数作为查询串
	 */
	public HttpResp doGet(String url, HttpParameter parameter, String charset) throws IOException {
		String query = URLEncodedUtils.format(parameter.params, charset);
		// Uses & when the URL already has a query, e.g. base?a=1 plus b=2 gives base?a=1&b=2. An
		// empty parameter set still leaves a trailing separator.
		return execute(new HttpGet(url + (url.contains("?") ? "&" : "?") + query));
	}

	private HttpResp execute(HttpRequestBase request) throws IOException {
		request.setConfig(config);
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(request)) {
			HttpResp resp = new HttpResp();
			if (response.getEntity() != null) {
				// The status code is not checked: an error page's body comes back like any other
				// reply. A reply without an entity keeps the empty default content.
				resp.content = EntityUtils.toByteArray(response.getEntity());
			}
			return resp;
		}
	}
}
