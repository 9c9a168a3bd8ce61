/*
 * Generic consumer that ignores its argument and calls the view model's onRequestStart through
 * startRequest. loadKeyboardConversion uses it in doOnSubscribe.
 */
package io.prideza.features.convert.viewmodel;

import io.reactivex.functions.Consumer;

final class StartLoadingConsumer<T> implements Consumer<T> {
    private final KeyboardConversionViewModel viewModel;

    StartLoadingConsumer(KeyboardConversionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T t) {
        KeyboardConversionViewModel.startRequest(viewModel);
    }
}
