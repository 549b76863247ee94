/*
 * Builds a linked two-wheel OptionsPickerView from DataRepository's range helpers over
 * FilterOptions.ageRanges. On a choice, the listener gets each wheel's position and its shown
 * text. The listener has to be set before the choice or it is dropped. setSelection can place the
 * wheels before show.
 */
package unnamed;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

/**
 * Two-wheel picker of an age range: the lower bound ("不限" or an age) and an upper bound not
 * below it.
 */
public class AgePickerDialog {
    /**
     * Kept so the callback can turn positions back into texts: options.get(i) for the first wheel
     * and subOptions.get(i).get(j) for the second.
     */
    private final ArrayList<String> options;
    private final ArrayList<ArrayList<String>> subOptions;
    private final OptionsPickerView<String> picker;
    private OnAgeSelectedListener listener;

    public AgePickerDialog(Context context) {
        options = DataRepository.rangeOptions(FilterOptions.ageRanges);
        subOptions = DataRepository.rangeSubOptions(FilterOptions.ageRanges);
        picker = new OptionsPickerView<>(context);
        picker.setPicker(options, subOptions, true);
        picker.setTitle("年龄");
        picker.setCyclic(false, false, false);
        picker.setCanceledOnTouchOutside(true);
        picker.setSelectOptions(0, 0, 0);
        picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                if (listener != null) {
                    listener.onSelected(options1, options.get(options1), options2,
                            subOptions.get(options1).get(options2));
                }
            }
        });
    }

    /**
     * Positions as RegionDictionary.getAgeRangeIndexes gives them; out of range falls back to 0.
     */
    public AgePickerDialog setSelection(int minIdx, int maxIdx) {
        if (minIdx < 0 || minIdx >= options.size()) {
            minIdx = 0;
        }
        // Checked against the row list of the already-corrected min position; for example, an
        // out-of-range minIdx becomes 0, and maxIdx is then tested against subOptions.get(0).
        if (maxIdx < 0 || maxIdx >= subOptions.get(minIdx).size()) {
            maxIdx = 0;
        }
        picker.setSelectOptions(minIdx, maxIdx, 0);
        return this;
    }

    public AgePickerDialog setOnResultListener(OnAgeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        picker.show();
    }

    public interface OnAgeSelectedListener {
        void onSelected(int minId, String minValue, int maxId, String maxValue);
    }
}
