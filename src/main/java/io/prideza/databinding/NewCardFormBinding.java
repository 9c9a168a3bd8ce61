/*
 * Base binding for the new card form screen, holding ten view references and the bindable
 * CustomFormNewCardViewModel. NewCardFormBindingImpl implements setViewModel and binds only the
 * subtitle to the model. The 1 passed to the superclass is the local observable count, matching
 * the single subtitle field registered under local id 0.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NewCardFormBinding extends ViewDataBinding {
    public final android.widget.FrameLayout backLayout;
    public final androidx.appcompat.widget.AppCompatButton buttonNext;
    public final android.widget.LinearLayout customConfirmationContent;
    public final android.widget.LinearLayout customFormContent;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout registerNotMember;
    public final android.widget.TextView titleText;
    public final android.widget.TextView signUpInfoText;
    public final android.widget.TextView subTitleText;
    public final android.widget.TextView signUpHereText;
    /**
     * Filled by the subclass's setViewModel and announced with id 13; getViewModel returns it, or
     * null before it is set.
     */
    @Bindable
    protected io.prideza.features.newcard.viewmodel.CustomFormNewCardViewModel viewModel;

    protected NewCardFormBinding(Object _bindingComponent, View _root, android.widget.FrameLayout backLayout, androidx.appcompat.widget.AppCompatButton buttonNext, android.widget.LinearLayout customConfirmationContent, android.widget.LinearLayout customFormContent, android.widget.RelativeLayout rootLayout, android.widget.LinearLayout registerNotMember, android.widget.TextView titleText, android.widget.TextView signUpInfoText, android.widget.TextView subTitleText, android.widget.TextView signUpHereText) {
        super(_bindingComponent, _root, 1);
        this.backLayout = backLayout;
        this.buttonNext = buttonNext;
        this.customConfirmationContent = customConfirmationContent;
        this.customFormContent = customFormContent;
        this.rootLayout = rootLayout;
        this.registerNotMember = registerNotMember;
        this.titleText = titleText;
        this.signUpInfoText = signUpInfoText;
        this.subTitleText = subTitleText;
        this.signUpHereText = signUpHereText;
    }
    /**
     * Implementations store the model, mark bit 0x2 dirty and request a rebind so the subtitle is
     * re-read.
     */
    public abstract void setViewModel(io.prideza.features.newcard.viewmodel.CustomFormNewCardViewModel viewModel);

    public io.prideza.features.newcard.viewmodel.CustomFormNewCardViewModel getViewModel() {
        return viewModel;
    }
}
