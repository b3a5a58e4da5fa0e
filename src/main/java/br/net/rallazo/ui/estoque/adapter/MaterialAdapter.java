/*
 * Feeds material rows to the shared stock adapter together with its empty-stock text. A material
 * with a null code yields null, shown as loading.
 */
package br.net.rallazo.ui.estoque.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import br.net.rallazo.Class.Estoque.Material.Material;
import br.net.rallazo.tecnico.online1.R;

/**
 * The technician's materials: code, name and quantity.
 */
public class MaterialAdapter extends EstoqueAdapter<Material> {

    public MaterialAdapter(List<Material> items, FragmentActivity activity) {
        super(items, activity, R.string.nenhum_material);
    }

    @Override
    String descricao(@NonNull Material material) {
        return material.getCodMaterial() == null ? null : material.toString();
    }
}
