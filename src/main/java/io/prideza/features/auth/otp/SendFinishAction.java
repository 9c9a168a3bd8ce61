package io.prideza.features.auth.otp;

/**
 * Calls onRequestFinish on the view model through finishRequest, with no other effect.
 */
public final class SendFinishAction implements io.b.d.a_2 {
    final CodeInputViewModel viewModel;

    public SendFinishAction(CodeInputViewModel codeInputViewModel) {
        this.viewModel = codeInputViewModel;
    }

    @Override
    public final void a() {
        CodeInputViewModel.finishRequest(this.viewModel);
    }
}
