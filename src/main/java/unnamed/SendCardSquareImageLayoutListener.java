/*
 * Makes the send-card image square once layout has given it a width. On the first global layout
 * pass it unregisters itself, then sets the image's height to its current width.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import xiao.com.hetang.activity.home.SendCardActivity;

public class SendCardSquareImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
                final SendCardActivity activity;

                public SendCardSquareImageLayoutListener(SendCardActivity activity) {
                  this.activity = activity;
                }

                @Override
                public void onGlobalLayout() {
                  // removeOnGlobalLayoutListener exists only from API 16; older versions need
                  // removeGlobalOnLayoutListener. The listener removes itself first so that the
                  // re-layout caused by setLayoutParams does not call it again.
                  if (ProcessUtil.getSdkInt() >= 16) {
                    activity.mCardImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                  } else {
                    activity.mCardImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                  }
                  // Make the card image as tall as it is wide
                  RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) activity.mCardImg.getLayoutParams();
                  // The cast above requires the image's parent to be a RelativeLayout. The height
                  // then copies the measured width; for example, a width of 720 px gives a height
                  // of 720 px.
                  imgParams.height = activity.mCardImg.getWidth();
                  activity.mCardImg.setLayoutParams(imgParams);
                }
              }
