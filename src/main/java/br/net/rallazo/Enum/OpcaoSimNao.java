package br.net.rallazo.Enum;

/**
 * Gives a three-way choice: yes, no or optional.
 */
public enum OpcaoSimNao {
    SIM,
    NAO,
    OPCIONAL
}
