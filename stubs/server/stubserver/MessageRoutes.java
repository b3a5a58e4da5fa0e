/*
 * Stand-in for the company's REST server: the technicians' messages (MessageApi). It keeps each
 * message's status, changed by the app.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

public class MessageRoutes {

    public static void register(StubServer server) {
        Store store = server.store;

        // Registered first, as {idTecnico} below would take "atualizar_status" too. Body is an
        // ApiRequest: usuario, senha, id (the message) and status.
        server.route("POST", "intranet/mensagem/atualizar_status", request -> {
            JsonObject tecnico = AuthRoutes.credentials(store, request);
            if (tecnico == null) {
                throw new StubServer.HttpError(401, AuthRoutes.LOGIN_INVALIDO);
            }
            JsonObject body = request.json();
            List<JsonObject> mensagens = store.where("mensagens", "IDLogAvisoApp", body.get("id").getAsLong());
            if (mensagens.isEmpty() || !mensagens.get(0).get("IDTecnico").equals(tecnico.get("CodTecnico"))) {
                throw new StubServer.HttpError(404, "Mensagem não encontrada.");
            }
            mensagens.get(0).add("Status", body.get("status"));
            JsonObject answer = new JsonObject();
            answer.addProperty("ok", true);
            return answer;
        });

        // Answer read as ApiResponse: {"Mensagens": [the technician's messages]}.
        server.route("POST", "intranet/mensagem/{idTecnico}", request -> {
            if (AuthRoutes.credentials(store, request) == null) {
                throw new StubServer.HttpError(401, AuthRoutes.LOGIN_INVALIDO);
            }
            return Store.wrap("Mensagens", store.where("mensagens", "IDTecnico", request.longParam("idTecnico")));
        });
    }
}
