/*
 * Stand-in for the app's backend (see AppServer): one account and everything the server keeps for
 * it (wrong questions, collections, learn and exam records, coupons, refund applications).
 */
package server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class User {
    final long userId;
    /** A guest account made by the device temp-login; it has no phone and no WeChat. */
    boolean temp;
    String deviceId = "";
    String phone = "";
    String unionid = "";
    String nickname;
    String headImgUrl = "";
    final String createTime;
    String openVipTime = "";
    boolean foreverVip;
    /** End of the subject 1 / subject 4 VIP; null or past means none. */
    LocalDateTime k1k4VipExpire;

    /** Per "carType_course": question id to the wrong-answer entry, in the order first saved. */
    final Map<String, Map<Long, JsonObject>> wrong = new LinkedHashMap<>();
    final Map<String, Map<Long, JsonObject>> collect = new LinkedHashMap<>();
    final List<JsonObject> learnRecords = new ArrayList<>();
    final List<JsonObject> examRecords = new ArrayList<>();
    final List<JsonObject> coupons = new ArrayList<>();
    final List<JsonObject> refunds = new ArrayList<>();
    final List<String> vipSources = new ArrayList<>();

    User(long userId, String nickname, String createTime) {
        this.userId = userId;
        this.nickname = nickname;
        this.createTime = createTime;
    }

    static String key(int carType, int course) {
        return carType + "_" + course;
    }

    Map<Long, JsonObject> wrong(int carType, int course) {
        return wrong.computeIfAbsent(key(carType, course), k -> new LinkedHashMap<>());
    }

    Map<Long, JsonObject> collect(int carType, int course) {
        return collect.computeIfAbsent(key(carType, course), k -> new LinkedHashMap<>());
    }

    boolean k1k4Vip(LocalDateTime now) {
        return k1k4VipExpire != null && k1k4VipExpire.isAfter(now);
    }

    boolean hasSeen(long questionId) {
        for (JsonObject r : learnRecords) {
            if (r.has("questionId") && r.get("questionId").getAsLong() == questionId) {
                return true;
            }
        }
        return false;
    }

    /** The coach whose QR code this account signed up through; 0 for none. */
    long coachId;
    /** A coach's withdrawals, newest first. */
    final List<JsonObject> putCash = new ArrayList<>();
}
