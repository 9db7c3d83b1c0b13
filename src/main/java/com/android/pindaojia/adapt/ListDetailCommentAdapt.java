/*
 * Fills each comment row of a detail page with the reviewer's nickname, time, text, star rating
 * and a circular avatar. The layout id comes from the caller, and the library calls convert once
 * per visible item.
 */
package com.android.pindaojia.adapt;

import android.widget.ImageView;

import com.android.pindaojia.R;
import com.android.pindaojia.model.detail.Pingjia;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ListDetailCommentAdapt extends BaseQuickAdapter<Pingjia.PingjiaData.Pingjiadata, BaseViewHolder> {

    public ListDetailCommentAdapt(int layoutResId, List<Pingjia.PingjiaData.Pingjiadata> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Pingjia.PingjiaData.Pingjiadata pingjiadata) {
        baseViewHolder.setText(R.id.item_item_detail_comment_name,pingjiadata.getNickname());
        baseViewHolder.setText(R.id.item_item_detail_comment_time,pingjiadata.getC_time());
        baseViewHolder.setText(R.id.item_item_detail_comment_comment,pingjiadata.getContent());
        // The star value arrives as a string and is parsed here; a non-numeric or empty value
        // throws NumberFormatException and stops the bind.
        baseViewHolder.setRating(R.id.item_item_detail_comment_star,Integer.parseInt(pingjiadata.getStar()));
        // mContext is the adapter's context from the base class, used to load the avatar cropped
        // to a circle.
        ObjectUtils.photoCircle(mContext,pingjiadata.getAvatar(),(ImageView) baseViewHolder.getView(R.id.item_item_detail_comment_img));
    }
}
