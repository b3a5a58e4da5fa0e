/*
 * Names two equipment kinds, bridge and router, and carries no other data.
 */
package br.net.rallazo.Class.Configuracao;

public enum TipoEquipamento {
    BRIDGE,
    ROUTER
}
