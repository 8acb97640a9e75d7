/*
 * Builds its whole layout in code: a weighted row of text tabs, a thin divider, and a frame that
 * stacks the caller's content at the bottom, the mask above it and a frame of popups on top.
 * setDropDownMenu must be called once before any tab exists to respond, and it pairs tabs with
 * popups by index. currentTabPosition is the only state; switchMenu and closeMenu keep the tab
 * colour, popup visibility and mask in step with it.
 */
package almevo.dong.com.coachapp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A filter menu: a row of tabs above a content view. Tapping a tab opens its popup view over the
 * top of the content, with a dimming mask over the rest; tapping the same tab or the mask closes
 * it again.
 */
public class DropDownMenu extends LinearLayout {

    /**
     * The tab text colour while closed; the open tab uses COLOR_TAB_OPEN until closeMenu resets
     * it.
     */
    private static final int COLOR_TAB = Color.parseColor("#2E2F33");
    private static final int COLOR_TAB_OPEN = Color.parseColor("#1A7DFF");

    /**
     * Its children are the TextViews made in setDropDownMenu, so child i is tab i; setTabText,
     * closeMenu and switchMenu rely on that when they cast.
     */
    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final View maskView;
    /**
     * Holds one popup per tab, in tab order, and only the open tab's popup is visible.
     */
    private final FrameLayout popupMenuViews;
    /** Index of the open tab, or -1 when the menu is closed. */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        // The tab row has a fixed height of 44 dp, converted to pixels here with the screen
        // density.
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
        View underline = new View(context);
        underline.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The divider is half a dp tall but never less than one pixel: at density 1 the half
        // truncates to 0 and max lifts it to 1, and at density 3 it is 1.
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) (density / 2))));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        maskView = new View(context);
        maskView.setBackgroundColor(Color.parseColor("#88000000"));
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // The mask fills the container and is added before the popup frame, so the popups draw
        // above it.
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setVisibility(GONE);
        // WRAP_CONTENT lets the popup take only the height it needs at the top, leaving the mask
        // visible below it.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds one tab per text; the tab at index i opens popupViews.get(i). contentView fills the
     * space under the tabs.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // popupViews must hold at least as many items as tabTexts, because item i is fetched for
        // every tab.
        for (int i = 0; i < tabTexts.size(); i++) {
            // Copied into a final local because the click listener captures it.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(COLOR_TAB);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(position);
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share of the row.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

            View popupView = popupViews.get(i);
            // Popups start hidden, and switchMenu shows one at a time.
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        // Index 0 puts the content beneath the mask and popups added in the constructor, so they
        // cover it while a menu is open.
        containerView.addView(contentView, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Sets the text of the open tab; does nothing when the menu is closed. */
    public void setTabText(String text) {
        // Meant for showing a choice made in the open popup; it must run before closeMenu, which
        // clears the position.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    /** Hides the open popup and the mask. */
    public void closeMenu() {
        // Only the tab that was open is reset, and calling this when already closed just hides
        // views that are already hidden.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(COLOR_TAB);
        }
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTabPosition = -1;
    }

    private void switchMenu(int position) {
        // Tapping the open tab again toggles it shut.
        if (position == currentTabPosition) {
            closeMenu();
            return;
        }
        // Closing first greys the previous tab before the new one is marked; for example, with tab
        // 0 open, tapping tab 2 greys tab 0, shows popup 2 and colours tab 2.
        closeMenu();
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        ((TextView) tabMenuView.getChildAt(position)).setTextColor(COLOR_TAB_OPEN);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = position;
    }
}
