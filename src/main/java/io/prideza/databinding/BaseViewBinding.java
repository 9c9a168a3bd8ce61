/*
 * Abstract parent for data bindings that observe no fields: it passes a local field count of zero
 * to ViewDataBinding.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {

    protected BaseViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

}
