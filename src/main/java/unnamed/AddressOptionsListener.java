/*
 * Turns a picker confirmation into an address callback. The first wheel index picks a city from
 * the owner's cities list, and the second indexes that city's own list in the owner's zones.
 */
package unnamed;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

class AddressOptionsListener implements OptionsPickerView.OnOptionsSelectListener {
    final AddressPicker owner;
    AddressOptionsListener(AddressPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        // With no listener set, the selection is dropped.
        if (owner.listener != null) {
            City city = owner.cities.get(options1);
            Zone zone = owner.zones.get(options1).get(options2);
            owner.listener.onAddressSelected(city.getCity(), city.getCityID(), zone.getZone(), zone.getZoneID());
        }
    }
}
