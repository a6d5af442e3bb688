/*
 * Routes each RecyclerView adapter callback to an abstract L hook with the same role. A subclass
 * therefore supplies row creation, binding, count and view types only through these hooks.
 */
package com.solbevio.view.complexlistview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter of an LRecyclerView: subclasses give their rows through the L hooks.
 */
public abstract class LRecyclerViewAdapter extends RecyclerView.Adapter<BaseHolder> {

    public abstract BaseHolder onCreateLViewHolder(ViewGroup parent, int itemType);

    protected abstract void onBindLViewHolder(BaseHolder holder, int position);

    protected abstract int getLItemCount();

    protected abstract int getLItemViewType(int position);

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value getLItemViewType returned for the row, so the two hooks must agree
        // on the type values they use.
        return onCreateLViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        onBindLViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // The count from getLItemCount bounds the positions that the bind and view-type hooks
        // receive.
        return getLItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getLItemViewType(position);
    }
}
