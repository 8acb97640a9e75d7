/*
 * Shows the purchase-success screen and handles its three click targets. The back view just calls
 * finish(). The two text views call UIManager.turnToActAndFinish with MainActivity or
 * BuyCoachActivity. Views are bound in onCreate, after the layout is set.
 */
package almevo.dong.com.coachapp.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import almevo.dong.com.coachapp.MainActivity;
import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.uitl.UIManager;

public class BuySuccessActivity extends BaseActivity {
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.tv_home_subsucess)
    TextView tvHomeSubsucess;
    @BindView(R.id.tv_ok_subsucess)
    TextView tvOkSubsucess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_success);
        // This must follow setContentView, because the binding searches the window for these ids.
        ButterKnife.bind(this);
    }

    @OnClick({2131296595, R.id.tv_home_subsucess, R.id.tv_ok_subsucess})
    public void onViewClicked(View view) {
        // Dispatch is by view id. Any id that matches no case falls to the empty default and is
        // ignored.
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.tv_home_subsucess:
                UIManager.turnToActAndFinish(this, MainActivity.class);
                break;
            case R.id.tv_ok_subsucess:
                UIManager.turnToActAndFinish(this, BuyCoachActivity.class);
                break;
            default:
        }
    }
}
