/*
 * Abstract holder for the conversion detail layout. Its constructor stores the sixteen views it
 * receives as public final fields and declares zero observable fields. The model field and the
 * abstract setModel let an including binding pass a model down through this type;
 * ConversionSuccessBinding2 does so by calling setModel on a field of this type.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ConversionDetailBindingBase extends ViewDataBinding {

    protected ConversionDetailBindingBase(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout containerDestination, androidx.constraintlayout.widget.ConstraintLayout containerSource, android.widget.TextView conversionDate, android.widget.TextView unixIdText, android.widget.LinearLayout copyIdButton, android.view.View grayOutSource, android.view.View grayOutTarget, com.google.android.material.card.MaterialCardView targetCard, android.widget.TextView targetName, android.widget.TextView targetUnit, android.widget.TextView targetPoints, com.google.android.material.card.MaterialCardView sourceCard, android.widget.TextView sourceName, android.widget.TextView sourceUnit, android.widget.TextView sourcePoints, android.widget.TextView conversionIdText
    ) {
        // With zero observable slots, changes inside the model are never watched; only a new model
        // passed through setModel causes a rebind.
        super(_bindingComponent, _root, 0);
        this.containerDestination = containerDestination;
        this.containerSource = containerSource;
        this.conversionDate = conversionDate;
        this.unixIdText = unixIdText;
        this.copyIdButton = copyIdButton;
        this.grayOutSource = grayOutSource;
        this.grayOutTarget = grayOutTarget;
        this.targetCard = targetCard;
        this.targetName = targetName;
        this.targetUnit = targetUnit;
        this.targetPoints = targetPoints;
        this.sourceCard = sourceCard;
        this.sourceName = sourceName;
        this.sourceUnit = sourceUnit;
        this.sourcePoints = sourcePoints;
        this.conversionIdText = conversionIdText;
    }
    /**
     * ConversionDetailBinding implements this by storing the model, setting dirty bit 0x1 and
     * scheduling a rebind.
     */
    public abstract void setModel(io.prideza.features.convert.model.ConversionSuccessModelNew Model);
    /**
     * Protected so that the subclass's executeBindings can read it.
     */
    @Bindable
    protected io.prideza.features.convert.model.ConversionSuccessModelNew model;
    public final androidx.constraintlayout.widget.ConstraintLayout containerDestination;
    public final androidx.constraintlayout.widget.ConstraintLayout containerSource;
    /**
     * Id-only date view. The date text that executeBindings writes is a separate private view in
     * ConversionDetailBinding.
     */
    public final android.widget.TextView conversionDate;
    public final android.widget.TextView unixIdText;
    /**
     * No binding expression writes this view; code holding the binding reaches it only through
     * this field.
     */
    public final android.widget.LinearLayout copyIdButton;
    public final android.view.View grayOutSource;
    public final android.view.View grayOutTarget;
    /**
     * Receives a background color from the color adapter in ConversionDetailBinding, alongside the
     * name, unit and points texts below.
     */
    public final com.google.android.material.card.MaterialCardView targetCard;
    public final android.widget.TextView targetName;
    public final android.widget.TextView targetUnit;
    public final android.widget.TextView targetPoints;
    public final com.google.android.material.card.MaterialCardView sourceCard;
    public final android.widget.TextView sourceName;
    public final android.widget.TextView sourceUnit;
    public final android.widget.TextView sourcePoints;
    public final android.widget.TextView conversionIdText;
}
