package io.prideza.features.convert.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * An empty consumer that does nothing in its {@link Consumer#accept} implementation.
 */
final class NoOpConsumer implements Consumer<Throwable> {
    /**
     * Holds no state, so one shared instance serves every subscriber.
     */
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public void accept(Throwable t) {}
}
