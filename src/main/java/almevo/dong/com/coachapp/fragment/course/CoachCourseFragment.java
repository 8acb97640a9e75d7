/*
 * Lists one kind of course for one date in a ListView and opens the matching detail screen on a
 * tap. The kind and the first date come in as arguments from newInstance. Later dates arrive as
 * EventMyCourseDate posts, which overwrite date and reload while a view exists. initData fetches
 * that date and kind, keeps the parsed rows in rows and puts one text line per row in adapter, so
 * a list position is also an index into rows. onDestroyView clears lvCoachcourse, and callbacks
 * check it before touching views.
 */
package almevo.dong.com.coachapp.fragment.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.course.CourseTableBean;
import almevo.dong.com.coachapp.constants.Urls;
import almevo.dong.com.coachapp.event.EventMyCourseDate;
import almevo.dong.com.coachapp.framework.base.LazyBaseFragment;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.ui.course.CoachSubDetailActivity;
import almevo.dong.com.coachapp.ui.course.GroupSubDetailActivity;
import almevo.dong.com.coachapp.ui.course.LearnSubDetailActivity;
import almevo.dong.com.coachapp.ui.course.SmallSubDetailActivity;
import almevo.dong.com.coachapp.utils.StringUtil;

/**
 * One page of the course tab: the coach's courses of one kind ("0" coach, "1" group, "2" small
 * group, "3" trial) on the selected date; follows the date strip through EventMyCourseDate.
 */
public class CoachCourseFragment extends LazyBaseFragment {

    /**
     * Argument keys shared by newInstance and onCreate; the two must use the same strings.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_DATE = "date";

    private String type;
    private String date;
    private ListView lvCoachcourse;
    private ArrayAdapter<String> adapter;
    /**
     * Always the rows behind the adapter's lines, in the same order. It is replaced whole on each
     * load so that click positions stay aligned with it.
     */
    private List<CourseTableBean.BeanBean> rows = new ArrayList<>();

    /**
     * Fragments are rebuilt from their arguments, so type and date travel in the bundle rather
     * than only in fields.
     */
    public static CoachCourseFragment newInstance(String type, String date) {
        CoachCourseFragment fragment = new CoachCourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_DATE, date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both stay null until an EventMyCourseDate sets date.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
            date = getArguments().getString(ARG_DATE);
        }
        // BaseFragment unregisters it in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering in onCreate rather than with the view lets a date picked while the view
            // is gone still update date for the next view.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coach_course, container, false);
        lvCoachcourse = view.findViewById(R.id.lv_coachcourse);
        // tv_nodata shows whenever the adapter holds no lines, including before the first answer
        // arrives.
        lvCoachcourse.setEmptyView(view.findViewById(R.id.tv_nodata));
        // Starts empty; initData fills it after each answer.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvCoachcourse.setAdapter(adapter);
        lvCoachcourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Valid because rows and the adapter's lines share the same indexes.
                openDetail(rows.get(position));
            }
        });
        // Runs on every new view, so returning to the page fetches again with the latest date.
        initData();
        return view;
    }

    /**
     * COURSETABLE answers {"date":"yyyy-MM-dd","bean":[CourseTableBean.BeanBean...]} for the sent
     * coachId, date and type.
     */
    private void initData() {
        // Tagged with the fragment so that BaseFragment's onDestroy cancels it. The false flag
        // means no loading dialog appears.
        OkGo.<String>get(Urls.COURSETABLE)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("coachId", SharedPreferencesHelper.getInstance().getCoachId())
                .params("date", date)
                .params("type", type)
                .execute(new StringCallback<String>(getActivity(), false) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The view can be destroyed while the request runs, because cancelling
                        // waits for onDestroy. The null that onDestroyView sets then stops updates
                        // to a discarded list.
                        if (lvCoachcourse == null) {
                            return;
                        }
                        // An empty body gives null, and a null bean or a missing bean list both
                        // become an empty list. The empty view then shows instead of stale rows.
                        CourseTableBean bean = StringUtil.isNotNull(response.body())
                                ? new Gson().fromJson(response.body(), CourseTableBean.class) : null;
                        rows = bean == null || bean.getBean() == null
                                ? new ArrayList<CourseTableBean.BeanBean>() : bean.getBean();
                        // Cleared before refilling so that lines from the previous date never mix
                        // in.
                        adapter.clear();
                        for (CourseTableBean.BeanBean row : rows) {
                            adapter.add(rowText(row));
                        }
                    }
                });
    }

    /**
     * Time, course and coach; a one-to-one or trial row adds the member, the others the site.
     */
    private String rowText(CourseTableBean.BeanBean row) {
        // Kinds "0" and "3" show the member and all other kinds show the site; a null name prints
        // as empty text. Example: type "1", times 09:00 and 10:00, course Yoga, coach A and site
        // Hall 2 give "09:00-10:00  Yoga  A  场地: Hall 2".
        String who = "0".equals(type) || "3".equals(type)
                ? "会员: " + (row.getMemberName() == null ? "" : row.getMemberName())
                : "场地: " + (row.getSiteName() == null ? "" : row.getSiteName());
        return row.getStart_time() + "-" + row.getEnd_time() + "  " + row.getCourse_name()
                + "  " + row.getCoach_name() + "  " + who;
    }

    /**
     * Opens the detail screen of this page's kind with the same "id" and "classId" extras
     * MyCourseActivity sends.
     */
    private void openDetail(CourseTableBean.BeanBean row) {
        // Any type other than "0", "1" or "2", not only "3", falls through to
        // LearnSubDetailActivity.
        Class<?> detail = "0".equals(type) ? CoachSubDetailActivity.class
                : "1".equals(type) ? GroupSubDetailActivity.class
                : "2".equals(type) ? SmallSubDetailActivity.class : LearnSubDetailActivity.class;
        Bundle bundle = new Bundle();
        bundle.putLong("id", row.getId());
        bundle.putLong("classId", row.getSt_course_id());
        UIManager.turnToAct(getActivity(), detail, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMyCourseDate event) {
        // Runs on the main thread, so it may touch the adapter. The date is always kept, but a
        // reload happens only while a view exists; otherwise the next onCreateView uses the new
        // date.
        date = event.getMyCourseDate();
        if (lvCoachcourse != null) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the view as gone for pending callbacks and for onMessageEvent, while the fragment
        // itself may live on.
        lvCoachcourse = null;
    }
}
