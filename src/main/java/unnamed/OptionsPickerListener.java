/*
 * Maps the picker's selected positions back to province and city objects and a display label, then
 * reports them to the CityPicker's listener if one is set.
 */
package unnamed;

import com.bigkoo.pickerview.OptionsPickerView;

class OptionsPickerListener implements OptionsPickerView.OnOptionsSelectListener {
    final CityPicker picker;

    OptionsPickerListener(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // With no listener set, a selection is dropped and no lookup runs.
        if (picker.listener != null) {
            Province provinceItem = picker.provinces.get(options1);
            City cityItem = picker.cities.get(options1).get(option2);
            String provinceStr = null;
            // Province-only regions show just the province name. Others join province and city
            // with a space, so province P with city C gives "P C".
            if (RegionDictionary.getInstance().isProvinceOnly(provinceItem.getProvinceID()))
                provinceStr = provinceItem.getProvince();
            else
                provinceStr = provinceItem.getProvince() + " " + cityItem.getCity();

            picker.listener.onCitySelected(provinceStr, provinceItem.getProvinceID(), cityItem.getCityID());
        }
    }
}
