/*
 * Abstract binding for the category list item that holds the category variable for subclasses to
 * bind. inflate builds it from the list_item_category layout with the default binding component,
 * without attaching it to the parent.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryItemBinding extends ViewDataBinding {

    protected CategoryItemBinding(Object _bindingComponent, View _root
    ) {
        // Zero is the number of observable fields this binding listens to.
        super(_bindingComponent, _root, 0);
    }
    public abstract void setCategory(io.prideza.core.utils.ui.Category Category);
    @Bindable
    protected io.prideza.core.utils.ui.Category category;

    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return (CategoryItemBinding) ViewDataBinding.inflateInternal(inflater, io.prideza.R.layout.list_item_category, parent, false, DataBindingUtil.getDefaultComponent());
    }
}
