/*
 * Lazily created singleton that builds the two-wheel range pickers and holds the server's open
 * cities. rangeOptions and rangeSubOptions return parallel lists: entry i of the first wheel pairs
 * with list i of the second, and position 0 is "不限" in both. rangeIndexes turns a stored min/max
 * pair back into those positions. loadOpenCities fills the city list asynchronously, and getCities
 * reads it under the same lock; until the first answer arrives, the list holds only "全部".
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The wheels of the range pickers: a first wheel of lower bounds ("不限" then every value) and, for
 * each, a second wheel of the upper bounds not below it.
 */
public class DataRepository {

    public static final String UNLIMITED = "不限";

    /** The home filter's "全部" entry; card loads send -1 in its place. */
    public static final int ALL_CITIES_ID = 10000;

    private static DataRepository instance;

    /**
     * setOpenCities replaces this list whole and never changes it in place, so the copy made in
     * getCities stays consistent.
     */
    private List<City> openCities = new ArrayList<>();

    public static synchronized DataRepository getInstance() {
        if (instance == null) {
            instance = new DataRepository();
        }
        return instance;
    }

    /**
     * The lower bounds of the height range, in cm.
     */
    public ArrayList<String> getOptions() {
        return rangeOptions(FilterOptions.heightRanges);
    }

    /**
     * The upper bounds for each entry of getOptions.
     */
    public ArrayList<ArrayList<String>> getSubOptions() {
        return rangeSubOptions(FilterOptions.heightRanges);
    }

    /**
     * "不限", then range[0] to range[1].
     */
    public static ArrayList<String> rangeOptions(int[] range) {
        ArrayList<String> options = new ArrayList<>();
        options.add(UNLIMITED);
        // Inclusive at both ends; for example, {150, 152} gives 不限, 150, 151, 152. If range[0] >
        // range[1], only 不限 remains.
        for (int v = range[0]; v <= range[1]; v++) {
            options.add("" + v);
        }
        return options;
    }

    /**
     * For "不限" only "不限"; for a lower bound v, v to range[1].
     */
    public static ArrayList<ArrayList<String>> rangeSubOptions(int[] range) {
        ArrayList<ArrayList<String>> subOptions = new ArrayList<>();
        ArrayList<String> unlimited = new ArrayList<>();
        unlimited.add(UNLIMITED);
        subOptions.add(unlimited);
        // One list per lower bound, in the same order as rangeOptions, so index i here matches
        // option i there; for example, {150, 152} gives [不限], [150, 151, 152], [151, 152], [152].
        for (int min = range[0]; min <= range[1]; min++) {
            ArrayList<String> list = new ArrayList<>();
            for (int v = min; v <= range[1]; v++) {
                list.add("" + v);
            }
            subOptions.add(list);
        }
        return subOptions;
    }

    /**
     * The wheel positions of a stored range: {0, 0} ("不限") unless min is a number in range; the
     * upper position is 0 when max is not a number at or above min.
     */
    public static int[] rangeIndexes(String min, String max, int[] range) {
        // A min that isNumeric rejects, such as 不限, selects the 不限 positions.
        if (!RandomUtil.isNumeric(min)) {
            return new int[]{0, 0};
        }
        int minValue = Integer.parseInt(min);
        if (minValue < range[0] || minValue > range[1]) {
            return new int[]{0, 0};
        }
        int maxIndex = 0;
        if (RandomUtil.isNumeric(max)) {
            int maxValue = Integer.parseInt(max);
            if (maxValue >= minValue && maxValue <= range[1]) {
                maxIndex = maxValue - minValue;
            }
        }
        // The +1 skips 不限 on the first wheel, while the second wheel starts at min itself; for
        // example, range {150, 200} with min 160 and max 170 gives {11, 10}.
        return new int[]{minValue - range[0] + 1, maxIndex};
    }

    /**
     * "全部" first, then the open cities as last loaded by loadOpenCities.
     */
    public synchronized List<City> getCities() {
        List<City> cities = new ArrayList<>();
        // Builds a fresh list on every call, so callers may change it without touching the cached
        // cities.
        cities.add(new City(ALL_CITIES_ID, "全部", 0));
        cities.addAll(openCities);
        return cities;
    }

    /**
     * Asks the server for its open cities (getClientAllConfig) and keeps them for getCities.
     */
    public void loadOpenCities() {
        ApiServiceHolder.getInstance().getService().getClientAllConfig(new HashMap<String, String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<OpenCityResponse>() {
                    @Override
                    protected void onSuccess(OpenCityResponse response) {
                        // Any answer other than a 200 with a city list keeps the cities already
                        // loaded.
                        if (response.stateCode == 200 && response.bean != null
                                && response.bean.openCityIds != null) {
                            setOpenCities(response.bean.openCityIds);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // A failed request is only logged, and getCities keeps returning the
                        // previous list.
                        LogUtil.logMessage("open cities: " + code + ":" + message);
                    }
                });
    }

    private synchronized void setOpenCities(List<OpenCityResponse.OpenCityItem> items) {
        List<City> cities = new ArrayList<>();
        for (OpenCityResponse.OpenCityItem item : items) {
            // The province id is the city id divided by 100; for example, 1101 gives 11.
            cities.add(new City(item.cityId, item.cityName, item.cityId / 100));
        }
        openCities = cities;
    }
}
