/*
 * Stores a list of Equipamento as a Gson JSON string in an ObjectBox property and rebuilds it on
 * read. A null stays null both ways.
 */
package br.net.rallazo.Class.Converter.Estoque;

import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.List;

public class MovimentcaoEquipamentoSAPConverter implements PropertyConverter<List<Equipamento>, String> {

    @Override
    public List<Equipamento> convertToEntityProperty(String databaseValue) {
        // Without the TypeToken's captured element type, Gson would return the list's elements as
        // generic maps rather than Equipamento instances.
        return databaseValue == null ? null : (List) new Gson().fromJson(databaseValue, new TypeToken<List<Equipamento>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<Equipamento> movimentacaoEquipamentos) {
        // Each element is written under its @SerializedName keys, such as "CodItemEstocavel".
        return movimentacaoEquipamentos == null ? null : new Gson().toJson(movimentacaoEquipamentos);
    }
}
