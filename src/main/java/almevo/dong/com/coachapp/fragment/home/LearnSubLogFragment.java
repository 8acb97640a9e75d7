/*
 * Shows a paged list of records fetched from Urls.SUBLIST and lets the user contact or cancel a
 * row. In onViewCreated, a non-empty mParam1 selects the member side (status 2, no coach id);
 * otherwise the coach side is used (status 3, the stored coach id). initData then loads page 0.
 * Pull-to-refresh resets page and replaces the rows, and load-more increments page and appends
 * them, with pageBean limiting how far it goes. Each response posts message 1 or 2 to handler to
 * stop the matching refresh animation. Row clicks index mapsBeanList by position, and a successful
 * cancel reloads the first page.
 */
package almevo.dong.com.coachapp.fragment.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.home.SubLogAdapter;
import almevo.dong.com.coachapp.bean.home.SubLogBean;
import almevo.dong.com.coachapp.framework.base.LazyBaseFragment;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.NoSlidingListView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LearnSubLogFragment#newInstance} factory method to
 * create an instance of this fragment.
 * <p>
 * 约课记录
 */
public class LearnSubLogFragment extends LazyBaseFragment {

    /**
     * Bundle keys shared by newInstance and onCreate, so both parameters travel in the fragment
     * arguments and are read back after the fragment is recreated.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * A non-empty mParam1 selects the member side and is also sent as memberId on every list
     * request.
     */
    private String mParam1;
    private String mParam2;
    private Unbinder unbinder;
    @BindView(R.id.lv_coachsublog)
    NoSlidingListView lvCoachsublog;
    @BindView(R.id.xrv_coachsublog)
    XRefreshView xrvCoachsublog;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;


    private PopupWindow popupWindow;
    private View contentView;
    private SubLogAdapter subLogAdapter;

    private ArrayList<SubLogBean> arrayList = new ArrayList<>();
    /**
     * Zero-based page index sent with each list request. It is reset to 0 on refresh and after a
     * cancel, raised before a load-more, and lowered again if that load-more fails.
     */
    private int page = 0;
    /**
     * Rows the click handlers index by adapter position. It stays null until a response with at
     * least one row arrives for flag 0, so row clicks depend on that first load.
     */
    private List<SubLogBean.EmbeddedBean.HashMapsBean> mapsBeanList;
    /**
     * Copied from the refresh view when a pull-refresh ends and passed back through
     * restoreLastRefreshTime in initListener.
     */
    private long lastRefreshTime;
    private Context context;
    private FragmentActivity activity;
    private SubLogBean subLogBean;
    /**
     * Paging data from the last parsed response; onLoadMore compares page against its total page
     * count.
     */
    private SubLogBean.PageBean pageBean;

    /**
     * Message 1 ends a pull-refresh and records its time, and message 2 ends a load-more. Network
     * callbacks only post these codes, so the view calls run when the handler processes the
     * message.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    xrvCoachsublog.stopRefresh();
                    lastRefreshTime = xrvCoachsublog.getLastRefreshTime();
                    break;
                case 2:
                    xrvCoachsublog.stopLoadMore();
                    break;
            }
        }
    };
    /**
     * Sent as the "status" request parameter: 2 on the member side, 3 on the coach side.
     */
    private int status;
    /**
     * Empty on the member side, so the coachId parameter is sent blank there.
     */
    private String coachId = "";

    public LearnSubLogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment LearnSubLogFragment.
     */
    public static LearnSubLogFragment newInstance(String param1, String param2) {
        LearnSubLogFragment fragment = new LearnSubLogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_learn_sub_log, container, false);
        // Fills the @BindView fields before onViewCreated uses them. The Unbinder is kept so those
        // references can be cleared later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before initData runs, because the response callback writes
        // straight into it.
        subLogAdapter = new SubLogAdapter(getContext(), 0);
        lvCoachsublog.setAdapter(subLogAdapter);
        ivNodata.setImageResource(R.mipmap.nosublog);
        tvNodata.setText("暂无约课记录");

        // While the adapter holds no rows, the list shows llNodata, so every clear() path reveals
        // the no-data image and text.
        lvCoachsublog.setEmptyView(llNodata);

        context = getContext();
        activity = getActivity();
        //学员端
        if (StringUtil.isNotNull(mParam1)) {
            status = 2;
            coachId = "";
        } else { //教练端
            status = 3;
            coachId = "" + SharedPreferencesHelper.getInstance().getCoachId();
        }
        // First load with page still 0. It has flag 0, so it replaces the rows and sets
        // mapsBeanList.
        initData(0);

        subLogAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, final int position) {
                Log.d("subLogAdapter", childView + "\n" + position);
                switch (childView.getId()) {
                    case R.id.tv_contact_sublog:  //联系TA
                        showPopupWindow(position);
                        break;
                    case R.id.tv_cancelsub_sublog:     //取消约课
                        showCancelPop(position);
                        break;
                    case R.id.tv_comment_sublog:      //评价约课
                        ToastUtil.show(getContext(), "评论", Toast.LENGTH_SHORT);
                        break;
                }
            }
        });

        initListener();
    }

    /**
     * 联系ta  弹出窗口
     *
     * @param position
     */
    private void showPopupWindow(int position) {
        // Dims the screen behind the popup. onDismiss hides the shade again, so closing by cancel,
        // by dialing or by an outside touch all restore it.
        rlBlackBg.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_call, null);

        TextView tvName = contentView.findViewById(R.id.tv_name_dialogcall);
        final TextView tv_mobile_dialogcall = contentView.findViewById(R.id.tv_mobile_dialogcall);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel_dialogcall);
        // The position comes from the adapter and is read from mapsBeanList, which shares its rows
        // with the adapter after a flag 0 load.
        tvName.setText("呼叫学员" + mapsBeanList.get(position).getMemberName());
        tv_mobile_dialogcall.setText(mapsBeanList.get(position).getMobile());

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Setting a background drawable together with outside-touchable lets touches outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_mobile_dialogcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first restores the dimmed background before the dialer takes over the
                // screen.
                popupWindow.dismiss();
                //调用系统拨号
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer without needing the CALL_PHONE permission. It uses
                // the number as shown in the dialog.
                intent.setData(Uri.parse("tel:" + tv_mobile_dialogcall.getText().toString()));
                startActivity(intent);
            }
        });

    }

    /*****取消约课弹窗******/
    private void showCancelPop(final int position) {
        // A new dialog is built on each call, with position captured as final for the confirm
        // handler.
        final Dialog dialog = new Dialog(getContext(), R.style.dialog_fullscreen);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cancel_sub, null);
        dialog.setContentView(contentView);

        TextView tvCancel = contentView.findViewById(R.id.tv_cancel_dialogsub);
        TextView tvOk = contentView.findViewById(R.id.tv_ok_dialogsub);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request is sent, and the request uses the position
                // that was clicked when the dialog opened.
                dialog.dismiss();
                cancelSub(position);
            }
        });
        // Touching outside does not close the dialog, so the user has to choose one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**** 教练端取消约课*****/
    private void cancelSub(int position) {
        // The row's id is appended to the cancel endpoint, and the request sends status 5 along
        // with the auth token.
        String URL = Urls.COACH_COURSE_CANCEL + mapsBeanList.get(position).getId();
        OkGo.<String>get(URL).tag(this).
                headers("Authorization", SharedPreferencesHelper.getInstance().getToken()).
                params("status", 5).execute(new StringCallback<String>(activity, true) {
            @Override
            public void onSuccess(Response<String> response) {
                // A non-empty body counts as success. The list then reloads from page 0 and
                // replaces the rows, because a cancelled row can change what every page holds.
                if (StringUtil.isNotNull(response.body())) {
                    ToastUtil.showShort(activity, "取消成功！");
                    page = 0;
                    initData(0);
                }
            }

        });
    }


    /**
     * flag == 0 获取第一页并替换数据,flag == 1 加载更多并追加数据
     */

    private void initData(final int flag) {
        // Every list request carries the auth token, the side's coachId, status and memberId, and
        // the current page. The unused filters are sent as empty strings.
        OkGo.<String>get(Urls.SUBLIST).tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("coachId", coachId)
                .params("recordStatus", "")
                .params("status", status)
                .params("recordType", "4")     //4约课记录
                .params("memberId", mParam1)
                .params("stCourseId", "")
                .params("orderId", "")
                .params("page", page)
                .execute(new StringCallback<String>(getActivity(), true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        // The whole body is parsed before the "_embedded" check, and pageBean is
                        // updated even when no rows came back.
                        subLogBean = gson.fromJson(response.body(), SubLogBean.class);

                        pageBean = subLogBean.getPage();
                        // mPullRefreshing tells which gesture started the request. The first load
                        // and the reload after a cancel come from no pull gesture, so they post
                        // message 2.
                        if (xrvCoachsublog.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }

                        // A body without "_embedded" means no rows. The adapter is then cleared,
                        // and mapsBeanList with it, as it is the adapter's list.
                        if (response.body().contains("_embedded")) {
                            if (subLogBean.get_embedded().getHashMaps().size() > 0) {
                                // flag 0 hands the adapter this very list, so flag 1's appends to
                                // the adapter reach mapsBeanList too and positions stay aligned.
                                if (flag == 0) {
                                    mapsBeanList = subLogBean.get_embedded().getHashMaps();
                                    subLogAdapter.setData(subLogBean.get_embedded().getHashMaps());
                                } else {
                                    subLogAdapter.addMoreData(subLogBean.get_embedded().getHashMaps());
                                }
                            } else {
                                subLogAdapter.clear();
                            }
                        } else {
                            subLogAdapter.clear();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (xrvCoachsublog.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        // Undoes the increment made in onLoadMore, so the next load-more asks for
                        // the same page again. A failed flag 0 request leaves page at 0.
                        if (flag != 0) {
                            page--;
                        }
                    }
                });
    }

    private void initListener() {

        // Runs once the first request has been started. It sets the custom header and footer and
        // the refresh listener that drives page and initData.
        xrvCoachsublog.setCustomFooterView(new CustomFootrView(getContext()));
        xrvCoachsublog.setCustomHeaderView(new CustomHeaderView(getContext()));
        xrvCoachsublog.setPullLoadEnable(true);
        xrvCoachsublog.setPullRefreshEnable(true);
        xrvCoachsublog.setPullLoadEnable(true);
        xrvCoachsublog.restoreLastRefreshTime(lastRefreshTime);
        // 滑动到最顶部的时候，是否移动头部
        xrvCoachsublog.setMoveHeadWhenDisablePullRefresh(true);
        // Automatic refresh stays off, since onViewCreated already requested the first page.
        xrvCoachsublog.setAutoRefresh(false);
        // 下拉刷新与上拉加载监听
        xrvCoachsublog.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down always goes back to the first page and replaces the current rows.
                page = 0;
                initData(0);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Example: with totalPages 3, pages 0, 1 and 2 can load. At page 2 a load-more
                // only shows the toast and stops the footer, as it does for any page when
                // totalPages is 0.
                if (pageBean == null) {
                    handler.sendEmptyMessage(2);
                    return;
                }
                if (page >= pageBean.getTotalPages() - 1) {
                    Toast.makeText(activity, "已经没有更多的数据了", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(2);
                    return;
                }
                // The page is raised before the request is sent; onError lowers it again if the
                // request fails.
                page++;
                initData(1);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);

            }
        });
    }


}
