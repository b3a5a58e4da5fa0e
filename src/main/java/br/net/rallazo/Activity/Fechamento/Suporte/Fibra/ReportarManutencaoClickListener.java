/*
 * Holds the views of the box-change dialog and hands them, with the clicked view, to the screen
 * the listener was built with. Fibre support screens and their subclasses get them through
 * reportarProblemaCaixa. Fibre address-change screens get them through reportaManutencao. The
 * listener sends nothing itself.
 */
package br.net.rallazo.Activity.Fechamento.Suporte.Fibra;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;

/**
 * The box-change dialog's report button: sends the maintenance report through the screen.
 */
public class ReportarManutencaoClickListener implements View.OnClickListener {

    /**
     * All seven fields are set once in the constructor and passed in this same order to whichever
     * screen method applies.
     */
    private final Activity activity;
    private final EditText manutencao;
    private final ProgressBar reportarProgress;
    private final Button reportar;
    private final View layout;
    private final Button alterar;
    private final Spinner motivo;

    public ReportarManutencaoClickListener(Activity activity, EditText manutencao, ProgressBar reportarProgress,
                                           Button reportar, View layout, Button alterar, Spinner motivo) {
        this.activity = activity;
        this.manutencao = manutencao;
        this.reportarProgress = reportarProgress;
        this.reportar = reportar;
        this.layout = layout;
        this.alterar = alterar;
        this.motivo = motivo;
    }

    @Override
    public void onClick(View v) {
        // The support check runs first, so any FechSupFibraActivity takes that branch. An activity
        // of neither type makes the click do nothing.
        if (activity instanceof FechSupFibraActivity) {
            ((FechSupFibraActivity) activity).reportarProblemaCaixa(manutencao, reportarProgress, reportar, layout, alterar, motivo, v);
        } else if (activity instanceof FechTransfEndFibraActivity) {
            ((FechTransfEndFibraActivity) activity).reportaManutencao(manutencao, reportarProgress, reportar, layout, alterar, motivo, v);
        }
    }
}
