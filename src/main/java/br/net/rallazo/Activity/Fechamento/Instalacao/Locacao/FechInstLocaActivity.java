package br.net.rallazo.Activity.Fechamento.Instalacao.Locacao;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstOutraTecnologiaActivity;

/**
 * The closing of a rental installation: the installation closing's steps.
 */
public class FechInstLocaActivity extends FechInstOutraTecnologiaActivity {}
