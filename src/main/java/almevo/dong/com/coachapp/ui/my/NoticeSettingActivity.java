/*
 * Notice settings screen: it inflates its layout and binds a title bar, three text rows and a back
 * image. Only the back image reacts, by closing the screen. The text views get no listeners or
 * content from this class.
 */
package almevo.dong.com.coachapp.ui.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.framework.base.BaseActivity;

public class NoticeSettingActivity extends BaseActivity {

    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.tv_order_my)
    TextView tvOrderMy;
    @BindView(R.id.tv_course_my)
    TextView tvCourseMy;
    @BindView(R.id.tv_inside_my)
    TextView tvInsideMy;
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_setting);
        // Must come after setContentView, since the bound views live in that layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_scan_back)
    public void onViewClicked() {
        // Ends this activity and returns to whatever screen started it.
        finish();
    }
}
