/*
 * Lets the technician type or scan a serial and ask the stock API's SAP check about it for the
 * customer given at creation, then shows the server's message in the result text. Each press of
 * verify builds a request from the first stored login, the customer code and the trimmed serial,
 * and sends it asynchronously. Scans come back through onActivityResult into the serial field.
 * Errors and a blank serial are reported in the same result text rather than in an alert.
 */
package br.net.rallazo.Activity.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import br.net.rallazo.Class.API.ApiRequestIntegracaoSap;
import br.net.rallazo.Class.API.RetornoVerificacao;
import br.net.rallazo.Util.barcode.BarcodeScanner;
import br.net.rallazo.api.EstoqueApi;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.tecnico.online1.R;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks a scanned or typed serial against the customer's equipment in SAP and shows the answer.
 */
public class VerificaEquipamentoRetiradaFragment extends DialogFragment {

    /**
     * Kept as a field so onActivityResult can write the scanned serial into it.
     */
    private EditText serial;

    /**
     * codCliente must not be null, because putLong unboxes it.
     */
    public static VerificaEquipamentoRetiradaFragment novaInstancia(String titulo, Long codCliente, boolean integraSap) {
        VerificaEquipamentoRetiradaFragment fragment = new VerificaEquipamentoRetiradaFragment();
        Bundle args = new Bundle();
        args.putString("titulo", titulo);
        args.putLong("codCliente", codCliente);
        args.putBoolean("integraSap", integraSap);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_verifica_equipamento, container, false);
        ((TextView) layout.findViewById(R.id.titulo)).setText(requireArguments().getString("titulo"));
        serial = layout.findViewById(R.id.serial);
        TextView resultado = layout.findViewById(R.id.resultado);
        layout.findViewById(R.id.lerSerial).setOnClickListener(v -> BarcodeScanner.scanBarcodeFromFragment(this));
        layout.findViewById(R.id.fechar).setOnClickListener(v -> dismiss());
        // Each press sends a new request, and late answers overwrite the result text in the order
        // they come back.
        layout.findViewById(R.id.verificar).setOnClickListener(v -> {
            if (serial.getText().toString().trim().isEmpty()) {
                resultado.setText(R.string.informe_serial);
                return;
            }
            ApiRequestIntegracaoSap request = new ApiRequestIntegracaoSap(LoginDao.getFirstLogin());
            request.setIdCliente(requireArguments().getLong("codCliente"));
            request.setMac(serial.getText().toString().trim());
            EstoqueApi.verifySap(request).enqueue(new Callback<RetornoVerificacao>() {
                @Override
                public void onResponse(@NonNull Call<RetornoVerificacao> call, @NonNull Response<RetornoVerificacao> response) {
                    // A null body, which Retrofit gives for non-2xx answers, shows the generic
                    // failure text instead of a message.
                    resultado.setText(response.body() != null ? response.body().getMensagem() : resultado.getContext().getString(R.string.nao_foi_possivel_verificar));
                }

                @Override
                public void onFailure(@NonNull Call<RetornoVerificacao> call, @NonNull Throwable t) {
                    resultado.setText(R.string.nao_foi_possivel_verificar);
                }
            });
        });
        return layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult leitura = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (leitura != null && leitura.getContents() != null) {
            // Only a scan with content replaces the field; the check itself still waits for the
            // verify button.
            serial.setText(leitura.getContents());
        }
    }
}
