/*
 * Stores a single DadosAtivacao object as a Gson JSON string in an ObjectBox property and parses
 * it back. A null object and a null column map to each other.
 */
package br.net.rallazo.Class.Converter.Fechamento;

import br.net.rallazo.Class.Fechamento.Ativacao.DadosAtivacao;

import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

public class DadosAtivacaoConverter implements PropertyConverter<DadosAtivacao, String> {

    @Override
    public DadosAtivacao convertToEntityProperty(String databaseValue) {
        // The type is not generic, so passing the class object is enough and no TypeToken is
        // needed.
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, DadosAtivacao.class);
    }

    @Override
    public String convertToDatabaseValue(DadosAtivacao dadosAtivacao) {
        return dadosAtivacao == null ? null : new Gson().toJson(dadosAtivacao);
    }
}
