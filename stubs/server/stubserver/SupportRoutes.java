/*
 * Stand-in for the company's REST server: the support closing's endpoints, the ONU authorisation and
 * the customer's equipment (the seed's "suporte" key). A support order's closing data is in the
 * seed's "fechamento" key, which ClosingRoutes joins to the order.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SupportRoutes {

    public static void register(StubServer server) {
        Store store = server.store;
        store.list("autorizacoesOnu");

        // The ONU swap of a support visit: the technician's open order is authorised, and that is kept.
        server.route("POST", "comercial/atendimentos/autorizarONU", request -> {
            JsonObject tecnico = ClosingRoutes.tecnico(store, request);
            long codAtendimento = request.json().get("CodAtendimento").getAsLong();
            ClosingRoutes.order(store, tecnico, codAtendimento);
            JsonObject autorizacao = new JsonObject();
            autorizacao.addProperty("CodAtendimento", codAtendimento);
            autorizacao.add("IdTecnico", tecnico.get("CodTecnico"));
            store.data.getAsJsonArray("autorizacoesOnu").add(autorizacao);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", "ONU autorizada para a troca.");
            return answer;
        });
    }

    /** The customer's equipment of a contract (getContractEquipment: tipoCustodia CONTRATO). */
    static Object equipamentosContrato(Store store, StubServer.Request request) {
        ClosingRoutes.tecnico(store, request);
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
}
