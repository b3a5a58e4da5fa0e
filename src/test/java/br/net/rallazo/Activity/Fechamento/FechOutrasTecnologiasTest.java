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

import br.net.rallazo.Activity.Atendimento.DetailOSActivity;
import br.net.rallazo.Activity.Atendimento.ListOSActivity;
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
        fecharSuporte("Caio Teixeira", FechSupRadioActivity.class, 5201, "RADIO");
    }

    @Test
    public void telephoneSupport() {
        fecharSuporte("Dora Teixeira", FechSupTelefoneActivity.class, 5202, "TELEFONIA FIXA");
    }

    @Test
    public void interconnectionSupport() {
        fecharSuporte("Enzo Teixeira", FechSupInterligActivity.class, 5203, "INTERLIGACAO");
    }

    @Test
    public void rentalSupport() {
        fecharSuporte("Fabi Teixeira", FechSupLocaActivity.class, 5204, "LOCACAO");
    }

    @Test
    public void pontoUltraSupport() {
        fecharSuporte("Gil Teixeira", FechSupPontoUltraActivity.class, 5205, "PONTO ULTRA");
    }

    @Test
    public void otherSupport() {
        fecharSuporte("Hana Teixeira", FechSupOutrosActivity.class, 5206, "OUTROS");
    }

    @Test
    public void telephoneInstallation() {
        fecharClienteAusente("Ivo Teixeira", FechInstTelefoneActivity.class, 5207, "TELEFONIA FIXA");
    }

    /**
     * A completed telephone installation whose order moves stock: its cards follow
     * FechInstTelefoneVisibility, which fetches the technician's equipment when the equipment card shows.
     */
    @Test
    public void telephoneInstallationFetchesTheTechniciansEquipmentWithItsCard() {
        JsonObject ordem = server.store.where("atendimentos", "IDAtendimento", 5207).get(0);
        ordem.addProperty("MovimentaEstoque", true);
        ordem.addProperty("ReservaSaida", false);
        JsonObject regra = new JsonObject();
        regra.addProperty("MovimentaEquipamento", "OPCIONAL");
        regra.addProperty("MovimentaMaterial", "NAO");
        regra.addProperty("MovimentaEquipamentoCliente", "NAO");
        ordem.add("RegraMovimentacao", regra);
        abrirPeloInicio("Ivo Teixeira", FechInstTelefoneActivity.class);
        Spinner tipo = tela.findViewById(R.id.tipoFechamento);
        waitFor(() -> tipo.getCount() > 2);
        tipo.setSelection(1);
        waitFor(() -> visivel(R.id.avancarAtivarPlano));
        digitar(R.id.qualidadeSinal, "12");
        digitar(R.id.lacre, "L-7207");
        digitar(R.id.macOnuText, "485702000207");
        digitar(R.id.modeloEquipamento, "ATA HT802");
        clicar(R.id.importarMacPpoe);
        clicar(R.id.avancarAtivarPlano);
        waitFor(() -> visivel(R.id.imagensFechamento));
        foto("FACHADA");
        foto("EQUIPAMENTO");
        clicar(R.id.avancarImagem);
        waitFor(() -> visivel(R.id.temMovimentacaoEquipamento));
        assertTrue(server.received.stream().noneMatch(pedido -> pedido.path.endsWith("sap/busca/custodia/cliente")));
        clicar(R.id.simMov);
        clicar(R.id.avancarTemMovimentacao);
        assertTrue(visivel(R.id.movimentaEquipamentos));
        waitFor(() -> server.received.stream().anyMatch(pedido -> pedido.path.endsWith("sap/busca/custodia/cliente")));
    }

    @Test
    public void interconnectionInstallation() {
        fecharClienteAusente("Jade Teixeira", FechInstInterligActivity.class, 5208, "INTERLIGACAO");
    }

    @Test
    public void rentalInstallation() {
        fecharClienteAusente("Kai Teixeira", FechInstLocaActivity.class, 5209, "LOCACAO");
    }

    @Test
    public void pontoUltraInstallation() {
        fecharClienteAusente("Lia Teixeira", FechInstPontoUltraActivity.class, 5210, "PONTO ULTRA");
    }

    @Test
    public void otherInstallation() {
        fecharClienteAusente("Mauro Teixeira", FechInstOutrosActivity.class, 5211, "OUTROS");
    }

    @Test
    public void radioMigration() {
        fecharClienteAusente("Nina Teixeira", FechMigraRadioActivity.class, 5212, "RADIO");
    }

    @Test
    public void telephoneMigration() {
        fecharClienteAusente("Otto Teixeira", FechMigraTelefoneActivity.class, 5213, "TELEFONIA FIXA");
    }

    @Test
    public void otherMigration() {
        fecharClienteAusente("Pia Teixeira", FechMigraOutrosActivity.class, 5214, "OUTROS");
    }

    @Test
    public void telephoneAddressChange() {
        fecharClienteAusente("Sara Teixeira", FechTransfEndTelefoneActivity.class, 5216, "TELEFONIA FIXA");
    }

    @Test
    public void otherAddressChange() {
        fecharClienteAusente("Teo Teixeira", FechTransfEndOutrosActivity.class, 5217, "OUTROS");
    }

    @Test
    public void radioAddressChangeRecordsTheChosenRepeaterAndGateway() {
        // Without SAP: with it, a solved address change that moves no equipment fails on its summary.
        server.store.technician("maria", "abcd").addProperty("IntegraSap", false);
        abrirPeloInicio("Rui Teixeira", FechTransfEndRadioActivity.class);
        Spinner tipo = tela.findViewById(R.id.tipoFechamento);
        waitFor(() -> tipo.getCount() > 2);
        tipo.setSelection(1);
        waitFor(() -> visivel(R.id.dadosMapeamento) && ((Spinner) tela.findViewById(R.id.repetidora)).getCount() == 2);
        ((Spinner) tela.findViewById(R.id.repetidora)).setSelection(1);
        waitFor(() -> ((Spinner) tela.findViewById(R.id.gateway)).getSelectedItem().toString().equals("GW CANTAREIRA")
                && ((Spinner) tela.findViewById(R.id.interfaceConexao)).getCount() == 1);
        digitar(R.id.lacre, "L-7215");
        digitar(R.id.macOnuText, "485702000215");
        confirmarMapeamento();
        fotografarEAssinar("Radio apontado para a Cantareira.");

        assertEquals(5021, server.store.list("fechamentos").get(0).get("IdInterface").getAsLong());
        JsonObject atendimento = server.store.where("atendimentos", "IDAtendimento", 5215).get(0);
        assertEquals(302, atendimento.get("IDRepetidora").getAsLong());
        assertEquals(402, atendimento.get("IDGatewayRadio").getAsLong());
    }

    /**
     * Closes the support visit as solved: the mapping confirmed, the photos (advancing without them
     * shows the code's message), the observation, the preview and the customer's signature; the
     * server then holds the closing of the order, which has the given technology.
     */
    private void fecharSuporte(String cliente, Class<? extends Activity> classe, long cod, String tecnologia) {
        abrirPeloInicio(cliente, classe);
        Spinner tipo = tela.findViewById(R.id.tipoFechamento);
        waitFor(() -> tipo.getCount() > 2);
        tipo.setSelection(1);
        waitFor(() -> visivel(R.id.dadosMapeamento));
        confirmarMapeamento();
        clicar(R.id.avancarImagem);
        assertTrue(texts(tela.getWindow().getDecorView()).contains("Você deve anexar todos os tipos de imagens obrigatórios."));
        fotografarEAssinar("Atendimento de suporte concluído.");
        JsonObject fechamento = server.store.list("fechamentos").get(0);
        assertEquals(cod, fechamento.get("CodAtendimento").getAsLong());
        assertEquals(1, server.store.where("assinaturas", "IDAtendimento", cod).size());
        JsonObject atendimento = server.store.where("atendimentos", "IDAtendimento", cod).get(0);
        assertTrue(atendimento.get("Fechado").getAsBoolean());
        assertEquals(tecnologia, atendimento.get("TecnologiaContrato").getAsString());
    }

    /**
     * Closes the order as "customer absent": the observation, the facade photo (advancing without
     * it shows the code's message), the preview; the server then holds the closing of the order,
     * which has the given technology.
     */
    private void fecharClienteAusente(String cliente, Class<? extends Activity> classe, long cod, String tecnologia) {
        abrirPeloInicio(cliente, classe);
        Spinner tipo = tela.findViewById(R.id.tipoFechamento);
        waitFor(() -> tipo.getCount() > 2);
        tipo.setSelection(tipo.getCount() - 1);
        waitFor(() -> visivel(R.id.observacaoFechamento));
        digitar(R.id.obsFechamentoInsCon, "Cliente ausente, vizinho avisado.");
        clicar(R.id.avancarObservacaoFechamento);
        clicar(R.id.avancarImagem);
        assertTrue(texts(tela.getWindow().getDecorView()).contains("Você deve anexar todos os tipos de imagens obrigatórios."));
        foto("FACHADA");
        clicar(R.id.avancarImagem);
        waitFor(() -> visivel(R.id.previewFechamento));
        clicar(R.id.avancarPreviewFechamento);
        confirmar();
        waitFor(() -> server.store.list("fechamentos").size() == 1);
        JsonObject fechamento = server.store.list("fechamentos").get(0);
        assertEquals(cod, fechamento.get("CodAtendimento").getAsLong());
        assertEquals(1, fechamento.get("IdFechamento").getAsLong());
        JsonObject atendimento = server.store.where("atendimentos", "IDAtendimento", cod).get(0);
        assertTrue(atendimento.get("Fechado").getAsBoolean());
        assertEquals(tecnologia, atendimento.get("TecnologiaContrato").getAsString());
    }

    /** The front and equipment photos, the observation, the preview and the customer's signature. */
    private void fotografarEAssinar(String observacao) {
        foto("FACHADA");
        foto("EQUIPAMENTO");
        clicar(R.id.avancarImagem);
        waitFor(() -> visivel(R.id.observacaoFechamento));
        digitar(R.id.obsFechamentoInsCon, observacao);
        clicar(R.id.avancarObservacaoFechamento);
        confirmarAssinarEnviar();
    }

    /** Logs in, taps the order in today's list, starts the visit and taps close. */
    @SuppressWarnings("unchecked")
    private void abrirPeloInicio(String cliente, Class<? extends Activity> classe) {
        ListOSActivity lista = login("maria", "abcd", ListOSActivity.class);
        RecyclerView recycler = ListOSNow.getInstance().getView().findViewById(R.id.listOS);
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        View linha = null;
        for (int i = 0; linha == null && i < recycler.getAdapter().getItemCount(); i++) {
            recycler.scrollToPosition(i);
            waitFor(() -> true);
            for (int j = 0; j < recycler.getChildCount(); j++) {
                if (texts(recycler.getChildAt(j)).contains(cliente)) {
                    linha = recycler.getChildAt(j);
                }
            }
        }
        linha.performClick();
        DetailOSActivity detalhe = start(shadowOf(lista).getNextStartedActivity(), DetailOSActivity.class);
        ((Spinner) detalhe.findViewById(R.id.acoes)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> texts(detalhe.getWindow().getDecorView()).contains("Status: EM ANDAMENTO"));
        detalhe.findViewById(R.id.fechar).performClick();
        abrir((Class<Activity>) classe, shadowOf(detalhe).getNextStartedActivity());
    }
}
