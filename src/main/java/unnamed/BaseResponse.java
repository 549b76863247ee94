/*
 * Shared response envelope; toJson serializes the whole object, subclass fields included, and
 * keeps null fields.
 */
package unnamed;

import com.google.gson.GsonBuilder;

public class BaseResponse {

    public int stateCode;
    public String message;
    public long timestamp;

    public String toJson() {
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
}
