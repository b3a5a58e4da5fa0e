/*
 * Stores one ConfiguracaoEnvio as a Gson JSON string in an ObjectBox property and restores it on
 * read. Null maps to null.
 */
package br.net.rallazo.Class.Converter.Tecnico;

import br.net.rallazo.Class.Configuracao.ConfiguracaoEnvio;

import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

public class SAPConverter implements PropertyConverter<ConfiguracaoEnvio, String> {

    @Override
    public ConfiguracaoEnvio convertToEntityProperty(String value) {
        // The class is not generic, so a plain class literal tells Gson what to build.
        return value == null ? null : new Gson().fromJson(value, ConfiguracaoEnvio.class);
    }

    @Override
    public String convertToDatabaseValue(ConfiguracaoEnvio value) {
        // A new Gson is created on every call.
        return value == null ? null : new Gson().toJson(value);
    }
}
