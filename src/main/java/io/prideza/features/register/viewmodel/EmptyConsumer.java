package io.prideza.features.register.viewmodel;

import io.b.d.e_2;

/**
 * Accepts any string and does nothing. The countdown passes it where no reaction is wanted.
 */
final class EmptyConsumer<T> implements e_2<String> {
    public static final EmptyConsumer INSTANCE = new EmptyConsumer();

    EmptyConsumer() {
    }

    public final void a(String str) {
    }
}
