package io.prideza.features.register.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * Accepts any error and does nothing. The countdown passes it where no reaction is wanted.
 */
final class EmptyConsumer<T> implements Consumer<Throwable> {
    public static final EmptyConsumer INSTANCE = new EmptyConsumer();

    EmptyConsumer() {
    }

    public final void accept(Throwable t) {
    }
}
