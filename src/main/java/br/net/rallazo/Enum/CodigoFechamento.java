package br.net.rallazo.Enum;

/**
 * Closing codes the app tells apart; any other code gives null.
 */
public enum CodigoFechamento {
    CLIENTE_AUSENTE_1(1L),
    CLIENTE_AUSENTE_2(2L),
    CLIENTE_AUSENTE_3(3L),
    INSTALACAO_CONCLUIDA(10L);

    private final Long codigo;

    CodigoFechamento(Long codigo) {
        this.codigo = codigo;
    }

    public static CodigoFechamento fromCodigo(long codigo) {
        for (CodigoFechamento temp : values()) {
            if (temp.codigo == codigo) {
                return temp;
            }
        }
        return null;
    }
}
