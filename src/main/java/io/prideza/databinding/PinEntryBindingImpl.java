/*
 * Connects a PIN keypad layout to a CodeInputViewModel in both directions. Eleven buttons each get
 * an ItemClickListener built with this object and a fixed code, and onItemClick turns codes 1 to 9
 * and 11 into appendDigit calls and code 10 into removing one digit. The other way, setViewModel,
 * invalidateAll and changes to the observed digitCount and invalidCode fields set bits in
 * mDirtyFlags under the instance lock; executeBindings takes and clears those bits and refreshes
 * only the matching views: the six pin dots from digitCount, the fingerprint layout from the
 * negated invalidCode.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.listeners.ItemClickListener;
import io.prideza.core.utils.BindingAdapters;
import io.prideza.features.auth.otp.CodeInputViewModel;
import io.prideza.features.register.viewmodel.RegisterPinViewModelKt;

public final class PinEntryBindingImpl extends LoginPinBinding implements ItemClickListener.ClickCallback {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found only by their id get array slots 19 to 25, after the 19 tagged views at 0 to
        // 18, which is why mapBindings is asked for 26 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout_labelPin, 19);
        sViewsWithIds.put(R.id.backButton, 20);
        sViewsWithIds.put(R.id.titleInputOtp, 21);
        sViewsWithIds.put(R.id.forgotPin, 22);
        sViewsWithIds.put(R.id.deletePin, 23);
        sViewsWithIds.put(R.id.fingerPrintLayout, 24);
        sViewsWithIds.put(R.id.fingerPrint, 25);
    }

    // views
    private final RelativeLayout rootLayout;
    // OnClickListener
    private final View.OnClickListener mCallbackDigit2;
    private final View.OnClickListener mCallbackDigit9;
    private final View.OnClickListener mCallbackDigit5;
    private final View.OnClickListener mCallbackDigit3;
    /**
     * Carries code 11, which onItemClick handles by appending the digit 0.
     */
    private final View.OnClickListener mCallbackFingerPrint;
    private final View.OnClickListener mCallbackDelete;
    private final View.OnClickListener mCallbackDigit6;
    private final View.OnClickListener mCallbackDigit4;
    private final View.OnClickListener mCallbackDigit7;
    private final View.OnClickListener mCallbackDigit1;
    private final View.OnClickListener mCallbackDigit8;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns the views by slot: 0 is the root
     * RelativeLayout, 1 to 18 the tagged views and 19 to 25 the id-only ones.
     */
    public PinEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private PinEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects, so these slot numbers must
        // match the layout; slots 1 to 6 are passed as plain Views.
        super(bindingComponent, root, ((FrameLayout) bindings[20]), ((ImageView) bindings[23]),
                ((TextView) bindings[15]),((ImageView) bindings[25]), ((FrameLayout) bindings[24]),
                ((TextView) bindings[12]), ((TextView) bindings[22]),
                ((TextView) bindings[11]),
                ((FrameLayout) bindings[17]),
                ((TextView) bindings[7]),
                ((LinearLayout) bindings[19]),((TextView) bindings[16]),
                ((TextView) bindings[8]),
                ((TextView) bindings[14]),
                ((TextView) bindings[13]),
                ((TextView) bindings[10]),((TextView) bindings[21]),
                ((TextView) bindings[9]),
                ((View) bindings[1]),((View) bindings[2]),((View) bindings[3]),
                ((View) bindings[4]),((View) bindings[5]),((View) bindings[6]),
                ((TextView) bindings[18]));
        // bind dataBinding and view
        this.digitButton8.setTag(null);
        // mapBindings has already located these views through their tags, so the tags are cleared
        // here.
        this.digitButton5.setTag(null);
        this.digitButton4.setTag(null);
        this.deleteButton.setTag(null);
        this.fingerPrintLayout.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.digitButton9.setTag(null);
        this.digitButton1.setTag(null);
        this.digitButton7.setTag(null);
        this.digitButton6.setTag(null);
        this.digitButton3.setTag(null);
        this.digitButton2.setTag(null);
        this.pinDot1.setTag(null);
        this.pinDot2.setTag(null);
        this.pinDot3.setTag(null);
        this.pinDot4.setTag(null);
        this.pinDot5.setTag(null);
        this.pinDot6.setTag(null);
        this.fingerPrintButton.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallbackDigit2 = new ItemClickListener(this, 2);
        // Every listener gets this object as its callback and a fixed code; codes 1 to 9 match the
        // digit buttons' numbers.
        mCallbackDigit9 = new ItemClickListener(this, 9);
        mCallbackDigit5 = new ItemClickListener(this, 5);
        mCallbackDigit3 = new ItemClickListener(this, 3);
        mCallbackFingerPrint = new ItemClickListener(this, 11);
        mCallbackDelete = new ItemClickListener(this, 10);
        mCallbackDigit6 = new ItemClickListener(this, 6);
        mCallbackDigit4 = new ItemClickListener(this, 4);
        mCallbackDigit7 = new ItemClickListener(this, 7);
        mCallbackDigit1 = new ItemClickListener(this, 1);
        mCallbackDigit8 = new ItemClickListener(this, 8);
        // Replaces the -1 start value with bit 3 alone and requests a rebind, so the first
        // executeBindings attaches the listeners and reads both observed fields.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Flags are written from setters and field callbacks that may run on other threads, so
        // every read and write holds this lock.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 3 lies in both the 0xd and 0xe masks, so this one bit refreshes the pin dots,
            // the fingerprint layout and the click listeners; it overwrites pending bits rather
            // than adding to them.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // digitCount, 1 for invalidCode; any other slot is not this binding's.
        switch (localFieldId) {
            case 0:
                return onPinCountChanged(fieldId);
            case 1:
                return onVisibilityFlagChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onPinCountChanged(int fieldId) {
        // An ObservableInt reports a new value with field id 0; other ids return false, so no
        // rebind is requested for them.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibilityFlagChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the only variable id this binding accepts, the same id setViewModel announces
        // through notifyPropertyChanged; any other id returns false.
        if (13 == variableId) {
            setViewModel((CodeInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(CodeInputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 lies in both 0xd and 0xe, so a new model makes both observed fields be read
            // from it and re-registered, while the listeners stay as they are.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared in one locked step; a change that lands during the
            // rest of this pass sets fresh bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        CodeInputViewModel viewModel = this.viewModel;
        boolean fingerprintVisibleFlag = false;
        int pinCount = 0;
        if ((dirtyFlags & 0xfL) != 0) {
            // For example, when only digitCount changes the flags are 0x1: 0x1 & 0xd is nonzero
            // and 0x1 & 0xe is zero, so only the pin dots are redrawn.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableInt observableInt = null;
                if (viewModel != null) {
                    // read viewModel.digitCount
                    observableInt = viewModel.digitCount;
                }
                // Points slot 0 at the current digitCount, dropping any listener on an earlier
                // one; with no model it receives null and the slot is cleared.
                updateRegistration(0, observableInt);
                // Without a model or field, pinCount stays 0 and the dots are set with a count of
                // 0.
                if (observableInt != null) {
                    // read viewModel.digitCount.get()
                    pinCount = observableInt.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean observableBoolean = null;
                if (viewModel != null) {
                    // read viewModel.invalidCode
                    observableBoolean = viewModel.invalidCode;
                }
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    // read viewModel.invalidCode.get()
                    fingerprintVisibleFlag = observableBoolean.get();
                }
                // The negation runs even with no model, so a missing invalidCode yields true.
                fingerprintVisibleFlag = !fingerprintVisibleFlag;
            }
        }
        // Only bit 3, set by invalidateAll, attaches the listeners; they are final and never
        // change, so later passes skip this.
        if ((dirtyFlags & 0x8L) != 0) {
            this.digitButton8.setOnClickListener(mCallbackDigit8);
            this.digitButton5.setOnClickListener(mCallbackDigit5);
            this.digitButton4.setOnClickListener(mCallbackDigit4);
            this.deleteButton.setOnClickListener(mCallbackDelete);
            this.digitButton9.setOnClickListener(mCallbackDigit9);
            this.digitButton1.setOnClickListener(mCallbackDigit1);
            this.digitButton7.setOnClickListener(mCallbackDigit7);
            this.digitButton6.setOnClickListener(mCallbackDigit6);
            this.digitButton3.setOnClickListener(mCallbackDigit3);
            this.digitButton2.setOnClickListener(mCallbackDigit2);
            this.fingerPrintButton.setOnClickListener(mCallbackFingerPrint);
        }
        // bindIsInvisible receives the negated invalidCode: invalidCode false passes true,
        // invalidCode true passes false.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindIsInvisible(this.fingerPrintLayout, fingerprintVisibleFlag);
        }
        // setBackgroundPin receives each dot's position with the shared count; with a count of 3
        // the calls run from (1, 3) to (6, 3).
        if ((dirtyFlags & 0xdL) != 0) {
            RegisterPinViewModelKt.setBackgroundPin(this.pinDot1, 1, pinCount);
            RegisterPinViewModelKt.setBackgroundPin(this.pinDot2, 2, pinCount);
            RegisterPinViewModelKt.setBackgroundPin(this.pinDot3, 3, pinCount);
            RegisterPinViewModelKt.setBackgroundPin(this.pinDot4, 4, pinCount);
            RegisterPinViewModelKt.setBackgroundPin(this.pinDot5, 5, pinCount);
            RegisterPinViewModelKt.setBackgroundPin(this.pinDot6, 6, pinCount);
        }
    }

    @Override
    public final void onItemClick(int value) {
        CodeInputViewModel viewModel;
        // value is the code fixed in each listener; codes without a case, such as 0 or 12, do
        // nothing.
        switch (value) {
            // Cases 1 to 9 and 11 share one pattern: a click with no view model is ignored,
            // otherwise one digit goes to appendDigit.
            case 1: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull)
                    viewModel.appendDigit(1);
                break;
            }
            case 2: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull)
                    viewModel.appendDigit(2);
                break;
            }
            case 3: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull)
                    viewModel.appendDigit(3);
                break;
            }
            case 4: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull)
                    viewModel.appendDigit(4);
                break;
            }
            case 5: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull)
                    viewModel.appendDigit(5);
                break;
            }
            case 6: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull)
                    viewModel.appendDigit(6);
                break;
            }
            case 7: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull)
                    viewModel.appendDigit(7);
                break;
            }
            case 8: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull)
                    viewModel.appendDigit(8);
                break;
            }
            case 9: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull)
                    viewModel.appendDigit(9);
                break;
            }
            case 10: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    // remove the last entered digit
                    int length = viewModel.digitCount.get();
                    // An empty PIN returns at once; returning here ends the method just as the
                    // break would.
                    if (length <= 0) return;
                    // A count above 6 falls through untouched, so neither the count nor the code
                    // changes.
                    if (6 >= length) {
                        ObservableInt digitCount = viewModel.digitCount;
                        int count = viewModel.digitCount.get();
                        // The count is lowered before the text and independently of it, so a count
                        // of 3 becomes 2.
                        digitCount.set(count - 1);
                        String text = viewModel.code.get();
                        // A null code counts as empty, so only the count drops and the code stays
                        // null.
                        if (text == null) {
                            text = "";
                        }
                        boolean positive = text.length() > 0;
                        if (positive) {
                            // dropLast removes one trailing character, so a code of "123" becomes
                            // "12" while the count goes from 3 to 2.
                            String substring = kotlin.text.StringsKt.dropLast(text, 1);
                            viewModel.code.set(substring);
                        }
                    }
                }
                break;
            }
            case 11: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull)
                    viewModel.appendDigit(0);
                break;
            }
        }
    }
    // flag mapping
    // flag 0 (0x1L): viewModel.digitCount
    // flag 1 (0x2L): viewModel.invalidCode
    // flag 2 (0x4L): viewModel
    // flag 3 (0x8L): null
    // flag mapping end
}
