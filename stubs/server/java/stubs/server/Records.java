/*
 * Backend stand-in (stubs/server): the blood-sugar records. saveBG stores a record
 * for the signed-in member (a new one, or the one its bgID names), deleteBG removes one, getBgList
 * lists a member's records (of a day, of recent days or all, paged), getBgData a member's records table (their
 * targets, records and basal lines of the days up to one), modifyBgmBG those a meter type
 * (opType, saveBG's devicesID) brought in after the last one the app has (none for a guest). Rows
 * carry the names the app's RecordParser reads; they live in the store's "records" table. HbA1c values (table "hba1c") are
 * kept one per member, time and channel: added or replaced, deleted and listed oldest first. The
 * blood-sugar target ranges (setting opItem 16) go to the member's getInfo "bg_target_range".
 * getDietaryList sums up the member's days with records (newest first, 20 a page, or the one day
 * asked for), each with its page, which lists that day's records (daySummaryPage). A member's
 * children (table "children") carry their growth records (table "growth": length, weight, head).
 * Follow-up visits (table "visits": memo, visit time, pictures) are saved (new or changed, with
 * pictures added and taken out), listed newest visit first in pages and deleted by the member.
 * The oral drug classes (getData dataItem 6, table "oralDrugs") are a small catalogue put into the
 * store on first use; the member's chosen ones (setting opItem 64) go to getInfo's
 * "insulin_sensitizer_list". getInfo's figures from here: the visits kept and the days with a meal
 * recorded (ownFigures).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Records {

    private Records() {
    }

    static void register() {
        Server.rpc("saveBG", Records::saveBG);
        Server.rpc("deleteBG", Records::deleteBG);
        Server.rpc("getBgList", Records::getBgList);
        Server.rpc("getBgData", Records::getBgData);
        Server.rpc("modifyBgmBG", Records::modifyBgmBG);
        Server.rpc("addHbA1cRecord", Records::addHbA1cRecord);
        Server.rpc("delHbA1cRecord", Records::delHbA1cRecord);
        Server.rpc("getAllHbA1cRecord", Records::getAllHbA1cRecord);
        Accounts.setting(1 << 4, Records::setBloodSugarTarget);
        Server.rpc("getDietaryList", Records::getDietaryList);
        Server.rpc("saveChildGrowthUser", Records::saveChildGrowthUser);
        Server.rpc("saveChildGrowthRecord", Records::saveChildGrowthRecord);
        Server.rpc("getChildGrowthData", Records::getChildGrowthData);
        Server.rpc("saveNewRv", Records::saveNewRv);
        Server.rpc("getRvList", Records::getRvList);
        Server.rpc("deleteRv", Records::deleteRv);
        Plans.dataItem(6, Records::oralDrugs);
        Accounts.setting(1 << 6, Records::setOralDrugs);
    }

    /** saveBG's parameters and the row fields they go to. */
    private static final String[][] TEXT_FIELDS = {
            {"carbohydrateDesc", "carbohydrate_desc"}, {"sportDesc", "sport_desc"}, {"bgMemo", "memo"},
            {"pictures", "src_photo"}};
    private static final String[][] NUMBER_FIELDS = {
            {"bloodGlucose", "blood_glucose"}, {"bgCheckStatus", "check_status"}, {"afterMealTime", "after_meal_time"},
            {"carbohydrate", "carbohydrate"}, {"insulinPlan", "insulin_plan"},
            {"fastingInsulinType", "fasting_insulin_type"}, {"insulinType", "insulin_type"},
            {"fastingInsulin", "fasting_insulin"}, {"tempBaseRate", "temp_base_rate"},
            {"tempBaseRateUnit", "temp_base_rate_unit"}, {"tempBaseRateTime", "temp_base_rate_time"},
            {"sportTime", "sport_time"}, {"iconValue", "icon_value"}, {"correctInsulinType", "correct_insulin_type"},
            {"correctInsulin", "correct_insulin"}, {"insulinSensitizerID", "insulin_sensitizer_id"},
            {"insulinSensitizerNumber", "insulin_sensitizer_number"}, {"devicesID", "bgm_devices_type"},
            {"isCrossDays", "is_cross_days"}};

    static JsonObject saveBG(Call call) {
        Store.Member m = call.requireMember();
        long dateline = call.number("dateline", -1);
        if (dateline <= 0) throw new Call.Failure(0, "记录时间错误");
        JsonArray rows = call.store.table("records");
        long bgId = call.number("bgID", -1);
        JsonObject row = bgId > 0 ? find(rows, m.id, bgId) : null;
        if (bgId > 0 && row == null) throw new Call.Failure(0, "记录不存在");
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", nextId(rows));
            row.addProperty("member_id", m.id);
            rows.add(row);
        }
        row.addProperty("dateline", dateline);
        for (String[] f : TEXT_FIELDS) row.addProperty(f[1], call.param(f[0], ""));
        for (String[] f : NUMBER_FIELDS) {
            double value = decimal(call.param(f[0]));
            if (value == Math.rint(value)) row.addProperty(f[1], (long) value);
            else row.addProperty(f[1], value);
        }
        row.addProperty("bg_type", 0);
        row.addProperty("update_time", Startup.now());
        m.dataMask |= 2;
        call.store.save();
        return Call.okRow(row);
    }

    static JsonObject deleteBG(Call call) {
        Store.Member m = call.requireMember();
        long bgId = call.number("bgID", -1);
        for (Iterator<JsonElement> it = call.store.table("records").iterator(); it.hasNext(); ) {
            JsonObject row = it.next().getAsJsonObject();
            if (row.get("id").getAsLong() == bgId && row.get("member_id").getAsLong() == m.id) {
                it.remove();
                m.dataMask |= 2;
                call.store.save();
                return Call.ok();
            }
        }
        throw new Call.Failure(0, "记录不存在");
    }

    /**
     * The member's (memberID, else the caller's) records: with dateTime, those of the `days` days (1)
     * ending with its day; without, all of them, or those of the last `days` days. Newest first, one
     * page (page from 1, pageSize) when paged.
     */
    static JsonObject getBgList(Call call) {
        Store.Member m = call.requireMember();
        long memberId = call.number("memberID", m.id);
        if (memberId <= 0) memberId = m.id;
        long days = call.number("days", 0);
        long from;
        long to;
        if (call.param("dateTime") != null) {
            long[] window = daysEndingWith(call.number("dateTime", Startup.now()), days);
            from = window[0];
            to = window[1];
        } else {
            from = days > 0 ? Startup.now() - days * 24 * 3600 : Long.MIN_VALUE;
            to = Long.MAX_VALUE;
        }
        List<JsonObject> rows = records(call.store, memberId, from, to);
        long page = call.number("page", 0);
        long pageSize = call.number("pageSize", 0);
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            if (page <= 0 || pageSize <= 0 || (i >= (page - 1) * pageSize && i < page * pageSize)) out.add(rows.get(i));
        }
        return Call.ok(out);
    }

    /** [from, to) in seconds: the `days` days (at least one) that end with the local day of time (seconds). */
    static long[] daysEndingWith(long time, long days) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = Instant.ofEpochSecond(time).atZone(zone).toLocalDate();
        return new long[]{day.minusDays(Math.max(1, days) - 1).atStartOfDay(zone).toEpochSecond(),
                day.plusDays(1).atStartOfDay(zone).toEpochSecond()};
    }

    /** The member's records whose time (seconds) is in [from, to), newest first. */
    private static List<JsonObject> records(Store store, long memberId, long from, long to) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("records")) {
            JsonObject row = e.getAsJsonObject();
            long at = row.get("dateline").getAsLong();
            if (row.get("member_id").getAsLong() == memberId && at >= from && at < to) rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("dateline").getAsLong()).reversed());
        return rows;
    }

    /**
     * The records table's pack of a member (memberID, else the caller), as TableDataPackParser reads data[0]: their
     * target ranges (bg_target_range, as Charts judges readings), their records of the `days` days ending with
     * dateTime's day (bgList, oldest first: a row keeps the latest reading it reads, the app's TableDataPackBean drops
     * one older than a fasting reading read before it) and their basal lines of those days (brdList,
     * Charts' "day_rates", oldest first). Refused where that member hides their records or has blocked the caller.
     */
    static JsonObject getBgData(Call call) {
        Store.Member m = call.requireMember();
        long memberId = call.number("memberID", m.id);
        Store.Member owner = call.store.memberById(memberId <= 0 ? m.id : memberId);
        if (owner == null) throw new Call.Failure(0, "用户不存在");
        if (owner != m && (Accounts.blocks(owner, m.id) || new JsonPrimitive("0").equals(owner.profile.get("show_blood_glucose")))) {
            throw new Call.Failure(0, "TA的血糖不公开");
        }
        long[] window = daysEndingWith(call.number("dateTime", Startup.now()), call.number("days", 1));
        long from = window[0];
        long to = window[1];
        JsonObject range = new JsonObject();
        double[][] targets = Charts.targets(owner);
        for (int i = 0; i < TARGETS.length; i++) {
            range.addProperty(TARGETS[i][1], targets[i][0]);
            range.addProperty(TARGETS[i][3], targets[i][1]);
        }
        JsonArray bgList = new JsonArray();
        List<JsonObject> rows = records(call.store, owner.id, from, to);
        Collections.reverse(rows);
        rows.forEach(bgList::add);
        JsonObject pack = new JsonObject();
        pack.add("bg_target_range", range);
        pack.add("bgList", bgList);
        pack.add("brdList", Charts.rowsBetween(call, "day_rates", owner.id, "time", from, to).get("data"));
        return Call.okRow(pack);
    }

    /** The caller's records from meters of type opType whose id is above bgm_bg_id (the app's last), oldest first. */
    static JsonObject modifyBgmBG(Call call) {
        Store.Member m = call.member();
        if (m == null) return Call.ok(new JsonArray()); // a guest has no meter's records
        long type = call.number("opType", -1);
        long after = call.number("bgm_bg_id", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : call.store.table("records")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == m.id && row.has("bgm_devices_type")
                    && row.get("bgm_devices_type").getAsLong() == type && row.get("id").getAsLong() > after) out.add(row);
        }
        return Call.ok(out);
    }

    /** The app's own HbA1c entries: the channel the app writes, which the member may delete and change. */
    private static final int HBA1C_CHANNEL_APP = 1;
    private static final int HBA1C_CAN_DEL_AND_UPDATE = 3;

    /** Adds the member's HbA1c value at the time (seconds) and channel, or replaces the one there. */
    static JsonObject addHbA1cRecord(Call call) {
        Store.Member m = call.requireMember();
        long time = call.number("time", -1);
        double value = decimal(call.param("value"));
        long channel = call.number("channel", HBA1C_CHANNEL_APP);
        if (time <= 0) throw new Call.Failure(0, "请选择日期");
        if (value <= 0 || value > 100) throw new Call.Failure(0, "糖化血红蛋白数值错误");
        JsonArray rows = call.store.table("hba1c");
        JsonObject row = findHbA1c(rows, m.id, time, channel);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("member_id", m.id);
            row.addProperty("record_time", time);
            row.addProperty("channel", channel);
            row.addProperty("channel_name", channel == HBA1C_CHANNEL_APP ? "app记录糖化" : "设备");
            row.addProperty("flag", channel == HBA1C_CHANNEL_APP ? HBA1C_CAN_DEL_AND_UPDATE : 0);
            rows.add(row);
        }
        row.addProperty("record_value", value);
        call.store.save();
        return Call.ok();
    }

    static JsonObject delHbA1cRecord(Call call) {
        Store.Member m = call.requireMember();
        JsonArray rows = call.store.table("hba1c");
        JsonObject row = findHbA1c(rows, m.id, call.number("record_time", -1), call.number("channel", HBA1C_CHANNEL_APP));
        if (row == null) throw new Call.Failure(0, "记录不存在");
        rows.remove(row);
        call.store.save();
        return Call.ok();
    }

    /** The member's HbA1c values, oldest first, with the mini-program entry's settings (not shown). */
    static JsonObject getAllHbA1cRecord(Call call) {
        Store.Member m = call.requireMember();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("hba1c")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == m.id) rows.add(e.getAsJsonObject());
        }
        rows.sort(Comparator.comparingLong(row -> row.get("record_time").getAsLong()));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        JsonObject answer = Call.ok(out);
        JsonObject thConfig = new JsonObject();
        thConfig.addProperty("thAppId", "");
        thConfig.addProperty("thOriginalId", "");
        thConfig.addProperty("is_show", 0);
        answer.add("thConfig", thConfig);
        return answer;
    }

    private static JsonObject findHbA1c(JsonArray rows, long memberId, long time, long channel) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == memberId && row.get("record_time").getAsLong() == time
                    && row.get("channel").getAsLong() == channel) return row;
        }
        return null;
    }

    /** The target ranges' parameters and getInfo's names for them, as start/end pairs. */
    private static final String[][] TARGETS = {
            {"targetFastingStart", "target_fasting_start", "targetFastingEnd", "target_fasting_end"},
            {"targetPostprandialStart", "target_postprandial_start", "targetPostprandialEnd", "target_postprandial_end"},
            {"targetBedtimeStart", "target_bedtime_start", "targetBedtimeEnd", "target_bedtime_end"},
            {"targetBeforeDawnStart", "target_before_dawn_start", "targetBeforeDawnEnd", "target_before_dawn_end"}};

    /** Keeps the member's four target ranges (mmol/L); each must have a start below its end. */
    static JsonObject setBloodSugarTarget(Call call) {
        Store.Member m = call.requireMember();
        JsonObject range = new JsonObject();
        for (String[] t : TARGETS) {
            double start = decimal(call.param(t[0]));
            double end = decimal(call.param(t[2]));
            if (start <= 0 || end <= start || end > 33.3) throw new Call.Failure(0, "目标范围错误");
            range.addProperty(t[1], start);
            range.addProperty(t[3], end);
        }
        m.profile.add("bg_target_range", range);
        Accounts.touch(call, m);
        return Call.ok();
    }

    /**
     * The day's page (/html/daySummary.html?date=yyyy-MM-dd&member=id&sign=md5(appKey + id + date), the address
     * getDietaryList gives, signed with the member's current key): the template pages/html/daySummary.html with the
     * member's records of that day, their count and mean glucose; a link that doesn't check shows none. Null for
     * another path.
     */
    static byte[] daySummaryPage(String path, String query) throws IOException {
        if (!"/html/daySummary.html".equals(path)) return null;
        Map<String, String> params = MemberPages.params(query);
        String date = params.getOrDefault("date", "");
        Store store = Server.store();
        synchronized (store) {
            Store.Member m = MemberPages.asker(store, params, date);
            StringBuilder list = new StringBuilder();
            String summary = "链接已失效，请从每日小结重新打开";
            if (m != null) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : store.table("records")) {
                    JsonObject row = e.getAsJsonObject();
                    if (row.get("member_id").getAsLong() == m.id && Instant.ofEpochSecond(row.get("dateline").getAsLong())
                            .atZone(ZoneId.systemDefault()).toLocalDate().toString().equals(date)) rows.add(row);
                }
                rows.sort(Comparator.comparingLong(row -> row.get("dateline").getAsLong()));
                double sum = 0;
                int readings = 0;
                for (JsonObject row : rows) {
                    double glucose = row.get("blood_glucose").getAsDouble();
                    list.append("<li>").append(Instant.ofEpochSecond(row.get("dateline").getAsLong()).atZone(ZoneId.systemDefault())
                            .toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm")))
                            .append(glucose > 0 ? String.format(" 血糖 %.1f mmol/L", glucose) : " 其他记录").append("</li>\n");
                    if (glucose > 0) {
                        sum += glucose;
                        readings++;
                    }
                }
                summary = "记录" + rows.size() + "条" + (readings > 0 ? String.format(" 平均血糖%.1f mmol/L", sum / readings) : "");
            }
            return Web.fill(path, "date", Learning.html(date), "summary", summary, "records", list.toString());
        }
    }

    /**
     * getInfo's figures for the member's own call: return_visit_forms (the follow-up visits kept) and
     * nutrition_plan_count (the days with a meal recorded: a record with carbohydrate or its description).
     */
    static void ownFigures(Store store, Store.Member m, JsonObject out) {
        int visits = 0;
        for (JsonElement e : store.table("visits")) if (e.getAsJsonObject().get("member_id").getAsLong() == m.id) visits++;
        Set<LocalDate> days = new HashSet<>();
        for (JsonElement e : store.table("records")) {
            JsonObject row = e.getAsJsonObject();
            boolean meal = (row.has("carbohydrate") && row.get("carbohydrate").getAsDouble() > 0)
                    || (row.has("carbohydrate_desc") && !row.get("carbohydrate_desc").getAsString().isEmpty());
            if (row.get("member_id").getAsLong() == m.id && meal) {
                days.add(Instant.ofEpochSecond(row.get("dateline").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate());
            }
        }
        out.addProperty("return_visit_forms", visits);
        out.addProperty("nutrition_plan_count", days.size());
    }

    /** One item a day on which the member has records: its count and mean glucose, and the day's page. */
    static JsonObject getDietaryList(Call call) {
        Store.Member m = call.requireMember();
        ZoneId zone = ZoneId.systemDefault();
        LocalDate only = null;
        String asked = call.param("date_time");
        if (asked != null && !asked.trim().isEmpty()) {
            try {
                only = LocalDate.parse(asked.trim(), DateTimeFormatter.ofPattern("y-M-d"));
            } catch (DateTimeParseException e) {
                throw new Call.Failure(0, "日期格式错误");
            }
        }
        TreeMap<LocalDate, double[]> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonElement e : call.store.table("records")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() != m.id) continue;
            LocalDate day = Instant.ofEpochSecond(row.get("dateline").getAsLong()).atZone(zone).toLocalDate();
            if (only != null && !only.equals(day)) continue;
            double[] sum = days.computeIfAbsent(day, d -> new double[3]);
            sum[0]++;
            double glucose = row.get("blood_glucose").getAsDouble();
            if (glucose > 0) {
                sum[1] += glucose;
                sum[2]++;
            }
        }
        long page = Math.max(1, call.number("page", 1));
        JsonArray out = new JsonArray();
        int index = 0;
        for (Map.Entry<LocalDate, double[]> day : days.entrySet()) {
            if (index++ / 20 + 1 != page) continue;
            double[] sum = day.getValue();
            JsonObject item = new JsonObject();
            item.addProperty("id", day.getKey().toString());
            item.addProperty("title", day.getKey() + " 记录" + (long) sum[0] + "条"
                    + (sum[2] > 0 ? String.format(" 平均血糖%.1f", sum[1] / sum[2]) : ""));
            item.addProperty("redirect_url", Server.url() + "/html/daySummary.html?date=" + day.getKey() + "&member=" + m.id
                    + "&sign=" + Call.md5(m.appKey + m.id + day.getKey()));
            out.add(item);
        }
        return Call.ok(out);
    }

    /** Adds a child (child_id 0) or changes the member's child of that id: name, sex (1, 2), birthday (seconds). */
    static JsonObject saveChildGrowthUser(Call call) {
        Store.Member m = call.requireMember();
        String name = call.param("name", "").trim();
        long sex = call.number("sex", 0);
        long birthday = call.number("birthday", 0);
        if (name.isEmpty() || birthday <= 0 || birthday > Startup.now()) throw new Call.Failure(0, "请填写完整的信息");
        if (sex != 1 && sex != 2) throw new Call.Failure(0, "性别错误");
        JsonArray children = call.store.table("children");
        long childId = call.number("child_id", 0);
        JsonObject child = childId > 0 ? owned(children, "child_id", childId, m.id) : null;
        if (childId > 0 && child == null) throw new Call.Failure(0, "孩子不存在");
        if (child == null) {
            child = new JsonObject();
            child.addProperty("child_id", nextId(children, "child_id"));
            child.addProperty("member_id", m.id);
            child.addProperty("from_archive", 0);
            child.addProperty("add_time", Startup.now());
            children.add(child);
        }
        child.addProperty("name", name);
        child.addProperty("sex", sex);
        child.addProperty("birthday", birthday);
        child.addProperty("update_time", Startup.now());
        call.store.save();
        return Call.ok();
    }

    /** Adds a measurement to the member's child, changes one (id), or deletes it (status -1); answers the saved record. */
    static JsonObject saveChildGrowthRecord(Call call) {
        Store.Member m = call.requireMember();
        JsonArray records = call.store.table("growth");
        long id = call.number("id", 0);
        JsonObject record = id > 0 ? owned(records, "id", id, m.id) : null;
        if (id > 0 && record == null) throw new Call.Failure(0, "记录不存在");
        if (record != null && call.number("status", 0) == -1) {
            records.remove(record);
            call.store.save();
            return Call.ok();
        }
        double length = decimal(call.param("length"));
        double weight = decimal(call.param("weight"));
        if (length <= 0 && weight <= 0) throw new Call.Failure(0, "请填写身高或体重");
        if (record == null) {
            long childId = call.number("child_id", 0);
            if (owned(call.store.table("children"), "child_id", childId, m.id) == null) throw new Call.Failure(0, "孩子不存在");
            record = new JsonObject();
            record.addProperty("id", nextId(records, "id"));
            record.addProperty("member_id", m.id);
            record.addProperty("child_id", childId);
            long addTime = call.number("add_time", 0);
            record.addProperty("add_time", addTime > 0 ? addTime : Startup.now());
            records.add(record);
        }
        record.addProperty("length", length);
        record.addProperty("weight", weight);
        record.addProperty("head_circumference", decimal(call.param("head_circumference")));
        // BMI = kg / m².
        record.addProperty("bmi", length > 0 ? Math.round(weight / Math.pow(length / 100, 2) * 10) / 10.0 : 0);
        call.store.save();
        // The growth screen adds the answered record to the child's chart.
        return Call.ok(record.deepCopy());
    }

    /** The member's children, each with its age in whole years and its records oldest first. */
    static JsonObject getChildGrowthData(Call call) {
        Store.Member m = call.requireMember();
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store.table("children")) {
            JsonObject child = e.getAsJsonObject();
            if (child.get("member_id").getAsLong() != m.id) continue;
            JsonObject out = child.deepCopy();
            out.addProperty("age", Startup.yearsSince(child.get("birthday").getAsLong()));
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement r : call.store.table("growth")) {
                if (r.getAsJsonObject().get("child_id").getAsLong() == child.get("child_id").getAsLong()) records.add(r.getAsJsonObject());
            }
            records.sort(Comparator.comparingLong(r -> r.get("add_time").getAsLong()));
            JsonArray growth = new JsonArray();
            records.forEach(growth::add);
            out.add("growth_record", growth);
            list.add(out);
        }
        JsonObject data = new JsonObject();
        data.addProperty("msg1", list.size() == 0 ? "还没有添加孩子" : "");
        data.addProperty("msg2", "");
        data.add("list", list);
        return Call.ok(data);
    }

    /**
     * Saves a follow-up visit: a new one (rvID 0) or the member's visit of that id. rv_date is the
     * visit's time (seconds); picFileList the uploaded pictures' URLs (comma-separated), each kept
     * as its storage key; picIdList[] the ids of the visit's pictures taken out.
     */
    static JsonObject saveNewRv(Call call) {
        Store.Member m = call.requireMember();
        long date = call.number("rv_date", 0);
        if (date <= 0) throw new Call.Failure(0, "请先选择检查时间");
        JsonArray visits = call.store.table("visits");
        long rvId = call.number("rvID", 0);
        JsonObject visit = rvId > 0 ? owned(visits, "id", rvId, m.id) : null;
        if (rvId > 0 && visit == null) throw new Call.Failure(0, "记录不存在");
        List<String> keys = new ArrayList<>();
        for (String url : call.param("picFileList", "").split(",")) {
            if (url.trim().isEmpty()) continue;
            // The app names the picture by its cloud URL; the key is the path after the host.
            String key = url.trim().replaceFirst("^[a-z]+://[^/]*/", "");
            if (!new java.io.File(call.store.filesDir(), key).isFile()) throw new Call.Failure(0, "图片未上传");
            keys.add(key);
        }
        List<String> taken = call.values("picIdList[]");
        int kept = keys.size();
        if (visit != null) {
            for (JsonElement e : visit.getAsJsonArray("picList")) {
                if (!taken.contains(e.getAsJsonObject().get("id").getAsString())) kept++;
            }
        }
        if (kept == 0) throw new Call.Failure(0, "请先选择复诊记录图片");
        if (visit == null) {
            visit = new JsonObject();
            visit.addProperty("id", nextId(visits, "id"));
            visit.addProperty("member_id", m.id);
            visit.addProperty("add_time", Startup.now());
            visit.add("picList", new JsonArray());
            visits.add(visit);
        }
        JsonArray pictures = visit.getAsJsonArray("picList");
        for (Iterator<JsonElement> it = pictures.iterator(); it.hasNext(); ) {
            if (taken.contains(it.next().getAsJsonObject().get("id").getAsString())) it.remove();
        }
        long pictureId = 0;
        for (JsonElement e : visits) pictureId = Math.max(pictureId, nextId(e.getAsJsonObject().getAsJsonArray("picList"), "id") - 1);
        for (String key : keys) {
            JsonObject picture = new JsonObject();
            picture.addProperty("id", ++pictureId);
            picture.addProperty("add_time", Startup.now());
            picture.addProperty("src_photo", "/files/" + key);
            picture.addProperty("thumb_photo", "/files/" + key);
            pictures.add(picture);
        }
        visit.addProperty("memo", call.param("memo", ""));
        visit.addProperty("rv_date", date);
        visit.addProperty("update_time", Startup.now());
        call.store.save();
        return Call.ok();
    }

    /** The member's follow-up visits, the latest visit first, one page (page from 1, pageSize). */
    static JsonObject getRvList(Call call) {
        Store.Member m = call.requireMember();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("visits")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == m.id) rows.add(e.getAsJsonObject());
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("rv_date").getAsLong())
                .thenComparingLong(row -> row.get("id").getAsLong()).reversed());
        long page = Math.max(1, call.number("page", 1));
        long pageSize = Math.max(1, call.number("pageSize", 20));
        JsonArray out = new JsonArray();
        for (int i = (int) ((page - 1) * pageSize); i < rows.size() && i < page * pageSize; i++) out.add(rows.get(i));
        return Call.ok(out);
    }

    static JsonObject deleteRv(Call call) {
        Store.Member m = call.requireMember();
        JsonArray visits = call.store.table("visits");
        JsonObject visit = owned(visits, "id", call.number("rvID", 0), m.id);
        if (visit == null) throw new Call.Failure(0, "记录不存在");
        visits.remove(visit);
        call.store.save();
        return Call.ok();
    }

    /** The oral glucose-lowering drug classes the app offers, in their order. */
    private static final String[] ORAL_DRUGS = {"双胍类", "磺脲类", "格列奈类", "α-糖苷酶抑制剂", "噻唑烷二酮类",
            "DPP-4抑制剂", "SGLT-2抑制剂"};

    private static JsonArray oralDrugRows(Store store) {
        JsonArray rows = store.table("oralDrugs");
        if (rows.size() == 0) {
            for (int i = 0; i < ORAL_DRUGS.length; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("id", i + 1);
                row.addProperty("order_by", i + 1);
                row.addProperty("pid", 0);
                row.addProperty("value", 0);
                row.addProperty("title", ORAL_DRUGS[i]);
                rows.add(row);
            }
            store.save();
        }
        return rows;
    }

    /** getData dataItem 6: the oral drug classes. */
    static JsonObject oralDrugs(Call call) {
        return Call.ok(oralDrugRows(call.store));
    }

    /** setting opItem 64: the member's oral drug classes, their ids joined by commas (none for no drug). */
    static JsonObject setOralDrugs(Call call) {
        Store.Member m = call.requireMember();
        String list = call.param("insulinSensitizerList", "").trim();
        if (!list.matches("(\\d+(,\\d+)*)?")) throw new Call.Failure(0, "口服药错误");
        for (String id : list.isEmpty() ? new String[0] : list.split(",")) {
            if (row(oralDrugRows(call.store), "id", Long.parseLong(id)) == null) throw new Call.Failure(0, "口服药不存在");
        }
        m.profile.addProperty("insulin_sensitizer_list", list);
        Accounts.touch(call, m);
        return Call.ok();
    }

    private static JsonObject row(JsonArray rows, String key, long id) {
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get(key).getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject owned(JsonArray rows, String key, long id, long memberId) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.get(key).getAsLong() == id && row.get("member_id").getAsLong() == memberId) return row;
        }
        return null;
    }

    private static long nextId(JsonArray rows, String key) {
        long max = 0;
        for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get(key).getAsLong());
        return max + 1;
    }

    private static JsonObject find(JsonArray rows, long memberId, long id) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("id").getAsLong() == id && row.get("member_id").getAsLong() == memberId) return row;
        }
        return null;
    }

    private static long nextId(JsonArray rows) {
        long max = 0;
        for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }

    private static double decimal(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The sugar-control log's page, /html/caseData/historicalRecords.html: the signed member's records, newest first. */
    static byte[] historyPage(String path, Call call) throws IOException {
        if (!"/html/caseData/historicalRecords.html".equals(path)) return null;
        synchronized (call.store) {
            Store.Member m = Web.member(call);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : call.store.table("records")) {
                if (m != null && e.getAsJsonObject().get("member_id").getAsLong() == m.id) rows.add(e.getAsJsonObject());
            }
            rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("dateline").getAsLong()).reversed());
            StringBuilder list = new StringBuilder();
            for (JsonObject row : rows) {
                double glucose = row.get("blood_glucose").getAsDouble();
                list.append("<li>").append(Instant.ofEpochSecond(row.get("dateline").getAsLong()).atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
                        .append(glucose > 0 ? String.format(" 血糖 %.1f mmol/L", glucose) : " 其他记录").append("</li>\n");
            }
            return Web.fill(path, "summary", m == null ? "请登录后查看" : "记录" + rows.size() + "条", "records", list.toString());
        }
    }
}
