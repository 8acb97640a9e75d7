/*
 * Lets the coach replace their mobile number in two steps that share the etMobile field. One
 * button asks the server to text a code to the typed number, and another posts that number
 * together with the typed code. A single click listener routes the back, send-code and confirm
 * views by their id. Both requests send the stored token as the Authorization header, and on
 * failure pass the response to showError, which prefers the server's message over a local fallback
 * text. The screen closes only after the change succeeds.
 */
package almevo.dong.com.coachapp.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
 * Changes the coach's mobile: a code is sent by SMS to the new number, then number and code are
 * submitted together.
 */
public class ChangeMobileActivity extends BaseActivity {

    private EditText etMobile;
    private EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        etMobile = findViewById(R.id.et_mobile_changemobile);
        etCode = findViewById(R.id.et_code_changemobile);
        // One listener is shared by three views and dispatched on the view id, so a new button
        // needs both a case here and a setOnClickListener call below.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_scan_back:
                        finish();
                        break;
                    case R.id.tv_getcode_changemobile:
                        sendCode();
                        break;
                    case R.id.tv_ok_changemobile:
                        changeMobile();
                        break;
                    default:
                        break;
                }
            }
        };
        findViewById(R.id.iv_scan_back).setOnClickListener(listener);
        findViewById(R.id.tv_getcode_changemobile).setOnClickListener(listener);
        findViewById(R.id.tv_ok_changemobile).setOnClickListener(listener);
    }

    /**
     * MEMBER_GETSMS?mobile=... sends a code to that number.
     */
    private void sendCode() {
        String mobile = etMobile.getText().toString().trim();
        // The trimmed number is checked before any request is made, so no call goes out without a
        // number.
        if (!StringUtil.isNotNull(mobile)) {
            ToastUtil.showShort(this, "请输入新手机号");
            return;
        }
        // The number travels as a query parameter of a GET; a success only shows a toast and
        // leaves the screen open for entering the code.
        OkGo.<String>get(Urls.MEMBER_GETSMS)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("mobile", mobile)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ToastUtil.showShort(ChangeMobileActivity.this, "验证码已发送");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super.onError runs first, so the shared callback's own error handling
                        // still happens before the toast.
                        super.onError(response);
                        showError(response, "验证码发送失败");
                    }
                });
    }

    /**
     * CHANGE_MOBILE takes {"mobile":"...","code":"..."}; any success body means the number changed.
     */
    private void changeMobile() {
        // The number is read again here rather than remembered from sendCode, so editing the field
        // after the code was sent submits the edited number.
        String mobile = etMobile.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (!StringUtil.isNotNull(mobile)) {
            ToastUtil.showShort(this, "请输入新手机号");
            return;
        }
        if (!StringUtil.isNotNull(code)) {
            ToastUtil.showShort(this, "请输入验证码");
            return;
        }
        // Number and code are built into one JSON object and sent as the request body through
        // upJson; if building it throws, nothing is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            object.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        OkGo.<String>post(Urls.CHANGE_MOBILE)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .upJson(object.toString())
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // finish is called only on success; on error the screen stays open so the
                        // user can correct the input and retry.
                        ToastUtil.showShort(ChangeMobileActivity.this, "修改成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showError(response, "修改失败");
                    }
                });
    }

    /**
     * Shows the server's message from an error body, or the given text without one.
     */
    private void showError(Response<String> response, String fallback) {
        // message stays null unless the body is present and parses to an ErrorResponse that has a
        // message.
        String message = null;
        if (StringUtil.isNotNull(response.body())) {
            try {
                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                message = errorResponse == null ? null : errorResponse.getMessage();
            } catch (RuntimeException e) {
                message = null;
            }
        }
        // Example: an empty body, an unparsable body or a parsed body without a message all show
        // the fallback, such as the send-failure text passed in by sendCode.
        ToastUtil.showShort(this, StringUtil.isNotNull(message) ? message : fallback);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // A white status bar with dark icons, matching the other screens.
        mImmersionBar.keyboardEnable(true).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.6f).init();
    }
}
