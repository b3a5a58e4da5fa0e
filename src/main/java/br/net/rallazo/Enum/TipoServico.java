package br.net.rallazo.Enum;

import androidx.annotation.NonNull;

/**
 * Names service types with display text used by toString.
 */
public enum TipoServico {
    SUPORTE("SUPORTE"),
    INSTALACAO("INSTALACAO"),
    MIGRACAO("MIGRACAO"),
    ALTERACAO_ENDERECO("ALTERACAO_ENDERECO"),
    INTERNO("INTERNO"),
    SOLICITACAO_SERVICO("SOLICITACAO_SERVICO"),
    UPGRADE_DOWNGRADE("UPGRADE_DOWNGRADE"),
    RADIO("RADIO"),
    FIBRA("FIBRA"),
    RETIRADA("RETIRADA"),
    /**
     * For TELEFONIA, TELEFONIA_FIXA and PONTO_ULTRA the text differs from name(), so valueOf on
     * toString() works only for the other constants.
     */
    TELEFONIA("HABILITACAO TELEFONIA"),
    TELEFONIA_FIXA("TELEFONIA FIXA"),
    INTERLIGACAO("INTERLIGACAO"),
    LOCACAO("LOCACAO"),
    PONTO_ULTRA("PONTO ULTRA");

    private final String valor;

    TipoServico(String valor) {
        this.valor = valor;
    }

    public String getValor() {
        return valor;
    }

    @NonNull
    @Override
    public String toString() {
        return valor;
    }
}
