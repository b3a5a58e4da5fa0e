/*
 * Static checks on a Fechamento used by the retirada closing flow. They treat a missing Fechamento
 * as not solved, and turn a missing Fechamento or closing code into 0L before looking it up with
 * CodigoFechamento.fromCodigo.
 */
package br.net.rallazo.Activity.Fechamento.Retirada.helpers;

import br.net.rallazo.Class.Atendimento.Fechamento;
import br.net.rallazo.Enum.CodigoFechamento;

public class FechamentoChecks {
    public static boolean isFechamentoSolucionado(Fechamento fechamento){
        // A null fechamento gives false without calling isSolucionado.
        return fechamento != null && fechamento.isSolucionado();
    }


    public static boolean isClienteAusente(Fechamento fechamento){
        // The code is read and looked up twice, once for each absent-client constant; with a null
        // fechamento or code both lookups get 0L, so the result depends on what fromCodigo returns
        // for 0.
        return CodigoFechamento.fromCodigo(fechamento != null && fechamento.getCodFechamento() != null ? fechamento.getCodFechamento().longValue() : 0L) == CodigoFechamento.CLIENTE_AUSENTE_1
                || CodigoFechamento.fromCodigo(fechamento != null && fechamento.getCodFechamento() != null ? fechamento.getCodFechamento().longValue() : 0L) == CodigoFechamento.CLIENTE_AUSENTE_2;
    }

    public static boolean isClienteAusenteTres(Fechamento fechamento){
        // Same 0L fallback as isClienteAusente, but compared only with the third absent-client
        // constant.
        return CodigoFechamento.fromCodigo(fechamento != null && fechamento.getCodFechamento() != null ? fechamento.getCodFechamento().longValue() : 0L) == CodigoFechamento.CLIENTE_AUSENTE_3;
    }
}
