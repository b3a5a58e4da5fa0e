/*
 * Stand-in for the company's REST server: the radio network (NetworkApi's repeaters, gateways with
 * their interfaces, the signal reading of a client's radio), over the seeded radioRepetidoras,
 * radioGateways and radioLeituras. Plan activation is ClosingRoutes' (issue 11).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class RadioRoutes {

    public static void register(StubServer server) {
        Store store = server.store;

        // Answer read as RepeaterList: {"Repetidoras": [...]}.
        server.route("POST", "redes/buscar/repetidoras", request -> {
            autenticar(store, request);
            return Store.wrap("Repetidoras", store.list("radioRepetidoras"));
        });

        // Answer read as ListaGateways: the repeater's gateways, each with its interfaces ("Estatisticas").
        server.route("POST", "redes/buscar/gateway/{idRepetidor}", request -> {
            autenticar(store, request);
            return Store.wrap("Gateways", store.where("radioGateways", "IDRepetidora", request.longParam("idRepetidor")));
        });

        // Answer read as List<DadosLeitura>: the readings of the client's radio (loginRadius) on that interface.
        server.route("POST", "redes/coletar/sinal_radio/{idInterface}", request -> {
            autenticar(store, request);
            JsonArray leituras = new JsonArray();
            for (JsonObject leitura : store.where("radioLeituras", "Codigo", request.longParam("idInterface"))) {
                if (leitura.get("LoginRadius").getAsString().equals(request.query.get("loginRadius"))) {
                    leituras.add(leitura.deepCopy());
                }
            }
            return leituras;
        });
    }

    private static void autenticar(Store store, StubServer.Request request) {
        if (AuthRoutes.credentials(store, request) == null) {
            throw new StubServer.HttpError(401, AuthRoutes.LOGIN_INVALIDO);
        }
    }
}
