package io.prideza.features.register.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import io.b.d.f;

/**
 * Turns an elapsed tick count into the seconds still remaining.
 */
final class DelayCountdownMapper<T, R> implements f<T, R> {
    final long totalSeconds;

    DelayCountdownMapper(long j) {
        this.totalSeconds = j;
    }

    @Override
    public final Object a(Object o) {
        Long l = (Long) o;
        Intrinsics.checkParameterIsNotNull(l, "t");
        // With totalSeconds 30, input 0 gives 29 and input 29 gives 0.
        return (this.totalSeconds - 1) - l;
    }
}
