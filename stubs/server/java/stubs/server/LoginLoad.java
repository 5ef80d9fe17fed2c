/*
 * Backend stand-in (stubs/server): the member data that LoginIng loads right after a login
 * (jobs.md §4 A1 → A2/A4): getBgList (records), getBrDaily (daily basal-rate lines) and
 * getBaseRate (basal-rate setting). Nothing in this server stores those yet, so a signed-in
 * member gets empty lists, which the app reads as "no data" (getBaseRate's parser then uses its
 * default line). Registered only where the areas that own these methods have not registered
 * their own, whatever the order of the registrations.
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
