/*
 * Closes orders of the technologies other than fiber through their closing screens, each reached
 * as a technician would. abrirPeloInicio logs in as maria, finds the order's row in today's list,
 * starts the visit and taps close, handing the started intent to FechamentoTest.abrir, which
 * replaces tela. abrirSolucionado picks the first closing type and fills the first card. It then
 * activates the plan or confirms the mapping, depending on whether tela is a fiber installation
 * screen. fecharSolucionado adds the photos, observation and signature and checks what the server
 * stored.
 */
package br.net.rallazo.Activity.Fechamento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import br.net.rallazo.Activity.Atendimento.DetailOSActivity;
import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Interligacao.FechInstInterligActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Locacao.FechInstLocaActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Outros.FechInstOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.PontoUltra.FechInstPontoUltraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Telefone.FechInstTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Outros.FechMigraOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Radio.FechMigraRadioActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Telefonia.FechMigraTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Interligacao.FechSupInterligActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Locacao.FechSupLocaActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Outros.FechSupOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.PontoUltra.FechSupPontoUltraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Radio.FechSupRadioActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Telefone.FechSupTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Outros.FechTransfEndOutrosActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Radio.FechTransfEndRadioActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Telefone.FechTransfEndTelefoneActivity;
import br.net.rallazo.Activity.TabPager.Atendimento.ListOSNow;
import br.net.rallazo.tecnico.online1.R;

/**
 * The closing screens of the other technologies, opened from the app's start: maria logs in,
 * taps the order in today's list, starts the visit on its detail and closes it (orders 5201-5217).
 */
public class FechOutrasTecnologiasTest extends FechamentoTest<Activity> {

    @Test
    public void radioSupport() {
        // Each call gives the client whose row is tapped, the closing screen class, the order code
        // and the technology that the server's order must report.
        fecharSolucionado("Caio Teixeira", FechSupRadioActivity.class, 5201, "RADIO");
    }

    @Test
    public void telephoneSupport() {
        fecharSolucionado("Dora Teixeira", FechSupTelefoneActivity.class, 5202, "TELEFONIA FIXA");
    }

    @Test
    public void interconnectionSupport() {
        fecharSolucionado("Enzo Teixeira", FechSupInterligActivity.class, 5203, "INTERLIGACAO");
    }

    @Test
    public void rentalSupport() {
        fecharSolucionado("Fabi Teixeira", FechSupLocaActivity.class, 5204, "LOCACAO");
    }

    @Test
    public void pontoUltraSupport() {
        fecharSolucionado("Gil Teixeira", FechSupPontoUltraActivity.class, 5205, "PONTO ULTRA");
    }

    @Test
    public void otherSupport() {
        fecharSolucionado("Hana Teixeira", FechSupOutrosActivity.class, 5206, "OUTROS");
    }

    @Test
    public void telephoneInstallation() {
        fecharSolucionado("Ivo Teixeira", FechInstTelefoneActivity.class, 5207, "TELEFONIA FIXA");
    }

    /**
     * A completed telephone installation whose order moves stock: its cards follow
     * FechInstTelefoneVisibility, which fetches the technician's equipment when the equipment card shows.
     */
    @Test
    public void telephoneInstallationFetchesTheTechniciansEquipmentWithItsCard() {
        // Turns stock movement on for order 5207: equipment movement is optional, while material
        // and customer equipment are not moved.
        JsonObject ordem = server.store.where("atendimentos", "IDAtendimento", 5207).get(0);
        ordem.addProperty("MovimentaEstoque", true);
        ordem.addProperty("ReservaSaida", false);
        JsonObject regra = new JsonObject();
        regra.addProperty("MovimentaEquipamento", "OPCIONAL");
        regra.addProperty("MovimentaMaterial", "NAO");
        regra.addProperty("MovimentaEquipamentoCliente", "NAO");
        ordem.add("RegraMovimentacao", regra);
        abrirSolucionado("Ivo Teixeira", FechInstTelefoneActivity.class, 5207);
        foto("FACHADA");
        foto("EQUIPAMENTO");
        clicar(R.id.avancarImagem);
        waitFor(() -> visivel(R.id.temMovimentacaoEquipamento));
        // With the equipment card not yet answered, no custody request has gone out.
        assertTrue(server.received.stream().noneMatch(pedido -> pedido.path.endsWith("sap/busca/custodia/cliente")));
        clicar(R.id.simMov);
        clicar(R.id.avancarTemMovimentacao);
        // Answering yes and advancing shows the equipment card, and only then is the custody
        // request sent.
        assertTrue(visivel(R.id.movimentaEquipamentos));
        waitFor(() -> server.received.stream().anyMatch(pedido -> pedido.path.endsWith("sap/busca/custodia/cliente")));
    }

    @Test
    public void interconnectionInstallation() {
        fecharSolucionado("Jade Teixeira", FechInstInterligActivity.class, 5208, "INTERLIGACAO");
    }

    @Test
    public void rentalInstallation() {
        fecharSolucionado("Kai Teixeira", FechInstLocaActivity.class, 5209, "LOCACAO");
    }

    @Test
    public void pontoUltraInstallation() {
        fecharSolucionado("Lia Teixeira", FechInstPontoUltraActivity.class, 5210, "PONTO ULTRA");
    }

    @Test
    public void otherInstallation() {
        fecharSolucionado("Mauro Teixeira", FechInstOutrosActivity.class, 5211, "OUTROS");
    }

    @Test
    public void radioMigration() {
        fecharSolucionado("Nina Teixeira", FechMigraRadioActivity.class, 5212, "RADIO");
    }

    @Test
    public void telephoneMigration() {
        fecharSolucionado("Otto Teixeira", FechMigraTelefoneActivity.class, 5213, "TELEFONIA FIXA");
    }

    @Test
    public void otherMigration() {
        fecharSolucionado("Pia Teixeira", FechMigraOutrosActivity.class, 5214, "OUTROS");
    }

    @Test
    public void telephoneAddressChange() {
        // Order 5215 is the radio address change, tested on its own below.
        fecharSolucionado("Sara Teixeira", FechTransfEndTelefoneActivity.class, 5216, "TELEFONIA FIXA");
    }

    @Test
    public void otherAddressChange() {
        fecharSolucionado("Teo Teixeira", FechTransfEndOutrosActivity.class, 5217, "OUTROS");
    }

    @Test
    public void radioAddressChangeRecordsTheChosenRepeaterAndGateway() {
        // Uses abrirPeloInicio directly because this closing picks a repeater and gateway, which
        // abrirSolucionado does not do.
        abrirPeloInicio("Rui Teixeira", FechTransfEndRadioActivity.class);
        Spinner tipo = tela.findViewById(R.id.tipoFechamento);
        // Position 1 is selected only once more than two closing types are loaded.
        waitFor(() -> tipo.getCount() > 2);
        tipo.setSelection(1);
        // The mapping card shows and two repeaters are listed.
        waitFor(() -> visivel(R.id.dadosMapeamento) && ((Spinner) tela.findViewById(R.id.repetidora)).getCount() == 2);
        ((Spinner) tela.findViewById(R.id.repetidora)).setSelection(1);
        // Choosing repeater 1 leads the screen to set the gateway to GW CANTAREIRA and to list a
        // single interface.
        waitFor(() -> ((Spinner) tela.findViewById(R.id.gateway)).getSelectedItem().toString().equals("GW CANTAREIRA")
                && ((Spinner) tela.findViewById(R.id.interfaceConexao)).getCount() == 1);
        digitar(R.id.lacre, "L-7215");
        digitar(R.id.macOnuText, "485702000215");
        confirmarMapeamento();
        fotografarEAssinar("Radio apontado para a Cantareira.");

        // The stored closing keeps interface 5021, and the order keeps repeater 302 and gateway
        // 402.
        assertEquals(5021, server.store.list("fechamentos").get(0).get("IdInterface").getAsLong());
        JsonObject atendimento = server.store.where("atendimentos", "IDAtendimento", 5215).get(0);
        assertEquals(302, atendimento.get("IDRepetidora").getAsLong());
        assertEquals(402, atendimento.get("IDGatewayRadio").getAsLong());
    }

    /**
     * Closes the order as solved: the mapping confirmed (an installation's plan activated), the photos (advancing without them
     * shows the code's message), the observation, the preview and the customer's signature; the
     * server then holds the closing of the order, which has the given technology.
     */
    private void fecharSolucionado(String cliente, Class<? extends Activity> classe, long cod, String tecnologia) {
        abrirSolucionado(cliente, classe, cod);
        // Advancing before any photo is attached must show the required-images message and leave
        // the card in place.
        clicar(R.id.avancarImagem);
        assertTrue(texts(tela.getWindow().getDecorView()).contains("Você deve anexar todos os tipos de imagens obrigatórios."));
        fotografarEAssinar("Atendimento concluído.");
        // get(0) takes the first stored closing; the next assertion ties it to this order's code.
        JsonObject fechamento = server.store.list("fechamentos").get(0);
        assertEquals(cod, fechamento.get("CodAtendimento").getAsLong());
        // Exactly one signature is stored for the order.
        assertEquals(1, server.store.where("assinaturas", "IDAtendimento", cod).size());
        JsonObject atendimento = server.store.where("atendimentos", "IDAtendimento", cod).get(0);
        // The order is marked closed and reports the expected technology.
        assertTrue(atendimento.get("Fechado").getAsBoolean());
        assertEquals(tecnologia, atendimento.get("TecnologiaContrato").getAsString());
    }

    /**
     * Opens the order's closing as solved and fills its first card, seal, ONU MAC and signal: an
     * installation then activates the plan, the other closings confirm the mapped box and output.
     */
    private void abrirSolucionado(String cliente, Class<? extends Activity> classe, long cod) {
        abrirPeloInicio(cliente, classe);
        Spinner tipo = tela.findViewById(R.id.tipoFechamento);
        // The type spinner is filled in the background, so position 1 is selected only once more
        // than two entries exist.
        waitFor(() -> tipo.getCount() > 2);
        tipo.setSelection(1);
        // The fiber installation screen and its subclasses take the plan activation path; every
        // other screen confirms the mapping.
        boolean instalacao = tela instanceof FechInstFibraActivity;
        // Waits for the card that follows the chosen closing type before any field is typed.
        waitFor(() -> visivel(instalacao ? R.id.avancarAtivarPlano : R.id.dadosMapeamento));
        digitar(R.id.lacre, "L-" + cod);
        // The MAC is the fixed prefix followed by the order code, so order 5201 gives
        // 485702005201, twelve digits.
        digitar(R.id.macOnuText, "48570200" + cod);
        // Only some screens have a signal field, and findViewById returns null on the others.
        if (tela.findViewById(R.id.qualidadeSinal) != null) {
            digitar(R.id.qualidadeSinal, "-19.5");
        }
        if (instalacao) {
            digitar(R.id.modeloEquipamento, "ATA HT802");
            // The order detail's check of the MAC/PPPoE import (on in the seed) answers in the background.
            waitFor(() -> DetailOSActivity.importaMacPppoe.equals("1"));
            clicar(R.id.importarMacPpoe);
            waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Mac PPPoE importado com sucesso"));
            // The photos card shows only after the plan has been activated.
            clicar(R.id.avancarAtivarPlano);
            waitFor(() -> visivel(R.id.imagensFechamento));
        } else {
            confirmarMapeamento();
        }
    }

    /** The front and equipment photos, the observation, the preview and the customer's signature. */
    private void fotografarEAssinar(String observacao) {
        // FACHADA and EQUIPAMENTO are the two photo types attached before advancing; without them
        // the card shows the required-images message.
        foto("FACHADA");
        foto("EQUIPAMENTO");
        clicar(R.id.avancarImagem);
        waitFor(() -> visivel(R.id.observacaoFechamento));
        digitar(R.id.obsFechamentoInsCon, observacao);
        clicar(R.id.avancarObservacaoFechamento);
        // confirmarAssinarEnviar continues from the preview that the observation card leads to.
        confirmarAssinarEnviar();
    }

    /** Logs in, taps the order in today's list, starts the visit and taps close. */
    @SuppressWarnings("unchecked")
    private void abrirPeloInicio(String cliente, Class<? extends Activity> classe) {
        ListOSActivity lista = login("maria", "abcd", ListOSActivity.class);
        // Only today's tab is searched, so the order must be listed for today.
        RecyclerView recycler = ListOSNow.getInstance().getView().findViewById(R.id.listOS);
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        View linha = null;
        // The RecyclerView only lays out visible rows, so each position is scrolled to in turn and
        // the laid-out children are searched; the loop stops once a row is found.
        for (int i = 0; linha == null && i < recycler.getAdapter().getItemCount(); i++) {
            recycler.scrollToPosition(i);
            // Lets the scroll's layout run before the children are read.
            waitFor(() -> true);
            for (int j = 0; j < recycler.getChildCount(); j++) {
                if (texts(recycler.getChildAt(j)).contains(cliente)) {
                    linha = recycler.getChildAt(j);
                }
            }
        }
        // If no row matched, linha is still null and this tap throws.
        linha.performClick();
        DetailOSActivity detalhe = start(shadowOf(lista).getNextStartedActivity(), DetailOSActivity.class);
        ((Spinner) detalhe.findViewById(R.id.acoes)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> texts(detalhe.getWindow().getDecorView()).contains("Status: EM ANDAMENTO"));
        detalhe.findViewById(R.id.fechar).performClick();
        // abrir takes Class<T> with T being Activity, so the wildcard class is cast without a
        // check.
        abrir((Class<Activity>) classe, shadowOf(detalhe).getNextStartedActivity());
    }
}
