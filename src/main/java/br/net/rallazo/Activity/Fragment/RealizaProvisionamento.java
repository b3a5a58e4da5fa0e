/*
 * Sends the ONU serial, typed or scanned, to the provisioning API together with the order's Wi-Fi,
 * contract, city and box data, and marks the host closing screen's provisioning step done on
 * success. novaInstancia packs the order data into the arguments and onAttach keeps the host.
 * provisionar builds an EquipamentoFechamento whose ONU MAC and login come from the host. The host
 * can be the fibre installation, support or address-change closing screen, and each branch here
 * uses that screen's own methods to save its steps. The provision button stays disabled from the
 * request until a failure re-enables it or success closes the dialog.
 */
package br.net.rallazo.Activity.Fragment;

import android.app.Activity;
import android.content.Context;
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

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Class.API.ProvisionamentoResponse;
import br.net.rallazo.Class.Atendimento.FornecedorEquipamento;
import br.net.rallazo.Class.Fechamento.EquipamentoFechamento;
import br.net.rallazo.Class.Fechamento.modeloOnu.ModeloOnu;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.Util.barcode.BarcodeScanner;
import br.net.rallazo.api.ProvisionamentoApi;
import br.net.rallazo.tecnico.online1.R;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Date;
import java.util.List;

/**
 * Provisions the customer's ONU on the network: the technician types or scans its serial, the
 * server configures it with the order's Wi-Fi data, and the closing screen records it.
 */
public class RealizaProvisionamento extends DialogFragment {

    /** The installation, support or address-change closing screen that asked for it. */
    private Activity host;
    private EditText serial;

    /**
     * The Long values use putSerializable, so a null code stays null instead of failing on
     * unboxing. tipoOnt is the ONU model's description only when utilizaModeloOnu is true and a
     * model is given. For example, utilizaModeloOnu true with a null modeloOnu still sends
     * tipoEquipamento.
     */
    public static RealizaProvisionamento novaInstancia(Activity activity, Long codAtendimento, String nomeCliente, String wifiUsuario,
                                                       String wifiSenha, boolean telefonia, String tipoEquipamento,
                                                       List<FornecedorEquipamento> fornecedores, Long codContrato, Long idCidade,
                                                       String idCaixa, ModeloOnu modeloOnu, boolean utilizaModeloOnu) {
        RealizaProvisionamento fragment = new RealizaProvisionamento();
        fragment.host = activity;
        Bundle args = new Bundle();
        args.putSerializable("codAtendimento", codAtendimento);
        args.putString("nomeCliente", nomeCliente);
        args.putString("wifiUsuario", wifiUsuario);
        args.putString("wifiSenha", wifiSenha);
        args.putBoolean("telefonia", telefonia);
        args.putString("tipoEquipamento", tipoEquipamento);
        args.putSerializable("codContrato", codContrato);
        args.putSerializable("idCidade", idCidade);
        args.putString("idCaixa", idCaixa);
        args.putString("tipoOnt", utilizaModeloOnu && modeloOnu != null ? modeloOnu.getDescricao() : tipoEquipamento);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The screen that shows the dialog, also when the system recreates both.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any Activity is accepted here; the instanceof checks in provisionar and login decide
        // which closing screen it is.
        host = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.dialog_provisionamento, container, false);
        ((TextView) layout.findViewById(R.id.cliente)).setText(requireArguments().getString("nomeCliente"));
        serial = layout.findViewById(R.id.serial);
        layout.findViewById(R.id.lerSerial).setOnClickListener(v -> BarcodeScanner.scanSerialFromProvisioning(this));
        layout.findViewById(R.id.cancelar).setOnClickListener(v -> dismiss());
        layout.findViewById(R.id.provisionar).setOnClickListener(v -> provisionar(layout));
        return layout;
    }

    private void provisionar(View layout) {
        if (serial.getText().toString().trim().isEmpty()) {
            Functions.alertInfor(layout, getString(R.string.informe_serial));
            return;
        }
        // Disabled so repeated taps don't send the same provisioning twice. falhou enables it
        // again, and success dismisses the dialog.
        layout.findViewById(R.id.provisionar).setEnabled(false);
        // Null when the host is the support or address-change screen. Those screens supply the ONU
        // MAC from their macOnuText field instead of from activation data.
        FechInstFibraActivity instalacao = host instanceof FechInstFibraActivity ? (FechInstFibraActivity) host : null;
        Bundle args = requireArguments();
        // The serial is trimmed as in the emptiness check. codAtendimento, idCidade and
        // codContrato come back as Long and can be null.
        EquipamentoFechamento equipamento = new EquipamentoFechamento(login(), (Long) args.getSerializable("codAtendimento"),
                args.getString("wifiUsuario"), args.getString("wifiSenha"), serial.getText().toString().trim(),
                args.getString("tipoEquipamento"), args.getBoolean("telefonia"), (Long) args.getSerializable("idCidade"),
                (Long) args.getSerializable("codContrato"),
                instalacao != null ? instalacao.getAtivarPlano().getDadosAtivacao().getMaconu()
                        : ((EditText) host.findViewById(R.id.macOnuText)).getText().toString().trim(),
                args.getString("tipoOnt"), args.getString("idCaixa"));
        ProvisionamentoApi.provisionEquipamento(equipamento).enqueue(new Callback<ProvisionamentoResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProvisionamentoResponse> call, @NonNull Response<ProvisionamentoResponse> response) {
                // Retrofit gives a null body for non-2xx answers, so both an HTTP error and an
                // answer whose isOk is false go to falhou.
                if (response.isSuccessful() && response.body() != null && response.body().isOk()) {
                    // The address-change check comes before the support check. Whichever matches,
                    // the step is saved through that screen's own method, and only support and
                    // installation also record the provisioning time.
                    if (host instanceof FechTransfEndFibraActivity) {
                        ((FechTransfEndFibraActivity) host).getEtapas().setProvisionado(true);
                        ((FechTransfEndFibraActivity) host).salvaEtapas();
                    } else if (host instanceof FechSupFibraActivity) {
                        ((FechSupFibraActivity) host).getEtapas().setProvisionado(true);
                        ((FechSupFibraActivity) host).salvarEtapas();
                        ((FechSupFibraActivity) host).setUltimoProvisionamento(new Date());
                    } else {
                        // Any host other than the address-change or support screens is taken here
                        // as the installation screen found above.
                        instalacao.getEtapas().setProvisionado(true);
                        instalacao.salvarEtapas();
                        instalacao.setUltimoProvisionamento(new Date());
                    }
                    // The message goes on the host's drawer because the dialog is closed on the
                    // next line.
                    Functions.alertInfor(host.findViewById(R.id.drawer), host.getString(R.string.equipamento_provisionado));
                    dismiss();
                } else {
                    // The server's own error text is shown when the body has one; otherwise falhou
                    // falls back to the generic message.
                    falhou(layout, response.body() != null ? response.body().getError() : null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProvisionamentoResponse> call, @NonNull Throwable t) {
                falhou(layout, null);
            }
        });
    }

    /**
     * Picks the login from the same three host types as the success branch, with the installation
     * screen as the fallback cast.
     */
    private Login login() {
        if (host instanceof FechTransfEndFibraActivity) {
            return ((FechTransfEndFibraActivity) host).getLogin();
        } else if (host instanceof FechSupFibraActivity) {
            return ((FechSupFibraActivity) host).getLogin();
        }
        return ((FechInstFibraActivity) host).getLogin();
    }

    /**
     * Re-enables the button so the technician can retry, and shows erro or, when it is null, the
     * generic failure string.
     */
    private void falhou(View layout, String erro) {
        layout.findViewById(R.id.provisionar).setEnabled(true);
        Functions.alertInfor(layout, erro != null ? erro : layout.getContext().getString(R.string.nao_foi_possivel_provisionar));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult resultado = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (resultado != null && resultado.getContents() != null) {
            // A cancelled scan returns no contents and leaves the typed serial as it was.
            serial.setText(resultado.getContents());
        }
    }
}
