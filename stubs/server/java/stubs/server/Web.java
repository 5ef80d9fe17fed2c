/*
 * Backend stand-in (stubs/server): the methods that the web container's own buttons call
 * (jobs.md §4 A14). livePush: on a lecture's live page the page shows the app's push button
 * (mCall.callShowLivePush); a tap asks the server to tell the lecture's followers that it is live.
 * Each push is kept in the "livePushes" table; a page without a lecture (id 0) is refused.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Web {

    private Web() {
    }

    static void register() {
        Server.rpc("livePush", Web::livePush);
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
