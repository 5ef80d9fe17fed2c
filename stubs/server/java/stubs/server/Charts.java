/*
 * Backend stand-in (stubs/server): charts and analysis of blood sugar. saveBG's
 * answer gets the reading's class (bg_type: 1 low, 2 high, 0 in range), which the app's offline
 * manager reads to open the analysis screen; analyseBG writes that analysis from the member's
 * stored records (Records' "records" table), each reading judged by the member's target range of its
 * measure point (their stored bg_target_range, else the app's defaults); addBaseRate keeps each
 * basal-rate line a member sets and getBaseRate answers the newest as the current line with the older
 * ones as its history (one empty line for a member with none yet); getEnterUrlList (the
 * fingertip/dynamic analysis pager waits for it) gives the H5 pages' addresses on the stand-in's host
 * (opType 2), else the banners of the data file's "banners" table; export writes a member's
 * readings of a period as a PDF or spreadsheet file among the server's files. setBrDaily keeps a
 * member's basal line of a day (the app's "HH:mm-HH:mm  0.00U/H##..." text, one a day, the later
 * replacing the earlier) in "day_rates", which getBrDaily lists back; getDailySenseData answers a
 * member's sensor readings (the "senseReadings" rows {member_id, type, value, record_time}) of the
 * days up to startpoint's; getDynamicInfo the member's latest CGM sensor ("dynamicSensors") with the
 * server's clock. The own CGM (CalService): regDynamicMeter registers its transmitter ("dynamicMeters",
 * one member a transmitter) and the sensor of a reference time; saveDynamicBS keeps the readings it
 * uploads ("dynamicReadings", one an index of a sensor, 3 minutes apart from its reference time);
 * getDynamicBSList lists them by time range, by sensor or back from a time; getDynamicMeterList the
 * member's transmitters.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class Charts {

    /** Days of records an analysis looks back on. */
    static final int DAYS = 30;

    private Charts() {
    }

    static void register() {
        Server.Handler save = Server.RPC.get("saveBG");
        if (save != null) Server.rpc("saveBG", call -> classify(call, save.handle(call)));
        Server.rpc("analyseBG", Charts::analyseBG);
        Server.rpc("addBaseRate", Charts::addBaseRate);
        Server.rpc("getBaseRate", Charts::getBaseRate);
        Server.rpc("export", Charts::export);
        Server.rpc("setBrDaily", Charts::setBrDaily);
        Server.rpc("getBrDaily", Charts::getBrDaily);
        Server.rpc("getDailySenseData", Charts::getDailySenseData);
        Server.rpc("getDynamicInfo", Charts::getDynamicInfo);
        Server.rpc("regDynamicMeter", Charts::regDynamicMeter);
        Server.rpc("saveDynamicBS", Charts::saveDynamicBS);
        Server.rpc("getDynamicBSList", Charts::getDynamicBSList);
        Server.rpc("getDynamicMeterList", Charts::getDynamicMeterList);
        // The H5 entry list is shared with other areas (web pages, community): the one they register stays.
        Server.RPC.putIfAbsent("getEnterUrlList", Charts::getEnterUrlList);
    }

    /** The H5 pages the app opens by id (WebH5Contarct's ids), served under the stand-in's host. */
    static final int[] H5_IDS = {1001, 4007, 4018, 4027, 4037, 4047, 4057, 4066, 4067, 4077, 4081, 4082, 4083, 4084, 5017, 7005};

    /**
     * opType 2: the H5 pages' addresses, htmlID 0 every page's by id, else that page's (unknown ids are refused), naming
     * no member: the app keeps them for the process and signs a page for its member as it opens it (MemberPages). Else
     * (opType 1, and the AAPS board's call, which sends none) the banners: {enter_list: the data file's "banners" rows
     * {id, title, summary, title_img, url}, a "/files/" picture or path as an address of this server}.
     */
    static JsonObject getEnterUrlList(Call call) throws IOException {
        call.member();
        if (call.number("opType", 1) != 2) {
            JsonArray banners = new JsonArray();
            for (JsonElement e : call.store.table("banners")) {
                JsonObject banner = e.getAsJsonObject().deepCopy();
                for (String field : new String[]{"title_img", "url"}) {
                    String value = banner.has(field) ? banner.get(field).getAsString() : "";
                    if (field.equals("title_img") && value.startsWith("/files/")) Startup.picture(call.store, value, banners.size() * 31 + 7);
                    banner.addProperty(field, value.startsWith("/") ? Server.url() + value : value);
                }
                banners.add(banner);
            }
            JsonObject list = new JsonObject();
            list.add("enter_list", banners);
            return Call.okRow(list);
        }
        long id = call.number("htmlID", 0);
        JsonObject pages = new JsonObject();
        for (int known : H5_IDS) {
            if (id == 0 || id == known) pages.addProperty(String.valueOf(known), Server.url() + "/html/enter/" + known + ".html");
        }
        if (pages.size() == 0) throw new Call.Failure(0, "页面不存在");
        return Call.okRow(pages);
    }

    /** The target ranges' names in bg_target_range (target_<name>_start, target_<name>_end). */
    private static final String[] TARGETS = {"fasting", "postprandial", "bedtime", "before_dawn"};

    /**
     * The member's target ranges (mmol/L), {start, end} for each of TARGETS: those stored (setting opItem 16), else the
     * app's defaults (BloodSugarTargetBean.getDefault): identity bit 0x20 its narrow set, else by age, fasting 3.9-7.2
     * over 18 and 5.0-8.0 for the young. The app keeps the birthday getInfo gave as a number, 0 where none was given
     * (ParseOwnerOfPatient, Config.User.saveInfo), and reads that 0 as a date: born in 1970, an adult.
     */
    static double[][] targets(Store.Member m) {
        JsonElement stored = m.profile.get("bg_target_range");
        if (stored != null && stored.isJsonObject() && stored.getAsJsonObject().has("target_fasting_start")) {
            double[][] ranges = new double[TARGETS.length][];
            for (int i = 0; i < TARGETS.length; i++) {
                ranges[i] = new double[]{stored.getAsJsonObject().get("target_" + TARGETS[i] + "_start").getAsDouble(),
                        stored.getAsJsonObject().get("target_" + TARGETS[i] + "_end").getAsDouble()};
            }
            return ranges;
        }
        long identity = m.profile.has("is_patient") ? (long) m.profile.get("is_patient").getAsDouble() : 0;
        if ((identity & 0x20) == 0x20) return new double[][]{{3.3, 5.3}, {4.4, 6.7}, {3.3, 5.3}, {4.4, 6.7}};
        long birthday = m.profile.has("birthday") ? (long) m.profile.get("birthday").getAsDouble() : 0;
        boolean adult = Startup.yearsSince(birthday) > 18;
        return new double[][]{adult ? new double[]{3.9, 7.2} : new double[]{5.0, 8.0}, {5.0, 10.0}, {6.7, 10.0}, {4.5, 10.0}};
    }

    /**
     * The range a reading of the measure point (check_status) is judged by, as the app's BloodSugarColorStatusHelper
     * does: 1, 3 and 5 fasting (before a meal), 2, 4 and 6 after a meal, 7 bedtime, 8 before dawn, any other the widest.
     */
    static double[] target(Store.Member m, long point) {
        double[][] ranges = targets(m);
        int index = point == 7 ? 2 : point == 8 ? 3 : point >= 1 && point <= 6 ? (int) (point + 1) % 2 : -1;
        if (index >= 0) return ranges[index];
        double[] widest = {Double.MAX_VALUE, 0};
        for (double[] range : ranges) widest = new double[]{Math.min(widest[0], range[0]), Math.max(widest[1], range[1])};
        return widest;
    }

    /** A reading's class: 1 below its target range, 2 above, 0 in it (or no glucose). */
    static int bgType(Store.Member m, JsonObject row) {
        double value = row.get("blood_glucose").getAsDouble();
        if (value <= 0) return 0;
        double[] range = target(m, row.has("check_status") ? row.get("check_status").getAsLong() : 0);
        return value < range[0] ? 1 : value > range[1] ? 2 : 0;
    }

    /** Adds bg_type to each saved row of the answer. */
    static JsonObject classify(Call call, JsonObject answer) {
        if (answer.has("data") && answer.get("data").isJsonArray()) {
            for (JsonElement e : answer.getAsJsonArray("data")) {
                JsonObject row = e.getAsJsonObject();
                if (row.has("blood_glucose")) row.addProperty("bg_type", bgType(call.requireMember(), row));
            }
        }
        return answer;
    }

    /**
     * The analysis of a low (bgType 1) or high (2) reading: the member's latest reading of that
     * class and the last DAYS days' count, average, highs and lows; with the articles and courses as the
     * 学习 tab's lists give them (Learning's rows) and the shop's recommended goods (Mall.goods).
     */
    static JsonObject analyseBG(Call call) {
        Store.Member m = call.requireMember();
        long type = call.number("bgType", 0);
        if (type != 1 && type != 2) throw new Call.Failure(0, "血糖类型错误");
        long since = Startup.now() - DAYS * 24L * 3600;
        List<JsonObject> rows = new ArrayList<>();
        JsonObject latest = null;
        for (JsonElement e : call.store.table("records")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() != m.id || !row.has("blood_glucose")) continue;
            double value = row.get("blood_glucose").getAsDouble();
            if (value <= 0) continue;
            if (row.get("dateline").getAsLong() >= since) rows.add(row);
            if (bgType(m, row) == type && (latest == null
                    || row.get("dateline").getAsLong() > latest.get("dateline").getAsLong())) latest = row;
        }
        if (latest == null) throw new Call.Failure(0, type == 1 ? "没有偏低的血糖记录" : "没有偏高的血糖记录");
        double sum = 0;
        int highs = 0;
        int lows = 0;
        for (JsonObject row : rows) {
            double value = row.get("blood_glucose").getAsDouble();
            sum += value;
            if (bgType(m, row) == 1) lows++;
            if (bgType(m, row) == 2) highs++;
        }
        double[] range = target(m, latest.has("check_status") ? latest.get("check_status").getAsLong() : 0);
        LocalDate day = Instant.ofEpochSecond(latest.get("dateline").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
        String content = String.format(Locale.ROOT,
                "%s的血糖%.1f mmol/L，%s目标范围%.1f-%.1f mmol/L。近%d天共测量%d次，平均%.1f mmol/L，偏高%d次，偏低%d次。%s",
                day, latest.get("blood_glucose").getAsDouble(), type == 1 ? "低于" : "高于", range[0], range[1], DAYS,
                rows.size(), rows.isEmpty() ? 0 : sum / rows.size(), highs, lows,
                type == 1 ? "请及时补充糖分，15分钟后复测。" : "请注意饮食和用药，按时复测。");
        JsonObject analyse = new JsonObject();
        analyse.addProperty("content", content);
        JsonObject data = new JsonObject();
        data.add("analyse", analyse);
        Learning.seed(call.store);
        JsonArray articles = new JsonArray();
        for (JsonElement e : call.store.table("articles")) articles.add(Learning.articleRow(call.store, e.getAsJsonObject()));
        data.add("rec_article", articles);
        JsonArray courses = new JsonArray();
        for (JsonElement e : call.store.table("courses")) courses.add(Learning.courseRow(call, e.getAsJsonObject()));
        data.add("rec_course", courses);
        data.add("rec_goods", Mall.goods(call));
        return Call.ok(data);
    }

    /** A new basal-rate line of the caller: segments startTime[]/endTime[] (seconds of the day) and baseRate[] (U/h). */
    static JsonObject addBaseRate(Call call) {
        Store.Member m = call.requireMember();
        List<String> starts = call.values("startTime[]");
        List<String> ends = call.values("endTime[]");
        List<String> rates = call.values("baseRate[]");
        if (starts.isEmpty() || starts.size() != ends.size() || starts.size() != rates.size()) {
            throw new Call.Failure(0, "基础率分段错误");
        }
        JsonArray times = new JsonArray();
        double total = 0;
        long last = 0;
        for (int i = 0; i < starts.size(); i++) {
            long start;
            long end;
            double rate;
            try {
                start = (long) Double.parseDouble(starts.get(i));
                end = (long) Double.parseDouble(ends.get(i));
                rate = Double.parseDouble(rates.get(i));
            } catch (NumberFormatException e) {
                throw new Call.Failure(0, "基础率分段错误");
            }
            if (start < last || end <= start || end > 24 * 3600 || rate < 0) throw new Call.Failure(0, "基础率分段错误");
            last = end;
            total += rate * (end - start) / 3600.0;
            JsonObject node = new JsonObject();
            node.addProperty("start_time", String.valueOf(start));
            node.addProperty("end_time", String.valueOf(end));
            node.addProperty("base_rate", String.valueOf(rate));
            times.add(node);
        }
        JsonArray lines = call.store.table("base_rates");
        JsonObject line = new JsonObject();
        line.addProperty("member_id", m.id);
        line.addProperty("add_date", LocalDateTime.now(ZoneId.systemDefault()).withNano(0).toString().replace('T', ' '));
        line.addProperty("add_time", Startup.now());
        line.addProperty("base_rate_ver", call.number("verMark", 2));
        line.addProperty("base_rate_total", Math.round(total * 100) / 100.0);
        line.addProperty("bg_count", times.size());
        line.add("times", times);
        lines.add(line);
        call.store.save();
        return Call.okRow(line);
    }

    /** The member's (memberID, else the caller's) lines: data = [the newest], historyList = the older ones, newest first. */
    static JsonObject getBaseRate(Call call) {
        Store.Member m = call.requireMember();
        long memberId = call.number("memberID", m.id);
        if (memberId <= 0) memberId = m.id;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : call.store.table("base_rates")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("member_id").getAsLong() == memberId) mine.add(0, line);
        }
        JsonArray data = new JsonArray();
        JsonArray history = new JsonArray();
        for (int i = 0; i < mine.size(); i++) (i == 0 ? data : history).add(mine.get(i));
        if (mine.isEmpty()) {
            // No line yet: the history is one empty line, in the shape the basal-rate editor reads (historyList[0].times).
            JsonObject empty = new JsonObject();
            empty.addProperty("member_id", memberId);
            empty.addProperty("add_date", "");
            empty.add("times", new JsonArray());
            history.add(empty);
        }
        JsonObject answer = Call.ok(data);
        answer.add("historyList", history);
        return answer;
    }

    /** One node of a day's basal line as DayRateLineBean writes it: "HH:mm-HH:mm  0.00U/H". */
    private static final String RATE_NODE = "([01]\\d|2[0-4]):[0-5]\\d-([01]\\d|2[0-4]):[0-5]\\d  \\d+(\\.\\d+)?U/H";

    /** The day (yyyyMMdd, the app's day id) of a time in seconds. */
    private static long dayId(long seconds) {
        return Long.parseLong(Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate()
                .format(DateTimeFormatter.BASIC_ISO_DATE));
    }

    /** The caller's basal line of startTime's day (content, insulinPlan): added, or replacing that day's. */
    static JsonObject setBrDaily(Call call) {
        Store.Member m = call.requireMember();
        String content = call.required("content", "基础率不能为空");
        if (!content.matches(RATE_NODE + "(##" + RATE_NODE + ")*")) throw new Call.Failure(0, "基础率分段错误");
        long time = call.number("startTime", -1);
        if (time <= 0) throw new Call.Failure(0, "时间错误");
        JsonArray rows = call.store.table("day_rates");
        long day = dayId(time);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (row.get("member_id").getAsLong() == m.id && row.get("dateline").getAsLong() == day) rows.remove(i);
        }
        JsonObject row = new JsonObject();
        row.addProperty("member_id", m.id);
        row.addProperty("dateline", day);
        row.addProperty("time", time);
        row.addProperty("content", content);
        row.addProperty("insulin_plan", call.number("insulinPlan", 0));
        rows.add(row);
        call.store.save();
        return Call.ok();
    }

    /** The member's rows of the table whose field (seconds) is in [from, to), in that field's order. */
    static JsonObject rowsBetween(Call call, String table, long memberId, String field, long from, long to) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table(table)) {
            JsonObject row = e.getAsJsonObject();
            long at = row.get(field).getAsLong();
            if (row.get("member_id").getAsLong() == memberId && at >= from && at < to) rows.add(row);
        }
        rows.sort(Comparator.comparingLong(row -> row.get(field).getAsLong()));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return Call.ok(data);
    }

    /** The caller's day lines whose time is within startTime..endTime (seconds), oldest day first. */
    static JsonObject getBrDaily(Call call) {
        Store.Member m = call.requireMember();
        long to = call.number("endTime", Long.MAX_VALUE - 1);
        return rowsBetween(call, "day_rates", m.id, "time", call.number("startTime", 0), to + 1);
    }

    /** The member's (member_id, else the caller's) sensor readings of `days` days ending with startpoint's day, oldest first. */
    static JsonObject getDailySenseData(Call call) {
        Store.Member m = call.requireMember();
        long memberId = call.number("member_id", m.id);
        if (memberId <= 0) memberId = m.id;
        long[] window = Records.daysEndingWith(call.number("startpoint", Startup.now()), call.number("days", 1));
        return rowsBetween(call, "senseReadings", memberId, "record_time", window[0], window[1]);
    }

    /** data[0]: the caller's latest sensor (CurrentSensorInfoParser's names; ids 0 when none) and server_time. */
    static JsonObject getDynamicInfo(Call call) {
        Store.Member m = call.requireMember();
        JsonObject sensor = new JsonObject();
        sensor.addProperty("dynamic_meter_id", 0);
        sensor.addProperty("dynamic_sensor_id", 0);
        for (JsonElement e : call.store.table("dynamicSensors")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == m.id) sensor = e.getAsJsonObject().deepCopy();
        }
        sensor.addProperty("server_time", Startup.now());
        return Call.okRow(sensor);
    }

    /** A sensor reading's index counts 3-minute steps from the sensor's reference time (CalService.INTERVAL). */
    static final long SENSOR_STEP = 180;
    /** Readings a page of getDynamicBSList's mode 2 (GetDyBgProtocol's pageSize, which it doesn't send). */
    static final int SENSOR_PAGE = 20;

    /**
     * The caller's transmitter (dynamicMeterKey) and its sensor of sensorReferenceTime (seconds), added when new;
     * data[0] in getDynamicInfo's shape. A transmitter another member registered answers -5101 (CalService's
     * DEV_HAS_REG_BY_OTHER).
     */
    static JsonObject regDynamicMeter(Call call) {
        Store.Member m = call.requireMember();
        String key = call.required("dynamicMeterKey", "设备不能为空");
        long refTime = call.number("sensorReferenceTime", 0);
        if (refTime <= 0) throw new Call.Failure(0, "传感器时间错误");
        JsonArray meters = call.store.table("dynamicMeters");
        JsonObject meter = null;
        for (JsonElement e : meters) {
            if (key.equals(e.getAsJsonObject().get("key").getAsString())) meter = e.getAsJsonObject();
        }
        if (meter != null && meter.get("member_id").getAsLong() != m.id) throw new Call.Failure(-5101, "设备已被其他账号注册");
        if (meter == null) {
            meter = new JsonObject();
            meter.addProperty("id", Chats.nextId(meters));
            meter.addProperty("dynamic_meter_id", meter.get("id").getAsLong());
            meter.addProperty("member_id", m.id);
            meter.addProperty("key", key);
            meter.addProperty("name", call.param("dynamicMeterName", key));
            meters.add(meter);
        }
        meter.addProperty("version", call.param("dynamicMeterVer", ""));
        JsonArray sensors = call.store.table("dynamicSensors");
        JsonObject sensor = null;
        int number = 0;
        for (int i = sensors.size() - 1; i >= 0; i--) {
            JsonObject row = sensors.get(i).getAsJsonObject();
            if (row.get("dynamic_meter_id").getAsLong() != meter.get("id").getAsLong()) continue;
            number++;
            // The latest registered is the member's current sensor: a known one moves to the end.
            if (row.get("sensor_reference_time").getAsLong() == refTime) sensor = sensors.remove(i).getAsJsonObject();
        }
        if (sensor == null) {
            sensor = new JsonObject();
            sensor.addProperty("id", Chats.nextId(sensors));
            sensor.addProperty("dynamic_sensor_id", sensor.get("id").getAsLong());
            sensor.addProperty("dynamic_sensor_number", number + 1);
            sensor.addProperty("member_id", m.id);
            sensor.addProperty("dynamic_meter_id", meter.get("id").getAsLong());
            sensor.addProperty("dynamic_meter_name", meter.get("name").getAsString());
            sensor.addProperty("sensor_reference_time", refTime);
            sensor.addProperty("sensor_code", call.param("sensorCode", ""));
            sensor.addProperty("index", 0);
            sensor.addProperty("last_index_time", 0);
        }
        sensors.add(sensor);
        call.store.save();
        JsonObject row = sensor.deepCopy();
        row.addProperty("server_time", Startup.now());
        return Call.okRow(row);
    }

    /**
     * The readings (data: [{id, index, curValue, bloogSugar, trend}]) of the caller's sensor dynamicSensorID of
     * transmitter dynamicMeterID, each replacing the sensor's reading of its index; data[0].index the last index kept.
     */
    static JsonObject saveDynamicBS(Call call) {
        Store.Member m = call.requireMember();
        JsonObject sensor = null;
        for (JsonElement e : call.store.table("dynamicSensors")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == m.id && row.get("dynamic_meter_id").getAsLong() == call.number("dynamicMeterID", -1)
                    && row.get("dynamic_sensor_id").getAsLong() == call.number("dynamicSensorID", -1)) sensor = row;
        }
        if (sensor == null) throw new Call.Failure(0, "传感器未注册");
        JsonArray items;
        try {
            items = JsonParser.parseString(call.required("data", "数据不能为空")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Call.Failure(0, "数据格式错误");
        }
        long refTime = sensor.get("sensor_reference_time").getAsLong();
        long sensorId = sensor.get("dynamic_sensor_id").getAsLong();
        JsonArray rows = call.store.table("dynamicReadings");
        List<JsonObject> added = new ArrayList<>();
        Set<Long> indexes = new HashSet<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            long index = item.has("index") ? item.get("index").getAsLong() : 0;
            if (index < 1 || !indexes.add(index)) throw new Call.Failure(0, "数据序号错误");
            JsonObject row = new JsonObject();
            row.addProperty("member_id", m.id);
            row.addProperty("dynamic_meter_id", sensor.get("dynamic_meter_id").getAsLong());
            row.addProperty("dynamic_sensor_id", sensorId);
            row.addProperty("index", index);
            row.addProperty("current_value", item.has("curValue") ? item.get("curValue").getAsDouble() : 0);
            row.addProperty("blood_sugar", item.has("bloogSugar") ? item.get("bloogSugar").getAsDouble() : 0);
            row.addProperty("trend", item.has("trend") ? item.get("trend").getAsInt() : 0);
            row.addProperty("dateline", refTime + (index - 1) * SENSOR_STEP);
            added.add(row);
        }
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (row.get("dynamic_sensor_id").getAsLong() == sensorId && indexes.contains(row.get("index").getAsLong())) rows.remove(i);
        }
        long next = Chats.nextId(rows);
        for (JsonObject row : added) {
            row.addProperty("id", next++);
            rows.add(row);
        }
        long last = Math.max(sensor.get("index").getAsLong(), indexes.stream().mapToLong(Long::longValue).max().orElse(0));
        sensor.addProperty("index", last);
        sensor.addProperty("last_index_time", last == 0 ? 0 : refTime + (last - 1) * SENSOR_STEP);
        call.store.save();
        JsonObject data = new JsonObject();
        data.addProperty("index", (int) last);
        return Call.okRow(data);
    }

    /**
     * The member's (memberID, else the caller's) sensor readings by mode: 8 those of sensor dynamicSensorID, 2 a page
     * of those before startTime (and from endTime, when given), newest first; else those from startTime to endTime
     * (seconds), oldest first.
     */
    static JsonObject getDynamicBSList(Call call) {
        Store.Member m = call.requireMember();
        long memberId = call.number("memberID", m.id);
        if (memberId <= 0) memberId = m.id;
        long mode = call.number("mode", 1);
        long start = call.number("startTime", 0);
        long end = call.number("endTime", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("dynamicReadings")) {
            JsonObject row = e.getAsJsonObject();
            long at = row.get("dateline").getAsLong();
            if (row.get("member_id").getAsLong() != memberId) continue;
            if (mode == 8 ? row.get("dynamic_sensor_id").getAsLong() == call.number("dynamicSensorID", -1)
                    : mode == 2 ? at < start && at >= end : at >= start && at <= end) rows.add(row);
        }
        rows.sort(Comparator.comparingLong(row -> row.get("dateline").getAsLong()));
        if (mode == 2) {
            Collections.reverse(rows);
            int from = (int) Math.min(rows.size(), (Math.max(1, call.number("page", 1)) - 1) * SENSOR_PAGE);
            rows = rows.subList(from, Math.min(rows.size(), from + SENSOR_PAGE));
        }
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return Call.ok(data);
    }

    /** The caller's transmitters: dynamic_meter_id and name. */
    static JsonObject getDynamicMeterList(Call call) {
        Store.Member m = call.requireMember();
        JsonArray data = new JsonArray();
        for (JsonElement e : call.store.table("dynamicMeters")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == m.id) data.add(e);
        }
        return Call.ok(data);
    }

    /**
     * The caller's readings from startTime's day to endTime's day (seconds) as a file under the
     * server's files: opItem 1 a PDF, 2 a spreadsheet. Answers its address as url (and data.url).
     */
    static JsonObject export(Call call) throws IOException {
        Store.Member m = call.requireMember();
        long format = call.number("opItem", 0);
        if (format != 1 && format != 2) throw new Call.Failure(0, "导出格式错误");
        ZoneId zone = ZoneId.systemDefault();
        LocalDate first = Instant.ofEpochSecond(call.number("startTime", 0)).atZone(zone).toLocalDate();
        LocalDate last = Instant.ofEpochSecond(call.number("endTime", 0)).atZone(zone).toLocalDate();
        if (last.isBefore(first)) throw new Call.Failure(0, "结束时间早于开始时间");
        long from = first.atStartOfDay(zone).toEpochSecond();
        long to = last.plusDays(1).atStartOfDay(zone).toEpochSecond();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("records")) {
            JsonObject row = e.getAsJsonObject();
            long at = row.get("dateline").getAsLong();
            if (row.get("member_id").getAsLong() == m.id && at >= from && at < to) rows.add(row);
        }
        if (rows.isEmpty()) throw new Call.Failure(0, "该时间段没有记录");
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("dateline").getAsLong()));
        DateTimeFormatter day = DateTimeFormatter.BASIC_ISO_DATE;
        DateTimeFormatter time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        List<String[]> table = new ArrayList<>();
        for (JsonObject row : rows) {
            table.add(new String[]{Instant.ofEpochSecond(row.get("dateline").getAsLong()).atZone(zone).format(time),
                    row.has("blood_glucose") ? row.get("blood_glucose").getAsString() : "",
                    row.has("check_status") ? row.get("check_status").getAsString() : ""});
        }
        String name = first.format(day) + "_" + last.format(day) + (format == 1 ? ".pdf" : ".xls");
        File dir = new File(call.store.filesDir(), "export/" + m.id);
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), format == 1 ? pdf(first + " - " + last, table) : sheet(table));
        String url = Server.url() + "/files/export/" + m.id + "/" + name;
        JsonObject data = new JsonObject();
        data.addProperty("url", url);
        JsonObject answer = Call.ok(data);
        answer.addProperty("url", url);
        return answer;
    }

    /** A PDF of the title and one line a reading (time, mmol/L, measure point), 45 lines a page. */
    static byte[] pdf(String title, List<String[]> table) {
        List<String> pages = new ArrayList<>();
        for (int i = 0; i == 0 || i < table.size(); i += 45) {
            StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL (Blood glucose " + title + ") Tj T*");
            for (int j = i; j < Math.min(i + 45, table.size()); j++) {
                String[] r = table.get(j);
                text.append(" (").append(r[0]).append("   ").append(r[1]).append(" mmol/L   point ").append(r[2]).append(") '");
            }
            pages.add(text.append(" ET").toString());
        }
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages.size(); i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + pages.get(i).length() + " >>\nstream\n" + pages.get(i) + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A spreadsheet (XML Spreadsheet 2003) with a header row and one row a reading. */
    static byte[] sheet(List<String[]> table) {
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">"
                + "<Worksheet ss:Name=\"血糖\"><Table>");
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"时间", "血糖(mmol/L)", "测量点"});
        rows.addAll(table);
        for (String[] r : rows) {
            out.append("<Row>");
            for (String cell : r) out.append("<Cell><Data ss:Type=\"String\">").append(cell).append("</Data></Cell>");
            out.append("</Row>");
        }
        return out.append("</Table></Worksheet></Workbook>\n").toString().getBytes(StandardCharsets.UTF_8);
    }
}
