/*
 * Answers yes/no questions about a closing record (Fechamento) by looking up its closing code in
 * CodigoFechamento and comparing it with the client-absent constants. Some checks fall back to the
 * id stored in an AtivarPlano's activation data when the record has no code. It also builds the
 * message text for an error a technician finds in a box and its output. All methods are static and
 * stateless, and null arguments are guarded before any dereference.
 */
package br.net.rallazo.Activity.dialogs;

import br.net.rallazo.Class.Atendimento.Fechamento;
import br.net.rallazo.Class.Fechamento.Ativacao.AtivarPlano;
import br.net.rallazo.Enum.CodigoFechamento;

public class FechamentoCodes {

    /**
     * True only when a record is present and reports itself solved. A null record gives false.
     */
    public static boolean isSolucionadoComAtivacao(Fechamento fechamento, AtivarPlano ativarPlano) {
        return fechamento != null && fechamento.isSolucionado();
    }

    public static boolean isSolucionado(Fechamento fechamento) {
        return fechamento != null && fechamento.isSolucionado();
    }

    /**
     * The code comes from the record's codFechamento when the record and its code are both
     * non-null, otherwise from ativarPlano's activation-data idFechamento, otherwise 0. When the
     * record has a code, the plan is never consulted, even if its id differs.
     */
    public static boolean isAusenteCodigo12Ativacao(Fechamento fechamento, AtivarPlano ativarPlano) {
        boolean isAusente = CodigoFechamento.fromCodigo(fechamento != null && fechamento.getCodFechamento() != null ? fechamento.getCodFechamento() :
                ativarPlano != null && ativarPlano.getDadosAtivacao() != null && ativarPlano.getDadosAtivacao().getIdFechamento() != null ?
                        ativarPlano.getDadosAtivacao().getIdFechamento() : 0)
                == CodigoFechamento.CLIENTE_AUSENTE_1;

        // Repeats the same code selection and compares with the second absent constant, only when
        // the first comparison failed. The result is true for either constant.
        if (!isAusente)
            isAusente = CodigoFechamento.fromCodigo(fechamento != null && fechamento.getCodFechamento() != null ? fechamento.getCodFechamento() :
                    ativarPlano != null && ativarPlano.getDadosAtivacao() != null && ativarPlano.getDadosAtivacao().getIdFechamento() != null ?
                            ativarPlano.getDadosAtivacao().getIdFechamento() : 0)
                    == CodigoFechamento.CLIENTE_AUSENTE_2;

        return isAusente;
    }

    /**
     * Uses the same record-then-plan-then-0 selection as the two-code check, but matches only the
     * third absent constant.
     */
    public static boolean isAusenteCodigo3Ativacao(Fechamento fechamento, AtivarPlano ativarPlano) {
        return CodigoFechamento.fromCodigo(fechamento != null && fechamento.getCodFechamento() != null ? fechamento.getCodFechamento() :
                ativarPlano != null && ativarPlano.getDadosAtivacao() != null && ativarPlano.getDadosAtivacao().getIdFechamento() != null ?
                        ativarPlano.getDadosAtivacao().getIdFechamento() : 0)
                == CodigoFechamento.CLIENTE_AUSENTE_3;
    }


    /**
     * Variant with no plan fallback: a missing record or missing code becomes 0 before the lookup.
     * The lookup runs twice, once per constant.
     */
    public static boolean isAusenteCodigo12(Fechamento fechamento) {
        return CodigoFechamento.fromCodigo(fechamento != null && fechamento.getCodFechamento() != null ? fechamento.getCodFechamento() : 0)
                == CodigoFechamento.CLIENTE_AUSENTE_1 || CodigoFechamento.fromCodigo(fechamento != null && fechamento.getCodFechamento() != null ?
                fechamento.getCodFechamento() : 0) == CodigoFechamento.CLIENTE_AUSENTE_2;
    }

    public static boolean isAusenteCodigo3(Fechamento fechamento) {
        return CodigoFechamento.fromCodigo(fechamento != null && fechamento.getCodFechamento() != null ? fechamento.getCodFechamento() : 0)
                == CodigoFechamento.CLIENTE_AUSENTE_3;
    }

    /**
     * Retorna uma string com a mensagem pre-formatada.
    * */
    public static String formatErroCaixa(String idCaixaAntiga, String descricaoCaixaAntiga, String idSaidaCaixaAntiga, String descricaoSaidaCaixaAntiga, String motivoManutencao, String nomeUsuario, String loginUsuario, String dataAtual) {
        // The eight arguments fill the %s slots in parameter order, and String.format writes a
        // null argument as the text "null". Lines are split with literal \n, with a blank line
        // before the user details.
        return String.format("ERRO ENCONTRADO NA CAIXA: #%s - %s , SAÍDA: #%s - %s \n Dados fornecidos pelo técnico: %s\n\n Usuário: %s - %s \n Data: %s",
                idCaixaAntiga,
                descricaoCaixaAntiga,
                idSaidaCaixaAntiga,
                descricaoSaidaCaixaAntiga,
                motivoManutencao,
                nomeUsuario,
                loginUsuario,
                dataAtual);
    }

}
