/*
 * Shows the members booked on one course in item_list_student rows, each with an avatar, a gender
 * icon, a name and a short date and time. One action view, tv_cancelsub_student, serves two modes
 * chosen by the constructor's flag: with flag 1 it is a cancel-booking button, and otherwise it is
 * a leave button. courseInfo is the course the whole list belongs to and drives the visibility
 * rules in both modes. Taps on the action and contact views go to the item-child listener
 * registered on this adapter.
 */
package almevo.dong.com.coachapp.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.home.StudentListBean;
import almevo.dong.com.coachapp.bean.home.SubLogBean;
import almevo.dong.com.coachapp.ui.home.GroupStudentListActivity;
import almevo.dong.com.coachapp.utils.StringUtil;

public class StudentListAdapter extends BGAAdapterViewAdapter<StudentListBean> {
    /**
     * The value 1 selects the booked-list mode; any other value selects the leave mode.
     */
    private int flag;
    private SubLogBean.EmbeddedBean.HashMapsBean courseInfo;
    public StudentListAdapter(Context context, int flag, SubLogBean.EmbeddedBean.HashMapsBean courseInfo) {
        super(context,R.layout.item_list_student);
        this.flag=flag;
        this.courseInfo =courseInfo;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        super.setItemChildListener(helper);
        // Registering these ids lets taps on the contact and action views reach the adapter's
        // item-child click listener, not only the row.
        helper.setItemChildClickListener(R.id.tv_contact_student);
        helper.setItemChildClickListener(R.id.tv_cancelsub_student);

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, StudentListBean studentListBean) {
        ImageView iv = helper.getConvertView().findViewById(R.id.iv_icon_member);
        ImageView iv_gender = helper.getConvertView().findViewById(R.id.iv_gender_member);
        if (StringUtil.isNotNull(studentListBean.getAvatar())){
            Glide.with(mContext).load(studentListBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv);
        }else {
            iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.member_avatar));
        }
        // Only a gender of "1" gets the men icon; every other value shows the women icon.
        if (studentListBean.getGender().equals("1")){
            iv_gender.setImageResource(R.mipmap.men_icon);
        }else {
            iv_gender.setImageResource(R.mipmap.women_icon);
        }
        helper.setText(R.id.tv_name_member,studentListBean.getMemberName());
        // All three fields must pass isNotNull. substring(5) drops the first five characters, so a
        // yyyy-MM-dd date shows as MM-dd.
        if (StringUtil.isNotNull(studentListBean.getTime())&&StringUtil.isNotNull(studentListBean.getStart_time())&&StringUtil.isNotNull(studentListBean.getEnd_time()))
        helper.setText(R.id.tv_time_member,studentListBean.getTime().substring(5)+"  "+studentListBean.getStart_time()+"-"+studentListBean.getEnd_time());
        else
        helper.setText(R.id.tv_time_member,"");
        if (flag==1){//已预约
            if (GroupStudentListActivity.getTimeCompareSize(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()),courseInfo.getTime()+" "+courseInfo.getStartTime())==1){
                helper.setVisibility(R.id.tv_cancelsub_student,View.VISIBLE);
            }else {
                helper.setVisibility(R.id.tv_cancelsub_student,View.GONE);
            }
            // The cancel button is shown only when the member's booking reports isCancel and
            // GroupStudentListActivity.getTimeCompareSize returns 1 for now against the course
            // date and start time. This check sets the button's final visibility in this mode.
            if (studentListBean.isCancel()&&GroupStudentListActivity.getTimeCompareSize(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()),courseInfo.getTime()+" "+courseInfo.getStartTime())==1){
                helper.setVisibility(R.id.tv_cancelsub_student,View.VISIBLE);
            }else {
                helper.setVisibility(R.id.tv_cancelsub_student,View.GONE);
            }
            helper.setText(R.id.tv_cancelsub_student,"取消预约");

        }else {//未上课
            // The leave button needs both a record status of "0" or "1" and a course whose isLeave
            // is "1"; any other combination hides it.
            if (studentListBean.getRecord_status().equals("0")||studentListBean.getRecord_status().equals("1")){
                if (courseInfo.getIsLeave().equals("1")){    //可以请假课程
                    helper.setVisibility(R.id.tv_cancelsub_student,View.VISIBLE);
                }else {
                    helper.setVisibility(R.id.tv_cancelsub_student,View.GONE);
                }
            }else {
                helper.setVisibility(R.id.tv_cancelsub_student,View.GONE);

            }
            helper.setText(R.id.tv_cancelsub_student,"请假");
        }
    }



}
