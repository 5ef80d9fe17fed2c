/*
 * Backend stand-in (stubs/server): the methods of the app's start. getStartPic (festival picture,
 * type 1, read by GetFestivalProtocol from the top level; main-screen activities, type 2, read by
 * GetActivityProtocol as IndexCommonBean.data), registerDevice, the version JSON (with its package,
 * downloadUrl, by default the files folder's app-<versionCode>.apk, and that file's md5) and forceUpdate,
 * the unique string that the SMS requests are signed with, the home tab's first data (homeMain, with a new
 * member's 新人福利 page, pages/html/freshman.html)
 * and the user guide (getGuide). Guest app keys are in Store.guestKeys. The
 * content (pictures, banners, entries, guides) is what the server's data file holds.
 * The home's shortcut cards ("homeQuickEntries": text, a ttq:// route of the app's router, a
 * picture) and the new member's letter ("firstLetters", getFirstLetter) are put into the store on
 * first use, each picture a solid colour of its own. The main screen's live banner
 * (getLiveBroadcast) is the lecture room that is live now (Learning's "liveRooms"); the festive top
 * pictures (getPlayImgList, "playImgs") and the skin (getChangeSkin, "skins") are those whose
 * window holds now; getConfig answers the version under store review (the version object's
 * reviewVersionCode); getHomeRecommend the vote posts of others that the member has not voted in;
 * getTemplate 1 the food library's nutrients in the order the food page lists them.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

final class Startup {

    private Startup() {
    }

    static void register() {
        Server.rpc("getStartPic", Startup::getStartPic);
        Server.rpc("registerDevice", Startup::registerDevice);
        Server.rpc("forceUpdate", Startup::forceUpdate);
        Server.rest("/common/safe/unique-str-new", Startup::uniqueStr);
        Server.rpc("homeMain", Startup::homeMain);
        Server.rpc("getGuide", Startup::getGuide);
        Server.rpc("getFirstLetter", Startup::getFirstLetter);
        Server.rpc("getLiveBroadcast", Startup::getLiveBroadcast);
        Server.rpc("getPlayImgList", Startup::getPlayImgList);
        Server.rpc("getChangeSkin", Startup::getChangeSkin);
        Server.rpc("getConfig", Startup::getConfig);
        Server.rpc("getHomeRecommend", Startup::getHomeRecommend);
        Server.rpc("getTemplate", Startup::getTemplate);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The start of today (epoch seconds) in the machine's zone, as the app counts its days. */
    static long today() {
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        return java.time.LocalDate.now(zone).atStartOfDay(zone).toEpochSecond();
    }

    /** Whole years from a time (epoch seconds) to today, in the machine's zone: an age, or a diagnosis's years. */
    static int yearsSince(long seconds) {
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        return java.time.Period.between(java.time.Instant.ofEpochSecond(seconds).atZone(zone).toLocalDate(), java.time.LocalDate.now(zone)).getYears();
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

    /**
     * The published version as NetApkInfo/AppVersion read it (served raw, not wrapped). Its package is downloadUrl:
     * an address, or a path on this server, by default /files/app-<versionCode>.apk, a file of the server's files
     * folder (beside the data file); md5, when the data file names none, is that file's.
     */
    static JsonObject versionJson(Call call) throws IOException {
        JsonObject version = call.store.version.deepCopy();
        if (!version.has("versionCode")) return version;
        String url = version.has("downloadUrl") ? version.get("downloadUrl").getAsString()
                : "/files/app-" + version.get("versionCode").getAsString() + ".apk";
        File apk = url.startsWith("/files/") ? new File(call.store.filesDir(), url.substring("/files/".length())) : null;
        if (!version.has("md5") && apk != null && apk.isFile()) version.addProperty("md5", Call.hex("MD5", Files.readAllBytes(apk.toPath())));
        version.addProperty("downloadUrl", url.startsWith("/") ? Server.url() + url : url);
        return version;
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
    static JsonObject homeMain(Call call) throws IOException {
        Store.Member m = call.member();
        Store store = call.store;
        JsonObject data = new JsonObject();
        data.add("searchData", store.table("homeSearchWords"));
        data.add("bannerData", store.table("homeBanners"));
        data.add("promotionData", store.table("homePromotions"));
        data.add("quikData", quickEntries(store));
        data.add("goodsData", Mall.goods(call));
        data.add("gift_course", store.table("giftCourses"));
        data.add("share_vote_list", votesToCast(call, m));
        boolean freshman = m != null && now() - m.regTime < FRESHMAN_SECONDS;
        data.addProperty("is_freshman", freshman ? 1 : 0);
        // The new member's page (新人福利) that the home's new-member button opens.
        if (freshman) data.addProperty("wx_url", Server.url() + "/html/freshman.html");
        if (m != null && m.profile.has("learn_control_sugar")) {
            data.addProperty("learn_control_sugar", m.profile.get("learn_control_sugar").getAsString());
        }
        return Call.ok(data);
    }

    /** The data file's user guide (title, url), else the entries the service centre names, each a page of this server. */
    static JsonObject getGuide(Call call) {
        call.member();
        JsonArray rows = call.store.table("getGuide");
        if (rows.size() == 0) {
            for (String title : new String[]{"积分规则", "如何绑定小糖医", "如何亲情连接"}) {
                JsonObject row = new JsonObject();
                row.addProperty("title", title);
                row.addProperty("url", Server.url() + "/html/guide/" + (rows.size() + 1) + ".html");
                rows.add(row);
            }
        }
        return Call.ok(rows);
    }

    /** The home's shortcut cards: text (the app's home_func_item names) and the route the router opens. */
    private static final String[][] QUICK_ENTRIES = {
            {"名医汇", "ttq://imchat/famousDoctor"}, {"AI识食物", "ttq://food/aiSearch"},
            {"碳水计算", "ttq://bg/carbCalculation"}, {"TDD计算", "ttq://bg/tddCalculation"},
            {"ICR计算", "ttq://bg/icrCalculation"}, {"ISF计算", "ttq://bg/isfCalculation"},
            {"三餐摄入", "ttq://member/eat"}, {"食物库", "ttq://food/index"},
            {"医保汇总", "ttq://patient/medical"}, {"积分商城", "ttq://pointShop/index"},
            {"生长曲线", "ttq://member/body"}, {"糖圈FM", "ttq://article/fmList"}};

    /** QuikBean rows {text, url, pic_url}; the app asks for pic_url with "_2x.png" at its end. */
    static JsonArray quickEntries(Store store) throws IOException {
        JsonArray rows = store.table("homeQuickEntries");
        if (rows.size() == 0) {
            for (String[] entry : QUICK_ENTRIES) {
                JsonObject row = new JsonObject();
                row.addProperty("text", entry[0]);
                row.addProperty("url", entry[1]);
                row.addProperty("pic_url", "/files/quick-" + rows.size() + "_2x.png");
                rows.add(row);
            }
            store.save();
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            picture(store, row.get("pic_url").getAsString(), out.size() * 37);
            row.add("pic_url", Accounts.fileUrl(row.get("pic_url")));
            out.add(row);
        }
        return out;
    }

    /** Writes a stored "/files/<name>" picture once: one solid colour, its hue from the seed. */
    static void picture(Store store, String path, long seed) throws IOException {
        File file = new File(store.filesDir(), path.substring("/files/".length()));
        if (file.isFile()) return;
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((seed % 97) / 97f, 0.6f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, rgb);
        File tmp = new File(file.getPath() + "." + Thread.currentThread().getId() + ".tmp");
        ImageIO.write(image, "png", tmp);
        if (!tmp.renameTo(file)) tmp.delete();
    }

    /** CeoLetter {pic_url, url}: the latest letter to new members; a plain one is put in the store first. */
    static JsonObject getFirstLetter(Call call) throws IOException {
        call.requireMember();
        JsonArray letters = call.store.table("firstLetters");
        if (letters.size() == 0) {
            JsonObject letter = new JsonObject();
            letter.addProperty("pic_url", "/files/first-letter.png");
            letter.addProperty("url", "/html/firstLetter.html");
            letters.add(letter);
            call.store.save();
        }
        JsonObject letter = letters.get(letters.size() - 1).getAsJsonObject().deepCopy();
        if (letter.get("pic_url").getAsString().startsWith("/files/")) picture(call.store, letter.get("pic_url").getAsString(), 11);
        letter.add("pic_url", Accounts.fileUrl(letter.get("pic_url")));
        if (letter.get("url").getAsString().startsWith("/")) letter.addProperty("url", Server.url() + letter.get("url").getAsString());
        return Call.ok(letter);
    }

    /** {lecture, shop}: the lecture room that is live now (lecture_status 1) as the main screen's banner; no shop is live. */
    static JsonObject getLiveBroadcast(Call call) throws IOException {
        call.member();
        Learning.seed(call.store);
        JsonObject data = new JsonObject();
        for (JsonElement e : call.store.table("liveRooms")) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("lecture_status").getAsInt() != 1) continue;
            String banner = room.get("lecture_banner").getAsString();
            if (banner.isEmpty()) {
                banner = "/files/live-" + room.get("id").getAsLong() + ".png";
                picture(call.store, banner, room.get("id").getAsLong());
            }
            JsonObject lecture = new JsonObject();
            lecture.addProperty("id", room.get("id").getAsString());
            lecture.addProperty("type", "1"); // a room of the app's own (2 would be a web link)
            lecture.addProperty("status", "1");
            lecture.add("sweet_img", Accounts.fileUrl(new JsonPrimitive(banner)));
            lecture.addProperty("sweet_link", "");
            data.add("lecture", lecture);
            break;
        }
        return Call.ok(data);
    }

    /** The rows of the table whose start_time..end_time (seconds) hold now. */
    private static JsonArray inWindow(JsonArray rows) {
        long now = now();
        JsonArray shown = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("start_time").getAsLong() <= now && now <= row.get("end_time").getAsLong()) shown.add(row);
        }
        return shown;
    }

    /** PellaViaBgData rows {img_url, msg_bg_url, text_color, start_time, end_time} shown now. */
    static JsonObject getPlayImgList(Call call) {
        call.member();
        return Call.ok(inWindow(call.store.table("playImgs")));
    }

    /** GetChangeSkinEntity.Data: the skin shown now (status 1), else status 0 with no package. */
    static JsonObject getChangeSkin(Call call) {
        call.member();
        JsonArray shown = inWindow(call.store.table("skins"));
        JsonObject skin = new JsonObject();
        skin.addProperty("android", "");
        skin.addProperty("ios", "");
        skin.addProperty("start_time", 0);
        skin.addProperty("end_time", 0);
        skin.addProperty("v", "");
        if (shown.size() > 0) for (String key : shown.get(0).getAsJsonObject().keySet()) skin.add(key, shown.get(0).getAsJsonObject().get(key));
        skin.addProperty("status", shown.size() > 0 ? 1 : 0);
        return Call.ok(skin);
    }

    /** {reviewVersionCode}: the version code under store review (0: none). */
    static JsonObject getConfig(Call call) {
        JsonObject version = call.store.version;
        JsonObject data = new JsonObject();
        data.addProperty("reviewVersionCode", version.has("reviewVersionCode") ? version.get("reviewVersionCode").getAsInt() : 0);
        return Call.ok(data);
    }

    /** HomeRecommendBean: the votes to cast, gift courses and the new-member flag, as homeMain has them. */
    static JsonObject getHomeRecommend(Call call) {
        Store.Member m = call.member();
        JsonObject data = new JsonObject();
        data.add("share_vote_list", votesToCast(call, m));
        data.add("gift_course", call.store.table("giftCourses"));
        data.addProperty("is_freshman", m != null && now() - m.regTime < FRESHMAN_SECONDS ? 1 : 0);
        return Call.ok(data);
    }

    /** HomeRecommendBean.Vote rows: other members' vote posts (Community's "shares") the member has not voted in. */
    private static JsonArray votesToCast(Call call, Store.Member m) {
        JsonArray out = new JsonArray();
        if (m == null) return out;
        for (JsonElement e : call.store.table("shares")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == m.id || row.getAsJsonArray("votes").size() == 0) continue;
            JsonObject post = Community.posted(call, row, m);
            if (post.get("is_vote").getAsInt() == 1) continue;
            JsonObject vote = new JsonObject();
            vote.add("id", post.get("id"));
            vote.add("member_id", post.get("member_id"));
            vote.add("content", post.get("content"));
            vote.add("share_option_type", post.get("share_option_type"));
            vote.addProperty("vote_point", 0);
            vote.add("vote_list", post.get("vote_list"));
            out.add(vote);
        }
        return out;
    }

    /** Template 1, the food page's nutrients (the food library's codes): code|name|unit, listed in this order. */
    private static final String[] FOOD_TEMPLATE = {"calory|能量|千卡", "carbohydrate|碳水化合物|克", "fat|脂肪|克",
            "protein|蛋白质|克", "fiber|膳食纤维|克", "cholesterol|胆固醇|毫克", "vitamin_a|维生素A|微克",
            "carotene|胡萝卜素|微克", "thiamine|硫胺素|毫克", "lactoflavin|核黄素|毫克", "niacin|烟酸|毫克",
            "vitamin_c|维生素C|毫克", "vitamin_e|维生素E|毫克", "vitamin_d|维生素D|微克", "calcium|钙|毫克",
            "phosphor|磷|毫克", "kalium|钾|毫克", "natrium|钠|毫克", "magnesium|镁|毫克", "iron|铁|毫克",
            "zinc|锌|毫克", "selenium|硒|微克", "copper|铜|毫克", "manganese|锰|毫克", "iodine|碘|微克"};

    /** getTemplate: data[0] = {fields: [{code, name, unit, index}]}, what FoodLibDetailsActivity sorts by. */
    static JsonObject getTemplate(Call call) {
        call.member();
        if (call.number("type", -1) != 1) throw new Call.Failure(0, "模板不存在");
        JsonArray fields = new JsonArray();
        for (String line : FOOD_TEMPLATE) {
            String[] f = line.split("\\|");
            JsonObject field = new JsonObject();
            field.addProperty("code", f[0]);
            field.addProperty("name", f[1]);
            field.addProperty("unit", f[2]);
            field.addProperty("index", fields.size());
            fields.add(field);
        }
        JsonObject template = new JsonObject();
        template.add("fields", fields);
        return Call.okRow(template);
    }
}
