package io.prideza.features.register.viewmodel;

import c.d.a.a_2;
import c.d.b.i;

import io.prideza.core.network.request.RegisterGoogleRequest;
import io.prideza.core.network.request.RegisterHelper;

final class GoogleDataProvider extends i implements a_2 {
    public static final GoogleDataProvider INSTANCE = new GoogleDataProvider();

    GoogleDataProvider() {
        super(0);
    }

    /**
     * Throws the undeclared Exception "Google data is empty" when RegisterHelper holds none. Only
     * requestOTP's GOOGLE branch reads this data.
     */
    public final Object a() {
        RegisterGoogleRequest googleData = RegisterHelper.INSTANCE.getGoogleData();
        if (googleData == null) {
            throw sneakyThrow(new Exception("Google data is empty"));
        } else {
            return googleData;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
