package io.prideza.features.register.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.prideza.core.network.request.RegisterFacebookRequest;
import io.prideza.core.network.request.RegisterHelper;

/**
 * Supplies the stored Facebook request to the view model's delegate. invoke() throws a checked
 * Exception when RegisterHelper has none, and the request methods catch it.
 */
final class FacebookDataProvider extends Lambda implements Function0 {
    public static final FacebookDataProvider INSTANCE = new FacebookDataProvider();

    FacebookDataProvider() {
        super(0);
    }

    /**
     * Throws the undeclared Exception "Facebook data is empty" when RegisterHelper holds none.
     * Only requestOTP's FACEBOOK branch reads this data.
     */
    @Override
    public final Object invoke() {
        RegisterFacebookRequest facebookData = RegisterHelper.INSTANCE.getFacebookData();
        if (facebookData == null) {
            throw sneakyThrow(new Exception("Facebook data is empty"));
        } else {
            return facebookData;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
