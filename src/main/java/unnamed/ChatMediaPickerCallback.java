/*
 * Opens the chat image picker after the requested permissions are granted. The gallery or the
 * camera is chosen from the button id given at construction.
 */
package unnamed;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.im.ChatActivity;

public class ChatMediaPickerCallback implements PermissionRequest.OnRefreshListener {
                final ChatActivity activity;
                /**
                 * Holds a view id. Only R.id.btn_gallery and R.id.btn_take_picture lead to an
                 * action, and any other id does nothing. requestCode and perms are ignored.
                 */
                final int mode;

                public ChatMediaPickerCallback(ChatActivity activity, int mode) {
                  this.activity = activity;
                  this.mode = mode;
                }

                @Override
                public void onPermissionsGranted(int requestCode, String... perms) {
                  switch(mode) {
                    case R.id.btn_gallery:
                       ChatActivity.getImagePicker(activity).openGallery();
                       break; 
                    case R.id.btn_take_picture:
                       ChatActivity.getImagePicker(activity).takePhoto();
                       break; 
                  }
                }
              }
