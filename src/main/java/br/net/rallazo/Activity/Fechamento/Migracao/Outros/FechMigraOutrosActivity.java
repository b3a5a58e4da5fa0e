package br.net.rallazo.Activity.Fechamento.Migracao.Outros;

import br.net.rallazo.Activity.Fechamento.Migracao.Fibra.FechMigraOutraTecnologiaActivity;

/**
 * The closing of a migration of other technologies: the migration's steps.
 */
public class FechMigraOutrosActivity extends FechMigraOutraTecnologiaActivity {
}
