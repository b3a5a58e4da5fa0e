/*
 * Empty class in the Atendimento package, with no fields or methods.
 */
package br.net.rallazo.Class.Atendimento;

public class AtendimentoMarker {
}
