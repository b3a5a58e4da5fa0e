package br.net.rallazo.api;

import br.net.rallazo.Class.API.ApiRequestIntegracaoSap;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.RetornoVerificacao;
import br.net.rallazo.Class.API.UploadLocationApi;
import br.net.rallazo.Class.API.Versao;
import br.net.rallazo.Util.Functions;

/**
 * Version, location and SAP checks. Unlike EstoqueApi, these calls do not check for a stored login
 * and never return null.
 */
public class SistemaApi {
    public static j.d_2<Versao> fetchVersao() {
        return ApiClientFactory.createEstoqueService().fetchVersao(Functions.getAuthorization());
    }

    public static j.d_2<ApiResponse> uploadLocation(UploadLocationApi uploadLocationApi) {
        // Uses the client with the 1-minute timeout, so a slow location upload fails sooner than
        // the other calls.
        return ApiClientFactory.createEstoqueServiceShortRead().uploadLocation(Functions.getAuthorization(), uploadLocationApi);
    }

    public static j.d_2<RetornoVerificacao> verifyIntegracaoSap(ApiRequestIntegracaoSap apiRequestIntegracaoSap) {
        return ApiClientFactory.createEstoqueService().verifyIntegracaoSap(Functions.getAuthorization(), apiRequestIntegracaoSap);
    }
}
