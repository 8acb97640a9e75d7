/*
 * Gson model of the region data behind the province, city and district picker. Each province holds
 * its cities and each city holds its district names. The picker displays whatever
 * getPickerViewText returns, the province name.
 */
package almevo.dong.com.coachapp.bean.my;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A province of the bundled region file (assets/province.json): its name and its cities, each with
 * its districts.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    /**
     * Gson reads the JSON key "city" into this list; without the annotation it would look for a
     * key named "cityList".
     */
    @SerializedName("city")
    private List<CityBean> cityList;

    /**
     * The text the region picker shows for the province.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * A city and the names of its districts.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
