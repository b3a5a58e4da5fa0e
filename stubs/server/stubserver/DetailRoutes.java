/*
 * Stand-in for the company's REST server: an order's detail (TechnicianAppointmentApi). The
 * technician's actions move the order through its states, a revert puts it back where its state
 * allows, each change goes to the order's history, and the visit's PDF is written from the order's
 * data. The MAC/PPPoE import check answers from the seed's "importaMacPppoe".
 */
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DetailRoutes {

    private static final String AGENDADO = "AGENDADO";

    /** Action code (the app's AcaoAtendimento) -> {history text, state it leads to, states it may come from...}. */
    private static final Map<Long, String[]> ACOES = Map.of(
            1L, new String[]{"Deslocamento iniciado", "EM DESLOCAMENTO", AGENDADO, "PAUSADO"},
            2L, new String[]{"Deslocamento finalizado", "NO LOCAL", "EM DESLOCAMENTO"},
            3L, new String[]{"Atendimento iniciado", "EM ANDAMENTO", AGENDADO, "NO LOCAL", "PAUSADO"},
            4L, new String[]{"Atendimento pausado", "PAUSADO", "EM ANDAMENTO"},
            6L, new String[]{"Atendimento finalizado", "FINALIZADO", "EM ANDAMENTO"});

    public static void register(StubServer server) {
        Store store = server.store;

        // ApiRequest {usuario, senha, IdAtendimento, id: the action's code}; answer read as ApiResponse.
        server.route("POST", "comercial/valida/tecnico/atendimento", request -> {
            JsonObject body = request.json();
            JsonObject order = order(store, request, body.get("IdAtendimento").getAsLong());
            String[] acao = body.has("id") ? ACOES.get(body.get("id").getAsLong()) : null;
            if (acao == null) {
                throw new StubServer.HttpError(400, "Ação inválida.");
            }
            JsonObject answer = new JsonObject();
            boolean permitido = Arrays.asList(acao).subList(2, acao.length).contains(estado(order));
            answer.addProperty("permitido", permitido);
            if (permitido) {
                mudar(store, order, acao[1], acao[0]);
                answer.addProperty("Status", acao[1]);
            } else {
                answer.addProperty("motivo", "Ação não permitida: a OS está " + estado(order) + ".");
            }
            return answer;
        });

        // ApiRequest {usuario, senha, IdAtendimento}; answer read as ReverterResponse. Only an order
        // the technician has moved, and not closed, goes back to AGENDADO.
        server.route("POST", "comercial/atendimento/reverter_atendimento/tecnico", request -> {
            JsonObject order = order(store, request, request.json().get("IdAtendimento").getAsLong());
            String estado = estado(order);
            boolean revertido = !estado.equals(AGENDADO) && !estado.equals("FECHADO");
            JsonObject answer = new JsonObject();
            answer.addProperty("Revertido", revertido);
            if (revertido) {
                mudar(store, order, AGENDADO, "OS revertida");
                answer.addProperty("Sucesso", "OS revertida: ela volta a " + AGENDADO + ".");
            } else {
                answer.addProperty("Error", "A OS não pode ser revertida: ela está " + estado + ".");
            }
            return answer;
        });

        // ApiRequest {usuario, senha, IdAtendimento}; answer read as Historicos: the opening, then each change.
        server.route("POST", "comercial/atendimentos/historicos", request -> {
            long cod = request.json().get("IdAtendimento").getAsLong();
            JsonObject order = order(store, request, cod);
            List<JsonObject> itens = new ArrayList<>();
            itens.add(item(order, "OS aberta", AGENDADO, order.get("DataAbertura").getAsLong()));
            itens.addAll(store.where("historicos", "IDAtendimento", cod));
            return Store.wrap("Historicos", itens);
        });

        // Login {usuario, senha}; answer: the visit's PDF.
        server.route("POST", "comercial/atendimentos/visita_tecnica/{codAtendimento}", request -> {
            long cod = request.longParam("codAtendimento");
            JsonObject order = order(store, request, cod);
            JsonObject endereco = order.getAsJsonObject("EnderecoContrato");
            List<String> linhas = new ArrayList<>(Arrays.asList("Ordem de serviço " + order.get("NumeroProtocolo").getAsString(),
                    "Cliente: " + order.get("NomeCliente").getAsString() + " - " + order.get("DocumentoCliente").getAsString(),
                    "Endereço: " + endereco.get("Logradouro").getAsString() + ", " + endereco.get("Numero").getAsString() + " - "
                            + endereco.get("Bairro").getAsString() + " - " + endereco.get("Cidade").getAsString() + "/" + endereco.get("UF").getAsString(),
                    "Serviço: " + order.get("TipoAtendimento").getAsString(), "Plano: " + order.get("Plano").getAsString(),
                    "Status: " + estado(order), ""));
            SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            for (JsonObject item : store.where("historicos", "IDAtendimento", cod)) {
                linhas.add(formato.format(new Date(item.get("DataFimVisita").getAsLong())) + " " + item.get("Descricao").getAsString());
            }
            return pdf(linhas);
        });

        // Header Token from auth/token/gerar; answer read as MacPppoeVerificar.
        server.route("GET", "comercial/contratos/mac_pppoe/importar/verificar", request -> {
            if (!store.tokens.contains(String.valueOf(request.header("Token")))) {
                throw new StubServer.HttpError(401, "Token inválido.");
            }
            JsonObject answer = new JsonObject();
            if (store.data.has("importaMacPppoe") && store.data.get("importaMacPppoe").getAsBoolean()) {
                answer.add("resposta", new JsonObject());
            } else {
                answer.addProperty("error", "A importação de MAC/PPPoE não está ativa.");
            }
            return answer;
        });
    }

    /** The order with this code of the technician whose usuario/senha the body carries. */
    private static JsonObject order(Store store, StubServer.Request request, long codAtendimento) {
        JsonObject tecnico = AuthRoutes.credentials(store, request);
        if (tecnico == null) {
            throw new StubServer.HttpError(401, AuthRoutes.LOGIN_INVALIDO);
        }
        for (JsonObject order : store.where("atendimentos", "IDAtendimento", codAtendimento)) {
            if (order.get("IDTecnicoVisita").getAsLong() == tecnico.get("CodTecnico").getAsLong()) {
                return order;
            }
        }
        throw new StubServer.HttpError(404, "Atendimento não encontrado.");
    }

    private static String estado(JsonObject order) {
        return order.has("Fechado") && order.get("Fechado").getAsBoolean() ? "FECHADO" : order.get("StatusAtendimento").getAsString();
    }

    /** Sets the order's state and writes it to the order's history. */
    private static void mudar(Store store, JsonObject order, String estado, String descricao) {
        order.addProperty("StatusAtendimento", estado);
        store.list("historicos");
        store.data.getAsJsonArray("historicos").add(item(order, descricao, estado, System.currentTimeMillis()));
    }

    /** A HistoricoItem of the order. */
    private static JsonObject item(JsonObject order, String descricao, String estado, long quando) {
        JsonObject item = new JsonObject();
        item.add("IDAtendimento", order.get("IDAtendimento"));
        item.addProperty("Descricao", descricao);
        item.add("TipoAtendimento", order.get("TipoAtendimento"));
        item.addProperty("FechamentoAtendimento", estado);
        item.addProperty("DataFimVisita", quando);
        return item;
    }

    /** A one-page PDF (Helvetica, WinAnsi) with one line of text per item. */
    static byte[] pdf(List<String> linhas) {
        StringBuilder conteudo = new StringBuilder("BT /F1 11 Tf 14 TL 50 800 Td");
        for (String linha : linhas) {
            conteudo.append(" (").append(linha.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        conteudo.append(" ET");
        String[] objetos = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + conteudo.length() + " >>\nstream\n" + conteudo + "\nendstream"};
        // One byte per character (ISO-8859-1), so lengths and offsets count characters.
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objetos.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objetos.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objetos[i]).append("\nendobj\n");
        }
        int inicioXref = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objetos.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(inicioXref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
