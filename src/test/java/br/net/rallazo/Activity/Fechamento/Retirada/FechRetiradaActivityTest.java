/*
 * Walks a removal order from login to its closing, sent and checked on the server.
 * abrirEquipamentosDoCliente goes from the order list to the order detail, starts the visit, opens
 * the closing screen, fills the mapping card and the photo, and stops on the customer equipment
 * card. The first test checks two serials in the SAP dialog, adds the one found, registers a new
 * item, writes the observation, then signs, sends and reads the server's store. The second test
 * recreates the screen while the registration dialog is open. verificar and cadastrar find their
 * dialogs by fragment tag, so the dialog must already be open when they run.
 */
package br.net.rallazo.Activity.Fechamento.Retirada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;

import br.net.rallazo.Activity.Atendimento.DetailOSActivity;
import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.Activity.Fechamento.FechamentoTest;
import br.net.rallazo.Activity.TabPager.Atendimento.ListOSTomorrow;
import br.net.rallazo.tecnico.online1.R;

/**
 * Closing the removal order 5006 of joao (tomorrow, customer 9006), opened from its detail.
 */
public class FechRetiradaActivityTest extends FechamentoTest<FechRetiradaActivity> {

    @Test
    public void removalClosesWithAnItemFoundInSapAndOneRegisteredAsNew() {
        abrirEquipamentosDoCliente();
        clicar(R.id.verificarEquipamento);
        // The SAP check dialog is found by its fragment tag, so its view exists only once the
        // click above has been handled.
        View verifica = tela.getSupportFragmentManager().findFragmentByTag("VESAP").getView();
        // The same dialog view is reused for both serials; verificar clears the result first, so
        // each answer belongs to its own serial.
        assertEquals("Equipamento AA:BB:CC:00:00:01 não está com o cliente.", verificar(verifica, "AA:BB:CC:00:00:01"));
        assertEquals("ONU HUAWEI HG8245H está com o cliente.", verificar(verifica, "48:57:02:00:60:01"));
        verifica.findViewById(R.id.fechar).performClick();
        clicar(R.id.addEquipamentoCliente);

        clicar(R.id.criarEquipamento);
        cadastrar("50:C7:BF:00:60:02");
        // Two rows are expected: the SAP item added above and the one just registered. The count
        // is awaited because registration does not finish within the click.
        waitFor(() -> ((RecyclerView) tela.findViewById(R.id.equipamentosClienteLista)).getAdapter().getItemCount() == 2);
        clicar(R.id.avancarEquipamentoCliente);

        digitar(R.id.obsFechamentoInsCon, "ONU e roteador recolhidos.");
        clicar(R.id.avancarObservacaoFechamento);
        assertTrue(texts(tela.findViewById(R.id.previewFechamento)).contains("ROTEADOR TP-LINK ARCHER C6"));
        confirmarAssinarEnviar();

        // The list is read at index 0, so the test expects this to be the only closing sent.
        JsonObject fechamento = server.store.list("fechamentos").get(0);
        assertEquals(50, fechamento.get("IdFechamento").getAsLong());
        assertEquals("S", fechamento.get("GeraCobranca").getAsString());
        assertEquals(51, fechamento.get("IdServicoSelecionado").getAsLong());
        assertEquals("ONU e roteador recolhidos.", fechamento.get("ObsFechamento").getAsString());
        assertEquals(2, fechamento.getAsJsonArray("DevolucaoEquipamento").size());
        assertTrue(server.store.where("atendimentos", "IDAtendimento", 5006).get(0).get("Fechado").getAsBoolean());
        // Origem tells the two returned items apart: the one found with the customer is CUSTODIA
        // and the registered one (catalogue item 42) is CADASTRO.
        assertEquals("CUSTODIA", server.store.where("retiradas", "MACProduto", "48:57:02:00:60:01").get(0).get("Origem").getAsString());
        assertEquals("CADASTRO", server.store.where("retiradas", "IDItemCatalogo", 42).get(0).get("Origem").getAsString());
        JsonArray custodia = server.store.data.getAsJsonObject("suporte").getAsJsonArray("equipamentosCliente");
        // Once the order is closed, no equipment left in custody may still point to the order's
        // customer.
        custodia.forEach(equipamento -> assertTrue(equipamento.getAsJsonObject().get("IdCliente").getAsLong() != 9006));
    }

    @Test
    public void anItemIsRegisteredFromItsDialogAfterTheScreenIsRecreated() {
        abrirEquipamentosDoCliente();
        clicar(R.id.criarEquipamento);
        // The screen is rebuilt while the registration dialog is open; cadastrar then looks the
        // dialog up on the new activity, so it only passes if the dialog is restored.
        recriar();
        cadastrar("50:C7:BF:00:60:02");
        // Only the registered item is expected, because nothing was added from SAP in this test.
        waitFor(() -> ((RecyclerView) tela.findViewById(R.id.equipamentosClienteLista)).getAdapter().getItemCount() == 1);
    }

    /** From the app's start to the customer's equipment card of the order's closing. */
    private void abrirEquipamentosDoCliente() {
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        waitFor(() -> linha("Fábio Costa") != null);
        linha("Fábio Costa").performClick();
        // The detail is started from the intent the list recorded when the row was clicked.
        DetailOSActivity detalhe = start(shadowOf(lista).getNextStartedActivity(), DetailOSActivity.class);
        ((Spinner) detalhe.findViewById(R.id.acoes)).setSelection(3);
        // The action at position 3 has to put the order in EM ANDAMENTO before the closing can be
        // opened.
        waitFor(() -> texts(detalhe.getWindow().getDecorView()).contains("Status: EM ANDAMENTO"));
        detalhe.findViewById(R.id.fechar).performClick();
        abrir(FechRetiradaActivity.class, shadowOf(detalhe).getNextStartedActivity());

        // Waiting for all three closing types makes sure position 1 exists before it is selected.
        waitFor(() -> ((Spinner) tela.findViewById(R.id.tipoFechamento)).getCount() == 3);
        ((Spinner) tela.findViewById(R.id.tipoFechamento)).setSelection(1);
        waitFor(() -> visivel(R.id.dadosMapeamento));
        ((Spinner) tela.findViewById(R.id.cobrancaServico)).setSelection(1);
        // Choosing to charge opens a confirmation dialog, which confirmar answers.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        confirmar();
        waitFor(() -> ((Spinner) tela.findViewById(R.id.servicoCobranca)).getCount() == 2);
        ((Spinner) tela.findViewById(R.id.servicoCobranca)).setSelection(1);
        // Runs main-looper tasks due within the next 50 ms, so the work posted by the service
        // selection is done before the card advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        clicar(R.id.avancarDadosMapeamento);
        foto("EQUIPAMENTO");
        clicar(R.id.avancarImagem);
        // The card is reached only when it is visible and its equipment spinner holds a single
        // entry.
        waitFor(() -> visivel(R.id.movimentaEquipamentosCliente) && ((Spinner) tela.findViewById(R.id.equipamentoCliente)).getCount() == 1);
    }

    /** The first catalogue item registered with this MAC in the open registration dialog. */
    private void cadastrar(String mac) {
        View cadastra = tela.getSupportFragmentManager().findFragmentByTag("CASAP").getView();
        // Position 1 is selected next, so the catalogue must hold two entries first.
        waitFor(() -> ((Spinner) cadastra.findViewById(R.id.catalogo)).getCount() == 2);
        ((Spinner) cadastra.findViewById(R.id.catalogo)).setSelection(1);
        ((EditText) cadastra.findViewById(R.id.mac)).setText(mac);
        cadastra.findViewById(R.id.cadastrar).performClick();
    }

    /** Types a serial in the SAP check and waits for its answer. */
    private String verificar(View verifica, String serial) {
        TextView resultado = verifica.findViewById(R.id.resultado);
        // The result is cleared so that the wait below sees only this serial's answer, not text
        // left from an earlier check.
        resultado.setText("");
        ((EditText) verifica.findViewById(R.id.serial)).setText(serial);
        verifica.findViewById(R.id.verificar).performClick();
        waitFor(() -> resultado.getText().length() > 0);
        return resultado.getText().toString();
    }

    private static View linha(String cliente) {
        // The fragment has no view until it is created; the method then returns null and the
        // caller's waitFor tries again.
        RecyclerView recycler = ListOSTomorrow.getInstance().getView() == null ? null : ListOSTomorrow.getInstance().getView().findViewById(R.id.listOS);
        // Only the rows laid out as children are searched. The first row whose text contains the
        // name is returned.
        for (int i = 0; recycler != null && i < recycler.getChildCount(); i++) {
            if (texts(recycler.getChildAt(i)).contains(cliente)) {
                return recycler.getChildAt(i);
            }
        }
        return null;
    }
}
