/*
 * Forwards only the first wheel index of a confirmation to the owner, which converts it and
 * notifies its listener; the other two indexes are ignored.
 */
package unnamed;

import com.bigkoo.pickerview.OptionsPickerView;

class ProfileOptionsPickerListener implements OptionsPickerView.OnOptionsSelectListener {
    final ProfileOptionsPicker owner;

    ProfileOptionsPickerListener(ProfileOptionsPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        owner.notifyOptionSelected(options1);
    }
}
