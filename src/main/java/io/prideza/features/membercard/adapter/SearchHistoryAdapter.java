/*
 * Lists recent search queries as plain strings, one data-bound row each, and reports which query
 * was tapped. onCreateViewHolder inflates a row binding into a ViewHolder. onBindViewHolder takes
 * the query at the position from the base adapter's models and sets it on the binding. It also
 * installs a listener that passes that same string to the onClick callback given at construction.
 */
package io.prideza.features.membercard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import io.prideza.core.platform.BaseAdapter;
import io.prideza.databinding.RecentSearchItemBinding;

public final class SearchHistoryAdapter extends BaseAdapter<SearchHistoryAdapter.ViewHolder, String> {

  private final Function1<String, Unit> onClick;

  public SearchHistoryAdapter(Function1<? super String, Unit> onClick) {
    Intrinsics.checkParameterIsNotNull(onClick, "onClick");
    this.onClick = (Function1<String, Unit>) onClick;
  }

  public final Function1<String, Unit> getOnClick() {
    return this.onClick;
  }

  @Override public final void onBindViewHolder(ViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    // Captured per bind, so the listener reports the text shown in this row even after the view is
    // recycled for another position. A null model fails the not-null check in bind.
    final String query = (String) getModels().get(position);
    holder.bind(query);
    holder.itemView.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
      public final void onClick(View view) {
        SearchHistoryAdapter.this.getOnClick().invoke(query);
      }
    });
  }

  @Override public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    RecentSearchItemBinding binding = RecentSearchItemBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent);
    Intrinsics.areEqual(binding, "ListItemRecentSearchBind…(inflater, parent, false)");
    return new ViewHolder(binding);
  }

  public static final class ViewHolder extends RecyclerView.ViewHolder {

    private final RecentSearchItemBinding binding;

    public ViewHolder(RecentSearchItemBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      this.binding = binding;
    }

    public final void bind(String item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      RecentSearchItemBinding binding = this.binding;
      binding.setQuery(item);
      // Applies the query now instead of waiting for the next frame.
      binding.executePendingBindings();
    }
  }
}
