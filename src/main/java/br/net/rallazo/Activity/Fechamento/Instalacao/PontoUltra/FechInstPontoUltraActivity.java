package br.net.rallazo.Activity.Fechamento.Instalacao.PontoUltra;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstOutraTecnologiaActivity;

/**
 * The closing of a Ponto Ultra installation: the installation closing's steps.
 */
public class FechInstPontoUltraActivity extends FechInstOutraTecnologiaActivity {}
