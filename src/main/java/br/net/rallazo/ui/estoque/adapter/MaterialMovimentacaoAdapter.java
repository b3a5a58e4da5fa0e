/*
 * Lists the materials a closing moves, using the shared row-with-remove-button layout. A remove
 * tap passes the material to the fiber installation, address transfer, fiber support or radio
 * installation screen, whichever is the context.
 */
package br.net.rallazo.ui.estoque.adapter;

import android.content.Context;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;
import br.net.rallazo.Class.Estoque.Material.Material;

import java.util.List;

public class MaterialMovimentacaoAdapter extends MovimentacaoAdapter<Material> {

    public MaterialMovimentacaoAdapter(List<Material> itens, Context context) {
        super(itens, context);
    }

    @Override
    void remover(Material material) {
        // The concrete screen type picks the method to call, because the address-transfer screen
        // names it differently. An unlisted context leaves the tap without effect.
        if (context instanceof FechInstFibraActivity) {
            ((FechInstFibraActivity) context).removerMaterial(material);
        } else if (context instanceof FechTransfEndFibraActivity) {
            ((FechTransfEndFibraActivity) context).removeMaterialSelecionado(material);
        } else if (context instanceof FechSupFibraActivity) {
            ((FechSupFibraActivity) context).removerMaterial(material);
        } else if (context instanceof FechInstRadioActivity) {
            ((FechInstRadioActivity) context).removerMaterial(material);
        }
    }
}
