/*
 * Static menu page. It inflates three text entries, and ButterKnife binds them and routes their
 * taps to onViewClicked, which starts an activity without extras. The page loads no data and keeps
 * no state beyond the bound views.
 */
package almevo.dong.com.coachapp.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.framework.base.BaseFragment;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.ui.my.CourseNoticeActivity;
import almevo.dong.com.coachapp.ui.my.NoticeDetailActivity;

/**
 * A page of MyMessageActivity: three notice entries. Course notices open the notice list,
 * system and order notices open the notice detail screen.
 */
public class NoticeFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tv_course_my)
    TextView tvCourseMy;
    @BindView(R.id.tv_inside_my)
    TextView tvInsideMy;
    @BindView(R.id.tv_order_my)
    TextView tvOrderMy;

    public NoticeFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle under ARG_PARAM1 and ARG_PARAM2.
     */
    public static NoticeFragment newInstance(String param1, String param2) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        // Must run before the view is returned: it fills the @BindView fields and attaches the
        // @OnClick handler below.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_course_my, R.id.tv_inside_my, R.id.tv_order_my})
    public void onViewClicked(View view) {
        // The system and order entries share one case, so both start NoticeDetailActivity in the
        // same way, with no extras.
        switch (view.getId()) {
            case R.id.tv_course_my://课程通知
                UIManager.turnToAct(getActivity(), CourseNoticeActivity.class);
                break;
            case R.id.tv_inside_my://系统通知
            case R.id.tv_order_my://订单通知
                UIManager.turnToAct(getActivity(), NoticeDetailActivity.class);
                break;
        }
    }
}
