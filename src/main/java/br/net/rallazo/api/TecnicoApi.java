/*
 * Static wrappers for technician message calls on a MessageApi proxy with the default 2-minute
 * timeouts.
 */
package br.net.rallazo.api;

import br.net.rallazo.Class.API.ApiRequest;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Util.Functions;

import retrofit2.Call;

public class TecnicoApi {
    public static Call<ApiResponse> updateTecnico(Login login) {
        // Unlike the other wrappers, this sends the caller's Login object itself rather than a
        // username/password copy.
        return ApiClientFactory.createTecnicoService().getTechnicianMessages(Functions.getAuthorization(), login, login.getCodTecnico());
    }

    public static Call<ApiResponse> sendTecnicoRequest(ApiRequest apiRequest) {
        return ApiClientFactory.createTecnicoService().updateMessageStatus(Functions.getAuthorization(), apiRequest);
    }
}
