/*
 * Lets ObjectBox persist a DadosMapeamento as JSON text: Gson serializes it on write and rebuilds
 * it on read, and a null value maps to a null column and back.
 */
package br.net.rallazo.Class.Converter.Atendimento;

import br.net.rallazo.Class.Atendimento.DadosMapeamento;

import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

public class DadosMapeamentoConverter implements PropertyConverter<DadosMapeamento, String> {

    @Override
    public DadosMapeamento convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, DadosMapeamento.class);
    }

    @Override
    public String convertToDatabaseValue(DadosMapeamento dadosMapeamento) {
        return dadosMapeamento == null ? null : new Gson().toJson(dadosMapeamento);
    }

}
