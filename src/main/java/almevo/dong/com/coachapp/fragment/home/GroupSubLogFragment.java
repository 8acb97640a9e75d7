/*
 * Shows a paged list of lesson booking records inside a pull-to-refresh view and lets the user
 * open one. All loading goes through initData(flag): flag 0 starts again from page 0 and replaces
 * the rows, flag 1 appends the next page. Becoming visible and pulling down both reset page to 0;
 * load-more raises page and stops once pageBean reports the last page. Each reply, success or
 * failure, posts a message to handler, which ends whichever indicator, refresh or load-more, was
 * active. When a member id arrives as param1 the query filters by that member with status 2,
 * otherwise by the stored coach id with status 3.
 */
package almevo.dong.com.coachapp.fragment.home;

import almevo.dong.com.coachapp.constants.Urls;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import almevo.dong.com.coachapp.ui.home.GroupStudentListActivity;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;
import almevo.dong.com.coachapp.view.NoSlidingListView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomFootrView;
import almevo.dong.com.coachapp.view.XRefreshView.CustomHeaderView;

/**
 * Description:
 * 约课记录页面
 */
public class GroupSubLogFragment extends LazyBaseFragment {

  /**
   * Bundle keys for newInstance; param1 is later sent as memberId and also picks the query mode.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  private ArrayList<SubLogBean> arrayList = new ArrayList<>();
  private String mParam1;
  private String mParam2;
  private Unbinder unbinder;
  /**
   * Paging data from the last successful reply; while it is still null, load-more declines to
   * request anything.
   */
  private SubLogBean.PageBean pageBean;
  @BindView(R.id.lv_coachsublog)
  NoSlidingListView lvCoachsublog;
  @BindView(R.id.xrv_coachsublog)
  XRefreshView xrvCoachsublog;
  @BindView(R.id.iv_nodata)
  ImageView ivNodata;
  @BindView(R.id.tv_nodata)
  TextView tvNodata;
  @BindView(R.id.ll_nodata)
  LinearLayout llNodata;
  private SubLogAdapter subLogAdapter;
  //当前页
  private int page = 0;
  /**
   * Message 1 ends a pull-down refresh and saves its time; message 2 ends a load-more.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          xrvCoachsublog.stopRefresh();
          // Saved so restoreLastRefreshTime in initListener can show it if the listeners are set
          // up again for a new view.
          lastRefreshTime = xrvCoachsublog.getLastRefreshTime();

          break;
        case 2:
          xrvCoachsublog.stopLoadMore();
          break;
      }
    }
  };
  private SubLogBean subLogBean;
  private long lastRefreshTime;
  /**
   * Rows of the most recent flag-0 reply that had records; a row tap reads its record from here by
   * position.
   */
  private List<SubLogBean.EmbeddedBean.HashMapsBean> mapsBeanList = new ArrayList<>();
  /**
   * Sent as the status query value: 2 in member mode, 3 in coach mode, chosen in onViewCreated.
   */
  private int status;
  /**
   * Empty in member mode so the query is not also restricted to a coach.
   */
  private String coachId = "";

  public GroupSubLogFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param param1 Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment GroupSubLogFragment.
   */
  public static GroupSubLogFragment newInstance(String param1, String param2) {
    // Stores both strings in the arguments bundle so onCreate can read them back after the
    // fragment is recreated.
    GroupSubLogFragment fragment = new GroupSubLogFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments mParam1 stays null, and onViewCreated then takes the coach branch.
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View inflate = inflater.inflate(R.layout.fragment_group_sub_log, container, false);
    unbinder = ButterKnife.bind(this, inflate);
    return inflate;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    subLogAdapter = new SubLogAdapter(getContext(), 0);
    lvCoachsublog.setAdapter(subLogAdapter);
    ivNodata.setImageResource(R.mipmap.nosublog);
    tvNodata.setText("暂无约课记录");
    // The no-data layout shows whenever the list has no rows or no adapter, which initData uses by
    // setting the adapter to null.
    lvCoachsublog.setEmptyView(llNodata);
    // For example, newInstance("42", …) gives status 2, an empty coachId and memberId 42;
    // newInstance(null, …) gives status 3 and the saved coach id.
    if (StringUtil.isNotNull(mParam1)) {
      status = 2;
      coachId = "";
    } else {
      status = 3;
      coachId = "" + SharedPreferencesHelper.getInstance().getCoachId();
    }
    //关于控件的事件处理
    subLogAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
      @Override
      public void onItemChildClick(ViewGroup parent, View childView, int position) {
        Log.d("subLogAdapter", childView + "\n" + position);
        switch (childView.getId()) {
          case R.id.tv_contact_sublog:
            //联系
            ToastUtil.show(getContext(), "联系", Toast.LENGTH_SHORT);
            break;
          case R.id.tv_comment_sublog:
            //评论
            ToastUtil.show(getContext(), "评论", Toast.LENGTH_SHORT);
            break;
          case R.id.tv_cancelsub_sublog:
            // Both dialog buttons dismiss it, and the OK one also shows a success toast; outside
            // touches are ignored so one of the buttons must be used.
            final Dialog dialog = new Dialog(getContext(), R.style.dialog_fullscreen);
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cancel_sub, null);
            dialog.setContentView(inflate);
            inflate.findViewById(R.id.tv_cancel_dialogsub).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                dialog.dismiss();
              }
            });
            inflate.findViewById(R.id.tv_ok_dialogsub).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                dialog.dismiss();
                ToastUtil.show(getContext(), "取消成功！", Toast.LENGTH_SHORT);
              }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            break;
        }
      }
    });

    // Opens the student list for the tapped record, passed as a Serializable under the key
    // "courseInfo".
    lvCoachsublog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseInfo", mapsBeanList.get(position));
        UIManager.turnToAct(getActivity(), GroupStudentListActivity.class, bundle);
      }
    });
    // Set up last, after the adapter exists, because the refresh callbacks feed data into it.
    initListener();
  }

  /**
   * flag 0 means replace the list with page 0, and flag 1 means append the page now in page; the
   * caller sets page before calling.
   */
  private void initData(final int flag) {
    // Tagging with the fragment lets its requests be cancelled by tag; the token goes in the
    // Authorization header and the unused filters are sent empty.
    OkGo.<String>get(Urls.SUBLIST)
        .tag(this)
        .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
        .params("coachId", coachId)        //教练id
        .params("recordStatus", "")      //预约课程状态
        .params("status", status)         //记录状态
        .params("recordType", "1")       //预约类型
        .params("memberId", mParam1)        //会员id
        .params("stCourseId", "")     //课程id
        .params("orderId", "")          //订单id
        .params("page", page)     //页数
        .execute(new StringCallback<String>(getActivity(), true) {
          @Override
          public void onSuccess(Response<String> response) {
            Gson gson = new Gson();
            subLogBean = gson.fromJson(response.body(), SubLogBean.class);
            pageBean = subLogBean.getPage();
            // The refresh view's own flag tells which gesture led to this request, so the matching
            // indicator is stopped: pull-down sends message 1, load-more sends message 2.
            if (xrvCoachsublog.mPullRefreshing) {
              handler.sendEmptyMessage(1);
            } else {
              handler.sendEmptyMessage(2);
            }
            // Clearing before the reply is read keeps old rows from surviving a refresh that
            // returns nothing.
            if (flag == 0) {
              mapsBeanList = new ArrayList<>();
              subLogAdapter.setData(mapsBeanList);
            }
            // A reply without "_embedded" has no records; a refresh clears the rows, and the list
            // is dropped when none remain, so the empty view shows.
            if (response.body().contains("_embedded")) {
              // An empty page clears the rows on a refresh with flag 0 and leaves them as they are
              // on a load-more.
              if (subLogBean.get_embedded().getHashMaps().size() > 0) {
                if (flag == 0) {
                  mapsBeanList = subLogBean.get_embedded().getHashMaps();
                  // The adapter may have been removed by an earlier reply with no records, so it
                  // is put back before new rows are set.
                  if (lvCoachsublog.getAdapter() == null) lvCoachsublog.setAdapter(subLogAdapter);
                  subLogAdapter.setData(subLogBean.get_embedded().getHashMaps());
                } else {
                  subLogAdapter.addMoreData(subLogBean.get_embedded().getHashMaps());
                }
              }
            } else {
              // After a flag-0 reply mapsBeanList was just emptied, so this branch always removes
              // the adapter; on a load-more with earlier rows, the rows stay.
              if (mapsBeanList.size() == 0) {
                lvCoachsublog.setAdapter(null);
              }
            }
          }

          @Override
          public void onError(Response<String> response) {
            super.onError(response);
            // Same choice of indicator as in onSuccess, so a failed request never leaves the
            // spinner running.
            if (xrvCoachsublog.mPullRefreshing) {
              handler.sendEmptyMessage(1);
            } else {
              handler.sendEmptyMessage(2);
            }
            // For example, a failed request for page 2 puts page back to 1, so the next load-more
            // asks for page 2 again.
            if (flag != 0) {
              page--;
            }
          }
        });
  }

  @Override
  protected void onFragmentVisibleChange(boolean isVisible) {
    super.onFragmentVisibleChange(isVisible);
    // Data loads each time the fragment becomes visible, always starting over from page 0.
    if (isVisible) {
      page = 0;
      initData(0);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    Log.d("onFragmentVisibleChange", "onResume");
  }

  /**
   * Configures the header and footer views and the gestures, then hooks refresh and load-more into
   * initData.
   */
  private void initListener() {
    /*上拉加载更多*/
    xrvCoachsublog.setCustomFooterView(new CustomFootrView(getContext()));
    xrvCoachsublog.setCustomHeaderView(new CustomHeaderView(getContext()));
    xrvCoachsublog.setPullLoadEnable(true);
    xrvCoachsublog.setPullRefreshEnable(true);
    xrvCoachsublog.setPullLoadEnable(true);
    //最新加载的时间
    xrvCoachsublog.restoreLastRefreshTime(lastRefreshTime);
    //设置当不能下拉刷新的时候可以触发滑动逻辑
    xrvCoachsublog.setMoveHeadWhenDisablePullRefresh(true);
    // Lets the view start a refresh by itself, which arrives in onRefresh below and loads page 0.
    xrvCoachsublog.setAutoRefresh(true);//自动刷新
    xrvCoachsublog.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
      @Override
      public void onRefresh(boolean isPullDown) {
        //更新当前页面
        page = 0;
        initData(0);
      }

      //加载更多
      @Override
      public void onLoadMore(boolean isSilence) {
        // Pages count from 0: with 3 total pages, page 2 is the last, so 2 >= 3 - 1 stops here,
        // while page 1 goes on to request page 2.
        if (pageBean == null || page >= pageBean.getTotalPages() - 1) {
          Toast.makeText(getContext(), "已经没有更多的数据了", Toast.LENGTH_SHORT).show();
          handler.sendEmptyMessage(2);
          return;
        }
        // page is raised before the request and lowered again if it fails, so a failed page is
        // requested again on the next load-more.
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
