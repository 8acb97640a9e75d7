/*
 * Sign-in screen. login checks the two fields and posts them as JSON. On an answer carrying a
 * token, it stores the token, brings up MainActivity, posts EventLoginNew and closes itself. Every
 * other outcome, whether an empty body, a body without a token or an error status, goes through
 * showError, which shows the server's message when the body has one. The button stays disabled
 * while a request runs.
 */
package almevo.dong.com.coachapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import almevo.dong.com.coachapp.MainActivity;
import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.ErrorResponse;
import almevo.dong.com.coachapp.constants.Urls;
import almevo.dong.com.coachapp.event.EventLoginNew;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * Launcher screen: the coach signs in with account and password; the returned token is stored
 * and sent as the Authorization header by every later request.
 */
public class LoginActivity extends BaseActivity {

    private EditText etAccount;
    private EditText etPassword;
    /**
     * Disabled during a request to stop a second submission.
     */
    private TextView tvLogin;

    /**
     * Body of a successful login: {"token":"value sent back as the Authorization header"}.
     * A failed login answers with a non-2xx status and {"code":...,"message":"..."}.
     */
    static class LoginResult {
        /**
         * Filled by Gson through the field name; null when the body has no such key.
         */
        String token;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etAccount = findViewById(R.id.et_account_login);
        etPassword = findViewById(R.id.et_password_login);
        tvLogin = findViewById(R.id.tv_ok_login);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Surrounding spaces are dropped from both values before checking and sending.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (!StringUtil.isNotNull(account)) {
            ToastUtil.showShort(this, "请输入账号");
            return;
        }
        if (!StringUtil.isNotNull(password)) {
            ToastUtil.showShort(this, "请输入密码");
            return;
        }
        // The body sent is {"username":...,"password":...} as JSON text.
        JSONObject object = new JSONObject();
        try {
            object.put("username", account);
            object.put("password", password);
        } catch (JSONException e) {
            // On this path nothing is sent and the button stays enabled.
            e.printStackTrace();
            return;
        }
        // Disabled only after the checks pass, so rejected input leaves the button usable; both
        // callbacks enable it again.
        tvLogin.setEnabled(false);
        // The true flag shows the loading dialog, and tag(this) lets BaseActivity cancel the
        // request when the screen is destroyed.
        OkGo.<String>post(Urls.LOGIN)
                .tag(this)
                .upJson(object.toString())
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        tvLogin.setEnabled(true);
                        LoginResult result = StringUtil.isNotNull(response.body())
                                ? new Gson().fromJson(response.body(), LoginResult.class) : null;
                        // A successful status without a usable token still counts as a failure;
                        // showError then looks in that body for a message.
                        if (result == null || !StringUtil.isNotNull(result.token)) {
                            showError(response);
                            return;
                        }
                        // Stored first, so MainActivity's requests and the EventLoginNew reload
                        // already send the new token.
                        SharedPreferencesHelper.getInstance().setToken(result.token);
                        // MainActivity is singleTask: after a logout it is still below this screen
                        // and is brought back; the event makes its home tab reload with the token.
                        UIManager.turnToAct(LoginActivity.this, MainActivity.class);
                        EventBus.getDefault().post(new EventLoginNew());
                        // Removes the login screen, so Back from MainActivity does not return
                        // here.
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Keeps the base logging, then restores the button and shows the toast.
                        super.onError(response);
                        tvLogin.setEnabled(true);
                        showError(response);
                    }
                });
    }

    /**
     * Shows the server's message from an error body, or a plain failure text without one.
     */
    private void showError(Response<String> response) {
        String message = null;
        if (response != null && StringUtil.isNotNull(response.body())) {
            try {
                // A body that is not JSON makes Gson throw a RuntimeException, which is caught
                // below, so the fallback text shows instead of a crash.
                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                message = errorResponse == null ? null : errorResponse.getMessage();
            } catch (RuntimeException e) {
                message = null;
            }
        }
        ToastUtil.showShort(this, StringUtil.isNotNull(message) ? message : "登录失败");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // keyboardEnable keeps the fields above the soft keyboard, and init applies the whole
        // chain; none of the settings take effect without it.
        mImmersionBar.keyboardEnable(true).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.6f).init();
    }
}
