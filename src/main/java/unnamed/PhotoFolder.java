/*
 * A folder entry for the folder list: display name, photo count and a cover PhotoItem whose path
 * serves as the cover image.
 */
package unnamed;

/**
 * 图片目录
 *
 */
public class PhotoFolder {

    /**
     * 图片数量
     */
    private int count = 0;
    /**
     * 目录名称
     */
    private String name = "";
    /**
     * 封面图片信息
     */
    private PhotoItem photo;

    /**
     * photo must not be null, because getCoverPath, equals and hashCode all dereference it.
     */
    public PhotoFolder(String name, PhotoItem photo, int count) {
        this.name = name;
        this.photo = photo;
        this.count = count;
    }

    public String getCoverPath() {
        return photo.path;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final PhotoFolder that = (PhotoFolder) o;

        // Equality uses only the count and the cover photo, so folders with different names but
        // the same cover and count compare equal; hashCode mixes the same two fields.
        return count == that.count && photo.equals(that.photo);
    }

    @Override
    public int hashCode() {
        int result = photo.hashCode();
        result = 31 * result + count;
        return result;
    }
}
