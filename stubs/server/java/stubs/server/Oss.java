/*
 * Backend stand-in (stubs/server): the cloud storage (OSS) the app uploads pictures to, and the STS tokens
 * (getOssSts) it asks for first. A signed-in member gets a token valid for an hour; an upload (POST /oss,
 * multipart: bucket, key, securityToken, file; sent by the OSS client stand-in) with a valid token keeps the
 * bytes under the server's files as <key>, served back at /files/<key> (objectUrl). The app then sends the
 * object key in its posts and forms, or, in a chat, the storage's public address with the key (served gives it
 * back as this server's).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Instant;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Oss {

    static final long TOKEN_SECONDS = 3600;
    /** An object at the storage's public address, as the chat's sender (DefaultSendMethod) puts it before the key. */
    static final Pattern PUBLIC_OBJECT = Pattern.compile("https://oss-static\\.example/([^\"\\s,\\]]+)");

    private Oss() {
    }

    static void register() {
        Server.rpc("getOssSts", Oss::getOssSts);
        Server.rest("/oss", Oss::put);
    }

    static JsonObject getOssSts(Call call) {
        Store.Member m = call.requireMember();
        long expires = Startup.now() + TOKEN_SECONDS;
        JsonObject row = new JsonObject();
        row.addProperty("token", call.store.newToken(16));
        row.addProperty("member_id", m.id);
        row.addProperty("expires", expires);
        call.store.table("ossTokens").add(row);
        call.store.save();
        JsonObject sts = new JsonObject();
        sts.addProperty("AccessKeyId", "STS." + m.id);
        sts.addProperty("AccessKeySecret", call.store.newToken(16));
        sts.addProperty("SecurityToken", row.get("token").getAsString());
        sts.addProperty("Expiration", Instant.ofEpochSecond(expires).toString());
        return Call.ok(sts);
    }

    static JsonObject put(Call call) throws IOException {
        String token = call.param("securityToken", "");
        boolean valid = false;
        for (JsonElement e : call.store.table("ossTokens")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("token").getAsString().equals(token) && row.get("expires").getAsLong() > Startup.now()) valid = true;
        }
        if (!valid) throw new Call.Failure(0, "InvalidSecurityToken");
        String key = call.required("key", "请指定对象名");
        if (key.startsWith("/") || key.contains("..") || key.contains("\\")) throw new Call.Failure(0, "InvalidObjectName");
        Call.Upload file = call.files.get("file");
        if (file == null) throw new Call.Failure(0, "请上传文件");
        File target = new File(call.store.filesDir(), key);
        target.getParentFile().mkdirs();
        Files.write(target.toPath(), file.bytes);
        JsonObject out = new JsonObject();
        out.addProperty("bucket", call.param("bucket", ""));
        out.addProperty("key", key);
        out.addProperty("url", objectUrl(key));
        out.addProperty("size", file.bytes.length);
        return Call.okRow(out);
    }

    /** The URL an uploaded object's key (as the app sends it back) is served at; other text (a full URL) as it is. */
    static String objectUrl(String key) {
        if (key.isEmpty() || key.contains("://")) return key;
        return Server.url() + (key.startsWith("/files/") ? key : "/files/" + key);
    }

    /** The text (a message, its picture list, a file link) with each object at the storage's public address at the URL it is served at here. */
    static String served(String text) {
        Matcher object = PUBLIC_OBJECT.matcher(text);
        StringBuilder out = new StringBuilder();
        while (object.find()) object.appendReplacement(out, Matcher.quoteReplacement(objectUrl(object.group(1))));
        object.appendTail(out);
        return out.toString();
    }
}
