/*
 * Supplies the rows of one dropdown filter list, reusing recycled row views and recolouring each
 * row on every bind.
 */
package almevo.dong.com.coachapp.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import almevo.dong.com.coachapp.R;

/**
 * One filter list of the DropDownMenu on MyAchievementActivity: plain text rows, the checked one
 * drawn in the highlight colour. The first row is checked until setCheckItem picks another.
 */
public class ListDropDownAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * A position into list; a value outside 0 to size-1 matches no row, so no row is highlighted.
     */
    private int checkItemPosition = 0;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Redraws every visible row, so the old checked row loses its highlight and the new one
        // gains it.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.tv_text_dropdown);
        textView.setText(list.get(position));
        // Both branches set a colour, since a recycled view may still carry the highlight of the
        // row it showed before.
        textView.setTextColor(context.getResources().getColor(position == checkItemPosition ? R.color.FF197DFF : R.color.FF2E2F33));
        return convertView;
    }
}
