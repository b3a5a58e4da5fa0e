/*
 * Keeps a list of ImagemAtendimento as one Gson JSON string in an ObjectBox property and restores
 * it on read. Null stays null in both directions.
 */
package br.net.rallazo.Class.Converter.Fechamento;

import br.net.rallazo.Class.Fechamento.Imagem.ImagemAtendimento;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.List;

public class CaminhoImagensAtendimentoConverter implements PropertyConverter<List<ImagemAtendimento>, String> {
    @Override
    public List<ImagemAtendimento> convertToEntityProperty(String value) {
        // Gson uses the TypeToken's captured List<ImagemAtendimento> type to build typed elements
        // instead of maps.
        return value == null ? null : (List) new Gson().fromJson(value, new TypeToken<List<ImagemAtendimento>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ImagemAtendimento> value) {
        // A new Gson is built on each call, so no state is kept between conversions.
        return value == null ? null : new Gson().toJson(value);
    }
}
