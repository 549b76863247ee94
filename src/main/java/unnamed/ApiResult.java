/*
 * A plain holder whose public fields are filled by other code; most profile values are kept as
 * strings, with per-field markers where a value is unknown.
 */
package unnamed;

import java.util.List;

/**
 * What the My tab shows: the stored account, and from getMyInfo the card count, gallery and
 * hobby tags.
 */
public class ApiResult {
    /** The getMyInfo answer's code; 0 when built from local state only. */
    public int stateCode;
    public String hetangId;
    public String avatarUrl;
    public String nickName;
    /** Birthday in ms as text, "-1" when unknown. */
    public String birthday;
    /** Age in years as text, "" when the birthday is unknown. */
    public String age;
    public String height;
    public String profession;
    public String education;
    public String hometown;
    public String introduction;
    /**
     * realName, idNumber and the two idCardAuth fields are plain text; this class sets no format
     * for them.
     */
    public String realName;
    public String idNumber;
    public String idCardAuthSuccTime;
    public String idCardAuthStatus;
    /** How many cards the user has sent. */
    public int dynamicNum;
    /** Gallery photos, at most 12; null when unchanged. */
    public List<GalleryEntity> photos;
    /** The selected hobby tags. */
    public List<HobbyTag> tags;
}
