/*
 * Loads and shows the personal-center data. Each resume and each pull-down refresh sends an
 * authorized GET to Urls.MYCENTER_MY, parses the JSON into MycenterBean, and fills the avatar,
 * name, phone and three class counts. initListener wires the refresh header. The handler field
 * stops the header once the request succeeds or fails. The refresh time the header reports is kept
 * in lastRefreshTime so a rebuilt view can show it again. Taps on the menu rows open other
 * screens, and the scan icon only shows a toast.
 */
package almevo.dong.com.coachapp.fragment.my;

import almevo.dong.com.coachapp.constants.Urls;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.my.MycenterBean;
import almevo.dong.com.coachapp.framework.base.BaseFragment;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.ui.my.ChangeMobileActivity;
import almevo.dong.com.coachapp.ui.my.MyArchivesActivity;
import almevo.dong.com.coachapp.ui.my.MyArrangeTimeActivity;
import almevo.dong.com.coachapp.ui.my.MyMessageActivity;
import almevo.dong.com.coachapp.ui.my.SettingActivity;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

public class MyFragment extends BaseFragment {

    @BindView(R.id.iv_mycenter_icon)
    ImageView ivMycenterIcon;
    @BindView(R.id.tv_mycenter_name)
    TextView tvMycenterName;
    @BindView(R.id.tv_mycenter_phone)
    TextView tvMycenterPhone;
    @BindView(R.id.tv_scan_home)
    ImageView tvScanHome;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.tv_archives_my)
    TextView tvArchivesMy;
    @BindView(R.id.tv_message_my)
    TextView tvMessageMy;
    @BindView(R.id.tv_arrange_my)
    TextView tvArrangeMy;
    @BindView(R.id.tv_change_my)
    TextView tvChangeMy;
    @BindView(R.id.tv_setting_my)
    TextView tvSettingMy;
    @BindView(R.id.tv_coachnum_my)
    TextView tvCoachnumMy;
    @BindView(R.id.tv_groupnum_my)
    TextView tvGroupnumMy;
    @BindView(R.id.tv_smallnum_my)
    TextView tvSmallnumMy;
    @BindView(R.id.xrv_home)
    XRefreshView xrvHome;

    private View view;
    private Unbinder unbinder;
    /**
     * Refresh time read from the header after a pull refresh ends. It starts at 0 and is handed
     * back to the view in initListener, so it survives a rebuilt view for as long as this fragment
     * instance lives.
     */
    private long lastRefreshTime;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must run before initListener, which uses xrvHome. The returned Unbinder clears
        // the bound fields and click listeners when unbind is called.
        unbinder = ButterKnife.bind(this, view);
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the data on every resume, so returning from a screen such as
        // ChangeMobileActivity shows fresh values without a pull.
        initData();
    }

    /**
     * 有关刷新的监听
     */
    private void initListener() {
        xrvHome.setCustomHeaderView(new CustomHeaderView(getActivity()));    // 设置刷新多样式
        xrvHome.setPullRefreshEnable(true);    //设置是否可以下拉刷新
        // With pull-up loading off, in practice only onRefresh fires; onLoadMore also just reloads
        // the same single set of data, since there is no paging.
        xrvHome.setPullLoadEnable(false);    //设置是否可以上拉
        xrvHome.restoreLastRefreshTime(lastRefreshTime);    //设置不刷新也能显示时间
        xrvHome.setMoveHeadWhenDisablePullRefresh(true);    //是否禁用moveRefresh
        xrvHome.setAutoRefresh(false);
        xrvHome.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                initData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                initData();
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
    }

    /**
     * 请求完成后结束刷新或加载更多
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A what of 1 ends a pull refresh and saves the header's refresh time. A what of 2
            // ends load-more. Any other value is ignored.
            switch (msg.what) {
                case 1:
                    xrvHome.stopRefresh();
                    lastRefreshTime = xrvHome.getLastRefreshTime();
                    break;
                case 2:
                    xrvHome.stopLoadMore();  //加载更多
                    break;
            }
        }
    };

    /**
     * 获取个人中心的数据
     */
    private void initData() {
        // The token from SharedPreferencesHelper goes in the Authorization header, and the request
        // is tagged with this fragment.
        OkGo.<String>get(Urls.MYCENTER_MY)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(getActivity(), true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // mPullRefreshing is checked before parsing, so the stop message is
                        // already queued even if the body then fails to parse. When no pull is in
                        // progress, as in a resume-triggered load, message 2 is sent and
                        // stopLoadMore is called instead.
                        if (xrvHome.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }

                        // Fields that come back empty are skipped below, so those views keep
                        // whatever text they showed before rather than being cleared.
                        MycenterBean mycenterBean =
                                new Gson().fromJson(response.body(), MycenterBean.class);

                        //设置头像
                        if (!TextUtils.isEmpty(mycenterBean.getSignImg())) {
                            Glide.with((Activity) mActivity)
                                    .load(mycenterBean.getSignImg())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(ivMycenterIcon);
                        }
                        //设置名字
                        if (!TextUtils.isEmpty(mycenterBean.getName())) {
                            tvMycenterName.setText(mycenterBean.getName());
                        }
                        //设置手机号
                        if (!TextUtils.isEmpty(mycenterBean.getMobile())) {
                            tvMycenterPhone.setText(mycenterBean.getMobile());
                        }

                        // Each entry's type picks the counter: 1 for group, 2 for small and 3 for
                        // coach. Other types are ignored, and if two entries share a type the
                        // later one wins. For example, [{type 1, num 4}, {type 3, num 2}] sets the
                        // group count to "4" and the coach count to "2" and leaves the small count
                        // unchanged.
                        if (mycenterBean.getClassMaps().size()>0){
                            for (int i = 0; i < mycenterBean.getClassMaps().size(); i++) {
                                if (mycenterBean.getClassMaps().get(i).getType() == 1) {
                                    tvGroupnumMy.setText(mycenterBean.getClassMaps().get(i).getNum()+"");
                                } else if (mycenterBean.getClassMaps().get(i).getType() == 2) {
                                    tvSmallnumMy.setText(mycenterBean.getClassMaps().get(i).getNum()+"");
                                } else if (mycenterBean.getClassMaps().get(i).getType() == 3) {
                                    tvCoachnumMy.setText(mycenterBean.getClassMaps().get(i).getNum()+"");
                                }
                            }
                        }
                        

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The failure path ends the header the same way as success, so it does not
                        // stay in its refreshing state. The shown values are left as they were.
                        if (xrvHome.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    }
                });
    }


    /**
     * One handler serves all six clickable views. The scan icon shows a short toast, and each row
     * opens its screen through UIManager.turnToAct with the host activity.
     */
    @OnClick({R.id.tv_scan_home, R.id.tv_archives_my, R.id.tv_message_my, R.id.tv_arrange_my,
            R.id.tv_change_my, R.id.tv_setting_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_home:
                ToastUtil.showShort(mActivity, "暂未开通");
                break;
            case R.id.tv_archives_my: //我的档案
                UIManager.turnToAct(getActivity(), MyArchivesActivity.class);
                break;
            case R.id.tv_message_my: //我的消息
                UIManager.turnToAct(getActivity(), MyMessageActivity.class);
                break;
            case R.id.tv_arrange_my: //上课安排
                UIManager.turnToAct(getActivity(), MyArrangeTimeActivity.class);
                break;
            case R.id.tv_change_my: //更换手机号
                UIManager.turnToAct(getActivity(), ChangeMobileActivity.class);
                break;
            case R.id.tv_setting_my: //设置
                UIManager.turnToAct(getActivity(), SettingActivity.class);
                break;
            default:
                break;
        }
    }
}
