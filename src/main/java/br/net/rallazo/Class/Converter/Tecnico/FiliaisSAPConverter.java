/*
 * Serialises a list of Filial to a JSON string with Gson for an ObjectBox string column and parses
 * it back. A null is kept as null both ways.
 */
package br.net.rallazo.Class.Converter.Tecnico;

import br.net.rallazo.Class.Configuracao.Filial;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.List;

public class FiliaisSAPConverter implements PropertyConverter<List<Filial>, String> {

    @Override
    public List<Filial> convertToEntityProperty(String value) {
        // The captured TypeToken type lets Gson build each element as a Filial despite generic
        // erasure.
        return value == null ? null : (List) new Gson().fromJson(value, new TypeToken<List<Filial>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<Filial> value) {
        // An empty list is stored as "[]".
        return value == null ? null : new Gson().toJson(value);
    }
}
