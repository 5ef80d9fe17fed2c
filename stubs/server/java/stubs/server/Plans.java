/*
 * Backend stand-in (stubs/server): insulin plans, basal rates and the control profile.
 * The `setting` opItems of this area store into the member's profile, which getInfo hands back:
 * 1 and 1089 the insulin plan with its insulin type ids (and 1089 the dosages), 1024 the injection
 * dosages (which getInfo also gives as its insulin_injection object), 32 the number of basal-rate
 * segments (base_rate_segment), 2048 the control profile (ICR per meal, ISF, TDD, insulin duration),
 * 0x1000 the insulin pump's model and the CGM a patient names when registering. sugarControlInfo
 * answers that profile with weight, height and birthday; getMyArchives answers member info (opItem
 * bit 1), glucose targets (2) and the scheme (4), whose basal total is that of the member's latest
 * basal-rate line (Charts' addBaseRate). getData answers the list its dataItem names (6, the oral
 * drugs, is Records') and serverTeamProfile a chat's service team, from the server's data file
 * (table serviceTeams). getInsulinType answers the insulin catalogue (table insulinTypes, a small
 * sample put into the store on first use) grouped by class; archiveLink the treatment plan and
 * archive pages that the member's care team published (table archiveLinks), status 0 when there are none.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

final class Plans {

    private Plans() {
    }

    static void register() {
        Accounts.setting(1, Plans::setPlan);
        Accounts.setting(1089, Plans::setPlan);
        Accounts.setting(1024, Plans::setDosages);
        Accounts.setting(32, Plans::setRateSegments);
        Accounts.setting(2048, Plans::setSugarControl);
        Accounts.setting(0x1000, Plans::setPumpInfo);
        Server.rpc("sugarControlInfo", Plans::sugarControlInfo);
        Server.rpc("getMyArchives", Plans::getMyArchives);
        Server.rpc("serverTeamProfile", Plans::serverTeamProfile);
        Server.RPC.putIfAbsent("getData", Plans::getData);
        Server.rpc("getInsulinType", Plans::getInsulinType);
        Server.rpc("archiveLink", Plans::archiveLink);
    }

    /** id|class (pid)|title|universal name|value|order: a few of each class, among them the ids the app's default plans name. */
    private static final String[] INSULIN_TYPES = {
            "9|4|诺和锐(速效)|门冬胰岛素注射液|1|504", "10|4|优泌乐(速效)|赖脯胰岛素注射液|2|503",
            "12|4|艾倍得(速效)|谷赖胰岛素注射液|4|501", "13|5|诺和灵R(短效)|生物合成人胰岛素|1|404",
            "14|5|优泌林R(短效)|重组人胰岛素|2|403", "52|5|优思灵R(短效)|联邦制药-重组人胰岛素|6|406",
            "17|6|诺和灵N(中效)|精蛋白生物重组人胰岛素|1|304", "18|6|优泌林N(中效)|精蛋白锌重组人胰岛素|2|303",
            "21|7|诺和平(长效)|地特胰岛素注射液|1|203", "23|7|来得时(长效)|甘精胰岛素注射液|3|201",
            "57|7|诺和达(长效)|德谷胰岛素注射液|4|204", "24|8|诺和锐30(预混)|门冬胰岛素30|1|109",
            "25|8|诺和灵30R(预混)|精蛋白生物合成人胰岛素30R|2|108", "33|8|诺和锐50(预混)|门冬胰岛素50|10|100"};

    /** The catalogue as lists of InsulinTypeEntitySubListItem rows (all values text), one list a class. */
    static JsonObject getInsulinType(Call call) {
        call.member();
        JsonArray rows = call.store.table("insulinTypes");
        if (rows.size() == 0) {
            String[] names = {"id", "pid", "title", "universal_name", "value", "order_by"};
            for (String line : INSULIN_TYPES) {
                String[] f = line.split("\\|");
                JsonObject row = new JsonObject();
                for (int i = 0; i < names.length; i++) row.addProperty(names[i], f[i]);
                rows.add(row);
            }
            call.store.save();
        }
        Map<Long, JsonArray> classes = new TreeMap<>();
        for (JsonElement e : rows) {
            classes.computeIfAbsent(e.getAsJsonObject().get("pid").getAsLong(), k -> new JsonArray()).add(e);
        }
        JsonArray data = new JsonArray();
        classes.values().forEach(data::add);
        return Call.ok(data);
    }

    /** {status, treatment, archive}: status 1 with the member's published plan and archive pages, else 0. */
    static JsonObject archiveLink(Call call) {
        Store.Member m = call.requireMember();
        JsonObject data = new JsonObject();
        data.addProperty("status", 0);
        data.addProperty("treatment", "");
        data.addProperty("archive", "");
        for (JsonElement e : call.store.table("archiveLinks")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() != m.id) continue;
            data.addProperty("status", 1);
            data.add("treatment", row.get("treatment"));
            data.add("archive", row.get("archive"));
        }
        return Call.ok(data);
    }

    /** getData's lists by dataItem; each area adds its own with dataItem(n, handler). */
    static final Map<Long, Server.Handler> DATA_ITEMS = new HashMap<>();

    public static void dataItem(long item, Server.Handler handler) {
        DATA_ITEMS.put(item, handler);
    }

    /** getData: the list that dataItem names; its rows are what the server's data file holds. */
    static JsonObject getData(Call call) throws IOException {
        call.member();
        Server.Handler handler = DATA_ITEMS.get(call.number("dataItem", -1));
        if (handler == null) throw new Call.Failure(0, "未知的数据项: " + call.param("dataItem"));
        return handler.handle(call);
    }

    /** serverTeamProfile: the hospital and doctor of the service team that the chat (im_chat_id) belongs to. */
    static JsonObject serverTeamProfile(Call call) {
        call.requireMember();
        String chatId = call.required("im_chat_id", "缺少会话");
        for (JsonElement e : call.store.table("serviceTeams")) {
            JsonObject team = e.getAsJsonObject();
            if (team.has("im_chat_id") && chatId.equals(team.get("im_chat_id").getAsString())) return Call.ok(team);
        }
        throw new Call.Failure(0, "服务团队不存在");
    }

    /** The insulin plans the app knows (PlanPool's bit values). */
    private static final long[] PLANS = {1, 2, 4, 8, 16, 32, 64, 128};

    /** setting's names of the control profile to the profile's (sugarControlInfo's) names. */
    private static final String[][] SUGAR_CONTROL = {
            {"breakfastIcr", "breakfast_icr"}, {"lunchIcr", "lunch_icr"}, {"dinnerIcr", "dinner_icr"},
            {"insulinIsf", "insulin_isf"}, {"insulinTdd", "insulin_tdd"},
            {"insulinDurationTime", "insulin_duration_time"}};

    private static final String[][] DOSAGES = {
            {"breakfastInjectionDosage", "breakfast_injection_dosage"}, {"lunchInjectionDosage", "lunch_injection_dosage"},
            {"dinnerInjectionDosage", "dinner_injection_dosage"}, {"baseInjectionDosage", "base_injection_dosage"},
            {"baseInjectionCount", "base_injection_count"}, {"baseInjectionTime", "base_injection_time"},
            {"insulinSensitizerList", "insulin_sensitizer_list"}};

    /** setting opItem 1 / 1089: the plan (one of PLANS), its insulin type ids and, for 1089, the dosages. */
    static JsonObject setPlan(Call call) {
        Store.Member m = call.requireMember();
        String planText = call.param("insulinPlan");
        long plan = call.number("insulinPlan", -1);
        if (planText != null) {
            boolean known = false;
            for (long p : PLANS) known |= p == plan;
            if (!known) throw new Call.Failure(0, "胰岛素方案错误");
        }
        // Ids joined by commas; "0" or nothing for none (a plan without insulin sends none).
        String[][] ids = {{"premealInsulin", "premeal_insulin"}, {"baseInsulin", "base_insulin"}};
        for (String[] field : ids) {
            String value = call.param(field[0]);
            if (value != null && !value.matches("(\\d+(,\\d+)*)?")) throw new Call.Failure(0, "胰岛素类型错误");
        }
        if (planText != null) m.profile.addProperty("insulin_plan", plan);
        for (String[] field : ids) {
            String value = call.param(field[0]);
            if (value != null) m.profile.addProperty(field[1], value);
        }
        if (call.number("opItem", 1) == 1089) copy(call, m, DOSAGES);
        Accounts.touch(call, m);
        return Call.ok();
    }

    /** getInfo's insulin_injection object (InsulinInjectionParser's names): the dosages the member set, or null when none. */
    static JsonObject injection(Store.Member m) {
        JsonObject injection = new JsonObject();
        for (String[] field : DOSAGES) {
            if (!field[1].equals("insulin_sensitizer_list") && m.profile.has(field[1])) injection.add(field[1], m.profile.get(field[1]));
        }
        return injection.size() == 0 ? null : injection;
    }

    /** setting opItem 1024: the injection dosages. */
    static JsonObject setDosages(Call call) {
        Store.Member m = call.requireMember();
        copy(call, m, DOSAGES);
        Accounts.touch(call, m);
        return Call.ok();
    }

    /** setting opItem 0x1000 (a patient registering): the insulin pump's model and the CGM, cgm_type 0 none, 1 a brand (cgm_brand), 2 the fingertip meter. */
    static JsonObject setPumpInfo(Call call) {
        Store.Member m = call.requireMember();
        long cgmType = call.number("cgm_type", 0);
        if (cgmType < 0 || cgmType > 2) throw new Call.Failure(0, "CGM类型错误");
        m.profile.addProperty("insulin_pump_type", call.param("insulin_pump_type", ""));
        m.profile.addProperty("cgm_type", cgmType);
        m.profile.addProperty("cgm_brand", cgmType == 1 ? call.param("cgm_brand", "") : "");
        Accounts.touch(call, m);
        return Call.ok();
    }

    /** setting opItem 32: how many segments the basal-rate day has (24 or 48). */
    static JsonObject setRateSegments(Call call) {
        Store.Member m = call.requireMember();
        long segments = call.number("baseRateSegment", -1);
        if (segments != 24 && segments != 48) throw new Call.Failure(0, "基础率分段错误");
        m.profile.addProperty("base_rate_segment", segments);
        Accounts.touch(call, m);
        return Call.ok();
    }

    /** setting opItem 2048: only the values sent change; each must be a number above 0 (a 0 for one not set leaves it unset). */
    static JsonObject setSugarControl(Call call) {
        Store.Member m = call.requireMember();
        JsonObject changed = new JsonObject();
        for (String[] field : SUGAR_CONTROL) {
            String value = call.param(field[0]);
            if (value == null || value.trim().isEmpty()) continue;
            // getMyArchives answers 0 for a value not set, and the carb settings screen sends it back as it stands.
            if (positive(value) == 0 && text(m, field[1]).isEmpty()) continue;
            if (positive(value) <= 0) throw new Call.Failure(0, "请输入大于0的数值");
            changed.addProperty(field[1], value.trim());
        }
        if (changed.size() == 0) throw new Call.Failure(0, "没有要保存的数据");
        for (String name : changed.keySet()) m.profile.add(name, changed.get(name));
        Accounts.touch(call, m);
        return Call.ok();
    }

    /** The member's control profile (empty strings where nothing is set) and body data. */
    static JsonObject sugarControlInfo(Call call) {
        Store.Member m = call.requireMember();
        JsonObject data = new JsonObject();
        for (String[] field : SUGAR_CONTROL) data.addProperty(field[1], text(m, field[1]));
        data.addProperty("weight", text(m, "weight"));
        data.addProperty("height", text(m, "height"));
        data.addProperty("birthday", (long) positive(text(m, "birthday")));
        return Call.ok(data);
    }

    /** opItem bits: 1 member_info, 2 target, 4 scheme. */
    static JsonObject getMyArchives(Call call) {
        Store.Member m = call.requireMember();
        long items = call.number("opItem", 7);
        JsonObject data = new JsonObject();
        if ((items & 1) != 0) {
            JsonObject info = new JsonObject();
            info.addProperty("nickname", Accounts.nickname(m));
            double weight = positive(text(m, "weight"));
            double height = positive(text(m, "height"));
            info.addProperty("weight", weight);
            info.addProperty("height", height);
            info.addProperty("BMI", height > 0 ? String.format("%.1f", weight / Math.pow(height / 100, 2)) : "");
            long birthday = (long) positive(text(m, "birthday"));
            info.addProperty("birthday", birthday);
            info.addProperty("age", birthday > 0 ? (Startup.now() - birthday) / (365L * 24 * 3600) : 0);
            info.addProperty("insulin_plan", (long) positive(text(m, "insulin_plan")));
            info.addProperty("sex", (long) positive(text(m, "sex")));
            data.add("member_info", info);
        }
        if ((items & 2) != 0) {
            JsonObject target = m.profile.has("bg_target_range") && m.profile.get("bg_target_range").isJsonObject()
                    ? m.profile.getAsJsonObject("bg_target_range") : new JsonObject();
            data.add("target", target);
        }
        if ((items & 4) != 0) {
            JsonObject scheme = new JsonObject();
            scheme.addProperty("breakfast_icr", positive(text(m, "breakfast_icr")));
            scheme.addProperty("lunch_icr", positive(text(m, "lunch_icr")));
            scheme.addProperty("dinner_icr", positive(text(m, "dinner_icr")));
            scheme.addProperty("insulin_isf", positive(text(m, "insulin_isf")));
            double tdd = positive(text(m, "insulin_tdd"));
            scheme.addProperty("tdd", tdd);
            scheme.addProperty("insulin_duration_time", (long) positive(text(m, "insulin_duration_time")));
            JsonObject line = baseRate(call, m.id);
            double basals = line == null ? 0 : line.get("base_rate_total").getAsDouble();
            scheme.addProperty("basals", basals);
            scheme.addProperty("avgbasal", basals / 24);
            scheme.addProperty("basals_over_tdd", tdd > 0 ? basals / tdd : 0);
            data.add("scheme", scheme);
        }
        return Call.ok(data);
    }

    /** The member's latest basal-rate line (Charts' addBaseRate keeps them), or null. */
    static JsonObject baseRate(Call call, long memberId) {
        JsonObject latest = null;
        for (JsonElement e : call.store.table("base_rates")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == memberId) latest = e.getAsJsonObject();
        }
        return latest;
    }

    private static void copy(Call call, Store.Member m, String[][] fields) {
        for (String[] field : fields) {
            String value = call.param(field[0]);
            if (value != null) m.profile.addProperty(field[1], value);
        }
    }

    private static String text(Store.Member m, String name) {
        JsonElement value = m.profile.get(name);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    /** The number, or 0 when the text is empty or no number. */
    private static double positive(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
