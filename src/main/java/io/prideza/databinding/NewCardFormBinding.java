package io.prideza.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for the custom new-card form, with a CustomFormNewCardViewModel as its only bindable
 * variable.
 */
public abstract class NewCardFormBinding extends ViewDataBinding {
    public final android.widget.FrameLayout backLayout;
    public final androidx.appcompat.widget.AppCompatButton nextButton;
    public final android.widget.LinearLayout confirmationLayout;
    public final android.widget.LinearLayout formLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout signUpLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView signUpInfoText;
    public final android.widget.TextView subTitleText;
    public final android.widget.TextView signUpHereText;
    @Bindable
    protected io.prideza.features.newcard.viewmodel.CustomFormNewCardViewModel viewModel;

    protected NewCardFormBinding(Object _bindingComponent, View _root, android.widget.FrameLayout backLayout, androidx.appcompat.widget.AppCompatButton nextButton, android.widget.LinearLayout confirmationLayout, android.widget.LinearLayout formLayout, android.widget.RelativeLayout rootLayout, android.widget.LinearLayout signUpLayout, android.widget.TextView titleText, android.widget.TextView signUpInfoText, android.widget.TextView subTitleText, android.widget.TextView signUpHereText) {
        // One observable field is tracked: the view model's subtitle field, at local id 0.
        super(_bindingComponent, _root, 1);
        this.backLayout = backLayout;
        this.nextButton = nextButton;
        this.confirmationLayout = confirmationLayout;
        this.formLayout = formLayout;
        this.rootLayout = rootLayout;
        this.signUpLayout = signUpLayout;
        this.titleText = titleText;
        this.signUpInfoText = signUpInfoText;
        this.subTitleText = subTitleText;
        this.signUpHereText = signUpHereText;
    }
    /**
     * Implementations store the view model, set its dirty bit and request a rebind.
     */
    public abstract void setViewModel(io.prideza.features.newcard.viewmodel.CustomFormNewCardViewModel viewModel);
}
