/*
 * Lists the equipment a closing moves, reusing the shared row-with-remove-button layout. A remove
 * tap passes the item to whichever of the four closing screens is the context: fiber installation,
 * address transfer, fiber support or radio installation.
 */
package br.net.rallazo.ui.estoque.adapter;

import android.content.Context;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;

import java.util.List;

public class EquipamentoMovimentacaoAdapter extends MovimentacaoAdapter<Equipamento> {

    public EquipamentoMovimentacaoAdapter(List<Equipamento> itens, Context context) {
        super(itens, context);
    }

    @Override
    void remover(Equipamento equipamento) {
        // The context's concrete screen type picks the removal method, since each screen names it
        // differently. With any other context the tap does nothing.
        if (context instanceof FechInstFibraActivity) {
            ((FechInstFibraActivity) context).removerEquipamento(equipamento);
        } else if (context instanceof FechTransfEndFibraActivity) {
            ((FechTransfEndFibraActivity) context).removeEquipamentoSelecionado(equipamento);
        } else if (context instanceof FechSupFibraActivity) {
            ((FechSupFibraActivity) context).removerEquipamentoMovimentacao(equipamento);
        } else if (context instanceof FechInstRadioActivity) {
            ((FechInstRadioActivity) context).removerEquipamento(equipamento);
        }
    }
}
