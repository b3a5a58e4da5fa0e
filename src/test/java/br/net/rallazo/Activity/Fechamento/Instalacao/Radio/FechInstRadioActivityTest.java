package br.net.rallazo.Activity.Fechamento.Instalacao.Radio;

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

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.Activity.Fechamento.FechamentoTest;
import br.net.rallazo.App;
import br.net.rallazo.AppTest;
import br.net.rallazo.Class.Atendimento.StatusTecnicoAtendimento;
import br.net.rallazo.Enum.AcaoAtendimento;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.cache.atendimento.StatusTecnicoCache;
import br.net.rallazo.tecnico.online1.R;

/**
 * Closing a radio installation order (5005: repeater 301, gateway 401 stored on the order). The
 * order detail screen, which starts the visit and opens this one, is not in yet, so after logging in
 * from the app's start the tests start the visit and open the closing screen with the extra it
 * reads, the order's code.
 */
@Config(shadows = {FechamentoTest.SpinnerDoAparelho.class, FechamentoTest.SpinnerDoAparelho.DeSpinner.class})
public class FechInstRadioActivityTest extends AppTest {

    private FechInstRadioActivity tela;

    @Before
    public void abrir() {
        login("joao", "1234", ListOSActivity.class);
        StatusTecnicoAtendimento status = StatusTecnicoCache.findById(5005L);
        status.setInicioAtividade(System.currentTimeMillis());
        status.setStatusAtendimento(AcaoAtendimento.INICIAR_ATENDIMENTO);
        StatusTecnicoCache.save(status);
        Application app = (Application) App.getContext();
        tela = start(new Intent(app, FechInstRadioActivity.class).putExtra(TextoPadrao.COD_ATENDIMENTO.getValor(), 5005L), FechInstRadioActivity.class);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(tela.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        waitFor(() -> ((Spinner) tela.findViewById(R.id.tipoFechamento)).getCount() == 3);
        ((Spinner) tela.findViewById(R.id.tipoFechamento)).setSelection(1);
        waitFor(() -> visivel(R.id.instalacaoConluidaCard) && tela.getGatewaySelecionado() != null);
    }

    @Test
    public void completedInstallationActivatesThePlanAndClosesTheOrderThroughEveryCard() {
        interfaceDoGateway(0);
        assertEquals("wlan1 - RLZ-JARAGUA-N1", ((android.widget.TextView) tela.findViewById(R.id.interfacePreview)).getText().toString());
        clicar(R.id.avancarAtivarPlano);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("-68 (bom)"));
        confirmar();
        waitFor(() -> visivel(R.id.imagensFechamentoCard));

        foto("FACHADA");
        foto("EQUIPAMENTO");
        clicar(R.id.avancarImagem);
        waitFor(() -> visivel(R.id.temMovimentacaoEquipamentoCard));
        clicar(R.id.simMov);
        clicar(R.id.avancarTemMovimentacao);
        AutoCompleteTextView equipamento = tela.findViewById(R.id.equipamentosAutoComplete);
        equipamento.setText(tela.getEquipamentosAdapter().getItem(0).toString());
        equipamento.getOnItemClickListener().onItemClick(null, null, 0, 0);
        clicar(R.id.avancarEquipamento);
        clicar(R.id.simMovMaterial);
        clicar(R.id.avancarTemMovimentacaoMaterial);
        clicar(R.id.movimentaMaterial);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.itemSap) != null);
        Dialog material = ShadowDialog.getLatestDialog();
        ((EditText) material.findViewById(R.id.itemSap)).setText("CAB-UTP");
        ((EditText) material.findViewById(R.id.quantidade)).setText("12");
        material.findViewById(R.id.adicionar).performClick();
        clicar(R.id.avancarMaterial);

        ((EditText) tela.findViewById(R.id.obsFechamentoInsCon)).setText("Rádio apontado para a repetidora.");
        clicar(R.id.avancarObservacaoFechamento);
        clicar(R.id.avancarPreviewFechamento);
        confirmar();
        waitFor(() -> visivel(R.id.assinaturaFechamentoCard));
        assinar();
        clicar(R.id.finalizarAtendimento);
        waitFor(() -> visivel(R.id.previewFechamentoCard) && tela.getEtapas().getAssinatura());
        clicar(R.id.avancarPreviewFechamento);
        waitFor(() -> visivel(R.id.visualizarOSAssinadaCard));

        JsonObject ordem = server.store.where("atendimentos", "IDAtendimento", 5005).get(0);
        assertTrue(ordem.get("Fechado").getAsBoolean());
        assertEquals("HABILITADO", ordem.get("StatusContrato").getAsString());
        assertEquals(301, ordem.get("IDRepetidora").getAsLong());
        assertEquals(401, ordem.get("IDGatewayRadio").getAsLong());
        assertEquals(5011, ordem.get("IDInterfaceConexao").getAsLong());
        assertEquals("-68", server.store.list("ativacoes").get(0).get("SinalColetado").getAsString());
        assertEquals(10, server.store.list("fechamentos").get(0).get("IdFechamento").getAsLong());
        assertEquals(2, server.store.where("movimentacoes", "IDAtendimento", 5005).size());
        assertEquals(2, server.store.where("imagensAtendimento", "IDAtendimento", 5005).size());
        assertEquals(1, server.store.where("assinaturas", "IDAtendimento", 5005).size());
    }

    @Test
    public void aGatewayWithoutInterfacesShowsTheMessageAndActivationWaitsForAnInterface() {
        ((Spinner) tela.findViewById(R.id.gateway)).setSelection(1);
        waitFor(() -> tela.getGatewaySelecionado().getEstatisticas().isEmpty());
        clicar(R.id.selecionarInterface);
        waitFor(() -> texts(tela.getWindow().getDecorView()).contains("Esse gateway não possui Interface para selecionar..."));
        clicar(R.id.avancarAtivarPlano);
        waitFor(() -> texts(tela.getWindow().getDecorView()).contains("Você deve selecionar uma interface."));
        assertTrue(visivel(R.id.instalacaoConluidaCard) && server.store.list("ativacoes").isEmpty());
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

    /** Opens the interface picker of the selected gateway, checks one and confirms. */
    private void interfaceDoGateway(int posicao) {
        clicar(R.id.selecionarInterface);
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        dialogo.getListView().performItemClick(dialogo.getListView().getChildAt(posicao), posicao, posicao);
        confirmar();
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
        area.dispatchTouchEvent(MotionEvent.obtain(agora, agora, MotionEvent.ACTION_UP, 90, 20, 0));
        dialogo.findViewById(R.id.confirmar).performClick();
        waitFor(() -> !dialogo.isShowing());
    }
}
