/*
 * Builds a single-column picker for one profile field chosen by ProfileType. The constructor loads
 * the title and options for that type, and the confirmed wheel index returns through
 * ProfileOptionsPickerListener to notifyOptionSelected. Values use two numberings. Income,
 * housing, car, marital, education, friend education and friend income use 1-based codes outside
 * and 0-based wheel positions inside. Occupation, height, constellation and friend residence use
 * the wheel position directly. setSelection converts inward and notifyOptionSelected converts
 * outward.
 */
package unnamed;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

public class ProfileOptionsPicker {
    /**
     * Each constant selects both the data loaded in the constructor and the numbering used by
     * setSelection and notifyOptionSelected.
     */
    public enum ProfileType {
        TYPE_INCOME, TYPE_HOUSING_STATUS, TYPE_CAR_STATUS, TYPE_MARITAL_STATUS, TYPE_OCCUPATION,
        TYPE_HEIGHT, TYPE_EDUCATION, TYPE_CONSTELLATION, TYPE_FRIEND_LIVE, TYPE_FRIEND_EDUCATION,
        TYPE_FRIEND_INCOME
    }

    private ProfileType type;
    /**
     * Strings shown in the wheel; notifyOptionSelected reads the chosen string from here by wheel
     * index.
     */
    private ArrayList<String> options;
    private DataRepository repository;
    private OptionsPickerView picker;
    private OnProfileOptionSelectedListener listener;

    private ProfileOptionsPicker() {
    }

    public ProfileOptionsPicker(Context context, ProfileType type) {
        this.type = type;
        repository = DataRepository.getInstance();
        picker = new OptionsPickerView(context);
        // The type-specific title and data are loaded before the shared settings below.
        // setSelectOptions(0, 0, 0) then makes the first entry the default until setSelection is
        // called.
        switch (type) {
            case TYPE_INCOME:
                loadIncome();
                break;
            case TYPE_HOUSING_STATUS:
                loadHousing();
                break;
            case TYPE_CAR_STATUS:
                loadCar();
                break;
            case TYPE_MARITAL_STATUS:
                loadMarital();
                break;
            case TYPE_OCCUPATION:
                loadOccupation();
                break;
            case TYPE_HEIGHT:
                loadHeight();
                break;
            case TYPE_EDUCATION:
                loadEducation();
                break;
            case TYPE_CONSTELLATION:
                loadConstellation();
                break;
            case TYPE_FRIEND_LIVE:
                loadFriendLive();
                break;
            case TYPE_FRIEND_EDUCATION:
                loadFriendEducation();
                break;
            case TYPE_FRIEND_INCOME:
                loadFriendIncome();
                break;
        }
        picker.setCyclic(false, false, false);
        picker.setCanceledOnTouchOutside(true);
        picker.setSelectOptions(0, 0, 0);
        picker.setOnoptionsSelectListener(new ProfileOptionsPickerListener(this));
    }

    /**
     * Converts the wheel index to the outward value. For the 1-based group, wheel 0 is reported as
     * 1; for the other group the index passes unchanged. Both branches report options.get(idx) as
     * the string, and nothing happens when no listener is set.
     */
    final void notifyOptionSelected(int idx) {
        if (listener != null) {
            switch (type) {
                case TYPE_INCOME:
                case TYPE_HOUSING_STATUS:
                case TYPE_CAR_STATUS:
                case TYPE_MARITAL_STATUS:
                case TYPE_EDUCATION:
                case TYPE_FRIEND_EDUCATION:
                case TYPE_FRIEND_INCOME:
                    listener.onOptionSelected(idx + 1, options.get(idx));
                    break;
                case TYPE_OCCUPATION:
                case TYPE_HEIGHT:
                case TYPE_CONSTELLATION:
                case TYPE_FRIEND_LIVE:
                    listener.onOptionSelected(idx, options.get(idx));
                    break;
            }
        }
    }

    /**
     * Copies the static income labels into a new list for the picker. The other list-based load
     * methods follow the same pattern, each with its own title and FilterOptions array.
     */
    private void loadIncome() {
        picker.setTitle("年收入");

        options = new ArrayList<>();
        for (String r : FilterOptions.incomeRanges) {
            options.add(r);
        }
        picker.setPicker(options);
    }

    private void loadEducation() {
        picker.setTitle("学历");

        options = new ArrayList<>();
        for (String d : FilterOptions.degrees) {
            options.add(d);
        }
        picker.setPicker(options);
    }

    private void loadHousing() {
        picker.setTitle("住房情况");

        options = new ArrayList<>();
        for (String h : FilterOptions.housingTypes) {
            options.add(h);
        }
        picker.setPicker(options);
    }

    private void loadCar() {
        picker.setTitle("购车情况");

        options = new ArrayList<>();
        for (String c : FilterOptions.carOwnership) {
            options.add(c);
        }
        picker.setPicker(options);
    }

    private void loadMarital() {
        picker.setTitle("婚姻状态");

        options = new ArrayList<>();
        for (String m : FilterOptions.maritalStatuses) {
            options.add(m);
        }
        picker.setPicker(options);
    }

    private void loadOccupation() {
        picker.setTitle("职业");

        options = new ArrayList<>();
        for (String o : FilterOptions.occupations) {
            options.add(o);
        }
        picker.setPicker(options);
    }

    private void loadHeight() {
        picker.setTitle("身高(cm)");

        options = new ArrayList<>();
        // Counts from heightRanges[0] to heightRanges[1] inclusive, giving heightRanges[1] −
        // heightRanges[0] + 1 labels. With bounds 150 and 200 that is 51 labels, and wheel index
        // 10 is "160".
        for (int h = FilterOptions.heightRanges[0]; h <= FilterOptions.heightRanges[1]; ++h) {
            options.add(h + "");
        }

        picker.setPicker(options);
    }

    private void loadConstellation() {
        picker.setTitle("星座");

        options = new ArrayList<>();
        for (String z : FilterOptions.zodiacSigns) {
            options.add(z);
        }
        picker.setPicker(options);
    }

    private void loadFriendLive() {
        picker.setTitle("居住地");

        options = new ArrayList<>();
    }

    private void loadFriendEducation() {
        picker.setTitle("学历");

        options = new ArrayList<>();
        for (String d : FilterOptions.educationMinimums) {
            options.add(d);
        }
        picker.setPicker(options);
    }

    private void loadFriendIncome() {
        picker.setTitle("年收入");

        options = new ArrayList<>();
        for (String r : FilterOptions.incomeMinimums) {
            options.add(r);
        }
        picker.setPicker(options);
    }

    /**
     * Turns an outward value into a wheel position before selecting it; values outside the valid
     * range fall back to position 0.
     */
    public ProfileOptionsPicker setSelection(int i) {
        switch (type) {
            case TYPE_INCOME:
                // 1-based codes: for an array of 5 labels, 3 becomes position 2, while 0 or 6
                // becomes 0. The housing, car, marital, education and friend cases apply the same
                // rule with their own array lengths.
                if (i < 1 || i > FilterOptions.incomeRanges.length) {
                    i = 0;
                } else
                    i = i - 1;
                break;

            case TYPE_HOUSING_STATUS:
                if (i < 1 || i > FilterOptions.housingTypes.length) {
                    i = 0;
                } else
                    i = i - 1;
                break;

            case TYPE_CAR_STATUS:
                if (i < 1 || i > FilterOptions.carOwnership.length) {
                    i = 0;
                } else
                    i = i - 1;
                break;

            case TYPE_MARITAL_STATUS:
                if (i < 1 || i > FilterOptions.maritalStatuses.length) {
                    i = 0;
                } else
                    i = i - 1;
                break;

            case TYPE_HEIGHT:
                // Height values are already wheel positions, checked against the label count
                // computed as in loadHeight.
                if (i < 0 || i >= FilterOptions.heightRanges[1] - FilterOptions.heightRanges[0] + 1) {
                    i = 0;
                }
                break;
            case TYPE_EDUCATION:
                if (i < 1 || i > FilterOptions.degrees.length) {
                    i = 0;
                } else
                    i = i - 1;
                break;
            case TYPE_CONSTELLATION:
                // Constellation values are likewise 0-based and are checked against the sign
                // array.
                if (i < 0 || i >= FilterOptions.zodiacSigns.length) {
                    i = 0;
                }
                break;
            case TYPE_FRIEND_EDUCATION:
                if (i < 1 || i > FilterOptions.educationMinimums.length) {
                    i = 0;
                } else
                    i = i - 1;
                break;
            case TYPE_FRIEND_INCOME:
                if (i < 1 || i > FilterOptions.incomeMinimums.length) {
                    i = 0;
                } else
                    i = i - 1;
                break;
        }
        // Occupation and friend residence have no case above, so their value reaches the picker
        // unchanged and unchecked.
        picker.setSelectOptions(i, 0, 0);
        return this;
    }

    public void show() {
        picker.show();
    }

    public ProfileOptionsPicker setListener(OnProfileOptionSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnProfileOptionSelectedListener {
        void onOptionSelected(int idx, String option);
    }
}
