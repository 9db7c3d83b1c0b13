/*
 * Shows a small popup with a circle-cropped avatar and a message, and opens the group-detail
 * screen when it is tapped. The constructor stores the values and calls init, which builds the
 * content view and an inner PopupWindow. show and dismiss act on that inner window, not on the
 * PopupWindow this class extends. The stored Activity is needed in show to find the window's decor
 * view.
 */
package com.android.pindaojia.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.utils.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CustomToast extends PopupWindow {
    private View view;
    private PopupWindow popupWindow;
    private String message;
    private String avatar;
    private int id;
    private Activity context;

    public CustomToast(final Activity context, String message, String avatar, final int id) {
        super(context);
        this.message = message;
        this.avatar = avatar;
        this.id = id;
        this.context = context;
        init(context);
    }

    private void init(final Context context) {
        // Inflated with a null parent, so the root's size comes from the WRAP_CONTENT values given
        // to the inner window below.
        view = LayoutInflater.from(context).inflate(R.layout.toast, null);
        ImageView toastpic = (ImageView) view.findViewById(R.id.toastpic);
        Glide.with(context).load(avatar).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(toastpic);
        TextView toasttext = (TextView) view.findViewById(R.id.toasttext);
        toasttext.setText(message);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_tuan = new Intent(context, BaseObject.class);
                intent_tuan.putExtra("title", "团详情");
                // The id is passed as a String extra, so id 42 becomes "42".
                intent_tuan.putExtra("need_id", id + "");
                context.startActivity(intent_tuan);
            }
        });
        // Only this inner window is shown or dismissed; the superclass window built in the
        // constructor never gets this view.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public void show() {
        popupWindow.update();
        // Anchored to the Activity's decor view, offset 30 px right and 300 px down from the
        // top-left corner.
        popupWindow.showAtLocation(this.context.getWindow().getDecorView(), Gravity.LEFT | Gravity.TOP, 30, 300);
    }

    @Override
    public void dismiss() {
        popupWindow.dismiss();
    }
}
