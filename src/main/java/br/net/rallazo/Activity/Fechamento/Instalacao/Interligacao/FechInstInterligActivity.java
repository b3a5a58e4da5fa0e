package br.net.rallazo.Activity.Fechamento.Instalacao.Interligacao;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstOutraTecnologiaActivity;

/**
 * The closing of a interconnection installation: the installation closing's steps.
 */
public class FechInstInterligActivity extends FechInstOutraTecnologiaActivity {}
