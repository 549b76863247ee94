package unnamed;

import java.io.File;
import java.io.Serializable;

public class PhotoItem implements Serializable {

    private static final String FILE_PREFIX = "file://";
    /** 路径URI */
    public String path;
    /** 宽 */
    public int width;
    /** 高 */
    public int height;
    /** 拍摄时间 */
    public long time;

    /**
     * PhotoItem需要自动将路径添加 "file://" 前缀
     */
    public PhotoItem(String path) {
        this.path = toFileUri(path);
    }

    /** 转为文件的file URI */
    public static String toFileUri(String path) {
        if (!path.startsWith(FILE_PREFIX)) {
            path = FILE_PREFIX + path;
        }
        return path;
    }

    /** 判断文件类型 */
    public static boolean isFileUri(String path) {
        return path.startsWith(FILE_PREFIX);
    }

    /** 根据文件路径URI，获取图片文件 */
    public static File toFile(String path) {
        String newPath = isFileUri(path) ? path.substring(FILE_PREFIX.length(), path.length()) : path;
        return new File(newPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final PhotoItem photoItem = (PhotoItem) o;

        // All four fields must match, with two null paths counting as equal; hashCode combines the
        // same fields, so equal items hash alike.
        return time == photoItem.time && width == photoItem.width && height == photoItem.height && !(path != null ? !path.equals(photoItem.path) : photoItem.path != null);
    }

    @Override
    public int hashCode() {
        int result = path != null ? path.hashCode() : 0;
        result = 31 * result + (int) (time ^ (time >>> 32));
        result = 31 * result + width;
        result = 31 * result + height;
        return result;
    }
}
