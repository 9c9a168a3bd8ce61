package io.prideza.features.register.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.prideza.core.network.request.RegisterHelper;
import io.prideza.core.network.request.RegisterRequest;

/**
 * Supplies the shared register request to the view model's delegate. invoke() throws a checked
 * Exception when RegisterHelper has none, and the request methods catch it.
 */
final class RegisterDataProvider extends Lambda implements Function0 {
    public static final RegisterDataProvider INSTANCE = new RegisterDataProvider();

    RegisterDataProvider() {
        super(0);
    }

    /**
     * Returns RegisterHelper's registration data or throws an undeclared Exception. Name, email
     * and most phone and code-area lookups depend on it.
     */
    @Override
    public final RegisterRequest invoke() {
        RegisterRequest registerData = RegisterHelper.INSTANCE.getRegisterData();
        if (registerData != null) {
            return registerData;
        }
        throw sneakyThrow(new Exception("Register data is empty"));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
