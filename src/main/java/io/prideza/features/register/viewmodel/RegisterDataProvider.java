package io.prideza.features.register.viewmodel;

import c.d.a.a_2;
import c.d.b.i;

import io.prideza.core.network.request.RegisterHelper;
import io.prideza.core.network.request.RegisterRequest;

final class RegisterDataProvider extends i implements a_2 {
    public static final RegisterDataProvider INSTANCE = new RegisterDataProvider();

    RegisterDataProvider() {
        super(0);
    }

    /**
     * Returns RegisterHelper's registration data or throws an undeclared Exception. Name, email
     * and most phone and code-area lookups depend on it.
     */
    public final RegisterRequest a() {
        RegisterRequest registerData = RegisterHelper.INSTANCE.getRegisterData();
        if (registerData != null) {
            return registerData;
        }
        throw sneakyThrow(new Exception("Register data is empty"));
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
