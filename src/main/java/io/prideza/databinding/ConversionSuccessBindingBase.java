/*
 * Abstract holder for the conversion result layout. It stores the received views and the included
 * detail binding as public fields, reserves one observable-field slot, and declares the model and
 * setModel for ConversionSuccessBinding2 to implement.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ConversionSuccessBindingBase extends ViewDataBinding {

    protected ConversionSuccessBindingBase(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView contactUsText, android.widget.LinearLayout containerInfo, android.widget.TextView detailTitle, com.google.android.material.card.MaterialCardView cardView, android.view.View lineTop, io.prideza.databinding.ConversionDetailBindingBase conversionDetail
    ) {
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.contactUsText = contactUsText;
        this.containerInfo = containerInfo;
        this.detailTitle = detailTitle;
        this.cardView = cardView;
        this.lineTop = lineTop;
        this.conversionDetail = conversionDetail;
        // Registers the included binding as contained in this one, so the child's rebind requests
        // go through this binding and it is updated from this binding's pass.
        setContainedBinding(this.conversionDetail);
    }
    public abstract void setModel(io.prideza.features.convert.model.ConversionSuccessModelNew Model);
    @Bindable
    protected io.prideza.features.convert.model.ConversionSuccessModelNew model;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView contactUsText;
    public final android.widget.LinearLayout containerInfo;
    public final android.widget.TextView detailTitle;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final android.view.View lineTop;
    /**
     * Typed as the abstract base; the concrete binding arrives from slot 3 of the bindings array.
     */
    public final io.prideza.databinding.ConversionDetailBindingBase conversionDetail;
}
