package br.net.rallazo.Util.dialog.estoque;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
     * The closing screens with a material card.
     */
    public interface Tela {
        Login getLogin();

        Atendimento getAtendimento();

        List<Material> getMateriais();

        RecyclerView getMateriaisLista();
    }

    public static void abrir(Activity activity, Long filialSapTecnico) {
        Tela tela = (Tela) activity;
        Call<ItensSap> request = EstoqueApi.fetchItensSap(new ApiRequestIntegracaoSap(tela.getLogin(), filialSapTecnico,
                tela.getAtendimento().getIdTecnologiaSAP()));
        request.enqueue(new Callback<ItensSap>() {
            @Override
            public void onResponse(@NonNull Call<ItensSap> call, @NonNull Response<ItensSap> response) {
                if (response.isSuccessful() && response.body() != null) {
                    exibir(activity, tela, response.body().getItensSap(), filialSapTecnico);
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

    private static void exibir(Activity activity, Tela tela, List<ItemSap> itens, Long filial) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_selecionar_material, null);
        AutoCompleteTextView item = layout.findViewById(R.id.itemSap);
        EditText quantidade = layout.findViewById(R.id.quantidade);
        item.setAdapter(new ItemSapAdapter(activity, android.R.layout.simple_list_item_1, itens));
        item.setThreshold(1);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layout);
        layout.findViewById(R.id.cancelar).setOnClickListener(v -> dialog.dismiss());
        layout.findViewById(R.id.adicionar).setOnClickListener(v -> {
            Material estoque = null;
            for (Material temp : MaterialDao.listByTecnicoFilial(tela.getLogin().getCodTecnico(), filial)) {
                if (temp.getItemCode() != null && temp.getItemCode().equalsIgnoreCase(item.getText().toString().trim())) {
                    estoque = temp;
                }
            }
            if (estoque == null || quantidade.getText().toString().trim().isEmpty()) {
                Functions.alertInfor(layout, activity.getString(R.string.informe_material_quantidade));
                return;
            }
            tela.getMateriais().add(new Material(estoque.getCodTecnico(), estoque.getCodMaterial(), estoque.getNomeMaterial(),
                    Double.parseDouble(quantidade.getText().toString().trim()), estoque.getItemCode(), filial));
            ((MaterialMovimentacaoAdapter) tela.getMateriaisLista().getAdapter()).atualizarLista(tela.getMateriais());
            tela.getMateriaisLista().getAdapter().notifyDataSetChanged();
            dialog.dismiss();
        });
        dialog.show();
    }
}
