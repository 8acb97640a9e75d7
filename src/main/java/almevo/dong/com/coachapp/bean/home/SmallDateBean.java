/*
 * A leave picker row for one session. The constructor fixes the display text and the record id.
 * getPickerViewText returns the same text as getDate, so the picker and the caller always see the
 * same value.
 */
package almevo.dong.com.coachapp.bean.home;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A row of the leave picker: the session's date and hours as text, and its course record id.
 */
public class SmallDateBean implements IPickerViewData {

    private String date;
    /**
     * Set only by the constructor, and has no setter.
     */
    private long stCourseRecordId;

    public SmallDateBean(String date, long stCourseRecordId) {
        this.date = date;
        this.stCourseRecordId = stCourseRecordId;
    }

    public String getDate() {
        return date;
    }

    /** The text the leave picker shows for the row. */
    @Override
    public String getPickerViewText() {
        return date;
    }
}
