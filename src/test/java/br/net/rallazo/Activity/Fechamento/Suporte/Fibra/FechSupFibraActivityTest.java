/*
 * Covers the closing of a fibre support order, using the helpers FechamentoTest provides. abrir
 * opens the screen for order 5002 and waits for the billing services to load, and each test starts
 * there. The tests cover the full closing and the server records it leaves, the check of a scanned
 * ONU MAC, a box change that first reports maintenance, provisioning that lasts through recreating
 * the screen, and the request for the signed order's PDF.
 */
package br.net.rallazo.Activity.Fechamento.Suporte.Fibra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import br.net.rallazo.Activity.Fechamento.FechamentoTest;
import br.net.rallazo.dao.fechamento.DadosFechamentoDao;
import br.net.rallazo.tecnico.online1.R;

/**
 * Closing a fibre support order (5002 of joao). After logging in from the app's start the tests
 * start the visit and open the screen with the extra the order detail passes.
 */
public class FechSupFibraActivityTest extends FechamentoTest<FechSupFibraActivity> {

    /** Bruno's support visit (5002) from the app's start, once its billing services are listed. */
    private void abrir() {
        abrir(FechSupFibraActivity.class, 5002L);
        // The tests select position 1 of this spinner, so they wait for two entries.
        waitFor(() -> ((Spinner) tela.findViewById(R.id.servicoCobranca)).getCount() == 2);
    }

    @Test
    public void solvedSupportVisitClosesThroughEveryCard() {
        abrir();
        ((Spinner) tela.findViewById(R.id.cobrancaServico)).setSelection(1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        confirmar();
        ((Spinner) tela.findViewById(R.id.servicoCobranca)).setSelection(1);
        // The MAC is typed with no separators; the closing below is expected to hold it with
        // colons.
        mapearEFotografar("L-5002", "485702000999");

        movimentar("CAB-DROP", "12");

        digitar(R.id.obsFechamentoInsCon, "Conector trocado, sinal normalizado.");
        clicar(R.id.avancarObservacaoFechamento);
        assertTrue(texts(tela.findViewById(R.id.previewFechamento)).contains("ONU HUAWEI HG8245H"));
        confirmarAssinarEnviar();

        // The visit is marked closed on the server, and the closing record then carries every
        // value entered on the cards.
        assertTrue(server.store.where("atendimentos", "IDAtendimento", 5002).get(0).get("Fechado").getAsBoolean());
        JsonObject fechamento = server.store.list("fechamentos").get(0);
        assertEquals(22, fechamento.get("IdFechamento").getAsLong());
        assertEquals("S", fechamento.get("GeraCobranca").getAsString());
        assertEquals(22, fechamento.get("IdServicoSelecionado").getAsLong());
        assertEquals("303-2", fechamento.get("IdSaidaCaixaEscolhida").getAsString());
        assertEquals("L-5002", fechamento.get("Lacre").getAsString());
        assertEquals("48:57:02:00:09:99", fechamento.get("MacOnu").getAsString());
        assertEquals("Conector trocado, sinal normalizado.", fechamento.get("ObsFechamento").getAsString());
        assertEquals(3001, fechamento.getAsJsonArray("DevolucaoEquipamento").get(0).getAsJsonObject().get("CodItemEstocavel").getAsLong());
        // The order is expected to have two material movements, two images and one signature.
        assertEquals(2, server.store.where("movimentacoes", "IDAtendimento", 5002).size());
        assertEquals(2, server.store.where("imagensAtendimento", "IDAtendimento", 5002).size());
        assertEquals(1, server.store.where("assinaturas", "IDAtendimento", 5002).size());
    }

    @Test
    public void scannedMacIsCheckedBeforeFillingTheField() {
        abrir();
        // A MAC with only five groups is rejected with a toast and leaves the typed field empty.
        ler("48:57:02:00:09");
        assertEquals("MAC inválido, tente novamente!", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) tela.findViewById(R.id.macOnuText)).getText().toString());
        // A full MAC is accepted and shown in the macOnu view.
        ler("48:57:02:00:09:99");
        assertEquals("48:57:02:00:09:99", ((TextView) tela.findViewById(R.id.macOnu)).getText().toString());
    }

    @Test
    public void boxChangeReportsMaintenanceAndTakesTheNewBoxAndOutput() {
        abrir();
        clicar(R.id.trocouEquipamento);
        // Marking an equipment change sends an ONU authorisation to the server; the box dialog is
        // opened only after it has been stored.
        waitFor(() -> server.store.list("autorizacoesOnu").size() == 1);
        Dialog alterar = alterarCaixa();
        ((Spinner) alterar.findViewById(R.id.caixaNova)).setSelection(1);
        ((Spinner) alterar.findViewById(R.id.motivo)).setSelection(1);
        waitFor(() -> true);
        ((EditText) alterar.findViewById(R.id.manutencao)).setText("Saida 2 sem sinal.");
        // Reporting opens a ticket on the server whose description holds the typed maintenance
        // text.
        alterar.findViewById(R.id.reportar).performClick();
        waitFor(() -> server.store.list("chamados").size() == 1);
        assertTrue(server.store.list("chamados").get(0).get("descricao").getAsString().contains("Saida 2 sem sinal."));
        // The change button is expected to show only once the report has gone through.
        waitFor(() -> alterar.findViewById(R.id.alterar).isShown());
        alterar.findViewById(R.id.alterar).performClick();
        waitFor(() -> true);
        // The screen's box description now shows the new box.
        assertEquals("CTO 302 - Av. Paulista", ((TextView) tela.findViewById(R.id.descricaoCaixa)).getText().toString());
        // The box and then the output are each confirmed through a dialog before the output code
        // is saved.
        clicar(R.id.confirmarCaixa);
        confirmar();
        clicar(R.id.confirmarSaida);
        confirmar();
        // The new output code is read back from the local closing data of order 5002.
        assertEquals("CX-302-1", DadosFechamentoDao.findById(5002L).getCodSaida());
    }

    @Test
    public void provisioningFromTheMappingCardRecordsTheOnuOfThisVisit() {
        JsonObject huawei = new JsonObject();
        huawei.addProperty("IDFornecedorEquipamento", 1);
        huawei.addProperty("Descricao", "HUAWEI");
        huawei.addProperty("Fornecedor", "HUAWEI");
        huawei.addProperty("Provisiona", true);
        JsonArray fornecedores = new JsonArray();
        fornecedores.add(huawei);
        // A supplier flagged Provisiona is added to the order on the server before the screen
        // opens, so that the mapping card offers provisioning.
        server.store.where("atendimentos", "IDAtendimento", 5002).get(0).add("Fornecedores", fornecedores);
        abrir();
        waitFor(() -> visivel(R.id.provisionarEquipamento));
        digitar(R.id.macOnuText, "485702000999");
        clicar(R.id.provisionarEquipamento);
        confirmar();
        // The screen is rebuilt between asking for provisioning and sending the serial, so the
        // flow must carry across recreation.
        recriar();
        enviarSerial("HWTC12345678");
        waitFor(() -> tela.getEtapas().getProvisionado());
        JsonObject enviado = server.store.where("provisionamentos", "IdAtendimento", 5002).get(0);
        // The serial reaches the server in a different form from the one typed, and the MAC with
        // colons.
        assertEquals("4857544312345678", enviado.get("SerialEquipamento").getAsString());
        assertEquals("48:57:02:00:09:99", enviado.get("MacONU").getAsString());
    }

    /** The scanner hands back a code for the ONU MAC. */
    private void ler(String codigo) {
        clicar(R.id.abrirLeitorCodBarras);
        // The scanner launch recorded by Robolectric is answered with a SCAN_RESULT extra, as if
        // the scanner had returned the code.
        Intent leitor = shadowOf(tela).getNextStartedActivityForResult().intent;
        shadowOf(tela).receiveResult(leitor, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", codigo));
        waitFor(() -> true);
    }

    @Test
    public void theSignedOrderIsAskedOfTheServerForThisOrder() {
        abrir();
        tela.findViewById(R.id.visualizarOS).performClick();
        // The PDF is fetched from a path that ends in the order's id.
        waitFor(() -> server.received.stream().anyMatch(r -> r.path.equals("comercial/atendimentos/visita_tecnica/5002")));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pdfView) != null);
    }
}
