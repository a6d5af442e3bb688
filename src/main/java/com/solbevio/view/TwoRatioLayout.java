/*
 * Vertical LinearLayout that, whenever its bounds change, replaces the layout params of its two
 * children so their heights split by weights 1.1 and 10.1. It also pads the first child's top by
 * the status bar height. Any child count other than two throws TwoRatioException on every layout
 * pass.
 */
package com.solbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solbevio.code.util.ScreenUtils;

/**
 * 竖直排列且必须包含两个子控件，高度按 1.1 : 10.1 的权重分配，第一个子控件顶部留出状态栏高度
 */
public class TwoRatioLayout extends LinearLayout {


    public TwoRatioLayout(Context context) {
        super(context);
    }

    public TwoRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoRatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // This check runs before the changed test, so a wrong count fails on every pass.
        if (getChildCount() != 2) {
            throw new TwoRatioException("该父控件只能且需要包含2个子控件");
        }
        // setLayoutParams below asks for another layout pass; run only when the bounds changed, or
        // the passes never end.
        if (!changed) {
            return;
        }
        this.setOrientation(LinearLayout.VERTICAL);
        View child1 = getChildAt(0);
        View child2 = getChildAt(1);
        child1.setPadding(0, ScreenUtils.getStatusBarHeight(this.getContext()),0,0);
        // Zero heights let the weights split the space: 1.1 and 10.1 sum to 11.2, so a 1120 px
        // tall layout gives about 110 px and 1010 px.
        LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.1f);
        LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 10.1f);
        child1.setLayoutParams(lp1);
        child2.setLayoutParams(lp2);

    }
}
