/*
 * Stand-in for the company's REST server: an address change. The seed's "transferencia" key holds
 * the address-change order's closing data, the boxes at its new and old addresses and the
 * customer's equipment; register hands them to the closing and support data before ClosingRoutes
 * reads it. When an order closes on a port (IdSaidaCaixaEscolhida), that port becomes the
 * customer's, the ports the customer held before are freed, and the order's mapping takes the new
 * box and port.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class TransfRoutes {

    /** Runs before ClosingRoutes.register, which joins the closing data to the orders. */
    public static void register(StubServer server) {
        JsonObject transferencia = server.store.data.getAsJsonObject("transferencia");
        for (Map.Entry<String, JsonElement> extra : transferencia.getAsJsonObject("atendimentos").entrySet()) {
            server.store.data.getAsJsonObject("fechamento").getAsJsonObject("atendimentos").add(extra.getKey(), extra.getValue());
        }
        server.store.data.getAsJsonArray("caixas").addAll(transferencia.getAsJsonArray("caixas"));
        server.store.data.getAsJsonObject("suporte").getAsJsonArray("equipamentosCliente").addAll(transferencia.getAsJsonArray("equipamentosCliente"));
    }

    /** Called by the closing (ClosingRoutes) before it records an order's closing. */
    static void registraSaida(Store store, JsonObject order, JsonObject dados) {
        if (!dados.has("IdSaidaCaixaEscolhida") || dados.get("IdSaidaCaixaEscolhida").isJsonNull()) {
            return;
        }
        String codSaida = dados.get("IdSaidaCaixaEscolhida").getAsString();
        JsonElement cliente = order.get("IDCliente");
        JsonObject escolhida = null;
        JsonObject caixaEscolhida = null;
        for (JsonObject caixa : store.list("caixas")) {
            for (JsonElement elemento : caixa.has("Saidas") ? caixa.getAsJsonArray("Saidas") : new JsonArray()) {
                JsonObject saida = elemento.getAsJsonObject();
                if (saida.get("CodSaida").getAsString().equals(codSaida)) {
                    escolhida = saida;
                    caixaEscolhida = caixa;
                } else if (cliente.equals(saida.get("CodigoCliente"))) {
                    saida.addProperty("Status", "LIVRE");
                    saida.remove("CodigoCliente");
                }
            }
        }
        if (escolhida == null) {
            throw new StubServer.HttpError(400, "Saída " + codSaida + " não encontrada.");
        }
        escolhida.addProperty("Status", "OCUPADA");
        escolhida.add("CodigoCliente", cliente);
        JsonObject mapeamento = order.getAsJsonObject("DadosMapeamento");
        mapeamento.add("CodCaixa", caixaEscolhida.get("CodCaixa"));
        mapeamento.add("DescricaoCaixa", caixaEscolhida.get("DescricaoCaixa"));
        mapeamento.add("CodSaida", escolhida.get("CodSaida"));
        mapeamento.add("DescricaoSaida", escolhida.get("DescricaoSaida"));
        mapeamento.add("NumeroPorta", escolhida.get("NumeroPorta"));
    }
}
