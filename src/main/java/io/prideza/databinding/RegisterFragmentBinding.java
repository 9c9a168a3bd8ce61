/*
 * Connects a sign-up and phone-check form to a RegisterViewModel. It pushes the view model's
 * observable strings and booleans into text, visibility, backgrounds and padding. It copies typed
 * text from the three input fields back into the view model, and it turns taps into mode toggles
 * or a validated network request. All of this is coordinated through one bit set, mDirtyFlags,
 * guarded by synchronized(this): observable callbacks, setViewModel and invalidateAll set bits,
 * and executeBindings takes a snapshot of the bits, clears them and refreshes only the views whose
 * masks match. The constructor must find the views, build the click callbacks and then call
 * invalidateAll, so that the first pass attaches the listeners and binds every view.
 */
package io.prideza.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import io.prideza.R;
import io.prideza.core.utils.BindingAdapters;
import io.prideza.features.auth.otp.RegisterViewModel;
import io.prideza.features.auth.otp.RegisterViewModel.RegisterCompletable;
import io.prideza.features.auth.otp.RegisterViewModel.RegisterFinishAction;
import io.prideza.features.auth.otp.RegisterViewModel.RegisterStartConsumer;
import io.prideza.features.auth.otp.RegisterViewModel.OtpCompletable;
import io.prideza.features.auth.otp.RegisterViewModel.OtpFinishAction;
import io.prideza.features.auth.otp.RegisterViewModel.OtpStartConsumer;
import io.prideza.listeners.ItemClickListener;

/**
 * Passes the mapped views up to AuthBinding, which holds them in fields such as inputFieldOne and
 * submitButton. Implements ItemClickListener.ClickCallback so that the three ItemClickListener
 * instances built in the constructor report taps back through onItemClick with their own source
 * id.
 */
public final class RegisterFragmentBinding extends AuthBinding implements ItemClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings receives null for that argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots of the bindings array for views reached by id. The static
     * block fills it once, before any instance is built.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * These four text views are bound only in this class and are not passed to AuthBinding. The
     * constructor takes them from bindings slots 12, 15, 16 and 17 in the order declared, so the
     * digit in each name is not its slot.
     */
    private final TextView mboundView1;
    private final TextView mboundView11;
    private final TextView mboundView4;
    private final TextView mboundView6;
    /**
     * Built once in the constructor with source ids 2, 3 and 1, and attached to mboundView4,
     * mboundView6 and submitButton on the first full pass of executeBindings. The source id
     * decides which branch onItemClick takes.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    /**
     * Two-way binding for inputFieldOne. The text watcher attached in executeBindings calls
     * onChange after each edit, and the current text is copied into viewModel.email, the same
     * field executeBindings writes into inputFieldOne.
     */
    private InverseBindingListener nameInverseListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Writes the edited text back into viewModel.email
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputFieldOne);
            // localize variables for thread safety
            // viewModel
            io.prideza.features.auth.otp.RegisterViewModel viewModel = mViewModel;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel was read once into a local, so the null checks and the write use the same
            // instance even if setViewModel replaces it meanwhile. With no view model bound, the
            // edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // A view model whose email field is null also drops the edit silently, with no
                // error.
                viewModelEmailJavaLangObjectNull = (viewModel.email) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // Setting the field notifies its observers, which marks local field 3 dirty
                    // and schedules a pass that writes the same text back into inputFieldOne.
                    // TextViewBindingAdapter.setText leaves a view alone when its text is
                    // unchanged, so this round trip stops after one pass.
                    viewModel.email.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way pattern for inputFieldTwo, which executeBindings fills from viewModel.fullName.
     * Edits go back into fullName and mark local field 17 dirty.
     */
    private InverseBindingListener emailInverseListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Writes the edited text back into viewModel.fullName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputFieldTwo);
            // localize variables for thread safety
            // viewModel
            io.prideza.features.auth.otp.RegisterViewModel viewModel = mViewModel;
            // viewModel.fullName != null
            boolean viewModelFullNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // No view model means the typed name is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // A null fullName field drops the edit the same way.
                viewModelFullNameJavaLangObjectNull = (viewModel.fullName) != (null);
                if (viewModelFullNameJavaLangObjectNull) {




                    viewModel.fullName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way pattern for inputFieldThree and viewModel.phone, local field 5.
     */
    private InverseBindingListener phoneInverseListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Writes the edited text back into viewModel.phone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputFieldThree);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            io.prideza.features.auth.otp.RegisterViewModel viewModel = mViewModel;



            // As in the other listeners, a missing view model or phone field silently drops the
            // text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneJavaLangObjectNull = (viewModel.phone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // The phone text is stored exactly as typed, so the length checks in
                    // onItemClick measure whatever this writes.
                    viewModel.phone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-work bit set. Bits 0 to 20 stand for the view model's observable fields, by local
     * field id. Bit 21 (0x200000) marks a new view model, and bit 22 (0x400000) is set only by
     * invalidateAll. Higher bits are scratch flags that executeBindings sets only on its local
     * copy. The value starts as -1L until the constructor's invalidateAll replaces it, and every
     * read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 18 to 33 are filled through these ids. The constructor casts from the same slots,
        // so changing a number here means changing the matching cast as well.
        sViewsWithIds.put(R.id.topLayoutArea, 18);
        sViewsWithIds.put(R.id.nestedContent, 19);
        sViewsWithIds.put(R.id.swapzLogo, 20);
        sViewsWithIds.put(R.id.hintName, 21);
        sViewsWithIds.put(R.id.hintEmail, 22);
        sViewsWithIds.put(R.id.hintPhone, 23);
        sViewsWithIds.put(R.id.buttonRegisterArea, 24);
        sViewsWithIds.put(R.id.socialLogoArea, 25);
        sViewsWithIds.put(R.id.facebookButton, 26);
        sViewsWithIds.put(R.id.separatorImage, 27);
        sViewsWithIds.put(R.id.googleButton, 28);
        sViewsWithIds.put(R.id.changeStateArea, 29);
        sViewsWithIds.put(R.id.bottomInfoTitle, 30);
        sViewsWithIds.put(R.id.bottomInfoSubTitle, 31);
        sViewsWithIds.put(R.id.termsOfService, 32);
        sViewsWithIds.put(R.id.privacyPolicy, 33);
    }

    /**
     * mapBindings walks the inflated tree under root and fills a 34-entry array, slots 0 to 33,
     * with the views it finds. Slots 18 to 33 come from the id table above.
     */
    public RegisterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Java matches these arguments to AuthBinding's constructor by position. Each cast must
     * therefore name the right slot and appear in the right place; a wrong slot shows up as a
     * ClassCastException or as a view bound to the wrong field.
     */
    private RegisterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[31]
                , (android.widget.TextView) bindings[30]
                , (android.widget.FrameLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.TextView) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[27]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.Button) bindings[13]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[32]
                , (androidx.core.widget.NestedScrollView) bindings[18]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to locate the bound views, once each view is held
        // in a field.
        this.subtitleLabel.setTag(null);
        this.actionLabel.setTag(null);
        this.inputFieldOne.setTag(null);
        this.inputRowOne.setTag(null);
        this.hintLabelOne.setTag(null);
        this.inputFieldTwo.setTag(null);
        this.inputRowTwo.setTag(null);
        this.footerLabel.setTag(null);
        // The locally held views are taken from slots 12, 15, 16 and 17 and have their tags
        // cleared like the inherited ones.
        this.mboundView1 = (android.widget.TextView) bindings[12];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[15];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[16];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[17];
        this.mboundView6.setTag(null);
        this.pinRowOne.setTag(null);
        this.pinRowThree.setTag(null);
        this.inputFieldThree.setTag(null);
        this.statusLabelTwo.setTag(null);
        this.submitButton.setTag(null);
        this.footnoteLabel.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback6 = new ItemClickListener(this, 3);
        // The source ids given here are what onItemClick switches on: 1 for the submit button, and
        // 2 and 3 for mboundView4 and mboundView6.
        mCallback5 = new ItemClickListener(this, 2);
        mCallback7 = new ItemClickListener(this, 1);
        // Must run after the callbacks exist, because the pass it schedules attaches them. It also
        // replaces the starting -1L flags with 0x400000.
        invalidateAll();
    }

    /**
     * Reports true while any dirty bit is set. The read is locked to pair with the writers that
     * set bits from observable callbacks.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Schedules a full refresh of every bound view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so earlier bits are dropped. Nothing is lost, because
                // every mask tested in executeBindings includes 0x400000: a pass with only this
                // bit re-reads every field and also attaches the text watchers and click
                // listeners.
                mDirtyFlags = 0x400000L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    /**
     * Variable id 13 is the only one accepted, and it goes through setViewModel. Any other id
     * returns false, telling the caller this binding has no such variable. A value of the wrong
     * type fails at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound view model and asks for a pass that reads and registers every one of its
     * observable fields.
     */
    @Override
    public final void setViewModel(io.prideza.features.auth.otp.RegisterViewModel viewModel) {
        // The reference is stored before the flag is set. A pass triggered by the flag therefore
        // always reads the new view model.
        this.mViewModel = viewModel;
            synchronized(this) {
                // Bit 21 appears in every mask of the first section of executeBindings. A new view
                // model therefore refreshes all views except the one-time listener setup.
                mDirtyFlags |= 0x200000L;
            }
            // Uses the same id 13 that setVariable accepts, so observers of this binding learn
            // that its view model changed.
            notifyPropertyChanged(13);
            super.requestRebind();
    }

    /**
     * Local field ids match the first argument of each updateRegistration call in executeBindings;
     * for example, 5 is viewModel.phone and 16 is isRegisterMode. An id outside 0 to 20 is ignored
     * and returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag0(fieldId);
            case 1 :
                return onChangeViewModelFlag1(fieldId);
            case 2 :
                return onChangeViewModelFlag2(fieldId);
            case 3 :
                return onChangeViewModelFlag3(fieldId);
            case 4 :
                return onChangeViewModelFlag4(fieldId);
            case 5 :
                return onChangeViewModelFlag5(fieldId);
            case 6 :
                return onChangeViewModelFlag6(fieldId);
            case 7 :
                return onChangeViewModelFlag7(fieldId);
            case 8 :
                return onChangeViewModelFlag8(fieldId);
            case 9 :
                return onChangeViewModelFlag9(fieldId);
            case 10 :
                return onChangeViewModelFlag10(fieldId);
            case 11 :
                return onChangeViewModelFlag11(fieldId);
            case 12 :
                return onChangeViewModelFlag12(fieldId);
            case 13 :
                return onChangeViewModelFlag13(fieldId);
            case 14 :
                return onChangeViewModelFlag14(fieldId);
            case 15 :
                return onChangeViewModelFlag15(fieldId);
            case 16 :
                return onChangeViewModelFlag16(fieldId);
            case 17 :
                return onChangeViewModelFlag17(fieldId);
            case 18 :
                return onChangeViewModelFlag18(fieldId);
            case 19 :
                return onChangeViewModelFlag19(fieldId);
            case 20 :
                return onChangeViewModelFlag20(fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0, the whole-value change that ObservableField and
     * ObservableBoolean send when set, and sets bit 1 << localFieldId. Returning true tells the
     * base class to schedule a rebind. Local field 0 is viewModel.phoneEmpty.
     */
    private boolean onChangeViewModelFlag0(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is fullNameErrorShown, which drives the name error label and the inputRowTwo
     * background.
     */
    private boolean onChangeViewModelFlag1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is phoneErrorShown, which drives mboundView1's visibility and the pinRowOne
     * background.
     */
    private boolean onChangeViewModelFlag2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3 is viewModel.email, written into inputFieldOne.
     */
    private boolean onChangeViewModelFlag3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 is registered with viewModel.inputFieldThreeFocused. It is read only on passes
     * where the phone error is hidden.
     */
    private boolean onChangeViewModelFlag4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 is viewModel.phone, written into inputFieldThree.
     */
    private boolean onChangeViewModelFlag5(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6 is viewModel.emailHasError. It is read only when the email error is hidden.
     */
    private boolean onChangeViewModelFlag6(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7 is viewModel.subtitle, shown in footerLabel.
     */
    private boolean onChangeViewModelFlag7(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8 is viewModel.emailError, the text of actionLabel.
     */
    private boolean onChangeViewModelFlag8(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 9 is viewModel.codeArea, shown in subtitleLabel.
     */
    private boolean onChangeViewModelFlag9(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 10 is emailErrorShown, which drives actionLabel's visibility and the inputRowOne
     * background.
     */
    private boolean onChangeViewModelFlag10(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 11 is switchPrompt, shown in mboundView11.
     */
    private boolean onChangeViewModelFlag11(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 12 is viewModel.title, shown in footnoteLabel.
     */
    private boolean onChangeViewModelFlag12(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 13 is fullNameError, the text of hintLabelOne.
     */
    private boolean onChangeViewModelFlag13(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 14 is switchButtonText, shown on mboundView4.
     */
    private boolean onChangeViewModelFlag14(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 15 is phoneError, the text of mboundView1.
     */
    private boolean onChangeViewModelFlag15(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 16 is isRegisterMode, which decides whether both input rows are hidden.
     */
    private boolean onChangeViewModelFlag16(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 17 is viewModel.fullName, written into inputFieldTwo.
     */
    private boolean onChangeViewModelFlag17(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 18 is fullNameFocused. It is read only when the name error is hidden.
     */
    private boolean onChangeViewModelFlag18(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 19 is socialHintText, shown in statusLabelTwo.
     */
    private boolean onChangeViewModelFlag19(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 20 is primaryButtonText, the label of submitButton.
     */
    private boolean onChangeViewModelFlag20(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages. It reads the fields whose bits are set and re-registers them, then
     * resolves the row backgrounds, then writes only the views whose masks match. Views whose bits
     * are not set keep their current state.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under one lock. A change that arrives while this pass
            // runs sets a fresh bit in mDirtyFlags and is handled by the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        io.prideza.features.auth.otp.RegisterViewModel viewModel = mViewModel;
        // viewModel.fullNameErrorShown.get()
        boolean viewModelFullNameErrorShownGet = false;
        // viewModel.email.get()
        java.lang.String viewModelEmailGet = null;
        // viewModel.emailError.get()
        java.lang.String viewModelEmailErrorGet = null;
        // viewModel.codeArea.get()
        java.lang.String viewModelCodeAreaGet = null;
        // viewModel.emailErrorShown.get()
        boolean viewModelEmailErrorShownGet = false;
        // !viewModel.emailErrorShown.get()
        boolean viewModelEmailErrorHidden = false;
        // viewModel.phoneErrorShown.get()
        boolean viewModelPhoneErrorShownGet = false;
        // viewModel.primaryButtonText.get()
        java.lang.String viewModelPrimaryButtonTextGet = null;
        // viewModel.phoneEmpty.get() ? dimen_4_dp : dimen_0_dp
        float viewModelPhoneEmptyPaddingBottom = 0f;
        // !viewModel.phoneErrorShown.get()
        boolean viewModelPhoneErrorHidden = false;
        // viewModel.phone.get()
        java.lang.String viewModelPhoneGet = null;
        // !viewModel.isRegisterMode.get()
        boolean viewModelNotRegisterMode = false;
        // !viewModel.fullNameErrorShown.get()
        boolean viewModelFullNameErrorHidden = false;
        // viewModel.switchPrompt.get()
        java.lang.String viewModelSwitchPromptGet = null;
        // viewModel.title.get()
        java.lang.String viewModelTitleGet = null;
        // viewModel.fullNameError.get()
        java.lang.String viewModelFullNameErrorGet = null;
        // viewModel.switchButtonText.get()
        java.lang.String viewModelSwitchButtonTextGet = null;
        // viewModel.fullName.get()
        java.lang.String viewModelFullNameGet = null;
        // viewModel.socialHintText.get()
        java.lang.String viewModelSocialHintTextGet = null;
        // viewModel.phoneError.get()
        java.lang.String viewModelPhoneErrorGet = null;
        // viewModel.subtitle.get()
        java.lang.String viewModelSubtitleGet = null;

        // 0x7fffff covers bits 0 to 22. The locals above default to null or false, so with no view
        // model every bound text is cleared, every shown flag reads false and the hidden flags
        // read true.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // 0x600001 is phoneEmpty (bit 0) plus the view model and invalidate bits.
            // updateRegistration(0, ...) points local field 0 at the current phoneEmpty object, so
            // its later changes reach onChangeViewModelFlag0.
            if ((dirtyFlags & 0x600001L) != 0) {
                ObservableBoolean viewModelPhoneEmpty = null;
                boolean viewModelPhoneEmptyGet = false;

                    if (viewModel != null) {
                        // read viewModel.phoneEmpty
                        viewModelPhoneEmpty = viewModel.phoneEmpty;
                    }
                    // Re-registering on each matching pass keeps the observer attached to the
                    // object held by the current view model, including after setViewModel.
                    updateRegistration(0, viewModelPhoneEmpty);


                    if (viewModelPhoneEmpty != null) {
                        // read viewModel.phoneEmpty.get()
                        viewModelPhoneEmptyGet = viewModelPhoneEmpty.get();
                    }
                // Records which branch the padding choice took in scratch bits 35 and 36 of the
                // local flags. The padding itself is read through getDimension as a float in
                // pixels and passed to setPaddingBottom.
                if((dirtyFlags & 0x600001L) != 0) {
                    if(viewModelPhoneEmptyGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read viewModel.phoneEmpty.get() ? @dimen/dimen_4_dp : @dimen/dimen_0_dp
                    viewModelPhoneEmptyPaddingBottom = this.inputFieldThree.getResources().getDimension(viewModelPhoneEmptyGet ? R.dimen.dimen_4_dp : R.dimen.dimen_0_dp);
            }
            // 0x640002 joins fullNameErrorShown (bit 1) with fullNameFocused (bit 18), because the
            // inputRowTwo background depends on both. A focus change alone therefore re-reads the
            // error flag as well.
            if ((dirtyFlags & 0x640002L) != 0) {
                ObservableBoolean viewModelFullNameErrorShown = null;

                    if (viewModel != null) {
                        // read viewModel.fullNameErrorShown
                        viewModelFullNameErrorShown = viewModel.fullNameErrorShown;
                    }
                    updateRegistration(1, viewModelFullNameErrorShown);


                    if (viewModelFullNameErrorShown != null) {
                        // read viewModel.fullNameErrorShown.get()
                        viewModelFullNameErrorShownGet = viewModelFullNameErrorShown.get();
                    }
                // If the error is hidden, scratch bit 0x2000000 is set, and that is the only way
                // the fullNameFocused block further down runs. If the error is shown, that block
                // is skipped and the error drawable is used.
                if((dirtyFlags & 0x640002L) != 0) {
                    if(viewModelFullNameErrorShownGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // The hidden flag uses the narrower 0x600002 mask, so a focus-only change neither
                // recomputes it nor rewrites hintLabelOne's visibility.
                if ((dirtyFlags & 0x600002L) != 0) {

                    // read !viewModel.fullNameErrorShown.get()
                    viewModelFullNameErrorHidden = !viewModelFullNameErrorShownGet;
                }
            }
            // 0x600014 joins phoneErrorShown (bit 2) with local field 4 for the pinRowOne
            // background. Example: only bit 4 is set and the error is hidden. This block reads
            // false and sets 0x200000000, the focus block picks the selected or plain drawable,
            // and pinRowOne receives it. Mask 0x600004 is not hit, so mboundView1 is left as it
            // was.
            if ((dirtyFlags & 0x600014L) != 0) {
                ObservableBoolean viewModelPhoneErrorShown = null;

                    if (viewModel != null) {
                        // read viewModel.phoneErrorShown
                        viewModelPhoneErrorShown = viewModel.phoneErrorShown;
                    }
                    updateRegistration(2, viewModelPhoneErrorShown);


                    if (viewModelPhoneErrorShown != null) {
                        // read viewModel.phoneErrorShown.get()
                        viewModelPhoneErrorShownGet = viewModelPhoneErrorShown.get();
                    }
                if((dirtyFlags & 0x600014L) != 0) {
                    if(viewModelPhoneErrorShownGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x600004L) != 0) {

                    // read !viewModel.phoneErrorShown.get()
                    viewModelPhoneErrorHidden = !viewModelPhoneErrorShownGet;
                }
            }
            // Bit 3: email is registered as local field 3, and its value goes to inputFieldOne
            // further down.
            if ((dirtyFlags & 0x600008L) != 0) {
                ObservableField<String> viewModelEmail = null;

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    updateRegistration(3, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            // Bit 5: phone is registered as local field 5, and its value goes to inputFieldThree.
            if ((dirtyFlags & 0x600020L) != 0) {
                ObservableField<String> viewModelPhone = null;

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(5, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // Bit 7: subtitle is registered as local field 7, and its value goes to footerLabel.
            if ((dirtyFlags & 0x600080L) != 0) {
                ObservableField<String> viewModelSubtitle = null;

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
                    updateRegistration(7, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            // Bit 8: emailError is registered as local field 8, and its value becomes
            // actionLabel's text.
            if ((dirtyFlags & 0x600100L) != 0) {
                ObservableField<String> viewModelEmailError = null;

                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.emailError;
                    }
                    updateRegistration(8, viewModelEmailError);


                    if (viewModelEmailError != null) {
                        // read viewModel.emailError.get()
                        viewModelEmailErrorGet = viewModelEmailError.get();
                    }
            }
            // Bit 9: codeArea is registered as local field 9, and its value goes to subtitleLabel.
            // It is also sent with both network calls in onItemClick.
            if ((dirtyFlags & 0x600200L) != 0) {
                ObservableField<String> viewModelCodeArea = null;

                    if (viewModel != null) {
                        // read viewModel.codeArea
                        viewModelCodeArea = viewModel.codeArea;
                    }
                    updateRegistration(9, viewModelCodeArea);


                    if (viewModelCodeArea != null) {
                        // read viewModel.codeArea.get()
                        viewModelCodeAreaGet = viewModelCodeArea.get();
                    }
            }
            // 0x600440 joins emailErrorShown (bit 10) with emailHasError (bit 6) for the
            // inputRowOne background. Scratch bit 0x80000000 is set only when the error is hidden,
            // and it enables the emailHasError block below.
            if ((dirtyFlags & 0x600440L) != 0) {
                ObservableBoolean viewModelEmailErrorShown = null;

                    if (viewModel != null) {
                        // read viewModel.emailErrorShown
                        viewModelEmailErrorShown = viewModel.emailErrorShown;
                    }
                    updateRegistration(10, viewModelEmailErrorShown);


                    if (viewModelEmailErrorShown != null) {
                        // read viewModel.emailErrorShown.get()
                        viewModelEmailErrorShownGet = viewModelEmailErrorShown.get();
                    }
                if((dirtyFlags & 0x600440L) != 0) {
                    if(viewModelEmailErrorShownGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // The narrower 0x600400 mask keeps an emailHasError-only change from touching
                // actionLabel's visibility.
                if ((dirtyFlags & 0x600400L) != 0) {

                    // read !viewModel.emailErrorShown.get()
                    viewModelEmailErrorHidden = !viewModelEmailErrorShownGet;
                }
            }
            // Bit 11: switchPrompt goes to mboundView11.
            if ((dirtyFlags & 0x600800L) != 0) {
                ObservableField<String> viewModelSwitchPrompt = null;

                    if (viewModel != null) {
                        // read viewModel.switchPrompt
                        viewModelSwitchPrompt = viewModel.switchPrompt;
                    }
                    updateRegistration(11, viewModelSwitchPrompt);


                    if (viewModelSwitchPrompt != null) {
                        // read viewModel.switchPrompt.get()
                        viewModelSwitchPromptGet = viewModelSwitchPrompt.get();
                    }
            }
            // Bit 12: title goes to footnoteLabel.
            if ((dirtyFlags & 0x601000L) != 0) {
                ObservableField<String> viewModelTitle = null;

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(12, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Bit 13: fullNameError goes to hintLabelOne.
            if ((dirtyFlags & 0x602000L) != 0) {
                ObservableField<String> viewModelFullNameError = null;

                    if (viewModel != null) {
                        // read viewModel.fullNameError
                        viewModelFullNameError = viewModel.fullNameError;
                    }
                    updateRegistration(13, viewModelFullNameError);


                    if (viewModelFullNameError != null) {
                        // read viewModel.fullNameError.get()
                        viewModelFullNameErrorGet = viewModelFullNameError.get();
                    }
            }
            // Bit 14: switchButtonText goes to mboundView4, the view that also carries the
            // mode-toggle callback.
            if ((dirtyFlags & 0x604000L) != 0) {
                ObservableField<String> viewModelSwitchButtonText = null;

                    if (viewModel != null) {
                        // read viewModel.switchButtonText
                        viewModelSwitchButtonText = viewModel.switchButtonText;
                    }
                    updateRegistration(14, viewModelSwitchButtonText);


                    if (viewModelSwitchButtonText != null) {
                        // read viewModel.switchButtonText.get()
                        viewModelSwitchButtonTextGet = viewModelSwitchButtonText.get();
                    }
            }
            // Bit 15: phoneError goes to mboundView1.
            if ((dirtyFlags & 0x608000L) != 0) {
                ObservableField<String> viewModelPhoneError = null;

                    if (viewModel != null) {
                        // read viewModel.phoneError
                        viewModelPhoneError = viewModel.phoneError;
                    }
                    updateRegistration(15, viewModelPhoneError);


                    if (viewModelPhoneError != null) {
                        // read viewModel.phoneError.get()
                        viewModelPhoneErrorGet = viewModelPhoneError.get();
                    }
            }
            // Bit 16: only the negation of isRegisterMode is kept. It is used further down to hide
            // both input rows together.
            if ((dirtyFlags & 0x610000L) != 0) {
                ObservableBoolean viewModelIsRegisterMode = null;
                boolean viewModelIsRegisterModeGet = false;

                    if (viewModel != null) {
                        // read viewModel.isRegisterMode
                        viewModelIsRegisterMode = viewModel.isRegisterMode;
                    }
                    updateRegistration(16, viewModelIsRegisterMode);


                    if (viewModelIsRegisterMode != null) {
                        // read viewModel.isRegisterMode.get()
                        viewModelIsRegisterModeGet = viewModelIsRegisterMode.get();
                    }


                    // read !viewModel.isRegisterMode.get()
                    viewModelNotRegisterMode = !viewModelIsRegisterModeGet;
            }
            // Bit 17: fullName goes to inputFieldTwo.
            if ((dirtyFlags & 0x620000L) != 0) {
                ObservableField<String> viewModelFullName = null;

                    if (viewModel != null) {
                        // read viewModel.fullName
                        viewModelFullName = viewModel.fullName;
                    }
                    updateRegistration(17, viewModelFullName);


                    if (viewModelFullName != null) {
                        // read viewModel.fullName.get()
                        viewModelFullNameGet = viewModelFullName.get();
                    }
            }
            // Bit 19: socialHintText goes to statusLabelTwo.
            if ((dirtyFlags & 0x680000L) != 0) {
                ObservableField<String> viewModelSocialHintText = null;

                    if (viewModel != null) {
                        // read viewModel.socialHintText
                        viewModelSocialHintText = viewModel.socialHintText;
                    }
                    updateRegistration(19, viewModelSocialHintText);


                    if (viewModelSocialHintText != null) {
                        // read viewModel.socialHintText.get()
                        viewModelSocialHintTextGet = viewModelSocialHintText.get();
                    }
            }
            // Bit 20: primaryButtonText becomes submitButton's label.
            if ((dirtyFlags & 0x700000L) != 0) {
                ObservableField<String> viewModelPrimaryButtonText = null;

                    if (viewModel != null) {
                        // read viewModel.primaryButtonText
                        viewModelPrimaryButtonText = viewModel.primaryButtonText;
                    }
                    updateRegistration(20, viewModelPrimaryButtonText);


                    if (viewModelPrimaryButtonText != null) {
                        // read viewModel.primaryButtonText.get()
                        viewModelPrimaryButtonTextGet = viewModelPrimaryButtonText.get();
                    }
            }
        }
        // Runs only when the phone-error block above saw the error hidden and set 0x200000000. The
        // local viewModelLoading holds viewModel.inputFieldThreeFocused and is registered as local
        // field 4, so that registration is refreshed only on such passes.
        Drawable pinRowOneFocusBackground = null;
        if ((dirtyFlags & 0x200000000L) != 0) {
            ObservableBoolean viewModelLoading = null;
            boolean viewModelLoadingGet = false;

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.inputFieldThreeFocused;
                    }
                    updateRegistration(4, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x200000000L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read viewModel.loading.get() ? @drawable/bg_white_radius_6dp_selected : @drawable/bg_white_radius_6dp
                    pinRowOneFocusBackground = getDrawableFromResource(pinRowOne, viewModelLoadingGet ? R.drawable.bg_white_radius_6dp_selected : R.drawable.bg_white_radius_6dp);
        }
        // Runs only when the email error is hidden. emailHasError, local field 6, picks between
        // the selected and plain drawables for inputRowOne.
        Drawable inputRowOneFocusBackground = null;
        if ((dirtyFlags & 0x80000000L) != 0) {
            ObservableBoolean viewModelEmailHasError = null;
            boolean viewModelEmailHasErrorGet = false;

                    if (viewModel != null) {
                        // read viewModel.emailHasError
                        viewModelEmailHasError = viewModel.emailHasError;
                    }
                    updateRegistration(6, viewModelEmailHasError);


                    if (viewModelEmailHasError != null) {
                        // read viewModel.emailHasError.get()
                        viewModelEmailHasErrorGet = viewModelEmailHasError.get();
                    }
                if((dirtyFlags & 0x80000000L) != 0) {
                    if(viewModelEmailHasErrorGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.emailHasError.get() ? @drawable/bg_white_radius_6dp_selected : @drawable/bg_white_radius_6dp
                    inputRowOneFocusBackground = getDrawableFromResource(inputRowOne, viewModelEmailHasErrorGet ? R.drawable.bg_white_radius_6dp_selected : R.drawable.bg_white_radius_6dp);
        }
        // Runs only when the name error is hidden. fullNameFocused, local field 18, picks the
        // inputRowTwo drawable.
        Drawable inputRowTwoFocusBackground = null;
        if ((dirtyFlags & 0x2000000L) != 0) {
            ObservableBoolean viewModelFullNameFocused = null;
            boolean viewModelFullNameFocusedGet = false;

                    if (viewModel != null) {
                        // read viewModel.fullNameFocused
                        viewModelFullNameFocused = viewModel.fullNameFocused;
                    }
                    updateRegistration(18, viewModelFullNameFocused);


                    if (viewModelFullNameFocused != null) {
                        // read viewModel.fullNameFocused.get()
                        viewModelFullNameFocusedGet = viewModelFullNameFocused.get();
                    }
                if((dirtyFlags & 0x2000000L) != 0) {
                    if(viewModelFullNameFocusedGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.fullNameFocused.get() ? @drawable/bg_white_radius_6dp_selected : @drawable/bg_white_radius_6dp
                    inputRowTwoFocusBackground = getDrawableFromResource(inputRowTwo, viewModelFullNameFocusedGet ? R.drawable.bg_white_radius_6dp_selected : R.drawable.bg_white_radius_6dp);
        }
        // an error background wins over the focus background
        Drawable inputRowTwoBackground = null;
        // Example: if fullNameErrorShown is true, the error drawable is used whatever the focus.
        // If it is false, the drawable chosen above is used; it is set, because the same pass set
        // scratch bit 0x2000000 and ran that block.
        if ((dirtyFlags & 0x640002L) != 0) {
            inputRowTwoBackground = viewModelFullNameErrorShownGet ? getDrawableFromResource(inputRowTwo, R.drawable.bg_white_radius_6dp_error) : inputRowTwoFocusBackground;
        }
        Drawable inputRowOneBackground = null;
        if ((dirtyFlags & 0x600440L) != 0) {
            // Same rule for inputRowOne: the error drawable, otherwise the emailHasError choice
            // from this pass.
            inputRowOneBackground = viewModelEmailErrorShownGet ? getDrawableFromResource(inputRowOne, R.drawable.bg_white_radius_6dp_error) : inputRowOneFocusBackground;
        }
        Drawable pinRowOneBackground = null;
        if ((dirtyFlags & 0x600014L) != 0) {
            // Same rule for pinRowOne: the error drawable, otherwise the choice made from local
            // field 4.
            pinRowOneBackground = viewModelPhoneErrorShownGet ? getDrawableFromResource(pinRowOne, R.drawable.bg_white_radius_6dp_error) : pinRowOneFocusBackground;
        }
        // batch finished
        if ((dirtyFlags & 0x600200L) != 0) {
            // From here on, each view is written only when its mask matches, so views untouched by
            // this change keep their state.
            TextViewBindingAdapter.setText(this.subtitleLabel, viewModelCodeAreaGet);
        }
        if ((dirtyFlags & 0x600100L) != 0) {
            TextViewBindingAdapter.setText(this.actionLabel, viewModelEmailErrorGet);
        }
        if ((dirtyFlags & 0x600400L) != 0) {
            // actionLabel's invisibility takes the negated emailErrorShown, so the email error
            // text is invisible unless the flag is true.
            BindingAdapters.bindIsInvisible(this.actionLabel, viewModelEmailErrorHidden);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            TextViewBindingAdapter.setText(this.inputFieldOne, viewModelEmailGet);
        }
        // Only passes that carry bit 22, that is those after invalidateAll, attach the text
        // watchers and click listeners. setViewModel alone never reattaches them.
        if ((dirtyFlags & 0x400000L) != 0) {
            // Each watcher pairs a field with the inverse listener that writes into the view model
            // field read for that same view: inputFieldOne with email, inputFieldTwo with
            // fullName, and inputFieldThree with phone.
            TextViewBindingAdapter.setTextWatcher(this.inputFieldOne, null, null, null, nameInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.inputFieldTwo, null, null, null, emailInverseListener);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.inputFieldThree, null, null, null, phoneInverseListener);
            this.submitButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x600440L) != 0) {
            ViewBindingAdapter.setBackground(this.inputRowOne, inputRowOneBackground);
        }
        if ((dirtyFlags & 0x610000L) != 0) {
            // Both rows take the same flag, so they hide and reappear together when isRegisterMode
            // flips.
            BindingAdapters.bindIsGone(this.inputRowOne, viewModelNotRegisterMode);
            BindingAdapters.bindIsGone(this.inputRowTwo, viewModelNotRegisterMode);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
            TextViewBindingAdapter.setText(this.hintLabelOne, viewModelFullNameErrorGet);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            BindingAdapters.bindIsInvisible(this.hintLabelOne, viewModelFullNameErrorHidden);
        }
        if ((dirtyFlags & 0x620000L) != 0) {
            TextViewBindingAdapter.setText(this.inputFieldTwo, viewModelFullNameGet);
        }
        if ((dirtyFlags & 0x640002L) != 0) {
            ViewBindingAdapter.setBackground(this.inputRowTwo, inputRowTwoBackground);
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            TextViewBindingAdapter.setText(this.footerLabel, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x608000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneErrorGet);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            // mboundView1 shows phoneError and is invisible while phoneErrorShown is false.
            BindingAdapters.bindIsInvisible(this.mboundView1, viewModelPhoneErrorHidden);
        }
        if ((dirtyFlags & 0x600800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelSwitchPromptGet);
        }
        if ((dirtyFlags & 0x604000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSwitchButtonTextGet);
        }
        if ((dirtyFlags & 0x600014L) != 0) {
            ViewBindingAdapter.setBackground(this.pinRowOne, pinRowOneBackground);
        }
        if ((dirtyFlags & 0x600020L) != 0) {
            TextViewBindingAdapter.setText(this.inputFieldThree, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            // The bottom padding follows phoneEmpty: dimen_4_dp while it is true and dimen_0_dp
            // otherwise.
            ViewBindingAdapter.setPaddingBottom(this.inputFieldThree, viewModelPhoneEmptyPaddingBottom);
        }
        if ((dirtyFlags & 0x680000L) != 0) {
            TextViewBindingAdapter.setText(this.statusLabelTwo, viewModelSocialHintTextGet);
        }
        if ((dirtyFlags & 0x700000L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, viewModelPrimaryButtonTextGet);
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            TextViewBindingAdapter.setText(this.footnoteLabel, viewModelTitleGet);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId) {
        // The source ids are those given to ItemClickListener in the constructor. Every branch
        // first copies mViewModel into a local and does nothing when it is null.
        switch(sourceId) {
            // Ids 3 and 2, mboundView6 and mboundView4, both call toggleMode.
            case 3: {
                // localize variables for thread safety
                io.prideza.features.auth.otp.RegisterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleMode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                io.prideza.features.auth.otp.RegisterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleMode();
                }
                break;
            }
            // Id 1 is submitButton. The branch taken depends on isRegisterMode, which is read live
            // from the view model here, not from the last bound snapshot.
            case 1: {
                // localize variables for thread safety
                io.prideza.features.auth.otp.RegisterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    if (viewModel.isRegisterMode.get()) {
                        // Logs an analytics event with no properties on every register-mode tap,
                        // before any validation.
                        com.amplitude.api.Amplitude.getInstance().logEvent("User Tap Register Button", null);
                        // The three checks run one after another without returning, so a single
                        // tap can flag every empty field at once. Example: empty email, phone
                        // "1234567" and any non-empty name show the fill-in message for email and
                        // the digit-count message for phone, and nothing is sent.
                        if (viewModel.getEmail().length() == 0) {
                            viewModel.emailError.set("Please fill this field to continue");
                            viewModel.emailErrorShown.set(true);
                        }
                        if (viewModel.getPhone().length() == 0) {
                            viewModel.phoneError.set("Please fill this field to continue");
                            viewModel.phoneErrorShown.set(true);
                        } else if (viewModel.getPhone().length() < 8) {
                            viewModel.phoneError.set("Mobile Number should be between 8-15 digits");
                            viewModel.phoneErrorShown.set(true);
                        }
                        if (viewModel.getFullName().length() == 0) {
                            viewModel.fullNameError.set("Please fill this field to continue");
                            viewModel.fullNameErrorShown.set(true);
                        }
                        // register only when no field shows an error
                        if (!(viewModel.fullNameErrorShown.get() || viewModel.emailErrorShown.get() || viewModel.phoneErrorShown.get())) {
                            // The gate above reads the shown flags, not only this tap's results,
                            // and nothing in this method sets them back to false, so a flag still
                            // true from an earlier tap also blocks the call. The request runs on
                            // the io scheduler and is observed on the Android main thread.
                            // OtpStartConsumer runs at subscription, OtpFinishAction runs after
                            // completion, error or disposal, and OtpCompletable receives the view
                            // model's composite disposable.
                            viewModel.apiClient.registerMember(viewModel.getFullName(), viewModel.getEmail(), viewModel.getPhone(), viewModel.getCodeArea())
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .doOnSubscribe(new OtpStartConsumer(viewModel))
                                    .doFinally(new OtpFinishAction(viewModel))
                                    .subscribe(new OtpCompletable(viewModel, viewModel.getCompositeDisposable()));
                        }
                        // Ends register mode here, so the phone-only path below runs only when
                        // isRegisterMode is false.
                        return;
                    }
                    // Outside register mode only the phone is checked, and each failure returns at
                    // once. Example: an empty phone sets the fill-in message, and "123" sets the
                    // digit-count message.
                    if (viewModel.getPhone().length() == 0) {
                        viewModel.phoneErrorShown.set(true);
                        viewModel.phoneError.set("Please fill this field to continue");
                        return;
                    }
                    if (viewModel.getPhone().length() < 8) {
                        viewModel.phoneError.set("Mobile Number should be between 8-15 digits");
                        viewModel.phoneErrorShown.set(true);
                        return;
                    }
                    // A phone of 8 or more characters is sent with the area code to
                    // authRepository.checkMobile, on the same schedulers as registration but with
                    // the Register start, finish and completion callbacks.
                    viewModel.authRepository.checkMobile(viewModel.getPhone(), viewModel.getCodeArea())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnSubscribe(new RegisterStartConsumer(viewModel))
                            .doFinally(new RegisterFinishAction(viewModel))
                            .subscribe(new RegisterCompletable(viewModel, viewModel.getCompositeDisposable()));
                }
                // The register-mode path returned earlier, so only the phone-check path reaches
                // this break.
                break;
            }
        }
    }
}
