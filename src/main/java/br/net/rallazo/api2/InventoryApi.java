package br.net.rallazo.api2;

import br.net.rallazo.Class.API.ApiRequest;
import br.net.rallazo.Class.API.ApiRequestIntegracaoSap;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.RetornoVerificacao;
import br.net.rallazo.Class.Estoque.Equipamento.Catalogos;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Estoque.Equipamento.PatrimonioTecnico;
import br.net.rallazo.Class.Estoque.Material.MateriaisTecnico;
import br.net.rallazo.Class.Extra.ItensSap;
import br.net.rallazo.Class.Tecnico.Login;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for inventory and equipment-related endpoints.
 * Covers equipment verification, catalogs, materials, custody,
 * SAP integration items, and equipment lists by technician or contract.
 */
public interface InventoryApi {

    /**
     * Verifies an equipment.
     */
    @POST("estoque/verifica/equipamento")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<Equipamento> verifyEquipment(
            @Header("Authorization") String authorization,
            @Body ApiRequest request);

    /**
     * Retrieves the equipment catalogs.
     */
    @POST("estoque/catalogos/equipamento")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<Catalogos> getEquipmentCatalogs(
            @Header("Authorization") String authorization,
            @Body ApiRequest request);

    /**
     * Verifies client equipment via SAP integration.
     */
    @POST("estoque/intregacao/sap/verifica/equipamento/cliente")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<RetornoVerificacao> verifySapClientEquipment(
            @Header("Authorization") String authorization,
            @Body ApiRequestIntegracaoSap request);

    /**
     * Retrieves the equipment list associated with a technician.
     */
    @POST("estoque/buscar/equipamentos/tecnico/{codTecnico}")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<PatrimonioTecnico> getTechnicianEquipment(
            @Header("Authorization") String authorization,
            @Body Login login,
            @Path("codTecnico") Long technicianCode);

    /**
     * Retrieves the SAP custody for a technician.
     */
    @POST("estoque/intregacao/sap/busca/custodia/tecnico")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ApiResponse> getTechnicianCustody(
            @Header("Authorization") String authorization,
            @Body ApiRequestIntegracaoSap request);

    /**
     * Retrieves the SAP custody associated with a client.
     */
    @POST("estoque/intregacao/sap/busca/custodia/cliente")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<PatrimonioTecnico> getClientCustody(
            @Header("Authorization") String authorization,
            @Body ApiRequestIntegracaoSap request);

    /**
     * Retrieves the equipment list associated with a contract.
     */
    @POST("estoque/buscar/equipamentos/tecnico/{contrato}")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<PatrimonioTecnico> getContractEquipment(
            @Header("Authorization") String authorization,
            @Body Login login,
            @Path("contrato") Long contractId,
            @Query("tipoCustodia") String custodyType);

    /**
     * Retrieves SAP items.
     */
    @POST("estoque/intregacao/sap/obtem/item/sap")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<ItensSap> getSapItems(
            @Header("Authorization") String authorization,
            @Body ApiRequestIntegracaoSap request);

    /**
     * Retrieves the list of materials of a technician.
     */
    @POST("estoque/buscar/materiais/tecnico/{codTecnico}")
    @Headers({
            "Content-Type: application/json",
            "Cache-Control: no-cache",
            "Connection: close"
    })
    Call<MateriaisTecnico> getTechnicianMaterials(
            @Header("Authorization") String authorization,
            @Body Login login,
            @Path("codTecnico") Long technicianCode);
}
