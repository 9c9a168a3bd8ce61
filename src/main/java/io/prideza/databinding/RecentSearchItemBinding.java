/*
 * Declares the binding for a recent-search row. It holds the row's single text view and the
 * bindable query string. inflate creates the row from list_item_recent_search through the data
 * binding runtime.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;

public abstract class RecentSearchItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    @Bindable
    protected String mQuery;

    protected RecentSearchItemBinding(Object _bindingComponent, View _root, TextView textView) {
        // Zero local fields, so no observable objects are tracked for change callbacks.
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
    public abstract void setQuery(@Nullable String query);

    @NonNull
    public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // attachToParent is false, so the row is not added to root; root only supplies layout
        // parameters.
        return (RecentSearchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_recent_search, root, false, DataBindingUtil.getDefaultComponent());
    }
}
