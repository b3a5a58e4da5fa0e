package br.net.rallazo.Activity.Fechamento;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import org.junit.After;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.IntPredicate;

import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.App;
import br.net.rallazo.AppTest;
import br.net.rallazo.Class.Atendimento.StatusTecnicoAtendimento;
import br.net.rallazo.Class.Fechamento.DadosFechamento;
import br.net.rallazo.Enum.AcaoAtendimento;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.cache.atendimento.StatusTecnicoCache;
import br.net.rallazo.dao.fechamento.DadosFechamentoDao;
import br.net.rallazo.tecnico.online1.R;

/**
 * A closing screen driven as a technician would: its cards, dialogs, the camera and the signature.
 */
@Config(shadows = FechamentoTest.SpinnerDoAparelho.class)
public abstract class FechamentoTest<T extends Activity> extends AppTest {

    /** Lets this test's messages time out, so the next test's can show (the snackbar queue is static). */
    @After
    public void fecharMensagens() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /**
     * As on a device, a spinner tells its listener of a selection on its next layout, and only when
     * the selection changed (Robolectric's own shadow calls it at once, every time).
     */
    @Implements(AbsSpinner.class)
    public static class SpinnerDoAparelho extends ShadowAbsSpinner {
        @RealObject
        private AbsSpinner spinner;

        @Implementation
        protected void setSelection(int position) {
            reflector(Selecao.class, spinner).setSelection(position);
        }

        @ForType(AbsSpinner.class)
        interface Selecao {
            @Direct
            void setSelection(int position);
        }
    }

    protected T tela;
    private ActivityController<T> controlador;

    /**
     * Opens the screen as the order detail would, with the camera app and permissions at hand. The
     * photo FileProvider keeps the files folder of the first test that used it: each test has its own.
     */
    protected void abrir(Class<T> classe, Intent intent) {
        try {
            Field pastas = FileProvider.class.getDeclaredField("sCache");
            pastas.setAccessible(true);
            ((Map<?, ?>) pastas.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        controlador = build(intent, classe);
        tela = controlador.get();
        shadowOf((android.app.Application) App.getContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(tela.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * Logs in as joao from the app's start, starts the visit of his order as the order detail would,
     * opens its closing screen with the extra it reads and picks the first closing type.
     */
    protected void abrir(Class<T> classe, long codAtendimento) {
        login("joao", "1234", ListOSActivity.class);
        StatusTecnicoAtendimento status = StatusTecnicoCache.findById(codAtendimento);
        status.setInicioAtividade(System.currentTimeMillis());
        status.setStatusAtendimento(AcaoAtendimento.INICIAR_ATENDIMENTO);
        StatusTecnicoCache.save(status);
        abrir(classe, new Intent(App.getContext(), classe).putExtra(TextoPadrao.COD_ATENDIMENTO.getValor(), codAtendimento));
        waitFor(() -> ((Spinner) tela.findViewById(R.id.tipoFechamento)).getCount() == 3);
        ((Spinner) tela.findViewById(R.id.tipoFechamento)).setSelection(1);
    }

    /** The system recreates the screen, as on a rotation; tela is the new one. */
    protected void recriar() {
        tela = controlador.recreate().get();
        waitFor(() -> true);
    }

    /** The closing data that the screen keeps for its order. */
    protected DadosFechamento fechamentoSalvo() {
        return DadosFechamentoDao.findById(tela.getIntent().getLongExtra(TextoPadrao.COD_ATENDIMENTO.getValor(), 0));
    }

    protected boolean visivel(int id) {
        return tela.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected void clicar(int id) {
        tela.findViewById(id).performClick();
        waitFor(() -> true);
    }

    protected void digitar(int id, String texto) {
        ((EditText) tela.findViewById(id)).setText(texto);
    }

    /** The positive button of the dialog on top. */
    protected void confirmar() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Picks the photo type, lets the camera write a picture and hands it back. */
    protected void foto(String tipo) {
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
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File foto = null;
        for (File temp : tela.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) {
            if (temp.getName().startsWith(tipo + "_") && (foto == null || temp.lastModified() >= foto.lastModified()) && temp.length() == 0) {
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

    /** Picks a SAP material of the technician's branch and its quantity. */
    protected void material(String itemCode, String quantidade) {
        clicar(R.id.movimentaMaterial);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.itemSap) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ((EditText) dialogo.findViewById(R.id.itemSap)).setText(itemCode);
        ((EditText) dialogo.findViewById(R.id.quantidade)).setText(quantidade);
        dialogo.findViewById(R.id.adicionar).performClick();
        waitFor(() -> !dialogo.isShowing());
    }

    /** From the preview: the closing confirmed, the customer's signature sent, the closing submitted. */
    protected void confirmarAssinarEnviar() {
        clicar(R.id.avancarPreviewFechamento);
        confirmar();
        waitFor(() -> visivel(R.id.assinaturaFechamento));
        assinar();
        clicar(R.id.finalizarAtendimento);
        waitFor(() -> visivel(R.id.previewFechamento) && !server.store.list("assinaturas").isEmpty());
        clicar(R.id.avancarPreviewFechamento);
        waitFor(() -> visivel(R.id.visualizarOSAssinada));
    }

    /** The provisioning question confirmed and the ONU's serial sent from its dialog. */
    protected void provisionar(String serial) {
        clicar(R.id.provisionarEquipamento);
        confirmar();
        enviarSerial(serial);
    }

    /** The ONU's serial sent from the provisioning dialog. */
    protected void enviarSerial(String serial) {
        View provisionamento = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) provisionamento.findViewById(R.id.serial)).setText(serial);
        provisionamento.findViewById(R.id.provisionar).performClick();
    }

    /** The box change, searched near the customer's address: its dialog. */
    protected Dialog alterarCaixa() {
        clicar(R.id.alterarCaixa);
        ShadowDialog.getLatestDialog().findViewById(R.id.cliente).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.caixaNova) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The mapped box and its port confirmed, seal and ONU MAC typed, and two photos sent. */
    protected void mapearEFotografar(String lacre, String mac) {
        clicar(R.id.confirmarCaixa);
        confirmar();
        clicar(R.id.confirmarSaida);
        confirmar();
        digitar(R.id.lacre, lacre);
        assertEquals(lacre, fechamentoSalvo().getLacre());
        digitar(R.id.macOnuText, mac);
        clicar(R.id.avancarDadosMapeamento);
        foto("FACHADA");
        foto("EQUIPAMENTO");
        clicar(R.id.avancarImagem);
        waitFor(() -> visivel(R.id.temMovimentacaoEquipamento));
    }

    /**
     * From the equipment question: the technician's first listed equipment, a SAP material and the
     * customer's first equipment are moved.
     */
    protected void movimentar(String itemCode, String quantidade) {
        moverEquipamento();
        moverMaterialEDoCliente(itemCode, quantidade, contagem -> contagem > 0);
    }

    /** The customer draws a stroke on the signature pad and confirms. */
    protected void assinar() {
        Dialog dialogo = ShadowDialog.getLatestDialog();
        View area = ((ViewGroup) dialogo.findViewById(R.id.areaAssinatura)).getChildAt(0);
        long agora = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(agora, agora, MotionEvent.ACTION_DOWN, 10, 10, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(agora, agora, MotionEvent.ACTION_MOVE, 60, 40, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(agora, agora, MotionEvent.ACTION_UP, 90, 20, 0));
        dialogo.findViewById(R.id.confirmar).performClick();
        waitFor(() -> !dialogo.isShowing());
    }

    /** The box and the output confirmed, and the mapping card left with its fields as typed. */
    protected void confirmarMapeamento() {
        clicar(R.id.confirmarCaixa);
        confirmar();
        clicar(R.id.confirmarSaida);
        confirmar();
        clicar(R.id.avancarDadosMapeamento);
    }

    /** Photos of the front and of the equipment, then the technician's first equipment moved. */
    protected void fotografarEMoverEquipamento() {
        foto("FACHADA");
        foto("EQUIPAMENTO");
        clicar(R.id.avancarImagem);
        waitFor(() -> visivel(R.id.temMovimentacaoEquipamento));
        moverEquipamento();
    }

    /** From the equipment question: the technician's first listed equipment is moved. */
    private void moverEquipamento() {
        clicar(R.id.simMov);
        clicar(R.id.avancarTemMovimentacao);
        AutoCompleteTextView equipamento = tela.findViewById(R.id.equipamentosSpinner);
        waitFor(() -> equipamento.getAdapter() != null && equipamento.getAdapter().getCount() > 0);
        equipamento.setText(equipamento.getAdapter().getItem(0).toString());
        equipamento.getOnItemClickListener().onItemClick(null, null, 0, 0);
        clicar(R.id.avancarEquipamento);
    }

    /** A material moved, then the first of the customer's equipment, once the customer's are listed. */
    protected void moverMaterialEDoCliente(String itemCode, String quantidade, int equipamentosCliente) {
        moverMaterialEDoCliente(itemCode, quantidade, contagem -> contagem == equipamentosCliente);
    }

    private void moverMaterialEDoCliente(String itemCode, String quantidade, IntPredicate contagemCliente) {
        clicar(R.id.simMovMaterial);
        clicar(R.id.avancarTemMovimentacaoMaterial);
        material(itemCode, quantidade);
        clicar(R.id.avancarMaterial);
        clicar(R.id.simMovEquiCliente);
        clicar(R.id.avancarTemMovimentacaoEquiCliente);
        waitFor(() -> contagemCliente.test(((Spinner) tela.findViewById(R.id.equipamentoCliente)).getCount()));
        clicar(R.id.addEquipamentoCliente);
        clicar(R.id.avancarEquipamentoCliente);
    }
}
