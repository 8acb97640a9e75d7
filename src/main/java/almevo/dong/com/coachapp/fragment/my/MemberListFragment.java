/*
 * Shows a paged, pull-to-refresh list of members loaded from Urls.MEMBER_LIST, with a bottom popup
 * for dialing a member's phone and, for most list kinds, a tap-through to a member detail screen.
 * The first argument picks the list kind: initData turns it into the type and memberStatus query
 * values, and it also decides whether rows open the detail screen. The second argument seeds the
 * search keyword, which later EventMemberList events replace. Refresh, load-more and keyword
 * events all go through initData, where flag 0 replaces the rows and flag 1 appends them. After
 * each reply, the Handler stops the refresh header or the load-more footer. The fields page,
 * pageBean, keyword and mapsBeanList are shared between the request callbacks and the click
 * handlers.
 */
package almevo.dong.com.coachapp.fragment.my;

import almevo.dong.com.coachapp.constants.Urls;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.member.MemberListAdapter;
import almevo.dong.com.coachapp.bean.member.MemberListBean;
import almevo.dong.com.coachapp.event.EventMemberList;
import almevo.dong.com.coachapp.framework.base.LazyBaseFragment;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.ui.member.MemberDetailActivity;
import almevo.dong.com.coachapp.view.NoSlidingListView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link MemberListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MemberListFragment extends LazyBaseFragment {
    /**
     * Bundle key for the list-kind code that onCreate reads into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle key for the starting search keyword that onCreate copies into keyword.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * List-kind code: initData maps "0" to "3" to query values, the adapter receives it, the value
     * "3" turns off row taps, and the detail screen gets it as "flag".
     */
    private String mParam1;
    private String mParam2;
    @BindView(R.id.lv_member)
    NoSlidingListView lvMember;
    @BindView(R.id.xrv_member)
    XRefreshView xrvMember;
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private MemberListAdapter memberListAdapter;
    private long lastRefreshTime;//刷新时间
    /**
     * Message 1 ends a pull-to-refresh and stores its time, and message 2 ends a load-more. The
     * request callbacks and onLoadMore post here instead of stopping the view themselves.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    xrvMember.stopRefresh();
                    lastRefreshTime = xrvMember.getLastRefreshTime();
                    break;
                case 2:
                    xrvMember.stopLoadMore();
                    break;
            }
        }
    };
    /**
     * Zero-based page sent as the "page" parameter. Refresh and keyword events reset it to 0,
     * onLoadMore raises it, and a failed append lowers it again.
     */
    private int page = 0;
    private MemberListBean memberListBean;
    /**
     * Paging info from the latest successful reply. It stays null until then, and onLoadMore reads
     * getTotalPages from it.
     */
    private MemberListBean.PageBean pageBean;
    /**
     * Rows that the click handlers index by position. Each fresh load replaces this list with the
     * adapter's new list.
     */
    private List<MemberListBean.EmbeddedBean.LinkedCaseInsensitiveMapsBean> mapsBeanList = new ArrayList<>();
    /**
     * Search text sent with every request. It is set from the second argument and replaced by each
     * EventMemberList.
     */
    private String keyword = "";
    private PopupWindow popupWindow;

    private View contentView;
    /**
     * Query values that initData sets from mParam1 before each request.
     */
    private String memberStatus;
    private String type;
    /**
     * Cached in onCreate for the Toast that onLoadMore shows.
     */
    private FragmentActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            keyword = mParam2;
        }
        activity = getActivity();
        // Registers for EventMemberList so that onMessageEvent can reload the list with a new
        // keyword.
        EventBus.getDefault().register(this);
    }

    /**
     * The system re-creates fragments through this no-argument constructor, so the values travel
     * in the Bundle that newInstance sets.
     */
    public MemberListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MemberListFragment.
     */
    public static MemberListFragment newInstance(String param1, String param2) {
        MemberListFragment fragment = new MemberListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The arguments survive re-creation, and onCreate reads them back from here.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_member_list, container, false);
        // Fills the @BindView fields, which onViewCreated uses right after this returns.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        memberListAdapter = new MemberListAdapter(getContext(), mParam1);
        ivNodata.setImageResource(R.mipmap.nomember);
        tvNodata.setText("暂无学员");
        // The list shows llNodata whenever its adapter is empty or null, as after a fresh load
        // whose reply has no _embedded.
        lvMember.setEmptyView(llNodata);

        // The first load runs with page 0 and flag 0, so its reply replaces any rows.
        initData(0);
        // Runs after the adapter exists, because initListener attaches a child-click listener to
        // it.
        initListener();
    }


    /**
     * Sends one GET for the current page and keyword. With flag 0 the rows are replaced; with any
     * other flag they are appended.
     */
    private void initData(final int flag) {
        // Mapping of the kind code: "0" gives type "2" with no status, "1" gives type "1", "2"
        // gives type "1" with status "0", and "3" gives type "2" with status "1". Any other code
        // keeps the values from the previous call.
        if (mParam1.equals("0")) {
            type = "2";
            memberStatus = "";
        } else if (mParam1.equals("1")) {
            type = "1";
            memberStatus = "";
        } else if (mParam1.equals("2")) {
            memberStatus = "0";
            type = "1";
        } else if (mParam1.equals("3")) {
            memberStatus = "1";
            type = "2";
        }
        // The request is tagged with this fragment. It carries the stored token as the
        // Authorization header, plus the coach and shop ids from SharedPreferencesHelper.
        OkGo.<String>get(Urls.MEMBER_LIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("page", page)
                .params("keyword", keyword)
                .params("memberStatus", memberStatus)
                .params("stCoachId", SharedPreferencesHelper.getInstance().getCoachId())
                .params("shopId", SharedPreferencesHelper.getInstance().getShopId())
                .params("type", type)
                .execute(new StringCallback<String>(getActivity(), false) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        memberListBean = gson.fromJson(response.body(), MemberListBean.class);
                        pageBean = memberListBean.getPage();
                        // mPullRefreshing tells which gesture is running, so the matching message
                        // stops the header (1) or the footer (2).
                        if (xrvMember.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        // The raw body is checked for "_embedded" before get_embedded is called; a
                        // reply without it has no row data.
                        if (response.body().contains("_embedded")) {

                            // Rows are applied if there are any, or on a fresh load even when the
                            // list is empty. So a fresh load with zero rows clears the old rows,
                            // while an empty append changes nothing.
                            if (memberListBean.get_embedded().getLinkedCaseInsensitiveMaps().size() > 0 || flag == 0) {
                                if (flag == 0) {
                                    // Keeps the same list instance the adapter got, so
                                    // addMoreData grows both at once.
                                    mapsBeanList = memberListBean.get_embedded().getLinkedCaseInsensitiveMaps();
                                    memberListAdapter.setData(memberListBean.get_embedded().getLinkedCaseInsensitiveMaps());
                                } else {
                                    memberListAdapter.addMoreData(memberListBean.get_embedded().getLinkedCaseInsensitiveMaps());
                                }
                            }
                            // Re-attaching the adapter restores it after an earlier
                            // setAdapter(null).
                            lvMember.setAdapter(memberListAdapter);
                        } else {
                            // A fresh load (flag 0) without rows clears the adapter, so the empty
                            // view shows; a load-more without rows keeps the rows shown.
                            if (flag == 0) {
                                lvMember.setAdapter(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (xrvMember.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        // A failed append undoes the page++ from onLoadMore, so the next load-more
                        // asks for the same page again. A fresh load leaves page as its caller set
                        // it.
                        if (flag != 0) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Opens a bottom sheet with the name and mobile number of the row at position in mapsBeanList,
     * and dims the screen with rlBlackBg until the sheet is dismissed.
     */
    private void showPopupWindow(final int position) {
        rlBlackBg.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_call, null);

        TextView tvNameDialogcall = (TextView) contentView.findViewById(R.id.tv_name_dialogcall);
        final TextView tv_mobile_dialogcall = (TextView) contentView.findViewById(R.id.tv_mobile_dialogcall);
        TextView tvCancelDialogcall = (TextView) contentView.findViewById(R.id.tv_cancel_dialogcall);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus, a background and outside touches together let a tap outside the sheet or the back
        // key dismiss it, and either one runs the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animStyle);

        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of closing the sheet hides the dim layer here.
                rlBlackBg.setVisibility(View.GONE);
            }
        });

        // The position comes from the adapter's child click and is used to index mapsBeanList,
        // which fresh loads set to the adapter's list.
        tvNameDialogcall.setText("呼叫学员:" + mapsBeanList.get(position).getFull_name());
        tv_mobile_dialogcall.setText(mapsBeanList.get(position).getMobile());

        //取消拨打
        tvCancelDialogcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        //拨打电话
        tv_mobile_dialogcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed first, so the dim layer is already gone when the user
                // returns from the dialer.
                popupWindow.dismiss();
                // ACTION_DIAL opens the dialer and needs no CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is read back from the TextView the sheet shows, which holds the row's
                // mobile value.
                Uri data = Uri.parse("tel:" + tv_mobile_dialogcall.getText().toString());
                intent.setData(data);
                startActivity(intent);
            }
        });


    }


    /**
     * Sets up the refresh view, its gesture callbacks, row taps and the call popup trigger. It
     * needs memberListAdapter to exist already.
     */
    private void initListener() {
        xrvMember.setCustomFooterView(new CustomFootrView(getContext()));
        xrvMember.setCustomHeaderView(new CustomHeaderView(getContext()));
        xrvMember.setPullLoadEnable(true);
        xrvMember.setPullRefreshEnable(true);
        xrvMember.setPullLoadEnable(true);
        xrvMember.restoreLastRefreshTime(lastRefreshTime);
        xrvMember.setMoveHeadWhenDisablePullRefresh(true);
        xrvMember.setAutoRefresh(true);
        xrvMember.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {  //刷新
                // A refresh restarts from the first page and replaces the rows.
                page = 0;
                initData(0);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // pageBean is filled by the first successful response, so a load-more before any
                // reply sends no request. The page index is zero-based: with 3 total pages,
                // the last page is index 2.
                if (pageBean == null || page >= pageBean.getTotalPages() - 1) {
                    Toast.makeText(activity, "已经没有更多的数据了", Toast.LENGTH_SHORT).show();
                    // No request will answer this load-more, so the footer is stopped here
                    // directly.
                    handler.sendEmptyMessage(2);
                } else {
                    page++;
                    initData(1);
                }
            }


            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });

        // Kind "3" gets no row-tap listener, so its rows never open the detail screen.
        if (!mParam1.equals("3")) {
            lvMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the row's id and type, plus the kind code under
                    // "flag".
                    bundle.putLong("memberId", mapsBeanList.get(position).getId());
                    bundle.putString("flag", mParam1);
                    bundle.putInt("type", mapsBeanList.get(position).getType());
                    UIManager.turnToAct(getActivity(), MemberDetailActivity.class, bundle);

                }
            });
        }

        // Tapping a row's child view opens the call sheet for that row.
        memberListAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                showPopupWindow(position);
            }
        });
    }


    /**
     * Events are delivered on the main thread, so initData and the view updates run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMemberList eventMemberList) {
        // Each new keyword reloads from scratch with flag 0, from the first page.
        keyword = eventMemberList.getMyCourseDate();
        page = 0;
        initData(0);

    }
}
