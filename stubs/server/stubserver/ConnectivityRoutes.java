/*
 * Stand-in for the outside address that the app's connectivity test reaches to check internet access
 * (App.getTesteConectividadeUrl, the root path). It answers, without the Authorization header, with
 * the links of the server it runs on, which the app reads as TesteConectividadeAPI.
 */
package stubserver;

import com.google.gson.JsonObject;

public class ConnectivityRoutes {

    public static void register(StubServer server) {
        server.openPaths.add("");
        server.route("GET", "", request -> {
            String base = "http://" + request.header("Host") + "/";
            JsonObject answer = new JsonObject();
            answer.addProperty("hub_url", base + "hub");
            answer.addProperty("current_user_url", base + "user");
            return answer;
        });
    }
}
