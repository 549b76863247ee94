/*
 * Callback given the saved photo's file path together with its caption.
 */
package unnamed;

public interface PhotoSaveView {
    void onPhotoSaved(String filePath, String caption);
}
