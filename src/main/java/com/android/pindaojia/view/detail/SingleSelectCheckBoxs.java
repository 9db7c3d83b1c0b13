/*
 * A ViewGroup that places its CheckBox children left to right and wraps to a new row when the next
 * one no longer fits, with the same spacing between items and between rows. setData(list) rebuilds
 * the children and wires each one's click handler, which keeps the selection to one box and
 * reports it through the listener. onMeasure and onLayout apply the same wrapping rule, so the
 * measured height matches where the children end up.
 */
package com.android.pindaojia.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.ArrayList;

/**
 * 单选框组（商品规格）：每个字符串一项，自动换行排列，最多选中一项
 */
public class SingleSelectCheckBoxs extends ViewGroup {
    private OnSelectListener mListener;
    private int mSpacing;

    public interface OnSelectListener {
        /**
         * @param position 选中项的位置，取消选中时为 -1
         */
        void onSelect(int position);
    }

    public SingleSelectCheckBoxs(Context context) {
        this(context, null);
    }

    public SingleSelectCheckBoxs(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels and rounded; at density 3.0 this is 24 px.
        mSpacing = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置所有选项
     */
    public void setData(ArrayList<String> list) {
        // The old boxes and their handlers are dropped, so a previous selection does not survive.
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final CheckBox item = new CheckBox(getContext());
            item.setText(list.get(i));
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isChecked()) {
                        // setChecked does not fire click listeners, so unchecking the other boxes
                        // sends no -1 from them.
                        for (int j = 0; j < getChildCount(); j++) {
                            if (j != position) {
                                ((CheckBox) getChildAt(j)).setChecked(false);
                            }
                        }
                        if (mListener != null) {
                            mListener.onSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onSelect(-1);
                    }
                }
            });
            addView(item);
        }
    }

    /**
     * 设置某一项是否可选
     */
    public void setData(String value, boolean enable) {
        for (int i = 0; i < getChildCount(); i++) {
            CheckBox item = (CheckBox) getChildAt(i);
            // Every box whose text equals value is changed, and disabling a box does not uncheck
            // it.
            if (item.getText().toString().equals(value)) {
                item.setEnabled(enable);
            }
        }
    }

    /**
     * 只有一项时默认选中
     */
    public void setOnlyOneChecked() {
        // Checks the first box without notifying the listener, because no click takes place.
        if (getChildCount() > 0) {
            ((CheckBox) getChildAt(0)).setChecked(true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width means no limit, so all boxes stay on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 means a row never wraps before its first box, so a box wider than the row
            // still gets a row of its own.
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight + mSpacing;
                x = 0;
                lineHeight = 0;
            }
            usedWidth = Math.max(usedWidth, x + w);
            // Example: limit 300, widths 120, 120 and 120, spacing 10. The second box fits at 130
            // and ends at 250; the third would end at 380, so it wraps. The content width stays
            // 250.
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width, so this wrap rule must stay identical to onMeasure's, or the rows
        // could differ from the measured height.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight + mSpacing;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
