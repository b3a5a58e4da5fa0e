/*
 * Persists a RegraMovimentacao in ObjectBox as a Gson JSON string and rebuilds it from that string
 * on load; a null object and a null column map to each other.
 */
package br.net.rallazo.Class.Converter.Atendimento;

import br.net.rallazo.Class.Atendimento.RegraMovimentacao;

import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

public class RegraMovimentacaoConverter implements PropertyConverter<RegraMovimentacao, String> {

    @Override
    public RegraMovimentacao convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, RegraMovimentacao.class);
    }

    @Override
    public String convertToDatabaseValue(RegraMovimentacao regraMovimentacao) {
        return regraMovimentacao == null ? null : new Gson().toJson(regraMovimentacao);
    }

}
