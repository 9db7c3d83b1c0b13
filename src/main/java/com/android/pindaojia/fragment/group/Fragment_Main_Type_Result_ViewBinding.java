/*
 * Looks up each bound view of Fragment_Main_Type_Result in the source by id, casts it to the
 * field's type and assigns it into the fragment. It also attaches debounced click listeners to the
 * load-more text and the refresh button, and both forward to the fragment's onClick, which tells
 * them apart by view id. unbind undoes all of this: it nulls the fields, detaches the listeners
 * and clears target, so a second call throws.
 */
package com.android.pindaojia.fragment.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_Main_Type_Result_ViewBinding<T extends Fragment_Main_Type_Result> implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets it to null, and that is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * Load-more text, kept so unbind can remove its click listener.
     */
    private View view2131624372;

    /**
     * Refresh button, which has no field in the fragment, so this is the only reference unbind can
     * use to detach it.
     */
    private View view2131624808;

    public Fragment_Main_Type_Result_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.moneyAfter = finder.findRequiredViewAsType(source, R.id.money_after, "field 'moneyAfter'", TextView.class);
        target.moneyBefore = finder.findRequiredViewAsType(source, R.id.money_before, "field 'moneyBefore'", TextView.class);
        target.listFreeResult = finder.findRequiredViewAsType(source, R.id.list_free_result, "field 'listFreeResult'", NestFullListView.class);
        target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
        target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
        target.resultListLoadmorePb = finder.findRequiredViewAsType(source, R.id.result_list_loadmore_pb, "field 'resultListLoadmorePb'", ProgressBar.class);
        // Found once and used both as the fragment's field and as a click target, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.result_list_loadmore_tv, "field 'resultListLoadmoreTv' and method 'onClick'");
        target.resultListLoadmoreTv = finder.castView(view, R.id.result_list_loadmore_tv, "field 'resultListLoadmoreTv'", TextView.class);
        view2131624372 = view;
        // The debouncing listener keeps rapid repeated taps from each starting a page request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
        target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
        view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
        view2131624808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.img = null;
        target.title = null;
        target.moneyAfter = null;
        target.moneyBefore = null;
        target.listFreeResult = null;
        target.clickResetnetwork = null;
        target.progress = null;
        target.resultListLoadmorePb = null;
        target.resultListLoadmoreTv = null;
        target.noDataTv = null;
        target.noData = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the fragment.
        view2131624372.setOnClickListener(null);
        view2131624372 = null;
        view2131624808.setOnClickListener(null);
        view2131624808 = null;

        this.target = null;
    }
}
