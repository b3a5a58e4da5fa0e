/*
 * Gives two enablement states, each with display text that uses a space where the constant name
 * uses an underscore.
 */
package br.net.rallazo.Enum;

public enum StatusHabilitacao {
    HABILITADO("HABILITADO"),
    AGUARDANDO_INSTALACAO("AGUARDANDO INSTALACAO");

    private final String valor;

    StatusHabilitacao(String valor) {
        this.valor =valor;
    }

    public String getValor() {
        return this.valor;
    }
}
