/*
 * Turns the RegionDictionary province and city lists into a linked two-wheel OptionsPickerView.
 * Each wheel has an extra "不限" row at its head, and the dialog maps the picked positions back to
 * region ids and display text. Because of that row, each position is one more than the index into
 * provinces or cities: setSelection adds the shift going in, and notifySelected removes it coming
 * out. The listener has to be set before the user confirms, or the choice is dropped.
 */
package unnamed;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

/**
 * Two-wheel picker of a place that may be left open: "不限", or a province and then "不限" or one
 * of its cities. The listener gets the text to show and the ids (-1 where open).
 */
public class AddressPickerDialog {
    /**
     * Read as a parallel list with cities: cities.get(i) is taken as the city list of
     * provinces.get(i), and every index calculation here relies on that.
     */
    private final ArrayList<Province> provinces;
    private final ArrayList<ArrayList<City>> cities;
    private final OptionsPickerView<String> picker;
    private OnAddressSelectedListener listener;

    public AddressPickerDialog(Context context) {
        provinces = RegionDictionary.getInstance().getProvinces();
        cities = RegionDictionary.getInstance().getCities();
        ArrayList<String> options = new ArrayList<>();
        ArrayList<ArrayList<String>> subOptions = new ArrayList<>();
        options.add(DataRepository.UNLIMITED);
        // The head "不限" row gets a second wheel that also holds only "不限", so the second wheel is
        // never empty.
        subOptions.add(unlimitedList());
        for (int i = 0; i < provinces.size(); i++) {
            options.add(provinces.get(i).getProvince());
            ArrayList<String> names = unlimitedList();
            for (City city : cities.get(i)) {
                names.add(city.getCity());
            }
            subOptions.add(names);
        }
        picker = new OptionsPickerView<>(context);
        picker.setPicker(options, subOptions, true);
        picker.setTitle("");
        picker.setCyclic(false, false, false);
        picker.setCanceledOnTouchOutside(true);
        // Opens on "不限", "不限" until setSelection moves it.
        picker.setSelectOptions(0, 0, 0);
        picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                notifySelected(options1, options2);
            }
        });
    }

    private static ArrayList<String> unlimitedList() {
        ArrayList<String> list = new ArrayList<>();
        list.add(DataRepository.UNLIMITED);
        return list;
    }

    void notifySelected(int provinceIdx, int cityIdx) {
        if (listener == null) {
            return;
        }
        if (provinceIdx == 0) {
            listener.onSelected(DataRepository.UNLIMITED, -1, -1);
            return;
        }
        // Example: positions (3, 0) give provinces.get(2) and city id -1. Positions (3, 2) give
        // the second city of that province.
        Province province = provinces.get(provinceIdx - 1);
        if (cityIdx == 0) {
            listener.onSelected(province.getProvince(), province.getProvinceID(), -1);
            return;
        }
        City city = cities.get(provinceIdx - 1).get(cityIdx - 1);
        // The text for a full choice comes from RegionDictionary.getRegionName, not from joining
        // the two names shown on the wheels.
        listener.onSelected(RegionDictionary.getInstance().getRegionName(province.getProvinceID(),
                city.getCityID()), province.getProvinceID(), city.getCityID());
    }

    public AddressPickerDialog setTitle(String title) {
        picker.setTitle(title);
        return this;
    }

    /**
     * Opens on the stored ids; unknown ids open on "不限".
     */
    public AddressPickerDialog setSelection(int provinceId, int cityId) {
        int provinceIdx = 0;
        int cityIdx = 0;
        // Every province is scanned, with no early exit. A province that matches with no matching
        // city gives city position 0, which is that province with "不限".
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getProvinceID() == provinceId) {
                provinceIdx = i + 1;
                ArrayList<City> list = cities.get(i);
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getCityID() == cityId) {
                        cityIdx = j + 1;
                    }
                }
            }
        }
        picker.setSelectOptions(provinceIdx, cityIdx, 0);
        return this;
    }

    public AddressPickerDialog setOnResultListener(OnAddressSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        picker.show();
    }

    public interface OnAddressSelectedListener {
        void onSelected(String text, int province, int city);
    }
}
