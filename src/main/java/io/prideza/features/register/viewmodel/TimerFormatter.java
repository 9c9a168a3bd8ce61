/*
 * Formats remaining seconds as a 00:SS countdown label: values under 10 get an extra zero, so 7
 * becomes 00:07 and 29 becomes 00:29, and null input is rejected.
 */
package io.prideza.features.register.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class TimerFormatter<T, R> implements Function<T, R> {
    public static final TimerFormatter INSTANCE = new TimerFormatter();

    TimerFormatter() {
    }

    @Override
    public final Object apply(Object o) {
        Long l = (Long) o;
        Intrinsics.checkParameterIsNotNull(l, "t");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(l < 10 ? "00:0" : "00:");
        stringBuilder.append(String.valueOf(l));
        return stringBuilder.toString();
    }
}
