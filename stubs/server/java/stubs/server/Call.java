/*
 * Backend stand-in (stubs/server): one request as the app's HTTP stacks send it. Reads the query,
 * multipart or url-encoded forms and JSON bodies into one parameter map, resolves the caller from
 * appKey and sign, and builds the JSON answers the app's parsers read.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Call {

    /** Session loss: the app sends the user to RetCodeActivity on either code. */
    public static final int BAD_SIGN = -1005;
    public static final int LOGGED_IN_ELSEWHERE = -1007;

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** Thrown by a handler to answer a failure. */
    public static final class Failure extends RuntimeException {
        final int retCode;

        public Failure(int retCode, String msg) {
            super(msg);
            this.retCode = retCode;
        }
    }

    public final String path;
    public final String httpMethod;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Every value of each parameter, in the order sent (for repeated names such as "startTime[]"). */
    public final Map<String, java.util.List<String>> lists = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    /** Every file part of each name, in the order sent (for repeated names such as "img[]"). */
    public final Map<String, java.util.List<Upload>> uploads = new LinkedHashMap<>();
    public final Store store;
    final String session;
    final boolean newSession;
    private Store.Member member;
    private boolean resolved;

    Call(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        this.path = exchange.getRequestURI().getRawPath();
        this.httpMethod = exchange.getRequestMethod();
        readForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            String lower = type == null ? "" : type.toLowerCase();
            if (lower.startsWith("multipart/")) {
                readMultipart(body, type);
            } else if (lower.contains("json")) {
                readJson(new String(body, StandardCharsets.UTF_8));
            } else {
                readForm(new String(body, StandardCharsets.UTF_8));
            }
        }
        String cookie = null;
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", java.util.Collections.emptyList())) {
            Matcher m = Pattern.compile("(?:^|;\\s*)STANDIN_SESSION=([^;]+)").matcher(header);
            if (m.find()) cookie = m.group(1);
        }
        newSession = cookie == null;
        session = newSession ? UUID.randomUUID().toString() : cookie;
    }

    // ---- parameters

    /** All values sent under the name (empty when none). */
    public java.util.List<String> values(String name) {
        return lists.computeIfAbsent(name, k -> new java.util.ArrayList<>());
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String value = params.get(name);
        return value == null ? fallback : value;
    }

    /** The first of the names that is present and not empty. */
    public String any(String... names) {
        for (String name : names) {
            String value = params.get(name);
            if (value != null && !value.isEmpty()) return value;
        }
        return null;
    }

    public long number(String name, long fallback) {
        try {
            return Long.parseLong(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public String required(String name, String msg) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) throw new Failure(0, msg);
        return value;
    }

    // ---- caller

    /**
     * The member whose app key signed this call, or null for a guest or a public call. A call that
     * carries appKey must carry the app's sign, md5(appKey + memberId + timestamp); else -1005.
     * A key replaced by a later login or ended by logout answers -1007.
     */
    public Store.Member member() {
        if (!resolved) member = resolve(true);
        resolved = true;
        return member;
    }

    /**
     * For the methods that start a session (login, register, SMS...): they make the new key, so a key
     * the app holds that is no member's current one (the guest's, signed with the member id the app
     * still keeps, or one replaced by a later login or ended by logout) is not demanded, whatever it
     * signed; a member's current key must still be signed.
     */
    public void checkSign() {
        String appKey = params.get("appKey");
        if (appKey != null && store.memberByKey(appKey) != null) resolve(false);
    }

    private Store.Member resolve(boolean current) {
        String appKey = params.get("appKey");
        if (appKey == null) return null;
        String sign = params.get("sign");
        String timestamp = param("timestamp", "");
        if (store.guestKeys.contains(appKey)) {
            // A guest has no member id: the protocol bases send "-1" (or "" when it is <= 0).
            if (!signMatches(sign, appKey + "-1" + timestamp) && !signMatches(sign, appKey + timestamp)) {
                throw new Failure(BAD_SIGN, "签名错误");
            }
            return null;
        }
        Store.Member owner = store.memberByKey(appKey);
        Long formerOwner = store.retiredKeys.get(appKey);
        if (owner == null && formerOwner == null) throw new Failure(BAD_SIGN, "登录已失效，请重新登录");
        if (!signMatches(sign, appKey + (owner != null ? owner.id : formerOwner) + timestamp)) {
            throw new Failure(BAD_SIGN, "签名错误");
        }
        if (owner == null && current) throw new Failure(LOGGED_IN_ELSEWHERE, "登录已失效，请重新登录");
        return owner;
    }

    /** The signed-in member; a guest or public caller is told to log in. */
    public Store.Member requireMember() {
        Store.Member owner = member();
        if (owner == null) throw new Failure(0, "请先登录");
        return owner;
    }

    private static boolean signMatches(String sign, String text) {
        return sign != null && sign.equalsIgnoreCase(md5(text));
    }

    public static String md5(String text) {
        return hex("MD5", text);
    }

    public static String hex(String algorithm, String text) {
        return hex(algorithm, text.getBytes(StandardCharsets.UTF_8));
    }

    public static String hex(String algorithm, byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(bytes);
            StringBuilder out = new StringBuilder();
            for (byte b : digest) out.append(String.format("%02x", b & 0xff));
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- answers

    /** {retCode: 1, code: "0", msg, data}: what AppDataParcel, TtqDataPackage and BaseEntity read as success. */
    public static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("retCode", 1);
        answer.addProperty("code", "0");
        answer.addProperty("msg", "成功");
        if (data != null) answer.add("data", data);
        return answer;
    }

    public static JsonObject ok() {
        return ok(null);
    }

    /** The RPC methods answer their rows as an array; callers read data[0]. */
    public static JsonObject okRow(JsonObject row) {
        JsonArray data = new JsonArray();
        data.add(row);
        return ok(data);
    }

    static JsonObject failure(int retCode, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("retCode", retCode);
        // BaseEntity callers read code "0" as success, so a failure never answers "0".
        answer.addProperty("code", retCode == 0 ? "-1" : String.valueOf(retCode));
        answer.addProperty("msg", msg);
        return answer;
    }

    // ---- body readers

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private void readForm(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            // The first value wins: the base classes add appKey and sign before a subclass's own.
            params.putIfAbsent(name, value);
            values(name).add(value);
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return text; // RequestClient.get joins values unencoded
        }
    }

    private void readJson(String text) {
        JsonElement root = JsonParser.parseString(text);
        if (!root.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            params.putIfAbsent(entry.getKey(), value.isJsonPrimitive() ? value.getAsString()
                    : value.isJsonNull() ? "" : value.toString());
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private void readMultipart(byte[] body, String type) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) break;
            int next = text.indexOf(delimiter, start);
            if (next < 0) break;
            String part = text.substring(start, next);
            if (part.startsWith("\r\n")) part = part.substring(2);
            if (part.endsWith("\r\n")) part = part.substring(0, part.length() - 2);
            int split = part.indexOf("\r\n\r\n");
            String headers = split < 0 ? part : part.substring(0, split);
            String content = split < 0 ? "" : part.substring(split + 4);
            Matcher name = NAME.matcher(headers);
            if (name.find()) {
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = FILE_NAME.matcher(headers);
                if (file.find()) {
                    Upload upload = new Upload(file.group(1), bytes);
                    files.putIfAbsent(name.group(1), upload);
                    uploads.computeIfAbsent(name.group(1), k -> new java.util.ArrayList<>()).add(upload);
                } else {
                    params.putIfAbsent(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                    values(name.group(1)).add(new String(bytes, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }
}
