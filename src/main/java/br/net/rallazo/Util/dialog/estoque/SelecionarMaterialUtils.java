/*
 * Fetches the SAP items a technician may pick for a branch and the order's SAP technology, then
 * opens a dialog where one item is typed with autocomplete and a quantity is entered. The typed
 * item must also be in the device's stock for that technician and branch. Its stock data, with the
 * typed quantity, becomes a new Material added to the list taken from the screen, and the screen's
 * list view is refreshed. exibir only runs from abrir's server answer.
 */
package br.net.rallazo.Util.dialog.estoque;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Adapter.list.ItemSapAdapter;
import br.net.rallazo.Class.API.ApiRequestIntegracaoSap;
import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Estoque.Material.Material;
import br.net.rallazo.Class.Extra.ItemSap;
import br.net.rallazo.Class.Extra.ItensSap;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.api.EstoqueApi;
import br.net.rallazo.dao.estoque.MaterialDao;
import br.net.rallazo.tecnico.online1.R;
import br.net.rallazo.ui.estoque.adapter.MaterialMovimentacaoAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Picks a material of the technician's SAP branch and its quantity, and adds it to the closing
 * screen's material movements.
 */
public class SelecionarMaterialUtils {

    /**
     * Takes the login, order, material list and list view from whichever closing screen called,
     * since each screen names its getters differently. Any activity that is not one of the first
     * three is cast to FechInstFibraActivity, so the caller must be one of these four screens.
     */
    public static void abrir(Activity activity, Long filialSapTecnico) {
        Login login;
        Atendimento atendimento;
        List<Material> materiais;
        RecyclerView lista;
        if (activity instanceof FechInstRadioActivity) {
            FechInstRadioActivity tela = (FechInstRadioActivity) activity;
            login = tela.getLogin();
            atendimento = tela.getAtendimento();
            materiais = tela.getMateriaisSelecionados();
            lista = tela.getMateriaisLista();
        } else if (activity instanceof FechTransfEndFibraActivity) {
            FechTransfEndFibraActivity tela = (FechTransfEndFibraActivity) activity;
            login = tela.getLogin();
            atendimento = tela.getAtendimento();
            materiais = tela.getMateriaisSelecionados();
            lista = tela.getRecyclerMateriais();
        } else if (activity instanceof FechSupFibraActivity) {
            FechSupFibraActivity tela = (FechSupFibraActivity) activity;
            login = tela.getLogin();
            atendimento = tela.getAtendimento();
            materiais = tela.getMateriais();
            lista = tela.getMateriaisLista();
        } else {
            FechInstFibraActivity tela = (FechInstFibraActivity) activity;
            login = tela.getLogin();
            atendimento = tela.getAtendimento();
            materiais = tela.getMateriais();
            lista = tela.getMateriaisLista();
        }
        Call<ItensSap> request = EstoqueApi.fetchItensSap(new ApiRequestIntegracaoSap(login, filialSapTecnico,
                atendimento.getIdTecnologiaSAP()));
        request.enqueue(new Callback<ItensSap>() {
            @Override
            public void onResponse(@NonNull Call<ItensSap> call, @NonNull Response<ItensSap> response) {
                // Only a successful answer with a body opens the dialog. An error status, a
                // missing body and a network failure all end in the same alert on the drawer view,
                // and nothing is added.
                if (response.isSuccessful() && response.body() != null) {
                    exibir(activity, login, materiais, lista, response.body().getItensSap(), filialSapTecnico);
                } else {
                    Functions.alertInfor(activity.findViewById(R.id.drawer), activity.getString(R.string.nao_foi_possivel_obter_materiais));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ItensSap> call, @NonNull Throwable t) {
                Functions.alertInfor(activity.findViewById(R.id.drawer), activity.getString(R.string.nao_foi_possivel_obter_materiais));
            }
        });
    }

    /**
     * The suggestions come from the server list, but the added Material comes from local stock.
     * The typed text, trimmed, is matched without regard to case against the item code of each
     * stock entry for the technician and branch.
     */
    private static void exibir(Activity activity, Login login, List<Material> materiais, RecyclerView lista, List<ItemSap> itens, Long filial) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_selecionar_material, null);
        AutoCompleteTextView item = layout.findViewById(R.id.itemSap);
        EditText quantidade = layout.findViewById(R.id.quantidade);
        item.setAdapter(new ItemSapAdapter(activity, android.R.layout.simple_list_item_1, itens));
        // Suggestions start after the first typed character.
        item.setThreshold(1);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layout);
        layout.findViewById(R.id.cancelar).setOnClickListener(v -> dialog.dismiss());
        layout.findViewById(R.id.adicionar).setOnClickListener(v -> {
            Material estoque = null;
            // The loop has no break, so if two stock entries share a code the last one wins.
            // Entries without a code are skipped. A code that is suggested but absent from local
            // stock counts as no material.
            for (Material temp : MaterialDao.listByTecnicoFilial(login.getCodTecnico(), filial)) {
                if (temp.getItemCode() != null && temp.getItemCode().equalsIgnoreCase(item.getText().toString().trim())) {
                    estoque = temp;
                }
            }
            // An unmatched item and a blank quantity both keep the dialog open and show the alert
            // inside it, so the entry can be corrected.
            if (estoque == null || quantidade.getText().toString().trim().isEmpty()) {
                Functions.alertInfor(layout, activity.getString(R.string.informe_material_quantidade));
                return;
            }
            // The new entry keeps the stock entry's technician, code, name and item code. It takes
            // the typed quantity as a double, so "2.5" becomes 2.5, and it is tagged with the
            // branch the dialog was opened for.
            materiais.add(new Material(estoque.getCodTecnico(), estoque.getCodMaterial(), estoque.getNomeMaterial(),
                    Double.parseDouble(quantidade.getText().toString().trim()), estoque.getItemCode(), filial));
            ((MaterialMovimentacaoAdapter) lista.getAdapter()).atualizarLista(materiais);
            lista.getAdapter().notifyDataSetChanged();
            dialog.dismiss();
        });
        dialog.show();
    }
}
