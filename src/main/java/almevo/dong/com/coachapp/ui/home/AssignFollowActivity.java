/*
 * Lets the user pick one coach from a grid of MemberBean items shown by ChooseCoachAdapter inside
 * a pull-to-refresh XRefreshView. A search field sits behind a tappable hint bar. onCreate binds
 * the views, hooks the grid's child-tap listener, then calls initListener to set up the refresh
 * view and the search watcher. A tap moves the single chosen flag in arrayList to the tapped
 * index. Tapping the hint bar hides it and focuses the field, and emptying the field brings the
 * bar back.
 */
package almevo.dong.com.coachapp.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.ChooseCoachAdapter;
import almevo.dong.com.coachapp.bean.home.MemberBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

/**
 * 会员转派教练
 */
public class AssignFollowActivity extends BaseActivity {

    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.et_search_memebr)
    EditText etSearchMemebr;
    @BindView(R.id.tv_total_member)
    TextView tvTotalMember;
    @BindView(R.id.ll_search_coach)
    LinearLayout llSearchCoach;
    @BindView(R.id.gv_choosecoach)
    GridView gvChoosecoach;
    @BindView(R.id.xrv_choosecoach)
    XRefreshView xrvChoosecoach;
    @BindView(R.id.tv_ok_coach)
    TextView tvOkCoach;
    @BindView(R.id.ll_searchinfo)
    LinearLayout llSearchinfo;


    private ChooseCoachAdapter chooseCoachAdapter;
    /**
     * Backing items for the choice flags. A grid child tap at position i reads arrayList.get(i),
     * so the list must hold an item for every tappable position.
     */
    private ArrayList<MemberBean> arrayList = new ArrayList<>();

    private long lastRefreshTime;
    /**
     * Index of the item now flagged as chosen, or -1 while none is. The tap handler uses it to
     * unset the previous choice, so that path leaves at most one item flagged.
     */
    private int selectPosition = -1;
    private int page = 0;

    /**
     * Built in a field initializer on the main thread, so it uses that thread's looper. Message 1
     * ends a pull-down refresh and keeps its time; message 2 ends a pull-up load.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    xrvChoosecoach.stopRefresh();
                    lastRefreshTime = xrvChoosecoach.getLastRefreshTime();
                    break;
                case 2:
                    xrvChoosecoach.stopLoadMore();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_follow);
        // Must follow setContentView so the bound fields exist before the adapter and listeners
        // below use them.
        ButterKnife.bind(this);

        chooseCoachAdapter = new ChooseCoachAdapter(this);
        gvChoosecoach.setAdapter(chooseCoachAdapter);

        chooseCoachAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
                // Example: with item 2 chosen, tapping 5 clears item 2, flags item 5 and stores 5.
                // Tapping 5 again skips this block and only redraws the grid.
                if (selectPosition != i) {
                    if (selectPosition != -1) {
                        arrayList.get(selectPosition).setChoose(false);
                    }
                    arrayList.get(i).setChoose(true);
                    selectPosition = i;
                }
                // The confirm button is enabled after every tap, since a coach is now chosen.
                tvOkCoach.setEnabled(true);
                // Redraws every row so both the cleared flag and the newly set one show.
                chooseCoachAdapter.notifyDataSetChanged();
                Log.d("arrayList==",arrayList.toString());

            }
        });

        initListener();
    }

    private void initListener() {

        xrvChoosecoach.setCustomFooterView(new CustomFootrView(this));
        xrvChoosecoach.setCustomHeaderView(new CustomHeaderView(this));
        xrvChoosecoach.setPullLoadEnable(true);
        xrvChoosecoach.setPullRefreshEnable(true);
        xrvChoosecoach.setPullLoadEnable(true);
        xrvChoosecoach.restoreLastRefreshTime(lastRefreshTime);
        xrvChoosecoach.setMoveHeadWhenDisablePullRefresh(true);
        xrvChoosecoach.setAutoRefresh(false);

        xrvChoosecoach.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down resets the page counter to 0.
                page = 0;
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });


        etSearchMemebr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Once the text is empty, the hint bar shows again and the field gives up focus,
                // undoing what the ll_searchinfo click in onViewClicked did.
                if (StringUtil.isNullOrEmpty(charSequence.toString())) {
                    llSearchinfo.setVisibility(View.VISIBLE);
                    etSearchMemebr.clearFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.iv_scan_back, R.id.ll_searchinfo, R.id.tv_ok_coach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.ll_searchinfo:
                // Hides the bar and focuses the field so the user can type; onTextChanged restores
                // the bar once the field is emptied.
                llSearchinfo.setVisibility(View.GONE);
                etSearchMemebr.requestFocus();
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        // Extends the base bar setup: layout resizes for the keyboard, content fits the system
        // windows, and the status bar is white with dark icons, with 0.6f passed as the alpha
        // argument.
        super.initImmersionBar();
        mImmersionBar.keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white).statusBarDarkFont(true, 0.6f).init();
    }

}
