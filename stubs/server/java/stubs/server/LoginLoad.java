/*
 * Backend stand-in (stubs/server): the member data that LoginIng loads right after a login:
 * getBgList (records), getBrDaily (daily basal-rate lines) and
 * getBaseRate (basal-rate setting). Records and Charts serve them from what they store; this
 * answers a signed-in member an empty list, which the app reads as "no data", only for a method
 * that no area has registered, whatever the order of the registrations.
 */
package stubs.server;

import com.google.gson.JsonArray;

final class LoginLoad {

    private LoginLoad() {
    }

    static void register() {
        Server.Handler none = call -> {
            call.requireMember();
            return Call.ok(new JsonArray());
        };
        for (String method : new String[]{"getBgList", "getBrDaily", "getBaseRate"}) {
            Server.RPC.putIfAbsent(method, none);
        }
    }
}
