/*
 * Handles a tap on a city row. It closes the popup first, then, if a listener is set, reports the
 * id and name of the city at the tapped position in the owner's cities list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CityPopup owner;
    CityItemClickListener(CityPopup owner) {
        this.owner = owner;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.popup.dismiss();
        if (owner.listener != null) {
            City city = owner.cities.get(position);
            owner.listener.onCitySelected(city.getCityID(), city.getCity());
        }
    }
}
