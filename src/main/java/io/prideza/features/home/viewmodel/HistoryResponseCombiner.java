/*
 * A single shared BiFunction for Observable.zip in HomePointHistoryViewModel. It casts both
 * emissions to BaseResponse and returns them as a kotlin Pair, history first and filters second,
 * which is the order the subscriber reads them back in.
 */
package io.prideza.features.home.viewmodel;

import io.prideza.core.network.response.BaseResponse;
import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

// Pairs the point history response with the loyalty filter response.
final class HistoryResponseCombiner<T1, T2, R> implements BiFunction {
    public static final HistoryResponseCombiner instance = new HistoryResponseCombiner<>();

    HistoryResponseCombiner() {
    }

    @Override
    public final Object apply(Object first, Object second) {
        BaseResponse historyResp = (BaseResponse) first;
        BaseResponse filterResp = (BaseResponse) second;
        Intrinsics.checkParameterIsNotNull(historyResp, "historyResp");
        Intrinsics.checkParameterIsNotNull(filterResp, "filterResp");
        return new Pair<>(historyResp, filterResp);
    }
}
