/*
 * Calls the view model's onRequestFinish through finishRequest. It is used in doFinally, so it
 * runs after success, error or disposal.
 */
package io.prideza.features.convert.viewmodel;

import io.reactivex.functions.Action;

final class StopLoadingAction implements Action {
    private final KeyboardConversionViewModel viewModel;

    StopLoadingAction(KeyboardConversionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        KeyboardConversionViewModel.finishRequest(viewModel);
    }
}
