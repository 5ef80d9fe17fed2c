/*
 * Backend stand-in (stubs/server): the methods of the app's start. getStartPic (festival picture,
 * type 1, read by GetFestivalProtocol from the top level; main-screen activities, type 2, read by
 * GetActivityProtocol as IndexCommonBean.data), registerDevice, the version JSON and forceUpdate,
 * the unique string that the SMS requests are signed with, the home tab's first data (homeMain,
 * getHomeShareTag) and the user guide (getGuide). Guest app keys are in Store.guestKeys. The
 * content (pictures, banners, entries, tags, guides) is what the server's data file holds.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Startup {

    private Startup() {
    }

    static void register() {
        Server.rpc("getStartPic", Startup::getStartPic);
        Server.rpc("registerDevice", Startup::registerDevice);
        Server.rpc("forceUpdate", Startup::forceUpdate);
        Server.rest("/common/safe/unique-str-new", Startup::uniqueStr);
        Server.rpc("homeMain", Startup::homeMain);
        Server.rpc("getHomeShareTag", Startup::rows);
        Server.rpc("getGuide", Startup::rows);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** An entry is shown while now is in [startTime, endTime] (seconds); 0 leaves a side open. */
    private static boolean current(JsonObject entry, long now) {
        long start = entry.has("startTime") ? entry.get("startTime").getAsLong() : 0;
        long end = entry.has("endTime") ? entry.get("endTime").getAsLong() : 0;
        return (start == 0 || start <= now) && (end == 0 || now <= end);
    }

    static JsonObject getStartPic(Call call) {
        call.member();
        long type = call.number("type", 1);
        long now = now();
        JsonArray shown = new JsonArray();
        for (JsonElement e : call.store.startPics) {
            JsonObject entry = e.getAsJsonObject();
            long entryType = entry.has("type") ? entry.get("type").getAsLong() : 1;
            if (entryType == type && current(entry, now)) shown.add(entry);
        }
        if (type != 1) {
            return Call.ok(shown);
        }
        JsonObject answer = Call.ok();
        JsonObject festival = shown.size() > 0 ? shown.get(0).getAsJsonObject() : new JsonObject();
        answer.addProperty("startTime", festival.has("startTime") ? festival.get("startTime").getAsLong() : 0);
        answer.addProperty("endTime", festival.has("endTime") ? festival.get("endTime").getAsLong() : 0);
        answer.addProperty("showTime", festival.has("showTime") ? festival.get("showTime").getAsInt() : 0);
        answer.add("photo", festival.has("photo") ? festival.get("photo") : new JsonArray());
        return answer;
    }

    static JsonObject registerDevice(Call call) {
        call.checkSign();
        String deviceKey = call.required("deviceKey", "缺少设备标识");
        call.store.devices.put(deviceKey, call.param("clientID", ""));
        call.store.save();
        return Call.ok();
    }

    /** The published version as NetApkInfo/AppVersion read it (served raw, not wrapped). */
    static JsonObject versionJson(Call call) {
        return call.store.version;
    }

    /**
     * ForceUpdateDataEntity {need_update, version, content}: 1 when the caller's versionCode is
     * below the published forceCode (must update), 2 when only below versionCode, else 0. The app's
     * call (RequestManager.forceUpdate) names no version: such a caller is below any published one.
     */
    static JsonObject forceUpdate(Call call) {
        call.member();
        long client = call.number("versionCode", 0);
        JsonObject version = call.store.version;
        long latest = version.has("versionCode") ? version.get("versionCode").getAsLong() : 0;
        long force = version.has("forceCode") ? version.get("forceCode").getAsLong() : 0;
        JsonObject data = new JsonObject();
        data.addProperty("need_update", client < force ? 1 : client < latest ? 2 : 0);
        data.addProperty("version", version.has("versionName") ? version.get("versionName").getAsString() : "");
        data.addProperty("content", version.has("content") ? version.get("content").getAsString() : "");
        return Call.ok(data);
    }

    /** A one-use string; the SMS requests send it back with sha1(md5(it + "ttq")). */
    static JsonObject uniqueStr(Call call) {
        String unique = call.store.newToken(12);
        call.store.uniqueStrs.put(unique, now());
        JsonObject data = new JsonObject();
        data.addProperty("unique_str", unique);
        return Call.ok(data);
    }

    /** Checks and uses up a unique string and its encrypted_str, as SendLoginYzmProtocol makes them. */
    static void checkUniqueStr(Call call) {
        String unique = call.param("unique_str");
        if (unique == null || unique.isEmpty()) return; // GetSmsCodeProtocol may send none
        String expected = Call.hex("SHA-1", Call.md5(unique + "ttq"));
        String sent = call.any("encrypted_str", "encryptedKey");
        if (call.store.uniqueStrs.remove(unique) == null || sent == null || !expected.equalsIgnoreCase(sent)) {
            throw new Call.Failure(0, "请求已失效，请重新获取验证码");
        }
    }

    /** Seconds a member counts as new (HomeMainData.is_freshman). */
    static final long FRESHMAN_SECONDS = 7 * 24 * 3600;

    /** HomeMainData: every list present (the home screen reads them unchecked). */
    static JsonObject homeMain(Call call) {
        Store.Member m = call.member();
        Store store = call.store;
        JsonObject data = new JsonObject();
        data.add("searchData", store.table("homeSearchWords"));
        data.add("bannerData", store.table("homeBanners"));
        data.add("promotionData", store.table("homePromotions"));
        data.add("quikData", store.table("homeQuickEntries"));
        data.add("goodsData", store.table("homeGoods"));
        data.add("gift_course", store.table("giftCourses"));
        data.add("share_vote_list", new JsonArray());
        data.addProperty("is_freshman", m != null && now() - m.regTime < FRESHMAN_SECONDS ? 1 : 0);
        if (m != null && m.profile.has("learn_control_sugar")) {
            data.addProperty("learn_control_sugar", m.profile.get("learn_control_sugar").getAsString());
        }
        return Call.ok(data);
    }

    /** The rows of the method's table (home community tabs, user guide). */
    static JsonObject rows(Call call) {
        call.member();
        return Call.ok(call.store.table(call.param("method")));
    }
}
