/*
 * ObjectBox converter that saves a ModeloEquipamento as a JSON string through Gson and rebuilds it
 * on read, with null mapped to null in both directions.
 */
package br.net.rallazo.Class.Converter;

import br.net.rallazo.Class.Fechamento.ModeloEquipamento;

import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

public class ModeloEquipamentoConverter implements PropertyConverter<ModeloEquipamento, String> {

    @Override
    public ModeloEquipamento convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, ModeloEquipamento.class);
    }

    @Override
    public String convertToDatabaseValue(ModeloEquipamento modeloEquipamento) {
        return modeloEquipamento == null ? null : new Gson().toJson(modeloEquipamento);
    }

}
