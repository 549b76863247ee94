/*
 * Wraps a two-column options picker for a height range. The first column shows
 * DataRepository.getOptions and the second shows the per-row lists from getSubOptions. A confirmed
 * pair goes through HeightPickerListener, which reads the options, subOptions and listener fields
 * here. getInstance keeps one static instance and reuses it per context.
 */
package unnamed;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

public class HeightPicker {
    private DataRepository repository;
    ArrayList<String> options;
    ArrayList<ArrayList<String>> subOptions;
    private OptionsPickerView picker;
    private static HeightPicker instance;
    private Context context;
    OnHeightSelectedListener listener;

    /**
     * Synchronized so concurrent first calls create a single instance; a new context gets its own.
     */
    public static synchronized HeightPicker getInstance(Context context) {
        // Reuse needs the very same Context object; any other context replaces the cached
        // instance.
        if (instance != null && instance.context == context) {
            return instance;
        }
        instance = new HeightPicker(context);
        return instance;
    }

    private HeightPicker() {
    }

    public HeightPicker(Context context) {
        this.context = context;
        repository = DataRepository.getInstance();
        options = repository.getOptions();
        subOptions = repository.getSubOptions();

        picker = new OptionsPickerView(context);
        picker.setPicker(options, subOptions, true);
        picker.setTitle("身高(cm)");
        picker.setCyclic(false, false, false);
        picker.setCanceledOnTouchOutside(true);
        picker.setSelectOptions(0, 0, 0);
        picker.setOnoptionsSelectListener(new HeightPickerListener(this));
    }

    /**
     * An out-of-range first index resets both indexes to 0. A valid first index with an
     * out-of-range second resets only the second. If row 1 had 4 entries, (1, 9) becomes (1, 0),
     * and (−1, 2) becomes (0, 0).
     */
    public HeightPicker setSelection(int i, int j) {
        if (0 <= i && i < options.size()) {
            if (j < 0 || j >= subOptions.get(i).size()) {
                j = 0;
            }
        } else {
            i = 0;
            j = 0;
        }
        picker.setSelectOptions(i, j, 0);
        return this;
    }

    public void show() {
        picker.show();
    }

    public HeightPicker setListener(OnHeightSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnHeightSelectedListener {
        void onHeightSelected(int minIdx, String minValue, int maxIdx, String maxValue);
    }
}
