/*
 * Wraps a two-column options picker filled from the region dictionary. Callers can set a title and
 * preselect by ids, then show it. The chosen city comes back through OnCitySelectListener, which
 * the picker's select callback reads from the listener field.
 */
package unnamed;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

/**
 * Two-level province/city picker. provinces and cities are parallel: cities.get(i) holds the cities
 * of provinces.get(i).
 */
public class CityPicker {

    ArrayList<Province> provinces;
    ArrayList<ArrayList<City>> cities;
    private OptionsPickerView picker;

    private CityPicker() {
    }

    public CityPicker(Context context) {
        provinces = RegionDictionary.getInstance().getProvinces();
        cities = RegionDictionary.getInstance().getCities();
        picker = new OptionsPickerView<Object>(context);
        // The province list and the per-province city lists go in as a pair, so a position in the
        // first column indexes into the second.
        picker.setPicker(provinces, cities, true);
        picker.setTitle("");
        picker.setCyclic(false, false, false);
        picker.setCanceledOnTouchOutside(true);
        picker.setSelectOptions(0, 0, 0);
        picker.setOnoptionsSelectListener(new OptionsPickerListener(this));
    }

    public CityPicker setTitle(String title) {
        picker.setTitle(title);
        return this;
    }

    /**
     * Turns ids into column positions by a linear scan. An id that is not found falls back to
     * position 0, and if an id repeats the last match wins. Example: a provinceID matching
     * provinces index 3 makes cities.get(3) the list searched for cityID; the third column is
     * always reset to 0.
     */
    public CityPicker selectItems(int provinceID, int cityID) {
        int index1 = 0;
        for (int i = 0; i < provinces.size(); i++) {
            if (provinceID == provinces.get(i).getProvinceID()) {
                index1 = i;
            }
        }
        ArrayList<City> list = cities.get(index1);
        int index2 = 0;
        for (int i = 0; i < list.size(); i++) {
            if (cityID == list.get(i).getCityID()) {
                index2 = i;
            }
        }

        picker.setSelectOptions(index1, index2, 0);
        return this;
    }

    public void show() {
        picker.show();
    }

    public interface OnCitySelectListener {
        void onCitySelected(String city, int provinceID, int cityID);
    }

    /**
     * Stays null until setOnCitySelectListener is called; until then, selections are not reported.
     */
    OnCitySelectListener listener;

    public CityPicker setOnCitySelectListener(OnCitySelectListener listener) {
        this.listener = listener;
        return this;
    }


}
