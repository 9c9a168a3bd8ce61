/*
 * Binds a category item layout: a card and its name text. The view shows the name, and the text
 * colour and card outline depend on whether the category is checked. setCategory stores the value,
 * marks bit 0 of mDirtyFlags and asks for a rebind. invalidateAll marks bit 1. executeBindings
 * takes a snapshot of the flags and clears them under a lock. If either bit is set, it reads the
 * category and pushes its name and colours to the two views.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.core.utils.ui.Category;

public final class CategoryCardBindingImpl extends CategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final com.google.android.material.card.MaterialCardView categoryCard;
    @NonNull
    private final android.widget.TextView categoryName;
    /**
     * Starts with every bit set, so the first executeBindings always passes the 0x3 mask. Bit 0
     * (0x1) means the category changed, and bit 1 (0x2) means everything was invalidated.
     */
    private long mDirtyFlags = -1L;

    public CategoryCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the two tagged views of the layout into a two-slot array. Slot 0 is
        // the card and slot 1 is the name text; the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CategoryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.categoryCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.categoryCard.setTag(null);
        this.categoryName = (android.widget.TextView) bindings[1];
        this.categoryName.setTag(null);
        // The layout's binding tags are cleared once the views are captured, and the root is then
        // tagged with this binding.
        setRootTag(root);
        // Schedules the first bind so the views show the current category, even a null one,
        // without a call to setCategory.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 replaces any pending bits with bit 1 alone, which still falls inside the 0x3
            // mask that executeBindings checks.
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
        // 14 is the generated id of the category variable
        if (14 == variableId) {
            setCategory((io.prideza.core.utils.ui.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable Category Category) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.category = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a field change never causes a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the same lock means a setCategory that runs
            // during binding sets a fresh bit for a later pass, and that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryCategoryName = null;
        boolean categoryCategoryChecked = false;
        io.prideza.core.utils.ui.Category category = this.category;
        int categoryCategoryCheckedColorColorSeaBuckThornColorHaiti = 0;
        int categoryCategoryCheckedColorColorSeaBuckThornColorAndroidRColorTransparent = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null category the name stays null and checked stays false, so the item is
                // drawn as unchecked with no text.
                if (category != null) {
                    // read category.name
                    categoryCategoryName = category.getName();
                    // read category.checked
                    categoryCategoryChecked = category.isChecked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // These bits go only into the local copy and record which side of the checked
                // choice was taken; mDirtyFlags is left unchanged.
                if(categoryCategoryChecked) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read category.checked ? @color/colorSeaBuckThorn : @color/colorHaiti
                categoryCategoryCheckedColorColorSeaBuckThornColorHaiti = ((categoryCategoryChecked) ? (getColorFromResource(categoryName, R.color.colorSeaBuckThorn)) : (getColorFromResource(categoryName, R.color.colorHaiti)));
                // read category.checked ? @color/colorSeaBuckThorn : @android:color/transparent
                categoryCategoryCheckedColorColorSeaBuckThornColorAndroidRColorTransparent = ((categoryCategoryChecked) ? (getColorFromResource(categoryCard, R.color.colorSeaBuckThorn)) : (getColorFromResource(categoryCard, android.R.color.transparent)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: if checked is true, the outline and the name text are both
            // colorSeaBuckThorn. If checked is false, the text is colorHaiti and the outline is
            // transparent, so no border shows.
            this.categoryCard.setStrokeColor(categoryCategoryCheckedColorColorSeaBuckThornColorAndroidRColorTransparent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, categoryCategoryName);
            this.categoryName.setTextColor(categoryCategoryCheckedColorColorSeaBuckThornColorHaiti);
        }
    }
}
