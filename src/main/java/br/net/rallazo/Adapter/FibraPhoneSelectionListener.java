/*
 * Forwards each spinner selection position to the hosting closing activity, calling the handler
 * method that the activity's type defines. The checks are separate if statements rather than an
 * else-if chain, so every matching type is called. A Context of none of the seven types is
 * ignored.
 */
package br.net.rallazo.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Telefone.FechInstTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Fibra.FechMigraFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Telefone.FechSupTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Telefone.FechTransfEndTelefoneActivity;

public class FibraPhoneSelectionListener implements AdapterView.OnItemSelectedListener {

    private final Context context;

    /**
     * The Context must be one of the seven activity types for any selection to have an effect.
     */
    public FibraPhoneSelectionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The fibra activities name their handlers differently (selecionarModeloOnu,
        // onModeloOnuSelecionado, selecionaModeloOnu), so each type needs its own cast and call.
        if (context instanceof FechInstFibraActivity) {
            ((FechInstFibraActivity) context).selecionarModeloOnu(position);
        }

        if (context instanceof FechSupFibraActivity) {
            ((FechSupFibraActivity) context).onModeloOnuSelecionado(position);
        }

        if (context instanceof FechMigraFibraActivity) {
            ((FechMigraFibraActivity) context).onModeloOnuSelecionado(position);
        }

        if (context instanceof FechTransfEndFibraActivity) {
            ((FechTransfEndFibraActivity) context).selecionaModeloOnu(position);
        }

        // The three telephone activities share onFibraPhoneOptionSelected; position is passed
        // unchanged, including index 0.
        if (context instanceof FechInstTelefoneActivity) {
            ((FechInstTelefoneActivity) context).onFibraPhoneOptionSelected(position);
        }

        if (context instanceof FechSupTelefoneActivity) {
            ((FechSupTelefoneActivity) context).onFibraPhoneOptionSelected(position);
        }

        if (context instanceof FechTransfEndTelefoneActivity) {
            ((FechTransfEndTelefoneActivity) context).onFibraPhoneOptionSelected(position);
        }
    }

    /**
     * No-op: hosts keep whatever their last selection set.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
