package br.net.rallazo.api2;

import br.net.rallazo.Class.API.ApiRequest;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.JustificativasApi;
import br.net.rallazo.Class.API.ProvisionamentoResponse;
import br.net.rallazo.Class.Atendimento.DadosLeitura;
import br.net.rallazo.Class.Caixa.CaixaRequest;
import br.net.rallazo.Class.Caixa.CaixasApi;
import br.net.rallazo.Class.Fechamento.EquipamentoFechamento;
import br.net.rallazo.Class.Fechamento.UtilizaModeloOnu;
import br.net.rallazo.Class.Fechamento.Chamado.AberturaChamado;
import br.net.rallazo.Class.Fechamento.modeloOnu.RetornoModeloOnu;
import br.net.rallazo.Class.Fechamento.wifi.gateway.ListaGateways;
import br.net.rallazo.Class.Fechamento.repeater.RepeaterList;
import br.net.rallazo.Class.Tecnico.Login;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

/**
 * Retrofit interface for network/infrastructure-related endpoints.
 * Covers repeaters, box (caixa) queries, equipment provisioning,
 * radio signal reading, ONU models, and maintenance reporting.
 */
public interface NetworkApi {

    /**
     * Retrieves the gateway of a repeater.
     */
    @POST("redes/buscar/gateway/{idRepetidor}")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ListaGateways> getRepeaterGateway(
            @Header("Authorization") String authorization,
            @Body Login login,
            @Path("idRepetidor") Long repeaterId);

    /**
     * Retrieves nearby boxes.
     */
    @POST("redes/caixas/proximidades")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<CaixasApi> getNearbyBoxes(
            @Header("Authorization") String authorization,
            @Body ApiRequest request);

    /**
     * Retrieves justifications available for changing a box.
     */
    @POST("redes/alterar_caixa/justificativas")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<JustificativasApi> getBoxJustifications(
            @Header("Authorization") String authorization,
            @Body Login login);

    /**
     * Reports box maintenance.
     */
    @POST("redes/alterar_caixa/reportar_manutencao")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ApiResponse> reportBoxMaintenance(
            @Header("Authorization") String authorization,
            @Body AberturaChamado request);

    /**
     * Retrieves the list of repeaters.
     */
    @POST("redes/buscar/repetidoras")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<RepeaterList> getRepeaters(
            @Header("Authorization") String authorization,
            @Body Login login);

    /**
     * Provisions equipment via the provisioning integration.
     */
    @POST("redes/integracao/provisionamento/equipamento")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: keep-alive"
    })
    Call<ProvisionamentoResponse> provisionEquipment(
            @Header("Authorization") String authorization,
            @Body EquipamentoFechamento request);

    /**
     * Reads the radio signal for a given interface.
     */
    @POST("redes/coletar/sinal_radio/{idInterface}")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<List<DadosLeitura>> getRadioSignal(
            @Header("Authorization") String authorization,
            @Body Login login,
            @Path("idInterface") Long interfaceId,
            @Query("loginRadius") String loginRadius);

    /**
     * Retrieves ONU models for the given type.
     */
    @GET("redes/provisionamento/onu/modelos")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<RetornoModeloOnu> getOnuModels(
            @Header("Authorization") String authorization,
            @Header("Token") String contractId,
            @Query("tipo") String type);

    /**
     * Retrieves whether ONU models are used.
     */
    @GET("redes/provisionamento/onu/modelos/utiliza")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<UtilizaModeloOnu> getOnuModelsInUse(
            @Header("Authorization") String authorization,
            @Header("Token") String contractId);

    /**
     * Retrieves boxes available for changing a box.
     */
    @POST("redes/alterar_caixa/caixas")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<CaixasApi> getBoxes(
            @Header("Authorization") String authorization,
            @Body CaixaRequest request);
}
