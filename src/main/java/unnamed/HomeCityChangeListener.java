/*
 * Applies a city chosen in the popup to the home fragment: it stores the id and name in the
 * fragment's city object, updates the label, scrolls the list to the top and shows the refresh
 * indicator.
 */
package unnamed;

import xiao.com.hetang.fragment.main.HomeFragment;

public class HomeCityChangeListener implements CityPopup.OnCitySelectedListener {
    final HomeFragment fragment;

    public HomeCityChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCitySelected(int id, String name) {
        HomeFragment.getCity(fragment).setCityID(id);
        HomeFragment.getCity(fragment).setCity(name);
        fragment.mCityText.setText(name);
        fragment.mRecyclerView.scrollToPosition(0);
        fragment.mSwipeToLoadLayout.setRefreshing(true);
    }
}
