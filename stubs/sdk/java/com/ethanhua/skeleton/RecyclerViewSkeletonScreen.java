package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.ethanhua:skeleton's RecyclerViewSkeletonScreen (not served here). show() puts
 * an adapter of [count] rows of the placeholder layout on the list; hide() puts the list's own
 * adapter back. No shimmer animation is drawn: shimmer(..) is accepted and ignored.
 */
public class RecyclerViewSkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final RecyclerView.Adapter<?> skeletonAdapter;
    private final boolean frozen;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        skeletonAdapter = new SkeletonAdapter(builder.layoutId, builder.count);
        frozen = builder.frozen;
    }

    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
        // A frozen list takes no scrolling or layout while the placeholders show.
        if (frozen) recyclerView.suppressLayout(true);
    }

    public void hide() {
        recyclerView.suppressLayout(false);
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> actualAdapter;
        private int count = 10;
        /**
         * The layout id starts at 0 in this stub, so rows can only be inflated once load(..) sets
         * a layout. The library's builder differs: it starts with its own default skeleton row
         * layout.
         */
        private int layoutId;
        private boolean frozen = true;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            actualAdapter = adapter;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder load(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutId;
        private final int count;

        SkeletonAdapter(int layoutId, int count) {
            this.layoutId = layoutId;
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
