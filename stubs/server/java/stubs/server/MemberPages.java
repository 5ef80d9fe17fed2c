/*
 * Backend stand-in (stubs/server): the H5 pages that show a member's own data. getEnterUrlList hands out each
 * /html/enter/<id>.html (WebH5Contarct's ids) unsigned, and the app's page (WebH5Fragment) opens it signed for its
 * signed-in member (member=id&sign=md5(appKey + id + htmlId), as the day summary's link); the page's file (pages/html/enter) is served with its {{filled}} part made from the
 * store for that member: the points goods, levels, targets, VIP plans, basic info, relatives, prizes, CGM readings,
 * meals or addresses (4083, the growth record's 身长还是身高？, is the same for all). /html/userInfo/ (its sections
 * chosen by the hash) is signed by its own script from the app's bridge (sign = md5(appKey + id + "userInfo")) and
 * filled with the member's points, their history, the account's basics and the member centre (level, experience,
 * points, VIP state). An unsigned or wrongly signed page shows no member's data.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MemberPages {

    private static final Pattern ENTER = Pattern.compile("/html/enter/(\\d+)\\.html");

    private MemberPages() {
    }

    /** The query that signs a page's address (what: the page's key) for the member. */
    static String signed(Store.Member m, Object what) {
        return "?member=" + m.id + "&sign=" + Call.md5(m.appKey + m.id + what);
    }

    /** A page's query as its names and decoded values. */
    static Map<String, String> params(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : (query == null ? "" : query).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) params.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        return params;
    }

    /** The member a page's query (params) is signed for (what: the page's key), or null. */
    static Store.Member asker(Store store, Map<String, String> params, Object what) {
        Store.Member m;
        try {
            m = store.memberById(Long.parseLong(params.getOrDefault("member", "")));
        } catch (NumberFormatException e) {
            return null;
        }
        return m != null && m.appKey != null && Call.md5(m.appKey + m.id + what).equalsIgnoreCase(params.getOrDefault("sign", "")) ? m : null;
    }

    /** A member's page filled in, or null when the path is none of them. */
    static byte[] page(String path, String query) throws IOException {
        Matcher enter = ENTER.matcher(path);
        boolean userInfo = path.equals("/html/userInfo/") || path.equals("/html/userInfo/index.html");
        if (!(enter.matches() || userInfo) || Web.pageFile(path) == null) return null;
        Store store = Server.store();
        synchronized (store) {
            if (userInfo) {
                Store.Member m = asker(store, params(query), "userInfo");
                String points = "<p>请从应用中打开</p>";
                String account = points;
                String center = points;
                if (m != null) {
                    JsonObject figures = new JsonObject();
                    Mall.ownFigures(store, m, figures);
                    StringBuilder lines = new StringBuilder();
                    for (JsonObject row : rows(store, "points", m)) {
                        lines.insert(0, li(row.get("time").getAsString() + " " + row.get("name").getAsString() + " "
                                + (row.get("point").getAsLong() > 0 ? "+" : "") + row.get("point").getAsLong()));
                    }
                    points = "<p>当前积分：" + figures.get("point_current").getAsLong() + "</p><ul>"
                            + (lines.length() == 0 ? li("暂无积分记录") : lines) + "</ul>";
                    account = "<ul>" + li("会员ID：" + m.id) + li("昵称：" + Learning.html(Accounts.nickname(m)))
                            + li("手机号：" + m.mobile) + li("注册时间：" + day(m.regTime)) + "</ul>";
                    Mall.experience(store, m, figures);
                    JsonArray vip = figures.getAsJsonArray("vip_data");
                    center = "<ul>" + li("等级：Lv." + figures.get("level").getAsInt()) + li("经验：" + figures.get("experience_current").getAsLong()
                            + "/" + figures.get("experience_upgrade").getAsLong()) + li("积分：" + figures.get("point_current").getAsLong())
                            + li("会员：" + (vip.size() > 0 ? vip.get(0).getAsJsonObject().get("vip_title").getAsString() : "未开通")) + "</ul>";
                }
                return Web.fill(path, "points", points, "account", account, "center", center);
            }
            int id = Integer.parseInt(enter.group(1));
            Store.Member m = asker(store, params(query), id);
            String filled = m == null ? li("链接已失效，请从应用中重新打开") : enterPart(store, m, id);
            return Web.fill(path, "filled", filled);
        }
    }

    /** The member's part of the enter page of the id. */
    private static String enterPart(Store store, Store.Member m, int id) {
        StringBuilder out = new StringBuilder();
        JsonObject figures = new JsonObject();
        switch (id) {
            case 1001: // the goods the points exchange, at POINT_RATE points a yuan
                Mall.ownFigures(store, m, figures);
                long held = figures.get("point_current").getAsLong();
                out.append(li("我的积分：" + held));
                for (String[] g : Mall.GOODS) {
                    long cost = Math.round(Double.parseDouble(g[4]) * Mall.POINT_RATE);
                    out.append(li(g[1] + " " + g[3] + " " + cost + "积分 " + (held >= cost ? "<a href=\"/ttqShop/shopDesc.html?id=" + g[0] + "\">去兑换</a>" : "积分不足")));
                }
                break;
            case 4007:
                Mall.experience(store, m, figures);
                out.append(li("当前等级：Lv." + figures.get("level").getAsInt() + "，经验 " + figures.get("experience_current").getAsLong()
                        + "/" + figures.get("experience_upgrade").getAsLong()));
                break;
            case 4018:
                String[] names = {"空腹/餐前", "餐后", "睡前", "凌晨"};
                double[][] ranges = Charts.targets(m);
                for (int i = 0; i < names.length; i++) out.append(li(names[i] + " " + ranges[i][0] + "-" + ranges[i][1] + " mmol/L"));
                break;
            case 4047:
                boolean vip = m.profile.has("vip_status") && m.profile.get("vip_status").getAsInt() == 1;
                out.append(li(vip ? "您已是会员" : "您还不是会员"));
                for (String[] plan : Mall.VIP_PLANS) out.append(li(plan[1] + " ¥" + plan[2]));
                break;
            case 4067:
                out.append(li("昵称：" + Learning.html(Accounts.nickname(m)))).append(li("手机号：" + m.mobile));
                for (String[] field : new String[][]{{"sex", "性别"}, {"birthday", "生日"}}) {
                    long v = 0;
                    try {
                        v = (long) Double.parseDouble(m.profile.get(field[0]).getAsString());
                    } catch (RuntimeException e) {
                        // not given
                    }
                    out.append(li(field[1] + "：" + (v <= 0 ? "未填写" : field[0].equals("sex") ? (v == 1 ? "男" : "女") : day(v))));
                }
                break;
            case 4077: // the patients the member is bound to, and the relatives bound to the member
                for (Map.Entry<String, JsonElement> e : Accounts.family(m).entrySet()) {
                    Store.Member patient = store.memberById(Long.parseLong(e.getKey()));
                    if (patient != null) out.append(li("我关联的：" + Learning.html(Accounts.nickname(patient))));
                }
                for (Store.Member other : store.members) {
                    if (other.profile.has("family") && Accounts.family(other).has(String.valueOf(m.id))) out.append(li("关联我的：" + Learning.html(Accounts.nickname(other))));
                }
                if (out.length() == 0) out.append(li("暂无关联的亲友"));
                break;
            case 4081:
                for (JsonObject row : rows(store, "luckyGuys", m)) out.append(li(Learning.html(row.get("prize_name").getAsString())));
                if (out.length() == 0) out.append(li("暂无奖品"));
                break;
            case 4082: // the member's CGM readings: count, mean and range, the share in 3.9-10.0
                int n = 0, in = 0;
                double sum = 0, low = Double.MAX_VALUE, high = 0;
                for (JsonObject row : rows(store, "dynamicReadings", m)) {
                    double v = row.get("current_value").getAsDouble();
                    n++;
                    sum += v;
                    low = Math.min(low, v);
                    high = Math.max(high, v);
                    if (v >= 3.9 && v <= 10.0) in++;
                }
                out.append(n == 0 ? li("暂无动态血糖记录") : li(String.format("共%d条，平均%.1f mmol/L，最低%.1f，最高%.1f，达标%d%%", n, sum / n, low, high, in * 100 / n)));
                break;
            case 4084: // the carbohydrate of each day with meals
                Map<String, Double> days = new TreeMap<>();
                for (JsonObject row : rows(store, "records", m)) {
                    if (row.has("carbohydrate") && row.get("carbohydrate").getAsDouble() > 0) days.merge(day(row.get("dateline").getAsLong()), row.get("carbohydrate").getAsDouble(), Double::sum);
                }
                days.forEach((d, carbs) -> out.insert(0, li(d + " 碳水化合物 " + carbs + "g")));
                if (out.length() == 0) out.append(li("暂无饮食记录"));
                break;
            case 7005:
                for (JsonObject a : rows(store, "mall_address", m)) {
                    out.append(li(Learning.html(a.get("addressee").getAsString() + " " + a.get("mobile").getAsString() + " " + a.get("province").getAsString()
                            + a.get("city").getAsString() + a.get("region").getAsString() + a.get("address").getAsString())));
                }
                if (out.length() == 0) out.append(li("暂无收货地址"));
                break;
            default:
                break;
        }
        return out.toString();
    }

    private static java.util.List<JsonObject> rows(Store store, String table, Store.Member m) {
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonElement e : store.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("member_id") && row.get("member_id").getAsLong() == m.id) mine.add(row);
        }
        return mine;
    }

    private static String li(String text) {
        return "<li>" + text + "</li>";
    }

    static String day(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }
}
