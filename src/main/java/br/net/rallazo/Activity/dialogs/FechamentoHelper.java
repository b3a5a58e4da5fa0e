/*
 * Static checks on a Fechamento record, plus a formatter for a box-error report. The two absence
 * checks turn the record's closing code into a CodigoFechamento through fromCodigo, passing 0 when
 * the record or its code is null, and compare the result by identity with fixed constants.
 * isSolucionado defers to the record's own flag and returns false for null.
 */
package br.net.rallazo.Activity.dialogs;

import br.net.rallazo.Class.Atendimento.Fechamento;
import br.net.rallazo.Enum.CodigoFechamento;

public class FechamentoHelper {
    public static boolean isSolucionado(Fechamento fechamento) {
        return fechamento != null && fechamento.isSolucionado();
    }

    public static boolean isClienteAusente(Fechamento fechamento) {
        // The null-safe code extraction runs twice, once per constant. A null record or a null
        // code is passed as 0L, so for those inputs the answer depends only on what fromCodigo
        // returns for 0.
        return CodigoFechamento.fromCodigo(fechamento != null &&
                fechamento.getCodFechamento() != null ? fechamento.getCodFechamento().longValue() : 0L) == CodigoFechamento.CLIENTE_AUSENTE_1 ||
                CodigoFechamento.fromCodigo(fechamento != null &&
                fechamento.getCodFechamento() != null ? fechamento.getCodFechamento().longValue() : 0L) == CodigoFechamento.CLIENTE_AUSENTE_2;
    }

    public static boolean isClienteAusenteTres(Fechamento fechamento) {
        return CodigoFechamento.fromCodigo(fechamento != null &&
                fechamento.getCodFechamento() != null ? fechamento.getCodFechamento().longValue() : 0L) == CodigoFechamento.CLIENTE_AUSENTE_3;
    }

    public static String buildErroCaixaMessage(String idCaixaAntiga, String descricaoCaixaAntiga,
                                               String idSaidaCaixaAntiga, String descricaoSaidaCaixaAntiga,
                                               String motivoManutencao, String nomeUsuario,
                                               String loginUsuario, String dataAtual) {
        // Arguments fill the placeholders in order. String.format prints any null argument as the
        // text null, and the message puts a blank line before the user line.
        return String.format(
                "ERRO ENCONTRADO NA CAIXA: #%s - %s , SAÍDA: #%s - %s \n Dados fornecidos pelo técnico: %s\n\n Usuário: %s - %s \n Data: %s",
                idCaixaAntiga, descricaoCaixaAntiga, idSaidaCaixaAntiga, descricaoSaidaCaixaAntiga, motivoManutencao, nomeUsuario, loginUsuario, dataAtual
        );
    }
}
