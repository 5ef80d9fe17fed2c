/*
 * Backend stand-in (stubs/server): doctor appointments and medical insurance. The
 * directory is the small one below (provinces with their cities, hospitals, doctors with their
 * weekly hours and places per half day), put into the store's "apptProvinces", "apptHospitals" and
 * "apptDoctors" tables on first use. getProvinceUID finds a city's province; SADSearch lists the
 * hospitals whose name holds the keyword, or else the doctors of the province, paged; JYHInfo and
 * doctorInfo answer a hospital with its doctors and a doctor; doctorSchedule answers the next seven
 * days with the places left (the doctor's places less the orders booked for that half day).
 * saveDCOrder books the chosen half days (refused with none chosen, a day off or a half day full),
 * getDCInfo lists the member's orders of one status (0 to visit, 1 done, 2 cancelled), cancel
 * cancels one of the member's orders still to visit. sadArchiveData answers the member's own
 * details for the booking form. getPolicyUrl answers the prefix of the policy page that the app
 * completes with a city id.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class Appointments {

    private Appointments() {
    }

    static void register() {
        Server.rpc("getProvinceUID", Appointments::getProvinceUID);
        Server.rpc("SADSearch", Appointments::search);
        Server.rpc("JYHInfo", Appointments::hospitalInfo);
        Server.rpc("doctorInfo", Appointments::doctorInfo);
        Server.rpc("doctorSchedule", Appointments::doctorSchedule);
        Server.rpc("sadArchiveData", Appointments::archiveData);
        Server.rpc("saveDCOrder", Appointments::saveOrder);
        Server.rpc("getDCInfo", Appointments::orders);
        Server.rpc("cancel", Appointments::cancel);
        Server.rpc("getPolicyUrl", Appointments::policyUrl);
        Server.rpc("getPlace", Appointments::places);
    }

    /** Provinces: id, name, cities "id:name,...". */
    private static final String[][] PROVINCES = {
            {"19", "广东", "1901:广州,1902:深圳,1903:珠海"},
            {"1", "北京", "101:北京"},
            {"9", "上海", "901:上海"}};
    /** Hospitals: id, name, province id, introduction. */
    private static final String[][] HOSPITALS = {
            {"1", "广州市第一人民医院", "19", "三级甲等综合医院，设内分泌科。"},
            {"2", "深圳市人民医院", "19", "三级甲等综合医院，糖尿病专科门诊。"},
            {"3", "北京协和内分泌中心", "1", "内分泌与代谢病专科。"}};
    /** Doctors: id, name, title, hospital id, tag, introduction, working weekdays (1 = Monday), places per half day. */
    private static final String[][] DOCTORS = {
            {"11", "李明", "主任医师", "1", "糖尿病", "从事内分泌临床工作二十年。", "1234567", "2"},
            {"12", "王芳", "副主任医师", "1", "妊娠糖尿病", "擅长妊娠期血糖管理。", "135", "1"},
            {"21", "陈刚", "主治医师", "2", "儿童糖尿病", "擅长儿童一型糖尿病。", "246", "3"},
            {"31", "赵敏", "主任医师", "3", "甲状腺", "内分泌代谢病诊治。", "12345", "2"}};

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "星期六", "星期天"};

    private static JsonArray table(Call call, String name) {
        JsonArray rows = call.store.table(name);
        if (rows.size() > 0) return rows;
        switch (name) {
            case "apptProvinces":
                for (String[] p : PROVINCES) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Long.parseLong(p[0]));
                    row.addProperty("name", p[1]);
                    JsonArray cities = new JsonArray();
                    for (String c : p[2].split(",")) {
                        JsonObject city = new JsonObject();
                        city.addProperty("id", Long.parseLong(c.split(":")[0]));
                        city.addProperty("name", c.split(":")[1]);
                        cities.add(city);
                    }
                    row.add("cities", cities);
                    rows.add(row);
                }
                break;
            case "apptHospitals":
                for (String[] h : HOSPITALS) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Long.parseLong(h[0]));
                    row.addProperty("hospital", h[1]);
                    row.addProperty("province_id", Long.parseLong(h[2]));
                    row.addProperty("introduction", h[3]);
                    row.addProperty("banner_pic", "");
                    rows.add(row);
                }
                break;
            case "apptDoctors":
                for (String[] d : DOCTORS) {
                    JsonObject row = new JsonObject();
                    row.addProperty("doctor_id", Long.parseLong(d[0]));
                    row.addProperty("name", d[1]);
                    row.addProperty("professional_title", d[2]);
                    row.addProperty("hospital_id", Long.parseLong(d[3]));
                    row.addProperty("tag", d[4]);
                    row.addProperty("introduction", d[5]);
                    row.addProperty("weekdays", d[6]);
                    row.addProperty("places", Integer.parseInt(d[7]));
                    row.addProperty("avatar", "");
                    rows.add(row);
                }
                break;
            default:
        }
        return rows;
    }

    private static JsonObject find(Call call, String table, String key, long id) {
        for (JsonElement e : table(call, table)) {
            if (e.getAsJsonObject().get(key).getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject row, String name) {
        JsonElement value = row.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** getProvinceUID: the province of the city named (a name with or without its "市"). */
    static JsonObject getProvinceUID(Call call) {
        String name = call.required("cityName", "缺少城市").replaceAll("市$", "");
        for (JsonElement e : table(call, "apptProvinces")) {
            JsonObject province = e.getAsJsonObject();
            for (JsonElement c : province.getAsJsonArray("cities")) {
                if (name.equals(text(c.getAsJsonObject(), "name"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("province_id", province.get("id").getAsLong());
                    row.addProperty("province_name", text(province, "name"));
                    row.addProperty("city_id", c.getAsJsonObject().get("id").getAsLong());
                    row.addProperty("city_name", text(c.getAsJsonObject(), "name"));
                    return Call.ok(row);
                }
            }
        }
        throw new Call.Failure(0, "暂未开通该城市");
    }

    private static JsonObject doctorRow(Call call, JsonObject doctor, boolean full) {
        JsonObject row = new JsonObject();
        row.add("doctor_id", doctor.get("doctor_id"));
        row.add("name", doctor.get("name"));
        row.add("professional_title", doctor.get("professional_title"));
        row.add("avatar", doctor.get("avatar"));
        JsonObject hospital = find(call, "apptHospitals", "id", doctor.get("hospital_id").getAsLong());
        row.addProperty("hospital", hospital == null ? "" : text(hospital, "hospital"));
        if (full) {
            row.add("hospital_id", doctor.get("hospital_id"));
            row.add("introduction", doctor.get("introduction"));
            row.add("tag", doctor.get("tag"));
        }
        return row;
    }

    /** SADSearch: hospitals whose name holds the keyword, or the doctors of the province; page from 1, pageSize rows. */
    static JsonObject search(Call call) {
        call.requireMember();
        String keyword = call.param("keyword");
        long province = call.number("provinceID", -1);
        List<JsonObject> found = new ArrayList<>();
        if (keyword != null) {
            if (keyword.trim().isEmpty()) throw new Call.Failure(0, "请输入搜索内容");
            for (JsonElement e : table(call, "apptHospitals")) {
                JsonObject h = e.getAsJsonObject();
                if (!text(h, "hospital").contains(keyword.trim())) continue;
                if (province != -1 && h.get("province_id").getAsLong() != province) continue;
                JsonObject row = new JsonObject();
                row.add("hospital_id", h.get("id"));
                row.add("hospital", h.get("hospital"));
                found.add(row);
            }
        } else {
            for (JsonElement e : table(call, "apptDoctors")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject h = find(call, "apptHospitals", "id", d.get("hospital_id").getAsLong());
                if (province != -1 && (h == null || h.get("province_id").getAsLong() != province)) continue;
                found.add(doctorRow(call, d, false));
            }
        }
        long page = Math.max(1, call.number("page", 1));
        long size = Math.max(1, call.number("pageSize", 10));
        JsonArray data = new JsonArray();
        for (long i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) data.add(found.get((int) i));
        return Call.ok(data);
    }

    /** JYHInfo: the hospital with its doctors. */
    static JsonObject hospitalInfo(Call call) {
        call.requireMember();
        JsonObject h = find(call, "apptHospitals", "id", call.number("hospitalID", -1));
        if (h == null) throw new Call.Failure(0, "医院不存在");
        JsonObject row = new JsonObject();
        row.add("id", h.get("id"));
        row.add("hospital", h.get("hospital"));
        row.add("banner_pic", h.get("banner_pic"));
        row.add("introduction", h.get("introduction"));
        JsonArray doctors = new JsonArray();
        for (JsonElement e : table(call, "apptDoctors")) {
            if (e.getAsJsonObject().get("hospital_id").getAsLong() == h.get("id").getAsLong()) {
                doctors.add(doctorRow(call, e.getAsJsonObject(), false));
            }
        }
        row.add("doctor_list", doctors);
        return Call.ok(row);
    }

    private static JsonObject doctor(Call call) {
        JsonObject d = find(call, "apptDoctors", "doctor_id", call.number("doctorID", -1));
        if (d == null) throw new Call.Failure(0, "医生不存在");
        return d;
    }

    /** doctorInfo: the doctor with hospital, tag and introduction. */
    static JsonObject doctorInfo(Call call) {
        call.requireMember();
        return Call.ok(doctorRow(call, doctor(call), true));
    }

    private static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    /** Places left for the doctor on the day's half (1 morning, 2 afternoon); 0 when the doctor doesn't work that day. */
    private static int placesLeft(Call call, JsonObject doctor, LocalDate day, int half) {
        if (!text(doctor, "weekdays").contains(String.valueOf(day.getDayOfWeek().getValue()))) return 0;
        int left = doctor.get("places").getAsInt();
        String key = DAY.format(day) + "#" + half;
        for (JsonElement e : call.store.table("apptOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("doctor_id").getAsLong() != doctor.get("doctor_id").getAsLong() || o.get("status").getAsInt() != 0) continue;
            for (JsonElement slot : o.getAsJsonArray("slots")) if (key.equals(slot.getAsString())) left--;
        }
        return Math.max(0, left);
    }

    /** doctorSchedule: the next seven days from tomorrow, with the places left each half day. */
    static JsonObject doctorSchedule(Call call) {
        call.requireMember();
        JsonObject d = doctor(call);
        JsonArray data = new JsonArray();
        for (int i = 1; i <= 7; i++) {
            LocalDate day = today().plusDays(i);
            JsonObject row = new JsonObject();
            row.addProperty("date", DAY.format(day));
            row.addProperty("week", WEEK[day.getDayOfWeek().getValue() - 1]);
            row.addProperty("morning", placesLeft(call, d, day, 1));
            row.addProperty("afternoon", placesLeft(call, d, day, 2));
            row.addProperty("morning_select", false);
            row.addProperty("afternoon_select", false);
            row.add("doctor_id", d.get("doctor_id"));
            data.add(row);
        }
        return Call.ok(data);
    }

    /** sadArchiveData: the member's name, age, sex and mobile for the booking form. */
    static JsonObject archiveData(Call call) {
        Store.Member m = call.requireMember();
        JsonObject row = new JsonObject();
        row.addProperty("name", Accounts.nickname(m));
        row.addProperty("age", age(m.profile.get("birthday")));
        row.addProperty("sex", m.profile.has("sex") ? m.profile.get("sex").getAsString() : "");
        row.addProperty("mobile", m.mobile == null ? "" : m.mobile);
        return Call.ok(row);
    }

    private static String age(JsonElement birthday) {
        if (birthday == null || birthday.isJsonNull()) return "";
        try {
            String text = birthday.getAsString();
            LocalDate born = text.matches("\\d+")
                    ? java.time.Instant.ofEpochSecond(Long.parseLong(text) > 100000000000L ? Long.parseLong(text) / 1000 : Long.parseLong(text))
                    .atZone(ZoneId.systemDefault()).toLocalDate()
                    : LocalDate.parse(text.substring(0, 10));
            return String.valueOf(Period.between(born, today()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * saveDCOrder: dateTime is the app's list of "yyyy-MM-dd#n" (n: 1 morning, 2 afternoon, 3 both).
     * Each chosen half day must be in the doctor's next seven days with a place left.
     */
    static JsonObject saveOrder(Call call) {
        Store.Member m = call.requireMember();
        JsonObject d = doctor(call);
        String patient = call.required("name", "请填写就诊人姓名");
        String mobile = call.required("mobile", "请填写手机号");
        JsonArray chosen;
        try {
            chosen = JsonParser.parseString(call.param("dateTime", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Call.Failure(0, "就诊时间有误");
        }
        JsonArray slots = new JsonArray();
        List<String> shown = new ArrayList<>();
        for (JsonElement e : chosen) {
            String[] parts = e.getAsString().split("#");
            LocalDate day;
            int halves;
            try {
                day = LocalDate.parse(parts[0], DAY);
                halves = Integer.parseInt(parts[1]);
            } catch (RuntimeException ex) {
                throw new Call.Failure(0, "就诊时间有误");
            }
            if (!day.isAfter(today()) || day.isAfter(today().plusDays(7))) throw new Call.Failure(0, parts[0] + " 不可预约");
            for (int half = 1; half <= 2; half++) {
                if ((halves & half) == 0) continue;
                if (placesLeft(call, d, day, half) <= 0) {
                    throw new Call.Failure(0, parts[0] + (half == 1 ? " 上午" : " 下午") + "已约满");
                }
                slots.add(parts[0] + "#" + half);
                shown.add(parts[0] + (half == 1 ? " 上午" : " 下午"));
            }
        }
        if (slots.size() == 0) throw new Call.Failure(0, "请选择就诊时间");
        JsonArray orders = call.store.table("apptOrders");
        long id = 1;
        for (JsonElement e : orders) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("sn", String.format("YY%s%04d", DAY.format(today()).replace("-", ""), id));
        order.addProperty("member_id", m.id);
        order.add("doctor_id", d.get("doctor_id"));
        order.addProperty("patient", patient);
        order.addProperty("sex", call.param("sex", ""));
        order.addProperty("age", call.param("age", ""));
        order.addProperty("mobile", mobile);
        order.addProperty("memo", call.param("memo", ""));
        order.add("slots", slots);
        order.addProperty("time_text", String.join(" 、 ", shown));
        order.addProperty("status", 0);
        order.addProperty("add_time", Startup.now());
        orders.add(order);
        call.store.save();
        JsonObject answer = Call.ok();
        answer.addProperty("msg", "预约成功");
        return answer;
    }

    private static final String[] STATUS_MSG = {"待就诊", "已完成", "已取消"};

    /** getDCInfo: the member's orders whose status is the type asked for, newest first. */
    static JsonObject orders(Call call) {
        Store.Member m = call.requireMember();
        long type = call.number("type", 0);
        JsonArray data = new JsonArray();
        JsonArray orders = call.store.table("apptOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (o.get("member_id").getAsLong() != m.id || o.get("status").getAsLong() != type) continue;
            JsonObject row = doctorRow(call, find(call, "apptDoctors", "doctor_id", o.get("doctor_id").getAsLong()), false);
            row.add("id", o.get("id"));
            row.add("sn", o.get("sn"));
            row.add("patient", o.get("patient"));
            row.add("status", o.get("status"));
            row.addProperty("status_msg", STATUS_MSG[o.get("status").getAsInt()]);
            JsonObject time = new JsonObject();
            time.addProperty("title", "就诊时间");
            time.add("msg", o.get("time_text"));
            row.add("see_doctor_time_info", time);
            if (!text(o, "memo").isEmpty()) {
                JsonObject memo = new JsonObject();
                memo.addProperty("title", "备注");
                memo.add("msg", o.get("memo"));
                row.add("memo", memo);
            }
            data.add(row);
        }
        return Call.ok(data);
    }

    /** cancel: one of the member's own orders that is still to visit. */
    static JsonObject cancel(Call call) {
        Store.Member m = call.requireMember();
        long id = call.number("orderID", -1);
        for (JsonElement e : call.store.table("apptOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsLong() != id || o.get("member_id").getAsLong() != m.id) continue;
            if (o.get("status").getAsInt() != 0) throw new Call.Failure(0, "该预约不能取消");
            o.addProperty("status", 2);
            call.store.save();
            JsonObject answer = Call.ok();
            answer.addProperty("msg", "取消成功");
            return answer;
        }
        throw new Call.Failure(0, "预约不存在");
    }

    /** getPolicyUrl: the policy page's address up to the city id, which the app appends. */
    static JsonObject policyUrl(Call call) {
        call.requireMember();
        return Call.ok(new com.google.gson.JsonPrimitive(Server.url() + "/h5/medical/policy?city_id="));
    }

    /** getPlace: the places under pId; 1 is the whole country (the provinces), a province's id gives its cities. */
    static JsonObject places(Call call) {
        call.requireMember();
        long parent = call.number("pId", -1);
        JsonArray data = new JsonArray();
        for (JsonElement e : table(call, "apptProvinces")) {
            JsonObject province = e.getAsJsonObject();
            if (parent == 1) {
                JsonObject row = new JsonObject();
                row.add("id", province.get("id"));
                row.add("name", province.get("name"));
                data.add(row);
            } else if (province.get("id").getAsLong() == parent) {
                data = province.getAsJsonArray("cities").deepCopy();
            }
        }
        if (data.size() == 0) throw new Call.Failure(0, "没有下级地区");
        return Call.ok(data);
    }

    /** The medical insurance policies of the region tree's cities: {city id, name, policy}. */
    private static final String[][] POLICIES = {
            {"4401", "广州市", "糖尿病列入门诊特定病种，定点医院门诊费用按比例报销，设年度支付限额。"},
            {"4403", "深圳市", "糖尿病列入门诊大病，定点医院门诊治疗与用药费用按比例报销。"},
            {"1101", "北京市", "糖尿病门诊费用超过起付线的部分按比例报销，常用降糖药纳入医保目录。"}};

    /** The policy page, /h5/medical/policy?city_id= (getPolicyUrl's prefix with the chosen city): that city's policy. */
    static byte[] policyPage(String path, Call call) throws IOException {
        if (!"/h5/medical/policy".equals(path)) return null;
        String[] policy = {"", "", "该城市暂无医保政策"};
        for (String[] p : POLICIES) if (p[0].equals(call.param("city_id", ""))) policy = p;
        return Web.fill("/h5/medical/policy.html", "city", policy[1], "policy", policy[2]);
    }
}
