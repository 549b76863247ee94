/*
 * State of one upload: local path or bytes, batch index, resulting remote URL and timestamp.
 */
package unnamed;

import java.io.Serializable;

/**
 * 需要实现Serializable，否则msg不能传递对象
 */
public class UploadItem implements Serializable {
    public String path;
    public int index;
    public byte[] bytes;
    public String remoteKey;
    public long timestamp;
}
