/*
 * Reacts to a spinner selection by matching its label against TextoPadrao.SIM or NAO. When that
 * choice differs from the position the hosting closing activity last stored, it asks the named
 * technician to confirm it in a dialog. The listener finds its host by testing the Context against
 * twelve activity classes. It reads the stored position before opening the dialog, and only on
 * confirm does it write back the flag "S" or "N", the new position and the dadosFechamento fields.
 * Cancelling resets the spinner to the stored position, and that reselection is then ignored
 * because it equals the stored value.
 */
package br.net.rallazo.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import br.net.rallazo.Activity.Fechamento.Retirada.FechRetiradaActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Interligacao.FechSupInterligActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Locacao.FechSupLocaActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Outros.FechSupOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.PontoUltra.FechSupPontoUltraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Radio.FechSupRadioActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Telefone.FechSupTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Outros.FechTransfEndOutrosActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Radio.FechTransfEndRadioActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Telefone.FechTransfEndTelefoneActivity;
import br.net.rallazo.Activity.dialog.FechamentoHelper;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.event.ActionEvent;
import br.net.rallazo.tecnico.online1.R;

/**
 * Holds no selection state of its own: the last confirmed position lives in the host activity, so
 * any number of events can be handled without this object tracking them.
 */
public class CobrancaSpinnerListener implements AdapterView.OnItemSelectedListener {

    /**
     * Kept as a plain Context and cast per branch; a Context that is none of the listed activities
     * reads as position 0 and gets no writes.
     */
    private final Context context;
    /**
     * Name substituted into the R.string.atencao_tecnico format string that titles the dialog.
     */
    private final String technicianName;

    public CobrancaSpinnerListener(Context context, String nomeTecnico){
        this.context = context;
        this.technicianName = nomeTecnico;
    }

    /**
     * Runs for every selection event, including those raised by setSelection, and stores nothing
     * itself; the only writes happen inside the confirm handler.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For a label that is neither the SIM nor the NAO text, such as the selecione placeholder,
        // msg stays empty and cobranca stays null.
        String msg = "";
        String cobranca = null;
        // The label text, not the position, decides the flag, so the adapter items must render
        // through toString exactly as the TextoPadrao values.
        if(parent.getItemAtPosition(position).toString().equals(TextoPadrao.SIM.getValor())){
            msg = context.getString(R.string.msg_cobranca_sim);
            cobranca = "S";
        }else if(parent.getItemAtPosition(position).toString().equals(TextoPadrao.NAO.getValor())){
            msg = context.getString(R.string.msg_cobranca_nao);
            cobranca = "N";
        }

        // Position last confirmed for this host; it stays 0 when the Context matches none of the
        // activity types below.
        int anterior = 0;

        if(context instanceof FechSupRadioActivity){
            anterior = ((FechSupRadioActivity) context).getCobrancaPosition();
        }else if(context instanceof FechSupTelefoneActivity){
            anterior = ((FechSupTelefoneActivity) context).getCobrancaPosition();
        }else if(context instanceof FechSupInterligActivity){
            anterior = ((FechSupInterligActivity) context).getCobrancaPosition();
        }else if(context instanceof FechSupPontoUltraActivity){
            anterior = ((FechSupPontoUltraActivity) context).getCobrancaPosition();
        }else if(context instanceof FechSupOutrosActivity){
            anterior = ((FechSupOutrosActivity) context).getCobrancaPosition();
        }else if(context instanceof FechTransfEndRadioActivity){
            anterior = ((FechTransfEndRadioActivity) context).getCobrancaPosition();
        }else if(context instanceof FechTransfEndTelefoneActivity){
            anterior = ((FechTransfEndTelefoneActivity) context).getCobrancaPosition();
        }else if(context instanceof FechTransfEndOutrosActivity){
            anterior = ((FechTransfEndOutrosActivity) context).getCobrancaPosition();
        }else if(context instanceof FechTransfEndFibraActivity){
            // The transfer fibra, retirada and support fibra hosts expose this value as
            // getCobrancaAnterior instead of getCobrancaPosition.
            anterior = ((FechTransfEndFibraActivity) context).getCobrancaAnterior();
        }else if(context instanceof FechSupLocaActivity){
            anterior = ((FechSupLocaActivity) context).getCobrancaPosition();
        }else if(context instanceof FechRetiradaActivity){
            anterior = ((FechRetiradaActivity) context).getCobrancaAnterior();
        }else if(context instanceof FechSupFibraActivity){
            anterior = ((FechSupFibraActivity) context).getCobrancaAnterior();
        }

        // Choosing the selecione placeholder never prompts and leaves everything stored unchanged.
        if(!parent.getItemAtPosition(position).toString().equals(context.getString(R.string.selecione))) {

            // Skipping equal positions keeps the dialog from reopening after cancel. For example,
            // with 1 stored, the user picks 2 and cancels; setSelection(1) raises a new event
            // whose position 1 equals anterior 1, so nothing happens.
            if(anterior != position) {
                // cobranca is assigned in more than one place above, so the anonymous handler
                // captures this single-assignment copy instead.
                String finalCobranca = cobranca;
                // Confirm applies the new choice; cancel restores the previous selection
                FechamentoHelper.showConfirmDialog(this.context, String.format(this.context.getString(R.string.atencao_tecnico), this.technicianName), msg,
                        TextoPadrao.SIM.getValor(), this.context.getString(R.string.cancelar), new ActionEvent() {
                            // Confirm handler. Position and finalCobranca are the values captured
                            // from the event that opened the dialog.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                super.onClick(dialog, which);

                                // Writes the flag and position into dadosFechamento, and the
                                // position into the host's own field, so the next event compares
                                // against the new value. Most hosts are then told through
                                // onCobrancaChanged, while the transfer fibra, retirada and
                                // support fibra hosts call their save method instead. A Context
                                // outside the list gets no writes.
                                if (context instanceof FechSupRadioActivity) {
                                    ((FechSupRadioActivity) context).getDadosFechamento().setGeraCobranca(finalCobranca);
                                    ((FechSupRadioActivity) context).setCobrancaPosition(position);
                                    ((FechSupRadioActivity) context).getDadosFechamento().setPosicaoCobranca(position);
                                    ((FechSupRadioActivity) context).onCobrancaChanged();
                                } else if (context instanceof FechSupTelefoneActivity) {
                                    ((FechSupTelefoneActivity) context).getDadosFechamento().setGeraCobranca(finalCobranca);
                                    ((FechSupTelefoneActivity) context).setCobrancaPosition(position);
                                    ((FechSupTelefoneActivity) context).getDadosFechamento().setPosicaoCobranca(position);
                                    ((FechSupTelefoneActivity) context).onCobrancaChanged();
                                } else if (context instanceof FechSupInterligActivity) {
                                    ((FechSupInterligActivity) context).getDadosFechamento().setGeraCobranca(finalCobranca);
                                    ((FechSupInterligActivity) context).setCobrancaPosition(position);
                                    ((FechSupInterligActivity) context).getDadosFechamento().setPosicaoCobranca(position);
                                    ((FechSupInterligActivity) context).onCobrancaChanged();
                                } else if (context instanceof FechSupPontoUltraActivity) {
                                    ((FechSupPontoUltraActivity) context).getDadosFechamento().setGeraCobranca(finalCobranca);
                                    ((FechSupPontoUltraActivity) context).setCobrancaPosition(position);
                                    ((FechSupPontoUltraActivity) context).getDadosFechamento().setPosicaoCobranca(position);
                                    ((FechSupPontoUltraActivity) context).onCobrancaChanged();
                                } else if (context instanceof FechSupLocaActivity) {
                                    ((FechSupLocaActivity) context).getDadosFechamento().setGeraCobranca(finalCobranca);
                                    ((FechSupLocaActivity) context).setCobrancaPosition(position);
                                    ((FechSupLocaActivity) context).getDadosFechamento().setPosicaoCobranca(position);
                                    ((FechSupLocaActivity) context).onCobrancaChanged();
                                } else if (context instanceof FechSupOutrosActivity) {
                                    ((FechSupOutrosActivity) context).getDadosFechamento().setGeraCobranca(finalCobranca);
                                    ((FechSupOutrosActivity) context).setCobrancaPosition(position);
                                    ((FechSupOutrosActivity) context).getDadosFechamento().setPosicaoCobranca(position);
                                    ((FechSupOutrosActivity) context).onCobrancaChanged();
                                } else if (context instanceof FechTransfEndRadioActivity) {
                                    ((FechTransfEndRadioActivity) context).getDadosFechamento().setGeraCobranca(finalCobranca);
                                    ((FechTransfEndRadioActivity) context).setCobrancaPosition(position);
                                    ((FechTransfEndRadioActivity) context).getDadosFechamento().setPosicaoCobranca(position);
                                    ((FechTransfEndRadioActivity) context).onCobrancaChanged();
                                } else if (context instanceof FechTransfEndTelefoneActivity) {
                                    ((FechTransfEndTelefoneActivity) context).getDadosFechamento().setGeraCobranca(finalCobranca);
                                    ((FechTransfEndTelefoneActivity) context).setCobrancaPosition(position);
                                    ((FechTransfEndTelefoneActivity) context).getDadosFechamento().setPosicaoCobranca(position);
                                    ((FechTransfEndTelefoneActivity) context).onCobrancaChanged();
                                } else if (context instanceof FechTransfEndOutrosActivity) {
                                    ((FechTransfEndOutrosActivity) context).getDadosFechamento().setGeraCobranca(finalCobranca);
                                    ((FechTransfEndOutrosActivity) context).setCobrancaPosition(position);
                                    ((FechTransfEndOutrosActivity) context).getDadosFechamento().setPosicaoCobranca(position);
                                    ((FechTransfEndOutrosActivity) context).onCobrancaChanged();
                                } else if (context instanceof FechTransfEndFibraActivity) {
                                    ((FechTransfEndFibraActivity) context).getDadosFechamento().setGeraCobranca(finalCobranca);
                                    ((FechTransfEndFibraActivity) context).setCobrancaAnterior(position);
                                    ((FechTransfEndFibraActivity) context).getDadosFechamento().setPosicaoCobranca(position);
                                    ((FechTransfEndFibraActivity) context).salvaDadosFechamento();
                                } else if (context instanceof FechRetiradaActivity) {
                                    ((FechRetiradaActivity) context).getDadosFechamento().setGeraCobranca(finalCobranca);
                                    ((FechRetiradaActivity) context).setCobrancaAnterior(position);
                                    ((FechRetiradaActivity) context).getDadosFechamento().setPosicaoCobranca(position);
                                    ((FechRetiradaActivity) context).salvarDadosFechamento();
                                } else if (context instanceof FechSupFibraActivity) {
                                    ((FechSupFibraActivity) context).getDadosFechamento().setGeraCobranca(finalCobranca);
                                    ((FechSupFibraActivity) context).setCobrancaAnterior(position);
                                    ((FechSupFibraActivity) context).getDadosFechamento().setPosicaoCobranca(position);
                                    ((FechSupFibraActivity) context).salvarDadosFechamento();
                                }
                            }
                        }, new ActionEvent() {
                            // Cancel handler. It leaves dadosFechamento untouched and only moves
                            // the spinner back.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                super.onClick(dialog, which);
                                // The stored position is read again at click time rather than
                                // reusing anterior.
                                if (context instanceof FechSupRadioActivity) {
                                    parent.setSelection(((FechSupRadioActivity) context).getCobrancaPosition());
                                } else if (context instanceof FechSupTelefoneActivity) {
                                    parent.setSelection(((FechSupTelefoneActivity) context).getCobrancaPosition());
                                } else if (context instanceof FechSupInterligActivity) {
                                    parent.setSelection(((FechSupInterligActivity) context).getCobrancaPosition());
                                } else if (context instanceof FechSupPontoUltraActivity) {
                                    parent.setSelection(((FechSupPontoUltraActivity) context).getCobrancaPosition());
                                } else if (context instanceof FechSupOutrosActivity) {
                                    parent.setSelection(((FechSupOutrosActivity) context).getCobrancaPosition());
                                } else if (context instanceof FechTransfEndRadioActivity) {
                                    parent.setSelection(((FechTransfEndRadioActivity) context).getCobrancaPosition());
                                } else if (context instanceof FechTransfEndTelefoneActivity) {
                                    parent.setSelection(((FechTransfEndTelefoneActivity) context).getCobrancaPosition());
                                } else if (context instanceof FechTransfEndOutrosActivity) {
                                    parent.setSelection(((FechTransfEndOutrosActivity) context).getCobrancaPosition());
                                } else if (context instanceof FechTransfEndFibraActivity) {
                                    // Same getCobrancaAnterior accessor as the read above, for the
                                    // transfer fibra, retirada and support fibra hosts.
                                    parent.setSelection(((FechTransfEndFibraActivity) context).getCobrancaAnterior());
                                } else if (context instanceof FechSupLocaActivity) {
                                    parent.setSelection(((FechSupLocaActivity) context).getCobrancaPosition());
                                } else if (context instanceof FechRetiradaActivity) {
                                    parent.setSelection(((FechRetiradaActivity) context).getCobrancaAnterior());
                                } else if (context instanceof FechSupFibraActivity) {
                                    parent.setSelection(((FechSupFibraActivity) context).getCobrancaAnterior());
                                } else {
                                    // A Context outside the list falls back to 0, the same default
                                    // anterior takes, so the resulting event does not prompt
                                    // again.
                                    parent.setSelection(0);
                                }
                            }
                        });
            }
        }
    }

    /**
     * No-op: an emptied spinner keeps the stored position and flag as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
