/*
 * Shows a paged list of booking records from Urls.SUBLIST inside an XRefreshView, with
 * pull-to-refresh and load-more. onViewCreated picks the query mode from the first argument,
 * builds the adapter and calls initListener. Becoming visible or pulling to refresh reloads page 0
 * through initData(0), and load-more fetches the next page through initData(1). Each response is
 * parsed with Gson, and the handler then stops whichever animation is running. The fields page,
 * pageBean and mapsBeanList are shared between the network callback and the listeners, and row and
 * button taps read records from mapsBeanList by position to open other screens.
 */
package almevo.dong.com.coachapp.fragment.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.ui.home.AttendClassLogActivity;
import almevo.dong.com.coachapp.ui.home.SmallCourseTableActivity;
import almevo.dong.com.coachapp.ui.home.SmallStudentListActivity;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.view.NoSlidingListView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

public class SmallSubLogFragment extends LazyBaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate; when it is non-null it selects status 2 and is sent as
     * the memberId query parameter.
     */
    private String mParam1;
    private String mParam2;

    private Unbinder unbinder;


    private SubLogAdapter subLogAdapter;

    private ArrayList<SubLogBean> arrayList = new ArrayList<>();

    @BindView(R.id.lv_coachsublog)
    NoSlidingListView lvCoachsublog;
    @BindView(R.id.xrv_coachsublog)
    XRefreshView xrvCoachsublog;
    /**
     * Zero-based page index sent with each request; it is reset to 0 on refresh or visibility,
     * raised by load-more and lowered again when a load-more request fails.
     */
    private int page = 0;


    private SubLogBean subLogBean;
    /**
     * Paging info from the last successful response; it is null until then, so load-more only
     * stops its footer.
     */
    private SubLogBean.PageBean pageBean;

    /**
     * Message 1 ends a pull-refresh and saves its time; message 2 ends a load-more.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Holds the records of the latest page-0 response; item and button clicks index into it by
     * list position.
     */
    private List<SubLogBean.EmbeddedBean.HashMapsBean> mapsBeanList = new ArrayList<>();

    /**
     * Captured when a refresh stops and handed back to the view in initListener.
     */
    private long lastRefreshTime;


    private String coachId = "";
    /**
     * Either 2 or 3; sent as the "status" query parameter and passed to the adapter.
     */
    private int status;


    public SmallSubLogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SmallSubLogFragment.
     */
    public static SmallSubLogFragment newInstance(String param1, String param2) {
        // The strings go into the arguments Bundle, so they survive when the system recreates the
        // fragment through the empty constructor.
        SmallSubLogFragment fragment = new SmallSubLogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both params stay null, which later selects the coach mode (status 3).
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_small_sub_log, container, false);
        // Binding here fills the view fields before onViewCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With a member id, status is 2 and coachId stays empty; without one, status is 3 and
        // coachId is the logged-in coach's id from preferences.
        if (StringUtil.isNotNull(mParam1)) {
            status = 2;
            coachId = "";
        } else {
            status = 3;
            coachId = "" + SharedPreferencesHelper.getInstance().getCoachId();
        }

        // The adapter is built here because it needs status, which is only known after the branch
        // above.
        subLogAdapter = new SubLogAdapter(getContext(), status);

        lvCoachsublog.setAdapter(subLogAdapter);



        ivNodata.setImageResource(R.mipmap.nosublog);
        tvNodata.setText("暂无约课记录");
        // The empty view shows when the adapter has no rows or when the list has no adapter.
        lvCoachsublog.setEmptyView(llNodata);

        // Must run after the adapter exists, since it registers the adapter's child-click
        // listener.
        initListener();
    }

    /**
     * A flag of 0 replaces the list with the response and any other flag appends to it; the
     * current page and the auth token header are sent with the request.
     */
    private void initData(final int flag) {
        OkGo.<String>get(Urls.SUBLIST).tag(this).headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("coachId", coachId).params("recordStatus", "").params("status", status).params("recordType", "2")
                .params("memberId", mParam1).params("stCourseId", "").params("orderId", "").params("page", page)
                .execute(new StringCallback<String>(getActivity(), true) {
                    @Override
                    public void onSuccess(final Response<String> response) {

                        Gson gson = new Gson();
                        subLogBean = gson.fromJson(response.body(), SubLogBean.class);
                        pageBean = subLogBean.getPage();
                        // mPullRefreshing tells whether a pull-refresh or a load-more started this
                        // request, so the matching animation is stopped.
                        if (xrvCoachsublog.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }

                        // A response without "_embedded" has no records. If nothing has been
                        // loaded yet, the adapter is removed so the empty view appears. A refresh
                        // clears the old records first.
                        if (flag == 0) {
                            mapsBeanList = new ArrayList<>();
                            subLogAdapter.setData(mapsBeanList);
                        }
                        // Presence of the key is checked in the raw body text before
                        // get_embedded() is read.
                        if (response.body().contains("_embedded")) {

                            // An empty page leaves the list as it is.
                            if (subLogBean.get_embedded().getHashMaps().size() > 0) {
                                if (flag == 0) {
                                    mapsBeanList = subLogBean.get_embedded().getHashMaps();

                                    // Re-attaches the adapter if an earlier empty response removed
                                    // it.
                                    if (lvCoachsublog.getAdapter() == null) lvCoachsublog.setAdapter(subLogAdapter);
                                    subLogAdapter.setData(subLogBean.get_embedded().getHashMaps());
                                } else {
                                    subLogAdapter.addMoreData(subLogBean.get_embedded().getHashMaps());
                                }
                            }
                        } else {
                            if (mapsBeanList.size() == 0) {
                                // Removing the adapter makes the empty view show.
                                lvCoachsublog.setAdapter(null);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request still has to stop the running animation.
                        if (xrvCoachsublog.mPullRefreshing) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                        // Example: page 1 becomes 2 for load-more, the request fails, and page
                        // goes back to 1, so the next load-more asks for page 2 again; a refresh
                        // needs no undo because it resets page to 0.
                        if (flag != 0) {
                            page--;
                        }
                    }
                });
    }

    private void initListener() {
        xrvCoachsublog.setCustomFooterView(new CustomFootrView(getContext()));
        xrvCoachsublog.setCustomHeaderView(new CustomHeaderView(getContext()));
        xrvCoachsublog.setPullLoadEnable(true);
        xrvCoachsublog.setPullRefreshEnable(true);
        xrvCoachsublog.setPullLoadEnable(true);
        xrvCoachsublog.restoreLastRefreshTime(lastRefreshTime);
        xrvCoachsublog.setMoveHeadWhenDisablePullRefresh(true);
        xrvCoachsublog.setAutoRefresh(true);

        xrvCoachsublog.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                page = 0;
                initData(0);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // No page has loaded yet, so there is no total to compare against.
                if (pageBean == null) {
                    handler.sendEmptyMessage(2);
                    return;
                }
                // 判断是否还有下一页
                if (page >= pageBean.getTotalPages() - 1) {
                    Toast.makeText(getContext(), "已经没有更多的数据了", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(2);
                    return;
                }
                page++;
                initData(1);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);

            }
        });
        lvCoachsublog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // 跳转 展示课程信息
                Bundle bundle = new Bundle();
                // Position i indexes mapsBeanList, and the record is passed as a Serializable
                // extra named "courseInfo".
                bundle.putSerializable("courseInfo", mapsBeanList.get(i));
                UIManager.turnToAct(getActivity(), SmallStudentListActivity.class, bundle);
            }
        });
        subLogAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, final int position) {
                switch (childView.getId()) {
                    // 取消或者调整约课
                    case R.id.tv_cancelsub_sublog:
                        // Both buttons pass the row's stCourseId as the "stCourseId" extra, but
                        // they open different screens.
                        UIManager.turnToAct(getActivity(), SmallCourseTableActivity.class, "stCourseId", mapsBeanList.get(position).getStCourseId());
                        break;

                    // 展示评论
                    case R.id.tv_comment_sublog:
                        UIManager.turnToAct(getActivity(), AttendClassLogActivity.class, "stCourseId", mapsBeanList.get(position).getStCourseId());

                        break;

                    default:
                        break;
                }

            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads page 0 each time the fragment becomes visible.
        if (isVisible) {
            page = 0;
            initData(0);
        }
    }

}
