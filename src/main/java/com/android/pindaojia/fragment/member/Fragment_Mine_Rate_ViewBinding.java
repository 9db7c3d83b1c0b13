/*
 * Binds the image, rating bar, text box and loading overlay of Fragment_Mine_Rate to views found
 * by ID, wires the finish button to the fragment's onClick, and undoes all of this in unbind.
 */
package com.android.pindaojia.fragment.member;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

public class Fragment_Mine_Rate_ViewBinding<T extends Fragment_Mine_Rate> implements Unbinder {
  protected T target;

  private View activityPinjiaFinishView;

  /**
   * Every lookup is required, so a layout that lacks any of these IDs fails here; the quoted
   * strings name the field or method in that error.
   */
  public Fragment_Mine_Rate_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.activityPinjiaImg = finder.findRequiredViewAsType(source, R.id.activity_pinjia_img, "field 'activityPinjiaImg'", ImageView.class);
    target.activityPinjiaRatingBar = finder.findRequiredViewAsType(source, R.id.activity_pinjia_RatingBar, "field 'activityPinjiaRatingBar'", RatingBar.class);
    target.activityPinjiaEdit = finder.findRequiredViewAsType(source, R.id.activity_pinjia_edit, "field 'activityPinjiaEdit'", EditText.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.activity_pinjia_finish, "method 'onClick'");
    activityPinjiaFinishView = view;
    // DebouncingOnClickListener merges rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: the target is cleared at its end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityPinjiaImg = null;
    target.activityPinjiaRatingBar = null;
    target.activityPinjiaEdit = null;
    target.progressLoading = null;

    // The listener is removed before the view reference is dropped, so the button no longer refers
    // back to the fragment.
    activityPinjiaFinishView.setOnClickListener(null);
    activityPinjiaFinishView = null;

    this.target = null;
  }
}
