/*
 * Listens for spinner selections and forwards the chosen supplier-type position to the closing
 * activity the listener was built with. On each selection the constructor's context is checked
 * against seven activity types. The matching activity's own handler receives the raw position, and
 * the handler names differ from one activity to another, so the type check is what picks the
 * method. Any other context makes a selection do nothing.
 */
package br.net.rallazo.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Keep;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Telefone.FechInstTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Fibra.FechMigraFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Telefone.FechSupTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Telefone.FechTransfEndTelefoneActivity;

@Keep
public class TipoFornecedorAdapter implements AdapterView.OnItemSelectedListener {
    /**
     * Held for the listener's whole lifetime. It must be one of the seven activity types checked
     * below for a selection to have any effect.
     */
    private final Context context;

    public TipoFornecedorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // These are independent if statements, not else-if, so every type that matches is called.
        // The position is passed on unchanged, and view and id are ignored. For example, selecting
        // the third item passes 2 to the handler.
        if (context instanceof FechInstFibraActivity) {
            ((FechInstFibraActivity) context).selecionarFornecedor(position);
        }
        if (context instanceof FechSupFibraActivity) {
            ((FechSupFibraActivity) context).onFornecedorSelecionado(position);
        }
        if (context instanceof FechMigraFibraActivity) {
            ((FechMigraFibraActivity) context).onFornecedorSelecionado(position);
        }
        if (context instanceof FechTransfEndFibraActivity) {
            ((FechTransfEndFibraActivity) context).selecionaFornecedor(position);
        }
        if (context instanceof FechInstTelefoneActivity) {
            ((FechInstTelefoneActivity) context).onTipoFornecedorSelected(position);
        }
        if (context instanceof FechSupTelefoneActivity) {
            ((FechSupTelefoneActivity) context).onTipoFornecedorSelected(position);
        }
        if (context instanceof FechTransfEndTelefoneActivity) {
            ((FechTransfEndTelefoneActivity) context).onTipoFornecedorSelected(position);
        }
    }

    /**
     * When the selection is cleared, no activity handler is called.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
