/*
 * ObjectBox converter that stores a CondominioCM property as a single JSON string column through
 * Gson and parses it back on read, keeping null as null in both directions.
 */
package br.net.rallazo.Class.Converter.Atendimento;

import br.net.rallazo.Class.Atendimento.CondominioCM;

import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

public class CondominioCMConverter implements PropertyConverter<CondominioCM, String> {

    @Override
    public CondominioCM convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, CondominioCM.class);
    }

    @Override
    public String convertToDatabaseValue(CondominioCM condominioCM) {
        return condominioCM == null ? null : new Gson().toJson(condominioCM);
    }

}
