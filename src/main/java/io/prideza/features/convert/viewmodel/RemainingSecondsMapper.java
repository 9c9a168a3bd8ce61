package io.prideza.features.convert.viewmodel;

import io.reactivex.functions.Function;

/**
 * A utility class that maps a sequence of ascending integers into a sequence of seconds
 * remaining. So: 0,1,2,...
 * would become
 * 59,58,57,...
 */
final class RemainingSecondsMapper implements Function<Long, Long> {
    /**
     * Matches take(60) in CountdownViewModel, so the last tick maps to 0.
     */
    final long totalSeconds;

    RemainingSecondsMapper() {
        totalSeconds = 60L;
    }

    @Override
    public Long apply(Long t) {
        // E.g. 60 - 0 => 60 (-1) => 59
        return (totalSeconds - 1L) - t;
    }
}
