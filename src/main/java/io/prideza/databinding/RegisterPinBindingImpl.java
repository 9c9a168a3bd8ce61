/*
 * Wires a six-dot PIN keypad layout to an OtpViewModel. Button clicks travel through
 * ItemClickListener instances that each hold a fixed code, and onItemClick turns that code into
 * appendDigit or a one-digit removal through getPinLength and getPin. Model changes come back as
 * bits in mDirtyFlags, set under the instance lock by setViewModel, invalidateAll and the
 * callbacks for the observed pinLength and isPinWrong fields; executeBindings takes and clears the
 * bits, re-registers the fields it reads and updates only the views tied to set bits.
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
import io.prideza.features.auth.otp.OtpViewModel;
import io.prideza.features.register.viewmodel.RegisterPinViewModelKt;

public final class RegisterPinBindingImpl extends ActivityLoginPinBinding implements ItemClickListener.ClickCallback {

    /**
     * No included layouts exist here, so this stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 19 to 25, after the tagged views in 0 to 18; the 26 passed to
        // mapBindings covers both ranges.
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
    private final View.OnClickListener mCallbackDigit5;
    private final View.OnClickListener mCallbackDigit1;
    private final View.OnClickListener mCallbackDigit8;
    private final View.OnClickListener mCallbackDigit2;
    private final View.OnClickListener mCallbackDigit9;
    private final View.OnClickListener mCallbackDigit3;
    /**
     * The fingerprint button's listener; its code 11 leads onItemClick to append the digit 0.
     */
    private final View.OnClickListener mCallbackFingerPrint;
    private final View.OnClickListener mCallbackDelete;
    private final View.OnClickListener mCallbackDigit6;
    private final View.OnClickListener mCallbackDigit4;
    private final View.OnClickListener mCallbackDigit7;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The public constructor first lets mapBindings collect the views into a 26-slot array, then
     * hands that array to the private constructor.
     */
    public RegisterPinBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private RegisterPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers and casts here must agree with the layout: slot 0 is the root
        // RelativeLayout, slots 1 to 6 go in as plain Views, and 7 to 25 as the listed widgets.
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
        // These views were found through their tags during mapBindings, after which the tags are
        // set to null.
        this.digitButton5.setTag(null);
        this.digitButton4.setTag(null);
        this.deleteButton.setTag(null);
        this.fingerPrintLayout.setTag(null);
        // Only this class holds the root layout, since the parent constructor is not given it.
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
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallbackDigit5 = new ItemClickListener(this, 5);
        // Listeners share this object as callback; the second argument is the code onItemClick
        // switches on, equal to the digit for codes 1 to 9.
        mCallbackDigit1 = new ItemClickListener(this, 1);
        mCallbackDigit8 = new ItemClickListener(this, 8);
        mCallbackDigit2 = new ItemClickListener(this, 2);
        mCallbackDigit9 = new ItemClickListener(this, 9);
        mCallbackDigit3 = new ItemClickListener(this, 3);
        mCallbackFingerPrint = new ItemClickListener(this, 11);
        mCallbackDelete = new ItemClickListener(this, 10);
        mCallbackDigit6 = new ItemClickListener(this, 6);
        mCallbackDigit4 = new ItemClickListener(this, 4);
        mCallbackDigit7 = new ItemClickListener(this, 7);
        // Sets the flags to bit 3 alone, discarding the -1 start value, and asks for a rebind so
        // the first pass attaches listeners and reads both fields.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock is shared with every writer of mDirtyFlags, so this reads a value no setter is
        // halfway through changing.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 3 is included in both 0xd and 0xe and is the only bit that re-attaches
            // listeners, so this single value refreshes every view in the next pass.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is pinLength and slot 1 isPinWrong, the ids used with updateRegistration; other
        // slots return false.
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
        // Field id 0 is what an observable reports when its whole value is set; returning true is
        // what lets a rebind be requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibilityFlagChanged(int fieldId) {
        // Marks bit 1 only, which falls inside 0xe but not 0xd, so just the fingerprint layout is
        // updated.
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
        // Id 13 is the view model variable; every other id is refused with false.
        if (13 == variableId) {
            setViewModel((OtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(OtpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in both masks, so the next pass reads pinLength and isPinWrong from the new
            // model and moves both registrations onto it.
            mDirtyFlags |= 4L;
        }
        // Announces property 13 to observers of this binding before the rebind is requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen together under the lock, so a flag set after this point
            // survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A single local copy keeps every read in this pass on the same model.
        OtpViewModel viewModel = this.viewModel;
        boolean fingerprintVisibleFlag = false;
        int pinCount = 0;
        // 0xf spans bits 0 to 3; with none of them set, both reads are skipped and the defaults
        // stay unused.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bits 0, 2 and 3; for example flags 0x4 after a new model pass both this test
            // and the 0xe test below.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableInt observableInt = null;
                if (viewModel != null) {
                    // read viewModel.pinLength
                    observableInt = viewModel.getPinLength();
                }
                // Slot 0 follows the current pinLength observable and drops the previous one; null
                // clears the slot when there is no model.
                updateRegistration(0, observableInt);
                // With no model or observable, pinCount remains 0 and all six dots are set with
                // that count.
                if (observableInt != null) {
                    // read viewModel.pinLength.get()
                    pinCount = observableInt.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean observableBoolean = null;
                if (viewModel != null) {
                    // read viewModel.isPinWrong
                    observableBoolean = viewModel.isPinWrong();
                }
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    // read viewModel.isPinWrong.get()
                    fingerprintVisibleFlag = observableBoolean.get();
                }
                // Applied even when no model exists, so the default false turns into true.
                fingerprintVisibleFlag = !fingerprintVisibleFlag;
            }
        }
        // Listeners never change after construction, so they are set only when bit 3 comes from
        // invalidateAll.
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
        // The value passed is the inverse of isPinWrong, so a wrong PIN passes false.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindIsInvisible(this.fingerPrintLayout, fingerprintVisibleFlag);
        }
        // Dots receive positions 1 to 6 with one shared count; for a count of 4, setBackgroundPin
        // gets (1, 4) up to (6, 4).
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
        OtpViewModel viewModel;
        // Codes 1 to 11 come from the listeners; any other value matches no case and nothing
        // happens.
        switch (value) {
            // A null view model makes every case a no-op; otherwise the digit in the call is
            // passed to appendDigit.
            case 1: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(1);
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(2);
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(3);
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(4);
                }
                break;
            }
            case 5: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(5);
                }
                break;
            }
            case 6: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(6);
                }
                break;
            }
            case 7: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(7);
                }
                break;
            }
            case 8: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(8);
                }
                break;
            }
            case 9: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.appendDigit(9);
                }
                break;
            }
            case 10: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    // remove the last entered digit
                    int length = viewModel.getPinLength().get();
                    // Zero or negative length means nothing to remove, so the method returns
                    // without touching the pin.
                    if (length <= 0) return;
                    // Lengths of 7 or more skip the whole block and leave length and pin
                    // unchanged.
                    if (6 >= length) {
                        ObservableInt digitCount = viewModel.getPinLength();
                        int count = viewModel.getPinLength().get();
                        // Length is decremented on its own, before and regardless of the pin text,
                        // so 5 becomes 4.
                        digitCount.set(count - 1);
                        String text = viewModel.getPin().get();
                        // A null pin is read as empty: the length still drops but the pin is not
                        // set.
                        if (text == null) {
                            text = "";
                        }
                        boolean positive = text.length() > 0;
                        if (positive) {
                            // One character comes off the end, so "4821" becomes "482" as the
                            // length goes from 4 to 3.
                            String substring = kotlin.text.StringsKt.dropLast(text, 1);
                            viewModel.getPin().set(substring);
                        }
                    }
                }
                break;
            }
            // Code 11, set on the fingerprint button's listener, appends 0 when a view model is
            // present.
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
    // flag 0 (0x1L): viewModel.pinLength
    // flag 1 (0x2L): viewModel.isPinWrong
    // flag 2 (0x4L): viewModel
    // flag 3 (0x8L): null
    // flag mapping end
}
