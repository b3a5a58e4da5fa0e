package br.net.rallazo.api;

import br.net.rallazo.Class.API.ProvisionamentoResponse;
import br.net.rallazo.Class.Fechamento.EquipamentoFechamento;
import br.net.rallazo.Class.Fechamento.UtilizaModeloOnu;
import br.net.rallazo.Class.Fechamento.modeloOnu.RetornoModeloOnu;
import br.net.rallazo.Util.Functions;

/**
 * Provisioning calls. All of them go through the long client with 10-minute timeouts, because
 * equipment provisioning can keep a request open for a long time.
 */
public class ProvisionamentoApi {
    public static j.d_2<ProvisionamentoResponse> provisionEquipamento(EquipamentoFechamento provisionamentoEquipamento) {
        return ApiClientFactory.createFechamentoServiceLong().provisionEquipamento(Functions.getAuthorization(), provisionamentoEquipamento);
    }

    public static j.d_2<UtilizaModeloOnu> fetchProvisionamentoStatus(String token) {
        return ApiClientFactory.createFechamentoServiceLong().fetchProvisionamentoStatus(Functions.getAuthorization(), token);
    }

    /**
     * Passes the token and the type string through unchanged. The caller is responsible for the
     * format of both values.
     */
    public static j.d_2<RetornoModeloOnu> fetchModeloOnu(String token, String tipo) {
        return ApiClientFactory.createFechamentoServiceLong().fetchModeloOnu(Functions.getAuthorization(), token, tipo);
    }
}
