/*
 * Renders each strength-log record as one row of a step list, choosing the step icon and its top
 * padding by position and filling time and coach text from the record. The last row is found by
 * comparing the position with a stored row count, so that count must follow the list length.
 */
package almevo.dong.com.coachapp.adapter.member;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.member.StrengthLogBean;
import almevo.dong.com.coachapp.utils.DimenUtils;
import almevo.dong.com.coachapp.utils.StringUtil;

public class StrengthLogAdapter extends BGAAdapterViewAdapter<StrengthLogBean.EmbeddedBean.HashMapsBean> {
    /**
     * With size 5 only position 4 gets attend3; with size 1 position 0 still takes the first-row
     * branch.
     */
    private int size;
    private int page;
    public StrengthLogAdapter(Context context,int size,int page) {
        super(context, R.layout.item_strength_lv);
        this.size=size;
        this.page=page;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StrengthLogBean.EmbeddedBean.HashMapsBean model) {
        ImageView ivStepAttendclass=helper.getConvertView().findViewById(R.id.iv_step_attendclass);
        /*首项、末项和中间项使用不同的步骤图标*/
        if (position==0){
            ivStepAttendclass.setImageResource(R.mipmap.attend1);
            ivStepAttendclass.setPadding(0, DimenUtils.dp2px(mContext,80),0,0);
        }else if (position==size -1){
            ivStepAttendclass.setImageResource(R.mipmap.attend3);
            ivStepAttendclass.setPadding(0, DimenUtils.dp2px(mContext,0),0,0);
        }else {
            ivStepAttendclass.setImageResource(R.mipmap.attend2);
            ivStepAttendclass.setPadding(0, DimenUtils.dp2px(mContext,70),0,0);
        }
        if (StringUtil.isNotNull(model.getCreateDate())){
            // replace swaps every T, so a value shaped dateTtime shows as date time.
            helper.setText(R.id.tv_time_strength,model.getCreateDate().replace("T"," "));
        }else {
            helper.setText(R.id.tv_time_strength,"");
        }
        if (StringUtil.isNotNull(model.getCoach())){
            helper.setText(R.id.tv_coach_strength,"教练："+model.getCoach());
        }else {
            helper.setText(R.id.tv_coach_strength,"");
        }
    }
    /**
     * Call this before the list rebinds, since fillData reads size at bind time.
     */
    public void setPageAndSize(int page,int size){
            this.page=page;
        this.size=size;
    }
}
