/*
 * Shows one training plan, fetched by the id passed in the intent, and lets the coach add a course
 * to it. On every resume initDetail requests the plan with the stored token and parses the reply
 * into planDetailBean. It then fills in the header, up to three images, the completion text and
 * progress bar, the course rows, and a status badge that getTimeCompareSize derives from today's
 * date. Tapping the add view opens AddCourseActivity for a result with request code 1. A result of
 * 1001 carries the chosen course, which addCourse posts to the plan before reloading the detail.
 * planDetailBean is the state shared by the load, the click handler and addCourse.
 */
package almevo.dong.com.coachapp.ui.member;

import almevo.dong.com.coachapp.constants.Urls;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.SubLogBean;
import almevo.dong.com.coachapp.bean.member.PlanDetailBean;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.framework.uitl.UIManager;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.StringUtil;
import almevo.dong.com.coachapp.utils.ToastUtil;

public class PlanDetailActivity extends BaseActivity {

    @BindView(R.id.iv_scan_back)
    ImageView ivScanBack;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.iv_icon_plandetail)
    ImageView ivIconPlandetail;
    @BindView(R.id.tv_coach_plandetail)
    TextView tvCoachPlandetail;
    @BindView(R.id.tv_date_plandetail)
    TextView tvDatePlandetail;
    @BindView(R.id.tv_name_plandetail)
    TextView tvNamePlandetail;
    @BindView(R.id.tv_time_plandetail)
    TextView tvTimePlandetail;
    @BindView(R.id.tv_num_course)
    TextView tvNumCourse;
    @BindView(R.id.tv_num_plandetail)
    TextView tvNumPlandetail;
    @BindView(R.id.pb_itemlv)
    ProgressBar pbItemlv;
    @BindView(R.id.tv_content_plandetail)
    TextView tvContentPlandetail;
    @BindView(R.id.iv_img_plandetail)
    ImageView ivImgPlandetail;
    @BindView(R.id.iv_img2_plandetail)
    ImageView ivImg2Plandetail;
    @BindView(R.id.iv_img3_plandetail)
    ImageView ivImg3Plandetail;
    @BindView(R.id.tv_status_attendclass)
    TextView tvStatusAttendclass;
    @BindView(R.id.tv_add_plandetail)
    TextView tvAddPlandetail;
    @BindView(R.id.ll_imgs_plandetail)
    LinearLayout llImgsPlandetail;
    @BindView(R.id.ll_courselist)
    LinearLayout llCourselist;
    @BindView(R.id.tv_nodata_plan)
    TextView tvNodataPlan;
    /**
     * Pinned to US symbols so the two-decimal ratio always uses a dot and parses back with
     * Double.parseDouble, whatever the device locale.
     */
    private DecimalFormat format = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Null until the first load succeeds, and replaced on each reload. The add tap and addCourse
     * read it.
     */
    private PlanDetailBean planDetailBean;
    /**
     * Recreated on every activity result and holds at most the one course returned.
     */
    private ArrayList<SubLogBean.EmbeddedBean.HashMapsBean> courseList;
    /**
     * The course most recently returned from AddCourseActivity; addCourse reads its id.
     */
    private SubLogBean.EmbeddedBean.HashMapsBean courseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_detail);
        // Must follow setContentView so the annotated fields find their views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the screen each time it returns to the
        // front, including after AddCourseActivity. The cost is a new request on every resume.
        initDetail();
    }

    private void initDetail() {
        // The plan id from the intent is appended straight to the detail URL. Tagging the request
        // with this activity groups it with the activity's other requests.
        OkGo.<String>get(Urls.PLAN_LOG_DETAIL + getIntent().getStringExtra("id"))//
                .tag(this)//
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty body leaves every view as it was.
                        if (StringUtil.isNotNull(response.body())) {
                            Gson gson = new Gson();
                            planDetailBean = gson.fromJson(response.body(), PlanDetailBean.class);
                            // The avatar comes from the coach image saved in preferences, not from
                            // the response, and is cropped to a circle.
                            Glide.with(PlanDetailActivity.this).load(SharedPreferencesHelper.getInstance().getCoachImg())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivIconPlandetail);
                            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dp2px(PlanDetailActivity.this, 5)));
                            // imgs is a comma-separated list of URLs that fills at most three
                            // slots. For example, with "a,b,c,d", a goes to the first slot, b to
                            // the second, and both c and d load into the third, so the last one
                            // wins. A value without a comma goes to the first slot only.
                            if (StringUtil.isNotNull(planDetailBean.getImgs())) {
                                if (planDetailBean.getImgs().contains(",")) {
                                    String[] split = planDetailBean.getImgs().split(",");
                                    for (int i = 0; i < split.length; i++) {
                                        if (i == 0) {
                                            Glide.with(PlanDetailActivity.this).load(split[i]).apply(options).into(ivImgPlandetail);
                                        } else if (i == 1) {
                                            Glide.with(PlanDetailActivity.this).load(split[i]).apply(options).into(ivImg2Plandetail);
                                        } else {
                                            Glide.with(PlanDetailActivity.this).load(split[i]).apply(options).into(ivImg3Plandetail);
                                        }
                                    }
                                } else {
                                    Glide.with(PlanDetailActivity.this).load(planDetailBean.getImgs()).apply(options).into(ivImgPlandetail);
                                }
                            } else {
                                // With no images, the whole image row is hidden rather than left
                                // empty.
                                llImgsPlandetail.setVisibility(View.GONE);
                            }
                            if (StringUtil.isNotNull(planDetailBean.getCoach())) {
                                tvCoachPlandetail.setText(planDetailBean.getCoach());
                            }
                            if (StringUtil.isNotNull(planDetailBean.getCreateDate())) {
                                // Keeps only the text before the first T, so a yyyy-MM-ddTHH:mm:ss
                                // value is shown as its yyyy-MM-dd part.
                                tvDatePlandetail.setText("于" + planDetailBean.getCreateDate().split("T")[0] + "制定");
                            }
                            if (StringUtil.isNotNull(planDetailBean.getPlanName())) {
                                tvNamePlandetail.setText(planDetailBean.getPlanName());
                            }
                            if (StringUtil.isNotNull(planDetailBean.getStartDate()) && StringUtil.isNotNull(planDetailBean.getEndDate())) {
                                // substring(5) drops the first five characters, so yyyy-MM-dd is
                                // shown as MM-dd.
                                tvTimePlandetail.setText(planDetailBean.getStartDate().substring(5) + "至" + planDetailBean.getEndDate().substring(5));
                            }
                            tvNumCourse.setText("计划" + planDetailBean.getPlanClassNum() + "节课程");
                            double percent = 0;
                            // The ratio is rounded to two decimals, scaled by 100 and cut to an
                            // int. For example, 1 of 3 classes gives 0.333, then "0.33", then
                            // 33.0, shown as 33%. A plan count of 0 skips the division and leaves
                            // percent at 0.
                            if (StringUtil.isNotNull("" + planDetailBean.getPlanClassNum()) && StringUtil.isNotNull(planDetailBean.getCompletedClassNum())) {
                                if (planDetailBean.getPlanClassNum() != 0) {
                                    percent = Double.parseDouble(format.format(Double.parseDouble(planDetailBean.getCompletedClassNum()) / Double.parseDouble(planDetailBean.getPlanClassNum() + ""))) * 100;
                                }
                                tvNumPlandetail.setText(planDetailBean.getCompletedClassNum() + "/" + planDetailBean.getPlanClassNum() + " 已完成" + (int) percent + "%");
                            } else {
                                // Reached when the completed count is empty, so the view shows
                                // zero done out of the plan count.
                                tvNumPlandetail.setText("0/" + planDetailBean.getPlanClassNum() + " 已完成" + 0 + "%");
                            }
                            // The same truncated percent drives the progress bar, so the bar and
                            // the text agree.
                            pbItemlv.setProgress((int) percent);
                            tvContentPlandetail.setText(StringUtil.isNotNull(planDetailBean.getContent()) ? planDetailBean.getContent() : "无");
                            // Course rows are rebuilt from the response on each load; the no-data
                            // label is shown only when the list is empty.
                            if (planDetailBean.getCourses().size() > 0) {
                                tvNodataPlan.setVisibility(View.GONE);
                                initCourseList();
                            } else {
                                tvNodataPlan.setVisibility(View.VISIBLE);
                            }
                            // Today is formatted with the same pattern getTimeCompareSize parses,
                            // so both sides of the comparison are whole days.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String date = sdf.format(new Date());
                            // A result of 0, from a missing or unparseable date, matches none of
                            // the branches and leaves the badge as it was.
                            if (getTimeCompareSize(date, planDetailBean.getStartDate(), planDetailBean.getEndDate()) == 1) {
                                tvStatusAttendclass.setText("进行中");
                                tvStatusAttendclass.setTextColor(Color.parseColor("#5ED396"));
                                tvStatusAttendclass.setBackgroundResource(R.drawable.e7faf0_round4_bg);
                            } else if (getTimeCompareSize(date, planDetailBean.getStartDate(), planDetailBean.getEndDate()) == 2) {
                                tvStatusAttendclass.setText("已结束");
                                tvStatusAttendclass.setTextColor(Color.parseColor("#D1D1D1"));
                                tvStatusAttendclass.setBackgroundResource(R.drawable.f7f8fa_round4_bg);
                            } else if (getTimeCompareSize(date, planDetailBean.getStartDate(), planDetailBean.getEndDate()) == 3) {
                                tvStatusAttendclass.setText("未开始");
                                tvStatusAttendclass.setTextColor(Color.parseColor("#FF7C7C"));
                                tvStatusAttendclass.setBackgroundResource(R.drawable.fff1f1_round4_bg);
                            }
                        }
                    }
                });
    }

    /**
     * 日期比较
     *
     * @param str1 当前日期
     * @param str2 开始日期
     * @param str3 结束日期
     * @return 1 进行中，2 已结束，3 未开始，解析失败时为 0
     */
    public static int getTimeCompareSize(String str1, String str2, String str3) {
        // Both ends of the range are inclusive, so a current date equal to the start or the end
        // date counts as in progress (1). Only dates strictly after the end give 2, and only dates
        // strictly before the start give 3.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int flag = 0;
        if (str1 == null || str2 == null || str3 == null) {
            return flag;
        }
        try {
            Date date1 = sdf.parse(str1);
            Date date2 = sdf.parse(str2);
            Date date3 = sdf.parse(str3);

            // Each parsed value is midnight in the default time zone, so these comparisons work at
            // day level.
            if (date1.getTime() >= date2.getTime() && date1.getTime() <= date3.getTime()) {
                flag = 1;
            } else if (date1.after(date3)) {
                flag = 2;
            } else if (date1.before(date2)) {
                flag = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    @OnClick({R.id.iv_scan_back, R.id.tv_add_plandetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_back:
                finish();
                break;
            case R.id.tv_add_plandetail:
                Bundle bundle = new Bundle();
                // Needs planDetailBean from the load; a tap before the request finishes is
                // ignored.
                if (planDetailBean == null) {
                    break;
                }
                bundle.putString("memberId", planDetailBean.getMemberId() + "");
                // Request code 1 is the one onActivityResult checks before accepting a course.
                UIManager.turnToActForresult(PlanDetailActivity.this, AddCourseActivity.class, 1, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is replaced on every result, including cancelled or unrelated ones.
        courseList = new ArrayList<>();
        // Only request 1 with result 1001 is handled, and the returned intent must then carry a
        // serializable "course" extra, or the cast and the add that follow fail.
        if (requestCode == 1 && resultCode == 1001) {
            courseBean = (SubLogBean.EmbeddedBean.HashMapsBean) data.getSerializableExtra("course");
            courseList.add(courseBean);
            addCourse();
        }
    }

    private void initCourseList() {
        // initDetail runs on every resume, so old rows are removed first; otherwise each reload
        // would append the courses again.
        if (llCourselist.getChildCount() > 0) {
            llCourselist.removeAllViews();
        }
        for (int i = 0; i < planDetailBean.getCourses().size(); i++) {
            //设置课程
            View courseView = LayoutInflater.from(this).inflate(R.layout.item_addcourse_ll, null);
            TextView tvName = courseView.findViewById(R.id.tv_name_course);
            TextView tvDate = courseView.findViewById(R.id.tv_date_course);
            TextView tvTime = courseView.findViewById(R.id.tv_time_course);
            tvName.setText(planDetailBean.getCourses().get(i).getCourse_name());
            if (StringUtil.isNotNull(planDetailBean.getCourses().get(i).getTime())) {
                // Drops the first five characters of the course time, so a yyyy-MM-dd value is
                // shown as MM-dd.
                tvDate.setText(planDetailBean.getCourses().get(i).getTime().substring(5));
            }
            if (StringUtil.isNotNull(planDetailBean.getCourses().get(i).getStart_time()) && StringUtil.isNotNull(planDetailBean.getCourses().get(i).getEnd_time())) {
                tvTime.setText(planDetailBean.getCourses().get(i).getStart_time() + "-" + planDetailBean.getCourses().get(i).getEnd_time());
            }
            courseView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(this, 48)));
            llCourselist.addView(courseView);
        }
    }

    //将选中的课程录入训练计划
    private void addCourse() {
        // The body is a JSON array holding the one chosen course id, and the plan id goes in the
        // URL. This needs planDetailBean to be loaded, which the add tap already requires before
        // it opens the picker.
        JSONArray array = new JSONArray();
        array.put(courseBean.getId());
        OkGo.<String>post(Urls.PLAN_ADD_COURSE + planDetailBean.getId())//
                .tag(this)//
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .upJson(array)
                .execute(new StringCallback<String>(this, false) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtil.isNotNull(response.body())) {
                            ToastUtil.showShort(PlanDetailActivity.this, "录入成功！");
                            // Reloading after success shows the new course row and the updated
                            // counts and percent.
                            initDetail();
                        }
                    }
                });
    }
}
