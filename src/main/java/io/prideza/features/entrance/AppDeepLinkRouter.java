/*
 * Deep-link delegate that matches incoming links against the single registry it is given, wrapped
 * in a one-element list for the base class.
 */
package io.prideza.features.entrance;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Arrays;

import io.prideza.core.injection.DeepLinkRegistry;

public final class AppDeepLinkRouter extends BaseDeepLinkDelegate {

    public AppDeepLinkRouter(DeepLinkRegistry registry) {
        super(Arrays.asList(new DeepLinkRegistry[]{registry}));
    }
}
