/*
 * Drives the fibre installation closing screen end to end under Robolectric and checks what each
 * path leaves in the test server's store. The setup marks order 5001 as started in the status
 * cache and opens the screen with that order's code. Each test then picks a closing type through
 * tipoFechamento, which waits until the screen holds a closing with a code. The completed path
 * walks every card, the absent-customer path needs only an observation and a photo, and the third
 * test makes the photo upload fail.
 */
package br.net.rallazo.Activity.Fechamento.Instalacao.Fibra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import br.net.rallazo.Activity.Atendimento.DetailOSActivity;
import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.Activity.TabPager.Atendimento.ListOSNow;
import br.net.rallazo.Activity.Fechamento.FechamentoTest;
import br.net.rallazo.Class.Atendimento.StatusTecnicoAtendimento;
import br.net.rallazo.Enum.AcaoAtendimento;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.cache.atendimento.StatusTecnicoCache;
import br.net.rallazo.tecnico.online1.R;
import stubserver.MailSink;

/**
 * Closing a fibre installation order. After logging in from the app's start, the tests set
 * DetailOSActivity.importaMacPppoe and start the closing screen with the extra the order detail
 * passes.
 */
public class FechInstFibraActivityTest extends FechamentoTest<FechInstFibraActivity> {

    /**
     * Runs before each test, so each one starts logged in with the closing screen open on order
     * 5001.
     */
    @Before
    public void abrir() {
        login("joao", "1234", ListOSActivity.class);
        // Static value set before the activity is created, so anything the screen takes from it at
        // creation already sees it; the completed test later uses the MAC PPPoE import.
        DetailOSActivity.importaMacPppoe = "1";
        // Marks the visit as started, with the current time as its start, and saves it back to the
        // cache; the migration test reaches the same state through the order detail's action
        // instead.
        StatusTecnicoAtendimento status = StatusTecnicoCache.findById(5001L);
        status.setInicioAtividade(System.currentTimeMillis());
        status.setStatusAtendimento(AcaoAtendimento.INICIAR_ATENDIMENTO);
        StatusTecnicoCache.save(status);
        Intent intent = new Intent(App().getApplicationContext(), FechInstFibraActivity.class)
                .putExtra(TextoPadrao.COD_ATENDIMENTO.getValor(), 5001L);
        abrir(FechInstFibraActivity.class, intent);
        // Tests select spinner positions only after the spinner holds its three options, so a
        // selection never races the loading of the closing types.
        waitFor(() -> ((Spinner) tela.findViewById(R.id.tipoFechamento)).getCount() == 3);
    }

    @Test
    public void completedInstallationClosesTheOrderThroughEveryCard() {
        // Position 1 is the completed installation; the absent-customer test uses 2.
        tipoFechamento(1);
        digitar(R.id.qualidadeSinal, "18,5");
        digitar(R.id.lacre, "L-7001");
        // The seal is already in the saved closing right after typing, before any card is
        // confirmed.
        assertEquals("L-7001", fechamentoSalvo().getLacre());
        digitar(R.id.macOnuText, "485702000999");
        digitar(R.id.modeloEquipamento, "HG8145V5");
        // Box and exit are each confirmed in a dialog before the next card.
        clicar(R.id.confirmarCaixa);
        confirmar();
        clicar(R.id.confirmarSaida);
        confirmar();
        clicar(R.id.importarMacPpoe);
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Mac PPPoE importado com sucesso"));
        provisionar("HWTC12345678");
        waitFor(() -> tela.getEtapas().getProvisionado());
        clicar(R.id.avancarAtivarPlano);
        waitFor(() -> visivel(R.id.verificaConexao));

        // The shadow connectivity manager reports a connected Wi-Fi network, so the connection
        // test that follows finds one and opens the photos card.
        shadowOf((ConnectivityManager) tela.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        clicar(R.id.avancarTesteConexao);
        waitFor(() -> visivel(R.id.imagensFechamento));
        fotografarEMoverEquipamento();
        clicar(R.id.simMovMaterial);
        clicar(R.id.avancarTemMovimentacaoMaterial);
        material("CAB-DROP", "15");
        material("CON-SCAPC", "2");
        assertEquals(2, tela.getMateriais().size());
        clicar(R.id.avancarMaterial);

        digitar(R.id.obsFechamentoInsCon, "Instalação concluída, cliente orientado.");
        clicar(R.id.avancarObservacaoFechamento);
        assertTrue(texts(tela.findViewById(R.id.previewFechamento)).contains("ONU HUAWEI HG8145V5"));
        confirmarAssinarEnviar();

        JsonObject ordem = server.store.where("atendimentos", "IDAtendimento", 5001).get(0);
        assertTrue(ordem.get("Fechado").getAsBoolean());
        assertEquals("HABILITADO", ordem.get("StatusContrato").getAsString());
        JsonObject fechamento = server.store.list("fechamentos").get(0);
        assertEquals(10, fechamento.get("IdFechamento").getAsLong());
        assertEquals("Instalação concluída, cliente orientado.", fechamento.get("ObsFechamento").getAsString());
        // The signal typed as 18,5 is stored as -18.5: the comma becomes a decimal point and the
        // value is sent negative.
        assertEquals("-18.5", fechamento.get("SinalColetado").getAsString());
        // Three movements, matching the two materials plus the equipment moved with the photos.
        assertEquals(3, server.store.where("movimentacoes", "IDAtendimento", 5001).size());
        assertEquals(2, server.store.where("imagensAtendimento", "IDAtendimento", 5001).size());
        assertEquals(1, server.store.where("assinaturas", "IDAtendimento", 5001).size());
        assertEquals(1, server.store.where("provisionamentos", "IdAtendimento", 5001).size());
        assertEquals(4, server.store.where("equipamentos", "IdTecnico", 101).size());
        assertEquals(235.0, estoque(2001), 0);
        assertEquals(38.0, estoque(2002), 0);

        // Closing the order starts the list activity; the wait needs another order shown in
        // today's tab, and the closed order's customer must no longer appear.
        clicar(R.id.fecharAtendimento);
        ListOSActivity lista = start(shadowOf(tela).getNextStartedActivity(), ListOSActivity.class);
        waitFor(() -> texts(ListOSNow.getInstance().getView()).contains("Bruno Lima"));
        assertFalse(texts(lista.getWindow().getDecorView()).contains("Ana Souza"));
    }

    @Test
    public void customerAbsentAsksForTheObservationAndClosesWithoutSignatureOrStock() {
        tipoFechamento(2);
        assertTrue(visivel(R.id.observacaoFechamento));
        // Advancing with an empty observation shows the message and keeps the card, so nothing
        // goes on without one.
        clicar(R.id.avancarObservacaoFechamento);
        waitFor(() -> texts(tela.getWindow().getDecorView()).contains("Você deve fornecer uma observação."));
        assertTrue(visivel(R.id.observacaoFechamento));

        digitar(R.id.obsFechamentoInsCon, "Ninguém em casa.");
        clicar(R.id.avancarObservacaoFechamento);
        foto("FACHADA");
        clicar(R.id.avancarImagem);
        waitFor(() -> visivel(R.id.previewFechamento));
        clicar(R.id.avancarPreviewFechamento);
        confirmar();
        waitFor(() -> visivel(R.id.visualizarOSAssinada));

        JsonObject fechamento = server.store.list("fechamentos").get(0);
        assertEquals(1, fechamento.get("IdFechamento").getAsLong());
        // The absent closing carries its reason in JustificativaReagendamento, and no movement or
        // signature is stored, yet the order is still marked closed.
        assertTrue(fechamento.get("JustificativaReagendamento").getAsString().contains("CLIENTE AUSENTE"));
        assertTrue(server.store.list("movimentacoes").isEmpty() && server.store.list("assinaturas").isEmpty());
        assertEquals(1, server.store.where("imagensAtendimento", "IDAtendimento", 5001).size());
        assertTrue(server.store.where("atendimentos", "IDAtendimento", 5001).get(0).get("Fechado").getAsBoolean());
    }

    @Test
    public void aRejectedPhotoUploadStaysOnThePhotosAndMailsTheError() throws Exception {
        // Built with 0, its actual port is read back with porta() and written to the app's
        // smtp_port setting, so the error mail reaches this sink.
        MailSink correio = new MailSink(0);
        App().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("smtp_port", String.valueOf(correio.porta())).commit();
        tipoFechamento(2);
        digitar(R.id.obsFechamentoInsCon, "Ninguém em casa.");
        clicar(R.id.avancarObservacaoFechamento);
        foto("FACHADA");
        // Marking the order as already closed on the server before the photos are sent is what
        // makes the upload fail; the mail is expected to carry the 409 status.
        server.store.where("atendimentos", "IDAtendimento", 5001).get(0).addProperty("Fechado", true);
        clicar(R.id.avancarImagem);
        esperarTentativas(() -> texts(tela.getWindow().getDecorView()).contains("Não foi possível enviar as imagens."));
        // After the failure the photos card and its advance button stay visible and the
        // attach-image stage stays false, so the technician can try again.
        assertTrue(visivel(R.id.imagensFechamento) && visivel(R.id.avancarImagem));
        assertFalse(tela.getEtapas().getAnexarImagem());
        waitFor(() -> !correio.recebidas.isEmpty());
        MailSink.Mensagem mensagem = correio.recebidas.get(0);
        assertEquals("suporte@localhost", mensagem.destinatarios.get(0));
        assertTrue(mensagem.conteudo.contains("Erro ao anexar imagem do atendimento") && mensagem.conteudo.contains("409"));
        correio.stop();
    }

    /** The photo upload tries three times, with pauses: longer than waitFor allows. */
    private static void esperarTentativas(BooleanSupplier condicao) throws InterruptedException {
        // Polls for at most 60 seconds of real time. Each pass calls waitFor with a condition that
        // already holds, then sleeps 100 ms so the background retries can progress between checks.
        // The final assert fails the test when the time runs out.
        long fim = System.currentTimeMillis() + 60000;
        while (!condicao.getAsBoolean() && System.currentTimeMillis() < fim) {
            waitFor(() -> true);
            Thread.sleep(100);
        }
        assertTrue(condicao.getAsBoolean());
    }

    private static android.app.Application App() {
        return (android.app.Application) br.net.rallazo.App.getContext();
    }

    /**
     * Selecting a position is not enough to go on: the wait lasts until the screen has built a
     * closing with a positive code, so later steps work on that closing.
     */
    private void tipoFechamento(int posicao) {
        ((Spinner) tela.findViewById(R.id.tipoFechamento)).setSelection(posicao);
        waitFor(() -> tela.getFechamento() != null && tela.getFechamento().getCodFechamento() > 0);
    }

    private double estoque(long codItem) {
        // Only rows of technician 101 are searched, and of those only branch 1 counts; a missing
        // row throws AssertionError, so the test fails instead of reading a default.
        List<JsonObject> materiais = server.store.where("materiais", "IdTecnico", 101);
        for (JsonObject material : materiais) {
            if (material.get("CodItemEstocavel").getAsLong() == codItem && material.get("IdFilial").getAsLong() == 1) {
                return material.get("QuantidadeMaterial").getAsDouble();
            }
        }
        throw new AssertionError("sem material " + codItem);
    }
}
