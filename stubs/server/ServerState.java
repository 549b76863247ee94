// Stands in for the app's own server (which can't be had): the state and the behaviour of each
// controller path, over memory only.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Users (keyed by bId), cards, hearts, visits and feedback. Each path method reads the request
 * fields and returns the envelope's result, or throws {@link Fail} for a business error.
 * Callers synchronize on the instance.
 */
final class ServerState {

    static final int BAD_PARAMS = 1001;
    static final int NO_USER = 1002;
    static final int NEW_USER = 1003;
    static final int ID_CHECK_FAILED = 1004;
    static final int BAD_ID_NUMBER = 1102;
    static final int DUPLICATE_ID_NUMBER = 1103;
    static final int NO_CARD = 1201;

    /** What {@link #call} returns for a path it doesn't know. */
    static final Object NO_PATH = new Object();

    /** Visitor id the app sends for a guest. */
    static final String GUEST = "1000";

    /** Profile fields a client may write (register, updateClientInfo), by JSON name. */
    static final String[] INT_FIELDS = {"sex", "height", "addressProvince", "addressCity",
            "hometownProvince", "hometownCity", "registeredResidenceProvince",
            "registeredResidenceCity", "yearlyIncome", "education", "housingSituation",
            "carSituation", "marriageStatus", "cAddressProvince", "cAddressCity", "cEducation",
            "cYearIncome"};
    static final String[] TEXT_FIELDS = {"nickName", "headImage", "birthday", "constellation",
            "loveView", "hobbyTags", "job", "cAgeMin", "cAgeMax", "cHeightMin", "cHeightMax"};

    /** A failed request: the envelope's stateCode, message and (rarely) result. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object result;

        Fail(int code, String message) {
            this(code, message, null);
        }

        Fail(int code, String message, Object result) {
            super(message);
            this.code = code;
            this.result = result;
        }
    }

    static final class Photo {
        final String url;
        final long timestamp;

        Photo(String url, long timestamp) {
            this.url = url;
            this.timestamp = timestamp;
        }
    }

    static final class User {
        final String bId;
        final String heTangId;
        /** Every INT_FIELDS / TEXT_FIELDS entry; -1 and "" mean unset. */
        final Map<String, Object> profile = new LinkedHashMap<>();
        final List<Photo> photos = new ArrayList<>();
        boolean registered;
        String trueName = "";
        String idNumber = "";
        String idCheck = "";
        String authTime = "";
        String idCardPhoto = "";
        String lifePhoto = "";
        String p = "";

        User(String bId, String heTangId) {
            this.bId = bId;
            this.heTangId = heTangId;
            for (String name : INT_FIELDS) {
                profile.put(name, -1);
            }
            for (String name : TEXT_FIELDS) {
                profile.put(name, "");
            }
        }

        int number(String name) {
            return (Integer) profile.get(name);
        }
    }

    static final class Card {
        final String cardId;
        final String author;
        final String message;
        final JsonArray photos;
        final long sendTime;

        Card(String cardId, String author, String message, JsonArray photos, long sendTime) {
            this.cardId = cardId;
            this.author = author;
            this.message = message;
            this.photos = photos;
            this.sendTime = sendTime;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final ImageHost images;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> byIdentity = new HashMap<>();
    /** Oldest first. */
    private final List<Card> cards = new ArrayList<>();
    /** Who hearted whom: from bId to (to bId to time). */
    private final Map<String, Map<String, Long>> hearts = new HashMap<>();
    /** Visits: visited bId to (visitor bId to latest time), oldest first. */
    private final Map<String, LinkedHashMap<String, Long>> visits = new HashMap<>();
    private final List<String[]> feedback = new ArrayList<>();
    private final List<Map<String, Object>> openCities = new ArrayList<>();
    private final List<String> hotTags = new ArrayList<>();
    private final List<User> testUsers = new ArrayList<>();
    private long nextBId = 100001;
    private long nextHeTangId = 80001;
    private long nextCardId = 1;
    private long lastTime;

    /** Loads the open cities, hot tags and test users of data.json. */
    ServerState(JsonObject data, ImageHost images) {
        this.images = images;
        for (JsonElement e : data.getAsJsonArray("openCities")) {
            JsonObject city = e.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("openCityName", city.get("openCityName").getAsString());
            item.put("openCityId", city.get("openCityId").getAsInt());
            openCities.add(item);
        }
        for (JsonElement e : data.getAsJsonArray("hotTags")) {
            hotTags.add(e.getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("testUsers")) {
            JsonObject t = e.getAsJsonObject();
            User u = newUser();
            Map<String, String> fields = new HashMap<>();
            for (Map.Entry<String, JsonElement> f : t.entrySet()) {
                fields.put(f.getKey(), f.getValue().getAsString());
            }
            writeProfile(u, fields);
            u.registered = true;
            u.trueName = fields.getOrDefault("trueName", "");
            u.idNumber = fields.getOrDefault("idNumber", "");
            u.idCheck = "3";
            u.authTime = day(now());
            u.p = secret();
            testUsers.add(u);
        }
    }

    /** Runs one controller path ("group/name"): its result (null for none), or NO_PATH. */
    Object call(String path, Map<String, String> q) {
        switch (path) {
            case "clientBaseInfo/login": return login(q);
            case "clientBaseInfo/loginTest": return profileOf(user(q, "bIdTest"), need(q, "bIdTest"));
            case "clientBaseInfo/getTestUserList": return testUserList();
            case "clientBaseInfo/register": return register(q, true);
            case "clientBaseInfo/authenticate": return register(q, false);
            case "clientBaseInfo/getClientAllInfo": return profileOf(user(q, "bId"), need(q, "bId"));
            case "clientInfo/updateClientInfo": return updateClientInfo(q);
            case "clientBaseInfo/uploadHeadImage": return updateOne(q, "headImage");
            case "clientBaseInfo/getMyInfo": return myInfo(q);
            case "clientPhoto/uploadPhotoes": return uploadPhotoes(q);
            case "clientPhoto/getPhotoes": return Collections.singletonMap("photoesUrl", newestFirst(user(q, "bId").photos));
            case "clientPhoto/deletePhotoes": return deletePhotoes(q);
            case "clientBaseInfo/updateLoveView": return updateOne(q, "loveView");
            case "clientInfo/updateHobbyTags": return updateHobbyTags(q);
            case "feedbackInfo/uploadFeedbackInfo": return uploadFeedback(q);
            case "cardBaseInfo/upLoadCard": return upLoadCard(q);
            case "cardBaseInfo/getCardList": return cardList(q);
            case "cardBaseInfo/getUserCards": return userCards(q);
            case "cardBaseInfo/deleteCard": return deleteCard(q);
            case "clientBaseInfo/attentionClient": return attention(q);
            case "clientBaseInfo/getAttentionClientList": return heartList(q, false);
            case "clientBaseInfo/getAttentionedClientList": return heartList(q, true);
            case "clientBaseInfo/visitClient": return visit(q);
            case "clientBaseInfo/getVisitClient": return visitors(q);
            case "clientInfo/getClientAllConfig": return Collections.singletonMap("openCity", openCities);
            case "yunStore/getQiniuToken": user(q, "bId"); return Collections.singletonMap("token", images.token());
            default: return NO_PATH;
        }
    }

    /** Moves a user's ID check to "2" (checking), "3" (passed) or "4" (failed). */
    Object setIdCheck(Map<String, String> q) {
        User u = user(q, "bId");
        String status = need(q, "status");
        if (!status.equals("2") && !status.equals("3") && !status.equals("4")) {
            throw new Fail(BAD_PARAMS, "参数错误: status");
        }
        u.idCheck = status;
        u.authTime = status.equals("3") ? day(now()) : "";
        return authInfo(u);
    }

    /** Sign-in by platform identity: creates the user on first sight. */
    private Object login(Map<String, String> q) {
        String identity = q.getOrDefault("loginType", "") + ":" + need(q, "openId");
        User u = byIdentity.get(identity);
        if (u == null) {
            u = newUser();
            byIdentity.put(identity, u);
            Map<String, String> known = new HashMap<>();
            for (String name : new String[]{"nickName", "sex"}) {
                if (q.containsKey(name)) {
                    known.put(name, q.get(name));
                }
            }
            writeProfile(u, known);
        }
        if (!u.registered) {
            throw new Fail(NEW_USER, "新用户，请完善资料", profileOf(u, u.bId));
        }
        if (u.idCheck.equals("4")) {
            throw new Fail(ID_CHECK_FAILED, "身份证审核未通过，请重新认证", profileOf(u, u.bId));
        }
        return profileOf(u, u.bId);
    }

    private Object testUserList() {
        List<String> names = new ArrayList<>();
        List<List<String>> bIds = new ArrayList<>();
        for (Map<String, Object> city : openCities) {
            names.add((String) city.get("openCityName"));
            for (int sex = 1; sex >= 0; sex--) {
                List<String> ids = new ArrayList<>();
                for (User u : testUsers) {
                    if (u.number("addressCity") == (Integer) city.get("openCityId") && u.number("sex") == sex) {
                        ids.add(u.bId);
                    }
                }
                bIds.add(ids);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("cities", names);
        result.put("bIds", bIds);
        return result;
    }

    /** register (first time: profile, IM password) or authenticate (ID check again). */
    private Object register(Map<String, String> q, boolean first) {
        User u = user(q, "bId");
        String trueName = need(q, "trueName");
        String idNumber = need(q, "idNumber").toUpperCase();
        String idCardPhoto = need(q, "idCardPhoto");
        String lifePhoto = need(q, "lifePhoto");
        if (first) {
            need(q, "nickName");
            number(need(q, "sex"), "sex");
        }
        if (!validIdNumber(idNumber)) {
            throw new Fail(BAD_ID_NUMBER, "身份证号不合法");
        }
        for (User other : users.values()) {
            if (other != u && other.idNumber.equals(idNumber)) {
                throw new Fail(DUPLICATE_ID_NUMBER, "身份证号重复");
            }
        }
        if (first) {
            writeProfile(u, q);
            // The life photo is the first avatar and gallery photo.
            if (!q.containsKey("headImage")) {
                u.profile.put("headImage", lifePhoto);
            }
            addPhoto(u, lifePhoto);
            u.registered = true;
            if (u.p.isEmpty()) {
                u.p = secret();
            }
        }
        u.trueName = trueName;
        u.idNumber = idNumber;
        u.idCardPhoto = idCardPhoto;
        u.lifePhoto = lifePhoto;
        u.idCheck = "2";
        u.authTime = "";
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("trueName", u.trueName);
        result.put("idNumber", u.idNumber);
        result.put("id", u.heTangId);
        result.put("p", u.p);
        return result;
    }

    private Object updateClientInfo(Map<String, String> q) {
        writeProfile(user(q, "bId"), q);
        return null;
    }

    private Object updateOne(Map<String, String> q, String name) {
        User u = user(q, "bId");
        if (!q.containsKey(name)) {
            throw new Fail(BAD_PARAMS, "参数错误: " + name);
        }
        u.profile.put(name, q.get(name));
        return null;
    }

    private Object myInfo(Map<String, String> q) {
        User u = user(q, "bId");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("cardNum", cardCount(u.bId));
        result.put("hotTagArray", hotTags);
        result.put("hobbyArray", strings(jsonArray((String) u.profile.get("hobbyTags"), "hobbyTags")));
        result.put("photoes", newestFirst(u.photos));
        return result;
    }

    /** Adds the photos and answers with the ones added, newest first. */
    private Object uploadPhotoes(Map<String, String> q) {
        User u = user(q, "bId");
        List<Photo> added = new ArrayList<>();
        for (String url : strings(jsonArray(need(q, "photoesUrl"), "photoesUrl"))) {
            Photo photo = addPhoto(u, url);
            if (photo != null) {
                added.add(photo);
            }
        }
        return Collections.singletonMap("photoesUrl", newestFirst(added));
    }

    private Object deletePhotoes(Map<String, String> q) {
        User u = user(q, "bId");
        for (JsonElement e : jsonArray(need(q, "photoes"), "photoes")) {
            String url = e.isJsonObject() && e.getAsJsonObject().has("url")
                    ? e.getAsJsonObject().get("url").getAsString() : e.getAsString();
            u.photos.removeIf(photo -> photo.url.equals(url));
        }
        return null;
    }

    private Object updateHobbyTags(Map<String, String> q) {
        User u = user(q, "bId");
        u.profile.put("hobbyTags", jsonArray(need(q, "hobbyTags"), "hobbyTags").toString());
        return null;
    }

    private Object uploadFeedback(Map<String, String> q) {
        feedback.add(new String[]{user(q, "bId").bId, need(q, "content"), "" + now()});
        return null;
    }

    private Object upLoadCard(Map<String, String> q) {
        User u = user(q, "bId");
        Card card = new Card("" + nextCardId++, u.bId, need(q, "cardMessage"),
                jsonArray(need(q, "cardPhotos"), "cardPhotos"), now());
        cards.add(card);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("cardId", card.cardId);
        result.put("sendTime", "" + card.sendTime);
        return result;
    }

    /** The feed, newest first: every card, or those of one live city and / or one sex. */
    private Object cardList(Map<String, String> q) {
        String viewer = q.getOrDefault("bId", GUEST);
        int cityId = q.containsKey("cityId") ? number(q.get("cityId"), "cityId") : -1;
        int sex = q.containsKey("sex") && !q.get("sex").isEmpty() ? number(q.get("sex"), "sex") : -1;
        List<Object> items = new ArrayList<>();
        for (int i = cards.size() - 1; i >= 0; i--) {
            Card card = cards.get(i);
            User author = users.get(card.author);
            if ((cityId == -1 || author.number("addressCity") == cityId)
                    && (sex == -1 || author.number("sex") == sex)) {
                Map<String, Object> item = summary(author, false);
                item.put("cardId", card.cardId);
                item.put("cardMessage", card.message);
                item.put("sendTime", "" + card.sendTime);
                item.put("sendClient", author.bId);
                int height = author.number("height");
                item.put("height", height > 0 ? "" + height : "");
                item.put("constellation", author.profile.get("constellation"));
                item.put("cardPhotos", card.photos);
                item.put("attentioned", hearted(viewer, author.bId) ? "1" : "0");
                items.add(item);
            }
        }
        return page(items, q);
    }

    /** One user's cards, newest first, sent before "time" (ms; empty = now). */
    private Object userCards(Map<String, String> q) {
        User u = user(q, "bId");
        String time = q.getOrDefault("time", "");
        long before = time.isEmpty() ? Long.MAX_VALUE : parseLong(time, "time");
        int size = q.containsKey("pageSize") ? number(q.get("pageSize"), "pageSize") : 10;
        List<Object> items = new ArrayList<>();
        for (int i = cards.size() - 1; i >= 0 && items.size() < size; i--) {
            Card card = cards.get(i);
            if (card.author.equals(u.bId) && card.sendTime < before) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("cardId", card.cardId);
                item.put("cardPhotos", card.photos);
                item.put("cardMessage", card.message);
                item.put("sendTime", "" + card.sendTime);
                items.add(item);
            }
        }
        return items;
    }

    private Object deleteCard(Map<String, String> q) {
        User u = user(q, "bId");
        String cardId = need(q, "cardId");
        if (!cards.removeIf(card -> card.cardId.equals(cardId) && card.author.equals(u.bId))) {
            throw new Fail(NO_CARD, "动态不存在");
        }
        return null;
    }

    private Object attention(Map<String, String> q) {
        User u = user(q, "bId");
        User other = user(q, "attentionId");
        String flag = need(q, "attentionFlg");
        if (other == u || (!flag.equals("1") && !flag.equals("0"))) {
            throw new Fail(BAD_PARAMS, "参数错误");
        }
        Map<String, Long> mine = hearts.computeIfAbsent(u.bId, k -> new LinkedHashMap<>());
        if (flag.equals("0")) {
            mine.remove(other.bId);
        } else if (!mine.containsKey(other.bId)) {
            mine.put(other.bId, now());
        }
        return null;
    }

    /** Who hearted me (sent = false) or whom I hearted (sent = true), newest first. */
    private Object heartList(Map<String, String> q, boolean sent) {
        User u = user(q, "bId");
        Map<String, Long> times = new HashMap<>();
        if (sent) {
            times.putAll(hearts.getOrDefault(u.bId, Collections.<String, Long>emptyMap()));
        } else {
            for (Map.Entry<String, Map<String, Long>> e : hearts.entrySet()) {
                Long time = e.getValue().get(u.bId);
                if (time != null) {
                    times.put(e.getKey(), time);
                }
            }
        }
        List<Map.Entry<String, Long>> order = new ArrayList<>(times.entrySet());
        order.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, Long> e : order) {
            Map<String, Object> item = summary(users.get(e.getKey()), true);
            item.put("attentionTime", "" + e.getValue());
            item.put("timestamp", e.getValue());
            items.add(item);
        }
        return page(items, q);
    }

    /** The visited user's profile as the visitor sees it; isRecord "1" records the visit. */
    private Object visit(Map<String, String> q) {
        String visitor = need(q, "visitClientId");
        User visited = user(q, "visitedClientId");
        if (!visitor.equals(GUEST)) {
            user(q, "visitClientId");
            if ("1".equals(q.get("isRecord")) && !visitor.equals(visited.bId)) {
                LinkedHashMap<String, Long> mine = visits.computeIfAbsent(visited.bId, k -> new LinkedHashMap<>());
                mine.remove(visitor);
                mine.put(visitor, now());
            }
        }
        return profileOf(visited, visitor);
    }

    private Object visitors(Map<String, String> q) {
        User u = user(q, "bId");
        List<Map.Entry<String, Long>> order = new ArrayList<>(
                visits.getOrDefault(u.bId, new LinkedHashMap<>()).entrySet());
        Collections.reverse(order);
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, Long> e : order) {
            Map<String, Object> item = summary(users.get(e.getKey()), true);
            item.put("visitTime", "" + e.getValue());
            items.add(item);
        }
        return page(items, q);
    }

    /** The whole profile; attentioned and p as the viewer may see them. */
    private Map<String, Object> profileOf(User u, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>(u.profile);
        m.put("bId", u.bId);
        m.put("id", u.heTangId);
        m.put("cardNum", cardCount(u.bId));
        m.put("photoes", newestFirst(u.photos));
        m.put("authInfo", authInfo(u));
        m.put("attentioned", hearted(viewer, u.bId) ? "1" : "0");
        m.put("p", u.bId.equals(viewer) ? u.p : "");
        return m;
    }

    /** The user fields of list rows (cards, hearts, visitors). */
    private static Map<String, Object> summary(User u, boolean withBId) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (withBId) {
            m.put("bId", u.bId);
            m.put("height", u.profile.get("height"));
        }
        for (String name : new String[]{"nickName", "headImage", "birthday", "education",
                "hometownProvince", "hometownCity"}) {
            m.put(name, u.profile.get(name));
        }
        return m;
    }

    private static Map<String, Object> authInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("trueName", u.trueName);
        m.put("idNumber", u.idNumber);
        m.put("identificationCardIsCheck", u.idCheck);
        m.put("authTime", u.authTime);
        return m;
    }

    /** Writes the known profile fields among q onto the user. */
    private static void writeProfile(User u, Map<String, String> q) {
        for (String name : INT_FIELDS) {
            if (q.containsKey(name)) {
                u.profile.put(name, q.get(name).isEmpty() ? -1 : number(q.get(name), name));
            }
        }
        for (String name : TEXT_FIELDS) {
            if (q.containsKey(name)) {
                u.profile.put(name, q.get(name));
            }
        }
    }

    private User newUser() {
        User u = new User("" + nextBId++, "" + nextHeTangId++);
        users.put(u.bId, u);
        return u;
    }

    private Photo addPhoto(User u, String url) {
        for (Photo photo : u.photos) {
            if (photo.url.equals(url)) {
                return null;
            }
        }
        Photo photo = new Photo(url, now());
        u.photos.add(photo);
        return photo;
    }

    private boolean hearted(String from, String to) {
        Map<String, Long> mine = hearts.get(from);
        return mine != null && mine.containsKey(to);
    }

    private int cardCount(String bId) {
        int n = 0;
        for (Card card : cards) {
            if (card.author.equals(bId)) {
                n++;
            }
        }
        return n;
    }

    /** 18 characters, 17 digits then a digit or X, with the weighted check digit. */
    static boolean validIdNumber(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** pageNo (1-based, default 1) and pageSize (default 10) applied to the list. */
    private static List<Object> page(List<Object> items, Map<String, String> q) {
        int no = q.containsKey("pageNo") ? number(q.get("pageNo"), "pageNo") : 1;
        int size = q.containsKey("pageSize") ? number(q.get("pageSize"), "pageSize") : 10;
        if (no < 1 || size < 1) {
            throw new Fail(BAD_PARAMS, "参数错误: pageNo / pageSize");
        }
        int from = (int) Math.min((long) (no - 1) * size, items.size());
        return items.subList(from, Math.min(from + size, items.size()));
    }

    private static List<Photo> newestFirst(List<Photo> photos) {
        List<Photo> list = new ArrayList<>(photos);
        Collections.reverse(list);
        return list;
    }

    private User user(Map<String, String> q, String name) {
        User u = users.get(need(q, name));
        if (u == null) {
            throw new Fail(NO_USER, "用户不存在");
        }
        return u;
    }

    private static String need(Map<String, String> q, String name) {
        String value = q.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(BAD_PARAMS, "参数错误: " + name);
        }
        return value.trim();
    }

    private static int number(String value, String name) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Fail(BAD_PARAMS, "参数错误: " + name);
        }
    }

    private static long parseLong(String value, String name) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new Fail(BAD_PARAMS, "参数错误: " + name);
        }
    }

    private static JsonArray jsonArray(String json, String name) {
        if (json.isEmpty()) {
            return new JsonArray();
        }
        try {
            return new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(BAD_PARAMS, "参数错误: " + name);
        }
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }

    /** Server time in ms, strictly increasing so that times order events. */
    long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /** A random IM password. */
    private String secret() {
        return Long.toHexString(random.nextLong() | Long.MIN_VALUE);
    }
}
