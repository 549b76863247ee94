/*
 * Lets an activity get image file paths from the system camera, a square camera screen or an
 * in-app gallery. showDialog offers camera or gallery, and each action starts an activity for
 * result. The activity must pass its onActivityResult arguments to handleResult to get the paths.
 * The camera branch reads photoFile set by takePhoto, so the same instance must handle the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.desmond.squarecamera.CameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import xiao.com.hetang.R;
import xiao.com.hetang.component.photopick.PhotoPickActivity;
import xiao.com.hetang.dialog.base.PhotoPickerDialog;

public class ImagePicker {
    private static final int DEFAULT_MAX_COUNT = 6;

    /**
     * handleResult branches on these request codes and returns an empty list for any other code.
     */
    public static final int REQUEST_CAMERA = 1000;
    public static final int REQUEST_GALLERY = 1001;
    public static final int REQUEST_SQUARE_CAMERA = 1002;

    private static ImagePicker instance;

    Activity activity;
    PhotoPickerDialog dialog;

    private File photoFile;

    private int maxCount = DEFAULT_MAX_COUNT;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public ImagePicker(Activity activity) {
        this.activity = activity;
        dialog = new PhotoPickerDialog(this.activity);
        dialog.setOnItemSelectedListener(new PickerDialogListener(this));
    }

    public void showDialog() {
        dialog.show();
    }

    /**
     * Returns the paths produced by the finished request, or an empty list when the expected file
     * or data is absent.
     */
    public List<String> handleResult(int requestCode, int resultCode, Intent data) {
        List<String> images = new ArrayList<String>();
        if (requestCode == REQUEST_CAMERA) {
            /** 拍照处理 */

            if (null == photoFile) {
                return images;
            }
            LogUtil.logMessage(photoFile.getAbsolutePath());
            images.add(photoFile.getAbsolutePath());
        }
        else if (requestCode == REQUEST_GALLERY) {
            /** 相册处理 */
            if (null == data) {
                return images;
            }
            // The gallery screen returns its picks as a serializable list under the key data. Each
            // path is rewritten through ImageLoaderHelper.getFilePath, and the PhotoItem objects
            // are changed in place.
            ArrayList<PhotoItem> photos = (ArrayList<PhotoItem>) data.getSerializableExtra("data");
            for (PhotoItem photo : photos) {
                photo.path = ImageLoaderHelper.getInstance().getFilePath(photo.path);
                LogUtil.logMessage(photo.path);
                images.add(photo.path);
            }
        }
        else if (requestCode == REQUEST_SQUARE_CAMERA) {
            Uri uri = data.getData();
            if (uri == null)
                return images;
            images.add(uri.getPath());
        }
        return images;
    }

    public void takePhoto() {
        if (!StorageUtil.isExternalStorageMounted()) {
            String content = ResourceHelper.getString(activity, R.string.toast_sdcard_not_exist);
            ToastUtil.showShortToast(activity, content);
            return;
        }

        // A millisecond timestamp name gives each shot a new file in the app's pictures directory.
        photoFile = new File(AppConfig.getPicturesDirectory(activity), System.currentTimeMillis() + ".jpg");
        // 如果图片所在文件夹不存在，则创建该文件夹
        if (!photoFile.getParentFile().exists()) {
            photoFile.getParentFile().mkdirs();
        }

        // EXTRA_OUTPUT asks the camera app to write the photo to photoFile, which the
        // REQUEST_CAMERA branch then returns.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).
                putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile)), REQUEST_CAMERA);
    }

    public void openSquareCamera(boolean isCrop) {
        CameraActivity.startCameraActivity(activity, isCrop, REQUEST_SQUARE_CAMERA);
    }

    public void openGallery() {
        Intent intent = new Intent(activity, PhotoPickActivity.class);
        // Sends maxCount under the key EXTRA_MAX; it is 6 unless setMaxCount changed it.
        intent.putExtra("EXTRA_MAX", maxCount);
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }
}
