/*
 * Covers the closing of a fibre address-change order, 5004. The @Before method opens the screen
 * and waits for the mapping card, so both tests start there. The first test moves the customer to
 * a new box and output in the change dialog, maps, photographs, moves material, checks the preview
 * before and after sending, then checks on the server the closing, the order's new box and which
 * outputs are taken or free. The second test shows that the mapping card will not advance while
 * the seal is empty.
 */
package br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import br.net.rallazo.Activity.Fechamento.FechamentoTest;
import br.net.rallazo.tecnico.online1.R;

/**
 * Closing a fibre address-change order (5004). The tests log in from the app's start, mark the
 * visit started and start the screen with the extra the order detail passes.
 */
public class FechTransfEndFibraActivityTest extends FechamentoTest<FechTransfEndFibraActivity> {

    @Before
    public void abrir() {
        abrir(FechTransfEndFibraActivity.class, 5004L);
        waitFor(() -> visivel(R.id.dadosMapeamento));
    }

    @Test
    public void addressChangeClosesWithTheNewBoxAndPort() {
        Dialog alterar = alterarCaixa();
        // Entries are picked by the start of their label, not by position, so their order in the
        // spinner does not matter.
        selecionar(alterar.findViewById(R.id.caixaNova), "CTO 402");
        selecionar(alterar.findViewById(R.id.saidaNova), "Saida 1");
        selecionar(alterar.findViewById(R.id.motivo), "EXISTE UMA CAIXA");
        alterar.findViewById(R.id.alterar).performClick();
        mapearEFotografar("L-7004", "485702000105");
        movimentar("CAB-UTP", "20");

        digitar(R.id.obsFechamentoInsCon, "Cliente atendido no novo endereço.");
        clicar(R.id.avancarObservacaoFechamento);
        String preview = texts(tela.findViewById(R.id.previewFechamento));
        assertTrue(preview.contains("CTO 402"));
        // The preview is passed as the message, so a failure shows the text that was actually
        // rendered.
        assertTrue(preview, preview.contains("48:57:02:00:01:05") && preview.contains("300401 - 485702000904 - ONU HUAWEI HG8245H"));
        confirmarAssinarEnviar();
        assertEquals("48:57:02:00:01:05", ((TextView) tela.findViewById(R.id.macOnuPreview)).getText().toString());
        // Each equipment line of the preview ends with a space and a newline.
        assertEquals("300401 - 485702000904 - ONU HUAWEI HG8245H \n", ((TextView) tela.findViewById(R.id.equipamentosClientePreview)).getText().toString());

        JsonObject fechamento = server.store.list("fechamentos").get(0);
        assertEquals(40, fechamento.get("IdFechamento").getAsLong());
        assertEquals("CX-402-1", fechamento.get("IdSaidaCaixaEscolhida").getAsString());
        assertEquals("L-7004", fechamento.get("Lacre").getAsString());
        // The device returned is the old ONU, whose MAC differs from the one installed.
        assertEquals("48:57:02:00:09:04", fechamento.getAsJsonArray("DevolucaoEquipamento").get(0).getAsJsonObject().get("MACProduto").getAsString());
        JsonObject ordem = server.store.where("atendimentos", "IDAtendimento", 5004).get(0);
        assertTrue(ordem.get("Fechado").getAsBoolean());
        assertEquals("CX-402", ordem.getAsJsonObject("DadosMapeamento").get("CodCaixa").getAsString());
        // The chosen output becomes OCUPADA; the other two outputs checked must be LIVRE.
        assertEquals("OCUPADA", saida("CX-402-1").get("Status").getAsString());
        assertEquals("LIVRE", saida("CX-401-2").get("Status").getAsString());
        assertEquals("LIVRE", saida("CX-150-4").get("Status").getAsString());
        assertEquals(2, server.store.where("imagensAtendimento", "IDAtendimento", 5004).size());
        assertEquals(2, server.store.where("movimentacoes", "IDAtendimento", 5004).size());
    }

    @Test
    public void anEmptySealKeepsTheMappingCard() {
        clicar(R.id.confirmarCaixa);
        confirmar();
        clicar(R.id.confirmarSaida);
        confirmar();
        // The box and output were confirmed but no seal was given, so the card refuses to advance
        // and stays visible.
        clicar(R.id.avancarDadosMapeamento);
        assertTrue(texts(tela.getWindow().getDecorView()).contains("Você deve preencher todos os campos."));
        assertTrue(visivel(R.id.dadosMapeamento));
    }

    private static void selecionar(Spinner spinner, String inicio) {
        // The loop does not stop at a match, so when several labels share the prefix the last one
        // stays selected.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().startsWith(inicio)) {
                spinner.setSelection(i);
            }
        }
        waitFor(() -> true);
    }

    /** A port of the stand-in's boxes; its code is its box's code and number (CX-402-1). */
    private JsonObject saida(String codSaida) {
        // The box code is everything before the last hyphen: CX-402-1 gives CX-402. An output
        // missing from that box ends in an AssertionError.
        JsonObject caixa = server.store.where("caixas", "CodCaixa", codSaida.substring(0, codSaida.lastIndexOf('-'))).get(0);
        for (JsonElement saida : caixa.getAsJsonArray("Saidas")) {
            if (saida.getAsJsonObject().get("CodSaida").getAsString().equals(codSaida)) {
                return saida.getAsJsonObject();
            }
        }
        throw new AssertionError(codSaida);
    }
}
