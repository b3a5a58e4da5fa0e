/*
 * Exercises the order detail screen from the technician's list. abrir finds a row naming the
 * client in either tab's RecyclerView through linha, taps it and builds the detail activity it
 * started. acao picks an action in the spinner by position and waits for the expected text. Each
 * test then checks the fake server's record (pedido), the local StatusTecnicoCache and the screen,
 * or counts the requests the server received (verificacoes). The static
 * DetailOSActivity.importaMacPppoe is shared across activities, so it is reset to null before each
 * read.
 */
package br.net.rallazo.Activity.Atendimento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.TabPager.Atendimento.ListOSNow;
import br.net.rallazo.Activity.TabPager.Atendimento.ListOSTomorrow;
import br.net.rallazo.AppTest;
import br.net.rallazo.Class.Atendimento.StatusTecnicoAtendimento;
import br.net.rallazo.Enum.AcaoAtendimento;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.cache.atendimento.StatusTecnicoCache;
import br.net.rallazo.tecnico.online1.R;

public class DetailOSActivityTest extends AppTest {

    @Test
    public void aTappedOrderShowsItsDetail() {
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        // The decor view covers the whole window, so every text on the detail screen takes part in
        // the check.
        String hoje = texts(abrir(lista, "Ana Souza").getWindow().getDecorView());
        // The first argument is the failure message, so a failing run prints the screen's whole
        // text.
        assertTrue(hoje, hoje.contains("Protocolo: 2025005001") && hoje.contains("Plano: FIBRA 300 MEGA")
                && hoje.contains("Endereço: Rua das Flores, 120 - Centro - São Paulo/SP") && hoje.contains("Status: AGENDADO"));
        String amanha = texts(abrir(lista, "Diego Alves").getWindow().getDecorView());
        // Diego Alves is in tomorrow's tab; this second detail must show order 5004 and nothing
        // left over from Ana's.
        assertTrue(amanha, amanha.contains("Protocolo: 2025005004") && !amanha.contains("Ana Souza"));
    }

    @Test
    public void actionsMoveTheOrderOnTheServerWhereItsStateAllows() {
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        DetailOSActivity ana = abrir(lista, "Ana Souza");
        // Spinner positions are tied to the order of the actions list: position 1 moves AGENDADO
        // to EM DESLOCAMENTO, then position 2 moves it to NO LOCAL. Reordering that list breaks
        // these calls.
        acao(ana, 1, "Status: EM DESLOCAMENTO");
        acao(ana, 2, "Status: NO LOCAL");
        // The server's record moved as well as the screen.
        assertEquals("NO LOCAL", pedido(5001).get("StatusAtendimento").getAsString());
        StatusTecnicoAtendimento status = StatusTecnicoCache.findById(5001L);
        // The cache keeps the last action taken, FINALIZAR_DESLOCAMENTO, while the server keeps
        // the resulting status, NO LOCAL.
        assertEquals(AcaoAtendimento.FINALIZAR_DESLOCAMENTO, status.getStatusAtendimento());
        assertTrue(texto(ana, R.id.andamento).contains("Início do deslocamento:") && texto(ana, R.id.andamento).contains("Fim do deslocamento:"));

        DetailOSActivity bruno = abrir(lista, "Bruno Lima");
        // Position 4 on an AGENDADO order is refused; the next two lines show that neither the
        // server nor the cache changed.
        acao(bruno, 4, "Ação não permitida: a OS está AGENDADO.");
        assertEquals("AGENDADO", pedido(5002).get("StatusAtendimento").getAsString());
        assertEquals(AcaoAtendimento.SEM_VALOR, StatusTecnicoCache.findById(5002L).getStatusAtendimento());
        // Position 3 is accepted straight from AGENDADO, with no travel step before it.
        acao(bruno, 3, "Status: EM ANDAMENTO");
        assertEquals(AcaoAtendimento.INICIAR_ATENDIMENTO, StatusTecnicoCache.findById(5002L).getStatusAtendimento());
    }

    @Test
    public void revertPutsAMovedOrderBackAndShowsTheServersRefusalOtherwise() {
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        DetailOSActivity ana = abrir(lista, "Ana Souza");
        // Ana is first moved to EM ANDAMENTO so that the revert has a change to undo.
        acao(ana, 3, "Status: EM ANDAMENTO");
        ana.findViewById(R.id.reverter).performClick();
        // The dialog shows only after the answer arrives, so its presence is polled for.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("OS revertida: ela volta a AGENDADO.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("AGENDADO", pedido(5001).get("StatusAtendimento").getAsString());
        // Reverting does not clear the cached status; it records REVERTER_OS as the last action.
        assertEquals(AcaoAtendimento.REVERTER_OS, StatusTecnicoCache.findById(5001L).getStatusAtendimento());

        DetailOSActivity bruno = abrir(lista, "Bruno Lima");
        bruno.findViewById(R.id.reverter).performClick();
        // Bruno's order was never moved, and the refusal is read from the detail window's texts
        // rather than from a dialog.
        waitFor(() -> texts(bruno.getWindow().getDecorView()).contains("A OS não pode ser revertida: ela está AGENDADO."));
    }

    @Test
    public void historyListsWhatHappenedToTheOrder() {
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        DetailOSActivity ana = abrir(lista, "Ana Souza");
        acao(ana, 1, "Status: EM DESLOCAMENTO");
        ana.findViewById(R.id.historico).performClick();
        // The new travel event appears alongside the opening event, which carries the service type
        // as a prefix.
        waitFor(() -> texto(ana, R.id.historicoLista).contains("Deslocamento iniciado (EM DESLOCAMENTO)"));
        assertTrue(texto(ana, R.id.historicoLista).contains("INSTALAÇÃO FIBRA: OS aberta (AGENDADO)"));

        DetailOSActivity bruno = abrir(lista, "Bruno Lima");
        bruno.findViewById(R.id.historico).performClick();
        waitFor(() -> texto(bruno, R.id.historicoLista).contains("OS aberta"));
        // Bruno's order had no action taken, so his history holds no travel entry.
        assertFalse(texto(bruno, R.id.historicoLista).contains("Deslocamento"));
    }

    @Test
    public void theMacPppoeCheckFollowsTheServer() {
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        // The server's flag is set first and the static is cleared, so waitFor only ends on a
        // fresh answer for this detail rather than a value left by an earlier one.
        server.store.data.addProperty("importaMacPppoe", false);
        DetailOSActivity.importaMacPppoe = null;
        abrir(lista, "Ana Souza");
        waitFor(() -> DetailOSActivity.importaMacPppoe != null);
        // The server's false arrives as "0" and true as "1".
        assertEquals("0", DetailOSActivity.importaMacPppoe);
        server.store.data.addProperty("importaMacPppoe", true);
        DetailOSActivity.importaMacPppoe = null;
        abrir(lista, "Bruno Lima");
        waitFor(() -> DetailOSActivity.importaMacPppoe != null);
        assertEquals("1", DetailOSActivity.importaMacPppoe);
        // One check request per detail opened: two in total.
        assertEquals(2, verificacoes());
    }

    @Test
    public void closeOpensTheClosingScreenOfTheOrdersServiceAndTechnology() {
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        DetailOSActivity ana = abrir(lista, "Ana Souza");
        ana.findViewById(R.id.fechar).performClick();
        Intent intent = shadowOf(ana).getNextStartedActivity();
        // Ana's order is a fiber installation and opens that closing screen with its code under
        // the COD_ATENDIMENTO extra; the default of 0 would show the extra missing.
        assertEquals(FechInstFibraActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5001L, intent.getLongExtra(TextoPadrao.COD_ATENDIMENTO.getValor(), 0));
    }

    @Test
    public void withAMandatoryExecutionOrderOnlyTheFirstOrderOpens() {
        JsonObject joao = server.store.technician("joao", "1234");
        // With both technician flags set, the orders must be opened by OrdemExecucao: 5003 first,
        // 5001 second, 5002 third.
        joao.addProperty("RealizaExecucaoOrdem", true);
        joao.addProperty("ExecutaOrdemAgendamento", true);
        pedido(5001).addProperty("OrdemExecucao", 2);
        pedido(5002).addProperty("OrdemExecucao", 3);
        pedido(5003).addProperty("OrdemExecucao", 1);
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        waitFor(() -> linha("Ana Souza") != null);
        linha("Ana Souza").performClick();
        // Ana's order is second in the sequence, so the tap starts no activity.
        assertNull(shadowOf(lista).getNextStartedActivity());
        waitFor(() -> texts(lista.getWindow().getDecorView()).contains("Siga a ordem de execução"));
        // Carla Mendes holds order 5003, the first in the sequence, so her detail opens.
        assertTrue(texts(abrir(lista, "Carla Mendes").getWindow().getDecorView()).contains("Protocolo: 2025005003"));
    }

    /** Taps the order's row in the lists and opens the detail it starts. */
    private static DetailOSActivity abrir(ListOSActivity lista, String cliente) {
        // The tabs fill in the background, so the row is polled for before it is tapped.
        waitFor(() -> linha(cliente) != null);
        linha(cliente).performClick();
        return start(shadowOf(lista).getNextStartedActivity(), DetailOSActivity.class);
    }

    private static View linha(String cliente) {
        // Both tabs are singletons; a fragment whose view is not created yet is skipped through
        // the null recycler.
        for (Fragment aba : new Fragment[]{ListOSNow.getInstance(), ListOSTomorrow.getInstance()}) {
            RecyclerView recycler = aba.getView() == null ? null : aba.getView().findViewById(R.id.listOS);
            for (int i = 0; recycler != null && i < recycler.getChildCount(); i++) {
                // Matches by substring and returns the first row found, checking today's tab
                // before tomorrow's.
                if (texts(recycler.getChildAt(i)).contains(cliente)) {
                    return recycler.getChildAt(i);
                }
            }
        }
        // A null result keeps the callers' waitFor polling.
        return null;
    }

    /** Picks the spinner's action and waits for the screen to show the answer. */
    private static void acao(DetailOSActivity detalhe, int posicao, String esperado) {
        ((Spinner) detalhe.findViewById(R.id.acoes)).setSelection(posicao);
        // Runs the queued main-thread tasks so the selection takes effect before the screen is
        // polled for the answer.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> texts(detalhe.getWindow().getDecorView()).contains(esperado));
    }

    private static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject pedido(long cod) {
        // Takes the first atendimentos record whose IDAtendimento equals cod; get(0) throws if
        // there is none.
        return server.store.where("atendimentos", "IDAtendimento", cod).get(0);
    }

    private long verificacoes() {
        // Counts every request the server received whose path ends with the MAC/PPPoE check
        // endpoint, across all details opened in the test.
        return server.received.stream().filter(r -> r.path.endsWith("mac_pppoe/importar/verificar")).count();
    }
}
