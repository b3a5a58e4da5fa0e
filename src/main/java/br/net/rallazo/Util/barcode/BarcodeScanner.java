/*
 * Launches the ZXing barcode scanner for one-dimensional codes, either from an Activity or from
 * one of three support fragments, with a Portuguese on-screen prompt. Every entry point uses the
 * same request code from TipoCaptura.COD_BARRAS, so a receiver cannot tell the entry points apart
 * by request code alone.
 */
package br.net.rallazo.Util.barcode;

import android.app.Activity;

import br.net.rallazo.Activity.Fragment.CadastraEquipamentoRetirada;
import br.net.rallazo.Activity.Fragment.RealizaProvisionamento;
import br.net.rallazo.Activity.Fragment.VerificaEquipamentoRetiradaFragment;
import br.net.rallazo.Enum.TipoCaptura;

import com.google.zxing.integration.android.IntentIntegrator;

public class BarcodeScanner {

    /**
     * The scan result returns to this activity's onActivityResult, not to any fragment it hosts.
     */
    public static void scanBarcode(Activity activity) {
        IntentIntegrator iIntegrator = new IntentIntegrator(activity);
        // Request code under which the scanner activity is started and its result is returned; it
        // must match the check in the receiving onActivityResult.
        iIntegrator.setRequestCode(TipoCaptura.COD_BARRAS.getCodigo());
        iIntegrator.setPrompt("Posicione o código de barras sob a linha vermelha e aguarde a leitura automática. \nOs botões de volume ligam e desligam o flash.");
        // Restricts decoding to linear formats, so QR and other 2D codes are not read.
        iIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        iIntegrator.initiateScan();
    }

    /**
     * Each fragment variant builds its integrator with forSupportFragment and starts the scan
     * on that same integrator, so that the result is routed to the
     * fragment.
     */
    public static void scanBarcodeFromFragment(VerificaEquipamentoRetiradaFragment fragment) {
        IntentIntegrator iIntegrator = IntentIntegrator.forSupportFragment(fragment);
        iIntegrator.setRequestCode(TipoCaptura.COD_BARRAS.getCodigo());
        iIntegrator.setPrompt("Posicione o código de barras sob a linha vermelha e aguarde a leitura automática. \nOs botões de volume ligam e desligam o flash.");
        iIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        // iIntegrator comes from forSupportFragment, so initiateScan runs with the settings above
        // and the result goes to the fragment.
        iIntegrator.initiateScan();
    }

    /**
     * Routes the result to the CadastraEquipamentoRetirada fragment's onActivityResult.
     */
    public static void scanBarcodeFromRetirada(CadastraEquipamentoRetirada fragment) {
        IntentIntegrator iIntegrator = IntentIntegrator.forSupportFragment(fragment);
        iIntegrator.setRequestCode(TipoCaptura.COD_BARRAS.getCodigo());
        iIntegrator.setPrompt("Posicione o código de barras sob a linha vermelha e aguarde a leitura automática. \nOs botões de volume ligam e desligam o flash.");
        iIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        iIntegrator.initiateScan();
    }

    /**
     * Same setup as the other fragment variants except for the prompt, which asks for the serial's
     * barcode.
     */
    public static void scanSerialFromProvisioning(RealizaProvisionamento fragment) {
        IntentIntegrator iIntegrator = IntentIntegrator.forSupportFragment(fragment);
        iIntegrator.setRequestCode(TipoCaptura.COD_BARRAS.getCodigo());
        iIntegrator.setPrompt("Posicione o código de barras do Serial sob a linha vermelha e aguarde a leitura automática. \nOs botões de volume ligam e desligam o flash.");
        iIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        iIntegrator.initiateScan();
    }
}
