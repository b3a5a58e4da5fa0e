package br.net.rallazo.Activity.Fechamento.Migracao.Telefonia;

import br.net.rallazo.Activity.Fechamento.Migracao.Fibra.FechMigraOutraTecnologiaActivity;

/**
 * The closing of a telephone migration: the migration's steps.
 */
public class FechMigraTelefoneActivity extends FechMigraOutraTecnologiaActivity {
}
