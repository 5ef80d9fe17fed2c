/*
 * Backend stand-in (stubs/server): the server's state, kept in memory and written to a JSON file
 * after each change (when a file is given). Accounts live in `members`; each later area keeps its
 * rows in a named table (`table(name)`). SMS codes, unique strings and sessions stay in memory.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** One account. */
    public static final class Member {
        public long id;
        public String areaCode;
        public String mobile;
        public String passwordHash;
        public String salt;
        public String appKey;
        public long regTime;
        public long updateTime;
        /** Bits of LoginIng's sync mask: 1 user info, 2 records changed since the last login. */
        public int dataMask = 3;
        /** getInfo's fields (nickname, avatar, sex, birthday...), as the app's parsers name them. */
        public JsonObject profile = new JsonObject();
        /** Third-party bindings: platform type to open id. */
        public Map<String, String> openIds = new HashMap<>();
        public String payPasswordHash;
        public int payExempt;
        public long deleteRequestedAt;
        public JsonObject identityInfo = new JsonObject();
        public String deviceKey;
        public String clientID;

        public boolean hasPassword() {
            return passwordHash != null;
        }
    }

    // ---- persisted state
    public long nextMemberId = 10001;
    public List<Member> members = new ArrayList<>();
    /** App keys replaced by a later login, with their member: answered -1007. */
    public Map<String, Long> retiredKeys = new HashMap<>();
    /** The app's own guest keys (Config.User, LoginResultBean.newGuest, RequestClient). */
    public List<String> guestKeys = new ArrayList<>();
    /** Devices from registerDevice: deviceKey to clientID. */
    public Map<String, String> devices = new LinkedHashMap<>();
    /** Start pictures and activities served by getStartPic, each with its "type" and window. */
    public JsonArray startPics = new JsonArray();
    /** The published app version (version JSON, forceUpdate). */
    public JsonObject version = new JsonObject();
    /** Rows of the other areas, by table name. */
    public Map<String, JsonArray> tables = new HashMap<>();

    // ---- memory only
    transient File file;
    transient Map<String, String[]> smsCodes = new HashMap<>();
    transient Map<String, Long> uniqueStrs = new HashMap<>();
    transient Map<String, Map<String, String>> sessions = new HashMap<>();
    transient SecureRandom random = new SecureRandom();

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    static Store open(File file) throws IOException {
        Store store = file != null && file.isFile()
                ? GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Store.class)
                : new Store();
        if (store == null) store = new Store();
        store.file = file;
        store.smsCodes = new HashMap<>();
        store.uniqueStrs = new HashMap<>();
        store.sessions = new HashMap<>();
        store.random = new SecureRandom();
        for (String key : Arrays.asList("YOUR_YOUKE_APPKEY", "GUEST_APP_KEY_PLACEHOLDER", "YOUR_DEFAULT_APP_KEY")) {
            if (!store.guestKeys.contains(key)) store.guestKeys.add(key);
        }
        Settings.feedbackAccount(store);
        return store;
    }

    /** Writes the state to the file, if there is one. */
    public void save() {
        if (file == null) return;
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) parent.mkdirs();
            File tmp = new File(file.getPath() + ".tmp");
            Files.write(tmp.toPath(), GSON.toJson(this).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    public JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** Where uploaded files go: beside the data file, or a temp folder. */
    public File filesDir() {
        File dir = file != null ? new File(file.getPath() + ".files")
                : new File(System.getProperty("java.io.tmpdir"), "stand-in-server-files");
        dir.mkdirs();
        return dir;
    }

    // ---- members

    public Member memberById(long id) {
        for (Member m : members) if (m.id == id) return m;
        return null;
    }

    public Member memberByKey(String appKey) {
        for (Member m : members) if (appKey.equals(m.appKey)) return m;
        return null;
    }

    public Member memberByMobile(String areaCode, String mobile) {
        for (Member m : members) {
            if (mobile.equals(m.mobile) && normalArea(areaCode).equals(normalArea(m.areaCode))) return m;
        }
        return null;
    }

    static String normalArea(String areaCode) {
        String code = areaCode == null ? "" : areaCode.trim();
        if (code.isEmpty()) return "+86";
        return code.startsWith("+") ? code : "+" + code;
    }

    public String newToken(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        StringBuilder out = new StringBuilder();
        for (byte b : raw) out.append(String.format("%02x", b & 0xff));
        return out.toString();
    }

    /** Gives the member a fresh app key; the previous one answers -1007 from now on. */
    public String issueKey(Member m) {
        if (m.appKey != null) retiredKeys.put(m.appKey, m.id);
        m.appKey = newToken(16);
        return m.appKey;
    }

    public void setPassword(Member m, String password) {
        m.salt = newToken(8);
        m.passwordHash = Call.hex("SHA-256", m.salt + password);
    }

    public boolean checkPassword(Member m, String password) {
        return m.passwordHash != null && password != null
                && m.passwordHash.equals(Call.hex("SHA-256", m.salt + password));
    }

    /** The cookie session's values (e.g. forgetPassword's verified account between its steps). */
    public Map<String, String> session(Call call) {
        return sessions.computeIfAbsent(call.session, k -> new HashMap<>());
    }
}
