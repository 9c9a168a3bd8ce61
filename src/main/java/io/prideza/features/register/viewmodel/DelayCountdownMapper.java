/*
 * Turns an Observable.interval tick count into seconds left: with 30 total, tick 0 gives 29 and
 * tick 29 gives 0, and a null tick is rejected.
 */
package io.prideza.features.register.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class DelayCountdownMapper<T, R> implements Function<T, R> {
    final long totalSeconds;

    DelayCountdownMapper(long totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    @Override
    public final Object apply(Object input) {
        Long elapsed = (Long) input;
        Intrinsics.checkParameterIsNotNull(elapsed, "t");
        return (this.totalSeconds - 1) - elapsed;
    }
}
