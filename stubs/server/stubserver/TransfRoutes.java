/*
 * Stand-in for the company's REST server: an address change. When an order closes on a port
 * (IdSaidaCaixaEscolhida) of the stand-in's boxes, that port becomes the customer's, the ports the
 * customer held before are freed, and the order's mapping takes the new box and port. Order 5004's closing data is in the
 * seed's "fechamento" key, its boxes in "caixas" and the customer's equipment in "suporte".
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class TransfRoutes {

    /** Called by the closing (ClosingRoutes) before it records an order's closing. */
    static void registraSaida(Store store, JsonObject order, JsonObject dados) {
        if (!dados.has("IdSaidaCaixaEscolhida") || dados.get("IdSaidaCaixaEscolhida").isJsonNull()) {
            return;
        }
        String codSaida = dados.get("IdSaidaCaixaEscolhida").getAsString();
        JsonElement cliente = order.get("IDCliente");
        JsonObject escolhida = null;
        JsonObject caixaEscolhida = null;
        List<JsonObject> anteriores = new ArrayList<>();
        for (JsonObject caixa : store.list("caixas")) {
            if (!caixa.has("Saidas")) {
                continue;
            }
            for (JsonElement elemento : caixa.getAsJsonArray("Saidas")) {
                JsonObject saida = elemento.getAsJsonObject();
                if (saida.get("CodSaida").getAsString().equals(codSaida)) {
                    escolhida = saida;
                    caixaEscolhida = caixa;
                } else if (cliente.equals(saida.get("CodigoCliente"))) {
                    anteriores.add(saida);
                }
            }
        }
        if (escolhida == null) {
            return;
        }
        for (JsonObject saida : anteriores) {
            saida.addProperty("Status", "LIVRE");
            saida.remove("CodigoCliente");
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
