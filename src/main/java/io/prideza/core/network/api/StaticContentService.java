package io.prideza.core.network.api;

import c.d.b.l;

import io.b.n;
import io.prideza.core.network.response.BaseResponse;
import io.prideza.core.network.response.WebviewDataResponse;
import io.prideza.features.settings.model.AboutUs;
import io.prideza.features.settings.model.ContactUs;

import java.util.List;

public interface StaticContentService {
	StaticContentServiceHolder HOLDER = StaticContentServiceHolder.INSTANCE;

	@e.c.f(a = "v1/webview")
	n<BaseResponse<List<WebviewDataResponse>>> fetchWebview();

	@e.c.f(a = "v1/about")
	n<BaseResponse<AboutUs>> fetchAbout();

	@e.c.f(a = "/v1/contact")
	n<BaseResponse<ContactUs>> fetchContact();

	final class StaticContentServiceHolder {
		static final c.f.e_2[] delegates = {(c.f.e_2) c.d.b.n.a(
				new l(c.d.b.n.a(StaticContentServiceHolder.class), "instance",
						"getInstance()Lio/prideza/core/network/service/StaticContentServices;"))};
		static final StaticContentServiceHolder INSTANCE = new StaticContentServiceHolder();
		// service is created on first access
		private static final c.d_2 serviceLazy = c.e_2.a(ServiceProvider.INSTANCE);

		/**
		 * Single holder instance; the service itself lives in serviceLazy and is reached through
		 * getService.
		 */
		private StaticContentServiceHolder() {
		}

		/**
		 * The cast holds because ServiceProvider.a() returns the result of
		 * createService(StaticContentService.class).
		 */
		public static StaticContentService getService() {
			return (StaticContentService) serviceLazy.a();
		}
	}
}
