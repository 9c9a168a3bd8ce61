/*
 * Fills ConversionToastBinding from an inflated tree and binds its ConversionSuccessModelNew. The
 * include table puts a layout_bottom_conversion_detail binding, held as
 * ConversionSuccessBindingBase, in slot 4 under the root, and setContainedBinding ties its
 * lifecycle and rebinds to this binding. setConversion marks bit 0x1, and executeBindings then
 * writes the title, subTitle and button text and passes the same model into the included binding
 * before running it. invalidateAll, hasPendingBindings and setLifecycleOwner each reach the
 * included binding too.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.prideza.R;

public final class ConversionToastBindingImpl extends ConversionToastBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root at 0, the tagged title, subTitle and button at 1 to 3, the
        // include at 4 and the id-mapped views at 5 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Index 0 means the include sits directly under the root.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_conversion_detail"},
            new int[] {4},
            new int[] {R.layout.layout_bottom_conversion_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loyaltyResultContainer, 5);
        sViewsWithIds.put(R.id.conversion_anim, 6);
        sViewsWithIds.put(R.id.toast_conversion, 7);
        sViewsWithIds.put(R.id.toast_message, 8);
        sViewsWithIds.put(R.id.closeToast, 9);
        sViewsWithIds.put(R.id.bg_transparent, 10);
    }
    /**
     * The included binding is a private field of this class, not of the base class.
     */
    @Nullable
    private final io.prideza.databinding.ConversionSuccessBindingBase bottomConversionDetail;

    public ConversionToastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Here the root is passed up as the base class rootLayout field, so no local root field is
     * kept.
     */
    private ConversionToastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the root and on the three text views that executeBindings writes, now
        // that mapBindings has found them.
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        this.bottomConversionDetail = (io.prideza.databinding.ConversionSuccessBindingBase) bindings[4];
        // Registers the included binding as a child, so it follows this binding's lifecycle owner
        // and rebind scheduling.
        setContainedBinding(this.bottomConversionDetail);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-refresh bit; the included binding is invalidated too, so its views are
     * rewritten on the same pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        bottomConversionDetail.invalidateAll();
        requestRebind();
    }

    /**
     * Also true when only the included binding has work pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomConversionDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 14 is the conversion variable; other ids return false and leave the model unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setConversion((io.prideza.features.convert.model.ConversionSuccessModelNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * ORs in 0x1 so a pending full refresh (0x2) is kept, then notifies id 14 and schedules
     * executeBindings.
     */
    @Override
    public final void setConversion(@Nullable io.prideza.features.convert.model.ConversionSuccessModelNew Conversion) {
        this.mConversion = Conversion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Passes the owner down, so the included binding uses the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomConversionDetail.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered, so field changes are never handled here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setConversion call running at the same time
     * lands in the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.prideza.features.convert.model.ConversionSuccessModelNew conversion = this.mConversion;
        java.lang.String conversionButton = null;
        java.lang.String conversionSubTitle = null;
        java.lang.String conversionTitle = null;

        // Mask 0x3 is a new model or a full refresh. The constructor's invalidateAll leaves 0x2,
        // and 0x2 & 0x3 is 2, so the first pass runs and, with no model yet, writes null to all
        // three texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (conversion != null) {
                    // read conversion.button
                    conversionButton = conversion.button();
                    // read conversion.subTitle
                    conversionSubTitle = conversion.subTitle();
                    // read conversion.title
                    conversionTitle = conversion.title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, conversionButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, conversionSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, conversionTitle);
            // The same model goes to the included binding, and it takes effect in the
            // executeBindingsOn call below.
            this.bottomConversionDetail.setModel(conversion);
        }
        // Runs on every pass, after the parent has handed over the model.
        executeBindingsOn(bottomConversionDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversion
        flag 1 (0x2L): null
    flag mapping end*/
}
