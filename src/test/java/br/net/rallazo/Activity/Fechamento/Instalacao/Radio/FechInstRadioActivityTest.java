/*
 * Drives the radio installation closing screen for order 5005 and checks the records the test
 * server keeps. The setup marks the visit started, opens the screen, chooses the completed
 * installation and waits until a gateway is selected. The two closing tests share the steps
 * ativarEFotografar, moverCaboEAssinar and finalizar, in that order, with the equipment question
 * answered between them. The third test stays on activation with a gateway that has no interfaces.
 */
package br.net.rallazo.Activity.Fechamento.Instalacao.Radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.Activity.Fechamento.FechamentoTest;
import br.net.rallazo.App;
import br.net.rallazo.Class.Atendimento.StatusTecnicoAtendimento;
import br.net.rallazo.Enum.AcaoAtendimento;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.cache.atendimento.StatusTecnicoCache;
import br.net.rallazo.tecnico.online1.R;

/**
 * Closing a radio installation order (5005: repeater 301, gateway 401 stored on the order). After
 * logging in from the app's start the tests start the visit and open the closing screen with the
 * extra the order detail passes, the order's code.
 */
public class FechInstRadioActivityTest extends FechamentoTest<FechInstRadioActivity> {

    @Before
    public void abrir() {
        login("joao", "1234", ListOSActivity.class);
        StatusTecnicoAtendimento status = StatusTecnicoCache.findById(5005L);
        status.setInicioAtividade(System.currentTimeMillis());
        status.setStatusAtendimento(AcaoAtendimento.INICIAR_ATENDIMENTO);
        StatusTecnicoCache.save(status);
        abrir(FechInstRadioActivity.class, new Intent(App.getContext(), FechInstRadioActivity.class)
                .putExtra(TextoPadrao.COD_ATENDIMENTO.getValor(), 5005L));
        waitFor(() -> ((Spinner) tela.findViewById(R.id.tipoFechamento)).getCount() == 3);
        ((Spinner) tela.findViewById(R.id.tipoFechamento)).setSelection(1);
        // Waits for both the completed card and a selected gateway, since ativarEFotografar lists
        // the selected gateway's interfaces and the last test replaces that gateway.
        waitFor(() -> visivel(R.id.instalacaoConluidaCard) && tela.getGatewaySelecionado() != null);
    }

    @Test
    public void completedInstallationActivatesThePlanAndClosesTheOrderThroughEveryCard() {
        ativarEFotografar();
        clicar(R.id.simMov);
        clicar(R.id.avancarTemMovimentacao);
        equipamento();
        clicar(R.id.avancarEquipamento);
        moverCaboEAssinar("Rádio apontado para a repetidora.");
        // Asking to sign again reopens the signature dialog and it is signed a second time, yet
        // only one signature is expected on the server.
        clicar(R.id.assinarNovamente);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assinar();
        finalizar();

        JsonObject ordem = server.store.where("atendimentos", "IDAtendimento", 5005).get(0);
        assertTrue(ordem.get("Fechado").getAsBoolean());
        assertEquals("HABILITADO", ordem.get("StatusContrato").getAsString());
        assertEquals(301, ordem.get("IDRepetidora").getAsLong());
        assertEquals(401, ordem.get("IDGatewayRadio").getAsLong());
        assertEquals(5011, ordem.get("IDInterfaceConexao").getAsLong());
        // The activation stores -68, the value its dialog showed as "-68 (bom)".
        assertEquals("-68", server.store.list("ativacoes").get(0).get("SinalColetado").getAsString());
        assertEquals(10, server.store.list("fechamentos").get(0).get("IdFechamento").getAsLong());
        // Two movements: the equipment picked and the UTP cable.
        assertEquals(2, server.store.where("movimentacoes", "IDAtendimento", 5005).size());
        assertEquals(2, server.store.where("imagensAtendimento", "IDAtendimento", 5005).size());
        assertEquals(1, server.store.where("assinaturas", "IDAtendimento", 5005).size());
    }

    @Test
    public void equipmentDeclinedAfterPickingOneMovesOnlyTheMaterial() {
        ativarEFotografar();
        clicar(R.id.simMov);
        clicar(R.id.avancarTemMovimentacao);
        equipamento();
        // Going back from the equipment card and answering no drops the earlier pick, so only the
        // cable moves.
        clicar(R.id.voltarEquipamento);
        clicar(R.id.naoMov);
        clicar(R.id.avancarTemMovimentacao);
        moverCaboEAssinar("Cliente recusou o roteador.");
        finalizar();

        assertEquals(1, server.store.where("movimentacoes", "IDAtendimento", 5005).size());
    }

    /** The interface picked, the plan activated and the two photos taken, up to the equipment question. */
    private void ativarEFotografar() {
        clicar(R.id.selecionarInterface);
        AlertDialog interfaces = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first interface is chosen by clicking the dialog list's first child, then confirmed;
        // the preview then shows its text.
        interfaces.getListView().performItemClick(interfaces.getListView().getChildAt(0), 0, 0);
        confirmar();
        assertEquals("wlan1 - RLZ-JARAGUA-N1", ((TextView) tela.findViewById(R.id.interfacePreview)).getText().toString());
        clicar(R.id.avancarAtivarPlano);
        // Activation answers with an AlertDialog showing the collected signal, which must be
        // showing before it is confirmed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("-68 (bom)"));
        confirmar();
        waitFor(() -> visivel(R.id.imagensFechamentoCard));

        foto("FACHADA");
        foto("EQUIPAMENTO");
        clicar(R.id.avancarImagem);
        // Both photos are taken before advancing, which leads to the equipment movement question.
        waitFor(() -> visivel(R.id.temMovimentacaoEquipamentoCard));
    }

    /** The UTP cable moved, the observation typed, the preview confirmed and the signature taken. */
    private void moverCaboEAssinar(String observacao) {
        clicar(R.id.simMovMaterial);
        clicar(R.id.avancarTemMovimentacaoMaterial);
        material("CAB-UTP", "12");
        clicar(R.id.avancarMaterial);
        digitar(R.id.obsFechamentoInsCon, observacao);
        clicar(R.id.avancarObservacaoFechamento);
        clicar(R.id.avancarPreviewFechamento);
        confirmar();
        waitFor(() -> visivel(R.id.assinaturaFechamentoCard));
        assinar();
    }

    /** The signature sent and the closing's final preview confirmed. */
    private void finalizar() {
        clicar(R.id.finalizarAtendimento);
        // Waits for both the preview card and the signature stage flag, so the signature has been
        // sent before the final preview is confirmed.
        waitFor(() -> visivel(R.id.previewFechamentoCard) && tela.getEtapas().getAssinatura());
        clicar(R.id.avancarPreviewFechamento);
        waitFor(() -> visivel(R.id.visualizarOSAssinadaCard));
    }

    /** The first equipment of the technician's list picked. */
    private void equipamento() {
        AutoCompleteTextView equipamento = tela.findViewById(R.id.equipamentosAutoComplete);
        // The text is set to the first adapter item and the item listener is called directly with
        // position 0 and a null parent and view, without opening the dropdown.
        equipamento.setText(tela.getEquipamentosAdapter().getItem(0).toString());
        equipamento.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    @Test
    public void aGatewayWithoutInterfacesShowsTheMessageAndActivationWaitsForAnInterface() {
        ((Spinner) tela.findViewById(R.id.gateway)).setSelection(1);
        // Gateway position 1 is taken as one whose statistics list is empty, which the wait checks
        // before the interface button is tried.
        waitFor(() -> tela.getGatewaySelecionado().getEstatisticas().isEmpty());
        clicar(R.id.selecionarInterface);
        waitFor(() -> texts(tela.getWindow().getDecorView()).contains("Esse gateway não possui Interface para selecionar..."));
        clicar(R.id.avancarAtivarPlano);
        waitFor(() -> texts(tela.getWindow().getDecorView()).contains("Você deve selecionar uma interface."));
        // Still on the completed card with no activation stored, so activation without an
        // interface is refused before reaching the server.
        assertTrue(visivel(R.id.instalacaoConluidaCard) && server.store.list("ativacoes").isEmpty());
    }
}
