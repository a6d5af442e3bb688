package com.solbevio.view.complexlistview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that asks its listener for more rows when it is scrolled down to its end, or
 * when a drag or fling ends on it while it is too short to scroll.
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

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A list that can't scroll reports no scroll: a drag or fling that ends on it asks for more too.
        if (onLReclerLoad != null && state == SCROLL_STATE_IDLE
                && !canScrollVertically(-1) && !canScrollVertically(1)) {
            onLReclerLoad.onLoadMore();
        }
    }

    public interface OnLReclerLoad {
        void onLoadMore();
    }
}
