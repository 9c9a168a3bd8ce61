/*
 * An RxJava Consumer for doOnSubscribe that ignores its argument. It switches stateField to
 * LOADING, then calls startRequest to run the protected onRequestStart hook.
 */
package io.prideza.features.convert.viewmodel;

import io.reactivex.functions.Consumer;

final class LoadingConsumer<T> implements Consumer<T> {
    final LoyaltySelectViewModel viewModel;

    LoadingConsumer(LoyaltySelectViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T t) {
        viewModel.stateField.set(LoyaltySelectViewModel.LoadState.LOADING);
        viewModel.startRequest();
    }
}
