package com.solbevio.view.complexlistview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of an LRecyclerViewAdapter; T is the type of the row's data.
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }
}
