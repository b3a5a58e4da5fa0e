package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

/**
 * Reply to the login validation.
 */
@Keep
public class ValidaLoginResponse extends ApiResponse {
}
