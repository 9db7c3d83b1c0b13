/*
 * Gives every grid cell space/2 on each side, so neighbouring cells end up space apart. Under a
 * GridLayoutManager, items that span the whole row, such as BaseQuickAdapter's header and
 * load-more rows, get no offset.
 */
package com.android.pindaojia.view.recycleview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 店铺商品网格的间距：每个格子四周留出space/2，整行的头部不加间距
 */
public class GoodsStore_ItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GoodsStore_ItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // Returning here leaves outRect as RecyclerView passed it in, which is zeroed before
            // this call.
            if (lp.getSpanSize() == ((GridLayoutManager) manager).getSpanCount()) {
                return;
            }
        }
        // Integer division: a space of 15 gives 7 per side and 14 between cells.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
