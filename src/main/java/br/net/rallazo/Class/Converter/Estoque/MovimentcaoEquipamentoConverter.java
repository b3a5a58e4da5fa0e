/*
 * Converts a list of MovimentacaoEquipamento to a JSON string and back with Gson, so ObjectBox can
 * store the list in one string property. A null passes through unchanged in both directions.
 */
package br.net.rallazo.Class.Converter.Estoque;

import br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoEquipamento;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.List;

public class MovimentcaoEquipamentoConverter implements PropertyConverter<List<MovimentacaoEquipamento>, String> {

    @Override
    public List<MovimentacaoEquipamento> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken keeps the generic element type, so Gson builds
        // MovimentacaoEquipamento objects instead of plain maps. A new Gson instance is created on
        // every call.
        return databaseValue == null ? null : (List) new Gson().fromJson(databaseValue, new TypeToken<List<MovimentacaoEquipamento>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<MovimentacaoEquipamento> movimentacaoEquipamentos) {
        // An empty list becomes "[]", so it stays apart from null.
        return movimentacaoEquipamentos == null ? null : new Gson().toJson(movimentacaoEquipamentos);
    }
}
