/*
 * Stand-in for the company's REST server: closing a service order (plan activation, provisioning,
 * MAC/PPPoE import, boxes, photos, signature and the closing itself with its stock movements).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClosingRoutes {

    /** Boxes this close (in degrees) to the given point count as near. */
    private static final double RAIO = 0.01;

    public static void register(StubServer server) {
        Store store = server.store;
        JsonObject fechamento = store.data.getAsJsonObject("fechamento");
        for (String registro : new String[]{"chamados", "ativacoes", "provisionamentos", "macPppoeImportados", "imagensAtendimento", "assinaturas", "movimentacoes", "fechamentos"}) {
            store.list(registro);
        }
        // The seed's closing data of each order (mapping, movement rule, equipment suppliers) joins the order.
        for (Map.Entry<String, JsonElement> extra : fechamento.getAsJsonObject("atendimentos").entrySet()) {
            for (JsonObject order : store.where("atendimentos", "IDAtendimento", extra.getKey())) {
                for (Map.Entry<String, JsonElement> campo : extra.getValue().getAsJsonObject().entrySet()) {
                    order.add(campo.getKey(), campo.getValue().deepCopy());
                }
            }
        }
        // Every order lists its equipment suppliers: none where the seed gives none.
        for (JsonElement order : store.data.getAsJsonArray("atendimentos")) {
            if (!order.getAsJsonObject().has("Fornecedores")) {
                order.getAsJsonObject().add("Fornecedores", new JsonArray());
            }
        }

        server.route("GET", "redes/provisionamento/onu/modelos/utiliza", request -> {
            token(store, request);
            JsonObject answer = new JsonObject();
            answer.add("utilizaModeloONU", fechamento.get("utilizaModeloONU"));
            return answer;
        });

        // The ONU models of one supplier (tipo = the supplier's description).
        server.route("GET", "redes/provisionamento/onu/modelos", request -> {
            token(store, request);
            List<JsonObject> modelos = new ArrayList<>();
            for (JsonElement modelo : fechamento.getAsJsonArray("modelosOnu")) {
                if (modelo.getAsJsonObject().get("tipo").getAsString().equalsIgnoreCase(request.query.getOrDefault("tipo", ""))) {
                    modelos.add(modelo.getAsJsonObject());
                }
            }
            return Store.wrap("resposta", modelos);
        });

        server.route("GET", "comercial/atendimentos/fechamentos/{idFechamento}/servicos", request -> {
            token(store, request);
            JsonElement servicos = fechamento.getAsJsonObject("servicos").get(request.params.get("idFechamento"));
            JsonObject answer = new JsonObject();
            answer.add("Servicos", servicos != null ? servicos.deepCopy() : new JsonArray());
            return answer;
        });

        server.route("POST", "comercial/atendimentos/tipo_imagem", request -> {
            tecnico(store, request);
            return fechamento.get("tiposImagem");
        });

        server.route("POST", "redes/alterar_caixa/justificativas", request -> {
            tecnico(store, request);
            JsonObject answer = new JsonObject();
            answer.add("Justificativas", fechamento.get("justificativas"));
            return answer;
        });

        server.route("POST", "redes/alterar_caixa/caixas", request -> {
            tecnico(store, request);
            JsonObject body = request.json();
            double latitude = Double.parseDouble(body.get("Latitude").getAsString());
            double longitude = Double.parseDouble(body.get("Longitude").getAsString());
            List<JsonObject> perto = new ArrayList<>();
            for (JsonObject caixa : store.list("caixas")) {
                if (Math.abs(caixa.get("Latitude").getAsDouble() - latitude) <= RAIO && Math.abs(caixa.get("Longitude").getAsDouble() - longitude) <= RAIO) {
                    perto.add(caixa);
                }
            }
            return Store.wrap("Caixas", perto);
        });

        server.route("POST", "redes/alterar_caixa/reportar_manutencao", request -> {
            tecnico(store, request);
            store.data.getAsJsonArray("chamados").add(request.json());
            JsonObject answer = new JsonObject();
            answer.addProperty("success", "Manutenção reportada.");
            return answer;
        });

        // Enables the plan of the order's contract.
        server.route("POST", "comercial/atendimentos/concluir_visita/ativar_plano", request -> {
            JsonObject tecnico = tecnico(store, request);
            JsonObject dados = request.json().getAsJsonObject("DadosAtivacao");
            JsonObject order = order(store, tecnico, dados.get("CodAtendimento").getAsLong());
            RadioRoutes.registrarInterface(store, order, dados);
            order.addProperty("StatusContrato", "HABILITADO");
            store.data.getAsJsonArray("ativacoes").add(dados);
            JsonObject answer = ok();
            answer.addProperty("Ativado", true);
            return answer;
        });

        server.route("POST", "redes/integracao/provisionamento/equipamento", request -> {
            JsonObject tecnico = tecnico(store, request);
            JsonObject body = request.json();
            order(store, tecnico, body.get("IdAtendimento").getAsLong());
            if (!body.has("SerialEquipamento") || body.get("SerialEquipamento").getAsString().trim().isEmpty()) {
                throw new StubServer.HttpError(400, "Serial não informado.");
            }
            store.data.getAsJsonArray("provisionamentos").add(body);
            return ok();
        });

        server.route("PUT", "comercial/contratos/mac_pppoe/importar", request -> {
            token(store, request);
            long contrato = request.json().get("IDContrato").getAsLong();
            JsonObject answer = new JsonObject();
            if (store.where("atendimentos", "IDContrato", contrato).isEmpty()) {
                answer.addProperty("error", "Contrato não encontrado.");
            } else {
                store.data.getAsJsonArray("macPppoeImportados").add(contrato);
                answer.addProperty("sucesso", "MAC PPPoE importado.");
            }
            return answer;
        });

        server.route("GET", "comercial/configuracoes_app/tecnico", request -> ok());

        // The technician's material items in one SAP branch.
        server.route("POST", "estoque/intregacao/sap/obtem/item/sap", request -> {
            JsonObject tecnico = tecnico(store, request);
            String filial = request.json().get("IdFilial").getAsString();
            List<JsonObject> itens = new ArrayList<>();
            for (JsonObject material : store.where("materiais", "IdTecnico", tecnico.get("CodTecnico").getAsLong())) {
                if (material.get("IdFilial").getAsString().equals(filial)) {
                    JsonObject item = new JsonObject();
                    item.add("ItemCode", material.get("ItemCode"));
                    itens.add(item);
                }
            }
            return Store.wrap("Lista", itens);
        });

        // Each image is kept with its order; the answer names the images received.
        server.route("POST", "comercial/atendimentos/concluir_visita/anexar_imagem", request -> {
            JsonObject tecnico = tecnico(store, request);
            JsonObject body = request.json();
            long codAtendimento = body.get("CodAtendimento").getAsLong();
            order(store, tecnico, codAtendimento);
            List<JsonObject> sucesso = new ArrayList<>();
            for (JsonElement element : body.getAsJsonArray("Imagens")) {
                JsonObject model = element.getAsJsonObject().getAsJsonObject("model");
                JsonObject imagem = new JsonObject();
                imagem.addProperty("IDAtendimento", codAtendimento);
                imagem.add("Tipo", element.getAsJsonObject().get("tipoDocumento"));
                imagem.add("Name", model.get("filename"));
                imagem.add("Base64", model.get("base64"));
                store.data.getAsJsonArray("imagensAtendimento").add(imagem);
                JsonObject recebida = new JsonObject();
                recebida.addProperty("IDAtendimento", codAtendimento);
                recebida.add("Name", model.get("filename"));
                sucesso.add(recebida);
            }
            return Store.wrap("Sucesso", sucesso);
        });

        server.route("POST", "comercial/atendimentos/concluir_visita/anexar_assinatura", request -> {
            JsonObject tecnico = tecnico(store, request);
            JsonObject body = request.json();
            order(store, tecnico, body.get("CodAtendimento").getAsLong());
            JsonObject assinatura = body.getAsJsonObject("Model").deepCopy();
            assinatura.add("IDAtendimento", body.get("CodAtendimento"));
            store.data.getAsJsonArray("assinaturas").add(assinatura);
            return ok();
        });

        // Records the closing, takes what it used out of the technician's stock and closes the order.
        server.route("POST", "comercial/atendimentos/concluir_visita/fechar_atendimento", request -> {
            JsonObject tecnico = tecnico(store, request);
            JsonObject dados = request.json().getAsJsonObject("DadosFechamento");
            JsonObject order = order(store, tecnico, dados.get("CodAtendimento").getAsLong());
            long codFechamento = dados.get("IdFechamento").getAsLong();
            boolean tipoDoAtendimento = false;
            for (JsonElement tipo : order.getAsJsonArray("TiposFechamento")) {
                tipoDoAtendimento |= tipo.getAsJsonObject().get("CodFechamento").getAsLong() == codFechamento;
            }
            if (!tipoDoAtendimento) {
                throw new StubServer.HttpError(400, "Tipo de fechamento inválido para o atendimento.");
            }
            long codTecnico = tecnico.get("CodTecnico").getAsLong();
            List<JsonObject> movimentos = new ArrayList<>();
            for (JsonObject equipamento : itens(dados, "BaixaEquipamento", "MovimentacaoEquipamento")) {
                JsonObject unidade = unidade(store, codTecnico, equipamento);
                store.data.getAsJsonArray("equipamentos").remove(unidade);
                movimentos.add(movimento(order, "EQUIPAMENTO", unidade.get("CodItemEstocavel").getAsLong(), 1, unidade.get("MACProduto")));
            }
            for (JsonObject material : itens(dados, "BaixaMaterial", "MovimentacaoMaterial")) {
                long codigo = material.get("CodItemEstocavel").getAsLong();
                double quantidade = (material.has("QuantidadeMaterial") ? material.get("QuantidadeMaterial") : material.get("QtdeMaterial")).getAsDouble();
                JsonObject estoque = null;
                for (JsonObject temp : store.where("materiais", "IdTecnico", codTecnico)) {
                    if (temp.get("CodItemEstocavel").getAsLong() == codigo && (!material.has("IdFilial") || temp.get("IdFilial").equals(material.get("IdFilial")))) {
                        estoque = temp;
                    }
                }
                if (estoque == null || estoque.get("QuantidadeMaterial").getAsDouble() < quantidade) {
                    throw new StubServer.HttpError(400, "Material " + codigo + " sem saldo no estoque do técnico.");
                }
                estoque.addProperty("QuantidadeMaterial", estoque.get("QuantidadeMaterial").getAsDouble() - quantidade);
                movimentos.add(movimento(order, "MATERIAL", codigo, quantidade, null));
            }
            for (JsonObject movimento : movimentos) {
                store.data.getAsJsonArray("movimentacoes").add(movimento);
            }
            RetiradaRoutes.retirar(store, order, itens(dados, "DevolucaoEquipamento", "MovimentacaoRetirada"));
            TransfRoutes.registraSaida(store, order, dados);
            if (dados.has("IdInterface")) {
                JsonObject rede = new JsonObject();
                rede.add("IDInterface", dados.get("IdInterface"));
                RadioRoutes.registrarInterface(store, order, rede);
            }
            store.data.getAsJsonArray("fechamentos").add(dados);
            order.addProperty("Fechado", true);
            order.addProperty("StatusAtendimento", "FECHADO");
            JsonObject answer = ok();
            answer.addProperty("Fechado", true);
            return answer;
        });
    }

    /** The seeded technician of the body's usuario/senha; 401 otherwise. */
    static JsonObject tecnico(Store store, StubServer.Request request) {
        JsonObject tecnico = AuthRoutes.credentials(store, request);
        if (tecnico == null) {
            throw new StubServer.HttpError(401, AuthRoutes.LOGIN_INVALIDO);
        }
        return tecnico;
    }

    /** Calls with a Token header need one handed out by auth/token/gerar. */
    private static void token(Store store, StubServer.Request request) {
        if (request.header("Token") == null || !store.tokens.contains(request.header("Token"))) {
            throw new StubServer.HttpError(401, "Token inválido.");
        }
    }

    /** The technician's order, still open. */
    static JsonObject order(Store store, JsonObject tecnico, long codAtendimento) {
        for (JsonObject order : store.where("atendimentos", "IDAtendimento", codAtendimento)) {
            if (order.get("IDTecnicoVisita").equals(tecnico.get("CodTecnico"))) {
                if (order.has("Fechado") && order.get("Fechado").getAsBoolean()) {
                    throw new StubServer.HttpError(409, "Atendimento já fechado.");
                }
                return order;
            }
        }
        throw new StubServer.HttpError(404, "Atendimento não encontrado.");
    }

    /** The items under the first of the keys that the closing carries. */
    private static List<JsonObject> itens(JsonObject dados, String... chaves) {
        List<JsonObject> itens = new ArrayList<>();
        for (String chave : chaves) {
            if (dados.has(chave) && dados.get(chave).isJsonArray()) {
                for (JsonElement item : dados.getAsJsonArray(chave)) {
                    itens.add(item.getAsJsonObject());
                }
            }
        }
        return itens;
    }

    /** The technician's stock unit of a moved equipment: by MAC when given, else by item code. */
    private static JsonObject unidade(Store store, long codTecnico, JsonObject equipamento) {
        for (JsonObject temp : store.where("equipamentos", "IdTecnico", codTecnico)) {
            boolean mesmoItem = temp.get("CodItemEstocavel").equals(equipamento.get("CodItemEstocavel"));
            boolean mesmoMac = !equipamento.has("MACProduto") || temp.get("MACProduto").getAsString().replaceAll("[:-]", "")
                    .equalsIgnoreCase(equipamento.get("MACProduto").getAsString().replaceAll("[:-]", ""));
            if (mesmoItem && mesmoMac) {
                return temp;
            }
        }
        throw new StubServer.HttpError(400, "Equipamento " + equipamento.get("CodItemEstocavel") + " não está no estoque do técnico.");
    }

    private static JsonObject movimento(JsonObject order, String tipo, long codigo, double quantidade, JsonElement mac) {
        JsonObject movimento = new JsonObject();
        movimento.add("IDAtendimento", order.get("IDAtendimento"));
        movimento.addProperty("Tipo", tipo);
        movimento.addProperty("CodItemEstocavel", codigo);
        movimento.addProperty("Quantidade", quantidade);
        movimento.add("MAC", mac);
        return movimento;
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", true);
        return answer;
    }
}
