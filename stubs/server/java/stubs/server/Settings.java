/*
 * Backend stand-in (stubs/server): the settings methods. The `setting` opItems of
 * this area store into the member's profile, which getInfo hands back: 16 with disablingStartTime
 * and durationTime is the no-disturb time (AlterPushTonesProtocol; opItem 16 without them stays
 * the blood-sugar target of Records), 512 the privacy switches (SettingLoctionProtocol).
 * showBloodGlucose keeps the privacy switch of the control record. blackList pages the members the
 * caller blocked (setBlackout in Accounts), getBlackoutRelated answers the block state towards one
 * member. feedback keeps a report or a feedback text (table "feedback"), log a client log (table
 * "logs") whose token is md5(appKey + md5(memberID) + timestamp). Feedback in the settings is a
 * one-to-one chat with the service account the app addresses (member 24), which every store holds.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Settings {

    private Settings() {
    }

    static final long MINUTES_A_DAY = 24 * 60;
    /** The service account that SettingsFragment's feedback chats with. */
    static final long FEEDBACK_ID = 24;

    /** Puts the feedback service account (a service identity, 128) into the store once. */
    static void feedbackAccount(Store store) {
        if (store.memberById(FEEDBACK_ID) != null) return;
        Store.Member service = new Store.Member();
        service.id = FEEDBACK_ID;
        service.regTime = Startup.now();
        service.profile.addProperty("nickname", "意见反馈");
        service.profile.addProperty("is_patient", 128);
        store.members.add(service);
    }

    static void register() {
        Server.Handler target = Accounts.SETTINGS.get(16L);
        Accounts.setting(16, call -> call.param("disablingStartTime") != null || target == null
                ? setNoDisturb(call) : target.handle(call));
        Accounts.setting(512, Settings::setItemSwitches);
        Server.rpc("showBloodGlucose", Settings::showBloodGlucose);
        Server.rpc("blackList", Settings::blackList);
        Server.rpc("getBlackoutRelated", Settings::getBlackoutRelated);
        Server.rpc("feedback", Settings::feedback);
        Server.rpc("log", Settings::log);
    }

    /** setting opItem 16: push messages are quiet from the start (minutes after midnight) for the duration (minutes, 0 = off). */
    static JsonObject setNoDisturb(Call call) {
        Store.Member m = call.requireMember();
        long start = call.number("disablingStartTime", -1);
        long duration = call.number("durationTime", -1);
        if (start < 0 || start >= MINUTES_A_DAY || duration < 0 || duration > MINUTES_A_DAY) {
            throw new Call.Failure(0, "免打扰时间错误");
        }
        m.profile.addProperty("disabling_start_time", start);
        m.profile.addProperty("duration_time", duration);
        Accounts.touch(call, m);
        return Call.ok();
    }

    /** setting opItem 512: the privacy switch bits (ItemSetAssist). */
    static JsonObject setItemSwitches(Call call) {
        Store.Member m = call.requireMember();
        long set = call.number("itemSwitchSet", -1);
        if (set < 0) throw new Call.Failure(0, "参数错误");
        m.profile.addProperty("item_switch_set", set);
        Accounts.touch(call, m);
        return Call.ok();
    }

    /** "1" shows the member's control record to others, "0" hides it. */
    static JsonObject showBloodGlucose(Call call) {
        Store.Member m = call.requireMember();
        String show = call.param("show_blood_glucose", "");
        if (!show.equals("0") && !show.equals("1")) throw new Call.Failure(0, "参数错误");
        m.profile.addProperty("show_blood_glucose", show);
        Accounts.touch(call, m);
        return Call.ok();
    }

    /** A page of the blocked members, last blocked first: {list: [{blackout_member_id, nickname, avatar}], page_info: {total}}. */
    static JsonObject blackList(Call call) {
        Store.Member m = call.requireMember();
        long page = Math.max(1, call.number("page", 1));
        long size = Math.max(1, call.number("pageSize", 30));
        JsonArray blocked = Accounts.blackouts(m);
        JsonArray list = new JsonArray();
        int total = 0;
        for (int i = blocked.size() - 1; i >= 0; i--) {
            Store.Member other = call.store.memberById(blocked.get(i).getAsLong());
            if (other == null) continue;
            if (total >= (page - 1) * size && total < page * size) {
                JsonObject row = new JsonObject();
                row.addProperty("blackout_member_id", other.id);
                row.addProperty("nickname", Accounts.nickname(other));
                row.add("avatar", Accounts.fileUrl(other.profile.get("avatar")));
                list.add(row);
            }
            total++;
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("total", total);
        pageInfo.addProperty("page", page);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("page_info", pageInfo);
        return Call.ok(data);
    }

    /** 1: the member blocked the caller, 2: the caller blocked the member, 3: both, 0: neither. */
    static JsonObject getBlackoutRelated(Call call) {
        Store.Member m = call.requireMember();
        Store.Member other = call.store.memberById(call.number("member_id", -1));
        if (other == null) throw new Call.Failure(0, "用户不存在");
        JsonObject data = new JsonObject();
        data.addProperty("blackout_status", (Accounts.blocks(other, m.id) ? 1 : 0) | (Accounts.blocks(m, other.id) ? 2 : 0));
        return Call.ok(data);
    }

    /** Keeps the text with what it is about (every parameter the app sent besides the call's own). */
    static JsonObject feedback(Call call) {
        Store.Member m = call.requireMember();
        String content = call.any("content", "text", "reason");
        if (content == null || content.trim().isEmpty()) throw new Call.Failure(0, "请输入内容");
        JsonObject row = new JsonObject();
        for (java.util.Map.Entry<String, String> p : call.params.entrySet()) {
            if (!p.getKey().matches("method|appKey|sign|timestamp|v|from_app")) row.addProperty(p.getKey(), p.getValue());
        }
        row.addProperty("content", content.trim());
        row.addProperty("member_id", m.id);
        row.addProperty("time", Startup.now());
        call.store.table("feedback").add(row);
        call.store.save();
        JsonObject answer = Call.ok();
        answer.addProperty("msg", "提交成功");
        return answer;
    }

    /** A client log: the token must match, the data is kept as sent. */
    static JsonObject log(Call call) {
        Store.Member m = call.requireMember();
        String token = Call.md5(m.appKey + Call.md5(String.valueOf(m.id)) + call.param("timestamp", ""));
        if (!token.equalsIgnoreCase(call.param("token", ""))) throw new Call.Failure(0, "token错误");
        String data = call.required("data", "没有日志");
        JsonObject row = new JsonObject();
        row.addProperty("member_id", m.id);
        row.addProperty("data", data);
        row.addProperty("time", Startup.now());
        call.store.table("logs").add(row);
        call.store.save();
        return Call.ok();
    }
}
