/*
 * Shows ConversionRate models in a RecyclerView through data binding. Each view holder keeps its
 * inflated binding. Binding a position sets that position's model on the binding and flushes it at
 * once.
 */
package io.prideza.features.convert.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.prideza.core.platform.BaseAdapter;
import io.prideza.databinding.ConversionRateItemBinding;
import io.prideza.features.convert.model.ConversionRate;

public final class ConversionRateAdapter extends BaseAdapter {

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ConversionRateItemBinding binding;

        public ViewHolder(ConversionRateItemBinding conversionRateItemBinding) {
            super(conversionRateItemBinding.getRoot());
            this.binding = conversionRateItemBinding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder rateViewHolder = (ViewHolder) viewHolder;
        // The cast assumes the entry at this position is a ConversionRate, and any other type
        // throws ClassCastException.
        Object model = getModels().get(position);
        ConversionRate conversionRate = (ConversionRate) model;
        ConversionRateItemBinding binding = rateViewHolder.binding;
        binding.setConversionRate(conversionRate);
        // Applies the binding now rather than on the next frame, so a recycled row does not keep
        // showing the previous model's values while it is laid out.
        binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConversionRateItemBinding binding = ConversionRateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ViewHolder(binding);
    }
}
