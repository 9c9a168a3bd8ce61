/*
 * Binds the new card form layout to a CustomFormNewCardViewModel with a single expression: the
 * subtitle text follows the model's observable subtitle field. Bit 0x1 marks a change in that
 * field, 0x2 a new model and 0x4 a full invalidation. executeBindings treats all three alike: it
 * re-reads and re-registers the field, then sets the text.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.prideza.R;

public final class NewCardFormBindingImpl extends NewCardFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 come from view ids; slot 0, the root, and slot 1, the subtitle, come from
        // binding tags that the constructor clears.
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.customFormContent, 4);
        sViewsWithIds.put(R.id.customConfirmationContent, 5);
        sViewsWithIds.put(R.id.buttonNext, 6);
        sViewsWithIds.put(R.id.register_not_member, 7);
        sViewsWithIds.put(R.id.sign_up_info, 8);
        sViewsWithIds.put(R.id.sign_up_here, 9);
    }

    public NewCardFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NewCardFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9, mapped from sign_up_here, is passed as titleText, and slot 3, mapped from title,
        // as signUpHereText.
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[2], (androidx.appcompat.widget.AppCompatButton) bindings[6], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[4], (android.widget.RelativeLayout) bindings[0], (android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.subTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the first pass binds the subtitle even before a
            // model exists, giving it null text.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the viewModel variable id; any other id returns false.
        if (13 == variableId) {
            setViewModel((io.prideza.features.newcard.viewmodel.CustomFormNewCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(io.prideza.features.newcard.viewmodel.CustomFormNewCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Accepts only fieldId 0, the whole-value change that ObservableField.set reports; true makes
     * the base class schedule a rebind.
     */
    private boolean onSubTitleChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registration, made in executeBindings for the subtitle field.
        switch (localFieldId) {
            case 0 :
                return onSubTitleChanged(fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear share one lock, so a change during the pass sets bits for another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSubTitleFieldGet = null;
        io.prideza.features.newcard.viewmodel.CustomFormNewCardViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubTitleField = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.getSubTitleField()
                    viewModelSubTitleField = viewModel.getSubTitleField();
                }
                // Re-registering each pass means a replaced model's field is observed and the old
                // field's listener is dropped; a null field just unregisters.
                updateRegistration(0, viewModelSubTitleField);


                // A null model or field leaves the subtitle text null.
                if (viewModelSubTitleField != null) {
                    // read ViewModel.getSubTitleField().get()
                    viewModelSubTitleFieldGet = viewModelSubTitleField.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, viewModelSubTitleFieldGet);
        }
    }
}
