package br.net.rallazo.api2;

import br.net.rallazo.Class.API.ApiRequestIntegracaoSap;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.RetornoVerificacao;
import br.net.rallazo.Class.API.UploadLocationApi;
import br.net.rallazo.Class.API.Versao;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit interface for SAP integration and global system endpoints.
 * Covers SAP client verification, technician location upload,
 * and application configuration retrieval.
 */
public interface SapIntegrationApi {

    /**
     * Verifies whether a client exists in the SAP integration.
     */
    @POST("estoque/intregacao/sap/verifica/cliente/existe")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<RetornoVerificacao> verifySapClientExists(
            @Header("Authorization") String authorization,
            @Body ApiRequestIntegracaoSap request);

    /**
     * Uploads the technician's location to the server.
     */
    @POST("comercial/localizacao/tecnico")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ApiResponse> uploadTechnicianLocation(
            @Header("Authorization") String authorization,
            @Body UploadLocationApi request);

    /**
     * Retrieves the application version configuration.
     */
    @GET("comercial/configuracoes_app/tecnico")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<Versao> getAppVersion(@Header("Authorization") String authorization);
}
