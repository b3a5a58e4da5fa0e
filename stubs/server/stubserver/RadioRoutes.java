/*
 * Stand-in for the company's REST server: the radio network (NetworkApi's repeaters, gateways with
 * their interfaces, the signal reading of a client's radio), over the seeded radioRepetidoras,
 * radioGateways and radioLeituras. Plan activation is ClosingRoutes'; for a radio order it records
 * the chosen interface here, with its gateway and repeater.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

    /** An activation that names an interface records it on the order, with the gateway and repeater holding it. */
    static void registrarInterface(Store store, JsonObject ordem, JsonObject dados) {
        if (!dados.has("IDInterface")) {
            return;
        }
        for (JsonObject gateway : store.list("radioGateways")) {
            for (JsonElement ap : gateway.getAsJsonArray("Estatisticas")) {
                if (ap.getAsJsonObject().get("Codigo").getAsString().equals(dados.get("IDInterface").getAsString())) {
                    ordem.add("IDInterfaceConexao", ap.getAsJsonObject().get("Codigo"));
                    ordem.add("IDGatewayRadio", gateway.get("IDGateway"));
                    ordem.add("IDRepetidora", gateway.get("IDRepetidora"));
                    return;
                }
            }
        }
        throw new StubServer.HttpError(400, "Interface não encontrada.");
    }
}
