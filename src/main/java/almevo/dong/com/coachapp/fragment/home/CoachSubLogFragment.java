/*
 * Shows a paged list of records loaded from Urls.SUBLIST inside an XRefreshView, where pulling
 * down reloads from page 0 and pulling up appends the next page. onViewCreated picks the query
 * mode from mParam1, then runs the first load and wires the listeners. Network callbacks post to
 * handler, which stops whichever refresh or load-more animation is running. Item positions from
 * the adapter index into mapsBeanList. That list supplies the member name and phone for the call
 * popup, and the order and arrange ids for the cancel-and-refund request, which reloads page 0
 * when it succeeds.
 */
package almevo.dong.com.coachapp.fragment.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import almevo.dong.com.coachapp.bean.ErrorResponse;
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
 * 约课记录 fragment
 *
 */
public class CoachSubLogFragment extends LazyBaseFragment {


    /**
     * ButterKnife fills these fields in onCreateView through the generated binding, so they are
     * null until the view is inflated.
     */
    @BindView(R.id.lv_coachsublog)
    NoSlidingListView lvCoachsublog;
    /**
     * Keeps the binding returned by ButterKnife.bind; its unbind sets every bound view field back
     * to null.
     */
    private Unbinder unbinder;
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;//memberId，有值，说明是点击topmemberfragment进的详情，否则显示所有购课
    private String mParam2;
    @BindView(R.id.xrv_coachsublog)
    XRefreshView xrvCoachsublog;
    /**
     * Copied from the refresh view each time a refresh finishes. initListener passes it to
     * restoreLastRefreshTime once, before any refresh, when it is still 0.
     */
    private long lastRefreshTime;
    /**
     * Paging info from the last successful response; onLoadMore compares page against its
     * getTotalPages().
     */
    private SubLogBean.PageBean pageBean;
    private ArrayList<SubLogBean> arrayList = new ArrayList<>();
    /**
     * Zero-based page index sent with every list request. A refresh resets it to 0, and load-more
     * raises it before the request; a failed load-more lowers it again.
     */
    private int page = 0;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment. what 1 ends a pull-down refresh and what 2 ends a load-more.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://	下啦刷新
                    xrvCoachsublog.stopRefresh();
                    // Read after stopRefresh so that the stored time is that of the refresh that
                    // just ended.
                    lastRefreshTime = xrvCoachsublog.getLastRefreshTime();
                    break;
                case 2:// 上拉加载
                    xrvCoachsublog.stopLoadMore();
                    break;
            }
        }
    };

    private SubLogAdapter subLogAdapter;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    /**
     * Holds the same rows the adapter shows, and positions from item clicks index into it. Type 0
     * hands this very list to the adapter, so type 1's appends to the adapter reach it too.
     */
    private List<SubLogBean.EmbeddedBean.HashMapsBean> mapsBeanList = new ArrayList<>();
    /**
     * Sent as the "status" query parameter; onViewCreated sets it to 2 or 3 depending on mParam1.
     */
    private int status;
    /**
     * Empty when a member id was passed in; otherwise it holds the stored coach id, made into a
     * string by appending "".
     */
    private String coachId = "";
    private Context context;
    /**
     * Captured in onViewCreated; the refund and cancel callbacks show their toasts on it.
     */
    private FragmentActivity activity;
    /**
     * Last parsed list response; each successful load overwrites it.
     */
    private SubLogBean subLogBean;

    public CoachSubLogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CoachSubLogFragment.
     */
    public static CoachSubLogFragment newInstance(String param1, String param2) {
        // Putting the params in the arguments Bundle lets the framework restore them when it
        // re-creates the fragment, and onCreate reads them back.
        CoachSubLogFragment fragment = new CoachSubLogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built through the empty constructor has no arguments, so both params stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_coach_sub_log, container, false);

        // Binding happens before the view is returned, so the fields are set by the time
        // onViewCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        subLogAdapter = new SubLogAdapter(getContext(), 0);
        lvCoachsublog.setAdapter(subLogAdapter);
        //设置缺省图
        ivNodata.setImageResource(R.mipmap.nosublog);
        tvNodata.setText("暂无约课记录");
        // The ListView shows llNodata whenever its adapter is empty or has been set to null.
        lvCoachsublog.setEmptyView(llNodata);
        context = getContext();
        activity = getActivity();
        if (StringUtil.isNotNull(mParam1)) {
            status = 2;//该学员的所有课程记录
            coachId = "";
        } else {
            status = 3;//正常的约课列表
            coachId = SharedPreferencesHelper.getInstance().getCoachId() + "";
        }
        // First load with page still 0. type 0 makes it replace any rows rather than append.
        initData(0);
        initListener();
    }


    /**
     * @param type 0:下啦刷新  1：上啦加载更多
     */
    private void initData(final int type) {
        // The request is tagged with the fragment so OkGo can cancel it by tag. memberId is
        // mParam1, which is empty or null in coach mode, and page is read at the moment the call
        // is built.
        OkGo.<String>get(Urls.SUBLIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("coachId", coachId)
                .params("recordStatus", "")
                .params("status", status)
                .params("recordType", "3")
                .params("memberId", mParam1)
                .params("stCourseId", "")
                .params("orderId", "")
                .params("page", page)
                .execute(new StringCallback<String>(getActivity(), true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        subLogBean = gson.fromJson(response.body(), SubLogBean.class);
                        pageBean = subLogBean.getPage();
                        // mPullRefreshing is read when the response arrives, so it decides which
                        // animation to stop: the pull-down one (1) or the load-more one (2).
                        if (xrvCoachsublog.mPullRefreshing) {
                            //发送刷新完成消息
                            handler.sendEmptyMessage(1);
                        } else {
                            //发送上啦加载完成消息
                            handler.sendEmptyMessage(2);
                        }
                        // On a reload the adapter is first handed a new empty list. If the body
                        // then lacks rows, the old rows are not shown again.
                        if (type == 0) {
                            mapsBeanList = new ArrayList<>();
                            subLogAdapter.setData(mapsBeanList);
                        }
                        // The key is looked for in the raw body and not in the parsed bean. A
                        // refresh that returns zero rows clears the previous rows.
                        if (response.body().contains("_embedded")) {
                            // A page whose row list is empty changes nothing, so a load-more that
                            // returns zero rows leaves the shown rows as they are.
                            if (subLogBean.get_embedded().getHashMaps().size() > 0) {
                                if (type == 0) {
                                    mapsBeanList = subLogBean.get_embedded().getHashMaps();
                                    // Reattaches the adapter if an earlier empty response removed
                                    // it at the setAdapter(null) below.
                                    if (lvCoachsublog.getAdapter() == null) lvCoachsublog.setAdapter(subLogAdapter);
                                    subLogAdapter.setData(subLogBean.get_embedded().getHashMaps());
                                } else {
                                    // Appends the page's rows after the ones already shown.
                                    // Because mapsBeanList is the adapter's own list, positions in
                                    // later pages still index it correctly.
                                    subLogAdapter.addMoreData(subLogBean.get_embedded().getHashMaps());
                                }
                            }
                        } else {
                            // The adapter is removed only when no rows remain.
                            // With no adapter, the ListView shows llNodata as its empty view.
                            if (mapsBeanList.size() == 0) {
                                lvCoachsublog.setAdapter(null);
                            }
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
                        // Undoes onLoadMore's ++page so that the next pull-up asks for the same
                        // page again. For example, page 1 goes to 2, the request fails, and page
                        // goes back to 1. A failed reload keeps page at 0.
                        if (type != 0) {
                            page--;
                        }
                    }


                });
    }

    /**
     * 显示pop
     */
    private void showPopupWindow(int position) {

        // Dims the screen behind the popup; the dismiss listener hides it again.
        rlBlackBg.setVisibility(View.VISIBLE);
        //拿到布局视图
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_call, null);
        TextView tvNameDialogcall = contentView.findViewById(R.id.tv_name_dialogcall);
        final TextView tv_mobile_dialogcall = contentView.findViewById(R.id.tv_mobile_dialogcall);
        TextView tvCancelDialogcall = contentView.findViewById(R.id.tv_cancel_dialogcall);

        //赋值
        tvNameDialogcall.setText("呼叫学员" + mapsBeanList.get(position).getMemberName());
        tv_mobile_dialogcall.setText(mapsBeanList.get(position).getMobile());
        //新建popwindow
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);

        // A background drawable is set together with outside-touchable so that touching outside
        // the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);
        //在底部显示popwindow
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        //popupWindow消失的时候事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlBlackBg.setVisibility(View.GONE);
            }
        });


        //点击取消按钮事件
        tvCancelDialogcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //点击拨打电话事件
        tv_mobile_dialogcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in. The number comes from
                // the dialog's text view and not from the bean.
                Intent call = new Intent(Intent.ACTION_DIAL);
                call.setData(Uri.parse("tel:" + tv_mobile_dialogcall.getText().toString()));
                startActivity(call);
            }
        });

    }


    /**
     * Sets up the refresh view and its listener, then routes item child clicks. It runs once,
     * right after the first initData call.
     */
    private void initListener() {
        xrvCoachsublog.setCustomFooterView(new CustomFootrView(getContext()));
        xrvCoachsublog.setCustomHeaderView(new CustomHeaderView(getContext()));
        // 设置是否可以上拉加载
        xrvCoachsublog.setPullLoadEnable(true);
        xrvCoachsublog.setPullRefreshEnable(true); //小圆点可以下啦
        xrvCoachsublog.setPullLoadEnable(true);
        // 设置上次刷新的时间
        xrvCoachsublog.restoreLastRefreshTime(lastRefreshTime);
        // 设置时候可以自动刷新
        xrvCoachsublog.setMoveHeadWhenDisablePullRefresh(true);
        // Asks the refresh view to start a refresh on its own, which goes through onRefresh below.
        xrvCoachsublog.setAutoRefresh(true);
        xrvCoachsublog.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The page is reset before loading so that the request asks for page 0 and its
                // rows replace the list.
                page = 0;

                initData(0);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

                // pageBean is set only by a successful response, so pulling up before any response
                // arrives finds it null and ends the load-more.
                if (pageBean == null || page >= pageBean.getTotalPages() - 1) {
                    Toast.makeText(getContext(), "已经没有更多的数据了", Toast.LENGTH_SHORT).show();
                    //发送消息停止加载更多
                    handler.sendEmptyMessage(2);

                } else {
                    // The page is raised before initData reads it; onError lowers it again if the
                    // request fails.
                    ++page;
                    initData(1);


                }
            }
        });
        // Dispatches on the id of the tapped child view. The cancel and contact buttons use
        // position to read that row from mapsBeanList.
        subLogAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                Log.d("subLogAdapter", childView + "\n" + position);
                switch (childView.getId()) {
                    case R.id.tv_cancelsub_sublog:
                        showCancelPop(position);
                        break;
                    case R.id.tv_contact_sublog:
                        showPopupWindow(position);
                        break;
                    case R.id.tv_comment_sublog:
                        // The comment button only shows a toast.
                        ToastUtil.show(getContext(), "查看评论", 0);
                        break;
                }
            }
        });
    }

    /**
     * 取消订单弹框
     *
     * @param position
     */
    private void showCancelPop(final int position) {
        // Full-screen dialog that asks for confirmation before the refund request is sent.
        final Dialog dialog = new Dialog(getContext(), R.style.dialog_fullscreen);
        View vDialog = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cancel_sub, null);
        dialog.setContentView(vDialog);
        //取消事件
        vDialog.findViewById(R.id.tv_cancel_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        //确定事件
        vDialog.findViewById(R.id.tv_ok_dialogsub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog closes before refund runs. position is final so these click handlers
                // can read it.
                dialog.dismiss();
                refund(position);
            }
        });
        // Touching outside does not close the dialog, so it closes through its two buttons or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 取消订单并退款
     *
     * @param position
     */
    private void refund(int position) {

        // Sends the row's orderId and arrangeId. When the body passes StringUtil.isNotNull, it is
        // parsed as ErrorResponse: code 0 shows success and reloads from page 0, and any other
        // code shows failure.
        OkGo.<String>get(Urls.COACH_SUB_REFUND)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("orderId", mapsBeanList.get(position).getOrderId())
                .params("arrangeId", mapsBeanList.get(position).getId())
                .execute(new StringCallback<String>(activity, true) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (StringUtil.isNotNull(response.body())) {
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse.getCode() == 0) {
                                ToastUtil.showShort(activity, "取消成功！");
                                page = 0;
                                // Reloads page 0 so the list reflects the cancelled record.
                                initData(0);
                            } else {
                                ToastUtil.showShort(activity, "取消失败！");
                            }

                        }
                    }

                });

    }

    /**
     * 取消订单
     *
     * @param position
     */
    private void cancelSub(int position) {

        // The row's id is appended to the URL path and the status goes as a query parameter. A
        // body accepted by StringUtil.isNotNull is treated as success and triggers a reload from
        // page 0.
        OkGo.<String>get(Urls.COACH_COURSE_CANCEL + mapsBeanList.get(position).getId())
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("status", 5)//取消状态
                .execute(new StringCallback<String>(activity, true) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (StringUtil.isNotNull(response.body())) {

                            ToastUtil.showShort(activity, "取消成功！");

                            page = 0;
                            initData(0);
                        }
                    }

                });

    }


}
