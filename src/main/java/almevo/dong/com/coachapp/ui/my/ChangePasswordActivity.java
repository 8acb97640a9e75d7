/*
 * Validates the old password and two copies of a new one, then posts them as JSON with the stored
 * token and closes the screen when the server answers with code 0. ButterKnife binds the views in
 * onCreate before anything else touches them. Button clicks go through onViewClicked, whose checks
 * gate the single network call in changePassword. The OkGo callback then reports the outcome with
 * a toast.
 */
package almevo.dong.com.coachapp.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.ErrorResponse;
import almevo.dong.com.coachapp.constants.Urls;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * 修改密码：shows the account, takes the old password and the new one twice, and sends the change
 * to the server; the screen closes once the server accepts it.
 */
public class ChangePasswordActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate from the ids in activity_change_password; all of these
     * fields are null until then.
     */
    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.ll_account_change)
    LinearLayout llAccountChange;
    @BindView(R.id.ll_password_change)
    LinearLayout llPasswordChange;
    @BindView(R.id.ll_newpassword_change)
    LinearLayout llNewpasswordChange;
    @BindView(R.id.ll_mobile_change)
    LinearLayout llMobileChange;
    @BindView(R.id.tv_ok_follow)
    TextView tvOkFollow;
    @BindView(R.id.tv_username_change)
    TextView tvUsernameChange;
    @BindView(R.id.et_oldpassword)
    EditText etOldpassword;
    @BindView(R.id.et_newpassword)
    EditText etNewpassword;
    @BindView(R.id.et_repeatpassword)
    EditText etRepeatpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must follow setContentView, because binding looks the ids up in the inflated layout, and
        // must come before any field is used, such as on the next line.
        ButterKnife.bind(this);
        // The account name is read from SharedPreferencesHelper once, at creation, so it is not
        // refreshed while the screen stays open.
        tvUsernameChange.setText(SharedPreferencesHelper.getInstance().getUserName());
    }

    /**
     * ButterKnife routes both clicks here: the back arrow only closes the screen, while the
     * confirm button validates the form and submits it.
     */
    @OnClick({R.id.iv_scan_back, R.id.tv_ok_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.tv_ok_follow:
                // Each field is trimmed, so text of only spaces counts as empty, and leading or
                // trailing spaces never reach the server.
                String oldPassword = etOldpassword.getText().toString().trim();
                String newPassword = etNewpassword.getText().toString().trim();
                String repeatPassword = etRepeatpassword.getText().toString().trim();
                // Checks run in order and stop at the first failure with its own toast; for
                // example, an empty old password is reported even when the new ones also differ.
                if (StringUtil.isNullOrEmpty(oldPassword)) {
                    ToastUtil.showShort(this, "请输入原密码");
                    return;
                }
                if (StringUtil.isNullOrEmpty(newPassword)) {
                    ToastUtil.showShort(this, "请输入新密码");
                    return;
                }
                if (StringUtil.isNullOrEmpty(repeatPassword)) {
                    ToastUtil.showShort(this, "请再次输入新密码");
                    return;
                }
                // The comparison is exact and case-sensitive after trimming: "abc " and "abc"
                // match, but "Abc" and "abc" do not.
                if (!newPassword.equals(repeatPassword)) {
                    ToastUtil.showShort(this, "两次输入的新密码不一致");
                    return;
                }
                changePassword(oldPassword, newPassword);
                break;
        }
    }

    /**
     * oldPassword（原密码）
     * newPassword（新密码）
     * A response code of 0 counts as success.
     */
    private void changePassword(String oldPassword, String newPassword) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldPassword", oldPassword);
            jsonObject.put("newPassword", newPassword);
            // Sends the stored token as the Authorization header; tag(this) marks the request with
            // this activity, so OkGo can cancel it by that tag.
            OkGo.<String>post(Urls.CHANGE_PASSWORD)
                    .tag(this)
                    .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                    .upJson(jsonObject.toString())
                    .execute(new StringCallback<String>(this, false) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A null or empty body is ignored: no toast is shown and the screen
                            // stays open.
                            if (StringUtil.isNotNull(response.body())) {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse.getCode() == 0) {
                                    ToastUtil.showShort(ChangePasswordActivity.this, "密码修改成功！");
                                    // Finishing only on code 0 keeps the form filled in, so the
                                    // user can try again after any other code.
                                    finish();
                                } else {
                                    // The server's message says why, e.g. a wrong old password.
                                    ToastUtil.showShort(ChangePasswordActivity.this, StringUtil.isNotNull(errorResponse.getMessage()) ? errorResponse.getMessage() : "密码修改失败！");
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // The base callback's error handling runs before the generic failure
                            // toast.
                            super.onError(response);
                            ToastUtil.showShort(ChangePasswordActivity.this, "密码修改失败！");
                        }
                    });
        } catch (JSONException e) {
            // If the body cannot be built, the error is only logged: no request goes out and the
            // user sees nothing.
            e.printStackTrace();
        }
    }
}
