/*
 * Backend stand-in (stubs/server): the methods that the web container's own buttons call.
 * livePush: on a lecture's live page the page shows the app's push button
 * (mCall.callShowLivePush); a tap asks the server to tell the lecture's followers that it is live.
 * Each push is kept in the "livePushes" table; a page without a lecture (id 0) is refused.
 * The H5 pages on HOST that the container opens are plain files under stubs/server/pages (read from the
 * project's root, where the stand-in runs): a path ending in "/" is its index.html; a .js file is their script, a .gif
 * a picture (the members' level pictures, pages/html/userInfo/img); an
 * article's and an FM programme's page are filled in from the stored article or programme (Learning.articlePage,
 * fmPage), a day summary's from the member's records of the day (Records.daySummaryPage), the enter and userInfo
 * pages from the member's own data (MemberPages). A lecture's, a goods', an
 * order's, the reviews', a city's policy, the member's records and a consult room's pages are filled in by the class
 * whose data they show; a member's own page is signed as the RPC's calls are (appKey, timestamp, sign: shop.js's
 * signedPage opens it so), read through a Call of the request. A food's page (/share/food?id=, what its links
 * open) is filled in from the library (Foods.foodPage). A page path that isn't held answers 404 页面不存在.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class Web {

    private static final File PAGES = new File("stubs/server/pages");
    /** What a page-like path (/html/..., /h5/..., *.html) that the stand-in doesn't hold answers, with 404. */
    private static final byte[] NOT_FOUND = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>页面不存在</title></head>"
            + "<body><h3>页面不存在</h3></body></html>").getBytes(StandardCharsets.UTF_8);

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

    /** Answers a GET of an H5 page (404 for a page path it doesn't hold); false when the path is no page's. */
    static boolean page(HttpExchange exchange, String path) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) return false;
        File file = pageFile(path);
        byte[] filled = Learning.articlePage(path);
        if (filled == null) filled = Learning.fmPage(path);
        if (filled == null) filled = Records.daySummaryPage(path, exchange.getRequestURI().getRawQuery());
        Call call = new Call(exchange, Server.store());
        if (filled == null) filled = Learning.lecturePage(path);
        if (filled == null) filled = Mall.goodsPage(path, call);
        if (filled == null) filled = Mall.reviewsPage(path, call);
        if (filled == null) filled = Mall.orderPage(path, call);
        if (filled == null) filled = Appointments.policyPage(path, call);
        if (filled == null) filled = SignIn.drawPage(path, exchange.getRequestURI().getRawQuery(), call);
        if (filled == null) filled = Records.historyPage(path, call);
        if (filled == null) filled = Chats.consultPage(path, call);
        if (filled == null) filled = MemberPages.page(path, exchange.getRequestURI().getRawQuery());
        if (filled == null) filled = Foods.foodPage(path, call);
        boolean missing = file == null && filled == null;
        if (missing && !(path.startsWith("/html/") || path.startsWith("/h5/") || path.equals("/share/food")
                || path.endsWith(".html"))) return false;
        byte[] body = missing ? NOT_FOUND : filled != null ? filled : Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".gif") && !missing ? "image/gif"
                : (path.endsWith(".js") ? "application/javascript" : "text/html") + ";charset=utf-8");
        exchange.sendResponseHeaders(missing ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        Server.log("GET " + path + (missing ? " -> 404" : " -> page"));
        return true;
    }

    /** The page file's text with each {{name}} of the pairs (name, value, ...) replaced by its value. */
    static byte[] fill(String path, String... pairs) throws IOException {
        String page = new String(Files.readAllBytes(pageFile(path).toPath()), StandardCharsets.UTF_8);
        for (int i = 0; i < pairs.length; i += 2) page = page.replace("{{" + pairs[i] + "}}", pairs[i + 1]);
        return page.getBytes(StandardCharsets.UTF_8);
    }

    /** The member who signed the page's address, or null (a guest, or a sign that doesn't check). */
    static Store.Member member(Call call) {
        try {
            return call.member();
        } catch (Call.Failure e) {
            return null;
        }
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
