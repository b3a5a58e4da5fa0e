/*
 * Stores an eStatusLogAvisoApp in ObjectBox as the text from getDescricao, writing ENVIADO's text
 * for null; on read, a null column becomes ENVIADO.
 */
package br.net.rallazo.Class.Converter;

import br.net.rallazo.Enum.eStatusLogAvisoApp;

import io.objectbox.converter.PropertyConverter;

public class StatusAvisoAppTecnicoConverter implements PropertyConverter<eStatusLogAvisoApp, String> {

    @Override
    public eStatusLogAvisoApp convertToEntityProperty(String databaseValue) {
        // valueOf matches the text against constant names and throws IllegalArgumentException when
        // none matches.
        return databaseValue == null ? eStatusLogAvisoApp.ENVIADO : eStatusLogAvisoApp.valueOf(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(eStatusLogAvisoApp statusLogAvisoApp) {
        return statusLogAvisoApp == null ? eStatusLogAvisoApp.ENVIADO.getDescricao() : statusLogAvisoApp.getDescricao();
    }

}
