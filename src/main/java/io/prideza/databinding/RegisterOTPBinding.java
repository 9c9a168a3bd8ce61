/*
 * Keeps a RegisterOTPViewModel and the OTP screen's views in step in both directions. Sixteen
 * observables report changes through onFieldChange, which sets one bit each in mDirtyFlags. A
 * rebind then runs executeBindings, which takes and clears the bits, re-reads and re-registers
 * only the observables whose bits are set, and pushes text, text color, error visibility and field
 * backgrounds to the views. Edits in the six digit fields and the resend text go back through
 * InverseBindingListeners into the matching ObservableField. Thirteen ItemClickListeners carry ids
 * that onItemClick maps to confirm, resend, delete or a digit; mViewModel and the lock-guarded
 * mDirtyFlags are the shared state.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.prideza.core.utils.BindingAdapters;

/**
 * Binds RegisterOTPViewModel to the OTP entry layout: six text fields, a keypad, confirm, delete
 * and resend controls, and error text. It also receives the clicks of every ItemClickListener
 * created here through onItemClick.
 */
public final class RegisterOTPBinding extends io.prideza.databinding.ActivityInputOtpBinding implements io.prideza.listeners.ItemClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings receives null here and collects views from this single
     * layout tree only.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Views listed here are found by
     * id; the other twenty-one slots, 0 to 20, hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 21 to 29 follow the twenty-one tagged slots 0 to 20, which gives the 30 slots
        // requested from mapBindings in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.prideza.R.id.linearLayout_labelPin, 21);
        sViewsWithIds.put(io.prideza.R.id.backButton, 22);
        sViewsWithIds.put(io.prideza.R.id.titleInputOtp, 23);
        sViewsWithIds.put(io.prideza.R.id.infoLayout, 24);
        sViewsWithIds.put(io.prideza.R.id.infoText, 25);
        sViewsWithIds.put(io.prideza.R.id.numberText, 26);
        sViewsWithIds.put(io.prideza.R.id.phoneNumber, 27);
        // deletePin is located by id only; this class attaches nothing to it, and delete taps come
        // from deleteButton through mCallback12.
        sViewsWithIds.put(io.prideza.R.id.deletePin, 28);
        sViewsWithIds.put(io.prideza.R.id.emptyLayout, 29);
    }
    /**
     * Attached to resendText; id 2 makes onItemClick call requestOTP. Each callback field carries
     * in its name the id it is built with, so a field's name gives its id and its onItemClick
     * case.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Attached to key8Button; id 10 enters digit 8. Digit keys 1 to 9 use the digit plus two as
     * their id, here 8 + 2 = 10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Attached to key7Button; id 9 enters digit 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Attached to key3Button; id 5 enters digit 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Attached to key0Button; zero does not follow the digit-plus-two pattern and uses id 13, the
     * id after delete's 12.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Attached to key9Button; id 11 enters digit 9, the highest digit id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Attached to key4Button; id 6 enters digit 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Attached to deleteButton; id 12 makes onItemClick call handleDelete instead of entering a
     * digit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Attached to key5Button; id 7 enters digit 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Attached to key1Button; id 3 enters digit 1, the first of the digit ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Attached to confirmButton; id 1 makes onItemClick call onConfirmClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Attached to key6Button; id 8 enters digit 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Attached to key2Button; id 4 enters digit 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener resendTextListener = new androidx.databinding.InverseBindingListener() {
        // Runs when resendText's text changes: reads the shown text and stores it in
        // viewModel.resendField, the reverse of the forward binding that fills resendText from
        // that same field.
        @Override
        public final void onChange() {
            // Inverse of viewModel.resendField.get()
            //         is viewModel.resendField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(resendText);
            // localize variables for thread safety
            // viewModel
            io.prideza.features.register.viewmodel.RegisterOTPViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.resendField
            androidx.databinding.ObservableField<java.lang.String> viewModelResendField = null;
            // viewModel.resendField != null
            boolean viewModelResendFieldJavaLangObjectNull = false;



            // With no view model set the edit is dropped; nothing is kept for a view model set
            // later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field read from the view model is checked too; a null field also drops the
                // edit.
                viewModelResendField = viewModel.getResendField();

                viewModelResendFieldJavaLangObjectNull = (viewModelResendField) != (null);
                if (viewModelResendFieldJavaLangObjectNull) {




                    // Setting the field notifies slot 2, which sets bit 0x4; the rebind then
                    // writes the same text back through TextViewBindingAdapter.setText, which
                    // leaves the view alone when the contents match, so the round trip stops
                    // there.
                    viewModelResendField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies textField1's shown text into viewModel.textField1; that change sets bit 0x1 and the
     * rebind that follows finds the text already matching.
     */
    private androidx.databinding.InverseBindingListener textField1Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.textField1.get()
            //         is viewModel.textField1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textField1);
            // localize variables for thread safety
            // viewModel
            io.prideza.features.register.viewmodel.RegisterOTPViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.textField1
            androidx.databinding.ObservableField<java.lang.String> viewModelTextField1 = null;
            // viewModel.textField1 != null
            boolean viewModelTextField1JavaLangObjectNull = false;



            // The null check and the getter below both use the local copy, so a setViewModel call
            // on another thread cannot swap the object between them.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field is looked up at edit time, so a view model installed by setViewModel
                // receives later edits without rewiring the watcher.
                viewModelTextField1 = viewModel.getTextField1();

                viewModelTextField1JavaLangObjectNull = (viewModelTextField1) != (null);
                if (viewModelTextField1JavaLangObjectNull) {




                    viewModelTextField1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies textField2's text into viewModel.textField2; this observable sits in slot 9 and bit
     * 0x200, not slot 1, because slot numbers do not follow field numbers.
     */
    private androidx.databinding.InverseBindingListener textField2Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.textField2.get()
            //         is viewModel.textField2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textField2);
            // localize variables for thread safety
            // viewModel
            io.prideza.features.register.viewmodel.RegisterOTPViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.textField2
            androidx.databinding.ObservableField<java.lang.String> viewModelTextField2 = null;
            // viewModel.textField2 != null
            boolean viewModelTextField2JavaLangObjectNull = false;



            // No view model means the digit typed into textField2 stays only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTextField2 = viewModel.getTextField2();

                viewModelTextField2JavaLangObjectNull = (viewModelTextField2) != (null);
                if (viewModelTextField2JavaLangObjectNull) {




                    // Notifies slot 9, setting bit 0x200 for the next pass.
                    viewModelTextField2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies textField3's text into viewModel.textField3, registered in slot 1 with bit 0x2.
     */
    private androidx.databinding.InverseBindingListener textField3Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.textField3.get()
            //         is viewModel.textField3.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textField3);
            // localize variables for thread safety
            // viewModel
            io.prideza.features.register.viewmodel.RegisterOTPViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.textField3
            androidx.databinding.ObservableField<java.lang.String> viewModelTextField3 = null;
            // viewModel.textField3 != null
            boolean viewModelTextField3JavaLangObjectNull = false;



            // No view model means the edit is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTextField3 = viewModel.getTextField3();

                viewModelTextField3JavaLangObjectNull = (viewModelTextField3) != (null);
                if (viewModelTextField3JavaLangObjectNull) {




                    // Notifies slot 1, setting bit 0x2 so textField3 is re-synced on the next
                    // pass.
                    viewModelTextField3.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies textField4's text into viewModel.textField4, slot 10 and bit 0x400; the locals are
     * declared in a different order than the other listeners, which does not change the logic.
     */
    private androidx.databinding.InverseBindingListener textField4Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.textField4.get()
            //         is viewModel.textField4.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textField4);
            // localize variables for thread safety
            // viewModel.textField4
            androidx.databinding.ObservableField<java.lang.String> viewModelTextField4 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.textField4 != null
            boolean viewModelTextField4JavaLangObjectNull = false;
            // viewModel
            io.prideza.features.register.viewmodel.RegisterOTPViewModel viewModel = mViewModel;



            // No view model means the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTextField4 = viewModel.getTextField4();

                viewModelTextField4JavaLangObjectNull = (viewModelTextField4) != (null);
                if (viewModelTextField4JavaLangObjectNull) {




                    // Notifies slot 10, setting bit 0x400.
                    viewModelTextField4.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies textField5's text into viewModel.textField5, slot 3 and bit 0x8.
     */
    private androidx.databinding.InverseBindingListener textField5Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.textField5.get()
            //         is viewModel.textField5.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textField5);
            // localize variables for thread safety
            // viewModel
            io.prideza.features.register.viewmodel.RegisterOTPViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.textField5
            androidx.databinding.ObservableField<java.lang.String> viewModelTextField5 = null;
            // viewModel.textField5 != null
            boolean viewModelTextField5JavaLangObjectNull = false;



            // No view model means the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTextField5 = viewModel.getTextField5();

                viewModelTextField5JavaLangObjectNull = (viewModelTextField5) != (null);
                if (viewModelTextField5JavaLangObjectNull) {




                    // Notifies slot 3, setting bit 0x8.
                    viewModelTextField5.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies textField6's text into viewModel.textField6, slot 11 and bit 0x800; this is the last
     * of the six digit fields.
     */
    private androidx.databinding.InverseBindingListener textField6Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.textField6.get()
            //         is viewModel.textField6.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textField6);
            // localize variables for thread safety
            // viewModel.textField6
            androidx.databinding.ObservableField<java.lang.String> viewModelTextField6 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.textField6 != null
            boolean viewModelTextField6JavaLangObjectNull = false;
            // viewModel
            io.prideza.features.register.viewmodel.RegisterOTPViewModel viewModel = mViewModel;



            // No view model means the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTextField6 = viewModel.getTextField6();

                viewModelTextField6JavaLangObjectNull = (viewModelTextField6) != (null);
                if (viewModelTextField6JavaLangObjectNull) {




                    // Notifies slot 11, setting bit 0x800.
                    viewModelTextField6.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Of Inverse Binding Event Handlers

    public RegisterOTPBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 30 views indexed by slot, using sViewsWithIds for
        // slots 21 to 29; the private constructor then takes each view from its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array from the public constructor and builds the listeners once; they stay
     * the same for the life of this binding.
     */
    private RegisterOTPBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects at that position; if
        // the layout's view types or slot order change without these casts, construction fails
        // with ClassCastException.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tag on every view found through a binding tag, twenty-one views in all, so
        // their tag is free once lookup is done.
        this.confirmButton.setTag(null);
        this.key8Button.setTag(null);
        this.key5Button.setTag(null);
        this.key4Button.setTag(null);
        this.deleteButton.setTag(null);
        this.errorText.setTag(null);
        this.key9Button.setTag(null);
        this.key1Button.setTag(null);
        this.rootLayout.setTag(null);
        this.resendText.setTag(null);
        this.key7Button.setTag(null);
        this.key6Button.setTag(null);
        this.textField1.setTag(null);
        this.textField2.setTag(null);
        this.textField3.setTag(null);
        this.textField4.setTag(null);
        this.textField5.setTag(null);
        this.textField6.setTag(null);
        this.key3Button.setTag(null);
        this.key2Button.setTag(null);
        this.key0Button.setTag(null);
        // Links root to this binding so the binding can later be looked up from its root view.
        setRootTag(root);
        // listeners
        mCallback2 = new io.prideza.listeners.ItemClickListener(this, 2);
        // Each listener is given this binding as its ClickCallback along with its id, which
        // onItemClick switches on.
        mCallback10 = new io.prideza.listeners.ItemClickListener(this, 10);
        mCallback9 = new io.prideza.listeners.ItemClickListener(this, 9);
        mCallback5 = new io.prideza.listeners.ItemClickListener(this, 5);
        mCallback13 = new io.prideza.listeners.ItemClickListener(this, 13);
        mCallback11 = new io.prideza.listeners.ItemClickListener(this, 11);
        mCallback6 = new io.prideza.listeners.ItemClickListener(this, 6);
        mCallback12 = new io.prideza.listeners.ItemClickListener(this, 12);
        mCallback7 = new io.prideza.listeners.ItemClickListener(this, 7);
        mCallback3 = new io.prideza.listeners.ItemClickListener(this, 3);
        mCallback1 = new io.prideza.listeners.ItemClickListener(this, 1);
        mCallback8 = new io.prideza.listeners.ItemClickListener(this, 8);
        mCallback4 = new io.prideza.listeners.ItemClickListener(this, 4);
        // Called after every callback field is assigned, so the pass triggered by flag 17 attaches
        // the finished listeners to the views.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with flag 17 alone rather than OR-ing it in, which also replaces
     * the all-ones starting value. Flag 17 is in every per-observable mask, e.g. 0x30001 = 0x20000
     * | 0x10000 | 0x1, so the next pass re-reads all sixteen observables and also attaches
     * listeners and text watchers.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Asks the base ViewDataBinding to schedule executeBindings; the bit set above tells that
        // pass what to do.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records a change in viewModel.textField1 as bit 0x1. fieldId 0 is the id an observable sends
     * when its whole value changes; any other id returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelTextField1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records textField3 as bit 0x2; though it is the third field it holds slot 1, and
     * onFieldChange and executeBindings use the same numbering.
     */
    private boolean onChangeViewModelTextField3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records resendField as bit 0x4, which refreshes resendText's text on the next pass.
     */
    private boolean onChangeViewModelResendField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records textField5 as bit 0x8, which refreshes textField5's text.
     */
    private boolean onChangeViewModelTextField5(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records activeTextField5 as bit 0x10, which re-runs setBackgroundTextBox on textField5.
     */
    private boolean onChangeViewModelActiveTextField5(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records activeTextField1 as bit 0x20, which re-runs setBackgroundTextBox on textField1.
     */
    private boolean onChangeViewModelActiveTextField1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records activeTextField3 as bit 0x40, which re-runs setBackgroundTextBox on textField3.
     */
    private boolean onChangeViewModelActiveTextField3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records counting as bit 0x80, which recomputes resendText's text color.
     */
    private boolean onChangeViewModelCounting(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records OTPError as bit 0x100, which re-runs bindIsInvisible on errorText.
     */
    private boolean onChangeViewModelOTPError(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records textField2 as bit 0x200.
     */
    private boolean onChangeViewModelTextField2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records textField4 as bit 0x400.
     */
    private boolean onChangeViewModelTextField4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records textField6 as bit 0x800.
     */
    private boolean onChangeViewModelTextField6(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records errorOTPField as bit 0x1000, which refreshes errorText's text.
     */
    private boolean onChangeViewModelErrorOTPField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records activeTextField4 as bit 0x2000, for textField4's background.
     */
    private boolean onChangeViewModelActiveTextField4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records activeTextField6 as bit 0x4000, for textField6's background.
     */
    private boolean onChangeViewModelActiveTextField6(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records activeTextField2 as bit 0x8000, the highest observable bit; bits 16 and 17 belong to
     * the view model and to invalidateAll.
     */
    private boolean onChangeViewModelActiveTextField2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 13, the viewModel id also sent by notifyPropertyChanged in setViewModel, is
     * accepted; any other id returns false and changes nothing. A value of another type for id 13
     * fails the cast with ClassCastException, while null is accepted and clears the view model.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((io.prideza.features.register.viewmodel.RegisterOTPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model outside the lock, then sets flag 16. Because bit 16 is in every
     * per-observable mask, the next pass re-reads all sixteen observables from the new object and
     * updateRegistration moves the listeners off the old ones. Flag 17 is not set, so click
     * listeners and watchers are not reattached; they read mViewModel when they fire instead.
     */
    @Override
    public final void setViewModel(@Nullable io.prideza.features.register.viewmodel.RegisterOTPViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(13);
        // Schedules the pass that applies flag 16.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, not the
     * field number: slot 1 is textField3 and slot 9 is textField2. A new observable needs the same
     * slot in both places and a free bit.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextField1(fieldId);
            case 1 :
                return onChangeViewModelTextField3(fieldId);
            case 2 :
                return onChangeViewModelResendField(fieldId);
            case 3 :
                return onChangeViewModelTextField5(fieldId);
            case 4 :
                return onChangeViewModelActiveTextField5(fieldId);
            case 5 :
                return onChangeViewModelActiveTextField1(fieldId);
            case 6 :
                return onChangeViewModelActiveTextField3(fieldId);
            case 7 :
                return onChangeViewModelCounting(fieldId);
            case 8 :
                return onChangeViewModelOTPError(fieldId);
            case 9 :
                return onChangeViewModelTextField2(fieldId);
            case 10 :
                return onChangeViewModelTextField4(fieldId);
            case 11 :
                return onChangeViewModelTextField6(fieldId);
            case 12 :
                return onChangeViewModelErrorOTPField(fieldId);
            case 13 :
                return onChangeViewModelActiveTextField4(fieldId);
            case 14 :
                return onChangeViewModelActiveTextField6(fieldId);
            case 15 :
                return onChangeViewModelActiveTextField2(fieldId);
        }
        // A slot outside 0 to 15 reports no change and sets no bit.
        return false;
    }

    /**
     * Applies pending changes in one pass: first reads every needed value into locals, then writes
     * to the views, each step guarded by a mask of the observable's own bit plus bits 16 and 17.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while this pass
        // runs sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextField1Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextField3 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextField5 = null;
        androidx.databinding.ObservableBoolean viewModelActiveTextField5 = null;
        java.lang.String viewModelTextField3Get = null;
        androidx.databinding.ObservableBoolean viewModelActiveTextField1 = null;
        androidx.databinding.ObservableBoolean viewModelActiveTextField3 = null;
        boolean viewModelActiveTextField3Get = false;
        int viewModelCountingColorSeaBuckThornColorBlackMineShaft_50 = 0;
        boolean viewModelOTPErrorGet = false;
        // !viewModel.OTPError.get()
        boolean notViewModelOTPErrorGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextField6 = null;
        java.lang.String viewModelTextField6Get = null;
        java.lang.String viewModelErrorOTPFieldGet = null;
        boolean viewModelActiveTextField6Get = false;
        boolean viewModelActiveTextField5Get = false;
        java.lang.String viewModelTextField2Get = null;
        boolean viewModelActiveTextField1Get = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextField4 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorOTPField = null;
        androidx.databinding.ObservableBoolean viewModelActiveTextField4 = null;
        boolean viewModelActiveTextField4Get = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelResendField = null;
        java.lang.String viewModelTextField5Get = null;
        androidx.databinding.ObservableBoolean viewModelActiveTextField2 = null;
        boolean viewModelActiveTextField2Get = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextField1 = null;
        java.lang.String viewModelTextField4Get = null;
        java.lang.String viewModelResendFieldGet = null;
        androidx.databinding.ObservableBoolean viewModelActiveTextField6 = null;
        androidx.databinding.ObservableBoolean viewModelCounting = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextField2 = null;
        boolean viewModelCountingGet = false;
        androidx.databinding.ObservableBoolean viewModelOTPError = null;
        // localize variables for thread safety
        // viewModel
        io.prideza.features.register.viewmodel.RegisterOTPViewModel viewModel = mViewModel;

        // 0x3ffff covers bits 0 to 17; bits 18 and 19 are set only on the local copy inside this
        // method. When no stored bit is set, nothing is read here.
        if ((dirtyFlags & 0x3ffffL) != 0) {
                // Example: after only textField1 changes, dirtyFlags is 0x1; 0x1 & 0x30001 is
                // nonzero so this block runs, while every other mask misses and the matching view
                // writes below are skipped, leaving the other views untouched.
                if ((dirtyFlags & 0x30001L) != 0) {
                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                        // With a null view model the field stays null, its text stays null, and
                        // setText below clears textField1.
                        if (viewModelJavaLangObjectNull) {
                                // read viewModel.textField1
                                viewModelTextField1 = viewModel.getTextField1();
                        }
                        // Registers slot 0 on the current textField1 observable, dropping the
                        // listener on whatever slot 0 watched before; passing null only
                        // unregisters.
                        updateRegistration(0, viewModelTextField1);


                        if (viewModelTextField1 != null) {
                                // read viewModel.textField1.get()
                                viewModelTextField1Get = viewModelTextField1.get();
                        }
                }

                // Mask 0x30002 is bit 1 plus bits 16 and 17, so textField3 is re-read on its own
                // change, a new view model or invalidateAll.
                if ((dirtyFlags & 0x30002L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.textField3
                                viewModelTextField3 = viewModel.getTextField3();
                        }
                        // Slot 1 must match case 1 of onFieldChange.
                        updateRegistration(1, viewModelTextField3);


                        if (viewModelTextField3 != null) {
                                // read viewModel.textField3.get()
                                viewModelTextField3Get = viewModelTextField3.get();
                        }
                }

                // Mask 0x30004: resendField is re-read when it changes, and its value goes to
                // resendText's text.
                if ((dirtyFlags & 0x30004L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.resendField
                                viewModelResendField = viewModel.getResendField();
                        }
                        updateRegistration(2, viewModelResendField);


                        if (viewModelResendField != null) {
                                // read viewModel.resendField.get()
                                viewModelResendFieldGet = viewModelResendField.get();
                        }
                }

                // Mask 0x30008 for textField5, slot 3.
                if ((dirtyFlags & 0x30008L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.textField5
                                viewModelTextField5 = viewModel.getTextField5();
                        }
                        updateRegistration(3, viewModelTextField5);


                        if (viewModelTextField5 != null) {
                                // read viewModel.textField5.get()
                                viewModelTextField5Get = viewModelTextField5.get();
                        }
                }

                // Mask 0x30010 for activeTextField5; with no view model or observable the flag
                // stays false and false is passed to setBackgroundTextBox.
                if ((dirtyFlags & 0x30010L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.activeTextField5
                                viewModelActiveTextField5 = viewModel.isActiveTextField5();
                        }
                        updateRegistration(4, viewModelActiveTextField5);


                        if (viewModelActiveTextField5 != null) {
                                // read viewModel.activeTextField5.get()
                                viewModelActiveTextField5Get = viewModelActiveTextField5.get();
                        }
                }

                // Mask 0x30020 for activeTextField1, slot 5.
                if ((dirtyFlags & 0x30020L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.activeTextField1
                                viewModelActiveTextField1 = viewModel.isActiveTextField1();
                        }
                        updateRegistration(5, viewModelActiveTextField1);


                        if (viewModelActiveTextField1 != null) {
                                // read viewModel.activeTextField1.get()
                                viewModelActiveTextField1Get = viewModelActiveTextField1.get();
                        }
                }

                // Mask 0x30040 for activeTextField3, slot 6.
                if ((dirtyFlags & 0x30040L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.activeTextField3
                                viewModelActiveTextField3 = viewModel.isActiveTextField3();
                        }
                        updateRegistration(6, viewModelActiveTextField3);


                        if (viewModelActiveTextField3 != null) {
                                // read viewModel.activeTextField3.get()
                                viewModelActiveTextField3Get = viewModelActiveTextField3.get();
                        }
                }

                // Mask 0x30080 for counting, slot 7; its value selects resendText's color.
                if ((dirtyFlags & 0x30080L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.counting
                                viewModelCounting = viewModel.isCounting();
                        }
                        updateRegistration(7, viewModelCounting);


                        if (viewModelCounting != null) {
                                // read viewModel.counting.get()
                                viewModelCountingGet = viewModelCounting.get();
                        }
                    // Records the side of the color choice only in the local flags: bit 19 when
                    // counting, bit 18 otherwise. Just below, counting true gives
                    // colorBlackMineShaft_50 and false or a missing observable gives
                    // colorSeaBuckThorn, both resolved through resendText.
                    if((dirtyFlags& 0x30080L) != 0) {
                        if(viewModelCountingGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read viewModel.counting.get() ? @color/colorBlackMineShaft_50 : @color/colorSeaBuckThorn
                        viewModelCountingColorSeaBuckThornColorBlackMineShaft_50 = ((viewModelCountingGet) ? (getColorFromResource(resendText, io.prideza.R.color.colorBlackMineShaft_50)) : (getColorFromResource(resendText, io.prideza.R.color.colorSeaBuckThorn)));
                }

                // Mask 0x30100 for OTPError, slot 8, whose value is inverted before use.
                if ((dirtyFlags & 0x30100L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.OTPError
                                viewModelOTPError = viewModel.isOTPError();
                        }
                        updateRegistration(8, viewModelOTPError);


                        if (viewModelOTPError != null) {
                                // read viewModel.OTPError.get()
                                viewModelOTPErrorGet = viewModelOTPError.get();
                        }


                        // read !viewModel.OTPError.get()
                        notViewModelOTPErrorGet = !viewModelOTPErrorGet;
                }

                // Mask 0x30200 for textField2, slot 9.
                if ((dirtyFlags & 0x30200L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.textField2
                                viewModelTextField2 = viewModel.getTextField2();
                        }
                        updateRegistration(9, viewModelTextField2);


                        if (viewModelTextField2 != null) {
                                // read viewModel.textField2.get()
                                viewModelTextField2Get = viewModelTextField2.get();
                        }
                }

                // Mask 0x30400 for textField4, slot 10.
                if ((dirtyFlags & 0x30400L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.textField4
                                viewModelTextField4 = viewModel.getTextField4();
                        }
                        updateRegistration(10, viewModelTextField4);


                        if (viewModelTextField4 != null) {
                                // read viewModel.textField4.get()
                                viewModelTextField4Get = viewModelTextField4.get();
                        }
                }

                // Mask 0x30800 for textField6, slot 11.
                if ((dirtyFlags & 0x30800L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.textField6
                                viewModelTextField6 = viewModel.getTextField6();
                        }
                        updateRegistration(11, viewModelTextField6);


                        if (viewModelTextField6 != null) {
                                // read viewModel.textField6.get()
                                viewModelTextField6Get = viewModelTextField6.get();
                        }
                }

                // errorOTPField supplies errorText's text, while OTPError drives its visibility,
                // so the two update from separate bits.
                if ((dirtyFlags & 0x31000L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.errorOTPField
                                viewModelErrorOTPField = viewModel.getErrorOTPField();
                        }
                        updateRegistration(12, viewModelErrorOTPField);


                        if (viewModelErrorOTPField != null) {
                                // read viewModel.errorOTPField.get()
                                viewModelErrorOTPFieldGet = viewModelErrorOTPField.get();
                        }
                }

                // Mask 0x32000 for activeTextField4, slot 13.
                if ((dirtyFlags & 0x32000L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.activeTextField4
                                viewModelActiveTextField4 = viewModel.isActiveTextField4();
                        }
                        updateRegistration(13, viewModelActiveTextField4);


                        if (viewModelActiveTextField4 != null) {
                                // read viewModel.activeTextField4.get()
                                viewModelActiveTextField4Get = viewModelActiveTextField4.get();
                        }
                }

                // Mask 0x34000 for activeTextField6, slot 14.
                if ((dirtyFlags & 0x34000L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.activeTextField6
                                viewModelActiveTextField6 = viewModel.isActiveTextField6();
                        }
                        updateRegistration(14, viewModelActiveTextField6);


                        if (viewModelActiveTextField6 != null) {
                                // read viewModel.activeTextField6.get()
                                viewModelActiveTextField6Get = viewModelActiveTextField6.get();
                        }
                }

                // Mask 0x38000 for activeTextField2, slot 15, the last observable read.
                if ((dirtyFlags & 0x38000L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.activeTextField2
                                viewModelActiveTextField2 = viewModel.isActiveTextField2();
                        }
                        updateRegistration(15, viewModelActiveTextField2);


                        if (viewModelActiveTextField2 != null) {
                                // read viewModel.activeTextField2.get()
                                viewModelActiveTextField2Get = viewModelActiveTextField2.get();
                        }
                }
        }
        // Flag 17 is set only by invalidateAll, so listeners and watchers are attached on that
        // pass and not on every change. They read mViewModel when they run, so they keep working
        // after setViewModel replaces the view model.
        if ((dirtyFlags & 0x20000L) != 0) {

                this.confirmButton.setOnClickListener(mCallback1);
                this.key8Button.setOnClickListener(mCallback10);
                this.key5Button.setOnClickListener(mCallback7);
                this.key4Button.setOnClickListener(mCallback6);
                this.deleteButton.setOnClickListener(mCallback12);
                this.key9Button.setOnClickListener(mCallback11);
                this.key1Button.setOnClickListener(mCallback3);
                this.resendText.setOnClickListener(mCallback2);
                // Only the last argument is given: the watcher calls resendTextListener on each
                // text change, feeding the two-way binding, and the three per-phase callbacks are
                // null.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.resendText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, resendTextListener);
                this.key7Button.setOnClickListener(mCallback9);
                this.key6Button.setOnClickListener(mCallback8);
                // The same watcher is set on each of the six digit fields with its own listener,
                // so each field writes back only to its own ObservableField.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textField1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textField1Listener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textField2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textField2Listener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textField3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textField3Listener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textField4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textField4Listener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textField5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textField5Listener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textField6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textField6Listener);
                this.key3Button.setOnClickListener(mCallback5);
                this.key2Button.setOnClickListener(mCallback4);
                this.key0Button.setOnClickListener(mCallback13);
        }
        // errorText's text is written only when errorOTPField or the view model changed, or on
        // invalidateAll.
        if ((dirtyFlags & 0x31000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorOTPFieldGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            // Passes the inverted OTPError computed above.
            BindingAdapters.bindIsInvisible(this.errorText, notViewModelOTPErrorGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            // Writing resendText fires resendTextListener, which sets resendField again; the next
            // pass finds the same text and writes nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resendText, viewModelResendFieldGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            // Uses the color chosen from counting in the read phase; the local bits 18 and 19 do
            // not change which branch runs here.
            this.resendText.setTextColor(viewModelCountingColorSeaBuckThornColorBlackMineShaft_50);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // Each digit field's text and background come from separate observables and bits, e.g.
            // textField1 from 0x1 and 0x20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textField1, viewModelTextField1Get);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            // setBackgroundTextBox receives textField1's active flag.
            io.prideza.features.register.viewmodel.RegisterOTPViewModelKt.setBackgroundTextBox(this.textField1, viewModelActiveTextField1Get);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // textField2's text, bit 0x200.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textField2, viewModelTextField2Get);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            // textField2's background, bit 0x8000.
            io.prideza.features.register.viewmodel.RegisterOTPViewModelKt.setBackgroundTextBox(this.textField2, viewModelActiveTextField2Get);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // textField3's text, bit 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textField3, viewModelTextField3Get);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // textField3's background, bit 0x40.
            io.prideza.features.register.viewmodel.RegisterOTPViewModelKt.setBackgroundTextBox(this.textField3, viewModelActiveTextField3Get);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // textField4's text, bit 0x400.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textField4, viewModelTextField4Get);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            // textField4's background, bit 0x2000.
            io.prideza.features.register.viewmodel.RegisterOTPViewModelKt.setBackgroundTextBox(this.textField4, viewModelActiveTextField4Get);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            // textField5's text, bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textField5, viewModelTextField5Get);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            // textField5's background, bit 0x10.
            io.prideza.features.register.viewmodel.RegisterOTPViewModelKt.setBackgroundTextBox(this.textField5, viewModelActiveTextField5Get);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            // textField6's text, bit 0x800.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textField6, viewModelTextField6Get);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // textField6's background, bit 0x4000.
            io.prideza.features.register.viewmodel.RegisterOTPViewModelKt.setBackgroundTextBox(this.textField6, viewModelActiveTextField6Get);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId) {
        // localize variables for thread safety
        // viewModel
        io.prideza.features.register.viewmodel.RegisterOTPViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Dispatches a tap by the id its ItemClickListener was built with; an id outside 1 to 13
        // does nothing.
        switch(callbackId) {
            case 1: {

                // A tap before any view model is set, or after it is set to null, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 1, from confirmButton.
                    viewModel.onConfirmClicked();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Resend taps reach requestOTP whatever counting holds; counting only changes
                    // resendText's color in this class.
                    viewModel.requestOTP();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Key 1 (id 3) passes digit 1; ids 3 to 11 each pass their id minus two.
                    viewModel.handleInputKeyboard(1);
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Key 2 (id 4): 4 - 2 = 2.
                    viewModel.handleInputKeyboard(2);
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Key 3 (id 5) passes 3.
                    viewModel.handleInputKeyboard(3);
                }
                break;
            }
            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Key 4 (id 6) passes 4.
                    viewModel.handleInputKeyboard(4);
                }
                break;
            }
            case 7: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Key 5 (id 7) passes 5.
                    viewModel.handleInputKeyboard(5);
                }
                break;
            }
            case 8: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Key 6 (id 8) passes 6.
                    viewModel.handleInputKeyboard(6);
                }
                break;
            }
            case 9: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Key 7 (id 9) passes 7.
                    viewModel.handleInputKeyboard(7);
                }
                break;
            }
            case 10: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Key 8 (id 10) passes 8.
                    viewModel.handleInputKeyboard(8);
                }
                break;
            }
            case 11: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Key 9 (id 11) passes 9, the last id in the digit-plus-two run.
                    viewModel.handleInputKeyboard(9);
                }
                break;
            }
            case 12: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 12 from deleteButton; the view model's handleDelete handles the removal.
                    viewModel.handleDelete();
                }
                break;
            }
            case 13: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Key 0 (id 13) passes 0, the only digit whose id is not the digit plus two.
                    viewModel.handleInputKeyboard(0);
                }
                break;
            }
        }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textField1
        flag 1 (0x2L): viewModel.textField3
        flag 2 (0x4L): viewModel.resendField
        flag 3 (0x8L): viewModel.textField5
        flag 4 (0x10L): viewModel.activeTextField5
        flag 5 (0x20L): viewModel.activeTextField1
        flag 6 (0x40L): viewModel.activeTextField3
        flag 7 (0x80L): viewModel.counting
        flag 8 (0x100L): viewModel.OTPError
        flag 9 (0x200L): viewModel.textField2
        flag 10 (0x400L): viewModel.textField4
        flag 11 (0x800L): viewModel.textField6
        flag 12 (0x1000L): viewModel.errorOTPField
        flag 13 (0x2000L): viewModel.activeTextField4
        flag 14 (0x4000L): viewModel.activeTextField6
        flag 15 (0x8000L): viewModel.activeTextField2
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
        flag 18 (0x40000L): viewModel.counting ? @color/colorBlackMineShaft_50 : @color/colorSeaBuckThorn
        flag 19 (0x80000L): viewModel.counting ? @color/colorBlackMineShaft_50 : @color/colorSeaBuckThorn
    flag mapping end*/
}
