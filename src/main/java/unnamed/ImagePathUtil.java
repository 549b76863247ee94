/*
 * Maps a remote image or thumbnail URL to a file in the SDK's image folder, named after the URL's
 * last path segment.
 */
package unnamed;

import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;

public class ImagePathUtil {
	public static String getLocalImagePath(String remoteUrl) {
		String fileName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl.length());
		String path = PathUtil.getInstance().getImagePath() + "/" + fileName;
		EMLog.d("msg", "image path:" + path);
		return path;

	}

	public static String getThumbnailPath(String thumbnailRemoteUrl) {
		String fileName = thumbnailRemoteUrl.substring(thumbnailRemoteUrl.lastIndexOf("/") + 1, thumbnailRemoteUrl.length());
		// Thumbnails get a th prefix: a URL ending in /pic.jpg maps to thpic.jpg in the image
		// folder.
		return PathUtil.getInstance().getImagePath() + "/" + "th" + fileName;
	}
}
