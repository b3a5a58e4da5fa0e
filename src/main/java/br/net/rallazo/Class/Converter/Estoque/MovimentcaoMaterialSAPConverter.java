/*
 * Converts a list of Material to and from a JSON string through Gson, so ObjectBox can keep the
 * whole list in a single string column. Null maps to null.
 */
package br.net.rallazo.Class.Converter.Estoque;

import br.net.rallazo.Class.Estoque.Material.Material;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.List;

public class MovimentcaoMaterialSAPConverter implements PropertyConverter<List<Material>, String> {

    @Override
    public List<Material> convertToEntityProperty(String databaseValue) {
        // The element type comes from the TypeToken subclass, because the List generic is erased
        // at runtime.
        return databaseValue == null ? null : (List) new Gson().fromJson(databaseValue, new TypeToken<List<Material>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<Material> dadosAtivacao) {
        // An empty list gives "[]", which reads back as an empty list.
        return dadosAtivacao == null ? null : new Gson().toJson(dadosAtivacao);
    }
}
