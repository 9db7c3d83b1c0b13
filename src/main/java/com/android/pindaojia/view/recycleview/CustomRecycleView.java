/*
 * A RecyclerView with one extra call, GetToTop, that drives a back-to-top button. The button
 * starts hidden. Each scroll callback shows it while the list can still scroll toward its top and
 * hides it once the list is at the top. A tap jumps to position 0 and hides the button.
 */
package com.android.pindaojia.view.recycleview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 列表控件：在RecyclerView上加了“回到顶部”按钮的控制
 */
public class CustomRecycleView extends RecyclerView {

    public CustomRecycleView(Context context) {
        super(context);
    }

    public CustomRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置滑动显示转到顶部按钮，和到顶部时隐藏按钮；点击按钮回到顶部
     *
     * @param topButton 转到顶部按钮
     * @param mode      调用方传0或1，两者表现相同
     */
    public void GetToTop(final View topButton, int mode) {
        // Hidden first because no scroll callback has run yet. Each call to GetToTop adds one more
        // scroll listener.
        topButton.setVisibility(View.GONE);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                topButton.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
            }
        });
        topButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump is instant, with no smooth scroll.
                scrollToPosition(0);
                // Hidden at once instead of waiting for the next onScrolled.
                topButton.setVisibility(View.GONE);
            }
        });
    }
}
