/*
 * Builds a full-screen, bottom-anchored popup for choosing a product spec from a MainDetail,
 * listing each sp_arr entry by name through a NestFullListView adapter. The inner popupWindow
 * field, not this object's own PopupWindow state, is what show displays and close dismisses. When
 * the constructor gets a null MainDetail, nothing is built, so show returns early and close does
 * nothing. Every button only closes the popup.
 */
package com.android.pindaojia.view.detail;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.pindaojia.R;
import com.android.pindaojia.model.detail.MainDetail;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

public class PopDetailSpecChoose extends PopupWindow implements View.OnClickListener{

    private PopupWindow popupWindow;
    private Activity context;
    private int pospay = 0;

    private MainDetail mInfo;

    public PopDetailSpecChoose(Activity mContext,MainDetail mInfo) {
        this.context = mContext;
        if (mInfo != null) {
            this.mInfo = mInfo;
            View view = LayoutInflater.from(context).inflate(R.layout.pop_detail, null);

            // MATCH_PARENT in both directions plus focusable true makes the popup cover the screen
            // and take key events.
            popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setAnimationStyle(R.style.popWindow_anim_style);

            view.findViewById(R.id.close).setOnClickListener(this);
            view.findViewById(R.id.spec_close).setOnClickListener(this);
            view.findViewById(R.id.ok_tv).setOnClickListener(this);

            ImageView spec_thumb = view.findViewById(R.id.spec_thumb);
            TextView spec_price = view.findViewById(R.id.spec_price);
            TextView spec_stock = view.findViewById(R.id.spec_stock);
            TextView spec_spec = view.findViewById(R.id.spec_spec);
            NestFullListView spec_list = view.findViewById(R.id.spec_list);



            // One row per spec group; mInfo.getData() must be non-null here or construction
            // throws.
            spec_list.setAdapter(new NestFullListViewAdapter<MainDetail.DataBean.SpArrBean>(R.layout.item_detail_spec_check, mInfo.getData().getSp_arr()) {
                @Override
                public void onBind(int pos, MainDetail.DataBean.SpArrBean testBean, NestFullViewHolder holder) {
                    holder.setText(R.id.spec_title, testBean.getName());
                }

            });



        }
    }



    public void show(View parent) {
        // Null only when the constructor received no MainDetail.
        if (popupWindow == null) {
            return;
        }
        ShowSpec();
        // Shown at the bottom with zero offsets; focus and outside-touch are set afterwards, and
        // update() applies them to the window that is already showing.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }
    private void ShowSpec(){


    }

    public void close() {
        // The isShowing check makes repeated close calls harmless.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.spec_close:
            case R.id.close:
                close();
                break;
            // Confirming closes the popup just like the close buttons; no selection is passed
            // back.
            case R.id.ok_tv:
                close();
                break;
        }
    }
}
