/*
 * Binds the conversion result screen around an included conversion detail layout. setModel marks
 * bit 0x2 and schedules a rebind; executeBindings then passes !isPending to bindIsGone for
 * cardView, writes the target's process time, hands the same model to the included binding and
 * runs that binding's pending work in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the included binding too, so the two act as one unit. Bit 0x1
 * belongs to the observable slot handled in onFieldChange; the update in executeBindings tests
 * only bits 0x2 and 0x4.
 */
package io.prideza.databinding;

import android.view.View;

public final class ConversionSuccessBinding2 extends ConversionSuccessBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. Slot 3 holds the binding for the layout_conversion_detail include
        // inside the root at slot 0, rather than a plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"layout_conversion_detail"}
            , new int[] {3}
            , new int[] {io.prideza.R.layout.layout_conversion_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 come from ids; the tagged root, card and process-time text fill slots 0 to
        // 2.
        sViewsWithIds.put(io.prideza.R.id.lineTop, 4);
        sViewsWithIds.put(io.prideza.R.id.conversion_detail_title, 5);
        sViewsWithIds.put(io.prideza.R.id.containerInfo, 6);
        sViewsWithIds.put(io.prideza.R.id.contactUs, 7);
    }
    // views
    private final android.widget.TextView processTimeText;

    public ConversionSuccessBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConversionSuccessBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 already holds a binding object, which is why it can be cast to
        // ConversionDetailBindingBase.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.view.View) bindings[4]
            , (io.prideza.databinding.ConversionDetailBindingBase) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.processTimeText = (android.widget.TextView) bindings[2];
        this.processTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes the next pass refill both layouts, not only this
        // one.
        conversionDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding pending too, since the child's work runs from this
        // executeBindings.
        if (conversionDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setModel((io.prideza.features.convert.model.ConversionSuccessModelNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(io.prideza.features.convert.model.ConversionSuccessModelNew Model) {
        this.model = Model;
        synchronized(this) {
            // Uses bit 0x2, not 0x1, because the flag mapping gives 0x1 to the observable slot.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelField(fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeModelField(int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; a change reported for one named
        // property returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding uses the same lifecycle as this one.
        conversionDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFieldTargetProcessTime = null;
        boolean viewModelFieldIsPendingInvViewModelIsPending = false;
        io.prideza.features.convert.model.ConversionSuccessModelNew model = this.model;
        io.prideza.features.newcard.model.LoyaltyCard modelTarget = null;
        boolean viewModelIsPendingViewModelIsPending = false;

        // Mask 0x6 is the model bit 0x2 plus the full-rebind bit 0x4. Flags of 0x1 alone fail this
        // test and leave these views unchanged.
        if ((dirtyFlags & 0x6L) != 0) {


            if (model != null) {
                // read model.target
                modelTarget = model.getTarget();
                // read model.isPending
                viewModelIsPendingViewModelIsPending = model.isPending();
            }


            if (modelTarget != null) {
                // read model.target.processTime
                viewModelFieldTargetProcessTime = modelTarget.getProcessTime();
            }
            // read model.isPending ? false : true
            viewModelFieldIsPendingInvViewModelIsPending = viewModelIsPendingViewModelIsPending? false : true;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Receives the inverse of isPending: a pending model gives false, and a non-pending or
            // null model gives true, since isPending then stays false.
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.cardView, viewModelFieldIsPendingInvViewModelIsPending);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.processTimeText, viewModelFieldTargetProcessTime);
            // Hands the same model to the included binding, which sets its own model bit and
            // schedules itself.
            this.conversionDetail.setModel(model);
        }
        // Runs the child's pending bindings now so both layouts show the new model together. This
        // runs on every pass, even when this binding's own mask test failed.
        executeBindingsOn(conversionDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): local field 0
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
