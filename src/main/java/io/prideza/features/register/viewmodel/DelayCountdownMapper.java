package io.prideza.features.register.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

/**
 * Turns an elapsed tick count into the seconds still remaining.
 */
final class DelayCountdownMapper<T, R> implements Function<T, R> {
    final long totalSeconds;

    DelayCountdownMapper(long j) {
        this.totalSeconds = j;
    }

    @Override
    public final Object apply(Object o) {
        Long l = (Long) o;
        Intrinsics.checkParameterIsNotNull(l, "t");
        // With totalSeconds 30, input 0 gives 29 and input 29 gives 0.
        return (this.totalSeconds - 1) - l;
    }
}
