/*
 * Stores a list of FornecedorEquipamento in ObjectBox as one JSON array string through Gson, with
 * null mapping to null in both directions.
 */
package br.net.rallazo.Class.Converter.Atendimento;

import br.net.rallazo.Class.Atendimento.FornecedorEquipamento;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.List;

public class FornecedorEquipamentoConverter implements PropertyConverter<List<FornecedorEquipamento>, String> {

    @Override
    public List<FornecedorEquipamento> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the element type, so Gson builds FornecedorEquipamento objects
        // rather than generic maps.
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, new TypeToken<List<FornecedorEquipamento>>(){}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<FornecedorEquipamento> fornecedorEquipamentos) {
        return fornecedorEquipamentos == null ? null : new Gson().toJson(fornecedorEquipamentos);
    }

}
