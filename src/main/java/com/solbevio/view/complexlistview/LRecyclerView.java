package com.solbevio.view.complexlistview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that asks its listener for more rows when it is scrolled down to its end.
 */
public class LRecyclerView extends RecyclerView {
    private OnLReclerLoad onLReclerLoad;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addOnLReclerLoad(OnLReclerLoad load) {
        onLReclerLoad = load;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A downward scroll that leaves nothing more to scroll has reached the last row.
        if (onLReclerLoad != null && dy > 0 && !canScrollVertically(1)) {
            onLReclerLoad.onLoadMore();
        }
    }

    public interface OnLReclerLoad {
        void onLoadMore();
    }
}
