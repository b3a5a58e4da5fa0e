/*
 * Stand-in for the company's REST server: the radio network (NetworkApi's repeaters, gateways with
 * their interfaces, the signal reading of a client's radio) and plan activation
 * (TechnicianAppointmentApi.activatePlan), over the seeded radioRepetidoras, radioGateways and
 * radioLeituras.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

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

        // Body is an AtivarPlano. The order's contract becomes enabled; for a closing type that validates
        // the mapping, the chosen interface (with its gateway and repeater) is recorded on the order.
        server.route("POST", "comercial/atendimentos/concluir_visita/ativar_plano", request -> {
            autenticar(store, request);
            JsonObject body = request.json();
            JsonObject dados = body.getAsJsonObject("DadosAtivacao");
            List<JsonObject> ordens = store.where("atendimentos", "IDAtendimento", dados.get("CodAtendimento").getAsLong());
            if (ordens.isEmpty()) {
                throw new StubServer.HttpError(404, "Atendimento não encontrado.");
            }
            JsonObject ordem = ordens.get(0);
            JsonObject fechamento = null;
            for (JsonElement tipo : ordem.getAsJsonArray("TiposFechamento")) {
                if (tipo.getAsJsonObject().get("CodFechamento").equals(dados.get("IDFechamento"))) {
                    fechamento = tipo.getAsJsonObject();
                }
            }
            if (fechamento == null) {
                return AuthRoutes.error("Tipo de fechamento inválido para o atendimento.");
            }
            if (fechamento.get("ValidaMapeamento").getAsBoolean()) {
                JsonObject gateway = gatewayDaInterface(store, dados.has("IDInterface") ? dados.get("IDInterface").getAsString() : "");
                if (gateway == null) {
                    return AuthRoutes.error("Interface não encontrada.");
                }
                ordem.addProperty("IDInterfaceConexao", dados.get("IDInterface").getAsLong());
                ordem.add("IDGatewayRadio", gateway.get("IDGateway"));
                ordem.add("IDRepetidora", gateway.get("IDRepetidora"));
            }
            ordem.addProperty("StatusContrato", "HABILITADO");
            ordem.add("Ativacao", dados.deepCopy());
            JsonObject answer = new JsonObject();
            answer.addProperty("ok", true);
            answer.addProperty("Ativado", true);
            return answer;
        });
    }

    private static void autenticar(Store store, StubServer.Request request) {
        if (AuthRoutes.credentials(store, request) == null) {
            throw new StubServer.HttpError(401, AuthRoutes.LOGIN_INVALIDO);
        }
    }

    /** The gateway holding the interface with that code, or null. */
    private static JsonObject gatewayDaInterface(Store store, String codigo) {
        for (JsonObject gateway : store.list("radioGateways")) {
            for (JsonElement ap : gateway.getAsJsonArray("Estatisticas")) {
                if (ap.getAsJsonObject().get("Codigo").getAsString().equals(codigo)) {
                    return gateway;
                }
            }
        }
        return null;
    }
}
