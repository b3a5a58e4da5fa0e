package br.net.rallazo.Class.API;

import androidx.annotation.Keep;

/**
 * Reply to the equipment provisioning.
 */
@Keep
public class ProvisionamentoResponse extends ApiResponse {
}
