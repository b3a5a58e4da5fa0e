/*
 * Lists the customer's equipment collected in a closing. A remove tap hands the item to the
 * support or address-transfer fiber screen, whichever is the context, and that screen takes it off
 * its list.
 */
package br.net.rallazo.ui.estoque.adapter;

import android.content.Context;

import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;

import java.util.List;

/**
 * The customer's equipment a closing collects.
 */
public class EquipamentoClienteMovimentacaoAdapter extends MovimentacaoAdapter<Equipamento> {

    public EquipamentoClienteMovimentacaoAdapter(List<Equipamento> itens, Context context) {
        super(itens, context);
    }

    @Override
    void remover(Equipamento equipamento) {
        // Each screen names its own removal method. With any other context the tap has no effect.
        if (context instanceof FechSupFibraActivity) {
            ((FechSupFibraActivity) context).removerEquipamentoCliente(equipamento);
        } else if (context instanceof FechTransfEndFibraActivity) {
            ((FechTransfEndFibraActivity) context).removeEquipamentoCliente(equipamento);
        }
    }
}
