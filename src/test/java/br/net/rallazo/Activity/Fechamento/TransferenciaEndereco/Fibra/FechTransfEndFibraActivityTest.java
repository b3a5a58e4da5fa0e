package br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.App;
import br.net.rallazo.AppTest;
import br.net.rallazo.Class.Atendimento.StatusTecnicoAtendimento;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.cache.atendimento.StatusTecnicoCache;
import br.net.rallazo.tecnico.online1.R;

/**
 * Closing a fibre address-change order (5004). The order detail (which opens this screen and starts
 * the visit) is not in yet, so the tests log in from the app's start, mark the visit started and start
 * the screen with the extra it reads.
 */
public class FechTransfEndFibraActivityTest extends AppTest {

    private FechTransfEndFibraActivity tela;

    /**
     * As on a device, a spinner tells its listener of a selection only when it changes; the screen
     * sets its closing-type spinner again from its own listener.
     */
    @Before
    public void abrir() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        login("joao", "1234", ListOSActivity.class);
        StatusTecnicoAtendimento status = StatusTecnicoCache.findById(5004L);
        status.setInicioAtividade(System.currentTimeMillis());
        StatusTecnicoCache.save(status);
        Application app = (Application) App.getContext();
        tela = start(new Intent(app, FechTransfEndFibraActivity.class).putExtra(TextoPadrao.COD_ATENDIMENTO.getValor(), 5004L),
                FechTransfEndFibraActivity.class);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(tela.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        waitFor(() -> ((Spinner) tela.findViewById(R.id.tipoFechamento)).getCount() == 3);
        ((Spinner) tela.findViewById(R.id.tipoFechamento)).setSelection(1);
        waitFor(() -> visivel(R.id.dadosMapeamento));
    }

    @After
    public void fechar() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void addressChangeClosesWithTheNewBoxAndPort() {
        clicar(R.id.alterarCaixa);
        ShadowDialog.getLatestDialog().findViewById(R.id.cliente).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.caixaNova) != null);
        Dialog alterar = ShadowDialog.getLatestDialog();
        selecionar(alterar.findViewById(R.id.caixaNova), "CTO 402");
        selecionar(alterar.findViewById(R.id.saidaNova), "Saida 1");
        selecionar(alterar.findViewById(R.id.motivo), "EXISTE UMA CAIXA");
        alterar.findViewById(R.id.alterar).performClick();
        clicar(R.id.confirmarCaixa);
        confirmar();
        clicar(R.id.confirmarSaida);
        confirmar();
        ((EditText) tela.findViewById(R.id.lacre)).setText("L-7004");
        ((EditText) tela.findViewById(R.id.macOnuText)).setText("485702000105");
        clicar(R.id.avancarDadosMapeamento);

        foto("FACHADA");
        foto("EQUIPAMENTO");
        clicar(R.id.avancarImagem);
        waitFor(() -> visivel(R.id.temMovimentacaoEquipamento));
        clicar(R.id.simMov);
        clicar(R.id.avancarTemMovimentacao);
        waitFor(() -> tela.getAdapterEquipamentosTecnico() != null && tela.getAdapterEquipamentosTecnico().getCount() > 0);
        AutoCompleteTextView equipamento = tela.findViewById(R.id.equipamentosSpinner);
        equipamento.setText("ONU");
        equipamento.getOnItemClickListener().onItemClick(null, null, 0, 0);
        clicar(R.id.avancarEquipamento);
        clicar(R.id.simMovMaterial);
        clicar(R.id.avancarTemMovimentacaoMaterial);
        clicar(R.id.movimentaMaterial);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.itemSap) != null);
        Dialog material = ShadowDialog.getLatestDialog();
        ((EditText) material.findViewById(R.id.itemSap)).setText("CAB-UTP");
        ((EditText) material.findViewById(R.id.quantidade)).setText("20");
        material.findViewById(R.id.adicionar).performClick();
        clicar(R.id.avancarMaterial);
        clicar(R.id.simMovEquiCliente);
        clicar(R.id.avancarTemMovimentacaoEquiCliente);
        waitFor(() -> ((Spinner) tela.findViewById(R.id.equipamentoCliente)).getCount() > 0);
        clicar(R.id.addEquipamentoCliente);
        clicar(R.id.avancarEquipamentoCliente);

        ((EditText) tela.findViewById(R.id.obsFechamentoInsCon)).setText("Cliente atendido no novo endereço.");
        clicar(R.id.avancarObservacaoFechamento);
        assertTrue(texts(tela.findViewById(R.id.previewFechamento)).contains("CTO 402"));
        clicar(R.id.avancarPreviewFechamento);
        confirmar();
        waitFor(() -> visivel(R.id.assinaturaFechamento));
        assinar();
        clicar(R.id.finalizarAtendimento);
        waitFor(() -> tela.getEtapas().getAssinatura());
        clicar(R.id.avancarPreviewFechamento);
        waitFor(() -> visivel(R.id.visualizarOSAssinada));

        JsonObject fechamento = server.store.list("fechamentos").get(0);
        assertEquals(40, fechamento.get("IdFechamento").getAsLong());
        assertEquals("CX-402-1", fechamento.get("IdSaidaCaixaEscolhida").getAsString());
        assertEquals("L-7004", fechamento.get("Lacre").getAsString());
        assertEquals("48:57:02:00:09:04", fechamento.getAsJsonArray("DevolucaoEquipamento").get(0).getAsJsonObject().get("MACProduto").getAsString());
        JsonObject ordem = server.store.where("atendimentos", "IDAtendimento", 5004).get(0);
        assertTrue(ordem.get("Fechado").getAsBoolean());
        assertEquals("CX-402", ordem.getAsJsonObject("DadosMapeamento").get("CodCaixa").getAsString());
        assertEquals("OCUPADA", saida("CX-402-1").get("Status").getAsString());
        assertEquals("LIVRE", saida("CX-150-4").get("Status").getAsString());
        assertEquals(2, server.store.where("imagensAtendimento", "IDAtendimento", 5004).size());
        assertEquals(1, server.store.where("assinaturas", "IDAtendimento", 5004).size());
        assertEquals(2, server.store.where("movimentacoes", "IDAtendimento", 5004).size());
    }

    @Test
    public void anEmptySealKeepsTheMappingCard() {
        clicar(R.id.confirmarCaixa);
        confirmar();
        clicar(R.id.confirmarSaida);
        confirmar();
        clicar(R.id.avancarDadosMapeamento);
        assertTrue(texts(tela.getWindow().getDecorView()).contains("Você deve preencher todos os campos."));
        assertTrue(visivel(R.id.dadosMapeamento));
    }

    private boolean visivel(int id) {
        return tela.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void clicar(int id) {
        tela.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private void confirmar() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    private static void selecionar(Spinner spinner, String inicio) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().startsWith(inicio)) {
                spinner.setSelection(i);
            }
        }
        waitFor(() -> true);
    }

    private JsonObject saida(String codSaida) {
        for (JsonObject caixa : server.store.list("caixas")) {
            for (com.google.gson.JsonElement saida : caixa.getAsJsonArray("Saidas")) {
                if (saida.getAsJsonObject().get("CodSaida").getAsString().equals(codSaida)) {
                    return saida.getAsJsonObject();
                }
            }
        }
        throw new AssertionError(codSaida);
    }

    /** Picks the photo type, lets the camera write a picture and hands it back. */
    private void foto(String tipo) {
        clicar(R.id.addImageDocumento);
        Dialog dialogo = ShadowDialog.getLatestDialog();
        RadioGroup tipos = dialogo.findViewById(R.id.radioGroup);
        for (int i = 0; i < tipos.getChildCount(); i++) {
            if (((RadioButton) tipos.getChildAt(i)).getText().toString().startsWith(tipo)) {
                tipos.getChildAt(i).performClick();
            }
        }
        dialogo.findViewById(R.id.tirarFoto).performClick();
        Intent camera = shadowOf(tela).getNextStartedActivityForResult().intent;
        File foto = null;
        for (File temp : tela.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) {
            if (temp.getName().startsWith(tipo + "_") && temp.length() == 0) {
                foto = temp;
            }
        }
        try (FileOutputStream out = new FileOutputStream(foto)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(tela).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor(() -> true);
    }

    /** The customer draws a stroke on the signature pad and confirms. */
    private void assinar() {
        Dialog dialogo = ShadowDialog.getLatestDialog();
        View area = ((ViewGroup) dialogo.findViewById(R.id.areaAssinatura)).getChildAt(0);
        long agora = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(agora, agora, MotionEvent.ACTION_DOWN, 10, 10, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(agora, agora, MotionEvent.ACTION_MOVE, 60, 40, 0));
        dialogo.findViewById(R.id.confirmar).performClick();
        waitFor(() -> !dialogo.isShowing());
    }
}
