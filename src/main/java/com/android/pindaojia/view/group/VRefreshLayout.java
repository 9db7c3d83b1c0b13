/*
 * Pull-to-refresh container. The DefaultHeaderView is added as a child in the constructor, and the
 * first other child is the content; the header sits directly above the content, and both are
 * shifted down by mProgress.currentY. Touches are taken only while the layout is enabled, the
 * status is idle or dragging, and the content is already at its top. A downward move past the
 * touch slop becomes a pull at half speed through moveTo. release() then either animates to the
 * header height, ending in REFRESHING and calling every listener, or animates back to zero. Every
 * status change goes through setStatus, which recomputes refreshY and passes progress and status
 * to the header.
 */
package com.android.pindaojia.view.group;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新布局：包一个内容子控件，顶部是DefaultHeaderView。
 * 内容在顶部时下拉，拉过 头部高度×比例 松手就回到头部高度并调用onRefresh()，
 * refreshComplete()后头部收起。
 */
public class VRefreshLayout extends ViewGroup {

    // 头部状态，DefaultHeaderView.onProgressUpdate按这些值显示
    private static final int STATUS_INIT = 0;            // 收起
    private static final int STATUS_DRAGGING = 1;        // 下拉中
    private static final int STATUS_RELEASE_PREPARE = 2; // 松手，回到刷新位置
    private static final int STATUS_REFRESHING = 3;      // 刷新中
    private static final int STATUS_RELEASE_CANCEL = 4;  // 松手，未到刷新位置，收起
    private static final int STATUS_COMPLETE = 5;        // 刷新完成，收起

    /**
     * Pull distance per unit of finger travel: a 100 px move past the slop shows as a 50 px pull.
     */
    private static final float DRAG_RATE = 0.5f;

    /**
     * 刷新监听
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * 头部：随下拉进度和状态更新显示
     */
    public interface UpdateHandler {
        void onProgressUpdate(VRefreshLayout layout, Progress progress, int status);
    }

    /**
     * 下拉进度：当前下拉高度和触发刷新的高度
     */
    public static class Progress {
        private int currentY;
        private int refreshY;

        public int getCurrentY() {
            return currentY;
        }

        public int getRefreshY() {
            return refreshY;
        }
    }

    private final DefaultHeaderView mHeaderView;
    private View mContentView;
    private final List<OnRefreshListener> mListeners = new ArrayList<>();
    private final Progress mProgress = new Progress();
    private final int mTouchSlop;
    private int mStatus = STATUS_INIT;
    private int mHeaderHeight;
    /**
     * Pull needed to refresh, measured in header heights. With a 60 px header the default 1.5
     * gives a refreshY of 90.
     */
    private float mRatioOfHeaderHeightToReach = 1.5f;
    /**
     * Duration in ms of every animateTo run, both the snap to the header and the collapse.
     */
    private int mAutoRefreshDuration = 400;
    /**
     * mInitialDownY is where the finger went down. mInitialMotionY is that point plus the slop, so
     * the pull is counted from where the drag was recognised and starts at 0 instead of jumping by
     * the slop.
     */
    private float mInitialDownY;
    private float mInitialMotionY;
    private boolean mIsBeingDragged;
    /**
     * Only one animation runs at a time; animateTo cancels the previous one.
     */
    private ValueAnimator mAnimator;

    public VRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = new DefaultHeaderView(context);
        // getContentView skips this child when it looks for the content.
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnRefreshListener(OnRefreshListener listener) {
        mListeners.add(listener);
    }

    /**
     * 设置释放刷新时，下拉高度达到头部高度的多少倍才触发刷新
     */
    public void setRatioOfHeaderHeightToReach(float ratio) {
        mRatioOfHeaderHeightToReach = ratio;
    }

    /**
     * 设置头部回弹动画的时长（毫秒）
     */
    public void setAutoRefreshDuration(int duration) {
        mAutoRefreshDuration = duration;
    }

    /**
     * 刷新结束，收起头部
     */
    public void refreshComplete() {
        // Ignored unless a refresh is in progress, so a call while dragging, or a second call,
        // does nothing.
        if (mStatus != STATUS_REFRESHING) {
            return;
        }
        setStatus(STATUS_COMPLETE);
        // The status stays COMPLETE during the collapse and becomes INIT when the animation ends,
        // and only then does canStartDrag accept a new pull.
        animateTo(0, STATUS_INIT);
    }

    private View getContentView() {
        // Cached on first lookup as the first child that is not the header; it stays null while
        // there is none, so every caller checks for null.
        if (mContentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mHeaderView) {
                    mContentView = getChildAt(i);
                    break;
                }
            }
        }
        return mContentView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The header gets the full inner width and whatever height it asks for. Its measured
        // height becomes mHeaderHeight, the resting height while refreshing.
        mHeaderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderHeight = mHeaderView.getMeasuredHeight();
        View content = getContentView();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // Both children are placed from the current pull, so a relayout during a drag keeps them
        // where moveTo put them. The header's bottom edge is the content's top edge.
        int top = getPaddingTop() + mProgress.currentY;
        mHeaderView.layout(left, top - mHeaderHeight, left + mHeaderView.getMeasuredWidth(), top);
        View content = getContentView();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    private boolean canChildScrollUp() {
        View content = getContentView();
        // canScrollVertically(-1) is true while the content can still scroll toward its top, which
        // means it is not at the top yet.
        return content != null && content.canScrollVertically(-1);
    }

    private boolean canStartDrag() {
        // Not allowed during the release animations, the refresh or the collapse.
        return isEnabled() && getContentView() != null
                && (mStatus == STATUS_INIT || mStatus == STATUS_DRAGGING) && !canChildScrollUp();
    }

    private void checkStartDrag(float y) {
        // Only a downward move longer than the slop starts a drag. Example: slop 8 and down at
        // 100; a move to 109 starts it, with mInitialMotionY set to 108.
        if (!mIsBeingDragged && y - mInitialDownY > mTouchSlop) {
            mIsBeingDragged = true;
            mInitialMotionY = mInitialDownY + mTouchSlop;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When no drag can start, every event goes on to the content.
        if (!canStartDrag()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        // Returning true once past the slop takes the rest of the gesture: the content gets
        // ACTION_CANCEL, and the following events go to onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A drag already under way goes on even if canStartDrag would now refuse.
        if (!mIsBeingDragged && !canStartDrag()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev.getY());
                if (mIsBeingDragged) {
                    // Example: the finger at 208 with mInitialMotionY 108 gives y = 50. Moving
                    // back above the start clamps the pull at 0.
                    int y = (int) ((ev.getY() - mInitialMotionY) * DRAG_RATE);
                    moveTo(Math.max(0, y));
                    // Reported on every move, so the header redraws with each new currentY.
                    setStatus(STATUS_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    release();
                }
                break;
        }
        // Returns true for every event that gets past the check above, so the rest of the gesture
        // keeps coming here.
        return true;
    }

    /**
     * 松手：拉够了就回到头部高度并刷新，否则收起
     */
    private void release() {
        // Needs both currentY ≥ refreshY and a nonzero pull, so a refreshY of 0 (header not yet
        // measured, or ratio 0) cannot trigger on a bare release. Example: header 60 and ratio
        // 1.5; a 95 px pull refreshes, an 80 px pull collapses.
        if (mProgress.currentY >= mProgress.refreshY && mProgress.currentY > 0) {
            setStatus(STATUS_RELEASE_PREPARE);
            // Settles at exactly the header height, which is below refreshY whenever the ratio is
            // above 1, so the header ends up fully shown.
            animateTo(mHeaderHeight, STATUS_REFRESHING);
        } else {
            setStatus(STATUS_RELEASE_CANCEL);
            animateTo(0, STATUS_INIT);
        }
    }

    private void animateTo(int targetY, final int endStatus) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the current pull, so a run that replaces a cancelled one continues from
        // where that one stopped.
        mAnimator = ValueAnimator.ofInt(mProgress.currentY, targetY);
        mAnimator.setDuration(mAutoRefreshDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // One flag per run. onAnimationEnd is also called after a cancel, and this flag makes
            // it skip the end status and the listeners.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                setStatus(endStatus);
                if (endStatus == STATUS_REFRESHING) {
                    // Loops over a copy, so a listener can add listeners inside onRefresh without
                    // a ConcurrentModificationException.
                    for (OnRefreshListener listener : new ArrayList<>(mListeners)) {
                        listener.onRefresh();
                    }
                }
            }
        });
        mAnimator.start();
    }

    private void moveTo(int y) {
        // Only the difference is applied to the laid-out children, through offsetTopAndBottom,
        // without a full layout pass. onLayout places them from the same currentY.
        int offset = y - mProgress.currentY;
        mProgress.currentY = y;
        // Recomputed on every move, so a new header height or ratio takes effect at the next move.
        mProgress.refreshY = (int) (mHeaderHeight * mRatioOfHeaderHeightToReach);
        if (offset != 0) {
            mHeaderView.offsetTopAndBottom(offset);
            View content = getContentView();
            if (content != null) {
                content.offsetTopAndBottom(offset);
            }
            invalidate();
        }
    }

    private void setStatus(int status) {
        mStatus = status;
        // Also recomputed here, so the header gets a current refreshY even when no move has
        // happened since the last measure.
        mProgress.refreshY = (int) (mHeaderHeight * mRatioOfHeaderHeightToReach);
        mHeaderView.onProgressUpdate(this, mProgress, status);
    }
}
