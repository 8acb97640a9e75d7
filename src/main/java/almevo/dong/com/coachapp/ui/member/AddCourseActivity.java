/*
 * Loads up to 100 booking records for one member, shows them in a list with single selection and
 * returns the chosen record to the caller. initData runs once from onCreate, and its success
 * callback replaces mapsBeanList and hands it to the adapter. The row listener flips the choose
 * flag on those same bean objects, and the confirm button reads selectPosition to pick the record
 * to send back. Leaving with the back button sets no result, so the caller never sees code 1001
 * then.
 */
package almevo.dong.com.coachapp.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.adapter.member.AddCourseAdapter;
import almevo.dong.com.coachapp.bean.home.SubLogBean;
import almevo.dong.com.coachapp.constants.Urls;
import almevo.dong.com.coachapp.framework.base.BaseActivity;
import almevo.dong.com.coachapp.framework.network.StringCallback;
import almevo.dong.com.coachapp.framework.uitl.SharedPreferencesHelper;
import almevo.dong.com.coachapp.utils.ToastUtil;

/**
 * Lists the coach-course records of the member given as the "memberId" extra and lets the user
 * pick one; the pick goes back to PlanDetailActivity as the "course" extra with result code 1001.
 */
public class AddCourseActivity extends BaseActivity {

    private ListView lvAddcourse;
    private AddCourseAdapter addCourseAdapter;
    /**
     * Starts empty and is replaced as a whole by the server's list; selectPosition always indexes
     * into whichever list is current.
     */
    private List<SubLogBean.EmbeddedBean.HashMapsBean> mapsBeanList = new ArrayList<>();
    /**
     * Index into mapsBeanList; -1 means nothing is picked yet.
     */
    private int selectPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_course);
        lvAddcourse = findViewById(R.id.lv_addcourse);
        addCourseAdapter = new AddCourseAdapter(this);
        lvAddcourse.setAdapter(addCourseAdapter);
        findViewById(R.id.iv_scan_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_ok_addcourse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing picked stops here; without this check get(-1) would
                // throw.
                if (selectPosition == -1) {
                    ToastUtil.showShort(AddCourseActivity.this, "请选择课程");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The bean is stored as a Serializable extra under "course", so its class has to
                // stay Serializable for this call to compile.
                bundle.putSerializable("course", mapsBeanList.get(selectPosition));
                intent.putExtras(bundle);
                // A custom result code of 1001 is used instead of RESULT_OK, and the caller has to
                // check for this exact value.
                setResult(1001, intent);
                finish();
            }
        });
        addCourseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Single choice: the previous row is cleared before the new one is marked.
                if (selectPosition != position) {
                    // Example: with row 2 picked, tapping row 5 clears row 2, marks row 5 and sets
                    // selectPosition to 5; tapping row 5 again changes nothing.
                    if (selectPosition != -1) {
                        mapsBeanList.get(selectPosition).setChoose(false);
                    }
                    mapsBeanList.get(position).setChoose(true);
                    selectPosition = position;
                }
                // Refreshes the list after every tap, including a repeated tap on the same row.
                addCourseAdapter.notifyDataSetChanged();
            }
        });
        initData();
    }

    /**
     * The member's coach-course records (recordType 3, status 2: all records of this member).
     */
    private void initData() {
        // Asks for page 0 with size 100, so only the first 100 records are ever fetched and
        // nothing further is loaded.
        OkGo.<String>get(Urls.SUBLIST)
                .tag(this)
                .headers("Authorization", SharedPreferencesHelper.getInstance().getToken())
                .params("coachId", "")
                .params("recordStatus", "")
                .params("status", 2)
                .params("recordType", "3")
                .params("memberId", getIntent().getStringExtra("memberId"))
                .params("stCourseId", "")
                .params("orderId", "")
                .params("page", 0)
                .params("size", 100)
                .execute(new StringCallback<String>(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SubLogBean subLogBean = new Gson().fromJson(response.body(), SubLogBean.class);
                        // The "_embedded" text check comes first so that get_embedded() is not
                        // dereferenced when the key is missing from the body; an empty list also
                        // ends in the no-data toast.
                        if (response.body().contains("_embedded") && subLogBean.get_embedded().getHashMaps().size() > 0) {
                            // selectPosition is not reset here, which holds only because initData
                            // runs once, before any row can be tapped.
                            mapsBeanList = subLogBean.get_embedded().getHashMaps();
                            addCourseAdapter.setData(mapsBeanList);
                        } else {
                            ToastUtil.showShort(AddCourseActivity.this, "暂无数据");
                        }
                    }
                });
    }
}
