/*
 * Shows a modal dropdown of city names anchored to a given view, filled once from the shared
 * DataRepository city list when constructed. Taps go through CityItemClickListener, which reads
 * the package-visible popup, cities and listener fields kept here.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import xiao.com.hetang.R;

public class CityPopup {

    ListPopupWindow popup;
    List<City> cities= new ArrayList<>();

    private List<String> cityNames = new ArrayList<>();
    OnCitySelectedListener listener;

    public CityPopup(Context context, View anchor) {
        popup = new ListPopupWindow(context);
        cities = DataRepository.getInstance().getCities();
        // Null entries are left out of the displayed names.
        for (City mCity : cities) {
            if (mCity != null) {
                cityNames.add(mCity.getCity());
            }
        }
        popup.setAdapter(
                new ArrayAdapter<String>(context, R.layout.popup_text, cityNames)
        );

        // The content width is 80.0 passed through DensityUtils.dipToPx, while the height follows
        // the content.
        popup.setContentWidth(DensityUtils.dipToPx(context, 80.0F));

        popup.setHeight(ListPopupWindow.WRAP_CONTENT);
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setOnItemClickListener(new CityItemClickListener(this));
    }

    public void show() {
        popup.show();
    }

    public void setListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnCitySelectedListener {
        void onCitySelected(int cityID, String cityName);
    }
}
