/*
 * Abstract ViewDataBinding base with no view fields, passing zero observable local fields upward.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {

  protected BaseDataBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
