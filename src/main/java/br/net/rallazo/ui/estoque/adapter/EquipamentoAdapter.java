/*
 * Feeds equipment rows to the shared stock adapter together with its empty-stock text. An item
 * with a null product code yields null, which the base adapter shows as loading.
 */
package br.net.rallazo.ui.estoque.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.tecnico.online1.R;

/**
 * The technician's equipment: patrimony, MAC and name, as the search matches them.
 */
public class EquipamentoAdapter extends EstoqueAdapter<Equipamento> {

    public EquipamentoAdapter(List<Equipamento> items, FragmentActivity activity) {
        super(items, activity, R.string.nenhum_equipamento);
    }

    @Override
    String descricao(@NonNull Equipamento equipamento) {
        return equipamento.getCodProduto() == null ? null : equipamento.toString();
    }
}
