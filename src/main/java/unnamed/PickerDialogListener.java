/*
 * Handles a choice in the photo picker dialog. It closes the dialog, then stops with a toast if
 * external storage is not mounted, or else starts the camera or gallery on the owning ImagePicker.
 */
package unnamed;

import xiao.com.hetang.dialog.base.PhotoPickerDialog;

class PickerDialogListener implements PhotoPickerDialog.OnItemSelectedListener {
    final ImagePicker picker;

    PickerDialogListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int selectedIndex) {
        picker.dialog.dismiss();

        // Runs after dismiss, so the dialog closes even when storage is missing; indexes other
        // than camera or gallery do nothing.
        if (!StorageUtil.isExternalStorageMounted()) {
            ToastUtil.showShortToast(picker.activity, "sd卡不可用");
            return;
        }

        /** 处理界面逻辑 */
        if (selectedIndex == PhotoPickerDialog.ITEM_CAMERA) {
            // 拍照
            picker.takePhoto();
        }
        else if (selectedIndex == PhotoPickerDialog.ITEM_GALLERY) {
            // 选择相册
            picker.openGallery();
        }
    }
}
