/*
 * Computes fixed pixel sizes once, at construction.
 */
package com.android.pindaojia.pojo;

/**
 * 图片view的宽高：宽为width，高为width / scale（scale为宽高比，1为正方形）
 */
public class WidthHeighGlidePojo {
    private int width;
    private int height;

    public WidthHeighGlidePojo(int scale, int width) {
        this.width = width;
        // Integer division truncates: width 1080 with scale 2 gives 540, and scale 0 throws
        // ArithmeticException.
        this.height = width / scale;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
