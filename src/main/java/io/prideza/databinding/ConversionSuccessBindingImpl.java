/*
 * Binds a ConversionSuccessModelNew onto the conversion success screen and forwards the same model
 * into an included detail layout. The static tables put the include, which sits inside slot 1, at
 * slot 5, and seven other ids at slots 6 to 10. The constructor spreads these slots over base
 * class and local fields. Setting the model marks bit 0x2 and requests a rebind, and
 * executeBindings then copies status text, colour, process time and the pending state onto the
 * views, passes the model to conversionContent and runs its bindings. A change reported by
 * conversionContent sets only bit 0x1, which runs the child again without rereading the model.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.prideza.R;

public final class ConversionSuccessBindingImpl extends ConversionSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root at 0, tagged views at 1 to 4, the included layout at 5 and the
        // id-mapped views at 6 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Index 1 is the slot of the view that holds the include, so the layout_conversion_detail
        // binding lands in slot 5 inside detailContainer.
        sIncludes.setIncludes(1, 
            new String[] {"layout_conversion_detail"},
            new int[] {5},
            new int[] {R.layout.layout_conversion_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.conversionStatus, 8);
        sViewsWithIds.put(R.id.containerInfo, 9);
        sViewsWithIds.put(R.id.contactUs, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout detailContainer;
    @NonNull
    private final com.google.android.material.card.MaterialCardView infoCard;
    @NonNull
    private final android.widget.TextView processTimeText;

    public ConversionSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ConversionSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (io.prideza.databinding.ConversionDetailBindingBase) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // The root, detailContainer, infoCard and processTimeText are kept here rather than in the
        // base class. Clearing each tag after the lookup removes the markers mapBindings used to
        // find these views.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailContainer = (android.widget.LinearLayout) bindings[1];
        this.detailContainer.setTag(null);
        this.infoCard = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.infoCard.setTag(null);
        this.processTimeText = (android.widget.TextView) bindings[4];
        this.processTimeText.setTag(null);
        // amountView is a base class field, and its tag is cleared the same way.
        this.amountView.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings passes the 0x6 test even before a model is
        // set and writes the null-model defaults.
        invalidateAll();
    }

    /**
     * Bit 0x4 requests a full refresh; the included binding is invalidated as well, so both redraw
     * on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        conversionContent.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in either this binding or the included conversionContent counts, so a wait for
     * pending bindings covers both.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (conversionContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 14 is accepted and is cast to ConversionSuccessModelNew, so a value of
     * another type fails the cast; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setConversionSuccessModel((io.prideza.features.convert.model.ConversionSuccessModelNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and ORs in 0x2, so bits already set such as 0x1 survive, then notifies
     * observers of id 14 and schedules a rebind.
     */
    @Override
    public final void setConversionSuccessModel(@Nullable io.prideza.features.convert.model.ConversionSuccessModelNew ConversionSuccessModel) {
        this.conversionSuccessModel = ConversionSuccessModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding, so both use the same lifecycle owner.
     */
    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        conversionContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included conversionContent binding; changes from any other local field
     * return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeConversionContent(fieldId);
    }
    /**
     * Only fieldId 0 marks the child dirty with 0x1; other property ids are ignored and return
     * false.
     */
    private boolean onChangeConversionContent(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so bits a setter sets in the meantime go to the
     * next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.prideza.features.convert.model.ConversionSuccessModelNew conversionSuccessModel = this.conversionSuccessModel;
        java.lang.String conversionSuccessModelPointStatus = null;
        java.lang.String conversionSuccessModelTargetProcessTime = null;
        boolean conversionSuccessModelPending = false;
        java.lang.String conversionSuccessModelColor = null;
        io.prideza.features.newcard.model.LoyaltyCard conversionSuccessModelTarget = null;

        // Mask 0x6 covers a new model (0x2) or a full refresh (0x4). After
        // setConversionSuccessModel the flags are 0x2, and 0x2 & 0x6 is 2, so the block runs; a
        // 0x1-only pass from a child change skips it and only runs the child's bindings at the
        // end.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model every value keeps its default: text and colour null, target
                // null, and pending false.
                if (conversionSuccessModel != null) {
                    // read conversionSuccessModel.pointStatus
                    conversionSuccessModelPointStatus = conversionSuccessModel.getPointStatus();
                    // read conversionSuccessModel.color
                    conversionSuccessModelColor = conversionSuccessModel.getColor();
                    // read conversionSuccessModel.pending
                    conversionSuccessModelPending = conversionSuccessModel.isPending();
                    // read conversionSuccessModel.target
                    conversionSuccessModelTarget = conversionSuccessModel.getTarget();
                }


                // read !conversionSuccessModel.pending
                conversionSuccessModelPending = !conversionSuccessModelPending;
                // The pending value has already been negated just above, so a model with
                // isPending() true leaves false and a null model leaves true. processTime stays
                // null when the target is null.
                if (conversionSuccessModelTarget != null) {
                    // read conversionSuccessModel.target.processTime
                    conversionSuccessModelTargetProcessTime = conversionSuccessModelTarget.getProcessTime();
                }
        }
        // Same mask as above, so views are written only on the passes that just read the values.
        if ((dirtyFlags & 0x6L) != 0) {

            // infoCard gets the negated pending value computed above.
            io.prideza.core.utils.BindingAdapters.bindIsGone(this.infoCard, conversionSuccessModelPending);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.processTimeText, conversionSuccessModelTargetProcessTime);
            // Hands the same model to the included layout, which applies it in its own
            // executeBindings.
            this.conversionContent.setModel(conversionSuccessModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, conversionSuccessModelPointStatus);
            io.prideza.core.utils.BindingAdapters.setFontColor(this.amountView, conversionSuccessModelColor);
        }
        // Runs after the parent's writes, so the child sees the model just set; it also runs on a
        // 0x1-only pass.
        executeBindingsOn(conversionContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversionContent
        flag 1 (0x2L): conversionSuccessModel
        flag 2 (0x4L): null
    flag mapping end*/
}
