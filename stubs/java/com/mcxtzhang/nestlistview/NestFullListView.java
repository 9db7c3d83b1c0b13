// Stand-in for mcxtzhang NestFullListView (com.mcxtzhang.nestlistview.NestFullListView), written from the app's calls:
// a non-scrolling list inside a LinearLayout (orientation from XML): one inflated child per item of the
// adapter's list, re-rendered by updateUI(); a tap on a child calls the item click listener set at that time.
package com.mcxtzhang.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NestFullListView extends LinearLayout {
    private final List<NestFullViewHolder> mVHCaches = new ArrayList<>();
    private NestFullListViewAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);
    }

    public NestFullListView(Context context) {
        super(context);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestFullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setAdapter(NestFullListViewAdapter adapter) {
        mAdapter = adapter;
        mVHCaches.clear();
        removeAllViews();
        updateUI();
    }

    // Shows one child per item of the adapter's (possibly changed) list, reusing the children there are.
    public void updateUI() {
        List datas = mAdapter == null ? null : mAdapter.getDatas();
        int size = datas == null ? 0 : datas.size();
        while (mVHCaches.size() > size) {
            NestFullViewHolder extra = mVHCaches.remove(mVHCaches.size() - 1);
            removeView(extra.getConvertView());
        }
        for (int i = 0; i < size; i++) {
            NestFullViewHolder holder;
            if (i < mVHCaches.size()) {
                holder = mVHCaches.get(i);
            } else {
                holder = new NestFullViewHolder(LayoutInflater.from(getContext()).inflate(mAdapter.getItemLayoutId(), this, false));
                mVHCaches.add(holder);
                addView(holder.getConvertView());
            }
            mAdapter.onBind(i, holder);
            final int position = i;
            holder.getConvertView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(NestFullListView.this, v, position);
                    }
                }
            });
        }
    }
}
