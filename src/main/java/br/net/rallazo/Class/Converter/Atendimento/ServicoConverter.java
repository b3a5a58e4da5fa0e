/*
 * Keeps a list of Servico in one ObjectBox string column as a JSON array through Gson, with null
 * unchanged; the TypeToken used on read gives Gson the element type, so entries come back as
 * Servico objects.
 */
package br.net.rallazo.Class.Converter.Atendimento;

import br.net.rallazo.Class.Atendimento.Servico;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.List;

public class ServicoConverter implements PropertyConverter<List<Servico>, String> {

    @Override
    public List<Servico> convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, new TypeToken<List<Servico>>(){}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<Servico> entityProperty) {
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }

}
