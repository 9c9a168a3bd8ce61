package io.prideza.features.register.viewmodel;

import c.d.a.a_2;
import c.d.b.i;

import io.prideza.core.network.request.RegisterGoogleRequest;
import io.prideza.core.network.request.RegisterHelper;

/**
 * Supplies the stored Google request to the view model's delegate. a() throws a checked Exception
 * when RegisterHelper has none, and the request methods catch it.
 */
final class GoogleDataProvider extends i implements a_2 {
    public static final GoogleDataProvider instance;
    @Override
    public final Object a() {
        RegisterGoogleRequest googleData = RegisterHelper.INSTANCE.getGoogleData();
        if (googleData == null) {
            throw sneakyThrow(new Exception("Google data is empty"));
        }
        return googleData;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        GoogleDataProvider googleDataProvider = new GoogleDataProvider();
        instance = googleDataProvider;
    }

    GoogleDataProvider() {
        super(0);
    }
}
