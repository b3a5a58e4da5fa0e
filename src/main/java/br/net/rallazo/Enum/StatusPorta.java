/*
 * Gives the states a port can be in, each with display text.
 */
package br.net.rallazo.Enum;

/**
 * Status possíveis de uma porta
 */
public enum StatusPorta {
    LIVRE("LIVRE"),
    OCUPADA("OCUPADA"),
    RESERVADA("RESERVADA"),
    /**
     * The display text uses spaces in place of underscores, so it does not match name() for the
     * multi-word constants.
     */
    AGUARDANDO_RETIRADA("AGUARDANDO RETIRADA"),
    COM_DEFEITO("COM DEFEITO"),
    CONDOMINIO("CONDOMINIO"),
    DESLIGADA("DESLIGADA");

    private final String valor;

    StatusPorta(String valor) {
        this.valor =valor;
    }

    public String getValor() {
        return this.valor;
    }
}
