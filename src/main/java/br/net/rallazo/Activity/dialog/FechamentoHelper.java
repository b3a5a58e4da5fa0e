package br.net.rallazo.Activity.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import br.net.rallazo.Class.Atendimento.Fechamento;
import br.net.rallazo.Enum.CodigoFechamento;
import br.net.rallazo.event.ActionEvent;

/**
 * Helper class with common utility methods for closure activities.
 */
public class FechamentoHelper {

    /**
     * Check if the closure status is solved.
     *
     * @param fechamento The closure object.
     * @return true if solved, false otherwise.
     */
    public static boolean isSolucionado(Fechamento fechamento) {
        // A null fechamento counts as not solved instead of throwing.
        return fechamento != null && fechamento.isSolucionado();
    }

    /**
     * Check if the closure code is "Client Absent".
     *
     * @param fechamento The closure object.
     * @return true if client is absent, false otherwise.
     */
    public static boolean isClienteAusente(Fechamento fechamento) {
        // A null fechamento or a null code is mapped to 0L before lookup, so the result is false
        // unless CodigoFechamento maps 0 to one of the absent codes. The lookup is repeated for
        // each comparison, so with a null input fromCodigo is called twice.
        return (CodigoFechamento.fromCodigo(fechamento != null && fechamento.getCodFechamento() != null ? fechamento.getCodFechamento() : 0L) == CodigoFechamento.CLIENTE_AUSENTE_1 ||
                CodigoFechamento.fromCodigo(fechamento != null && fechamento.getCodFechamento() != null ? fechamento.getCodFechamento() : 0L) == CodigoFechamento.CLIENTE_AUSENTE_2);
    }

    /**
     * Check if the closure code is "Client Absent 3".
     *
     * @param fechamento The closure object.
     * @return true if client absent 3, false otherwise.
     */
    public static boolean isClienteAusenteTres(Fechamento fechamento) {
        // Uses the same null-to-0L fallback as isClienteAusente. Code 3 is checked separately and
        // is not included in isClienteAusente.
        return CodigoFechamento.fromCodigo(fechamento != null && fechamento.getCodFechamento() != null ? fechamento.getCodFechamento() : 0L) == CodigoFechamento.CLIENTE_AUSENTE_3;
    }

    /**
     * Build error message for a box.
     *
     * @param idCaixaAntiga      Box ID.
     * @param descCaixaAntiga    Box Description.
     * @param idSaidaCaixaAntiga Box Exit ID.
     * @param descSaidaCaixa     Box Exit Description.
     * @param dadosTecnico       Technician data.
     * @param nomeUsuario        User name.
     * @param login              User login.
     * @param dataAtual          Current date string.
     * @return Formatted error message.
     */
    public static String buildErroCaixaMessage(
            String idCaixaAntiga,
            String descCaixaAntiga,
            String idSaidaCaixaAntiga,
            String descSaidaCaixa,
            String dadosTecnico,
            String nomeUsuario,
            String login,
            String dataAtual) {

        // The arguments fill the placeholders in order: box id and description, exit id and
        // description, technician data, user name and login, and date. A null argument prints as
        // the text "null". The "\n" breaks, including the blank line after the technician data,
        // are part of the message text.
        return String.format("ERRO ENCONTRADO NA CAIXA: #%s - %s , SAÍDA: #%s - %s \n Dados fornecidos pelo técnico: %s\n\n Usuário: %s - %s \n Data: %s",
                idCaixaAntiga,
                descCaixaAntiga,
                idSaidaCaixaAntiga,
                descSaidaCaixa,
                dadosTecnico,
                nomeUsuario,
                login,
                dataAtual);
    }

    /**
     * Show standard confirmation dialog.
     *
     * @param context          The context.
     * @param title            Dialog title.
     * @param message          Dialog message.
     * @param positiveText     Positive button text.
     * @param negativeText     Negative button text.
     * @param positiveListener Positive button listener.
     * @param negativeListener Negative button listener.
     */
    public static void showConfirmDialog(Context context,
                                         String title,
                                         String message,
                                         String positiveText,
                                         String negativeText,
                                         ActionEvent positiveListener,
                                         ActionEvent negativeListener) {

        // The dialog is built and shown immediately, and the instance is not returned, so callers
        // cannot dismiss it directly; it closes only through the button handlers.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener);
        // Making it non-cancelable forces the user to choose one of the two buttons; back press
        // and outside touches do nothing.
        alertDialog.setCancelable(false);
        // The dialog created by this call is discarded. show() then creates and shows another one,
        // so only a single dialog ever appears.
        alertDialog.create();
        alertDialog.show();
    }
}
