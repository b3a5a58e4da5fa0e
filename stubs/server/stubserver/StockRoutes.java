/*
 * Stand-in for the company's REST server: the technician's stock (InventoryApi), answered from the
 * seeded "equipamentos" and "materiais" (each with IdTecnico and IdFilial).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

public class StockRoutes {

    public static void register(StubServer server) {
        Store store = server.store;

        server.route("POST", "estoque/buscar/equipamentos/tecnico/{codTecnico}", request ->
                "CONTRATO".equals(request.query.get("tipoCustodia")) ? SupportRoutes.equipamentosContrato(store, request)
                        : Store.wrap("Patrimonio", store.where("equipamentos", "IdTecnico", tecnico(store, request))));

        server.route("POST", "estoque/buscar/materiais/tecnico/{codTecnico}", request ->
                Store.wrap("Materiais", store.where("materiais", "IdTecnico", tecnico(store, request))));

        // The SAP patrimony: the equipment of the technician (IdTecnico) in the branch (IdFilial).
        server.route("POST", "estoque/intregacao/sap/busca/custodia/cliente", request -> {
            JsonObject sap = request.json();
            autenticar(store, request);
            if (sap.has("IdCliente")) {
                return SupportRoutes.equipamentosClienteSap(store, sap);
            }
            List<JsonObject> equipamentos = store.where("equipamentos", "IdTecnico", sap.get("IdTecnico").getAsLong());
            equipamentos.removeIf(equipamento -> !equipamento.get("IdFilial").equals(sap.get("IdFilial")));
            return Store.wrap("Patrimonio", equipamentos);
        });
    }

    /** The technician code of the path, once the body's usuario/senha are a seeded technician's. */
    private static long tecnico(Store store, StubServer.Request request) {
        autenticar(store, request);
        return request.longParam("codTecnico");
    }

    private static void autenticar(Store store, StubServer.Request request) {
        if (AuthRoutes.credentials(store, request) == null) {
            throw new StubServer.HttpError(401, AuthRoutes.LOGIN_INVALIDO);
        }
    }
}
