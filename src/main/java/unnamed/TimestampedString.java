/*
 * Serializable pair of a string key and a long timestamp, both public and mutable.
 */
package unnamed;

import java.io.Serializable;

/**
 * 带时间戳的字符串
 */
public class TimestampedString implements Serializable {
    public String key;
    public long timestamp;

    public TimestampedString(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }
}
