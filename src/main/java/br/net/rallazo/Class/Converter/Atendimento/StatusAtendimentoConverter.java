/*
 * Stores an AcaoAtendimento in ObjectBox as the integer from getValor and maps it back with
 * fromValor. A null in either direction becomes SEM_VALOR, so reading a null column never yields
 * null.
 */
package br.net.rallazo.Class.Converter.Atendimento;

import br.net.rallazo.Enum.AcaoAtendimento;

import io.objectbox.converter.PropertyConverter;

public class StatusAtendimentoConverter  implements PropertyConverter<AcaoAtendimento, Integer> {

    @Override
    public AcaoAtendimento convertToEntityProperty(Integer databaseValue) {
        return databaseValue == null ? AcaoAtendimento.SEM_VALOR : AcaoAtendimento.fromValor(databaseValue);
    }

    @Override
    public Integer convertToDatabaseValue(AcaoAtendimento statusAtendimento) {
        return statusAtendimento == null ? AcaoAtendimento.SEM_VALOR.getValor() : statusAtendimento.getValor();
    }

}
