/*
 * Shows an endlessly looping banner pager with a row of dot indicators drawn under it. The adapter
 * reports a huge page count and maps each page to a real item by modulo, and the pager starts in
 * the middle. The page-scroll listener slides the highlighted dot, and a repeating task advances
 * the pager. autoScroll must run before any setViewPager method, because it supplies the pager,
 * fragment manager and type that initViewPager and getItem read.
 */
package com.android.pindaojia.view.group;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.pindaojia.R;
import com.android.pindaojia.model.detail.Banner;
import com.android.pindaojia.model.group.AdPictureData;

import java.util.ArrayList;

/**
 * 自定义无限轮播 viewpager + PagerAdapter + 圆点指示器
 */
public class ViewPagerIndicator extends View {
    /**
     * Page count the adapter reports when there is data. Starting at MAX / 2 = 50000 lets the user
     * swipe a long way in either direction before reaching an end.
     */
    private static final int MAX = 100000;

    private ViewPager mViewPager;
    private float radius = 10;
    private float cx;
    private float cy;
    private float offset;
    private Paint paint1;
    private Paint paint2;
    private int count = 0;
    private ArrayList<Banner.Bannerdata> mBannerList;
    private ArrayList<String> mBannerList2;
    private ArrayList<AdPictureData.DataBean.AdBean> mBannerList4;
    private BannerAdapter bannerAdapter;
    public boolean mDragging, isVisible = true;
    private int mType;
    public FragmentManager mFragmentManager;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setColor(getResources().getColor(R.color.white));
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(getResources().getColor(R.color.app_title));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Left dot's center. Dots sit 4 * radius apart. For width 1000, radius 10 and count 3: cx
        // = 500 - 30 = 470, so the dots are at 470, 510 and 550.
        cx = (int) (getWidth() / 2 - radius * 1.5 * (count - 1));
        // Integer division happens first. A height of 100 gives 100 / 5 * 4 = 80.
        cy = getHeight() / 5 * 4;

        for (int i = 0; i < count; i++) {
            canvas.drawCircle(cx + radius * i * 4, cy, radius, paint1);
        }
        // Drawn after the white dots so the highlighted dot covers the one under it.
        canvas.drawCircle(cx + offset, cy, radius, paint2);
    }

    private void move(int pos, float x) {
        float move;
        // With no items there is nothing to move, so no redraw is requested.
        if (count > 0) {
            // On the last item the offset stays on the last dot instead of sliding past it during
            // the wrap to item 0. With count 3 and radius 10, pos 2 gives 80 for any x, while pos
            // 1 and x 0.5 give 60.
            if (pos == count - 1) {
                move = pos * 4 * radius;
                offset = (int) move;
            } else {
                move = (float) (pos + x) * 4 * radius;
                offset = (int) move;
            }
            invalidate();
        }
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setNotifyDataSetChanged() {
        bannerAdapter.notifyDataSetChanged();
    }

    public void setViewPager(ArrayList<Banner.Bannerdata> mBannerList) {
        this.mBannerList = mBannerList;
        // count is set before initViewPager so getCount and getItem see the new size.
        count = mBannerList.size();
        initViewPager();
    }

    public void setViewPager2(ArrayList<String> mBannerList2) {
        this.mBannerList2 = mBannerList2;
        count = mBannerList2.size();
        initViewPager();
    }

    public void setViewPager4(ArrayList<AdPictureData.DataBean.AdBean> mBannerList4) {
        this.mBannerList4 = mBannerList4;
        count = mBannerList4.size();
        initViewPager();
    }

    /**
     * Uses mViewPager and mFragmentManager, which autoScroll assigns.
     */
    private void initViewPager() {
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        bannerAdapter = new BannerAdapter(mFragmentManager);
        mViewPager.setAdapter(bannerAdapter);
        // The first item shown is 50000 % count. For count 3 that is index 2, not 0.
        mViewPager.setCurrentItem(MAX / 2);
    }

    /**
     * 轮播
     *
     * @param fragmentManager fragmentManager
     * @param pager           viewpager
     * @param type            type
     */
    public void autoScroll(FragmentManager fragmentManager, ViewPager pager, int type) {
        mType = type;
        mViewPager = pager;
        mFragmentManager = fragmentManager;
        // Type 2 gets no auto-advance and no drag tracking, only larger dots.
        if (mType != 2) {
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int next = mViewPager.getCurrentItem();
                    // Skips the advance while the user touches the pager, while hidden, or when
                    // there is at most one item.
                    if (!mDragging && isVisible && count > 1) {
                        mViewPager.setCurrentItem(next + 1);
                    }
                    // Reschedules itself whether or not it advanced, so the loop keeps running
                    // every 5 seconds.
                    mViewPager.postDelayed(this, 5000);
                }
            }, 5000);
            mViewPager.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            mDragging = true;
                            break;
                        case MotionEvent.ACTION_UP:
                            mDragging = false;
                            break;
                    }
                    // Returning false leaves the touch for the pager to handle as a swipe.
                    return false;
                }
            });
        } else {
            radius = 15;
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int pos, float x, int positionOffsetPixels) {
            // Turns the virtual page position into the real item index used to place the dot.
            int i = pos % count; //  pos为ViewPager当前位置，count为当前页面数
            move(i, x);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    }

    private class BannerAdapter extends FragmentStatePagerAdapter {

        private BannerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return count == 0 ? 0 : MAX;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes every page be rebuilt on notifyDataSetChanged, so setNotifyDataSetChanged
            // shows the new list contents.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int pos) {
            BannerItemFragment fragment = null;
            int index = pos % count;
            // mType picks which list is read, so the list set by the matching setViewPager method
            // must agree with the type given to autoScroll.
            if (mType == 1) {
                if (mBannerList != null) {
                    fragment = BannerItemFragment.newInstance(mBannerList.get(index).getThumb(),
                            mBannerList.size(), mBannerList.get(index).getLink());
                }
            } else if (mType == 3) {
                if (mBannerList2 != null) {
                    fragment = BannerItemFragment.newInstance(mBannerList2.get(index),
                            mBannerList2.size(), mBannerList2.get(index));
                }
            } else if (mType == 4) {
                if (mBannerList4 != null) {
                    fragment = BannerItemFragment.newInstance(mBannerList4.get(index).getPath(),
                            mBannerList4.size(), mBannerList4.get(index).getAnurl());
                }
            }
            return fragment;
        }

    }
}
