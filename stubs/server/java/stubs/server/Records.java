/*
 * Backend stand-in (stubs/server): the blood-sugar records (jobs.md §4 A2). saveBG stores a record
 * for the signed-in member (a new one, or the one its bgID names), deleteBG removes one, getBgList
 * lists a member's records (of a day, of recent days or all, paged). Rows carry the names the app's
 * RecordParser reads; they live in the store's "records" table.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

final class Records {

    private Records() {
    }

    static void register() {
        Server.rpc("saveBG", Records::saveBG);
        Server.rpc("deleteBG", Records::deleteBG);
        Server.rpc("getBgList", Records::getBgList);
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
     * The member's (memberID, else the caller's) records: with dateTime, those from its day on for
     * `days` days (1); without, all of them, or those of the last `days` days. Newest first, one
     * page (page from 1, pageSize) when paged.
     */
    static JsonObject getBgList(Call call) {
        Store.Member m = call.requireMember();
        long memberId = call.number("memberID", m.id);
        if (memberId <= 0) memberId = m.id;
        ZoneId zone = ZoneId.systemDefault();
        long days = call.number("days", 0);
        long from;
        long to;
        if (call.param("dateTime") != null) {
            long dateTime = call.number("dateTime", Startup.now());
            from = Instant.ofEpochSecond(dateTime).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond();
            to = Instant.ofEpochSecond(from).atZone(zone).plusDays(Math.max(1, days)).toEpochSecond();
        } else {
            from = days > 0 ? Startup.now() - days * 24 * 3600 : Long.MIN_VALUE;
            to = Long.MAX_VALUE;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("records")) {
            JsonObject row = e.getAsJsonObject();
            long at = row.get("dateline").getAsLong();
            if (row.get("member_id").getAsLong() == memberId && at >= from && at < to) rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("dateline").getAsLong()).reversed());
        long page = call.number("page", 0);
        long pageSize = call.number("pageSize", 0);
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            if (page <= 0 || pageSize <= 0 || (i >= (page - 1) * pageSize && i < page * pageSize)) out.add(rows.get(i));
        }
        return Call.ok(out);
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
}
