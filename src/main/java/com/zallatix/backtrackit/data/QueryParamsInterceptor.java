/*
 * OkHttp interceptor that rebuilds each outgoing request URL with five extra query parameters.
 * Four of them are fixed values, for language, key, app version and platform, and the fifth is the
 * country given at construction.
 */
package com.zallatix.backtrackit.data;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public final class QueryParamsInterceptor implements Interceptor {
	public final String country;

	public QueryParamsInterceptor(String country) {
		this.country = country;
	}

	@Override
	public final Response intercept(Chain chain) throws IOException {
		HttpUrl.Builder urlBuilder = chain.request().url().newBuilder();

		urlBuilder.addQueryParameter("userlanguage", "english");
		urlBuilder.addQueryParameter("key", "YOUR_API_KEY");
		// addQueryParameter appends, so a request that already has a country parameter ends up
		// with two.
		urlBuilder.addQueryParameter("country", this.country);
		urlBuilder.addQueryParameter("bappversion", "1");
		urlBuilder.addQueryParameter("platform", "android");

		return chain.proceed(chain.request().newBuilder().url(urlBuilder.build()).build());
	}
}
