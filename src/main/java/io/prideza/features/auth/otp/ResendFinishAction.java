/*
 * An RxJava Action that runs the given view model's request finish hook each time it is invoked.
 */
package io.prideza.features.auth.otp;

public final class ResendFinishAction implements io.reactivex.functions.Action {
    final CodeInputViewModel viewModel;

    public ResendFinishAction(CodeInputViewModel codeInputViewModel) {
        this.viewModel = codeInputViewModel;
    }

    @Override
    public final void run() {
        CodeInputViewModel.finishRequest(this.viewModel);
    }
}
