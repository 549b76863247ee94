/*
 * Cancelling the map activity's dialog stops its location lookup through the static
 * cancelLocation, then finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import xiao.com.hetang.im.chat.BaiduMapActivity;

/**
 * 地图页面dialog的取消监听器
 */
public class MapCancelListener implements DialogInterface.OnCancelListener {
	final BaiduMapActivity activity;

	public MapCancelListener(BaiduMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		BaiduMapActivity.cancelLocation(activity);
		activity.finish();
	}
}
