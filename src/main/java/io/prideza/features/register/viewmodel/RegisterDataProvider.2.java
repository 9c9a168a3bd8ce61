package io.prideza.features.register.viewmodel;

import c.d.a.a_2;
import c.d.b.i;

import io.prideza.core.network.request.RegisterHelper;
import io.prideza.core.network.request.RegisterRequest;

/**
 * Supplies the shared register request to the view model's delegate. a() throws a checked
 * Exception when RegisterHelper has none, and the request methods catch it.
 */
final class RegisterDataProvider extends i implements a_2 {
    public static final RegisterDataProvider instance;
    @Override
    public final Object a() {
        RegisterRequest registerData = RegisterHelper.INSTANCE.getRegisterData();
        if (registerData == null) {
            throw sneakyThrow(new Exception("Register data is empty"));
        }
        return registerData;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        RegisterDataProvider registerDataProvider = new RegisterDataProvider();
        instance = registerDataProvider;
    }

    RegisterDataProvider() {
        super(0);
    }
}
