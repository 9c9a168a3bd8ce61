package io.prideza.features.register.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.prideza.core.network.request.RegisterGoogleRequest;
import io.prideza.core.network.request.RegisterHelper;

/**
 * Supplies the stored Google request to the view model's delegate. invoke() throws a checked Exception
 * when RegisterHelper has none, and the request methods catch it.
 */
final class GoogleDataProvider extends Lambda implements Function0 {
    public static final GoogleDataProvider INSTANCE = new GoogleDataProvider();

    GoogleDataProvider() {
        super(0);
    }

    /**
     * Throws the undeclared Exception "Google data is empty" when RegisterHelper holds none. Only
     * requestOTP's GOOGLE branch reads this data.
     */
    @Override
    public final Object invoke() {
        RegisterGoogleRequest googleData = RegisterHelper.INSTANCE.getGoogleData();
        if (googleData == null) {
            throw sneakyThrow(new Exception("Google data is empty"));
        } else {
            return googleData;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
