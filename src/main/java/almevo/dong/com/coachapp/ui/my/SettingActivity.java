/*
 * Settings menu: it binds a title bar, four text rows and a back image, and sends every clickable
 * view to one handler that switches on the view's id. Back closes the screen. Exit overwrites the
 * saved token and hands over to LoginActivity through UIManager.turnToActAndFinish. The other rows
 * open ChangePasswordActivity, NoticeSettingActivity or AboutUsActivity through
 * UIManager.turnToAct.
 */
package almevo.dong.com.coachapp.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.ui.LoginActivity;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.tv_order_my)
    TextView tvOrderMy;
    @BindView(R.id.tv_course_my)
    TextView tvCourseMy;
    @BindView(R.id.tv_inside_my)
    TextView tvInsideMy;
    @BindView(R.id.tv_exit_my)
    TextView tvExitMy;
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView, since the views are looked up in this layout.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all five ids; an id not listed in the switch does nothing.
     */
    @OnClick({R.id.iv_scan_back, R.id.tv_course_my, R.id.tv_inside_my, R.id.tv_order_my, R.id.tv_exit_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.tv_exit_my://退出
                // The stored token is overwritten before the switch to the login screen, so the
                // replaced token is already saved when LoginActivity starts.
                SharedPreferencesHelper.getInstance().setToken("");
                UIManager.turnToActAndFinish(this, LoginActivity.class);
                break;
            case R.id.tv_inside_my://密码
                // Opened through turnToAct rather than turnToActAndFinish, unlike the exit case.
                UIManager.turnToAct(this, ChangePasswordActivity.class);

                break;
            case R.id.tv_course_my://消息通知
                UIManager.turnToAct(this, NoticeSettingActivity.class);

                break;
            case R.id.tv_order_my://关于我们
                UIManager.turnToAct(this, AboutUsActivity.class);
                break;
        }
    }
}
