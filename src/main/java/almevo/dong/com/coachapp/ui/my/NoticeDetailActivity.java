/*
 * Notice detail screen: it inflates its layout, binds the title bar and back image, and closes
 * when the back image is clicked. It keeps no other state.
 */
package almevo.dong.com.coachapp.ui.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.framework.base.BaseActivity;

public class NoticeDetailActivity extends BaseActivity {
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        // Must follow setContentView so that the views it binds already exist.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_scan_back)
    public void onViewClicked() {
        finish();
    }
}
