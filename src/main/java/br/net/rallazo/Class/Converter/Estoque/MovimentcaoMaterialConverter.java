/*
 * Serialises a list of MovimentacaoMaterial to a JSON string with Gson for an ObjectBox string
 * property, and parses it back on load. A null list and a null column map to each other.
 */
package br.net.rallazo.Class.Converter.Estoque;

import br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoMaterial;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.List;

public class MovimentcaoMaterialConverter implements PropertyConverter<List<MovimentacaoMaterial>, String> {

    @Override
    public List<MovimentacaoMaterial> convertToEntityProperty(String databaseValue) {
        // The TypeToken carries List<MovimentacaoMaterial> at runtime, so each JSON element is
        // read as a MovimentacaoMaterial.
        return databaseValue == null ? null : (List) new Gson().fromJson(databaseValue, new TypeToken<List<MovimentacaoMaterial>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<MovimentacaoMaterial> dadosAtivacao) {
        // An empty list is stored as "[]", not as null.
        return dadosAtivacao == null ? null : new Gson().toJson(dadosAtivacao);
    }
}
