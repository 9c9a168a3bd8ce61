package io.prideza.features.register.viewmodel;

import c.d.a.a_2;
import c.d.b.i;

import io.prideza.core.network.request.RegisterFacebookRequest;
import io.prideza.core.network.request.RegisterHelper;

final class FacebookDataProvider extends i implements a_2 {
    public static final FacebookDataProvider INSTANCE = new FacebookDataProvider();

    FacebookDataProvider() {
        super(0);
    }

    /**
     * Throws the undeclared Exception "Facebook data is empty" when RegisterHelper holds none.
     * Only requestOTP's FACEBOOK branch reads this data.
     */
    public final Object a() {
        RegisterFacebookRequest facebookData = RegisterHelper.INSTANCE.getFacebookData();
        if (facebookData == null) {
            throw sneakyThrow(new Exception("Facebook data is empty"));
        } else {
            return facebookData;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
