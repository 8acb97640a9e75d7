/*
 * Dialog whose content is an inflated layout holding an image with a loading animation and a
 * message text, which setMessage can change after construction.
 */
package almevo.dong.com.coachapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import almevo.dong.com.coachapp.R;

public class CustomerDialog extends Dialog
{
    TextView mTvMsg;
    private Context ct;

    public CustomerDialog(Context context, int themeResId)
    {
        super(context, themeResId);
        ct = context;
        initView();
    }

    private void initView()
    {
        ImageView img;
        LinearLayout rotateView;
        View layout = View.inflate(ct, R.layout.dialog_custom, null);
        rotateView = (LinearLayout) layout.findViewById(R.id.dialog_view);
        img = (ImageView) layout.findViewById(R.id.img);
        mTvMsg = (TextView) layout.findViewById(R.id.tipTextView);
        // The animation is attached during construction, so callers only need to show the dialog.
        img.startAnimation(AnimationUtils.loadAnimation(ct, R.anim.loading_animation));

        setContentView(layout);
    }

    public void setMessage(String tipMsg)
    {
        // mTvMsg is assigned in the constructor, so this works before or after the dialog is
        // shown.
        mTvMsg.setText(tipMsg);
    }
}
