/*
 * Static wrappers for equipment provisioning and ONU model lookups. This class does not extend
 * ApiClientFactory and reaches its methods because it is in the same package. All three use the
 * retrying client with 10-minute write and read timeouts, so one request may reach the server more
 * than once.
 */
package br.net.rallazo.api;

import br.net.rallazo.Class.API.ProvisionamentoResponse;
import br.net.rallazo.Class.Fechamento.EquipamentoFechamento;
import br.net.rallazo.Class.Fechamento.UtilizaModeloOnu;
import br.net.rallazo.Class.Fechamento.modeloOnu.RetornoModeloOnu;
import br.net.rallazo.Util.Functions;

import retrofit2.Call;

public class ProvisionamentoApi {
    public static Call<ProvisionamentoResponse> provisionEquipamento(EquipamentoFechamento provisionamentoEquipamento) {
        return ApiClientFactory.createFechamentoServiceLong().provisionEquipment(Functions.getAuthorization(), provisionamentoEquipamento);
    }

    public static Call<UtilizaModeloOnu> fetchProvisionamentoStatus(String token) {
        return ApiClientFactory.createFechamentoServiceLong().getOnuModelsInUse(Functions.getAuthorization(), token);
    }

    public static Call<RetornoModeloOnu> fetchModeloOnu(String token, String tipo) {
        return ApiClientFactory.createFechamentoServiceLong().getOnuModels(Functions.getAuthorization(), token, tipo);
    }
}
