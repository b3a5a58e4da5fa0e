/*
 * Passes a spinner selection position to the hosting closing activity. It picks the handler by
 * testing the Context against thirteen activity types in an else-if chain. Only the first matching
 * type is called, and any other Context turns the selection into a no-op.
 */
package br.net.rallazo.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import br.net.rallazo.Activity.Fechamento.Migracao.Fibra.FechMigraFibraActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Outros.FechMigraOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Radio.FechMigraRadioActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Telefonia.FechMigraTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.Retirada.FechRetiradaActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Interligacao.FechSupInterligActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Outros.FechSupOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.PontoUltra.FechSupPontoUltraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Radio.FechSupRadioActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Telefone.FechSupTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Outros.FechTransfEndOutrosActivity;

/**
 * Keeps no selection state; what the position means is decided entirely by the host.
 */
public class MultiActivitySelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * Cast per branch below, so the Context must be one of the thirteen listed activities for a
     * selection to reach any handler.
     */
    private final Context context;

    public MultiActivitySelectionListener(Context context) {
        this.context = context;
    }

    /**
     * Runs for every selection event, including those caused by setSelection, and forwards the raw
     * position without checking it against any placeholder.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Most hosts take onSpinnerOptionSelected. The retirada, migration fibra and support fibra
        // hosts take onEquipamentoClienteSelecionado, and the transfer fibra host takes
        // selecionaEquipamentoCliente. A new host needs its own branch here or its selections are
        // silently skipped.
        if (context instanceof FechSupRadioActivity) {
            ((FechSupRadioActivity) context).onSpinnerOptionSelected(position);
        } else if (context instanceof FechSupTelefoneActivity) {
            ((FechSupTelefoneActivity) context).onSpinnerOptionSelected(position);
        } else if (context instanceof FechSupInterligActivity) {
            ((FechSupInterligActivity) context).onSpinnerOptionSelected(position);
        } else if (context instanceof FechSupPontoUltraActivity) {
            ((FechSupPontoUltraActivity) context).onSpinnerOptionSelected(position);
        } else if (context instanceof FechSupOutrosActivity) {
            ((FechSupOutrosActivity) context).onSpinnerOptionSelected(position);
        } else if (context instanceof FechRetiradaActivity) {
            ((FechRetiradaActivity) context).onEquipamentoClienteSelecionado(position);
        } else if (context instanceof FechMigraRadioActivity) {
            ((FechMigraRadioActivity) context).onSpinnerOptionSelected(position);
        } else if (context instanceof FechMigraTelefoneActivity) {
            ((FechMigraTelefoneActivity) context).onSpinnerOptionSelected(position);
        } else if (context instanceof FechMigraOutrosActivity) {
            ((FechMigraOutrosActivity) context).onSpinnerOptionSelected(position);
        } else if (context instanceof FechMigraFibraActivity) {
            ((FechMigraFibraActivity) context).onEquipamentoClienteSelecionado(position);
        } else if (context instanceof FechSupFibraActivity) {
            ((FechSupFibraActivity) context).onEquipamentoClienteSelecionado(position);
        } else if (context instanceof FechTransfEndOutrosActivity) {
            ((FechTransfEndOutrosActivity) context).onSpinnerOptionSelected(position);
        } else if (context instanceof FechTransfEndFibraActivity) {
            ((FechTransfEndFibraActivity) context).selecionaEquipamentoCliente(position);
        }
    }

    /**
     * No-op: clearing the spinner sends nothing to the host.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
