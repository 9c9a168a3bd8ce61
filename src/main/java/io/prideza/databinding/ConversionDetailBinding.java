/*
 * Shows one points conversion. setModel stores the model, marks bit 0x1 and requests a rebind;
 * executeBindings later reads the date, the id and the source and target cards from it, then
 * writes names, units, signed point amounts, background colors and logos into the views. The base
 * class holds the public view fields, while this class keeps four more bound views private.
 * invalidateAll sets bit 0x2, and either bit triggers the same full update. No observable is
 * registered, so changes inside an already set model appear only after setModel or invalidateAll
 * is called again.
 */
package io.prideza.databinding;

import android.view.View;

public final class ConversionDetailBinding extends ConversionDetailBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 13 to 19 come from these ids. Slots 0 to 12 are the tagged views that executeBindings
     * writes, so mapBindings needs an array of 20.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.prideza.R.id.tv_conversion_id, 13);
        sViewsWithIds.put(io.prideza.R.id.copyId, 14);
        sViewsWithIds.put(io.prideza.R.id.conversionDate, 15);
        sViewsWithIds.put(io.prideza.R.id.container_conversion_source, 16);
        sViewsWithIds.put(io.prideza.R.id.grayOutSource, 17);
        sViewsWithIds.put(io.prideza.R.id.container_conversion_destination, 18);
        sViewsWithIds.put(io.prideza.R.id.grayOutTarget, 19);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Bound date text at slot 2. It is separate from the base field conversionDate, which is the
     * id-only view at slot 15 and is never written here.
     */
    private final android.widget.TextView conversionDateText;
    private final android.widget.ImageView sourceLogo;
    private final android.widget.ImageView targetLogo;

    public ConversionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ConversionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // unixIdText takes slot 1, while conversionIdText takes slot 13 from tv_conversion_id.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            );
        // Each tagged view's tag is cleared after mapBindings has used it to find the view.
        this.unixIdText.setTag(null);
        this.targetCard.setTag(null);
        this.targetName.setTag(null);
        this.targetUnit.setTag(null);
        this.targetPoints.setTag(null);
        this.sourceCard.setTag(null);
        this.sourceName.setTag(null);
        this.sourceUnit.setTag(null);
        this.sourcePoints.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.conversionDateText = (android.widget.TextView) bindings[2];
        this.conversionDateText.setTag(null);
        this.sourceLogo = (android.widget.ImageView) bindings[4];
        this.sourceLogo.setTag(null);
        this.targetLogo = (android.widget.ImageView) bindings[9];
        this.targetLogo.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view even before a model is set;
        // in that case the name, unit, id and date texts all receive null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with bit 0x2, which the flag mapping ties to no variable and
                // which forces the full update.
                mDirtyFlags = 0x2L;
        }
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
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted; it is the same id setModel passes to
        // notifyPropertyChanged. Any other id returns false.
        if (18 == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under id 18.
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
            // ORs rather than overwrites, so a pending full-rebind bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        // Only schedules the rebind; the views change when executeBindings runs later.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever marks this binding dirty.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setModel that lands during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConversionDate = null;
        java.lang.String viewModelFieldTargetName = null;
        java.lang.String viewModelFieldTargetImageLogo = null;
        java.lang.String viewModelFieldTargetUnit = null;
        java.lang.String viewModelFieldTargetBackgroundColor = null;
        java.lang.String viewModelFieldSourceBackgroundColor = null;
        java.lang.String viewModelFieldSourceName = null;
        java.lang.String viewModelUnixId = null;
        java.lang.String viewModelFieldSourceUnit = null;
        java.lang.String afTargetPlusViewModelFieldTargetPointDecimal = null;
        java.lang.String viewModelFieldSourcePointDecimal = null;
        java.lang.String afSourceMinusViewModelFieldSourcePointDecimal = null;
        java.lang.String viewModelFieldTargetPointDecimal = null;
        io.prideza.features.convert.model.ConversionSuccessModelNew model = this.model;
        io.prideza.features.newcard.model.LoyaltyCard viewModelFieldSource = null;
        java.lang.String viewModelFieldSourceImageLogo = null;
        io.prideza.features.newcard.model.LoyaltyCard viewModelFieldTarget = null;

        // Mask 0x3 covers both the model bit and the full-rebind bit. For example, after setModel
        // alone the flags are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves every local null, which also skips the source and target reads
            // below.
            if (model != null) {
                // read model.conversionDate
                viewModelConversionDate = model.getConversionDate();
                // read model.target
                viewModelFieldTarget = model.getTarget();
                // read model.unixId
                viewModelUnixId = model.getUnixId();
                // read model.source
                viewModelFieldSource = model.getSource();
            }


            // A null target leaves its name, logo, unit, color and points null, while the source
            // side can still be filled.
            if (viewModelFieldTarget != null) {
                // read model.target.name
                viewModelFieldTargetName = viewModelFieldTarget.getName();
                // read model.target.imageLogo
                viewModelFieldTargetImageLogo = viewModelFieldTarget.getImageLogo();
                // read model.target.unit
                viewModelFieldTargetUnit = viewModelFieldTarget.getUnit();
                // read model.target.backgroundColor
                viewModelFieldTargetBackgroundColor = viewModelFieldTarget.getBackgroundColor();
                // read model.target.pointDecimal
                viewModelFieldTargetPointDecimal = viewModelFieldTarget.getPointDecimal();
            }


            // read ("+ ") + (model.target.pointDecimal)
            afTargetPlusViewModelFieldTargetPointDecimal = ("+ ") + (viewModelFieldTargetPointDecimal);


            if (viewModelFieldSource != null) {
                // read model.source.backgroundColor
                viewModelFieldSourceBackgroundColor = viewModelFieldSource.getBackgroundColor();
                // read model.source.name
                viewModelFieldSourceName = viewModelFieldSource.getName();
                // read model.source.unit
                viewModelFieldSourceUnit = viewModelFieldSource.getUnit();
                // read model.source.pointDecimal
                viewModelFieldSourcePointDecimal = viewModelFieldSource.getPointDecimal();
                // read model.source.imageLogo
                viewModelFieldSourceImageLogo = viewModelFieldSource.getImageLogo();
            }


            // read ("- ") + (model.source.pointDecimal)
            afSourceMinusViewModelFieldSourcePointDecimal = ("- ") + (viewModelFieldSourcePointDecimal);
        }
        // Uses the same mask as the reads, so every view is rewritten in one pass even if only
        // some values changed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unixIdText, viewModelUnixId);
            // Color and logo go through BindingAdapters methods that take the raw strings read
            // from the card.
            io.prideza.core.utils.BindingAdapters.setBackgroundColor(this.targetCard, viewModelFieldTargetBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetName, viewModelFieldTargetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetUnit, viewModelFieldTargetUnit);
            // Java concatenation prints null as "null", so a pointDecimal of "250" shows "+ 250",
            // and a missing target shows "+ null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetPoints, afTargetPlusViewModelFieldTargetPointDecimal);
            io.prideza.core.utils.BindingAdapters.setBackgroundColor(this.sourceCard, viewModelFieldSourceBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceName, viewModelFieldSourceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceUnit, viewModelFieldSourceUnit);
            // Same rule with a minus sign: "- 250" for "250", or "- null" when the source is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourcePoints, afSourceMinusViewModelFieldSourcePointDecimal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conversionDateText, viewModelConversionDate);
            io.prideza.core.utils.BindingAdapters.imageUrlCenterInside(this.sourceLogo, viewModelFieldSourceImageLogo);
            io.prideza.core.utils.BindingAdapters.imageUrlCenterInside(this.targetLogo, viewModelFieldTargetImageLogo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
