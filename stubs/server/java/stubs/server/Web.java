/*
 * Backend stand-in (stubs/server): the methods that the web container's own buttons call
 * (jobs.md §4 A14). livePush: on a lecture's live page the page shows the app's push button
 * (mCall.callShowLivePush); a tap asks the server to tell the lecture's followers that it is live.
 * Each push is kept in the "livePushes" table; a page without a lecture (id 0) is refused.
 * The H5 pages on HOST that the container opens are plain files under stubs/server/pages (read from the
 * project's root, where the stand-in runs): a path ending in "/" is its index.html; a .js file is their script; an
 * article's and an FM programme's page are filled in from the stored article or programme (Learning.articlePage,
 * fmPage), a day summary's from the member's records of the day (Records.daySummaryPage), the enter and userInfo
 * pages from the member's own data (MemberPages).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

final class Web {

    private static final File PAGES = new File("stubs/server/pages");

    private Web() {
    }

    static void register() {
        Server.rpc("livePush", Web::livePush);
    }

    /** The page's file for an H5 path, or null when the stand-in has no such page. */
    static File pageFile(String path) {
        if (path.contains("..")) return null;
        File file = new File(PAGES, path.endsWith("/") ? path + "index.html" : path);
        return file.isFile() ? file : null;
    }

    /** Answers a GET of an H5 page; false when it is no page of the stand-in's. */
    static boolean page(HttpExchange exchange, String path) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) return false;
        File file = pageFile(path);
        byte[] filled = Learning.articlePage(path);
        if (filled == null) filled = Learning.fmPage(path);
        if (filled == null) filled = Records.daySummaryPage(path, exchange.getRequestURI().getRawQuery());
        if (filled == null) filled = MemberPages.page(path, exchange.getRequestURI().getRawQuery());
        if (file == null && filled == null) return false;
        byte[] body = filled != null ? filled : Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", (path.endsWith(".js") ? "application/javascript" : "text/html") + ";charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        Server.log("GET " + path + " -> page");
        return true;
    }

    static JsonObject livePush(Call call) {
        Store.Member m = call.requireMember();
        long lectureId = call.number("lecture_id", 0);
        if (lectureId <= 0) throw new Call.Failure(0, "课程不存在");
        JsonArray pushes = call.store.table("livePushes");
        JsonObject push = new JsonObject();
        push.addProperty("lecture_id", lectureId);
        push.addProperty("member_id", m.id);
        push.addProperty("time", System.currentTimeMillis());
        pushes.add(push);
        call.store.save();
        JsonObject answer = Call.ok();
        answer.addProperty("msg", "直播提醒已推送");
        return answer;
    }
}
