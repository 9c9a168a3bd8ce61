package io.prideza.core.network.api;

import c.d.a.a_2;
import c.d.b.i;

import io.prideza.core.network.ApiClient;

final class ServiceProvider extends i implements a_2 {
	public static final ServiceProvider INSTANCE = new ServiceProvider();

	ServiceProvider() {
		super(0);
	}

	/**
	 * Supplies the value held by serviceLazy, built through ApiClient.createService for this
	 * interface.
	 */
	@Override
	public final Object a() {
		ApiClient instance = ApiClient.instance;
		Object object = (StaticContentService) ApiClient.createService(StaticContentService.class);
		return object;
	}
}
