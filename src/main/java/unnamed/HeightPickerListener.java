/*
 * Reports a confirmed height pair: the first wheel's index and string as the minimum, and the
 * second wheel's index and string as the maximum.
 */
package unnamed;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

class HeightPickerListener implements OptionsPickerView.OnOptionsSelectListener {
    final HeightPicker owner;

    HeightPickerListener(HeightPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        //返回的分别是三个级别的选中位置
        if (owner.listener != null) {
            String minValue = owner.options.get(options1);
            // The second index counts within the sublist of the chosen first row, not within one
            // global list.
            String maxValue = owner.subOptions.get(options1).get(options2);
            owner.listener.onHeightSelected(options1, minValue, options2, maxValue);
        }
    }
}
