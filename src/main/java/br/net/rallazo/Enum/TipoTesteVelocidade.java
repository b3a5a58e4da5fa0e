package br.net.rallazo.Enum;

import androidx.annotation.NonNull;

/**
 * Names two kinds of speed test, with integer codes 1 and 2.
 */
public enum  TipoTesteVelocidade {

    SPEED_TESTE(1),
    MINHA_CONEXAO(2);

    private final Integer valor;

    TipoTesteVelocidade(Integer valor) {
        this.valor = valor;
    }

    /**
     * valor has no getter, so this string, "1" or "2", is the only way to read the code.
     */
    @NonNull
    @Override
    public String toString() {
        return  valor.toString();
    }
}
