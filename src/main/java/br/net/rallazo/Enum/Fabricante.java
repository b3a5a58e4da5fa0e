/*
 * Lists manufacturers, each carrying text equal to its constant name, with OUTROS for any other.
 */
package br.net.rallazo.Enum;

public enum Fabricante {
    NOKIA("NOKIA"),
    HUAWEI("HUAWEI"),
    FIBERHOME("FIBERHOME"),
    ZTE("ZTE"),
    OUTROS("OUTROS");

    private final String valor;

    Fabricante(String valor) {
        this.valor =valor;
    }

    public String getValor() {
        return this.valor;
    }
}
