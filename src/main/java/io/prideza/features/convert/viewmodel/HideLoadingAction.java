/*
 * RxJava Action that posts false to a KeyboardConversionViewModel's loadingState when run, for use
 * as a finally or completion hook.
 */
package io.prideza.features.convert.viewmodel;

import io.reactivex.functions.Action;

public final class HideLoadingAction implements Action {
    private final KeyboardConversionViewModel viewModel;

    public HideLoadingAction(KeyboardConversionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.loadingState.postValue(Boolean.FALSE);
    }
}
