package io.prideza.features.auth.otp;

import io.b.d.e_2;

/**
 * Calls onRequestStart on the view model through startRequest; the argument passed in is ignored.
 */
public final class ResendStartConsumer<T> implements e_2 {
    final CodeInputViewModel viewModel;

    public ResendStartConsumer(CodeInputViewModel codeInputViewModel) {
        this.viewModel = codeInputViewModel;
    }

    @Override
    public final void a(Object o) {
        CodeInputViewModel.startRequest(this.viewModel);
    }
}
