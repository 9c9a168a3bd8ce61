/*
 * Connects a PIN keypad screen to a ChangePinViewModel. executeBindings copies five observable
 * values into the views: the title, the entered-digit position, the error text, the forgot-PIN
 * visibility and the error flag. Keypad taps come back through onItemClick and go to the view
 * model's handleInputKeyboard, handleDelete and handleBack. A single long, mDirtyFlags, records
 * what must be redrawn: setViewModel and invalidateAll set bits under a lock and request a rebind,
 * each onFieldChange handler sets one bit, and executeBindings takes and clears the bits before
 * reading the model. Observables are re-registered in slots 0 to 4 each time they are read, and
 * those slots are the localFieldId values that onFieldChange switches on.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.prideza.R;
import io.prideza.listeners.ItemClickListener;

/**
 * Binds the change-PIN layout to a ChangePinViewModel. It also acts as the click callback: every
 * keypad listener reports back through onItemClick with its own source id.
 */
public final class ChangePinBinding2 extends io.prideza.databinding.ChangePinBinding implements ItemClickListener.ClickCallback {

    /**
     * Null because this layout has no included layouts for mapBindings to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Gives binding slots 22 to 24 to three views that mapBindings finds by resource id; slots 0
     * to 21 are filled by mapBindings from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.linearLayoutLabelPin, 22);
        viewIdMap.put(R.id.deletePin, 23);
        viewIdMap.put(R.id.emptyLayout, 24);
    }
    /**
     * The twelve listener fields are created once in the constructor and never replaced. Each one
     * wraps this object together with a fixed source id, so every tap arrives in onItemClick and
     * the id alone says which key was pressed.
     */
    @Nullable
    private final android.view.View.OnClickListener deleteClick;
    @Nullable
    private final android.view.View.OnClickListener digit5Click;
    @Nullable
    private final android.view.View.OnClickListener digit1Click;
    @Nullable
    private final android.view.View.OnClickListener digit0Click;
    @Nullable
    private final android.view.View.OnClickListener digit8Click;
    @Nullable
    private final android.view.View.OnClickListener digit4Click;
    @Nullable
    private final android.view.View.OnClickListener backClick;
    @Nullable
    private final android.view.View.OnClickListener digit7Click;
    @Nullable
    private final android.view.View.OnClickListener digit3Click;
    @Nullable
    private final android.view.View.OnClickListener digit9Click;
    @Nullable
    private final android.view.View.OnClickListener digit6Click;
    @Nullable
    private final android.view.View.OnClickListener digit2Click;
    /**
     * Pending-work bit set, read and written only inside synchronized(this). It starts at -1 with
     * every bit set, but the constructor's call to invalidateAll replaces that value with 0x40
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for 25 slots, indices 0 to 24, which covers the highest slot used by the
     * view id map (24).
     */
    public ChangePinBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewIdMap));
    }
    /**
     * Each cast picks a slot out of the mapped array, and the order of arguments must match the
     * superclass constructor's parameters. Swapping two indices would either fail the cast or wire
     * a view to the wrong field.
     */
    private ChangePinBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags on the 22 views in slots 0 to 21 once they are mapped; the three views
        // reached through viewIdMap are not touched here.
        this.backButton.setTag(null);
        this.keyEight.setTag(null);
        this.keyFive.setTag(null);
        this.forgotPin.setTag(null);
        this.keyFour.setTag(null);
        this.deleteButton.setTag(null);
        this.errorText.setTag(null);
        this.keyNine.setTag(null);
        this.keyOne.setTag(null);
        this.rootLayout.setTag(null);
        this.keySeven.setTag(null);
        this.keySix.setTag(null);
        this.keyThree.setTag(null);
        this.titleText.setTag(null);
        this.keyTwo.setTag(null);
        this.pinIndicator1.setTag(null);
        this.pinIndicator2.setTag(null);
        this.pinIndicator3.setTag(null);
        this.pinIndicator4.setTag(null);
        this.pinIndicator5.setTag(null);
        this.pinIndicator6.setTag(null);
        this.keyZero.setTag(null);
        // Registers this binding on the root view so that the binding can later be found from that
        // view.
        setRootTag(root);
        // listeners
        deleteClick = new ItemClickListener(this, 11);
        // Source ids: 1 is back, 2 to 10 are digits 1 to 9, 11 is delete and 12 is digit 0. They
        // must match the cases in onItemClick. For example, id 9 leads to
        // handleInputKeyboard(8).
        digit5Click = new ItemClickListener(this, 6);
        digit1Click = new ItemClickListener(this, 2);
        digit0Click = new ItemClickListener(this, 12);
        digit8Click = new ItemClickListener(this, 9);
        digit4Click = new ItemClickListener(this, 5);
        backClick = new ItemClickListener(this, 1);
        digit7Click = new ItemClickListener(this, 8);
        digit3Click = new ItemClickListener(this, 4);
        digit9Click = new ItemClickListener(this, 10);
        digit6Click = new ItemClickListener(this, 7);
        digit2Click = new ItemClickListener(this, 3);
        // Runs last, after every listener field exists, because the first binding pass attaches
        // those listeners under bit 0x40.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x40 alone. That is enough for a full refresh, because
     * every mask tested in executeBindings includes 0x40 (0x61, 0x62, 0x64, 0x68, 0x70 and 0x40
     * itself).
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is still set, that is, between a change or invalidation and the
     * binding pass that clears mDirtyFlags.
     */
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
     * Only id 13 is accepted, the same id that setViewModel reports through notifyPropertyChanged.
     * Any other id returns false and changes nothing. For id 13 the value is cast to
     * ChangePinViewModel, so an object of another type throws ClassCastException, while null is
     * passed through as a cleared model.
     */
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((io.prideza.features.settings.viewmodel.ChangePinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x20. That bit appears in all five observable masks, so
     * the next pass re-reads and re-registers every observable from the new model, or registers
     * null for each one when the model is null.
     */
    @Override
    public final void setViewModel(@Nullable io.prideza.features.settings.viewmodel.ChangePinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property listeners with id 13 before the rebind is requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateRegistration: 0 title,
     * 1 current position, 2 error text, 3 forgot-PIN visibility and 4 error flag. A slot outside 0
     * to 4 returns false and marks nothing dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleFieldChanged(fieldId);
            case 1 :
                return onCurrentPositionChanged(fieldId);
            case 2 :
                return onErrorFieldChanged(fieldId);
            case 3 :
                return onNeedToHideForgotPinChanged(fieldId);
            case 4 :
                return onPinErrorChanged(fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 so that only the title section (mask 0x61) re-reads its value on the next pass.
     * Any fieldId other than 0 returns false and leaves the flags unchanged.
     */
    private boolean onTitleFieldChanged(int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which selects the six PIN indicators through mask 0x62.
     */
    private boolean onCurrentPositionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which selects the error text content through mask 0x64.
     */
    private boolean onErrorFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which selects the forgot-PIN visibility through mask 0x68.
     */
    private boolean onNeedToHideForgotPinChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which selects the error text visibility through mask 0x70.
     */
    private boolean onPinErrorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Takes a copy of the bits and clears them under the lock. A change that arrives while
        // this pass runs sets fresh bits, so it is picked up by a later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleFieldGet = null;
        int currentPositionGet = 0;
        boolean needToHideForgotPinGet = false;
        java.lang.String errorFieldGet = null;
        io.prideza.features.settings.viewmodel.ChangePinViewModel viewModel = this.viewModel;
        boolean pinErrorGetInverse = false;
        androidx.databinding.ObservableField<java.lang.String> titleField = null;
        androidx.databinding.ObservableInt currentPosition = null;
        androidx.databinding.ObservableField<java.lang.String> errorField = null;
        androidx.databinding.ObservableBoolean needToHideForgotPin = null;
        boolean pinErrorGet = false;
        androidx.databinding.ObservableBoolean pinError = null;

        // 0x7f covers all seven bits, so this block is skipped only when nothing at all is
        // pending.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 is 0x40 | 0x20 | 0x1. For example, after setViewModel the flags are 0x20,
                // and 0x20 & 0x61 = 0x20 is non-zero, so the title is fetched again from the new
                // model.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleField
                            titleField = viewModel.getTitleField();
                        }
                        // Runs whether or not the model is present, so slot 0 always follows the
                        // observable just read, or null when there is no model. A later change to
                        // that observable then reaches onTitleFieldChanged.
                        updateRegistration(0, titleField);

                        if (titleField != null) {
                            // read viewModel.titleField.get()
                            titleFieldGet = titleField.get();
                        }
                }
                // 0x62 is 0x40 | 0x20 | 0x2. If there is no model or no observable,
                // currentPositionGet stays 0.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentPosition
                            currentPosition = viewModel.getCurrentPosition();
                        }
                        updateRegistration(1, currentPosition);

                        if (currentPosition != null) {
                            // read viewModel.currentPosition.get()
                            currentPositionGet = currentPosition.get();
                        }
                }
                // 0x64 is 0x40 | 0x20 | 0x4. If there is no model, errorFieldGet stays null.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.errorField
                            errorField = viewModel.getErrorField();
                        }
                        updateRegistration(2, errorField);

                        if (errorField != null) {
                            // read viewModel.errorField.get()
                            errorFieldGet = errorField.get();
                        }
                }
                // 0x68 is 0x40 | 0x20 | 0x8. If there is no model, needToHideForgotPinGet stays
                // false.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.needToHideForgotPin
                            needToHideForgotPin = viewModel.isNeedToHideForgotPin();
                        }
                        updateRegistration(3, needToHideForgotPin);

                        if (needToHideForgotPin != null) {
                            // read viewModel.needToHideForgotPin.get()
                            needToHideForgotPinGet = needToHideForgotPin.get();
                        }
                }
                // 0x70 is 0x40 | 0x20 | 0x10. The inverse is worked out here because the error
                // text is shown when pinError is true. With no model, pinErrorGet stays false, so
                // the inverse is true and is passed on as the is-invisible value.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pinError
                            pinError = viewModel.isPinError();
                        }
                        updateRegistration(4, pinError);

                        if (pinError != null) {
                            // read viewModel.pinError.get()
                            pinErrorGet = pinError.get();
                        }


                        // read !viewModel.pinError.get()
                        pinErrorGetInverse = !pinErrorGet;
                }
        }
        // Listeners do not depend on the model, so they are attached only on a full invalidation
        // (bit 0x40) and not on every model or field change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.backButton.setOnClickListener(backClick);
            this.keyEight.setOnClickListener(digit8Click);
            this.keyFive.setOnClickListener(digit5Click);
            this.keyFour.setOnClickListener(digit4Click);
            this.deleteButton.setOnClickListener(deleteClick);
            this.keyNine.setOnClickListener(digit9Click);
            this.keyOne.setOnClickListener(digit1Click);
            this.keySeven.setOnClickListener(digit7Click);
            this.keySix.setOnClickListener(digit6Click);
            this.keyThree.setOnClickListener(digit3Click);
            this.keyTwo.setOnClickListener(digit2Click);
            this.keyZero.setOnClickListener(digit0Click);
        }
        // Uses the same mask as the read step at 0x68, so the value passed here was read in this
        // same pass.
        if ((dirtyFlags & 0x68L) != 0) {

            io.prideza.core.utils.BindingAdapters.bindIsInvisible(this.forgotPin, needToHideForgotPinGet);
        }
        // Sets the error message text only. Whether the error text is visible is handled
        // separately by the 0x70 block below.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorFieldGet);
        }
        // A pinError of true gives false here, so the error text is not marked invisible. A
        // pinError of false marks it invisible.
        if ((dirtyFlags & 0x70L) != 0) {

            io.prideza.core.utils.BindingAdapters.bindIsInvisible(this.errorText, pinErrorGetInverse);
        }
        // When there is no model, titleFieldGet is null and that null is passed on to setText.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleFieldGet);
        }
        // The six indicators receive the same position value, each with its own index from 1 to 6.
        if ((dirtyFlags & 0x62L) != 0) {

            io.prideza.features.register.viewmodel.RegisterPinViewModelKt.setBackgroundPin(this.pinIndicator1, 1, currentPositionGet);
            io.prideza.features.register.viewmodel.RegisterPinViewModelKt.setBackgroundPin(this.pinIndicator2, 2, currentPositionGet);
            io.prideza.features.register.viewmodel.RegisterPinViewModelKt.setBackgroundPin(this.pinIndicator3, 3, currentPositionGet);
            io.prideza.features.register.viewmodel.RegisterPinViewModelKt.setBackgroundPin(this.pinIndicator4, 4, currentPositionGet);
            io.prideza.features.register.viewmodel.RegisterPinViewModelKt.setBackgroundPin(this.pinIndicator5, 5, currentPositionGet);
            io.prideza.features.register.viewmodel.RegisterPinViewModelKt.setBackgroundPin(this.pinIndicator6, 6, currentPositionGet);
        }
    }
    /**
     * Reads the model field once into a local, so one tap works on a single model reference. Each
     * case runs its call only when that reference is non-null, so a tap made while no model is set
     * does nothing.
     */
    @Override
    public final void onItemClick(int sourceId) {
        // viewModel
        io.prideza.features.settings.viewmodel.ChangePinViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull5 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull6 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull7 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull8 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull9 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull10 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull11 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull12 = false;
        // viewModel.handleInputKeyboard(0)
        boolean viewModelHandleInputKeyboard0 = false;
        // viewModel.handleInputKeyboard(1)
        boolean viewModelHandleInputKeyboard1 = false;
        // viewModel.handleInputKeyboard(2)
        boolean viewModelHandleInputKeyboard2 = false;
        // viewModel.handleInputKeyboard(3)
        boolean viewModelHandleInputKeyboard3 = false;
        // viewModel.handleInputKeyboard(4)
        boolean viewModelHandleInputKeyboard4 = false;
        // viewModel.handleInputKeyboard(5)
        boolean viewModelHandleInputKeyboard5 = false;
        // viewModel.handleInputKeyboard(7)
        boolean viewModelHandleInputKeyboard7 = false;
        // viewModel.handleInputKeyboard(6)
        boolean viewModelHandleInputKeyboard6 = false;
        // viewModel.handleInputKeyboard(8)
        boolean viewModelHandleInputKeyboard8 = false;
        // viewModel.handleInputKeyboard(9)
        boolean viewModelHandleInputKeyboard9 = false;
        // viewModel.handleDelete()
        boolean viewModelHandleDelete = false;
        // viewModel.handleBack()
        boolean viewModelHandleBack = false;



        // Every listener source id from 1 to 12 has a case; any other id matches none and is
        // ignored.
        switch(sourceId) {
            // Source id 9 belongs to the key-eight listener, which keyEight receives in
            // executeBindings.
            case 9: {
                viewModelJavaLangObjectNull7 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull7) {
                    viewModelHandleInputKeyboard8 = true;
                }
                if (viewModelHandleInputKeyboard8) {
                    viewModel.handleInputKeyboard(8);
                }
                break;
            }
            case 10: {
                viewModelJavaLangObjectNull9 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull9) {
                    viewModelHandleInputKeyboard9 = true;
                }
                if (viewModelHandleInputKeyboard9) {
                    viewModel.handleInputKeyboard(9);
                }
                break;
            }
            // Source id 11 comes from deleteClick and goes to handleDelete rather than to a digit.
            case 11: {
                viewModelJavaLangObjectNull11 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull11) {
                    viewModelHandleDelete = true;
                }
                if (viewModelHandleDelete) {
                    viewModel.handleDelete();
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModelHandleInputKeyboard7 = true;
                }
                if (viewModelHandleInputKeyboard7) {
                    viewModel.handleInputKeyboard(7);
                }
                break;
            }
            // Digit 0 has the last id, 12, so here the source id and the digit differ by 12 and
            // not by 1 as they do for digits 1 to 9.
            case 12: {
                viewModelJavaLangObjectNull12 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull12) {
                    viewModelHandleInputKeyboard0 = true;
                }
                if (viewModelHandleInputKeyboard0) {
                    viewModel.handleInputKeyboard(0);
                }
                break;
            }
            // Source id 1 is the back button and goes to handleBack.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelHandleBack = true;
                }
                if (viewModelHandleBack) {
                    viewModel.handleBack();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelHandleInputKeyboard5 = true;
                }
                if (viewModelHandleInputKeyboard5) {
                    viewModel.handleInputKeyboard(5);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModelHandleInputKeyboard1 = true;
                }
                if (viewModelHandleInputKeyboard1) {
                    viewModel.handleInputKeyboard(1);
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull6 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull6) {
                    viewModelHandleInputKeyboard6 = true;
                }
                if (viewModelHandleInputKeyboard6) {
                    viewModel.handleInputKeyboard(6);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModelHandleInputKeyboard2 = true;
                }
                if (viewModelHandleInputKeyboard2) {
                    viewModel.handleInputKeyboard(2);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModelHandleInputKeyboard3 = true;
                }
                if (viewModelHandleInputKeyboard3) {
                    viewModel.handleInputKeyboard(3);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {
                    viewModelHandleInputKeyboard4 = true;
                }
                if (viewModelHandleInputKeyboard4) {
                    viewModel.handleInputKeyboard(4);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.titleField
        flag 1 (0x2L): viewModel.currentPosition
        flag 2 (0x4L): viewModel.errorField
        flag 3 (0x8L): viewModel.needToHideForgotPin
        flag 4 (0x10L): viewModel.pinError
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
