package com.android.pindaojia.view.detail.tabGround;

/**
 * Color and size clicks each report the resulting ClickStatus; getClickObject returns the clicked
 * item of type T.
 */
public abstract class TagFactory<T>{

    /**
     * 颜色点击时触发的操作
     * @param position
     * @return 点击完成后当前的点击状态ClickStatus
     */
    public abstract ClickStatus onColorTagClick(int position);

    /**
     * 尺码点击时触发的操作
     * @param position
     * @return 点击完成后当前的点击状态ClickStatus
     */
    public abstract ClickStatus onSizeTagClick(int position);

    /**
     * 获取点击的项的对象
     * @return
     */
    public abstract T getClickObject();

    public enum ClickStatus{
        BAN,CLICK,UNCLICK
    }
}
