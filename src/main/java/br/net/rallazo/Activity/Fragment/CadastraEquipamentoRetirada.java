/*
 * Lets the technician record a removed device by picking a catalogue item and typing or scanning
 * its MAC, then hands it to the host screen through Destino. When the view is created, it asks the
 * stock API for the catalogue with the first stored login and fills the spinner when the answer
 * arrives. A scan started from the dialog comes back through onActivityResult into the MAC field.
 * Registering checks the selection and the MAC, builds an Equipamento from the catalogue item,
 * passes it to the host and closes the dialog.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import br.net.rallazo.Adapter.list.CatalogoAdapter;
import br.net.rallazo.Class.API.ApiRequest;
import br.net.rallazo.Class.Estoque.Equipamento.Catalogo;
import br.net.rallazo.Class.Estoque.Equipamento.Catalogos;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Util.Functions;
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
 * Registers a removed item that SAP doesn't know: a catalogue item and its MAC, handed to the
 * closing screen as customer equipment.
 */
public class CadastraEquipamentoRetirada extends DialogFragment {

    /**
     * The closing screen that collects the customer's equipment.
     */
    public interface Destino {
        /**
         * Called once per accepted registration, just before the dialog closes; the MAC it carries
         * is already trimmed.
         */
        void adicionarEquipamentoCliente(Equipamento equipamento);
    }

    /**
     * Not kept in the arguments, so onAttach sets it again from the host after recreation.
     */
    private Destino destino;
    private EditText mac;

    /**
     * The title is kept in the arguments so a recreated dialog still shows it.
     */
    public static CadastraEquipamentoRetirada novaInstancia(String titulo, Activity activity, boolean integraSap) {
        CadastraEquipamentoRetirada fragment = new CadastraEquipamentoRetirada();
        fragment.destino = (Destino) activity;
        Bundle args = new Bundle();
        args.putString("titulo", titulo);
        args.putBoolean("integraSap", integraSap);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The screen that shows the dialog, also when the system recreates both.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement Destino; otherwise this cast throws ClassCastException.
        destino = (Destino) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_cadastra_equipamento, container, false);
        ((TextView) layout.findViewById(R.id.titulo)).setText(requireArguments().getString("titulo"));
        Spinner catalogo = layout.findViewById(R.id.catalogo);
        mac = layout.findViewById(R.id.mac);
        Login login = LoginDao.getFirstLogin();
        // The catalogue arrives asynchronously. Until it does, or if it never does, the spinner
        // has no items.
        EstoqueApi.fetchCatalogos(new ApiRequest(login.getUsuario(), login.getSenha())).enqueue(new Callback<Catalogos>() {
            @Override
            public void onResponse(@NonNull Call<Catalogos> call, @NonNull Response<Catalogos> response) {
                if (response.body() != null && response.body().getCatalogos() != null) {
                    catalogo.setAdapter(new CatalogoAdapter(layout.getContext(), android.R.layout.simple_list_item_1, response.body().getCatalogos()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<Catalogos> call, @NonNull Throwable t) {
                // On failure the spinner stays empty, so every registration attempt is rejected
                // below.
                Functions.alertInfor(layout, layout.getContext().getString(R.string.nao_foi_possivel_obter_catalogo));
            }
        });
        layout.findViewById(R.id.lerMac).setOnClickListener(v -> BarcodeScanner.scanBarcodeFromRetirada(this));
        layout.findViewById(R.id.cancelar).setOnClickListener(v -> dismiss());
        layout.findViewById(R.id.cadastrar).setOnClickListener(v -> {
            // getSelectedItem is null while the spinner has no adapter or items, for example
            // before the catalogue answer. The next check gives that case the same prompt as an
            // invalid MAC.
            Catalogo item = (Catalogo) catalogo.getSelectedItem();
            if (item == null || !Functions.isValidMac(mac.getText().toString().trim())) {
                Functions.alertInfor(layout, getString(R.string.informe_catalogo_mac));
                return;
            }
            // The product id, description and cost come from the chosen catalogue item. The MAC is
            // trimmed the same way it was validated.
            Equipamento equipamento = new Equipamento(item.getIdProduto(), item.getDescricao(), mac.getText().toString().trim());
            equipamento.setIdProduto(item.getIdProduto());
            equipamento.setIdItemCatalogo(item.getIdItemCatalogo());
            equipamento.setValorCusto(item.getValorCusto());
            destino.adicionarEquipamentoCliente(equipamento);
            dismiss();
        });
        return layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult leitura = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (leitura != null && leitura.getContents() != null) {
            // Only a scan that returned content overwrites the field; a cancelled scan leaves what
            // was typed.
            mac.setText(leitura.getContents());
        }
    }
}
