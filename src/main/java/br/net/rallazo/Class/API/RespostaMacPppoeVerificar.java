package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

/**
 * Nested "resposta" object of MacPppoeVerificar; no caller reads its fields.
 */
@Keep
public class RespostaMacPppoeVerificar {
}
