package br.net.rallazo.api2;

import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.BuscaServicosResponse;
import br.net.rallazo.Class.Fechamento.FecharAtendimento;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit interface for appointment closing-related endpoints.
 * Includes appointment closing and closing service retrieval.
 */
public interface ClosingApi {

    /**
     * Closes an appointment while concluding the visit.
     */
    @POST("comercial/atendimentos/concluir_visita/fechar_atendimento")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ApiResponse> closeAppointment(
            @Header("Authorization") String authorization,
            @Body FecharAtendimento request);

    /**
     * Retrieves the services associated with a closing ID.
     */
    @GET("comercial/atendimentos/fechamentos/{idFechamento}/servicos")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<BuscaServicosResponse> getClosingServices(
            @Header("Authorization") String authorization,
            @Header("Token") String contractId,
            @Path("idFechamento") Long closingId);
}
