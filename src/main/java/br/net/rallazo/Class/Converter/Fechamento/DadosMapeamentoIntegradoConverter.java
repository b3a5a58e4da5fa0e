/*
 * Maps one DadosMapeamentoIntegrado object to a JSON string with Gson for ObjectBox storage and
 * back again. Null values pass through as null.
 */
package br.net.rallazo.Class.Converter.Fechamento;

import br.net.rallazo.Class.Fechamento.DadosMapeamentoIntegrado;

import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

public class DadosMapeamentoIntegradoConverter implements PropertyConverter<DadosMapeamentoIntegrado, String> {

    @Override
    public DadosMapeamentoIntegrado convertToEntityProperty(String databaseValue) {
        // A plain class argument is enough here, because no generic type information needs to
        // survive erasure.
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, DadosMapeamentoIntegrado.class);
    }

    @Override
    public String convertToDatabaseValue(DadosMapeamentoIntegrado dadosMapeamentoIntegrado) {
        // The field names in the JSON follow the class's Gson naming rules.
        return dadosMapeamentoIntegrado == null ? null : new Gson().toJson(dadosMapeamentoIntegrado);
    }
}
