/*
 * Formats a seconds count as "00:" plus the seconds, adding a zero below 10, so 7 becomes "00:07".
 */
package io.prideza.features.convert.viewmodel;

import io.reactivex.functions.Function;

final class TimeFormatMapper implements Function<Long, String> {
    public static final TimeFormatMapper INSTANCE = new TimeFormatMapper();

    @Override
    public String apply(Long t) {
        return "00:" + (t < 10L ? "0" : "") + t;
    }
}
