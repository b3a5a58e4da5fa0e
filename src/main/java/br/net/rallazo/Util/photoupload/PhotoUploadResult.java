/*
 * Both methods find which of the four closing screens the context is and run that screen's version
 * of the same steps; any other context is ignored. On success the upload dialog closes, the
 * advance-photo button shows again, the photo step is marked and saved, and the photo-taking flag
 * is cleared. A solved closing then jumps ahead, while an unsolved one refreshes its preview and
 * shows a single card. On failure only the dialog, the button and an alert change.
 */
package br.net.rallazo.Util.photoupload;

import android.content.Context;
import android.view.View;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.ControleBotoesHolder;
import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraViewHelper;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraViews;
import br.net.rallazo.Activity.dialog.FechamentoHelper;
import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.ControleBotoesRadio;
import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;
import br.net.rallazo.Activity.Fechamento.dialogs.FechamentoUtils;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.tecnico.online1.R;

/**
 * Tells the closing screen how its photo upload ended: once every photo is on the server the
 * closing goes on to its next step, otherwise the photos can be sent again.
 */
public class PhotoUploadResult {

    public static void onSuccess(Context context) {
        if (context instanceof FechInstFibraActivity) {
            FechInstFibraActivity tela = (FechInstFibraActivity) context;
            tela.getDialogAnexarImagens().dismiss();
            tela.getAvancarImagem().setVisibility(View.VISIBLE);
            // The step flag is set before salvarEtapas so the saved steps include the finished
            // photo step.
            tela.getEtapas().setAnexarImagem(true);
            tela.salvarEtapas();
            // The flag is cleared before the branch, so it is cleared whichever way the closing
            // goes.
            tela.setTirandoFoto(false);
            // The two installation screens judge "solved" from both the closing and the plan
            // activation. The transfer and support screens below use the closing alone.
            if (FechamentoUtils.isFechamentoSolucionado(tela.getFechamento(), tela.getAtivarPlano())) {
                tela.mostrarEtapaMovimentacao();
            } else {
                tela.atualizarPreview();
                // Of the eleven cards, passed in order, only the ninth is made visible.
                ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
            }
        } else if (context instanceof FechTransfEndFibraActivity) {
            FechTransfEndFibraActivity tela = (FechTransfEndFibraActivity) context;
            tela.getDialogAnexarImagens().dismiss();
            tela.getBotaoAvancarImagem().setVisibility(View.VISIBLE);
            tela.getEtapas().setAnexarImagem(true);
            tela.salvaEtapas();
            tela.setTirandoFoto(false);
            if (FechamentoHelper.isSolucionado(tela.getFechamento())) {
                tela.avancaEtapaMovimentacao();
            } else {
                tela.preencheResumo();
                // This screen has thirteen cards, and only the eleventh is made visible.
                FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
            }
        } else if (context instanceof FechSupFibraActivity) {
            FechSupFibraActivity tela = (FechSupFibraActivity) context;
            tela.getAlertaAnexarImagens().dismiss();
            tela.getBotaoAvancarImagem().setVisibility(View.VISIBLE);
            tela.getEtapas().setAnexarImagem(true);
            tela.salvarEtapas();
            tela.setTirandoFoto(false);
            if (FechamentoHelper.isSolucionado(tela.getFechamento())) {
                tela.proximaEtapa();
            } else {
                tela.atualizarPreview();
                // Like the transfer screen, thirteen cards with only the eleventh visible.
                FechSupFibraViews.updateFibraCards(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
            }
        } else if (context instanceof FechInstRadioActivity) {
            FechInstRadioActivity tela = (FechInstRadioActivity) context;
            tela.getAlertaAnexarImagens().dismiss();
            tela.getAvancarImagem().setVisibility(View.VISIBLE);
            tela.getEtapas().setAnexarImagem(true);
            tela.salvarEtapas();
            tela.setTirandoFoto(false);
            if (FechamentoUtils.isFechamentoSolucionado(tela.getFechamento(), tela.getAtivarPlano())) {
                tela.avancarProximaEtapa();
            } else {
                tela.atualizarPreviewFechamento();
                // The radio screen also has eleven cards, with the ninth visible.
                ControleBotoesRadio.setVisibilidadeCards(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
            }
        }
    }

    /**
     * Unlike onSuccess, this does not set or save the photo step and does not clear the
     * photo-taking flag. The alert goes to the drawer view: through getDrawer on the two
     * installation screens and by its id on the other two.
     */
    public static void onFailure(Context context) {
        if (context instanceof FechInstFibraActivity) {
            FechInstFibraActivity tela = (FechInstFibraActivity) context;
            tela.getDialogAnexarImagens().dismiss();
            tela.getAvancarImagem().setVisibility(View.VISIBLE);
            Functions.alertInfor(tela.getDrawer(), tela.getString(R.string.nao_foi_possivel_enviar_imagens));
        } else if (context instanceof FechTransfEndFibraActivity) {
            FechTransfEndFibraActivity tela = (FechTransfEndFibraActivity) context;
            tela.getDialogAnexarImagens().dismiss();
            tela.getBotaoAvancarImagem().setVisibility(View.VISIBLE);
            Functions.alertInfor(tela.findViewById(R.id.drawer), tela.getString(R.string.nao_foi_possivel_enviar_imagens));
        } else if (context instanceof FechSupFibraActivity) {
            FechSupFibraActivity tela = (FechSupFibraActivity) context;
            tela.getAlertaAnexarImagens().dismiss();
            tela.getBotaoAvancarImagem().setVisibility(View.VISIBLE);
            Functions.alertInfor(tela.findViewById(R.id.drawer), tela.getString(R.string.nao_foi_possivel_enviar_imagens));
        } else if (context instanceof FechInstRadioActivity) {
            FechInstRadioActivity tela = (FechInstRadioActivity) context;
            tela.getAlertaAnexarImagens().dismiss();
            tela.getAvancarImagem().setVisibility(View.VISIBLE);
            Functions.alertInfor(tela.getDrawer(), tela.getString(R.string.nao_foi_possivel_enviar_imagens));
        }
    }
}
