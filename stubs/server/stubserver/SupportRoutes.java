/*
 * Stand-in for the company's REST server: the support closing's endpoints. The seed's "suporte" key
 * adds each support order's closing data to the order, and holds the customers' equipment.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SupportRoutes {

    public static void register(StubServer server) {
        Store store = server.store;
        JsonObject suporte = store.data.getAsJsonObject("suporte");
        for (Map.Entry<String, JsonElement> extra : suporte.getAsJsonObject("atendimentos").entrySet()) {
            for (JsonObject order : store.where("atendimentos", "IDAtendimento", extra.getKey())) {
                for (Map.Entry<String, JsonElement> campo : extra.getValue().getAsJsonObject().entrySet()) {
                    order.add(campo.getKey(), campo.getValue().deepCopy());
                }
            }
        }
        suporte.add("autorizacoesOnu", new JsonArray());

        // The ONU swap of a support visit: authorised once per order of the technician, and kept.
        server.route("POST", "comercial/atendimentos/autorizarONU", request -> {
            JsonObject tecnico = tecnico(store, request);
            long codAtendimento = request.json().get("CodAtendimento").getAsLong();
            if (store.where("atendimentos", "IDAtendimento", codAtendimento).stream()
                    .noneMatch(order -> order.get("IDTecnicoVisita").equals(tecnico.get("CodTecnico")))) {
                throw new StubServer.HttpError(404, "Atendimento não encontrado.");
            }
            JsonObject autorizacao = new JsonObject();
            autorizacao.addProperty("CodAtendimento", codAtendimento);
            autorizacao.add("IdTecnico", tecnico.get("CodTecnico"));
            suporte.getAsJsonArray("autorizacoesOnu").add(autorizacao);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", "ONU autorizada para a troca.");
            return answer;
        });
    }

    /** The customer's equipment of a contract (getContractEquipment: tipoCustodia CONTRATO). */
    static Object equipamentosContrato(Store store, StubServer.Request request) {
        tecnico(store, request);
        return Store.wrap("Patrimonio", cliente(store, "IdContrato", request.longParam("codTecnico")));
    }

    /** The customer's equipment in SAP: by customer, and by contract when one is given. */
    static Object equipamentosClienteSap(Store store, JsonObject sap) {
        List<JsonObject> equipamentos = cliente(store, "IdCliente", sap.get("IdCliente").getAsLong());
        if (sap.has("IdContrato")) {
            equipamentos.removeIf(equipamento -> !equipamento.get("IdContrato").equals(sap.get("IdContrato")));
        }
        return Store.wrap("Patrimonio", equipamentos);
    }

    static List<JsonObject> cliente(Store store, String campo, long valor) {
        List<JsonObject> equipamentos = new ArrayList<>();
        for (JsonElement equipamento : store.data.getAsJsonObject("suporte").getAsJsonArray("equipamentosCliente")) {
            if (equipamento.getAsJsonObject().get(campo).getAsLong() == valor) {
                equipamentos.add(equipamento.getAsJsonObject());
            }
        }
        return equipamentos;
    }

    static JsonObject tecnico(Store store, StubServer.Request request) {
        JsonObject tecnico = AuthRoutes.credentials(store, request);
        if (tecnico == null) {
            throw new StubServer.HttpError(401, AuthRoutes.LOGIN_INVALIDO);
        }
        return tecnico;
    }
}
