/*
 * Stand-in for the company's REST server: an equipment removal. The SAP check of a serial against
 * the customer's equipment (the seed's suporte.equipamentosCliente), the catalogue a removed item
 * that SAP doesn't know is registered from (the seed's retirada.catalogos), and the custody change
 * of a closing: each collected item leaves the customer's custody and is kept in "retiradas".
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

public class RetiradaRoutes {

    public static void register(StubServer server) {
        Store store = server.store;
        store.list("retiradas");

        server.route("POST", "estoque/intregacao/sap/verifica/equipamento/cliente", request -> {
            ClosingRoutes.tecnico(store, request);
            JsonObject sap = request.json();
            JsonObject equipamento = custodia(store, sap.get("IdCliente").getAsLong(), sap.get("MAC").getAsString(), null);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", equipamento != null ? "OK" : "NAO_ENCONTRADO");
            answer.addProperty("mensagem", equipamento != null
                    ? equipamento.get("NomeProduto").getAsString() + " está com o cliente."
                    : "Equipamento " + sap.get("MAC").getAsString() + " não está com o cliente.");
            return answer;
        });

        server.route("POST", "estoque/catalogos/equipamento", request -> {
            ClosingRoutes.tecnico(store, request);
            JsonObject answer = new JsonObject();
            answer.add("Catalogos", store.data.getAsJsonObject("retirada").get("catalogos").deepCopy());
            return answer;
        });
    }

    /**
     * The closing's collected items leave the customer's custody: one the customer holds by its
     * serial or MAC (or, without one, by its item), or one registered from the catalogue. Any other
     * is refused before anything changes.
     */
    static void retirar(Store store, JsonObject order, List<JsonObject> itens) {
        long idCliente = order.get("IDCliente").getAsLong();
        for (JsonObject item : itens) {
            if (!item.has("IDItemCatalogo") && custodia(store, idCliente, item.has("MACProduto") ? item.get("MACProduto").getAsString() : null, item.get("CodItemEstocavel")) == null) {
                throw new StubServer.HttpError(400, "Equipamento " + item.get("CodItemEstocavel") + " não está com o cliente.");
            }
        }
        for (JsonObject item : itens) {
            JsonObject equipamento = item.has("IDItemCatalogo") ? null
                    : custodia(store, idCliente, item.has("MACProduto") ? item.get("MACProduto").getAsString() : null, item.get("CodItemEstocavel"));
            store.data.getAsJsonObject("suporte").getAsJsonArray("equipamentosCliente").remove(equipamento);
            JsonObject retirada = (equipamento != null ? equipamento : item).deepCopy();
            retirada.add("IDAtendimento", order.get("IDAtendimento"));
            retirada.add("IdCliente", order.get("IDCliente"));
            retirada.addProperty("Origem", equipamento != null ? "CUSTODIA" : "CADASTRO");
            store.data.getAsJsonArray("retiradas").add(retirada);
        }
    }

    /** The customer's equipment with this serial, MAC or patrimony number (the item, without one). */
    private static JsonObject custodia(Store store, long idCliente, String serial, Object item) {
        for (JsonObject equipamento : SupportRoutes.cliente(store, "IdCliente", idCliente)) {
            boolean mesmo = serial == null ? equipamento.get("CodItemEstocavel").equals(item)
                    : normalizar(equipamento.get("MACProduto").getAsString()).equals(normalizar(serial))
                    || equipamento.get("NumeroPatrimonio").getAsString().equals(serial.trim());
            if (mesmo) {
                return equipamento;
            }
        }
        return null;
    }

    private static String normalizar(String serial) {
        return serial.replaceAll("[:\\-\\s]", "").toUpperCase();
    }
}
