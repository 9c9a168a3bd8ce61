/*
 * Fills a conversion rate row with four texts: the source and target names and their full point
 * amounts. setConversionRate stores the rate, sets dirty bit 0 and requests a rebind;
 * invalidateAll uses bit 1. executeBindings snapshots and clears the flags. If either bit is set,
 * it reads the rate and its nested source and target, checking each for null, and then writes all
 * four TextViews. The two points views are public fields of the base class; the two name views and
 * the root layout are private here.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.prideza.features.convert.model.ConversionRate;

public final class ConversionRateItemBindingImpl extends ConversionRateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.TextView sourceNameText;
    @NonNull
    private final android.widget.TextView targetNameText;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * All bits start set so the first pass binds regardless of which setter ran. Bit 0 is the rate
     * and bit 1 is a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ConversionRateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has five tagged views. Slot 0 is the root, 1 the source points, 2 the source
        // name, 3 the target points and 4 the target name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConversionRateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sourceNameText = (android.widget.TextView) bindings[2];
        this.sourceNameText.setTag(null);
        this.targetNameText = (android.widget.TextView) bindings[4];
        this.targetNameText.setTag(null);
        // The points views were assigned by the base constructor, so their tags can only be
        // cleared after super returns.
        this.sourcePointsText.setTag(null);
        this.targetPointsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1 alone; it falls inside the 0x3 mask, so the next pass rebinds everything.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the generated id of the conversionRate variable
        if (14 == variableId) {
            setConversionRate((io.prideza.features.convert.model.ConversionRate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConversionRate(@Nullable ConversionRate ConversionRate) {
        // The field is written first so the rebind that follows reads the new rate, and
        // notifyPropertyChanged(14) informs any listeners.
        this.mConversionRate = ConversionRate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setter called during binding leaves
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String conversionRateTargetName = null;
        io.prideza.features.convert.model.ConversionRate.Target conversionRateTarget = null;
        java.lang.String conversionRatTargetPoints = null;
        java.lang.String conversionRateSourceName = null;
        io.prideza.features.convert.model.ConversionRate conversionRate = mConversionRate;
        java.lang.String conversionRateSourcePoints = null;
        io.prideza.features.convert.model.ConversionRate.Source conversionRateSource = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null rate leaves all four strings null, which clears every text in the row.
                if (conversionRate != null) {
                    // read conversionRate.fullTargetPoints
                    conversionRatTargetPoints = conversionRate.getFullTargetPoints();
                    // read conversionRate.target
                    conversionRateTarget = conversionRate.getTarget();
                    // read conversionRate.fullSourcePoints
                    conversionRateSourcePoints = conversionRate.getFullSourcePoints();
                    // read conversionRate.source
                    conversionRateSource = conversionRate.getSource();
                }


                // Source and target are checked separately. If the rate has a target but a null
                // source, the target name still shows and the source name is cleared.
                if (conversionRateTarget != null) {
                    // read conversionRate.target.name
                    conversionRateTargetName = conversionRateTarget.getName();
                }
                if (conversionRateSource != null) {
                    // read conversionRate.source.name
                    conversionRateSourceName = conversionRateSource.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four texts are written together in every pass that passes the mask, even if only
            // one value changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceNameText, conversionRateSourceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetNameText, conversionRateTargetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourcePointsText, conversionRateSourcePoints);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetPointsText, conversionRatTargetPoints);
        }
    }
    /* flag mapping
        flag 0 (0x1L): conversionRate
    flag mapping end*/
}
