package almevo.dong.com.coachapp.fragment.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import almevo.dong.com.coachapp.R;

/**
 * Binds MyAlbumFragment's two RecyclerViews and a TextView, and sends debounced taps on
 * tv_ok_follow to its no-argument onViewClicked; unbind clears the fields and removes the
 * listener.
 */
public class MyAlbumFragment_ViewBinding implements Unbinder {
  private MyAlbumFragment target;

  /**
   * The raw view is kept so that unbind can remove its click listener.
   */
  private View tvOkFollowView;

  public MyAlbumFragment_ViewBinding(final MyAlbumFragment target, View source) {
    this.target = target;

    target.recyclertop = Utils.findRequiredViewAsType(source, R.id.recyclertop, "field 'recyclertop'", RecyclerView.class);
    target.recyclertopMy = Utils.findRequiredViewAsType(source, R.id.recyclertop_my, "field 'recyclertopMy'", RecyclerView.class);
    View view;
    // The view is found first and then cast, so the same reference serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_ok_follow, "field 'tvOkFollow' and method 'onViewClicked'");
    target.tvOkFollow = Utils.castView(view, R.id.tv_ok_follow, "field 'tvOkFollow'", TextView.class);
    tvOkFollowView = view;
    // DebouncingOnClickListener ignores taps until its posted reset runs, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyAlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclertop = null;
    target.recyclertopMy = null;
    target.tvOkFollow = null;

    // Removing the listener stops later taps from calling a fragment whose fields are already
    // null.
    tvOkFollowView.setOnClickListener(null);
    tvOkFollowView = null;
  }
}
