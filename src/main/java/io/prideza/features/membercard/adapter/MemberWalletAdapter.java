/*
 * Shows a list of member loyalty cards, one data-bound row per card, and reports taps to the
 * caller. onCreateViewHolder inflates a row binding and wraps it in a ViewHolder. onBindViewHolder
 * takes the card at the given position from the base adapter's models and pushes it into that
 * binding. It then attaches a click listener that hands the same card to the onClick callback
 * supplied at construction.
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
import io.prideza.databinding.WalletCardWithArrowBinding;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;

public final class MemberWalletAdapter extends BaseAdapter<MemberWalletAdapter.ViewHolder, MemberLoyaltyCardV4> {

  /**
   * Callback run with the tapped card; the constructor requires it to be non-null.
   */
  private final Function1<MemberLoyaltyCardV4, Unit> onClick;

  public MemberWalletAdapter(Function1<? super MemberLoyaltyCardV4, Unit> onClick) {
    Intrinsics.checkParameterIsNotNull(onClick, "onClick");
    this.onClick = (Function1<MemberLoyaltyCardV4, Unit>) onClick;
  }

  public final Function1<MemberLoyaltyCardV4, Unit> getOnClick() {
    return this.onClick;
  }

  /**
   * The listener is replaced on every bind, so a recycled row always reports the card it currently
   * shows rather than one it displayed earlier.
   */
  @Override public final void onBindViewHolder(ViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    MemberLoyaltyCardV4 card = (MemberLoyaltyCardV4) getModels().get(position);
    holder.bind(card);
    holder.itemView.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
      public final void onClick(View view) {
        MemberWalletAdapter.this.getOnClick().invoke(card);
      }
    });
  }

  @Override public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    WalletCardWithArrowBinding binding = WalletCardWithArrowBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent);
    Intrinsics.areEqual(binding, "ListItemWalletCardWithAr…(inflater, parent, false)");
    return new ViewHolder(binding);
  }

  public static final class ViewHolder extends RecyclerView.ViewHolder {

    private final WalletCardWithArrowBinding binding;

    public ViewHolder(WalletCardWithArrowBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      this.binding = binding;
    }

    public final void bind(MemberLoyaltyCardV4 item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      WalletCardWithArrowBinding binding = this.binding;
      binding.setCard(item);
      // Evaluates the binding at once so the row shows the new card immediately instead of on the
      // next frame.
      binding.executePendingBindings();
    }
  }
}
