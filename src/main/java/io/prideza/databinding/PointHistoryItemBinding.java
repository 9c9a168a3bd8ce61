/*
 * Abstract binding for a point history row. It exposes chevron, date, name, points, card and
 * status views and holds the bound PointHistory. It inflates list_item_point_history unattached
 * and leaves setPointHistory and the binding pass to a subclass.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import io.prideza.R;
import io.prideza.features.home.model.PointHistory;

public abstract class PointHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView chevron;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView points;

    /**
     * card is the inner card that takes the loyalty background colour, separate from the row's
     * root view.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView status;

    @Bindable
    protected PointHistory mPointHistory;

    protected PointHistoryItemBinding(Object _bindingComponent, View _root, ImageView chevron,
                                     TextView date, TextView name, TextView points, MaterialCardView card,
                                     TextView status) {
        // No observable fields are watched, hence the count of 0.
        super(_bindingComponent, _root, 0);
        this.chevron = chevron;
        this.date = date;
        this.name = name;
        this.points = points;
        this.card = card;
        this.status = status;
    }

    public abstract void setPointHistory(@Nullable PointHistory pointHistory);

    @NonNull
    public static PointHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root) {
        // The false argument keeps the row unattached, so root only gives layout parameters.
        return (PointHistoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_point_history, root, false, DataBindingUtil.getDefaultComponent());
    }
}
