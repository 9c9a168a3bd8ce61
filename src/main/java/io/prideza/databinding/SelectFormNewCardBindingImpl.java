/*
 * Binds a form layout to a SelectFormNewCardViewModel. It maps the layout's views, registers a
 * listener on each observable that the view model exposes, and copies their values into the views'
 * texts, visibility, enabled state, colors and backgrounds. onFieldChange, setViewModel and
 * invalidateAll record changes as bits in mDirtyFlags under the object's lock. executeBindings
 * later takes and clears those bits and updates only the views whose masks match. The email and
 * phone inputs are two-way: text watchers, installed on a full rebind, write typed text back into
 * the view model, and the underline colors are chosen in two stages, error first and focus second.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.prideza.R;

/**
 * The view fields written here, such as submitButton and emailUnderline, and mViewModel are
 * inherited from SelectFormBinding; this class adds the dirty tracking, the listeners and the
 * value logic.
 */
public final class SelectFormNewCardBindingImpl extends SelectFormBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have an id but no bound value; mapBindings stores each one at the slot
        // given, 13 to 25, while the bound views fill slots 0 to 12, which gives the 26 slots the
        // constructor asks for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.customFormContent, 15);
        sViewsWithIds.put(R.id.staticFormContent, 16);
        sViewsWithIds.put(R.id.containerEmail, 17);
        sViewsWithIds.put(R.id.headerEmail, 18);
        sViewsWithIds.put(R.id.containerPhone, 19);
        sViewsWithIds.put(R.id.headerMobileNumber, 20);
        sViewsWithIds.put(R.id.phoneNumber, 21);
        sViewsWithIds.put(R.id.customConfirmationContent, 22);
        sViewsWithIds.put(R.id.register_not_member, 23);
        sViewsWithIds.put(R.id.sign_up_info, 24);
        sViewsWithIds.put(R.id.sign_up_here, 25);
    }
    /**
     * Fires when emailInput's text changes and stores the current text in viewModel.emailField.
     * That field is observed in slot 9, so the store leads executeBindings to set the same text
     * back on emailInput, and TextViewBindingAdapter.setText leaves an unchanged text alone, which
     * ends the round trip.
     */
    private androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                // Inverse of viewModel.emailField.get()
                //         is viewModel.emailField.set((java.lang.String) emailText)
                java.lang.String emailText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.emailField != null
                boolean viewModelEmailFieldJavaLangObjectNull = false;
                // viewModel.emailField
                androidx.databinding.ObservableField<java.lang.String> viewModelEmailField = null;
                // viewModel
                io.prideza.features.newcard.viewmodel.SelectFormNewCardViewModel viewModel = mViewModel;



                // mViewModel is read at callback time, so after setViewModel the listener writes
                // to the new model without being reinstalled; with no model or no emailField the
                // typed text is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelEmailField = viewModel.getEmailField();

                    viewModelEmailFieldJavaLangObjectNull = (viewModelEmailField) != (null);
                    if (viewModelEmailFieldJavaLangObjectNull) {




                        viewModelEmailField.set(((java.lang.String) (emailText)));
                    }
                }
            }
    };
    /**
     * Same scheme as emailListener, for phoneInputField and viewModel.phoneField, which is
     * observed in slot 7 and written back by the 0x60080 step.
     */
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                // Inverse of viewModel.phoneField.get()
                //         is viewModel.phoneField.set((java.lang.String) phoneText)
                java.lang.String phoneText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInputField);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.phoneField
                androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField = null;
                // viewModel
                io.prideza.features.newcard.viewmodel.SelectFormNewCardViewModel viewModel = mViewModel;
                // viewModel.phoneField != null
                boolean viewModelPhoneFieldJavaLangObjectNull = false;



                // A null model or a null phoneField drops the typed text silently.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelPhoneField = viewModel.getPhoneField();

                    viewModelPhoneFieldJavaLangObjectNull = (viewModelPhoneField) != (null);
                    if (viewModelPhoneFieldJavaLangObjectNull) {




                        viewModelPhoneField.set(((java.lang.String) (phoneText)));
                    }
                }
            }
    };

    /**
     * mapBindings walks root once and fills a 26-slot array, using sViewsWithIds for slots 13 to
     * 25; the private constructor then casts each slot to the view type it expects.
     */
    public SelectFormNewCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SelectFormNewCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the parameter order of the superclass constructor; a view of
        // the wrong type fails with ClassCastException, and a view of the right type in the wrong
        // place is silently bound to the wrong field.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to find the bound views, now that the references
        // are held in fields.
        this.submitButton.setTag(null);
        this.codeAreaText.setTag(null);
        this.emailInput.setTag(null);
        this.emailErrorText.setTag(null);
        this.phoneErrorText.setTag(null);
        this.inputPromptText.setTag(null);
        this.emailInfoText.setTag(null);
        this.phoneInfoText.setTag(null);
        this.emailUnderline.setTag(null);
        this.phoneUnderline.setTag(null);
        this.rootLayout.setTag(null);
        this.phoneInputField.setTag(null);
        this.subTitle.setTag(null);
        // Tags the root with this binding so that it can be looked up again from the root view.
        setRootTag(root);
        // Must stay last: it replaces the all-ones start value of mDirtyFlags with the full-rebind
        // bit and schedules the first executeBindings, which also installs the text watchers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs. 0x40000 is part of every block mask in executeBindings, each of
        // which is 0x60000 plus a field bit, so this one bit re-reads every field; it also
        // triggers the text watcher step, which no other bit does.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // Runs outside the lock; all pending work is already described by mDirtyFlags.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value held before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is handled, the same id that setViewModel passes to
        // notifyPropertyChanged. A variable of the wrong type throws ClassCastException at the
        // cast, and any other id returns false with nothing changed.
        if (13 == variableId) {
            setViewModel((io.prideza.features.newcard.viewmodel.SelectFormNewCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable io.prideza.features.newcard.viewmodel.SelectFormNewCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20000 is in every field block's mask, so all observables are read from the new
            // model and registered again, while the text watchers stay in place because 0x40000 is
            // not set.
            mDirtyFlags |= 0x20000L;
        }
        // Notifies observers of this binding's own property 13, then schedules the rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; slots 0 to 16
        // map one to one onto bits 0x1 to 0x10000. isFormCompleted is registered in slots 4 and 6,
        // isPhoneError in 3 and 8, and isEmailError in 10 and 16, so when a getter returns the
        // same object each time, one change marks both bits. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onPhoneInfoChanged(fieldId);
            case 1:
                return onEmailFocusChanged(fieldId);
            case 2:
                return onPhoneErrorTextChanged(fieldId);
            case 3:
                return onPhoneErrorChanged(fieldId);
            case 4:
                return onFormCompletedChanged(fieldId);
            case 5:
                return onDisplayNameChanged(fieldId);
            case 6:
                return onFormCompletedEnabledChanged(fieldId);
            case 7:
                return onPhoneFieldChanged(fieldId);
            case 8:
                return onPhoneErrorFlagChanged(fieldId);
            case 9:
                return onEmailFieldChanged(fieldId);
            case 10:
                return onEmailErrorChanged(fieldId);
            case 11:
                return onPhoneFocusChanged(fieldId);
            case 12:
                return onSubTitleChanged(fieldId);
            case 13:
                return onErrorEmailChanged(fieldId);
            case 14:
                return onCodeAreaChanged(fieldId);
            case 15:
                return onInfoEmailChanged(fieldId);
            case 16:
                return onEmailErrorFlagChanged(fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id that ObservableField and ObservableBoolean
     * send when their value is set. It ORs in its bit and returns true so that a rebind follows;
     * any other id is ignored and returns false.
     */
    private boolean onPhoneInfoChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is also part of the email error mask 0x60402, so a focus change makes
     * executeBindings re-check the error before it reads focus.
     */
    private boolean onEmailFocusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneErrorTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneErrorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the submit button's background and text color; bit 0x40 from the same
     * getter drives its enabled state.
     */
    private boolean onFormCompletedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onDisplayNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFormCompletedEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is the phone underline's error bit, paired with the phone focus bit 0x800 in mask
     * 0x60900.
     */
    private boolean onPhoneErrorFlagChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailErrorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 joins mask 0x60900, so a phone focus change runs the phone error check first.
     */
    private boolean onPhoneFocusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorEmailChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeAreaChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onInfoEmailChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Second email error bit, used only for the error and info text visibility step.
     */
    private boolean onEmailErrorFlagChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step; a change that arrives during this
        // pass sets fresh bits and gets a pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        io.prideza.features.newcard.viewmodel.SelectFormNewCardViewModel viewModel = mViewModel;
        // viewModel.phoneInfo.get()
        java.lang.String viewModelPhoneInfoGet = null;
        // viewModel.phoneErrorText.get()
        java.lang.String viewModelPhoneErrorTextGet = null;
        // viewModel.phoneError.get()
        boolean viewModelPhoneErrorGet = false;
        // !viewModel.phoneError.get()
        boolean viewModelPhoneErrorNotGet = false;
        // viewModel.formCompleted.get() ? @drawable/btn_gradient_orange : @drawable/btn_gradient_disable
        android.graphics.drawable.Drawable viewModelFormCompletedBackground = null;
        // viewModel.formCompleted.get() ? @color/button_enabled_true : @color/button_enabled_false
        int viewModelFormCompletedTextColor = 0;
        // @string/please_input_type_form with viewModel.displayName.get()
        java.lang.String viewModelDisplayNamePrompt = null;
        // viewModel.formCompleted.get(), for the button's enabled state
        boolean viewModelFormCompletedGet = false;
        // viewModel.phoneField.get()
        java.lang.String viewModelPhoneFieldGet = null;
        // viewModel.phoneError.get(), for the phone underline
        boolean viewModelPhoneErrorFlagGet = false;
        // viewModel.emailField.get()
        java.lang.String viewModelEmailFieldGet = null;
        // viewModel.emailError.get(), for the email underline
        boolean viewModelEmailErrorGet = false;
        // viewModel.subTitle.get()
        java.lang.String viewModelSubTitleGet = null;
        // viewModel.errorEmail.get()
        java.lang.String viewModelErrorEmailGet = null;
        // viewModel.codeArea.get()
        java.lang.String viewModelCodeAreaGet = null;
        // viewModel.infoEmail.get()
        java.lang.String viewModelInfoEmailGet = null;
        // viewModel.emailError.get(), for visibility
        boolean viewModelEmailErrorFlagGet = false;
        // !viewModel.emailError.get()
        boolean viewModelEmailErrorFlagNotGet = false;
        // email underline color: error, else focus
        int emailUnderlineColor = 0;
        // phone underline color: error, else focus
        int phoneUnderlineColor = 0;

        // 0x7ffff covers bits 0 to 18: all field bits, the view model bit and the full-rebind bit.
        // Higher bits are only ever added to the local copy in this method, where they chain to
        // the focus blocks further down.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // Each block's mask is its own field bit plus 0x60000, so the block runs when its
            // observable changed, when a new model was set, or on a full rebind. Example: a
            // phoneInfo change sets only 0x1, so of all the blocks only this one and the
            // phoneInfoText write at the end run.
            if ((dirtyFlags & 0x60001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPhoneInfo = null;
                if (viewModel != null) {
                    // read viewModel.phoneInfo
                    viewModelPhoneInfo = viewModel.getPhoneInfoField();
                }
                // Runs even when the model or field is null, so the slot is pointed at the current
                // observable, or at none, rather than staying on one from an earlier model.
                updateRegistration(0, viewModelPhoneInfo);
                if (viewModelPhoneInfo != null) {
                    // read viewModel.phoneInfo.get()
                    viewModelPhoneInfoGet = viewModelPhoneInfo.get();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPhoneErrorText = null;
                if (viewModel != null) {
                    // read viewModel.phoneErrorText
                    viewModelPhoneErrorText = viewModel.getPhoneErrorField();
                }
                updateRegistration(2, viewModelPhoneErrorText);
                if (viewModelPhoneErrorText != null) {
                    // read viewModel.phoneErrorText.get()
                    viewModelPhoneErrorTextGet = viewModelPhoneErrorText.get();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                androidx.databinding.ObservableBoolean viewModelPhoneError = null;
                if (viewModel != null) {
                    // read viewModel.phoneError
                    viewModelPhoneError = viewModel.isPhoneError();
                }
                updateRegistration(3, viewModelPhoneError);
                if (viewModelPhoneError != null) {
                    // read viewModel.phoneError.get()
                    viewModelPhoneErrorGet = viewModelPhoneError.get();
                }
                // read !viewModel.phoneError.get()
                viewModelPhoneErrorNotGet = !viewModelPhoneErrorGet;
            }
            // Example: formCompleted true picks btn_gradient_orange and the button_enabled_true
            // color; false, which includes a null model where the flag stays false, picks
            // btn_gradient_disable and button_enabled_false.
            if ((dirtyFlags & 0x60010L) != 0) {
                androidx.databinding.ObservableBoolean viewModelFormCompleted = null;
                boolean viewModelFormCompletedStyleGet = false;
                if (viewModel != null) {
                    // read viewModel.formCompleted
                    viewModelFormCompleted = viewModel.isFormCompleted();
                }
                updateRegistration(4, viewModelFormCompleted);
                if (viewModelFormCompleted != null) {
                    // read viewModel.formCompleted.get()
                    viewModelFormCompletedStyleGet = viewModelFormCompleted.get();
                }
                if((dirtyFlags & 0x60010L) != 0) {
                    if(viewModelFormCompletedStyleGet) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // read viewModel.formCompleted.get() ? @drawable/btn_gradient_orange : @drawable/btn_gradient_disable
                viewModelFormCompletedBackground = getDrawableFromResource(submitButton, viewModelFormCompletedStyleGet ? R.drawable.btn_gradient_orange : R.drawable.btn_gradient_disable);
                // read viewModel.formCompleted.get() ? @color/button_enabled_true : @color/button_enabled_false
                viewModelFormCompletedTextColor = ((viewModelFormCompletedStyleGet) ? (getColorFromResource(submitButton, R.color.button_enabled_true)) : (getColorFromResource(submitButton, R.color.button_enabled_false)));
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDisplayName = null;
                java.lang.String viewModelDisplayNameGet = null;
                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.getDisplayName();
                }
                updateRegistration(5, viewModelDisplayName);
                if (viewModelDisplayName != null) {
                    // read viewModel.displayName.get()
                    viewModelDisplayNameGet = viewModelDisplayName.get();
                }
                // read @string/please_input_type_form
                viewModelDisplayNamePrompt = inputPromptText.getResources().getString(R.string.please_input_type_form, viewModelDisplayNameGet);
            }
            // Reads the same formCompleted value as the style block, but through slot 6 and bit
            // 0x40, so only setEnabled depends on it.
            if ((dirtyFlags & 0x60040L) != 0) {
                androidx.databinding.ObservableBoolean viewModelFormCompletedEnabled = null;
                if (viewModel != null) {
                    // read viewModel.formCompleted
                    viewModelFormCompletedEnabled = viewModel.isFormCompleted();
                }
                updateRegistration(6, viewModelFormCompletedEnabled);
                if (viewModelFormCompletedEnabled != null) {
                    // read viewModel.formCompleted.get()
                    viewModelFormCompletedGet = viewModelFormCompletedEnabled.get();
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField = null;
                if (viewModel != null) {
                    // read viewModel.phoneField
                    viewModelPhoneField = viewModel.getPhoneField();
                }
                updateRegistration(7, viewModelPhoneField);
                if (viewModelPhoneField != null) {
                    // read viewModel.phoneField.get()
                    viewModelPhoneFieldGet = viewModelPhoneField.get();
                }
            }
            // Mask 0x60900 also holds the phone focus bit 0x800. With an error present, 0x400000
            // is set and the phone focus block is skipped; without one, 0x200000 sends control to
            // that block after this section.
            if ((dirtyFlags & 0x60900L) != 0) {
                androidx.databinding.ObservableBoolean viewModelPhoneErrorFlag = null;
                if (viewModel != null) {
                    // read viewModel.phoneError
                    viewModelPhoneErrorFlag = viewModel.isPhoneError();
                }
                updateRegistration(8, viewModelPhoneErrorFlag);
                if (viewModelPhoneErrorFlag != null) {
                    // read viewModel.phoneError.get()
                    viewModelPhoneErrorFlagGet = viewModelPhoneErrorFlag.get();
                }
                // without a phone error the focus state decides the underline color
                if((dirtyFlags & 0x60900L) != 0) {
                    if(viewModelPhoneErrorFlagGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEmailField = null;
                if (viewModel != null) {
                    // read viewModel.emailField
                    viewModelEmailField = viewModel.getEmailField();
                }
                updateRegistration(9, viewModelEmailField);
                if (viewModelEmailField != null) {
                    // read viewModel.emailField.get()
                    viewModelEmailFieldGet = viewModelEmailField.get();
                }
            }
            // Mask 0x60402 holds the email focus bit 0x2. Example: the email gains focus with no
            // error, so 0x2 is set; this block reads false and adds 0x80000, the focus block picks
            // colorSeaBuckThorn, and the error step leaves that color as it is.
            if ((dirtyFlags & 0x60402L) != 0) {
                androidx.databinding.ObservableBoolean viewModelEmailError = null;
                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.isEmailError();
                }
                updateRegistration(10, viewModelEmailError);
                if (viewModelEmailError != null) {
                    // read viewModel.emailError.get()
                    viewModelEmailErrorGet = viewModelEmailError.get();
                }
                // without an email error the focus state decides the underline color
                if((dirtyFlags & 0x60402L) != 0) {
                    if(viewModelEmailErrorGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSubTitle = null;
                if (viewModel != null) {
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitleField();
                }
                updateRegistration(12, viewModelSubTitle);
                if (viewModelSubTitle != null) {
                    // read viewModel.subTitle.get()
                    viewModelSubTitleGet = viewModelSubTitle.get();
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelErrorEmail = null;
                if (viewModel != null) {
                    // read viewModel.errorEmail
                    viewModelErrorEmail = viewModel.getErrorEmailField();
                }
                updateRegistration(13, viewModelErrorEmail);
                if (viewModelErrorEmail != null) {
                    // read viewModel.errorEmail.get()
                    viewModelErrorEmailGet = viewModelErrorEmail.get();
                }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCodeArea = null;
                if (viewModel != null) {
                    // read viewModel.codeArea
                    viewModelCodeArea = viewModel.getCodeAreaField();
                }
                updateRegistration(14, viewModelCodeArea);
                if (viewModelCodeArea != null) {
                    // read viewModel.codeArea.get()
                    viewModelCodeAreaGet = viewModelCodeArea.get();
                }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelInfoEmail = null;
                if (viewModel != null) {
                    // read viewModel.infoEmail
                    viewModelInfoEmail = viewModel.getInfoEmailField();
                }
                updateRegistration(15, viewModelInfoEmail);
                if (viewModelInfoEmail != null) {
                    // read viewModel.infoEmail.get()
                    viewModelInfoEmailGet = viewModelInfoEmail.get();
                }
            }
            // Slot 16 observes the same emailError value as slot 10 but drives only visibility:
            // the negated value goes to the error text and the raw value to the info text.
            if ((dirtyFlags & 0x70000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelEmailErrorFlag = null;
                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailErrorFlag = viewModel.isEmailError();
                }
                updateRegistration(16, viewModelEmailErrorFlag);
                if (viewModelEmailErrorFlag != null) {
                    // read viewModel.emailError.get()
                    viewModelEmailErrorFlagGet = viewModelEmailErrorFlag.get();
                }
                // read !viewModel.emailError.get()
                viewModelEmailErrorFlagNotGet = !viewModelEmailErrorFlagGet;
            }
        }
        // Entered only when the email error block ran and found no error. This is the only place
        // slot 1 is registered, so the emailFocus listener is set up here and nowhere else.
        if ((dirtyFlags & 0x80000L) != 0) {
            androidx.databinding.ObservableBoolean viewModelEmailFocus = null;
            boolean viewModelEmailFocusGet = false;
            if (viewModel != null) {
                // read viewModel.emailFocus
                viewModelEmailFocus = viewModel.isEmailFocus();
            }
            updateRegistration(1, viewModelEmailFocus);
            if (viewModelEmailFocus != null) {
                // read viewModel.emailFocus.get()
                viewModelEmailFocusGet = viewModelEmailFocus.get();
            }
            if((dirtyFlags & 0x80000L) != 0) {
                if(viewModelEmailFocusGet) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // read viewModel.emailFocus.get() ? @color/colorSeaBuckThorn : @color/colorAthensGray
            emailUnderlineColor = ((viewModelEmailFocusGet) ? (getColorFromResource(emailUnderline, R.color.colorSeaBuckThorn)) : (getColorFromResource(emailUnderline, R.color.colorAthensGray)));
        }
        // Phone counterpart, entered only through 0x200000 when phoneError is false; slot 11 is
        // registered only here.
        if ((dirtyFlags & 0x200000L) != 0) {
            androidx.databinding.ObservableBoolean viewModelPhoneFocus = null;
            boolean viewModelPhoneFocusGet = false;
            if (viewModel != null) {
                // read viewModel.phoneFocus
                viewModelPhoneFocus = viewModel.isPhoneFocus();
            }
            updateRegistration(11, viewModelPhoneFocus);
            if (viewModelPhoneFocus != null) {
                // read viewModel.phoneFocus.get()
                viewModelPhoneFocusGet = viewModelPhoneFocus.get();
            }
            if((dirtyFlags & 0x200000L) != 0) {
                if(viewModelPhoneFocusGet) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            // read viewModel.phoneFocus.get() ? @color/colorSeaBuckThorn : @color/colorAthensGray
            phoneUnderlineColor = ((viewModelPhoneFocusGet) ? (getColorFromResource(phoneUnderline, R.color.colorSeaBuckThorn)) : (getColorFromResource(phoneUnderline, R.color.colorAthensGray)));
        }
        // The error color overrides the focus color. With emailError true, the focus block was
        // skipped and left 0, and tomato is set here; the same mask gates the background write
        // below.
        if ((dirtyFlags & 0x60402L) != 0) {
            if (viewModelEmailErrorGet) {
                emailUnderlineColor = getColorFromResource(emailUnderline, R.color.tomato);
            }
        } else {
            emailUnderlineColor = 0;
        }
        // Same override for the phone underline, using the same 0x60900 mask as its background
        // write.
        if ((dirtyFlags & 0x60900L) != 0) {
            if (viewModelPhoneErrorFlagGet) {
                phoneUnderlineColor = getColorFromResource(phoneUnderline, R.color.tomato);
            }
        } else {
            phoneUnderlineColor = 0;
        }
        // Each view write uses the same mask as the block that computed its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x60040L) != 0) {
            this.submitButton.setEnabled(viewModelFormCompletedGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submitButton, viewModelFormCompletedBackground);
            this.submitButton.setTextColor(viewModelFormCompletedTextColor);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeAreaText, viewModelCodeAreaGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailFieldGet);
        }
        // Only a full rebind (0x40000) installs the watchers; setViewModel does not, because the
        // listeners read mViewModel when they are called. The three nulls leave the before, on and
        // after callbacks unset, so only the inverse listener is notified on each text change.
        if ((dirtyFlags & 0x40000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInputField, null, null, null, phoneListener);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailErrorText, viewModelErrorEmailGet);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            // The two views get opposite values, so exactly one of the email error text and the
            // email info text is flagged at a time.
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.emailErrorText, viewModelEmailErrorFlagNotGet);
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.emailInfoText, viewModelEmailErrorFlagGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneErrorText, viewModelPhoneErrorTextGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.phoneErrorText, viewModelPhoneErrorNotGet);
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.phoneInfoText, viewModelPhoneErrorGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPromptText, viewModelDisplayNamePrompt);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInfoText, viewModelInfoEmailGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInfoText, viewModelPhoneInfoGet);
        }
        if ((dirtyFlags & 0x60402L) != 0) {
            // convertColorToDrawable wraps the int color in a ColorDrawable, so the underline
            // shows one solid color: tomato on error, otherwise colorSeaBuckThorn or
            // colorAthensGray depending on focus.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.emailUnderline, androidx.databinding.adapters.Converters.convertColorToDrawable(emailUnderlineColor));
        }
        if ((dirtyFlags & 0x60900L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.phoneUnderline, androidx.databinding.adapters.Converters.convertColorToDrawable(phoneUnderlineColor));
        }
        // Completes the two-way loop for phoneInputField: phoneListener writes phoneField, slot 7
        // marks 0x80, and the text comes back here.
        if ((dirtyFlags & 0x60080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInputField, viewModelPhoneFieldGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, viewModelSubTitleGet);
        }
    }
    // dirty flag: bits 0-16 are the observed fields, 0x20000 the view model, 0x40000 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
