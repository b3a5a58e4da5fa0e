/*
 * Stand-in for the company's REST server: the technicians' locations (SapIntegrationApi.uploadTechnicianLocation).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LocationRoutes {

    public static void register(StubServer server) {
        Store store = server.store;

        // Body read as UploadLocationApi: each point of Localizacoes is kept under "localizacoes" with
        // the CodTecnico of the credentials; other credentials are refused and nothing is kept.
        server.route("POST", "comercial/localizacao/tecnico", request -> {
            JsonObject tecnico = AuthRoutes.credentials(store, request);
            if (tecnico == null) {
                return AuthRoutes.error(AuthRoutes.LOGIN_INVALIDO);
            }
            JsonObject body = request.json();
            if (!body.has("Localizacoes") || !body.get("Localizacoes").isJsonArray()) {
                throw new StubServer.HttpError(400, "Localizações não informadas.");
            }
            store.list("localizacoes");
            for (JsonElement element : body.getAsJsonArray("Localizacoes")) {
                JsonObject ponto = element.getAsJsonObject().deepCopy();
                ponto.add("CodTecnico", tecnico.get("CodTecnico"));
                store.data.getAsJsonArray("localizacoes").add(ponto);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("ok", true);
            return answer;
        });
    }
}
