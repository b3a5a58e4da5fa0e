/*
 * Stand-in for the company's REST server: sign-in (AuthApi). It accepts the technicians seeded in
 * seed.json and refuses any other user/password.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

public class AuthRoutes {

    static final String LOGIN_INVALIDO = "Usuário ou senha inválidos.";

    public static void register(StubServer server) {
        Store store = server.store;

        // Answer read as LoginRetorno: technician data, open orders, equipment and materials.
        server.route("POST", "comercial/logar/tecnico", request -> {
            JsonObject tecnico = credentials(store, request);
            if (tecnico == null) {
                return error(LOGIN_INVALIDO);
            }
            long codTecnico = tecnico.get("CodTecnico").getAsLong();
            JsonObject answer = tecnico.deepCopy();
            answer.remove("usuario");
            answer.remove("senha");
            answer.add("Atendimentos", Store.wrap("Atendimentos", store.openOrders(codTecnico, Long.MIN_VALUE, Long.MAX_VALUE)));
            answer.add("Patrimonio", Store.wrap("Patrimonio", store.where("equipamentos", "IdTecnico", codTecnico)));
            answer.add("Materiais", Store.wrap("Materiais", store.where("materiais", "IdTecnico", codTecnico)));
            return answer;
        });

        server.route("POST", "comercial/valida_login/tecnico", request -> {
            JsonObject tecnico = credentials(store, request);
            if (tecnico == null) {
                return error(LOGIN_INVALIDO);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("ok", true);
            answer.add("CodTecnico", tecnico.get("CodTecnico"));
            answer.add("NomeTecnico", tecnico.get("NomeTecnico"));
            return answer;
        });

        // Later calls send this token in their "Token" header; store.tokens holds the ones given.
        server.route("GET", "auth/token/gerar", request -> {
            String token = UUID.randomUUID().toString();
            store.tokens.add(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            return answer;
        });
    }

    /** The seeded technician whose usuario/senha the body (a Login) carries, or null. */
    static JsonObject credentials(Store store, StubServer.Request request) {
        JsonObject login = request.json();
        if (!login.has("usuario") || !login.has("senha")) {
            return null;
        }
        return store.technician(login.get("usuario").getAsString(), login.get("senha").getAsString());
    }

    static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", false);
        answer.addProperty("error", message);
        return answer;
    }
}
