/*
 * An RxJava Consumer that ignores the value it receives and runs the given view model's request
 * start hook.
 */
package io.prideza.features.auth.otp;

import io.reactivex.functions.Consumer;

public final class SendStartConsumer<T> implements Consumer {
    final CodeInputViewModel viewModel;

    public SendStartConsumer(CodeInputViewModel codeInputViewModel) {
        this.viewModel = codeInputViewModel;
    }

    @Override
    public final void accept(Object o) {
        CodeInputViewModel.startRequest(this.viewModel);
    }
}
