/*
 * Provides the factory that StaticContentServiceHolder hands to a Kotlin lazy. invoke builds the
 * StaticContentService implementation through ApiClient.createService when the holder's service is
 * first requested.
 */
package io.prideza.core.network.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.prideza.core.network.ApiClient;

final class ServiceProvider extends Lambda implements Function0 {
	public static final ServiceProvider INSTANCE = new ServiceProvider();

	ServiceProvider() {
		// Arity 0 matches Function0's no-argument invoke.
		super(0);
	}

	@Override
	public final Object invoke() {
		ApiClient instance = ApiClient.instance;
		Object object = (StaticContentService) ApiClient.createService(StaticContentService.class);
		return object;
	}
}
