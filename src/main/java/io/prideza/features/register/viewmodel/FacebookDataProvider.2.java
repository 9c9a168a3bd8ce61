package io.prideza.features.register.viewmodel;

import c.d.a.a_2;
import c.d.b.i;

import io.prideza.core.network.request.RegisterFacebookRequest;
import io.prideza.core.network.request.RegisterHelper;

/**
 * Supplies the stored Facebook request to the view model's delegate. a() throws a checked
 * Exception when RegisterHelper has none, and the request methods catch it.
 */
final class FacebookDataProvider extends i implements a_2 {
    public static final FacebookDataProvider instance;
    @Override
    public final Object a() {
        RegisterFacebookRequest facebookData = RegisterHelper.INSTANCE.getFacebookData();
        if (facebookData == null) {
            throw sneakyThrow(new Exception("Facebook data is empty"));
        }
        return facebookData;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        FacebookDataProvider facebookDataProvider = new FacebookDataProvider();
        instance = facebookDataProvider;
    }

    FacebookDataProvider() {
        super(0);
    }
}
