package com.zallatix.backtrackit.data;

import equalizer.EqualizerSession;
import http.Interceptor;
import http.Response;
import pipeline.InterceptorChain;
import url.UrlBuilder;

import java.io.IOException;

/**
 * Adds the same five query parameters to every request. The country value is fixed when the
 * interceptor is built.
 */
public final class QueryParamsInterceptor implements Interceptor {
	public final String country;

	public QueryParamsInterceptor(String country) {
		this.country = country;
	}

	@Override
	public final Response intercept(InterceptorChain chain) throws IOException {
		EqualizerSession builder = chain.request.newBuilder();

		((UrlBuilder) builder.urlBuilder).addQueryParameter("userlanguage", "english");
		((UrlBuilder) builder.urlBuilder).addQueryParameter("key", "YOUR_API_KEY");
		((UrlBuilder) builder.urlBuilder).addQueryParameter("country", this.country);
		((UrlBuilder) builder.urlBuilder).addQueryParameter("bappversion", "1");
		((UrlBuilder) builder.urlBuilder).addQueryParameter("platform", "android");

		// The rebuilt request, not the original, goes on down the chain.
		return chain.proceed(builder.build());
	}
}
