/*
 * Closes order 5003's fibre migration by reaching the closing screen through the order's row in
 * today's list, its detail, the action that starts the visit and the close button. The setup opens
 * the closing from the intent the detail started and chooses the completed type. The main test
 * walks the mapping, photos, materials, observation, preview and signature, and the other feeds a
 * malformed scanned MAC.
 */
package br.net.rallazo.Activity.Fechamento.Migracao.Fibra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import br.net.rallazo.Activity.Atendimento.DetailOSActivity;
import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.Activity.Fechamento.FechamentoTest;
import br.net.rallazo.Activity.TabPager.Atendimento.ListOSNow;
import br.net.rallazo.tecnico.online1.R;

/**
 * Closing joao's fibre migration (order 5003, Carla Mendes) from the app's start: the order's row,
 * its detail, where the visit starts and the closing opens, and the closing's cards.
 */
public class FechMigraFibraActivityTest extends FechamentoTest<FechMigraFibraActivity> {

    @Before
    public void abrir() {
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        // The row is searched until today's tab has laid it out, since the list loads after login.
        waitFor(() -> linha() != null);
        linha().performClick();
        // The detail is started from the intent the list recorded on the click.
        DetailOSActivity detalhe = start(shadowOf(lista).getNextStartedActivity(), DetailOSActivity.class);
        ((Spinner) detalhe.findViewById(R.id.acoes)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> texts(detalhe.getWindow().getDecorView()).contains("Status: EM ANDAMENTO"));
        detalhe.findViewById(R.id.fechar).performClick();
        // The closing opens from the exact intent the close button started, so it gets the
        // detail's extras.
        abrir(FechMigraFibraActivity.class, shadowOf(detalhe).getNextStartedActivity());
        waitFor(() -> ((Spinner) tela.findViewById(R.id.tipoFechamento)).getCount() == 3);
        ((Spinner) tela.findViewById(R.id.tipoFechamento)).setSelection(1);
        waitFor(() -> visivel(R.id.dadosMapeamento));
    }

    @Test
    public void migrationClosesThroughEveryCard() {
        digitar(R.id.lacre, "L-5003");
        assertEquals("L-5003", fechamentoSalvo().getLacre());
        // Typed with a point and a sign, the signal is stored as -19.5 unchanged.
        digitar(R.id.qualidadeSinal, "-19.5");
        digitar(R.id.macOnuText, "485702000777");
        confirmarMapeamento();
        fotografarEMoverEquipamento();
        moverMaterialEDoCliente("CAB-DROP", "20", 1);

        digitar(R.id.obsFechamentoInsCon, "Rádio retirado, cliente na fibra.");
        clicar(R.id.avancarObservacaoFechamento);
        String previa = texts(tela.findViewById(R.id.previewFechamento));
        assertTrue(previa, previa.contains("-19.5") && previa.contains("RADIO UBIQUITI LITEBEAM M5"));
        confirmarAssinarEnviar();

        assertTrue(server.store.where("atendimentos", "IDAtendimento", 5003).get(0).get("Fechado").getAsBoolean());
        JsonObject fechamento = server.store.list("fechamentos").get(0);
        assertEquals(30, fechamento.get("IdFechamento").getAsLong());
        assertEquals("CX-102-1", fechamento.get("IdSaidaCaixaEscolhida").getAsString());
        assertEquals("L-5003", fechamento.get("Lacre").getAsString());
        assertEquals("-19.5", fechamento.get("SinalColetado").getAsString());
        // The twelve hex digits typed are stored with a colon after every two.
        assertEquals("48:57:02:00:07:77", fechamento.get("MacOnu").getAsString());
        assertEquals("Rádio retirado, cliente na fibra.", fechamento.get("ObsFechamento").getAsString());
        assertEquals(3003, fechamento.getAsJsonArray("DevolucaoEquipamento").get(0).getAsJsonObject().get("CodItemEstocavel").getAsLong());
        assertEquals(2, server.store.where("movimentacoes", "IDAtendimento", 5003).size());
        assertEquals(2, server.store.where("imagensAtendimento", "IDAtendimento", 5003).size());
        assertEquals(1, server.store.where("assinaturas", "IDAtendimento", 5003).size());
    }

    @Test
    public void aScannedMacThatIsNoMacIsRefused() {
        clicar(R.id.abrirLeitorCodBarras);
        Intent leitor = shadowOf(tela).getNextStartedActivityForResult().intent;
        // The reader's result is fed back as RESULT_OK with only five octets, too short for a MAC.
        shadowOf(tela).receiveResult(leitor, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "48:57:02:00:07"));
        waitFor(() -> true);
        // The invalid MAC is reported only by toast, and both the typed field and the displayed
        // MAC stay empty.
        assertEquals("MAC inválido, tente novamente!", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) tela.findViewById(R.id.macOnuText)).getText().toString());
        assertEquals("", ((TextView) tela.findViewById(R.id.macOnu)).getText().toString());
    }

    /** The order's row in today's list. */
    private static View linha() {
        // Returns null while today's tab, its view or the list is not there yet, so waitFor can
        // poll it; only the children the RecyclerView has laid out are scanned.
        View aba = ListOSNow.getInstance().getView();
        RecyclerView recycler = aba == null ? null : aba.findViewById(R.id.listOS);
        for (int i = 0; recycler != null && i < recycler.getChildCount(); i++) {
            if (texts(recycler.getChildAt(i)).contains("Carla Mendes")) {
                return recycler.getChildAt(i);
            }
        }
        return null;
    }
}
