/*
 * Lists the steps of a service call, each with an integer code. fromValor turns a code back into a
 * constant, and toString prints the code.
 */
package br.net.rallazo.Enum;

public enum AcaoAtendimento {
    SEM_VALOR(0),
    INICIAR_DESLOCAMENTO(1),
    FINALIZAR_DESLOCAMENTO(2),
    INICIAR_ATENDIMENTO(3),
    PAUSAR_ATENDIMENTO(4),
    CONFIGURAR_ONU(5),
    FINALIZAR_ATENDIMENTO(6),
    REVERTER_OS(7),
    INATIVO(99);

    private final Integer valor;

    AcaoAtendimento(Integer valor) {
        this.valor = valor;
    }

    /**
     * Unknown codes, and 0, give SEM_VALOR; for example, 8 returns SEM_VALOR. A null argument
     * throws NullPointerException when the switch unboxes it.
     */
    public static AcaoAtendimento fromValor(Integer valor) {
        switch (valor) {
            case 1: return INICIAR_DESLOCAMENTO;
            case 2: return FINALIZAR_DESLOCAMENTO;
            case 3: return INICIAR_ATENDIMENTO;
            case 4: return PAUSAR_ATENDIMENTO;
            case 5: return CONFIGURAR_ONU;
            case 6: return FINALIZAR_ATENDIMENTO;
            case 7: return REVERTER_OS;
            case 99: return INATIVO;
            default: return SEM_VALOR;
        }
    }

    public Integer getValor() {
        return valor;
    }

    @Override
    public String toString() {
        // Prints only the code, for example "99" for INATIVO, not the constant name.
        return valor.toString();
    }
}
