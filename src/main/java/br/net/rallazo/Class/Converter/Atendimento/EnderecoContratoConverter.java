/*
 * Stores an EnderecoContrato in ObjectBox as a JSON string, serialized by a new Gson instance on
 * each write and parsed back on each read; null passes through unchanged both ways.
 */
package br.net.rallazo.Class.Converter.Atendimento;

import br.net.rallazo.Class.Atendimento.EnderecoContrato;

import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

public class EnderecoContratoConverter implements PropertyConverter<EnderecoContrato, String> {

    @Override
    public EnderecoContrato convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, EnderecoContrato.class);
    }

    @Override
    public String convertToDatabaseValue(EnderecoContrato enderecoContrato) {
        return enderecoContrato == null ? null : new Gson().toJson(enderecoContrato);
    }

}
