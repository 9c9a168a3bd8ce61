/*
 * Posts false to a KeyboardConversionViewModel's loadingState when run, behaving the same as
 * HideLoadingAction.
 */
package io.prideza.features.convert.viewmodel;

import io.reactivex.functions.Action;

public final class HideProgressAction implements Action {
    private final KeyboardConversionViewModel viewModel;

    public HideProgressAction(KeyboardConversionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.loadingState.postValue(Boolean.FALSE);
    }
}
