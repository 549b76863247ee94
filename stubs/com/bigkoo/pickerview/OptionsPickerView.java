// Stand-in for OptionsPickerView (com.bigkoo.pickerview): one to three option wheels in a dialog.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with a title, a "确定" button and one wheel per option level. With linkage the second
 * wheel lists the sub-options of the first wheel's row. Items show their toString().
 */
public class OptionsPickerView<T> extends Dialog {
    private final TextView titleText;
    private final LinearLayout wheels;
    private final NumberPicker firstWheel;
    private final NumberPicker secondWheel;
    private ArrayList<T> options = new ArrayList<>();
    private ArrayList<ArrayList<T>> subOptions;
    private boolean linkage;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        titleText = new TextView(context);
        bar.addView(titleText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(context);
        // This is the bar's only button; the library's bar also has a cancel button beside it.
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        bar.addView(confirm);
        root.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER_HORIZONTAL);
        firstWheel = new NumberPicker(context);
        secondWheel = new NumberPicker(context);
        firstWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fillSecondWheel(0);
                }
            }
        });
        wheels.addView(firstWheel);
        wheels.addView(secondWheel);
        root.addView(wheels);
        setContentView(root);
        fill(firstWheel, options, 0);
        secondWheel.setVisibility(View.GONE);
    }

    /**
     * A single wheel.
     */
    public void setPicker(ArrayList<T> options) {
        setPicker(options, null, false);
    }

    /**
     * Two wheels; with linkage, subOptions.get(i) are the rows of the second wheel when the first
     * stands on row i.
     */
    public void setPicker(ArrayList<T> options, ArrayList<ArrayList<T>> subOptions, boolean linkage) {
        this.options = options != null ? options : new ArrayList<T>();
        this.subOptions = subOptions;
        this.linkage = linkage && subOptions != null;
        fill(firstWheel, this.options, 0);
        secondWheel.setVisibility(this.linkage ? View.VISIBLE : View.GONE);
        if (this.linkage) {
            fillSecondWheel(0);
        }
    }

    /**
     * The text beside the confirm button.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Whether each wheel wraps around; there is no third wheel here, so cyclic3 has no effect.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        firstWheel.setWrapSelectorWheel(cyclic1);
        secondWheel.setWrapSelectorWheel(cyclic2);
    }

    /**
     * The rows shown when the dialog opens.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        // option3 is ignored, since this stub has no third wheel.
        if (option1 >= 0 && option1 < options.size()) {
            firstWheel.setValue(option1);
        }
        if (linkage) {
            fillSecondWheel(option2);
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the rows standing on the wheels to the listener and closes. With nothing to pick the
     * dialog just closes.
     */
    private void confirm() {
        if (listener != null && !options.isEmpty()) {
            int option2 = linkage && secondWheel.getMaxValue() >= secondWheel.getMinValue()
                    ? secondWheel.getValue() : 0;
            // The third value is always 0 here, while the library reports the row of its third
            // wheel.
            listener.onOptionsSelect(firstWheel.getValue(), option2, 0);
        }
        dismiss();
    }

    private void fillSecondWheel(int selected) {
        int row = firstWheel.getValue();
        List<T> rows = row < subOptions.size() ? subOptions.get(row) : new ArrayList<T>();
        fill(secondWheel, rows, selected);
    }

    private static <E> void fill(NumberPicker wheel, List<E> rows, int selected) {
        // The shown values go first, so that the new bounds never exceed the old array.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (rows.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
            return;
        }
        String[] labels = new String[rows.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(rows.get(i));
        }
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(selected >= 0 && selected < labels.length ? selected : 0);
    }

    /**
     * Told the chosen row of each wheel when the user confirms.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
