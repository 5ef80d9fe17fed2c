/*
 * Backend stand-in (stubs/server): the devices area. Meters and watches bound by
 * their id (checkDevice, bindDevice, unBindDevice, ZTCheckDevice/ZTBindDevice/ZTUnbindDevice) in
 * the "devices" table, one device id to one member; the Weitai pump (getAlreadyBindPump,
 * bindWeiTaiPump) in "wtPumps"; the member's Nightscout site (getNSUrl, bindNS, unBindNS and the
 * REST /api/nightscout/ttq-saas-server/{url,unbind}) in "nightscout"; glucose alerts
 * (getSiUserBloodAlerts, saveSiAlert, deleteSiAlert, saveSiAlertStatus) in "siAlerts"; shop links
 * per device type (bgmShopLink; "wtPump" for the pump's goods_url) from "shopLinks" rows {type, url}
 * that the operator fills. The glucose watch's uploads (lieshengBgData) are "watchReadings" rows.
 * Nightscout by phone (REST mobileForNsInfo, bind): the site of the member with that mobile, given
 * the code sent to it; the home curve's readings (REST /api/glucose/ns_glucose) are the bound
 * site's "nsReadings" rows, which its uploader (outside the app) sends: a test's own call,
 * nsReading. The vendor CGM accounts are a plain stand-in of the vendors' sign-in services: their
 * authorisation calls open the stand-in's page /cgm/authorize.html, which authorises nobody, so
 * each unbind is refused, Sino answers unbound and SiSensing's V2 readings are none. QR login:
 * the web login page's ticket (qrTicket) signed in once by the member who scans it (qrLogin) in
 * "qrTickets". The KaiLian pump's records read over BLE (saveLePumpRecords, by record type 1
 * daily total, 2 large dose, 3 base rate, 4 alarm) are "lePumpRecords" rows listed newest first
 * after a cursor (getLePump*Records), a day's basal rates (saveLePumpHomeBaseRecords)
 * "lePumpDays" rows; pen injections a device screen read (REST /api/data/batch-notify, by source:
 * kailian_innopen, epen_innopen) are "penRecords" rows listed by page (kailianInjectionData,
 * epenData). A guest's lookups of the home (checkDevice, getNSUrl, /api/cgm/multiple-cgm) answer as for a
 * member with nothing bound. The urine strip vendor's SDK host (NdfDataSource's /sdk/v3/ paths) is its licence
 * server, not rebuilt: it never licenses the app's key, so the user token and each upload are refused in its form.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Devices {

    /** The device type of the ZT watch (GetBuyUrlProtocol.TYPE_ZT). */
    static final int TYPE_ZT = 2;
    /** The 维测 meter: its id is an 11-character SN, the other types carry an IMEI. */
    static final int TYPE_WC = 4;

    /** The names of the device types (DeviceConstants). */
    private static final Map<Integer, String> NAMES = new HashMap<>();

    static {
        NAMES.put(1, "小糖医血糖仪");
        NAMES.put(TYPE_ZT, "智能手表");
        NAMES.put(TYPE_WC, "维测血糖仪");
        NAMES.put(12, "血糖手表");
        NAMES.put(13, "胰岛素笔");
        NAMES.put(14, "智能胰岛素笔");
    }

    private Devices() {
    }

    static void register() {
        Server.rpc("checkDevice", call -> listDevices(call, (int) call.number("devicesType", 1)));
        Server.rpc("bindDevice", call -> bind(call, (int) call.number("devicesType", 1)));
        Server.rpc("unBindDevice", call -> unbind(call, call.number("bgmID", -1)));
        Server.rpc("ZTCheckDevice", call -> listDevices(call, TYPE_ZT));
        Server.rpc("ZTBindDevice", call -> bind(call, TYPE_ZT));
        Server.rpc("ZTUnbindDevice", call -> unbind(call, call.number("id", -1)));
        Server.rpc("bgmSugarData", Devices::bgmSugarData);
        Server.rpc("lieshengBgData", Devices::watchData);
        Server.rpc("bgmShopLink", Devices::shopLink);
        Server.rpc("getAlreadyBindPump", Devices::getAlreadyBindPump);
        Server.rpc("bindWeiTaiPump", Devices::bindWeiTaiPump);
        Server.rpc("getNSUrl", Devices::getNSUrl);
        Server.rpc("bindNS", Devices::bindNS);
        Server.rpc("unBindNS", Devices::unBindNS);
        Server.rest("/api/nightscout/ttq-saas-server/url", Devices::nsFullUrl);
        Server.rest("/api/glucose/ns_glucose", Devices::nsGlucose);
        Server.rest("/api/nightscout/ttq-saas-server/unbind", Devices::unBindNS);
        Server.rest("/api/nightscout/ttq-saas-server/mobileForNsInfo", Devices::mobileForNsInfo);
        Server.rest("/api/nightscout/ttq-saas-server/bind", Devices::bindNsAccount);
        // The vendor CGM accounts (Aidex via Weitai, Ottai, Sino, SiSensing, Yuwell) are bound through
        // their vendors' sign-in (authorisation) services, which are not rebuilt: no member is ever
        // authorised, so an unbind is refused as not authorised.
        Server.rest("/api/wt/wt-unbind", Devices::notAuthorised);
        Server.rest("/api/yuwell/unbind", Devices::notAuthorised);
        Server.rest("/api/sisensing-v2/unbind", Devices::notAuthorised);
        Server.rpc("ottaiUnbind", Devices::notAuthorised);
        Server.rpc("sinoUnbind", Devices::notAuthorised);
        // Their authorisation calls open the stand-in's page of a vendor sign-in that can't be had.
        for (String method : new String[]{"getOtTaiAuthUrl", "getSinoAuthUrl", "getSiSensingAppKey", "getWtAppInfo"}) {
            Server.rpc(method, Devices::authorisationPage);
        }
        for (String path : new String[]{"/api/wt/authorized-url", "/api/sisensing-v2/authorized-url", "/api/yuwell/authorized-url"}) {
            Server.rest(path, Devices::authorisationPage);
        }
        Server.rest("/sdk/v3/usersign/isbind", Devices::unlicensed);
        Server.rest("/sdk/v3/opensdk/yunaddrecord", Devices::unlicensed);
        Server.rpc("sinoIsBind", Devices::sinoIsBind);
        Server.rest("/api/sisensing-v2/glucose", Devices::siSensingGlucose);
        Server.rest("/api/cgm/multiple-cgm", Devices::multipleCgm);
        Server.rpc("qrTicket", Devices::qrTicket);
        Server.rpc("qrLogin", Devices::qrLogin);
        Server.rpc("getSiUserBloodAlerts", Devices::getAlerts);
        Server.rpc("saveSiAlert", Devices::saveAlert);
        Server.rpc("deleteSiAlert", Devices::deleteAlert);
        Server.rpc("saveSiAlertStatus", Devices::switchAlert);
        Server.rpc("saveLePumpRecords", Devices::saveLePumpRecords);
        String[] lePumpLists = {"getLePumpDailyRecords", "getLePumpLargeDoseRecords", "getLePumpBaseRateRecords", "getLePumpAlarmRecords"};
        for (int i = 0; i < lePumpLists.length; i++) {
            int recordType = i + 1;
            Server.rpc(lePumpLists[i], call -> lePumpRecords(call, recordType));
        }
        Server.rpc("saveLePumpHomeBaseRecords", Devices::saveLePumpDay);
        Server.rpc("getLePumpHomeBaseRecords", Devices::getLePumpDay);
        Server.rpc("getLePumpHomeLargeDoseRecords", Devices::lePumpDayDoses);
        Server.rest("/api/data/batch-notify", Devices::batchNotify);
        Server.rpc("kailianInjectionData", Devices::kailianInjectionData);
        Server.rpc("epenData", Devices::epenData);
    }

    // ---- meters and watches

    /** The member's devices of the type, newest first (only the one `id` names, when given). */
    static JsonObject listDevices(Call call, int type) {
        Store.Member m = call.member();
        if (m == null) return Call.ok(new JsonArray()); // a guest has bound nothing
        long id = call.number("id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("devices")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == m.id && row.get("devices_type").getAsInt() == type
                    && (id == 0 || row.get("id").getAsLong() == id)) rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("bind_time").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        return Call.ok(out);
    }

    /** Binds the device id (devicesID) of the type to the caller; an id bound to another member is refused. */
    static JsonObject bind(Call call, int type) {
        Store.Member m = call.requireMember();
        String deviceId = call.param("devicesID", "").trim().toUpperCase();
        if (deviceId.isEmpty()) throw new Call.Failure(0, "请输入正确的设备ID");
        if (type == TYPE_WC && deviceId.length() != 11) throw new Call.Failure(0, "设备SN码错误");
        JsonArray rows = call.store.table("devices");
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("devices_type").getAsInt() == type && deviceId.equals(idOf(row))) {
                if (row.get("member_id").getAsLong() != m.id) throw new Call.Failure(0, "该设备已被其他用户绑定");
                throw new Call.Failure(0, "您已绑定该设备");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(rows));
        row.addProperty("member_id", m.id);
        row.addProperty("devices_type", type);
        row.addProperty("name", NAMES.getOrDefault(type, "智能设备"));
        // Pages read the id as sn (维测, pens) or smei (meters, watches).
        row.addProperty("sn", deviceId);
        row.addProperty("smei", deviceId);
        row.addProperty("code_id", call.param("codeID", ""));
        row.addProperty("bind_time", Startup.now());
        row.addProperty("status", 1);
        rows.add(row);
        call.store.save();
        return Call.ok();
    }

    static JsonObject unbind(Call call, long id) {
        Store.Member m = call.requireMember();
        if (remove(call.store.table("devices"), m.id, id)) {
            call.store.save();
            return Call.ok();
        }
        throw new Call.Failure(0, "设备不存在或已解绑");
    }

    private static String idOf(JsonObject row) {
        return row.get("sn").getAsString();
    }

    /**
     * The readings the meter bgmID uploaded (records rows carrying its bgm_id), newest first, 20 a
     * page from page 1. The meter must be the caller's.
     */
    static JsonObject bgmSugarData(Call call) {
        Store.Member m = call.requireMember();
        long bgmId = call.number("bgmID", -1);
        if (find(call.store.table("devices"), m.id, bgmId) == null) throw new Call.Failure(0, "设备不存在或已解绑");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("records")) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("bgm_id") && row.get("bgm_id").getAsLong() == bgmId) rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("dateline").getAsLong()).reversed());
        long page = Math.max(1, call.number("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (int) ((page - 1) * 20); i < rows.size() && i < page * 20; i++) out.add(rows.get(i));
        return Call.ok(out);
    }

    /**
     * What the member's glucose watch uploaded since `time` (seconds): {blood: [...]} from the
     * "watchReadings" rows, no data when there are none; beside them heartbeats, oxygens and step
     * (strings), each from the member's latest row that carries it.
     */
    static JsonObject watchData(Call call) {
        Store.Member m = call.requireMember();
        long since = call.number("time", 0);
        JsonArray blood = new JsonArray();
        Map<String, JsonObject> latest = new HashMap<>();
        for (JsonElement e : call.store.table("watchReadings")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() != m.id) continue;
            if (row.get("time").getAsLong() >= since) blood.add(row);
            for (String key : new String[]{"heartbeats", "oxygens", "step"}) {
                JsonObject last = latest.get(key);
                if (row.has(key) && !row.get(key).isJsonNull()
                        && (last == null || row.get("time").getAsLong() >= last.get("time").getAsLong())) latest.put(key, row);
            }
        }
        if (blood.size() == 0) return Call.ok();
        JsonObject data = new JsonObject();
        data.add("blood", blood);
        for (Map.Entry<String, JsonObject> e : latest.entrySet()) data.addProperty(e.getKey(), e.getValue().get(e.getKey()).getAsString());
        return Call.ok(data);
    }

    /**
     * An upload of the member's glucose watch (its vendor's service, outside the app, sends it):
     * for a test's own call. time in seconds, blood_sugar in tenths of mmol/L (65 is 6.5); heartbeats, oxygens and step
     * as the watch measured them, null when it sent none.
     */
    public static void watchReading(long memberId, long time, String bloodSugar, String heartbeats, String oxygens, String step) {
        Store store = Server.store();
        synchronized (store) {
            JsonArray rows = store.table("watchReadings");
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId(rows));
            row.addProperty("member_id", memberId);
            row.addProperty("time", time);
            row.addProperty("generate_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(time * 1000)));
            row.addProperty("blood_sugar", bloodSugar);
            row.addProperty("heartbeats", heartbeats);
            row.addProperty("oxygens", oxygens);
            row.addProperty("step", step);
            rows.add(row);
            store.save();
        }
    }

    /** The shop link of a device type, as the operator set it in "shopLinks". */
    static JsonObject shopLink(Call call) {
        call.requireMember();
        String type = call.param("type", "");
        for (JsonElement e : call.store.table("shopLinks")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("type").getAsString().equals(type)) return Call.ok(row.get("url"));
        }
        throw new Call.Failure(0, "暂无购买链接");
    }

    // ---- Weitai patch pump

    static JsonObject getAlreadyBindPump(Call call) {
        Store.Member m = call.requireMember();
        JsonArray pumps = new JsonArray();
        for (JsonElement e : call.store.table("wtPumps")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == m.id) pumps.add(e);
        }
        JsonObject data = new JsonObject();
        for (JsonElement e : call.store.table("shopLinks")) {
            if (e.getAsJsonObject().get("type").getAsString().equals("wtPump")) data.add("goods_url", e.getAsJsonObject().get("url"));
        }
        data.add("bind_pump", pumps);
        return Call.ok(data);
    }

    /** bind_status 1 binds pump_no to the caller (one pump each), 0 unbinds it; answers the binding's id. */
    static JsonObject bindWeiTaiPump(Call call) {
        Store.Member m = call.requireMember();
        String pumpNo = call.required("pump_no", "泵序列号不能为空");
        JsonArray rows = call.store.table("wtPumps");
        JsonObject mine = null;
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (pumpNo.equals(row.get("pump_no").getAsString())) {
                if (row.get("member_id").getAsLong() != m.id) throw new Call.Failure(0, "该泵已被其他用户绑定");
                mine = row;
            }
        }
        JsonObject data = new JsonObject();
        if ("0".equals(call.param("bind_status"))) {
            if (mine == null) throw new Call.Failure(0, "未绑定该泵");
            rows.remove(mine);
            data.addProperty("id", mine.get("id").getAsLong());
        } else {
            for (JsonElement e : rows) {
                if (e.getAsJsonObject().get("member_id").getAsLong() == m.id && e != mine) {
                    throw new Call.Failure(0, "已绑定其他泵，请先解绑");
                }
            }
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("id", nextId(rows));
                mine.addProperty("member_id", m.id);
                mine.addProperty("pump_no", pumpNo);
                mine.addProperty("last_index", 0);
                mine.addProperty("add_time", String.valueOf(Startup.now()));
                rows.add(mine);
            }
            mine.addProperty("capacity", call.number("capacity", 0));
            mine.addProperty("endian", call.number("endian", 0));
            mine.addProperty("update_time", String.valueOf(Startup.now()));
            data.addProperty("id", mine.get("id").getAsLong());
        }
        call.store.save();
        return Call.ok(data);
    }

    // ---- Nightscout

    private static JsonObject nsOf(Call call, long memberId) {
        for (JsonElement e : call.store.table("nightscout")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == memberId) return e.getAsJsonObject();
        }
        return null;
    }

    /** {url} of the member's site; {} when none is bound. */
    static JsonObject getNSUrl(Call call) {
        Store.Member m = call.member();
        JsonObject ns = m == null ? null : nsOf(call, m.id);
        JsonObject data = new JsonObject();
        if (ns != null) data.add("url", ns.get("url"));
        return Call.ok(data);
    }

    /** REST form of getNSUrl: {full_url}, no data when none is bound (nor for a guest, who binds nothing). */
    static JsonObject nsFullUrl(Call call) {
        Store.Member m = call.member();
        JsonObject ns = m == null ? null : nsOf(call, m.id);
        if (ns == null) return Call.ok();
        JsonObject data = new JsonObject();
        data.add("full_url", ns.get("url"));
        return Call.ok(data);
    }

    /**
     * The readings of the member's site (member_id, the caller) from the last day, oldest first:
     * {list: [{sgv (mg/dL), time (seconds)}]}; an empty list when no site is bound.
     */
    static JsonObject nsGlucose(Call call) {
        Store.Member m = call.requireMember();
        if (call.number("member_id", m.id) != m.id) throw new Call.Failure(0, "无权查看该用户的数据");
        JsonObject ns = nsOf(call, m.id);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("nsReadings")) {
            JsonObject row = e.getAsJsonObject();
            if (ns != null && row.get("url").equals(ns.get("url")) && row.get("time").getAsLong() >= Startup.now() - 86400) rows.add(row);
        }
        rows.sort(Comparator.comparingLong(row -> row.get("time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject reading = new JsonObject();
            reading.add("sgv", row.get("sgv"));
            reading.add("time", row.get("time"));
            list.add(reading);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Call.ok(data);
    }

    /**
     * A reading that a Nightscout site's uploader (a CGM app outside this one) sent to the site:
     * for a test's own call. sgv in mg/dL, time in seconds.
     */
    public static void nsReading(String url, double sgv, long time) {
        Store store = Server.store();
        synchronized (store) {
            JsonObject row = new JsonObject();
            row.addProperty("url", url);
            row.addProperty("sgv", sgv);
            row.addProperty("time", time);
            store.table("nsReadings").add(row);
            store.save();
        }
    }

    /** Binds the member's Nightscout site: url must be an http(s) address, key its API secret. */
    static JsonObject bindNS(Call call) {
        Store.Member m = call.requireMember();
        String url = call.param("url", "").trim();
        String key = call.param("key", "").trim();
        if (!url.matches("(?i)https?://[^\\s/]+.*")) throw new Call.Failure(0, "请输入正确的Nightscout地址");
        if (key.isEmpty()) throw new Call.Failure(0, "请输入API密钥");
        JsonObject ns = nsOf(call, m.id);
        if (ns == null) {
            ns = new JsonObject();
            ns.addProperty("member_id", m.id);
            call.store.table("nightscout").add(ns);
        }
        ns.addProperty("url", url);
        ns.addProperty("key_hash", Call.hex("SHA-256", key));
        ns.addProperty("bind_time", Startup.now());
        call.store.save();
        return Call.ok();
    }

    /**
     * NSAccountBindActivity's lookup: the Nightscout site of the member with the mobile (+86),
     * given the code sent to it (verificationCode); uid "ns" + that member's id.
     */
    static JsonObject mobileForNsInfo(Call call) {
        call.requireMember();
        String mobile = call.param("mobile", "").trim();
        Accounts.useCode(call, "+86", mobile, Accounts.SMS_VERIFICATION, call.param("auth_code", ""));
        Store.Member owner = call.store.memberByMobile("+86", mobile);
        JsonObject ns = owner == null ? null : nsOf(call, owner.id);
        if (ns == null) throw new Call.Failure(0, "该手机号未绑定Nightscout账号");
        JsonObject data = new JsonObject();
        data.addProperty("uid", "ns" + owner.id);
        data.add("full_url", ns.get("url"));
        return Call.ok(data);
    }

    /** Binds the caller to the Nightscout site of the account uid names (mobileForNsInfo). */
    static JsonObject bindNsAccount(Call call) {
        Store.Member m = call.requireMember();
        String uid = call.param("uid", "").trim();
        JsonObject owner = uid.matches("ns\\d+") ? nsOf(call, Long.parseLong(uid.substring(2))) : null;
        if (owner == null) throw new Call.Failure(0, "Nightscout账号不存在");
        JsonObject ns = nsOf(call, m.id);
        if (ns == null) {
            ns = new JsonObject();
            ns.addProperty("member_id", m.id);
            call.store.table("nightscout").add(ns);
        }
        ns.add("url", owner.get("url"));
        ns.add("key_hash", owner.get("key_hash"));
        ns.addProperty("uid", uid);
        ns.addProperty("bind_time", Startup.now());
        call.store.save();
        return Call.ok();
    }

    static JsonObject unBindNS(Call call) {
        Store.Member m = call.requireMember();
        JsonObject ns = nsOf(call, m.id);
        if (ns == null) throw new Call.Failure(0, "未绑定Nightscout");
        call.store.table("nightscout").remove(ns);
        call.store.save();
        return Call.ok();
    }

    // ---- QR login: the web login page shows a ticket as ttq://account/login.html?qrticket=...

    /** Seconds a QR ticket stays valid. */
    static final long QR_VALID_SECONDS = 300;

    /** The web login page's ticket: new, signed in by nobody yet. */
    static JsonObject qrTicket(Call call) {
        JsonObject row = new JsonObject();
        row.addProperty("qrticket", Long.toHexString(call.store.random.nextLong()) + Long.toHexString(call.store.random.nextLong()));
        row.addProperty("created", Startup.now());
        row.addProperty("member_id", 0);
        call.store.table("qrTickets").add(row);
        call.store.save();
        return Call.ok(row);
    }

    /** TTQScanActivity's scan of a login ticket: the caller signs the web page in, once, while it is valid. */
    static JsonObject qrLogin(Call call) {
        Store.Member m = call.requireMember();
        String ticket = call.param("qrticket", "");
        for (JsonElement e : call.store.table("qrTickets")) {
            JsonObject row = e.getAsJsonObject();
            if (!row.get("qrticket").getAsString().equals(ticket)) continue;
            if (row.get("member_id").getAsLong() != 0) throw new Call.Failure(0, "二维码已使用");
            if (Startup.now() - row.get("created").getAsLong() > QR_VALID_SECONDS) throw new Call.Failure(0, "二维码已过期");
            row.addProperty("member_id", m.id);
            row.addProperty("status", call.number("status", 1));
            row.addProperty("from_type", call.param("fromType", ""));
            call.store.save();
            JsonObject answer = Call.ok();
            answer.addProperty("msg", "登录成功");
            return answer;
        }
        throw new Call.Failure(0, "二维码无效");
    }

    /** The CGM sources of MultipleCgmEntity.CgmType, in its order. */
    private static final String[] CGM_TYPES = {"ottai", "sino", "sisensing", "wt", "wt2", "ns", "yuwell", "sisensing_qx", "sisensing_dgjk"};

    /** Each CGM source with the caller's bind status: Nightscout as bound here, the vendors' never authorised. */
    static JsonObject multipleCgm(Call call) {
        Store.Member m = call.member();
        JsonArray out = new JsonArray();
        for (String type : CGM_TYPES) {
            JsonObject cgm = new JsonObject();
            cgm.addProperty("type", type);
            cgm.addProperty("status", "ns".equals(type) && m != null && nsOf(call, m.id) != null ? 1 : 0);
            out.add(cgm);
        }
        return Call.ok(out);
    }

    /**
     * A vendor's authorisation address: the stand-in's page of the vendor sign-in, which can't be
     * had here and authorises nobody. The RPC forms carry it as url (SiSensing with its app key,
     * Weitai with its client id, which the app adds to the address), the REST forms as url.
     */
    static JsonObject authorisationPage(Call call) {
        call.requireMember();
        JsonObject data = new JsonObject();
        data.addProperty("url", Server.url() + "/cgm/authorize.html");
        data.addProperty("access_auth_url", Server.url() + "/cgm/authorize.html");
        data.addProperty("app_key", "ttq");
        data.addProperty("clientId", "ttq");
        return Call.ok(data);
    }

    /** Sino's bind status: {is_bind: 0}, no account being authorised here. */
    static JsonObject sinoIsBind(Call call) {
        call.requireMember();
        JsonObject data = new JsonObject();
        data.addProperty("is_bind", 0);
        return Call.ok(data);
    }

    /** SiSensing's readings of a platform (2 light, 3 GS3): {list: []}, no account being authorised here. */
    static JsonObject siSensingGlucose(Call call) {
        call.requireMember();
        long platform = call.number("platform_type", 0);
        if (platform != 2 && platform != 3) throw new Call.Failure(0, "平台类型错误");
        JsonObject data = new JsonObject();
        data.add("list", new JsonArray());
        return Call.ok(data);
    }

    /** Stand-in for the vendors' authorisation: the caller's account was never authorised. */
    static JsonObject notAuthorised(Call call) {
        call.requireMember();
        throw new Call.Failure(0, "未授权绑定该设备账号");
    }

    /** The urine strip vendor's refusal of a key it doesn't license: its own form, {error (not 0), msg}. */
    static JsonObject unlicensed(Call call) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", 1);
        answer.addProperty("msg", "appkey未授权");
        return answer;
    }

    // ---- glucose alerts

    static JsonObject getAlerts(Call call) {
        Store.Member m = call.requireMember();
        JsonArray out = new JsonArray();
        for (JsonElement e : call.store.table("siAlerts")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == m.id) out.add(e);
        }
        return Call.ok(out);
    }

    /** A new alert, or the member's alert that id names; the value must be a glucose number. */
    static JsonObject saveAlert(Call call) {
        Store.Member m = call.requireMember();
        String name = call.required("alert_name", "请输入警报名称");
        String value = call.required("alert_value", "请输入警报值").trim();
        double glucose;
        try {
            glucose = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new Call.Failure(0, "警报值错误");
        }
        if (glucose <= 0 || glucose > 33.3) throw new Call.Failure(0, "警报值超出范围");
        JsonArray rows = call.store.table("siAlerts");
        long id = call.number("id", 0);
        JsonObject row = id > 0 ? find(rows, m.id, id) : null;
        if (id > 0 && row == null) throw new Call.Failure(0, "警报不存在");
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", nextId(rows));
            row.addProperty("member_id", m.id);
            rows.add(row);
        }
        row.addProperty("alert_name", name);
        row.addProperty("alert_type", call.number("alert_type", 1));
        row.addProperty("alert_value", value);
        row.addProperty("alert_time", call.param("alert_time", ""));
        row.addProperty("alert_sound", call.param("alert_sound", ""));
        row.addProperty("alert_frequency", call.param("alert_frequency", "1"));
        row.addProperty("alert_mode", call.number("alert_mode", 1));
        row.addProperty("status", call.number("status", 1));
        call.store.save();
        return Call.ok(new JsonObject());
    }

    static JsonObject deleteAlert(Call call) {
        Store.Member m = call.requireMember();
        if (!remove(call.store.table("siAlerts"), m.id, call.number("id", -1))) throw new Call.Failure(0, "警报不存在");
        call.store.save();
        return Call.ok();
    }

    /** Switches the alert on (status 1) or off (2). */
    static JsonObject switchAlert(Call call) {
        Store.Member m = call.requireMember();
        JsonObject row = find(call.store.table("siAlerts"), m.id, call.number("id", -1));
        if (row == null) throw new Call.Failure(0, "警报不存在");
        row.addProperty("status", row.get("status").getAsInt() == 1 ? 2 : 1);
        call.store.save();
        return Call.ok();
    }

    // ---- KaiLian pump records

    /** Pump records a page of the record list holds. */
    static final int LE_PUMP_PAGE = 20;

    /** Stores the pump records read for recordType (1 to 4); a record already stored (same time and amount) is kept once. */
    static JsonObject saveLePumpRecords(Call call) {
        Store.Member m = call.requireMember();
        long recordType = call.number("recordType", 0);
        if (recordType < 1 || recordType > 4) throw new Call.Failure(0, "记录类型错误");
        JsonElement records = JsonParser.parseString(call.required("records", "记录不能为空"));
        if (!records.isJsonArray()) throw new Call.Failure(0, "记录格式错误");
        for (JsonElement e : records.getAsJsonArray()) {
            if (!text(e.getAsJsonObject(), "time").matches("\\d+")) throw new Call.Failure(0, "记录时间错误");
        }
        JsonArray rows = call.store.table("lePumpRecords");
        for (JsonElement e : records.getAsJsonArray()) {
            JsonObject record = e.getAsJsonObject();
            String time = text(record, "time");
            String amount = text(record, "amount");
            boolean stored = false;
            for (JsonElement r : rows) {
                JsonObject row = r.getAsJsonObject();
                stored |= row.get("member_id").getAsLong() == m.id && row.get("record_type").getAsLong() == recordType
                        && row.get("time").getAsString().equals(time) && text(row, "amount").equals(amount);
            }
            if (stored) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId(rows));
            row.addProperty("member_id", m.id);
            row.addProperty("record_type", recordType);
            row.addProperty("time", time);
            row.addProperty("amount", amount);
            for (String field : new String[]{"duration", "mode", "index", "channel", "state"}) {
                if (record.has(field)) row.addProperty(field, text(record, field));
            }
            // The server names these in lower case.
            row.addProperty("alarmtype", text(record, record.has("alarmType") ? "alarmType" : "alarmtype"));
            row.addProperty("checkcode", text(record, record.has("checkCode") ? "checkCode" : "checkcode"));
            rows.add(row);
        }
        call.store.save();
        return Call.ok();
    }

    /** The member's records of the type, newest first, a page after the cursor (id, time) of the last one shown; from the newest when time is empty. */
    static JsonObject lePumpRecords(Call call, int recordType) {
        Store.Member m = call.requireMember();
        String cursorTime = call.param("time", "");
        long cursorId = call.number("id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("lePumpRecords")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() != m.id || row.get("record_type").getAsInt() != recordType) continue;
            long time = row.get("time").getAsLong();
            if (!cursorTime.isEmpty()) {
                long before = Long.parseLong(cursorTime);
                if (time > before || time == before && row.get("id").getAsLong() >= cursorId) continue;
            }
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("time").getAsLong())
                .thenComparingLong(row -> row.get("id").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size() && i < LE_PUMP_PAGE; i++) out.add(rows.get(i));
        return Call.ok(out);
    }

    /** The day's (time: its start, in seconds) basal mode and 24 hourly rates, replacing what the member saved for it. */
    static JsonObject saveLePumpDay(Call call) {
        Store.Member m = call.requireMember();
        long day = call.number("time", 0);
        if (day <= 0) throw new Call.Failure(0, "日期错误");
        String rates = call.required("daybaserate", "基础率不能为空");
        for (String rate : rates.split(",")) {
            if (!rate.trim().matches("\\d+(\\.\\d+)?")) throw new Call.Failure(0, "基础率错误");
        }
        JsonObject row = lePumpDay(call, m, day);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("member_id", m.id);
            row.addProperty("time", day);
            call.store.table("lePumpDays").add(row);
        }
        row.addProperty("baseratemode", call.param("baseratemode", ""));
        row.addProperty("daybaseratelist", rates);
        call.store.save();
        return Call.ok();
    }

    /** [the day's basal rates], or [] when none were saved for it. */
    static JsonObject getLePumpDay(Call call) {
        JsonObject row = lePumpDay(call, call.requireMember(), call.number("time", 0));
        JsonArray out = new JsonArray();
        if (row != null) out.add(row);
        return Call.ok(out);
    }

    private static JsonObject lePumpDay(Call call, Store.Member m, long day) {
        for (JsonElement e : call.store.table("lePumpDays")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == m.id && row.get("time").getAsLong() == day) return row;
        }
        return null;
    }

    /** The large doses of the day that starts at time (seconds), newest first. */
    static JsonObject lePumpDayDoses(Call call) {
        Store.Member m = call.requireMember();
        long day = call.number("time", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("lePumpRecords")) {
            JsonObject row = e.getAsJsonObject();
            long time = row.get("time").getAsLong();
            if (row.get("member_id").getAsLong() == m.id && row.get("record_type").getAsInt() == 2
                    && time >= day && time < day + 86400) rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("time").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        return Call.ok(out);
    }

    // ---- pen injections uploaded by the device screens

    private static final java.util.regex.Pattern TAKEN = java.util.regex.Pattern.compile(
            "(\\d{4})-(\\d{1,2})-(\\d{1,2}) (\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?");

    /**
     * The records a device screen read from a pen ({list: [{serial_no, bolus, time, type, remark}],
     * source, type}), stored once each (same pen, time, record type and dose) with the time as
     * yyyy-MM-dd HH:mm:ss.
     */
    static JsonObject batchNotify(Call call) {
        Store.Member m = call.requireMember();
        String source = call.required("source", "source不能为空");
        JsonElement list = JsonParser.parseString(call.required("list", "list不能为空"));
        if (!list.isJsonArray()) throw new Call.Failure(0, "list必须是数组");
        JsonArray rows = call.store.table("penRecords");
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(Startup.now() * 1000));
        for (JsonElement e : list.getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "serial_no").trim().isEmpty()) throw new Call.Failure(0, "设备序列号不能为空");
            if (!TAKEN.matcher(text(e.getAsJsonObject(), "time").trim()).matches()) throw new Call.Failure(0, "记录时间错误");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String serial = text(item, "serial_no").trim();
            java.util.regex.Matcher t = TAKEN.matcher(text(item, "time").trim());
            t.matches();
            String taken = String.format("%s-%02d-%02d %02d:%02d:%02d", t.group(1), Integer.parseInt(t.group(2)),
                    Integer.parseInt(t.group(3)), Integer.parseInt(t.group(4)), Integer.parseInt(t.group(5)),
                    t.group(6) == null ? 0 : Integer.parseInt(t.group(6)));
            String type = item.has("type") ? text(item, "type") : String.valueOf(call.number("type", 0));
            String bolus = text(item, "bolus");
            boolean stored = false;
            for (JsonElement r : rows) {
                JsonObject row = r.getAsJsonObject();
                stored |= row.get("member_id").getAsLong() == m.id && text(row, "third_type").equals(source)
                        && text(row, "device_key").equals(serial) && text(row, "generate_at").equals(taken)
                        && text(row, "type").equals(type) && text(row, "bolus").equals(bolus);
            }
            if (stored) continue;
            JsonObject row = new JsonObject();
            long id = nextId(rows);
            row.addProperty("id", id);
            row.addProperty("member_id", m.id);
            row.addProperty("third_type", source);
            row.addProperty("device_key", serial);
            row.addProperty("type", type);
            row.addProperty("bolus", bolus);
            row.addProperty("remark", text(item, "remark"));
            row.addProperty("generate_at", taken);
            row.addProperty("source_data_id", String.valueOf(id));
            row.addProperty("created_at", now);
            row.addProperty("updated_at", now);
            row.addProperty("deleted_at", "");
            rows.add(row);
        }
        call.store.save();
        return Call.ok();
    }

    /** The KaiLian pen's injections, newest first, 20 a page from page 1, with the pens they came from. */
    static JsonObject kailianInjectionData(Call call) {
        Store.Member m = call.requireMember();
        return penPage(call, m, "kailian_innopen", null, null, call.number("page", 1), 20);
    }

    /** The Weizhen pen's records of one pen (deviceKey) and type (1 injections, 2 alarms), a page of pageSize. */
    static JsonObject epenData(Call call) {
        Store.Member m = call.requireMember();
        String deviceKey = call.required("deviceKey", "设备不能为空");
        long pageSize = Math.min(100, Math.max(1, call.number("pageSize", 20)));
        return penPage(call, m, "epen_innopen", deviceKey, call.param("type", "1"), call.number("page", 1), pageSize);
    }

    private static JsonObject penPage(Call call, Store.Member m, String source, String deviceKey, String type, long page, long pageSize) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray pens = new JsonArray();
        for (JsonElement e : call.store.table("penRecords")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() != m.id || !text(row, "third_type").equals(source)) continue;
            if (!pens.contains(row.get("device_key"))) pens.add(row.get("device_key"));
            if (deviceKey != null && !text(row, "device_key").equals(deviceKey)) continue;
            if (type != null && !text(row, "type").equals(type)) continue;
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "generate_at"))
                .thenComparingLong(row -> row.get("id").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        page = Math.max(1, page);
        for (long i = (page - 1) * pageSize; i < rows.size() && i < page * pageSize; i++) out.add(rows.get((int) i));
        JsonObject answer = Call.ok(out);
        answer.add("devices_ids", pens);
        return answer;
    }

    private static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- rows

    private static JsonObject find(JsonArray rows, long memberId, long id) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("id").getAsLong() == id && row.get("member_id").getAsLong() == memberId) return row;
        }
        return null;
    }

    private static boolean remove(JsonArray rows, long memberId, long id) {
        for (Iterator<JsonElement> it = rows.iterator(); it.hasNext(); ) {
            JsonObject row = it.next().getAsJsonObject();
            if (row.get("id").getAsLong() == id && row.get("member_id").getAsLong() == memberId) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    private static long nextId(JsonArray rows) {
        long max = 0;
        for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }
}
