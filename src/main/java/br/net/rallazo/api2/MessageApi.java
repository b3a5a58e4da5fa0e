package br.net.rallazo.api2;

import br.net.rallazo.Class.API.ApiRequest;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.Tecnico.Login;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit interface for message endpoints.
 * Covers updating message status and fetching messages for a technician.
 */
public interface MessageApi {

    /**
     * Updates the status of a message.
     */
    @POST("intranet/mensagem/atualizar_status")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ApiResponse> updateMessageStatus(
            @Header("Authorization") String authorization,
            @Body ApiRequest request);

    /**
     * Retrieves messages for a specific technician.
     */
    @POST("intranet/mensagem/{idTecnico}")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ApiResponse> getTechnicianMessages(
            @Header("Authorization") String authorization,
            @Body Login login,
            @Path("idTecnico") Long technicianId);
}
