/*
 * Turns a list of Fechamento into a Gson JSON string, so ObjectBox can hold it in one string
 * property, and rebuilds the list on read. Null maps to null.
 */
package br.net.rallazo.Class.Converter.Fechamento;

import br.net.rallazo.Class.Atendimento.Fechamento;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.List;

public class FechamentoConverter implements PropertyConverter<List<Fechamento>, String> {

    @Override
    public List<Fechamento> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the Fechamento element type at runtime, so Gson creates Fechamento
        // objects instead of maps.
        return databaseValue == null ? null : (List) new Gson()
                .fromJson(databaseValue, new TypeToken<List<Fechamento>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<Fechamento> fechamentos) {
        // An empty list is written as "[]" and reads back as an empty list, not null.
        return fechamentos == null ? null : new Gson().toJson(fechamentos);
    }
}
