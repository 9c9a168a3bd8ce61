/*
 * Consumer for doOnSubscribe that posts true to a KeyboardConversionViewModel's loadingState and
 * ignores the Disposable it receives. HideLoadingAction posts the matching false.
 */
package io.prideza.features.convert.viewmodel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowLoadingConsumer implements Consumer<Disposable> {
    private final KeyboardConversionViewModel viewModel;

    public ShowLoadingConsumer(KeyboardConversionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Disposable t) {
        viewModel.loadingState.postValue(Boolean.TRUE);
    }
}
