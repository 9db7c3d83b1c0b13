/*
 * Pull-to-refresh header, inflated from layout_refreshment_header, that VRefreshLayout drives
 * through onProgressUpdate with a numeric status and the current pull Progress. Each status
 * changes the arrow image, the hint text, the progress view and the time labels. Status 1 compares
 * the pull distance with the refresh distance, and status 5 writes the current HH:mm time into the
 * refresh-time label.
 */
package com.android.pindaojia.view.group;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pindaojia.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DefaultHeaderView extends RelativeLayout implements VRefreshLayout.UpdateHandler {

    private static final String TAG = "DefultHeaderView";
    private final ImageView mImageView;
    private final View mProgress;
    /**
     * True once the pull is short of the refresh point and false once it reaches it, so status 1
     * swaps text and arrow only when the pull crosses that point, not on every update. It starts
     * false, so the first short pull sets it and shows the pull text.
     */
    private boolean arrowUp;//向上的箭头，onPorgressUpdate中用到
    private TextView mTextView;
    private TextView refreshView;
    private Calendar calendar = Calendar.getInstance();
    private Date date = calendar.getTime();
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    /**
     * Formatted once at construction, so the label shows the time the header was created until
     * status 5 replaces it.
     */
    private String dateNowStr = sdf.format(date);//获取系统时间
    private TextView last_refresh;

    public DefaultHeaderView(Context context) {
        this(context, null);
    }

    public DefaultHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_refreshment_header, this, true);
        mTextView = (TextView) findViewById(R.id.text);
        mImageView = (ImageView) findViewById(R.id.image);
        mProgress = findViewById(R.id.progress_header);
        last_refresh = (TextView) findViewById(R.id.last_refresh);
        refreshView = (TextView) findViewById(R.id.refresh_time);
        refreshView.setText(dateNowStr);
    }


    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onProgressUpdate(VRefreshLayout layout, VRefreshLayout.Progress progress, int status) {
        // Each status is handled by its effect: 0 restores the idle look, 1 tracks the pull, 2
        // hides the arrow, 3 shows the progress view, 4 shows the cancel text and 5 shows
        // completion. Any other value changes nothing.
        switch (status) {
            case 0:
                mImageView.setVisibility(VISIBLE);
                mImageView.setImageResource(R.drawable.arrow_down);
                last_refresh.setVisibility(VISIBLE);
                refreshView.setVisibility(VISIBLE);
                mProgress.setVisibility(INVISIBLE);
                break;
            case 1:
                // Reaching exactly the refresh Y counts as far enough; for example refreshY 120
                // with currentY 120 shows the release text and the up arrow.
                if (progress.getCurrentY() >= progress.getRefreshY()) {
                    if (arrowUp) {
                        arrowUp = false;
                        mTextView.setText(R.string.release_to_refresh);
                        mImageView.setImageResource(R.drawable.arrow_up);
                    }
                } else {
                    if (!arrowUp) {
                        arrowUp = true;
                        mTextView.setText(R.string.pull_to_refresh);
                        mImageView.setImageResource(R.drawable.arrow_down);
                    }
                }
                break;
            case 2:
                mTextView.setText(R.string.begin_refresh);
                mImageView.setVisibility(INVISIBLE);
                break;
            case 3:
                mTextView.setText(R.string.refreshing);
                mImageView.setImageResource(android.R.drawable.btn_dropdown);
                mProgress.setVisibility(VISIBLE);
                break;
            case 4:
                mTextView.setText(R.string.cancel_refresh);
                break;
            case 5:
                // Reads the clock again at completion so the label shows when this refresh
                // finished, for example 14:05.
                calendar = Calendar.getInstance();
                date = calendar.getTime();
                sdf = new SimpleDateFormat("HH:mm");
                String dateNowStr = sdf.format(date);//获取系统时间
                refreshView.setText(dateNowStr);
                mTextView.setText(R.string.refresh_complete);
                mProgress.setVisibility(INVISIBLE);
                mImageView.setVisibility(VISIBLE);
                mImageView.setImageResource(R.drawable.okey);
                break;
        }
    }
}
