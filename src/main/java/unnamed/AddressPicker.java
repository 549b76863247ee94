/*
 * Wraps a two-column options picker for choosing a city and then one of its zones, with a fixed
 * title, no wheel wrap-around and the first entries selected at start. A confirmed choice goes to
 * AddressOptionsListener, which reads this object's cities and zones fields and reports names and
 * ids to the listener given through setListener.
 */
package unnamed;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

public class AddressPicker {
    ArrayList<City> cities;
    ArrayList<ArrayList<Zone>> zones;
    private OptionsPickerView picker;
    OnAddressSelectedListener listener;

    private AddressPicker() {
    }

    public AddressPicker(Context context) {
        picker = new OptionsPickerView(context);
        picker.setPicker(cities, zones, true);
        picker.setTitle("居住地");
        picker.setCyclic(false, false, false);
        picker.setCanceledOnTouchOutside(true);
        picker.setSelectOptions(0, 0, 0);

        picker.setOnoptionsSelectListener(new AddressOptionsListener(this));
    }

    /**
     * Maps ids to wheel positions by a linear scan. An unmatched id falls back to position 0, and
     * if an id repeats, the last match wins. The zone id is searched only within the chosen city's
     * zone list.
     */
    public AddressPicker setSelection(int cityId, int zoneId) {
        int cityIdx = 0;
        for (int i = 0; i < cities.size(); i++) {
            if (cityId == cities.get(i).getCityID()) {
                cityIdx = i;
            }
        }
        ArrayList<Zone> zoneList = zones.get(cityIdx);
        int zoneIdx = 0;
        for (int i = 0; i < zoneList.size(); i++) {
            if (zoneId == zoneList.get(i).getZoneID()) {
                zoneIdx = i;
            }
        }
        picker.setSelectOptions(cityIdx, zoneIdx, 0);
        return this;
    }

    public void show() {
        picker.show();
    }

    public AddressPicker setListener(OnAddressSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(String cityName, int cityId, String zoneName, int zoneId);
    }
}
