/*
 * Starts ID card image capture after the photo permissions are granted. It reads the id of the
 * view the activity recorded as clicked and then opens either the picker dialog or the square
 * camera.
 */
package unnamed;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.certification.IdCardActivity;

public class IdCardPhotoPermissionCallback implements PermissionRequest.OnRefreshListener {
                final IdCardActivity activity;

                public IdCardPhotoPermissionCallback(IdCardActivity activity) {
                  this.activity = activity;
                }

                @Override
                public void onPermissionsGranted(int requestCode, String... perms) {
                  // The recorded id is read when the grant arrives, not when the request was made.
                  // requestCode and perms are ignored.
                  switch(IdCardActivity.getClickedViewId(activity)) {
                    case R.id.text_lift_photo:
                       IdCardActivity.getImagePicker(activity).showDialog();
                       break; 
                    // Every id other than text_lift_photo takes the square camera.
                    default:
                       IdCardActivity.getImagePicker(activity).openSquareCamera(true);
                       break; 
                  }
                }
              }
