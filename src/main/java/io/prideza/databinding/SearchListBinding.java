/*
 * Abstract binding that exposes a list's RecyclerView and its SearchView, passing zero observable
 * local fields to ViewDataBinding; it declares no bindable properties or inflate helpers.
 */
package io.prideza.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final SearchView searchView;

  protected SearchListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
      SearchView searchView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }
}
