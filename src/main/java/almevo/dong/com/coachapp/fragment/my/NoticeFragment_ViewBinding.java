/*
 * Connects NoticeFragment to its layout in the same way. Three tappable text views are looked up
 * by id, stored in the fragment's tvCourseMy, tvInsideMy and tvOrderMy fields, and given listeners
 * that forward to its onViewClicked. unbind clears those fields and listeners, and it throws if
 * called a second time.
 */
package almevo.dong.com.coachapp.fragment.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  /**
   * The listener-bearing views are held here so unbind can detach their listeners once the
   * fragment fields are null.
   */
  private View tvCourseMyView;
  private View tvInsideMyView;
  private View tvOrderMyView;

  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_course_my, "field 'tvCourseMy' and method 'onViewClicked'");
    target.tvCourseMy = Utils.castView(view, R.id.tv_course_my, "field 'tvCourseMy'", TextView.class);
    tvCourseMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inside_my, "field 'tvInsideMy' and method 'onViewClicked'");
    target.tvInsideMy = Utils.castView(view, R.id.tv_inside_my, "field 'tvInsideMy'", TextView.class);
    tvInsideMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_my, "field 'tvOrderMy' and method 'onViewClicked'");
    target.tvOrderMy = Utils.castView(view, R.id.tv_order_my, "field 'tvOrderMy'", TextView.class);
    tvOrderMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // A second call finds target already null and throws rather than clearing the fields and
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseMy = null;
    target.tvInsideMy = null;
    target.tvOrderMy = null;

    tvCourseMyView.setOnClickListener(null);
    tvCourseMyView = null;
    tvInsideMyView.setOnClickListener(null);
    tvInsideMyView = null;
    tvOrderMyView.setOnClickListener(null);
    tvOrderMyView = null;
  }
}
