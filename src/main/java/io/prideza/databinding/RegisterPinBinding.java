/*
 * Binds a PIN entry screen's views to a RegisterPinViewModel. It maps views out of the root and
 * routes the clicks of the back, delete and ten digit buttons through one callback. On each rebind
 * it pushes the model's title text, current input position and error state to the views. Changes
 * come in through setViewModel or through the three observables registered in executeBindings.
 * Each change sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears the bits under a lock and updates only the views whose bits are set.
 */
package io.prideza.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.prideza.BR;
import io.prideza.R;

/**
 * Implements ClickCallback so every ItemClickListener created below can report its fixed id back
 * to onItemClick.
 */
@SuppressWarnings("unchecked")
public final class RegisterPinBinding extends ActivityRegisterCreatePinBinding implements io.prideza.listeners.ItemClickListener.ClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, giving them slots 21 to 23 of the
     * bindings array. The private constructor reads those slots as its ninth, second and fourth
     * superclass arguments.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutLabelPin, 21);
        sViewsWithIds.put(R.id.deletePin, 22);
        sViewsWithIds.put(R.id.emptyLayout, 23);
    }
    // listeners
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mKey2Click;
    /**
     * Each listener is created once in the constructor with a fixed id and attached only on the
     * initial-binding pass. The id, not the field, decides which model call a click makes.
     */
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mDeleteClick;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mKey6Click;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mKey3Click;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mKey0Click;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mKey4Click;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mBackClick;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mKey8Click;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mKey7Click;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mKey1Click;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mKey9Click;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mKey5Click;

    /**
     * mapBindings walks root and fills an array of 24 slots. That is one more than the highest
     * slot, 23, so every index the private constructor reads stays inside the array.
     */
    public RegisterPinBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass expects, in the superclass's parameter order. A
     * slot holding a different view type throws ClassCastException here.
     */
    private RegisterPinBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[20]
            );
        // Removes the layout tags that were used only to locate bound views, leaving each view's
        // tag free for other code.
        this.backButton.setTag(null);
        this.key8Button.setTag(null);
        this.key5Button.setTag(null);
        this.key4Button.setTag(null);
        this.deleteButton.setTag(null);
        this.key9Button.setTag(null);
        this.key1Button.setTag(null);
        this.rootLayout.setTag(null);
        this.key7Button.setTag(null);
        this.key6Button.setTag(null);
        this.key3Button.setTag(null);
        this.key2Button.setTag(null);
        this.key0Button.setTag(null);
        this.pinErrorView.setTag(null);
        this.titleText.setTag(null);
        this.pinOne.setTag(null);
        this.pinTwo.setTag(null);
        this.pinThree.setTag(null);
        this.pinFour.setTag(null);
        this.pinFive.setTag(null);
        this.pinSix.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mKey2Click = new io.prideza.listeners.ItemClickListener(this, 3);
        // Ids follow one scheme: back is 1, keys 1 to 9 are ids 2 to 10, delete is 11 and key 0 is
        // 12. onItemClick switches on these ids, so a new button needs an unused id and a matching
        // case. For example, key 7 is created with id 8, which onItemClick turns into
        // handleInputKeyboard(7).
        mDeleteClick = new io.prideza.listeners.ItemClickListener(this, 11);
        mKey6Click = new io.prideza.listeners.ItemClickListener(this, 7);
        mKey3Click = new io.prideza.listeners.ItemClickListener(this, 4);
        mKey0Click = new io.prideza.listeners.ItemClickListener(this, 12);
        mKey4Click = new io.prideza.listeners.ItemClickListener(this, 5);
        mBackClick = new io.prideza.listeners.ItemClickListener(this, 1);
        mKey8Click = new io.prideza.listeners.ItemClickListener(this, 9);
        mKey7Click = new io.prideza.listeners.ItemClickListener(this, 8);
        mKey1Click = new io.prideza.listeners.ItemClickListener(this, 2);
        mKey9Click = new io.prideza.listeners.ItemClickListener(this, 10);
        mKey5Click = new io.prideza.listeners.ItemClickListener(this, 6);
        // Comes last, after the listeners exist. It sets the initial-binding bit 0x10, which is
        // part of the 0x19, 0x1a and 0x1c masks, so the first executeBindings attaches the
        // listeners and also reads all three observables.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 4 on its own already triggers every update
                // branch in executeBindings, so earlier bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true while any dirty bit is set, and reads the flags under the same lock the
        // setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id so the caller learns this layout has no such variable. A
        // non-null object of another type passed under id 13 throws ClassCastException.
        boolean variableSet = true;
        // 13 is the id of the viewModel variable
        if (13 == variableId) {
            setViewModel((io.prideza.features.register.viewmodel.RegisterPinViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable io.prideza.features.register.viewmodel.RegisterPinViewModel viewModel) {
        // Stores the model before setting bit 3. Bit 3 is in the 0x19, 0x1a and 0x1c masks, so the
        // next pass re-reads and re-registers all three observables from the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the title, 1 the position and
        // 2 the error. Returning true tells the binding library that something is now dirty, and
        // the library then requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField(fieldId);
            case 1 :
                return onChangeCurrentPosition(fieldId);
            case 2 :
                return onChangePinError(fieldId);
        }
        return false;
    }
    private boolean onChangeTitleField(int fieldId) {
        // Only BR._all is handled, because ObservableField, ObservableInt and ObservableBoolean
        // report value changes under that id. Any other id returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentPosition(int fieldId) {
        // Sets bit 1, so only the six PIN cell backgrounds are recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinError(int fieldId) {
        // Sets bit 2, so only the error view is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so this pass uses one consistent model even if
        // setViewModel runs meanwhile. That call has set bit 3 for the next pass.
        io.prideza.features.register.viewmodel.RegisterPinViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        androidx.databinding.ObservableBoolean viewModelPinError = null;
        boolean viewModelPinErrorInverseGetBooleanFalseFalse = false;
        androidx.databinding.ObservableInt viewModelCurrentPosition = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPinErrorInverse = false;
        int viewModelCurrentPositionGet = 0;

        // 0x1f covers all five bits. Each inner mask is one observable's bit plus bit 3 (model)
        // and bit 4 (initial); for example, 0x1a is 0x10, 0x08 and 0x02 combined.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.titleField
                            viewModelTitleField = viewModel.getTitleField();
                        }
                        // Registers slot 0 even when the value is null, which drops the listener
                        // on any previous title observable, so a replaced model stops driving this
                        // view.
                        updateRegistration(0, viewModelTitleField);


                        // With no model or no field the text stays null, and a null text shows as
                        // empty.
                        if (viewModelTitleField != null) {
                            // read viewModel.titleField.get()
                            viewModelTitleFieldGet = viewModelTitleField.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentPosition
                            viewModelCurrentPosition = viewModel.getCurrentPosition();
                        }
                        updateRegistration(1, viewModelCurrentPosition);


                        // With no model or no observable the position stays 0, and that 0 is what
                        // every cell receives.
                        if (viewModelCurrentPosition != null) {
                            // read viewModel.currentPosition.get()
                            viewModelCurrentPositionGet = viewModelCurrentPosition.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pinError
                            viewModelPinError = viewModel.isPinError();
                        }
                        updateRegistration(2, viewModelPinError);


                        // With no model or no observable the error reads as false, so the inverted
                        // value passed on is true.
                        if (viewModelPinError != null) {
                            // read viewModel.pinError.get()
                            viewModelPinErrorInverseGetBooleanFalseFalse = viewModelPinError.get();
                        }
                    // read !viewModel.pinError.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPinErrorInverse = !viewModelPinErrorInverseGetBooleanFalseFalse;
                }
        }
        // Listeners are attached only on the initial pass, because the same listener objects are
        // used for the binding's whole life.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(mBackClick);
            this.key8Button.setOnClickListener(mKey8Click);
            this.key5Button.setOnClickListener(mKey5Click);
            this.key4Button.setOnClickListener(mKey4Click);
            this.deleteButton.setOnClickListener(mDeleteClick);
            this.key9Button.setOnClickListener(mKey9Click);
            this.key1Button.setOnClickListener(mKey1Click);
            this.key7Button.setOnClickListener(mKey7Click);
            this.key6Button.setOnClickListener(mKey6Click);
            this.key3Button.setOnClickListener(mKey3Click);
            this.key2Button.setOnClickListener(mKey2Click);
            this.key0Button.setOnClickListener(mKey0Click);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes the negated error flag; for example, pinError true passes false and pinError
            // false passes true.
            io.prideza.core.utils.BindingAdapters.bindIsInvisible(this.pinErrorView, androidxDatabindingViewDataBindingSafeUnboxViewModelPinErrorInverse);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Each cell gets its own 1-based index along with the shared position. For position 3,
            // the cells receive the pairs (1,3) through (6,3), and setBackgroundPin picks each
            // cell's look from its pair.
            io.prideza.features.register.viewmodel.RegisterPinViewModelKt.setBackgroundPin(this.pinOne, 1, viewModelCurrentPositionGet);
            io.prideza.features.register.viewmodel.RegisterPinViewModelKt.setBackgroundPin(this.pinTwo, 2, viewModelCurrentPositionGet);
            io.prideza.features.register.viewmodel.RegisterPinViewModelKt.setBackgroundPin(this.pinThree, 3, viewModelCurrentPositionGet);
            io.prideza.features.register.viewmodel.RegisterPinViewModelKt.setBackgroundPin(this.pinFour, 4, viewModelCurrentPositionGet);
            io.prideza.features.register.viewmodel.RegisterPinViewModelKt.setBackgroundPin(this.pinFive, 5, viewModelCurrentPositionGet);
            io.prideza.features.register.viewmodel.RegisterPinViewModelKt.setBackgroundPin(this.pinSix, 6, viewModelCurrentPositionGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        io.prideza.features.register.viewmodel.RegisterPinViewModel viewModel1 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel
        io.prideza.features.register.viewmodel.RegisterPinViewModel viewModel2 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel
        io.prideza.features.register.viewmodel.RegisterPinViewModel viewModel3 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // viewModel
        io.prideza.features.register.viewmodel.RegisterPinViewModel viewModel4 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull5 = false;
        // viewModel
        io.prideza.features.register.viewmodel.RegisterPinViewModel viewModel5 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull6 = false;
        // viewModel
        io.prideza.features.register.viewmodel.RegisterPinViewModel viewModel6 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull7 = false;
        // viewModel
        io.prideza.features.register.viewmodel.RegisterPinViewModel viewModel7 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull8 = false;
        // viewModel
        io.prideza.features.register.viewmodel.RegisterPinViewModel viewModel8 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull9 = false;
        // viewModel
        io.prideza.features.register.viewmodel.RegisterPinViewModel viewModel9 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull10 = false;
        // viewModel
        io.prideza.features.register.viewmodel.RegisterPinViewModel viewModel10 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull11 = false;
        // viewModel
        io.prideza.features.register.viewmodel.RegisterPinViewModel viewModel11 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull12 = false;
        // viewModel
        io.prideza.features.register.viewmodel.RegisterPinViewModel viewModel12 = mViewModel;

        // Maps a listener id back to a model call. Ids 2 to 10 pass the digit id−1, id 12 passes
        // 0, id 1 is back and id 11 is delete; for example, key 5 arrives as id 6 and calls
        // handleInputKeyboard(5). An unknown id does nothing, and with no model bound every click
        // is ignored.
        switch(position) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                // The check and the call use the local copy of mViewModel taken at entry, so the
                // model cannot become null between them.
                if (viewModelJavaLangObjectNull5) {




                    viewModel5.handleInputKeyboard(4);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {




                    viewModel4.handleInputKeyboard(3);
                }
                break;
            }
            // Id 11 comes from the delete button, and its call takes no digit.
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull11 = (viewModel11) != (null);
                if (viewModelJavaLangObjectNull11) {




                    viewModel11.handleDelete();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull6 = (viewModel6) != (null);
                if (viewModelJavaLangObjectNull6) {




                    viewModel6.handleInputKeyboard(5);
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull7 = (viewModel7) != (null);
                if (viewModelJavaLangObjectNull7) {




                    viewModel7.handleInputKeyboard(6);
                }
                break;
            }
            // Id 1 comes from the back button.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel1.handleBack();
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull9 = (viewModel9) != (null);
                if (viewModelJavaLangObjectNull9) {




                    viewModel9.handleInputKeyboard(8);
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull8 = (viewModel8) != (null);
                if (viewModelJavaLangObjectNull8) {




                    viewModel8.handleInputKeyboard(7);
                }
                break;
            }
            // Key 0 uses id 12, so this is the one digit case outside the id−1 rule.
            case 12: {
                // viewModel != null
                viewModelJavaLangObjectNull12 = (viewModel12) != (null);
                if (viewModelJavaLangObjectNull12) {




                    viewModel12.handleInputKeyboard(0);
                }
                break;
            }
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull10 = (viewModel10) != (null);
                if (viewModelJavaLangObjectNull10) {




                    viewModel10.handleInputKeyboard(9);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {




                    viewModel3.handleInputKeyboard(2);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel2.handleInputKeyboard(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleField
        flag 1 (0x2L): currentPosition
        flag 2 (0x4L): pinError
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial bindings
    flag mapping end*/
}
