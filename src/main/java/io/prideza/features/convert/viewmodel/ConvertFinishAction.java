/*
 * An RxJava Action that, when run, calls the view model's package-private finishRequest so its
 * protected onRequestFinish hook fires, for example from doFinally.
 */
package io.prideza.features.convert.viewmodel;

import io.reactivex.functions.Action;

public final class ConvertFinishAction implements Action {
    final ConvertViewModel viewModel;

    public ConvertFinishAction(ConvertViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.finishRequest();
    }
}
