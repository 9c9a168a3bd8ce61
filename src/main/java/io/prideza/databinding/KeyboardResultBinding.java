/*
 * Holds typed references to the views of one inflated layout, plus two bindable variables, a
 * CountdownViewModel and a KeyboardCheckResult, that the layout's expressions read. A concrete
 * subclass passes every view into the constructor and implements both setters. The getters just
 * return the protected fields, so they give null until a subclass has assigned them.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.prideza.features.convert.model.KeyboardCheckResult;
import io.prideza.features.convert.viewmodel.CountdownViewModel;

/**
 * Abstract, so instances exist only through a subclass that implements the two setters and the
 * binding work inherited from ViewDataBinding.
 */
public abstract class KeyboardResultBinding extends ViewDataBinding {

    public final TextView actionText;

    public final TextView amountText;

    public final RelativeLayout bodyLayout;

    public final CardView cardView;

    public final TextView currencyText;

    public final FrameLayout rootFrame;

    public final TextView errorText;

    public final TextView feeText;

    public final RelativeLayout footerLayout;

    public final TextView hintText;

    public final ImageView iconImage;

    public final RelativeLayout headerLayout;

    public final ImageView logoImage;

    public final TextView noteText;

    public final TextView rateText;

    public final ScrollView scrollView;

    public final AppCompatButton submitButton;

    public final TextView titleText;

    public final TextView totalText;

    /**
     * Protected rather than private so the subclass setter can store into it; getConvertViewModel
     * reads it back unchanged.
     */
    @Bindable
    protected CountdownViewModel mConvertViewModel;

    @Bindable
    protected KeyboardCheckResult mKeyboardCheckResult;

    /**
     * Parameters come in a different order from the field declarations and are matched by name, so
     * a caller must follow this parameter list, not the field order.
     */
    protected KeyboardResultBinding(Object _bindingComponent, View _root, FrameLayout rootFrame, RelativeLayout headerLayout, RelativeLayout bodyLayout, ImageView logoImage, ImageView iconImage, RelativeLayout footerLayout, AppCompatButton submitButton, ScrollView scrollView, TextView titleText, CardView cardView, TextView amountText, TextView currencyText, TextView rateText, TextView feeText, TextView totalText, TextView hintText, TextView errorText, TextView noteText, TextView actionText) {
        // The 1 tells ViewDataBinding to allocate one observable-listener slot, so the subclass
        // can register only one observable, under updateRegistration id 0.
        super(_bindingComponent, _root, 1);
        this.rootFrame = rootFrame;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.amountText = amountText;
        this.currencyText = currencyText;
        this.rateText = rateText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.noteText = noteText;
        this.actionText = actionText;
    }

    public abstract void setConvertViewModel(CountdownViewModel vm);

    public CountdownViewModel getConvertViewModel() {
        return mConvertViewModel;
    }

    public abstract void setKeyboardCheckResult(KeyboardCheckResult keyboardCheckResult);

    public KeyboardCheckResult getKeyboardCheckResult() {
        return mKeyboardCheckResult;
    }

}
