/*
 * Declares three GET endpoints for static content: webview entries, about and contact. Each
 * returns an Observable that emits the payload wrapped in BaseResponse. The nested holder keeps
 * one service instance behind a Kotlin lazy whose initializer is ServiceProvider. The first
 * getService call builds the service, and later calls return that same object.
 */
package io.prideza.core.network.api;

import io.reactivex.Observable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import retrofit2.http.GET;
import io.prideza.core.network.response.BaseResponse;
import io.prideza.core.network.response.WebviewDataResponse;
import io.prideza.features.settings.model.AboutUs;
import io.prideza.features.settings.model.ContactUs;

import java.util.List;

public interface StaticContentService {
	StaticContentServiceHolder HOLDER = StaticContentServiceHolder.INSTANCE;

	@GET(value = "v1/webview")
	Observable<BaseResponse<List<WebviewDataResponse>>> fetchWebview();

	@GET(value = "v1/about")
	Observable<BaseResponse<AboutUs>> fetchAbout();

	/**
	 * Retrofit resolves a path with a leading slash against the host root, so any path segment in
	 * the base URL is not kept for this endpoint.
	 */
	@GET(value = "/v1/contact")
	Observable<BaseResponse<ContactUs>> fetchContact();

	final class StaticContentServiceHolder {
		/**
		 * Kotlin property metadata for the holder's "instance" property.
		 */
		static final KProperty[] delegates = {(KProperty) Reflection.property1(
				new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StaticContentServiceHolder.class), "instance",
						"getInstance()Lio/prideza/core/network/service/StaticContentServices;"))};
		static final StaticContentServiceHolder INSTANCE = new StaticContentServiceHolder();
		// service is created on first access
		private static final Lazy serviceLazy = LazyKt.lazy(ServiceProvider.INSTANCE);

		private StaticContentServiceHolder() {
		}

		/**
		 * The cast is needed because the Lazy is raw. The first call runs ServiceProvider.invoke,
		 * and later calls reuse the stored value.
		 */
		public static StaticContentService getService() {
			return (StaticContentService) serviceLazy.getValue();
		}
	}
}
