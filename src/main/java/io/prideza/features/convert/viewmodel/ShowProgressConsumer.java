/*
 * Posts true to a KeyboardConversionViewModel's loadingState when handed a subscription's
 * Disposable, which it ignores. It behaves the same as ShowLoadingConsumer, and HideProgressAction
 * posts the matching false.
 */
package io.prideza.features.convert.viewmodel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowProgressConsumer implements Consumer<Disposable> {
    private final KeyboardConversionViewModel viewModel;

    public ShowProgressConsumer(KeyboardConversionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Disposable t) {
        viewModel.loadingState.postValue(Boolean.TRUE);
    }
}
