/*
 * Backend stand-in (stubs/server): the daily check-in, make-up signs, the lucky draw's chance and
 * the points tasks. Each member's signed days, make-up cards and make-ups are kept
 * in the store's "signMembers" table; the points are the mall's (Mall.addPoints, one balance with its
 * history). getSign signs the member in for today once (5
 * points) and answers whether this call signed, with the run of days in a row, the points and the
 * share of members with a shorter run; a second call that day signs nothing. signInHistory answers
 * the last seven days, newest first; a missed day may be made up (replenishSign) once a day, with a
 * make-up card or 29 points. getReplenishCart lists the cards, exchangeReplenishCart buys one for
 * 29 points. dailyLuckyDraw answers one draw a day once signed, and its page (/h5/luckyDraw, signed
 * for the member) shows that chance and the winners; pointTask the daily and newcomer
 * tasks with what the member has done of them; getGoodsList the goods of the server's data file.
 * Steps: setSept keeps the member's count for today, getSept answers today's count with its
 * distance, energy and rank and the six days before it, septRank today's members by steps.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

final class SignIn {

    private SignIn() {
    }

    static final int SIGN_POINTS = 5;
    static final int MAKE_UP_POINTS = 29;

    static void register() {
        Server.rpc("getSign", SignIn::getSign);
        Server.rpc("signInHistory", SignIn::history);
        Server.rpc("replenishSign", SignIn::replenish);
        Server.rpc("getReplenishCart", SignIn::cards);
        Server.rpc("exchangeReplenishCart", SignIn::exchangeCard);
        Server.rpc("dailyLuckyDraw", SignIn::luckyDraw);
        Server.rpc("pointTask", SignIn::pointTask);
        Server.RPC.putIfAbsent("getGoodsList", call -> Call.ok(call.store.table("pointGoods")));
        Server.rpc("setSept", SignIn::setSteps);
        Server.rpc("getSept", SignIn::getSteps);
        Server.rpc("septRank", SignIn::stepRank);
    }

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    /** The member's sign state: cards (ids), days {date: points got or -1 for a make-up}, made_up (last make-up's day), drawn. */
    static JsonObject state(Call call, Store.Member m) {
        for (JsonElement e : call.store.table("signMembers")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == m.id) return e.getAsJsonObject();
        }
        JsonObject row = new JsonObject();
        row.addProperty("member_id", m.id);
        row.add("cards", new JsonArray());
        row.add("days", new JsonObject());
        row.addProperty("made_up", "");
        row.addProperty("drawn", "");
        row.addProperty("lasttime", 0);
        call.store.table("signMembers").add(row);
        return row;
    }

    private static boolean signed(JsonObject state, LocalDate day) {
        return state.getAsJsonObject("days").has(DAY.format(day));
    }

    /** Days signed in a row up to today (or up to yesterday when today isn't signed yet). */
    private static int run(JsonObject state) {
        LocalDate day = signed(state, today()) ? today() : today().minusDays(1);
        int n = 0;
        while (signed(state, day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** getSign: signs today once; answers [{sign_in: whether this call signed, sign_info}]. */
    static JsonObject getSign(Call call) {
        Store.Member m = call.requireMember();
        JsonObject state = state(call, m);
        boolean signs = !signed(state, today());
        if (signs) {
            state.getAsJsonObject("days").addProperty(DAY.format(today()), SIGN_POINTS);
            Mall.addPoints(call.store, m, "每日签到", SIGN_POINTS);
            state.addProperty("lasttime", Startup.now());
            call.store.save();
        }
        int times = run(state);
        int shorter = 0;
        int others = 0;
        for (JsonElement e : call.store.table("signMembers")) {
            if (e == state) continue;
            others++;
            if (run(e.getAsJsonObject()) < times) shorter++;
        }
        JsonObject info = new JsonObject();
        info.addProperty("is_signin", signed(state, today()) ? 1 : 0);
        info.addProperty("point", String.valueOf(Mall.totalPoints(call, m)));
        info.addProperty("rewards_point", SIGN_POINTS);
        info.addProperty("times", times);
        info.addProperty("percent", others == 0 ? 100 : shorter * 100 / others);
        info.add("lasttime", state.get("lasttime"));
        info.addProperty("member_id", m.id);
        info.addProperty("nickname", Accounts.nickname(m));
        info.addProperty("lucky_draw_url", drawUrl(m));
        info.add("motto", new JsonArray());
        for (String name : new String[]{"search", "shareReply", "setShareCommend", "getArticleTagList", "getAudioDetail",
                "addShareBG", "saveBG", "getIndexGoodsList", "getTopicList", "draw_count"}) {
            info.addProperty(name, 0);
        }
        JsonObject row = new JsonObject();
        row.addProperty("sign_in", signs);
        row.add("sign_info", info);
        return Call.okRow(row);
    }

    private static String drawUrl(Store.Member m) {
        return Server.url() + "/h5/luckyDraw" + MemberPages.signed(m, "luckyDraw");
    }

    /** Whether the member has today's one make-up left; what pays for it replenish checks. */
    private static boolean mayMakeUp(JsonObject state) {
        return !DAY.format(today()).equals(state.get("made_up").getAsString());
    }

    /** signInHistory: today and the six days before, newest first. */
    static JsonObject history(Call call) {
        Store.Member m = call.requireMember();
        JsonObject state = state(call, m);
        JsonObject days = state.getAsJsonObject("days");
        boolean mayMakeUp = mayMakeUp(state);
        JsonArray data = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate day = today().minusDays(i);
            String key = DAY.format(day);
            JsonObject row = new JsonObject();
            row.addProperty("date", key);
            row.addProperty("localDate", "");
            row.addProperty("is_sign_in", days.has(key) ? 1 : 0);
            row.addProperty("is_replenish", days.has(key) && days.get(key).getAsInt() < 0 ? 1 : 0);
            row.addProperty("get_point", days.has(key) ? String.valueOf(Math.max(0, days.get(key).getAsInt())) : "0");
            row.addProperty("allow_replenish", i > 0 && !days.has(key) && mayMakeUp ? 1 : 0);
            data.add(row);
        }
        return Call.ok(data);
    }

    /** replenishSign: makes up a missed day of the last six, paid by a card or by points. */
    static JsonObject replenish(Call call) {
        Store.Member m = call.requireMember();
        JsonObject state = state(call, m);
        LocalDate day;
        try {
            day = LocalDate.parse(call.required("date", "请选择补签日期"), DAY);
        } catch (DateTimeParseException e) {
            throw new Call.Failure(0, "补签日期有误");
        }
        if (!day.isBefore(today()) || day.isBefore(today().minusDays(6))) throw new Call.Failure(0, "该日期不能补签");
        if (signed(state, day)) throw new Call.Failure(0, "该日期已签到");
        if (!mayMakeUp(state)) throw new Call.Failure(0, "今日补签次数已用完");
        JsonArray cards = state.getAsJsonArray("cards");
        if (cards.size() > 0) {
            cards.remove(0);
        } else if (Mall.totalPoints(call, m) >= MAKE_UP_POINTS) {
            Mall.addPoints(call.store, m, "补签", -MAKE_UP_POINTS);
        } else {
            throw new Call.Failure(0, "积分不足");
        }
        state.getAsJsonObject("days").addProperty(DAY.format(day), -1);
        state.addProperty("made_up", DAY.format(today()));
        call.store.save();
        JsonObject answer = Call.ok();
        answer.addProperty("msg", "补签成功");
        return answer;
    }

    /** getReplenishCart: the member's make-up cards. */
    static JsonObject cards(Call call) {
        JsonObject state = state(call, call.requireMember());
        JsonArray data = new JsonArray();
        for (JsonElement id : state.getAsJsonArray("cards")) {
            JsonObject card = new JsonObject();
            card.add("cart_id", id);
            card.addProperty("name", "补签卡");
            card.addProperty("summary", "可补签一天");
            card.addProperty("add_time", id.getAsLong());
            data.add(card);
        }
        return Call.ok(data);
    }

    /** exchangeReplenishCart: a make-up card for MAKE_UP_POINTS points. */
    static JsonObject exchangeCard(Call call) {
        Store.Member m = call.requireMember();
        JsonObject state = state(call, m);
        if (Mall.totalPoints(call, m) < MAKE_UP_POINTS) throw new Call.Failure(0, "积分不足");
        Mall.addPoints(call.store, m, "兑换补签卡", -MAKE_UP_POINTS);
        state.getAsJsonArray("cards").add(Startup.now() * 10 + state.getAsJsonArray("cards").size());
        call.store.save();
        JsonObject answer = Call.ok();
        answer.addProperty("msg", "兑换成功");
        return answer;
    }

    /** dailyLuckyDraw: one draw a day once signed in, on the draw page; the winners kept in "luckyGuys". */
    static JsonObject luckyDraw(Call call) {
        Store.Member m = call.requireMember();
        JsonObject state = state(call, m);
        JsonObject data = new JsonObject();
        data.addProperty("lucky_draw_chance", chance(state) ? "1" : "0");
        data.addProperty("lucky_draw_url", drawUrl(m));
        data.add("lucky_guys", call.store.table("luckyGuys"));
        return Call.ok(data);
    }

    private static boolean chance(JsonObject state) {
        return signed(state, today()) && !DAY.format(today()).equals(state.get("drawn").getAsString());
    }

    /** The draw page, /h5/luckyDraw signed for the member (drawUrl): today's chance and the winners, as dailyLuckyDraw answers them. */
    static byte[] drawPage(String path, String query, Call call) throws IOException {
        if (!"/h5/luckyDraw".equals(path)) return null;
        synchronized (call.store) {
            Store.Member m = MemberPages.asker(call.store, MemberPages.params(query), "luckyDraw");
            StringBuilder winners = new StringBuilder();
            for (JsonElement e : call.store.table("luckyGuys")) {
                JsonObject row = e.getAsJsonObject();
                winners.append("<li>").append(Learning.html(row.get("nickname").getAsString() + " 抽中 " + row.get("prize_name").getAsString())).append("</li>");
            }
            return Web.fill("/h5/luckyDraw.html", "chance", m == null ? "请从签到页打开" : "今日免费抽奖" + (chance(state(call, m)) ? 1 : 0) + "次",
                    "winners", winners.length() == 0 ? "<li>暂无中奖名单</li>" : winners.toString());
        }
    }

    private static JsonObject task(String type, String name, int point, int times, int done) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("name", name);
        row.addProperty("point", String.valueOf(point));
        row.addProperty("times", String.valueOf(times));
        row.addProperty("finish_times", String.valueOf(Math.min(times, done)));
        return row;
    }

    /** pointTask: the daily sign task and the newcomer's nickname and avatar tasks, with what is done. */
    static JsonObject pointTask(Call call) {
        Store.Member m = call.requireMember();
        JsonObject state = state(call, m);
        JsonObject data = Call.ok();
        JsonArray day = new JsonArray();
        day.add(task("1", "每日签到", SIGN_POINTS, 1, signed(state, today()) ? 1 : 0));
        JsonArray newcomer = new JsonArray();
        newcomer.add(task("1", "设置昵称", 10, 1, Accounts.nickname(m).isEmpty() ? 0 : 1));
        newcomer.add(task("2", "上传头像", 10, 1, m.profile.has("avatar") ? 1 : 0));
        data.add("day_task", day);
        data.add("newcomer_task", newcomer);
        return data;
    }

    // ---- steps: "days" of the member's state in "stepMembers" holds the count of each day.

    private static JsonObject steps(Call call, Store.Member m) {
        for (JsonElement e : call.store.table("stepMembers")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == m.id) return e.getAsJsonObject();
        }
        JsonObject row = new JsonObject();
        row.addProperty("member_id", m.id);
        row.add("days", new JsonObject());
        row.addProperty("update_time", 0);
        call.store.table("stepMembers").add(row);
        return row;
    }

    private static long stepsOn(JsonObject state, LocalDate day) {
        JsonElement n = state.getAsJsonObject("days").get(DAY.format(day));
        return n == null ? 0 : n.getAsLong();
    }

    /** setSept: today's count, as the phone's counter gives it; a negative or non-numeric count is refused. */
    static JsonObject setSteps(Call call) {
        JsonObject state = steps(call, call.requireMember());
        long sept = call.number("sept", -1);
        if (sept < 0) throw new Call.Failure(0, "步数有误");
        state.getAsJsonObject("days").addProperty(DAY.format(today()), sept);
        state.addProperty("update_time", Startup.now());
        call.store.save();
        return Call.ok();
    }

    /** The members with steps today, most first. */
    private static java.util.List<JsonObject> ranking(Call call) {
        java.util.List<JsonObject> ranked = new java.util.ArrayList<>();
        for (JsonElement e : call.store.table("stepMembers")) {
            if (stepsOn(e.getAsJsonObject(), today()) > 0) ranked.add(e.getAsJsonObject());
        }
        ranked.sort((a, b) -> Long.compare(stepsOn(b, today()), stepsOn(a, today())));
        return ranked;
    }

    /**
     * getSept: today's steps, distance (km), energy (kcal), rank (0 without steps) and the week's six other
     * days, newest first (StepActivity adds its own count of today to them).
     */
    static JsonObject getSteps(Call call) {
        JsonObject state = steps(call, call.requireMember());
        long sept = stepsOn(state, today());
        JsonObject data = new JsonObject();
        data.addProperty("sept", sept);
        data.add("update_time", state.get("update_time"));
        data.addProperty("summary", sept >= 6000 ? "今日运动量已达标" : "今日还需多走走");
        data.addProperty("mileage", Math.round(sept * 0.7) / 1000.0);
        data.addProperty("energy", Math.round(sept * 0.04));
        data.addProperty("rank", sept > 0 ? ranking(call).indexOf(state) + 1 : 0);
        JsonArray week = new JsonArray();
        for (int i = 1; i <= 6; i++) {
            LocalDate day = today().minusDays(i);
            JsonObject row = new JsonObject();
            row.addProperty("date", DAY.format(day));
            row.addProperty("sept", stepsOn(state, day));
            row.addProperty("time", day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
            week.add(row);
        }
        data.add("week_info", week);
        return Call.ok(data);
    }

    /** septRank: today's members with steps, most first. */
    static JsonObject stepRank(Call call) {
        call.requireMember();
        JsonArray data = new JsonArray();
        int rank = 0;
        for (JsonObject state : ranking(call)) {
            Store.Member m = call.store.memberById(state.get("member_id").getAsLong());
            JsonObject row = new JsonObject();
            row.add("member_id", state.get("member_id"));
            row.addProperty("nickname", m == null ? "" : Accounts.nickname(m));
            row.addProperty("avatar", m != null && m.profile.has("avatar") ? m.profile.get("avatar").getAsString() : "");
            row.addProperty("sept", stepsOn(state, today()));
            row.addProperty("date", DAY.format(today()));
            row.addProperty("rank", ++rank);
            data.add(row);
        }
        return Call.ok(data);
    }
}
