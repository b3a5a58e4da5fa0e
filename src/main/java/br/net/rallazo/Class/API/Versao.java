package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

/**
 * Reply to the app configuration call, read only for success or failure.
 */
@Keep
public class Versao extends ApiResponse {
}
