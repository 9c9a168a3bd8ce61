/*
 * Consumer that ignores the emitted value and recomputes the view model's points from its current
 * amount and stored rates.
 */
package io.prideza.features.convert.viewmodel;

import io.reactivex.functions.Consumer;

final class UpdatePointsConsumer<T> implements Consumer<T> {
    private final KeyboardConversionViewModel viewModel;

    UpdatePointsConsumer(KeyboardConversionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T t) {
        viewModel.updatePoints();
    }
}
