/*
 * Controls which step of the fibre-migration closing screen is shown by setting card visibility on
 * one activity kept in a static field. setActivity must be called before the other methods, and
 * clearActivity releases the activity afterwards. applyFechamentoVisibility also records on the
 * activity whether the mapping-data card is visible. When the equipment card is shown, it loads
 * movement data through the SAP or non-SAP helper.
 */
package br.net.rallazo.Activity.Fechamento.Migracao.Fibra;

import android.view.View;

import br.net.rallazo.helpers.fechamento.sap.FechamentoSapHelper;

public class FechMigraFibraVisibility {

    /**
     * Null before setActivity and after clearActivity; calling applyFechamentoVisibility or
     * setPreviewButtonLabel in that state throws NullPointerException.
     */
    private static FechMigraFibraActivity activity;

    static void clearActivity() {
        activity = null;
    }

    static void setActivity(FechMigraFibraActivity contexto) {
        activity = contexto;
    }

    /**
     * Takes thirteen visibility ints, one per card, each handed unchanged to setVisibility.
     */
    public static void applyFechamentoVisibility(int dadosMapeamentoView, int verificaConexaoView, int imagensFechamentoView, int temMovimentacaoEquipamentosView, int movimentaEquipamentosView, int temMovimentacaoMateriaisView, int movimentaMateriaisView, int temMovimentacaoEquipamentosClienteView, int movimentaEquipamentosClienteView, int observacaoFechamentoView, int previewFechamentoView, int assinaturaFechamentoView, int osAssinada) {
        activity.dadosMapeamentoCard.setVisibility(dadosMapeamentoView);
        activity.verificaConexaoCard.setVisibility(verificaConexaoView);
        activity.imagensFechamentoCard.setVisibility(imagensFechamentoView);
        activity.temMovimentacaoEquipamentoCard.setVisibility(temMovimentacaoEquipamentosView);
        activity.movimentaEquipamentosCard.setVisibility(movimentaEquipamentosView);
        activity.temMovimentacaoMaterialCard.setVisibility(temMovimentacaoMateriaisView);
        activity.movimentaMateriaisCard.setVisibility(movimentaMateriaisView);
        activity.temMovimentacaoEquipamentoClienteCard.setVisibility(temMovimentacaoEquipamentosClienteView);
        activity.movimentaEquipamentosClienteCard.setVisibility(movimentaEquipamentosClienteView);
        activity.observacaoFechamentoCard.setVisibility(observacaoFechamentoView);
        activity.previewFechamentoCard.setVisibility(previewFechamentoView);
        activity.assinaturaFechamentoCard.setVisibility(assinaturaFechamentoView);
        activity.visualizarOSAssinadaCard.setVisibility(osAssinada);
        // Only View.VISIBLE yields true, so both INVISIBLE and GONE store false in the activity's
        // flag.
        activity.dadosMapeamentoVisivel = dadosMapeamentoView == View.VISIBLE;
        // Loads the equipment list as soon as the equipment card becomes visible
        if (movimentaEquipamentosView == View.VISIBLE) {
            // Here the SAP switch and the loader argument both come from the login object.
            if(activity.getLogin().getIntegraSap()){
                FechamentoSapHelper.loadSapMovementData(activity , activity.getLogin(), activity.getAtendimento().getFilialSapTecnico(), activity.getAtendimento().getIdTecnologiaSAP());
            }else {
                FechamentoSapHelper.loadMovementData(activity, activity.getLogin());
            }

        }
    }

    static void setPreviewButtonLabel(String label) {
        activity.avancarPreviewFechamento.setText(label);
    }

}
