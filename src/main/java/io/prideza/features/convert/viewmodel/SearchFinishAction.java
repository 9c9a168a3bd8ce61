/*
 * An RxJava Action used in doFinally by loadFirstPage. When run, it calls finishRequest so the
 * protected onRequestFinish hook fires.
 */
package io.prideza.features.convert.viewmodel;

import io.reactivex.functions.Action;

final class SearchFinishAction implements Action {
    final LoyaltySelectViewModel viewModel;

    SearchFinishAction(LoyaltySelectViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.finishRequest();
    }
}
