/*
 * Static helpers that read a closing outcome and either test or return it as a CodigoFechamento,
 * plus one that formats a box-error message. The three code lookups use the same fallback chain
 * before calling CodigoFechamento.fromCodigo: first the Fechamento's code, then
 * AtivarPlano.getDadosAtivacao().getIdFechamento(), then 0.
 */
package br.net.rallazo.Activity.Fechamento.dialogs;

import br.net.rallazo.Class.Atendimento.Fechamento;
import br.net.rallazo.Class.Fechamento.Ativacao.AtivarPlano;
import br.net.rallazo.Enum.CodigoFechamento;

public class FechamentoUtils {

    /**
     * Returns false for a null fechamento instead of throwing.
     */
    public static boolean isFechamentoSolucionado(Fechamento fechamento, AtivarPlano ativarPlano) {
        return fechamento != null && fechamento.isSolucionado();
    }

    /**
     * Applies the same test as isFechamentoSolucionado.
     */
    public static boolean isFechamentoResolvido(Fechamento fechamento, AtivarPlano ativarPlano) {
        return fechamento != null && fechamento.isSolucionado();
    }

    /**
     * Returns true when the resolved code maps to CLIENTE_AUSENTE_1 or CLIENTE_AUSENTE_2. Example:
     * a fechamento whose getCodFechamento() is null, together with an ativarPlano whose
     * idFechamento is 7, leads to fromCodigo(7) for both checks.
     */
    public static boolean isClienteAusente(Fechamento fechamento, AtivarPlano ativarPlano) {
        long fechamentoId = 0;
        
        // The code is checked for null before it is unboxed into the long, because unboxing a null
        // would throw NullPointerException.
        if (fechamento != null && fechamento.getCodFechamento() != null) {
            fechamentoId = fechamento.getCodFechamento();
        } else if (ativarPlano != null && ativarPlano.getDadosAtivacao() != null && ativarPlano.getDadosAtivacao().getIdFechamento() != null) {
            fechamentoId = ativarPlano.getDadosAtivacao().getIdFechamento();
        }
        
        CodigoFechamento codigo = CodigoFechamento.fromCodigo(fechamentoId);
        
        if (codigo == CodigoFechamento.CLIENTE_AUSENTE_1) {
            return true;
        }
        
        fechamentoId = 0;
        if (fechamento != null && fechamento.getCodFechamento() != null) {
            fechamentoId = fechamento.getCodFechamento();
        } else if (ativarPlano != null && ativarPlano.getDadosAtivacao() != null && ativarPlano.getDadosAtivacao().getIdFechamento() != null) {
            fechamentoId = ativarPlano.getDadosAtivacao().getIdFechamento();
        }
        codigo = CodigoFechamento.fromCodigo(fechamentoId);
        
        return codigo == CodigoFechamento.CLIENTE_AUSENTE_2;
    }

    public static boolean hasClienteAusente3Code(Fechamento fechamento, AtivarPlano ativarPlano) {
        // Uses the same fallback chain as isClienteAusente in a single expression, and checks only
        // for CLIENTE_AUSENTE_3.
        long codigo = fechamento != null && fechamento.getCodFechamento() != null ? fechamento.getCodFechamento() : (ativarPlano != null && ativarPlano.getDadosAtivacao() != null && ativarPlano.getDadosAtivacao().getIdFechamento() != null) ? ativarPlano.getDadosAtivacao().getIdFechamento() : 0;
        return CodigoFechamento.fromCodigo(codigo) == CodigoFechamento.CLIENTE_AUSENTE_3;
    }

    public static CodigoFechamento getCodigoFechamento(Fechamento fechamento, AtivarPlano ativarPlano) {
        // Returns whatever fromCodigo yields, including for the fallback value 0 when neither
        // source has a code.
        long codigo = fechamento != null && fechamento.getCodFechamento() != null ? fechamento.getCodFechamento() : (ativarPlano != null && ativarPlano.getDadosAtivacao() != null && ativarPlano.getDadosAtivacao().getIdFechamento() != null) ? ativarPlano.getDadosAtivacao().getIdFechamento() : 0;
        return CodigoFechamento.fromCodigo(codigo);
    }

    public static String buildErroCaixaMessage(
            String idCaixaAntiga, String descricaoCaixaAntiga,
            String idSaidaCaixaAntiga, String descricaoSaidaCaixaAntiga,
            String motivoManutencao,
            String nomeUsuario, String loginUsuario,
            String dataAtual) {

        // Fills the eight %s slots in parameter order: box id and description, exit id and
        // description, the technician's text, user name and login, then the date. String.format
        // prints a null argument as "null". The \n escapes break the text into lines, with a blank
        // line before the user line.
        return String.format(
            "ERRO ENCONTRADO NA CAIXA: #%s - %s , SA\u00cdDA: #%s - %s \n Dados fornecidos pelo t\u00e9cnico: %s\n\n Usu\u00e1rio: %s - %s \n Data: %s",
            idCaixaAntiga,
            descricaoCaixaAntiga,
            idSaidaCaixaAntiga,
            descricaoSaidaCaixaAntiga,
            motivoManutencao,
            nomeUsuario,
            loginUsuario,
            dataAtual
        );
    }
}
