/*
 * Fills training-plan rows with a round cover image, coach, creation date, plan name, date range
 * and lesson progress. The completed percentage is computed once. The same integer feeds both the
 * progress text and the progress bar.
 */
package almevo.dong.com.coachapp.adapter.member;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import almevo.dong.com.coachapp.R;
import almevo.dong.com.coachapp.bean.member.PlanLogBean;
import almevo.dong.com.coachapp.utils.StringUtil;

public class PlanLogAdapter extends BGAAdapterViewAdapter<PlanLogBean.EmbeddedBean.HashMapsBean> {
    /**
     * US symbols make the formatter always write a dot as the decimal separator, so
     * Double.parseDouble can read its output back in any device locale.
     */
    private DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));

    public PlanLogAdapter(Context context) {
        super(context, R.layout.item_planlog_lv);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PlanLogBean.EmbeddedBean.HashMapsBean model) {
        ImageView imgIcon = helper.getConvertView().findViewById(R.id.iv_img_plan);

        ProgressBar pb = helper.getConvertView().findViewById(R.id.pb_itemlv);
        // imgs may hold several comma-separated URLs, and only the first is loaded. A single URL
        // is loaded as it is.
        if (StringUtil.isNotNull(model.getImgs())) {
            if (model.getImgs().contains(",")) {
                //图片加载
                Glide.with(mContext)
                        .load(model.getImgs().split(",")[0])
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imgIcon);
            } else {
                //图片加载
                Glide.with(mContext)
                        .load(model.getImgs())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imgIcon);
            }
        } else {
            // The default avatar is set explicitly so a reused row drops an image loaded for an
            // earlier item.
            imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.member_avatar));
        }

        if (StringUtil.isNotNull(model.getCoach())) {
            helper.setText(R.id.tv_coach_plan, model.getCoach());
        } else {
            helper.setText(R.id.tv_coach_plan, "");
        }
        if (StringUtil.isNotNull(model.getCreateDate())) {
            // Only the date part before "T" is kept and wrapped in the "于…制定" phrase.
            helper.setText(R.id.tv_date_plan, "于"+model.getCreateDate().split("T")[0] +"制定");
        } else {
            helper.setText(R.id.tv_date_plan, "");
        }
        if (StringUtil.isNotNull(model.getPlanName())) {
            helper.setText(R.id.tv_name_plan, model.getPlanName());
        } else {
            helper.setText(R.id.tv_name_plan, "");
        }
        if (StringUtil.isNotNull(model.getStartDate()) && StringUtil.isNotNull(model.getEndDate())) {
            // substring(5) drops the first five characters, so a value shaped "yyyy-MM-dd" becomes
            // "MM-dd" and the range shows only month and day.
            helper.setText(R.id.tv_time_plan, model.getStartDate().substring(5) + "至" + model.getEndDate().substring(5));
        } else {
            helper.setText(R.id.tv_time_plan, "");
        }

        // The value stays 0 when the planned count is 0, which avoids dividing by zero and shows
        // 0%.
        double num = 0;
        if (StringUtil.isNotNull(model.getPlanClassNum() + "") && StringUtil.isNotNull(model.getCompletedClassNum())) {
            if (model.getPlanClassNum()!=0) {
                // completedClassNum is a string parsed as a double, and the ratio is rounded to
                // two decimals before scaling. With 1 of 4 lessons done, 0.25 formats as "0.25"
                // and times 100 gives 25. A non-numeric string throws NumberFormatException here.
                num = Double.parseDouble(df.format(Double.parseDouble(model.getCompletedClassNum()) / model.getPlanClassNum())) * 100;
            }
            helper.setText(R.id.tv_num_plan, model.getCompletedClassNum() + "/" + model.getPlanClassNum() + " 已完成"+(int)num+"%");
        } else {
            // When no completed count is present, the line shows zero of the planned count and 0%.
            helper.setText(R.id.tv_num_plan, "0/" + model.getPlanClassNum() + " 已完成0%");
        }
        // The bar is set from the same truncated integer shown in the text.
        pb.setProgress((int) num);
    }
}
