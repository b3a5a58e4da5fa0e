package br.net.rallazo.Activity.Fechamento.Instalacao.Outros;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstOutraTecnologiaActivity;

/**
 * The closing of an installation of other technologies: the installation closing's steps.
 */
public class FechInstOutrosActivity extends FechInstOutraTecnologiaActivity {}
