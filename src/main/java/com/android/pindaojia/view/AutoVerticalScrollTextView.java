/*
 * A TextSwitcher that builds its own single-line TextViews and owns one slide-in and one slide-out
 * animation, which next() installs.
 */
package com.android.pindaojia.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 垂直滚动的消息文字：调用next()后，setText()的新文字从下方滚入，旧文字向上滚出
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final Animation mInUp;
    private final Animation mOutUp;

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Offsets are fractions of the view's own height: the in animation starts one height below
        // and ends in place, and the out animation moves from in place to one height above.
        mInUp = createAnim(1.0f, 0.0f);
        mOutUp = createAnim(0.0f, -1.0f);
        setFactory(this);
    }

    private Animation createAnim(float fromY, float toY) {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(500);
        // fillAfter keeps each view at its end position once the 500 ms animation finishes.
        anim.setFillAfter(true);
        return anim;
    }

    /**
     * 下一次setText时向上滚动
     */
    public void next() {
        // Comparing references skips re-setting animations that are already installed, so next()
        // can be called before every setText.
        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }
        if (getOutAnimation() != mOutUp) {
            setOutAnimation(mOutUp);
        }
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        // Each message stays on one line, and long text is cut with an ellipsis instead of
        // wrapping.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }
}
