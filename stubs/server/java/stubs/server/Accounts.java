/*
 * Backend stand-in (stubs/server): the account methods. SMS codes are made here
 * and printed in the server's log instead of being texted. Register, login with password or SMS
 * code (each login gives a new app key), third-party login and binding, forgotten and changed
 * password, new mobile, profile (getInfo, setProfile, saveRegInfo, identity), pay password,
 * account deletion and logout. The `setting` method's opItem values of other areas are added with
 * Accounts.setting(opItem, handler). Official-role applications (applyOfficialRole with its work-card
 * photos as img[] parts, applyOfficialRoleResult, getIdentityInfo opItem 0x800 for their status) are kept
 * in the "officialApplies" table, status 0 (in review) until the backend's reviewers decide.
 * getInfo computes the member's figures from the other areas' tables (posts, archive, points, visits...).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Accounts {

    private Accounts() {
    }

    /** sendSMS/loginSMS types (GetSmsCodeProtocol, ApplySmsCodeProtocol, SendLoginYzmProtocol). */
    static final int SMS_REGISTER = 1, SMS_FORGET = 4, SMS_RESET_PHONE = 5, SMS_LOGIN = 99, SMS_BIND_AUTHORIZE = 101;
    /** The key under which sendSugarSms keeps its code (the pay password's SMS check). */
    static final int SMS_PAY_PASSWORD = 201;
    /** The key of the codes of the REST verification-code (family binding). */
    static final int SMS_VERIFICATION = 0;
    static final long SMS_VALID_SECONDS = 600;
    static final int INFO_INCOMPLETE = 1001, PLATFORM_UNREGISTERED = -10021;

    /** The `setting` method's handlers by opItem. */
    static final Map<Long, Server.Handler> SETTINGS = new HashMap<>();

    public static void setting(long opItem, Server.Handler handler) {
        SETTINGS.put(opItem, handler);
    }

    static void register() {
        Server.rpc("sendSMS", Accounts::sendSMS);
        Server.rpc("loginSMS", Accounts::sendSMS);
        Server.rpc("register", Accounts::registerAccount);
        Server.rpc("login", Accounts::login);
        Server.rpc("otherLogin", Accounts::otherLogin);
        Server.rpc("bindLogin", Accounts::bindLogin);
        Server.rpc("forgetPassword", Accounts::forgetPassword);
        Server.rpc("rebindMobile", Accounts::rebindMobile);
        Server.rpc("logout", Accounts::logout);
        Server.rpc("getInfo", Accounts::getInfo);
        Server.rpc("setProfile", Accounts::setProfile);
        Server.rpc("saveRegInfo", Accounts::saveRegInfo);
        Server.rpc("nickNameScan", Accounts::nickNameScan);
        Server.rpc("getIdentityInfo", Accounts::getIdentityInfo);
        Server.rpc("applyOfficialRole", Accounts::applyOfficialRole);
        Server.rpc("applyOfficialRoleResult", Accounts::applyOfficialRoleResult);
        Server.rpc("updateIdentityInfo", Accounts::updateIdentityInfo);
        Server.rpc("setPassword", Accounts::setPayPassword);
        Server.rpc("checkPassword", Accounts::checkPayPassword);
        Server.rpc("setPassPwd", Accounts::setPayExempt);
        Server.rpc("sendSugarSms", Accounts::sendPayPasswordSms);
        Server.rpc("setLanguage", Accounts::setLanguage);
        Server.rpc("setBlackout", Accounts::setBlackout);
        Server.rpc("memberDel", Accounts::memberDel);
        Server.rpc("delInfo", Accounts::delInfo);
        Server.rpc("setting", Accounts::setting);
        Server.rest("/common/auth/verification-code", Accounts::verificationCode);
        Server.rest("/api/family/bind-patient", Accounts::bindPatient);
        Server.rest("/api/family/get-patient-archive", Accounts::getPatientArchive);
        Server.rpc("getUniqidStr", Startup::uniqueStr);
        setting(4, Accounts::changePassword);
        setting(8, Accounts::setSignature);
    }

    // ---- SMS codes

    /** The mobile the call names: plain, or encrypted as SensitiveParamEncryptor does. */
    static String mobile(Call call) {
        String encrypted = call.any("encrypted_mobile", "encrypted_account");
        if (encrypted != null) return decrypt(encrypted);
        String plain = call.any("mobile", "account", "phone");
        if (plain == null) throw new Call.Failure(0, "请输入手机号");
        return plain.trim();
    }

    /** AES/CBC/PKCS5Padding with the SHA-256 of the app's secret as key; IV first, Base64. */
    static String decrypt(String text) {
        try {
            byte[] all = Base64.getDecoder().decode(text.trim().replace(' ', '+'));
            byte[] key = MessageDigest.getInstance("SHA-256").digest("YOUR_SECRET_KEY".getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(all, 0, 16));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            throw new Call.Failure(0, "参数解密失败");
        }
    }

    static JsonObject sendSMS(Call call) {
        call.checkSign();
        Startup.checkUniqueStr(call);
        String area = Store.normalArea(call.param("mobileAreaCode"));
        String mobile = mobile(call);
        // As the SMS gateway: a mainland number is 11 digits starting with 1.
        if ("+86".equals(area) && !mobile.matches("1\\d{10}")) throw new Call.Failure(0, "请输入正确的手机号");
        int type = (int) call.number("type", "loginSMS".equals(call.param("method")) ? SMS_LOGIN : 0);
        boolean known = call.store.memberByMobile(area, mobile) != null;
        if ((type == SMS_REGISTER || type == SMS_RESET_PHONE) && known) {
            throw new Call.Failure(0, "该手机号已注册");
        }
        if ((type == SMS_FORGET || type == SMS_LOGIN) && !known) {
            throw new Call.Failure(0, "该手机号未注册");
        }
        // Four digits: the app's code fields take four (EditHelper.smsCodeInputType).
        String code = String.format("%04d", call.store.random.nextInt(10000));
        call.store.smsCodes.put(area + "|" + mobile + "|" + type, new String[]{code, String.valueOf(Startup.now())});
        call.store.session(call).put("sms:" + type, area + "|" + mobile);
        Server.log("SMS code for " + area + " " + mobile + " (type " + type + "): " + code);
        return Call.ok();
    }

    /** Uses up the code last sent to the mobile for the type. */
    static void useCode(Call call, String area, String mobile, int type, String code) {
        String key = area + "|" + mobile + "|" + type;
        String[] sent = call.store.smsCodes.get(key);
        if (sent == null || code == null || !sent[0].equals(code.trim())
                || Startup.now() - Long.parseLong(sent[1]) > SMS_VALID_SECONDS) {
            throw new Call.Failure(0, "验证码错误或已过期");
        }
        call.store.smsCodes.remove(key);
    }

    // ---- register and login

    /** The row LoginProtocol.ParseLoginResultBean reads. */
    static JsonObject loginRow(Store.Member m) {
        JsonObject row = new JsonObject();
        row.addProperty("app_key", m.appKey);
        row.addProperty("member_id", m.id);
        row.addProperty("update_time", m.updateTime);
        row.addProperty("data_mask", m.dataMask);
        row.addProperty("set_pwd", m.hasPassword() ? 1 : 0);
        return row;
    }

    /** A new app key for the member; 1001 (profile incomplete) while it has no nickname yet. */
    static JsonObject signIn(Call call, Store.Member m) {
        call.store.issueKey(m);
        String deviceKey = call.param("deviceKey");
        if (deviceKey != null) m.deviceKey = deviceKey;
        String clientID = call.param("clientID");
        if (clientID != null) m.clientID = clientID;
        call.store.save();
        JsonObject answer = Call.okRow(loginRow(m));
        if (nickname(m).isEmpty()) {
            answer.addProperty("retCode", INFO_INCOMPLETE);
            answer.addProperty("code", String.valueOf(INFO_INCOMPLETE));
            answer.addProperty("msg", "请完善个人资料");
        } else {
            answer.addProperty("msg", "登录成功");
        }
        return answer;
    }

    static Store.Member newMember(Call call, String area, String mobile) {
        Store.Member m = new Store.Member();
        m.id = call.store.nextMemberId++;
        m.areaCode = area;
        m.mobile = mobile;
        m.regTime = Startup.now();
        m.updateTime = m.regTime;
        call.store.members.add(m);
        return m;
    }

    static JsonObject registerAccount(Call call) {
        call.checkSign();
        String area = Store.normalArea(call.param("mobileAreaCode"));
        String mobile = mobile(call);
        String password = call.param("password", "");
        if (password.length() < 6) throw new Call.Failure(0, "密码至少6位");
        if (call.store.memberByMobile(area, mobile) != null) throw new Call.Failure(0, "该手机号已注册");
        useCode(call, area, mobile, SMS_REGISTER, call.any("verifyCode", "smsCode"));
        Store.Member m = newMember(call, area, mobile);
        call.store.setPassword(m, password);
        String recommend = call.param("recommendCode");
        if (recommend != null && !recommend.isEmpty()) m.profile.addProperty("recommend_code", recommend);
        m.deviceKey = call.param("deviceKey");
        call.store.issueKey(m);
        call.store.save();
        JsonObject answer = Call.okRow(loginRow(m));
        answer.addProperty("msg", "注册成功");
        return answer;
    }

    static JsonObject login(Call call) {
        call.checkSign();
        String area = Store.normalArea(call.param("mobileAreaCode"));
        String mobile = mobile(call);
        Store.Member m = call.store.memberByMobile(area, mobile);
        String password = call.param("password");
        String smsCode = call.any("smsVerifyCode", "yzm");
        if (smsCode != null && (password == null || password.isEmpty())) {
            if (m == null) throw new Call.Failure(0, "该手机号未注册");
            useCode(call, area, mobile, SMS_LOGIN, smsCode);
        } else if (m == null || !call.store.checkPassword(m, password)) {
            throw new Call.Failure(0, m != null && !m.hasPassword() ? "该账号未设置密码，请使用验证码登录" : "账号或密码错误");
        }
        return signIn(call, m);
    }

    static Store.Member byOpenId(Call call, String type, String openId) {
        for (Store.Member m : call.store.members) {
            if (openId.equals(m.openIds.get(type))) return m;
        }
        return null;
    }

    static JsonObject otherLogin(Call call) {
        call.checkSign();
        String openId = call.required("openId", "授权信息缺失");
        Store.Member m = byOpenId(call, call.param("type", ""), openId);
        if (m == null) throw new Call.Failure(PLATFORM_UNREGISTERED, "请绑定手机号");
        return signIn(call, m);
    }

    static JsonObject bindLogin(Call call) {
        call.checkSign();
        String openId = call.required("openId", "授权信息缺失");
        String type = call.param("type", "");
        String area = Store.normalArea(call.param("mobileAreaCode"));
        String mobile = mobile(call);
        useCode(call, area, mobile, SMS_BIND_AUTHORIZE, call.param("verifyCode"));
        Store.Member m = call.store.memberByMobile(area, mobile);
        if (m == null) {
            m = newMember(call, area, mobile);
            String nickname = call.param("nickname", "");
            if (!nickname.isEmpty() && !nicknameTaken(call, nickname, m)) m.profile.addProperty("nickname", nickname);
        }
        m.openIds.put(type, openId);
        return signIn(call, m);
    }

    // ---- passwords and mobile

    /** Step 1 checks account and code and keeps the account in the cookie session; step 2 sets the password. */
    static JsonObject forgetPassword(Call call) {
        call.checkSign();
        Map<String, String> session = call.store.session(call);
        if (call.number("step", 1) == 1) {
            String area = Store.normalArea(call.param("mobileAreaCode"));
            String mobile = mobile(call);
            Store.Member m = call.store.memberByMobile(area, mobile);
            if (m == null) throw new Call.Failure(0, "该手机号未注册");
            useCode(call, area, mobile, SMS_FORGET, call.param("verifyCode"));
            session.put("forget", String.valueOf(m.id));
            return Call.ok();
        }
        String id = session.remove("forget");
        Store.Member m = id == null ? null : call.store.memberById(Long.parseLong(id));
        if (m == null) throw new Call.Failure(0, "请先验证手机号");
        String password = call.param("newPassword", "");
        if (password.length() < 6) throw new Call.Failure(0, "密码至少6位");
        call.store.setPassword(m, password);
        call.store.save();
        JsonObject answer = Call.ok();
        answer.addProperty("msg", "修改成功");
        return answer;
    }

    /** setting opItem 4: the old password must match, unless none was ever set (set_pwd 0). */
    static JsonObject changePassword(Call call) {
        Store.Member m = call.requireMember();
        String old = call.param("oldPassword");
        if (m.hasPassword() && !call.store.checkPassword(m, old)) throw new Call.Failure(0, "原密码错误");
        String password = call.param("newPassword", "");
        if (password.length() < 6) throw new Call.Failure(0, "密码至少6位");
        call.store.setPassword(m, password);
        call.store.save();
        JsonObject answer = Call.ok();
        answer.addProperty("msg", "修改成功");
        return answer;
    }

    /** The new mobile is the one the last type-5 code of this session went to. */
    static JsonObject rebindMobile(Call call) {
        Store.Member m = call.requireMember();
        String target = call.store.session(call).get("sms:" + SMS_RESET_PHONE);
        if (target == null) throw new Call.Failure(0, "请先获取验证码");
        String[] parts = target.split("\\|", 2);
        if (call.store.memberByMobile(parts[0], parts[1]) != null) throw new Call.Failure(0, "该手机号已注册");
        useCode(call, parts[0], parts[1], SMS_RESET_PHONE, call.param("verifyCode"));
        m.areaCode = parts[0];
        m.mobile = parts[1];
        m.updateTime = Startup.now();
        call.store.save();
        return Call.ok();
    }

    static JsonObject logout(Call call) {
        Store.Member m = call.requireMember();
        call.store.retiredKeys.put(m.appKey, m.id);
        m.appKey = null;
        call.store.save();
        return Call.ok();
    }

    static JsonObject setting(Call call) {
        long opItem = call.number("opItem", -1);
        Server.Handler handler = SETTINGS.get(opItem);
        if (handler == null) throw new Call.Failure(0, "未知的方法: setting opItem=" + opItem);
        try {
            return handler.handle(call);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** language_type 0 simplified, 1 traditional Chinese (LanguageUtil.languageStrToType). */
    static JsonObject setLanguage(Call call) {
        Store.Member m = call.requireMember();
        long type = call.number("language_type", -1);
        if (type != 0 && type != 1) throw new Call.Failure(0, "不支持的语言");
        m.profile.addProperty("language_type", type);
        touch(call, m);
        return Call.ok();
    }

    static JsonObject setSignature(Call call) {
        Store.Member m = call.requireMember();
        m.profile.addProperty("mental_course", call.param("mentalCourse", ""));
        touch(call, m);
        return Call.ok();
    }

    // ---- profile

    static String nickname(Store.Member m) {
        JsonElement name = m.profile.get("nickname");
        return name == null || name.isJsonNull() ? "" : name.getAsString();
    }

    /**
     * The disease years the app shows beside a member's age (patient_year), from the diagnosis date of the profile;
     * empty when none is set or the member hides it (item_switch_set bit 2, ItemSetAssist.SET_PATIENTS_TIME).
     */
    static String patientYear(Store.Member m) {
        JsonElement since = m.profile.get("diagnose_time");
        JsonElement switches = m.profile.get("item_switch_set");
        // The date is stored in seconds, or not at all (copyProfile); a data file may still hold text.
        long seconds;
        try {
            seconds = since == null ? 0 : Long.parseLong(since.getAsString());
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        if (seconds <= 0 || switches != null && (switches.getAsLong() & 2) != 0) return "";
        int years = Startup.yearsSince(seconds);
        return years < 1 ? "不满1年" : years + "年";
    }

    static boolean nicknameTaken(Call call, String nickname, Store.Member self) {
        for (Store.Member other : call.store.members) {
            if (other != self && nickname.equals(nickname(other))) return true;
        }
        return false;
    }

    static void touch(Call call, Store.Member m) {
        m.updateTime = Startup.now();
        m.dataMask |= 1;
        call.store.save();
    }

    /** Request names of setProfile, saveRegInfo and updateIdentityInfo to getInfo's field names. */
    static final String[][] PROFILE_FIELDS = {
            {"nickname", "nickname"}, {"isPatient", "is_patient"}, {"sex", "sex"}, {"birthday", "birthday"},
            {"diagnoseTime", "diagnose_time"}, {"height", "height"}, {"weight", "weight"},
            {"complication", "complication"}, {"heredity", "heredity"}, {"laborDegree", "labor_degree"},
            {"cityID", "city_id"}, {"hospitalID", "hospital_id"}, {"hospitalName", "hospital_name"},
            {"insulinPlan", "insulin_plan"}, {"learn_control_sugar", "learn_control_sugar"},
    };

    /** A numeric field whose text isn't a number (the app sends "null" for a date left empty) counts as not given. */
    static void copyProfile(Call call, Store.Member m, JsonObject into) {
        for (String[] field : PROFILE_FIELDS) {
            String value = call.param(field[0]);
            if (value != null && (value(value).isNumber() || field[1].matches("nickname|hospital_name"))) into.add(field[1], value(value));
        }
    }

    static JsonPrimitive value(String text) {
        try {
            return new JsonPrimitive(Long.parseLong(text.trim()));
        } catch (NumberFormatException e) {
            return new JsonPrimitive(text);
        }
    }

    /** Keeps an uploaded file and gives its path on this server (stored relative, see fileUrl). */
    static String keep(Call call, Call.Upload upload) throws IOException {
        String name = upload.fileName == null ? "" : upload.fileName.replaceAll("[^A-Za-z0-9._-]", "");
        String stored = call.store.newToken(8) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        Files.write(new File(call.store.filesDir(), stored).toPath(), upload.bytes);
        return "/files/" + stored;
    }

    /** A stored "/files/..." path as a URL of this server, whatever port it runs on now. */
    static JsonElement fileUrl(JsonElement path) {
        String text = path == null || path.isJsonNull() ? "" : path.getAsString();
        return new JsonPrimitive(text.startsWith("/files/") ? Server.url() + text : text);
    }

    static JsonObject setProfile(Call call) throws IOException {
        Store.Member m = call.requireMember();
        String nickname = call.param("nickname");
        if (nickname != null) {
            if (nickname.trim().isEmpty()) throw new Call.Failure(0, "昵称不能为空");
            if (nicknameTaken(call, nickname, m)) throw new Call.Failure(0, "昵称已被使用");
        }
        copyProfile(call, m, m.profile);
        Call.Upload avatar = call.files.containsKey("photo") ? call.files.get("photo") : call.files.get("avatar");
        if (avatar != null) m.profile.addProperty("avatar", keep(call, avatar));
        touch(call, m);
        JsonObject row = new JsonObject();
        row.add("avatar", fileUrl(m.profile.get("avatar")));
        return Call.okRow(row);
    }

    static JsonObject saveRegInfo(Call call) {
        Store.Member m = call.requireMember();
        copyProfile(call, m, m.profile);
        touch(call, m);
        return Call.ok();
    }

    static JsonObject nickNameScan(Call call) {
        Store.Member m = call.member();
        String nickname = call.param("nickname", "");
        if (nickname.trim().isEmpty()) throw new Call.Failure(0, "昵称不能为空");
        if (nicknameTaken(call, nickname, m)) throw new Call.Failure(0, "昵称已被使用");
        return Call.ok();
    }

    static JsonObject updateIdentityInfo(Call call) {
        Store.Member m = call.requireMember();
        for (Map.Entry<String, String> p : call.params.entrySet()) {
            if (!p.getKey().matches("method|v|timestamp|appKey|sign|from_app")) {
                m.identityInfo.add(p.getKey(), value(p.getValue()));
            }
        }
        copyProfile(call, m, m.profile);
        touch(call, m);
        return Call.ok();
    }

    static JsonObject getIdentityInfo(Call call) {
        Store.Member m = call.requireMember();
        if (call.number("opItem", 0) == 0x800) {
            // The status of the member's official-role application (PerfectAdvanceData).
            JsonObject apply = officialApply(call, m);
            if (apply == null) throw new Call.Failure(0, "暂无认证申请");
            JsonObject data = new JsonObject();
            data.add("status", apply.get("status"));
            data.add("apply_role_status", apply.get("role"));
            data.add("official_memo", apply.get("official_memo"));
            return Call.ok(data);
        }
        return Call.ok(m.identityInfo);
    }

    /** The member's latest official-role application, or null. */
    static JsonObject officialApply(Call call, Store.Member m) {
        JsonObject latest = null;
        for (JsonElement e : call.store.table("officialApplies")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == m.id) latest = e.getAsJsonObject();
        }
        return latest;
    }

    /**
     * A new application (no id) or a change of the member's own earlier one (its id): name, sex, age, company,
     * remarks and the role are needed, and a new one needs a work-card photo. The photos are kept as files.
     */
    static JsonObject applyOfficialRole(Call call) throws IOException {
        Store.Member m = call.requireMember();
        String name = call.required("name", "请填写姓名");
        long sex = call.number("sex", 0);
        long age = call.number("age", 0);
        long role = call.number("role", 0);
        if (sex != 1 && sex != 2) throw new Call.Failure(0, "请选择性别");
        if (age <= 0) throw new Call.Failure(0, "请填写年龄");
        if (role <= 0) throw new Call.Failure(0, "请选择申请的身份");
        String company = call.required("company", "请填写工作单位");
        String remarks = call.required("remarks", "请填写备注");
        long id = call.number("id", -1);
        JsonArray applies = call.store.table("officialApplies");
        JsonObject apply = null;
        if (id != -1) {
            for (JsonElement e : applies) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("id").getAsLong() == id && row.get("member_id").getAsLong() == m.id) apply = row;
            }
            if (apply == null) throw new Call.Failure(0, "申请不存在");
        }
        java.util.List<Call.Upload> photos = call.uploads.getOrDefault("img[]", java.util.List.of());
        if (apply == null && photos.isEmpty()) throw new Call.Failure(0, "请上传工作证");
        long now = Startup.now();
        if (apply == null) {
            apply = new JsonObject();
            apply.addProperty("id", applies.size() + 1);
            apply.addProperty("member_id", m.id);
            apply.addProperty("add_time", now);
            apply.add("img_list", new JsonArray());
            applies.add(apply);
        }
        apply.addProperty("name", name);
        apply.addProperty("sex", sex);
        apply.addProperty("age", age);
        apply.addProperty("company", company);
        apply.addProperty("remarks", remarks);
        apply.addProperty("role", role);
        apply.addProperty("source", call.param("source", ""));
        apply.addProperty("update_time", now);
        apply.addProperty("status", 0);
        apply.addProperty("is_check", 0);
        apply.addProperty("official_memo", "");
        if (!photos.isEmpty()) {
            JsonArray images = new JsonArray();
            for (Call.Upload photo : photos) {
                JsonObject image = new JsonObject();
                image.addProperty("id", images.size() + 1);
                image.addProperty("path", keep(call, photo));
                image.addProperty("add_time", now);
                images.add(image);
            }
            apply.add("img_list", images);
        }
        call.store.save();
        return Call.ok();
    }

    /** The member's latest application (ApplyOfficialRoleResultBean), its photos as URLs of this server. */
    static JsonObject applyOfficialRoleResult(Call call) {
        JsonObject apply = officialApply(call, call.requireMember());
        if (apply == null) throw new Call.Failure(0, "暂无认证申请");
        JsonObject row = apply.deepCopy();
        for (JsonElement image : row.getAsJsonArray("img_list")) {
            image.getAsJsonObject().add("path", fileUrl(image.getAsJsonObject().get("path")));
        }
        return Call.ok(row);
    }

    /**
     * The row ParseOwnerOfPatient/ParseVisitorOfPatient read: the stored profile over empty
     * defaults (an "insulin" object with its three empty type lists, which the parser walks, and
     * an empty target range, which Config.User.save needs), the injection dosages as the
     * insulin_injection object, the counts of posts and experience; the member's own call also gets
     * the archive's progress (the share of ARCHIVE_FIELDS filled, in percent) and the mall's and
     * records' figures (Mall.ownFigures, Records.ownFigures).
     */
    static JsonObject getInfo(Call call) {
        Store.Member caller = call.member();
        long id = call.number("memberID", caller == null ? -1 : caller.id);
        if (id == 0 && caller != null) id = caller.id; // the personal centre opened without an id asks for 0
        Store.Member m = call.store.memberById(id);
        if (m == null) throw new Call.Failure(0, "用户不存在");
        JsonObject row = new JsonObject();
        row.addProperty("member_id", m.id);
        if (m == caller) row.addProperty("mobile", m.mobile);
        row.addProperty("nickname", "");
        row.addProperty("avatar", "");
        row.addProperty("reg_time", m.regTime);
        JsonObject insulin = new JsonObject();
        insulin.add("1", lists("pump_premeal_insulin_type", "pump_insulin_type"));
        insulin.add("2", lists("injection_premeal_insulin_type", "injection_insulin_type"));
        insulin.add("4", lists("mix_premeal_insulin_type", "mix_insulin_type"));
        row.add("insulin", insulin);
        row.add("bg_target_range", new JsonObject()); // no target set: all bounds 0 (BloodSugarTargetBean.isEmpty)
        // As the app reads them: the password-free switch, and a pay password set (its value is never shown).
        row.addProperty("pass_sugar_coin_pwd", m.payExempt);
        row.addProperty("sugar_coin_pwd", m.payPasswordHash != null ? "sugar_coin_pwd" : "");
        row.addProperty("show_blood_glucose", "1"); // shown unless the member turned it off (PrivateSettingsFragment's default)
        for (Map.Entry<String, JsonElement> field : m.profile.entrySet()) {
            if (!HIDDEN_FIELDS.contains(field.getKey())) row.add(field.getKey(), field.getValue());
        }
        JsonObject injection = Plans.injection(m);
        if (injection != null) row.add("insulin_injection", injection);
        int posts = 0;
        for (JsonElement e : call.store.table("shares")) if (e.getAsJsonObject().get("member_id").getAsLong() == m.id) posts++;
        row.addProperty("share_bg_count", posts);
        row.addProperty("patient_year", patientYear(m));
        Mall.experience(call.store, m, row);
        if (m == caller) {
            int filled = 0;
            for (String field : ARCHIVE_FIELDS) {
                JsonElement value = m.profile.get(field);
                if (value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty()) filled++;
            }
            row.addProperty("document_progress", filled * 100 / ARCHIVE_FIELDS.length);
            Mall.ownFigures(call.store, m, row);
            Records.ownFigures(call.store, m, row);
            Community.ownFigures(call, m, row);
        }
        if (caller != null && caller != m) {
            // 1: they blocked the caller, 2: the caller blocked them, 3: both (SimpleUserInfoAty's blackState).
            row.addProperty("blackout_status", (blocks(m, caller.id) ? 1 : 0) | (blocks(caller, m.id) ? 2 : 0));
        }
        Community.followInfo(call.store, caller, m, row);
        row.add("avatar", fileUrl(row.get("avatar")));
        return Call.okRow(row);
    }

    /** Profile entries kept for the server's own rules, not shown by getInfo. */
    static final java.util.Set<String> HIDDEN_FIELDS = new java.util.HashSet<>(java.util.Arrays.asList("family", "blackouts"));

    static JsonArray blackouts(Store.Member m) {
        JsonElement list = m.profile.get("blackouts");
        if (list == null || !list.isJsonArray()) {
            list = new JsonArray();
            m.profile.add("blackouts", list);
        }
        return list.getAsJsonArray();
    }

    static boolean blocks(Store.Member m, long otherId) {
        return blackouts(m).contains(new JsonPrimitive(otherId));
    }

    /** setBlackout: status 1 blocks the member, 0 lifts it. */
    static JsonObject setBlackout(Call call) {
        Store.Member m = call.requireMember();
        long other = call.number("blackout_member_id", -1);
        if (other == m.id || call.store.memberById(other) == null) throw new Call.Failure(0, "用户不存在");
        JsonArray list = blackouts(m);
        list.remove(new JsonPrimitive(other));
        if (call.number("status", 0) == 1) list.add(other);
        call.store.save();
        JsonObject answer = Call.ok();
        answer.addProperty("msg", "操作成功");
        return answer;
    }

    private static JsonObject lists(String... names) {
        JsonObject object = new JsonObject();
        for (String name : names) object.add(name, new JsonArray());
        return object;
    }

    // ---- family binding

    /** CommonViewModel.verificationCode: a code to the mobile (+86), asked with a unique string this server gave. */
    static JsonObject verificationCode(Call call) {
        String unique = call.param("unique_str", "");
        if (call.store.uniqueStrs.remove(unique) == null) throw new Call.Failure(0, "请求已失效，请重新获取验证码");
        String mobile = call.required("mobile", "请输入手机号").trim();
        String code = String.format("%04d", call.store.random.nextInt(10000));
        call.store.smsCodes.put("+86|" + mobile + "|" + SMS_VERIFICATION, new String[]{code, String.valueOf(Startup.now())});
        Server.log("SMS code for +86 " + mobile + " (" + call.param("encrypted_key", "") + "): " + code);
        return Call.ok();
    }

    /** The patients the member is bound to: patient id to relationship, kept in the profile's "family". */
    static JsonObject family(Store.Member m) {
        JsonElement family = m.profile.get("family");
        if (family == null || !family.isJsonObject()) {
            family = new JsonObject();
            m.profile.add("family", family);
        }
        return family.getAsJsonObject();
    }

    /** The signed-in relative binds the patient whose mobile got the code. */
    static JsonObject bindPatient(Call call) {
        Store.Member relative = call.requireMember();
        String mobile = call.required("mobile", "请输入患者手机号").trim();
        Store.Member patient = call.store.memberByMobile("+86", mobile);
        if (patient == null) throw new Call.Failure(0, "该手机号未注册");
        if (patient == relative) throw new Call.Failure(0, "不能绑定自己");
        useCode(call, "+86", mobile, SMS_VERIFICATION, call.param("verification_code"));
        JsonObject link = new JsonObject();
        link.addProperty("relationship_type", call.number("relationship_type", 99));
        link.addProperty("other_family", call.param("other_family", ""));
        family(relative).add(String.valueOf(patient.id), link);
        touch(call, relative);
        JsonObject data = new JsonObject();
        data.addProperty("patient_member_id", patient.id);
        data.addProperty("app_key", relative.appKey);
        return Call.ok(data);
    }

    static final String[] ARCHIVE_FIELDS = {"sex", "birthday", "diagnose_time", "insulin_plan", "patient_type",
            "insulin_type", "fasting_insulin_type", "fasting_insulin_type_b", "insulin_pump_type", "cgm_type", "cgm_brand"};

    /** The diabetes archive of a patient the caller is bound to. */
    static JsonObject getPatientArchive(Call call) {
        Store.Member relative = call.requireMember();
        long id = call.number("patient_member_id", -1);
        Store.Member patient = call.store.memberById(id);
        if (patient == null || !family(relative).has(String.valueOf(id))) throw new Call.Failure(0, "未绑定该患者");
        JsonObject data = new JsonObject();
        for (String field : ARCHIVE_FIELDS) {
            JsonElement value = patient.profile.get(field);
            if (value != null && value.isJsonPrimitive()) data.add(field, value);
        }
        return Call.ok(data);
    }

    // ---- pay password, deletion

    /** type 1: content is the login password; otherwise the code sendSugarSms sent to the member's mobile. */
    static JsonObject setPayPassword(Call call) {
        Store.Member m = call.requireMember();
        String pwd = call.param("pwd", "");
        if (!pwd.matches("\\d{6}")) throw new Call.Failure(0, "支付密码为6位数字");
        String content = call.param("content", "");
        if (call.number("type", 1) == 1) {
            if (!call.store.checkPassword(m, content)) throw new Call.Failure(0, "登录密码错误");
        } else {
            useCode(call, m.areaCode, m.mobile, SMS_PAY_PASSWORD, content);
        }
        m.payPasswordHash = Call.hex("SHA-256", m.id + ":" + pwd);
        call.store.save();
        return Call.ok();
    }

    /** The pay password's SMS code, only to the member's own mobile. */
    static JsonObject sendPayPasswordSms(Call call) {
        Store.Member m = call.requireMember();
        if (!m.mobile.equals(call.param("mobile", "").trim())) throw new Call.Failure(0, "请使用绑定的手机号");
        String code = String.format("%04d", call.store.random.nextInt(10000));
        call.store.smsCodes.put(m.areaCode + "|" + m.mobile + "|" + SMS_PAY_PASSWORD, new String[]{code, String.valueOf(Startup.now())});
        Server.log("SMS code for " + m.areaCode + " " + m.mobile + " (pay password): " + code);
        return Call.ok();
    }

    static JsonObject checkPayPassword(Call call) {
        Store.Member m = call.requireMember();
        if (m.payPasswordHash == null) throw new Call.Failure(0, "请先设置支付密码");
        if (!m.payPasswordHash.equals(Call.hex("SHA-256", m.id + ":" + call.param("pwd", "")))) {
            throw new Call.Failure(0, "支付密码错误");
        }
        return Call.ok();
    }

    /**
     * setPassPwd: the password-free payment switch (status). Turning it on is confirmed with what the user typed in
     * the account-security popup (PayExemptPopup): type 3 the login password, type 2 the code sendSugarSms sent to
     * the member's mobile; a member with no pay password chooses it unconfirmed (type 0) in place of setting one;
     * any other type is confirmed with the pay password. Turning it off asks nothing.
     */
    static JsonObject setPayExempt(Call call) {
        Store.Member m = call.requireMember();
        long type = call.number("type", 0);
        String content = call.param("content", "");
        if (call.number("status", 0) != 0 && (m.payPasswordHash != null || type != 0)) {
            if (type == 3) {
                if (!call.store.checkPassword(m, content)) throw new Call.Failure(0, "登录密码错误");
            } else if (type == 2) {
                useCode(call, m.areaCode, m.mobile, SMS_PAY_PASSWORD, content);
            } else if (m.payPasswordHash == null || !m.payPasswordHash.equals(Call.hex("SHA-256", m.id + ":" + content))) {
                throw new Call.Failure(0, "支付密码错误");
            }
        }
        m.payExempt = (int) call.number("status", 0);
        call.store.save();
        return Call.ok();
    }

    /** type 1 asks for the account's deletion, 2 withdraws the request. */
    static JsonObject memberDel(Call call) {
        Store.Member m = call.requireMember();
        m.deleteRequestedAt = call.number("type", 0) == 1 ? Startup.now() : 0;
        call.store.save();
        return Call.ok();
    }

    /** Succeeds while a deletion request is pending. */
    static JsonObject delInfo(Call call) {
        Store.Member m = call.requireMember();
        if (m.deleteRequestedAt == 0) throw new Call.Failure(0, "未申请注销");
        return Call.ok();
    }
}
