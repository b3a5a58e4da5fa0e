package br.net.rallazo.api2;

import br.net.rallazo.Class.API.ApiRequest;
import br.net.rallazo.Class.API.ApiRequestPPPoe;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.MacPppoeVerificar;
import br.net.rallazo.Class.API.MacPppoeImportar;
import br.net.rallazo.Class.API.ReverterResponse;
import br.net.rallazo.Class.Atendimento.Atendimentos;
import br.net.rallazo.Class.Atendimento.Historico.Historicos;
import br.net.rallazo.Class.Fechamento.Ativacao.AtivarPlano;
import br.net.rallazo.Class.Fechamento.LoginAtendimento;
import br.net.rallazo.Class.Fechamento.Imagem.EnvioImagem;
import br.net.rallazo.Class.Fechamento.Imagem.EnvioImagens;
import br.net.rallazo.Class.Tecnico.Login;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

/**
 * Retrofit interface for technician appointment and visit endpoints.
 * Covers appointment retrieval, visit details, history, plan activation,
 * MAC/PPPoE import, ONU authorization and signature/image attachment.
 */
public interface TechnicianAppointmentApi {

    /**
     * Retrieves appointments for a technician within a date range.
     */
    @POST("comercial/buscar/atendimentos/tecnico/{codTecnico}")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<Atendimentos> getAppointmentsByTechnician(
            @Header("Authorization") String authorization,
            @Body Login login,
            @Path("codTecnico") Long technicianCode,
            @Query("dataInicio") String startDate,
            @Query("dataFim") String endDate);

    /**
     * Reverts an appointment.
     */
    @POST("comercial/atendimento/reverter_atendimento/tecnico")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ReverterResponse> revertAppointment(
            @Header("Authorization") String authorization,
            @Body ApiRequest request);

    /**
     * Activates a plan while concluding the visit.
     */
    @POST("comercial/atendimentos/concluir_visita/ativar_plano")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ApiResponse> activatePlan(
            @Header("Authorization") String authorization,
            @Body AtivarPlano request);

    /**
     * Verifies whether a MAC/PPPoE import is available.
     */
    @GET("comercial/contratos/mac_pppoe/importar/verificar")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<MacPppoeVerificar> verifyMacPppoeImport(
            @Header("Authorization") String authorization,
            @Header("Token") String contractId);

    /**
     * Attaches a signature while concluding the visit.
     */
    @POST("comercial/atendimentos/concluir_visita/anexar_assinatura")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ApiResponse> attachSignature(
            @Header("Authorization") String authorization,
            @Body EnvioImagem request);

    /**
     * Retrieves the technical visit for a given appointment code.
     */
    @POST("comercial/atendimentos/visita_tecnica/{codAtendimento}")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ResponseBody> getVisitDetails(
            @Header("Authorization") String authorization,
            @Body Login login,
            @Path("codAtendimento") Long appointmentCode);

    /**
     * Attaches images while concluding the visit.
     */
    @POST("comercial/atendimentos/concluir_visita/anexar_imagem")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ApiResponse> attachImage(
            @Header("Authorization") String authorization,
            @Body EnvioImagens request);

    /**
     * Retrieves the list of available image types.
     */
    @POST("comercial/atendimentos/tipo_imagem")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<List<String>> getImageTypes(
            @Header("Authorization") String authorization,
            @Body Login login);

    /**
     * Imports MAC and PPPoE data for the contract.
     */
    @PUT("comercial/contratos/mac_pppoe/importar")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<MacPppoeImportar> importMacPppoe(
            @Header("Authorization") String authorization,
            @Header("Token") String contractId,
            @Body ApiRequestPPPoe request);

    /**
     * Authorizes the ONU.
     */
    @POST("comercial/atendimentos/autorizarONU")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ApiResponse> authorizeOnu(
            @Header("Authorization") String authorization,
            @Body LoginAtendimento request);

    /**
     * Validates the technician against the given appointment.
     */
    @POST("comercial/valida/tecnico/atendimento")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ApiResponse> validateAppointment(
            @Header("Authorization") String authorization,
            @Body ApiRequest request);

    /**
     * Retrieves the appointment history.
     */
    @POST("comercial/atendimentos/historicos")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<Historicos> getHistory(
            @Header("Authorization") String authorization,
            @Body ApiRequest request);
}
