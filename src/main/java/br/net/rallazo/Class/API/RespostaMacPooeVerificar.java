package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

/**
 * Nested "resposta" object of MacPooeVerificar; no caller reads its fields.
 */
@Keep
public class RespostaMacPooeVerificar {
}
