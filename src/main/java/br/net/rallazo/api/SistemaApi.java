/*
 * Static system calls for the app version, location upload and the SAP client check. All use
 * SapIntegrationApi proxies. uploadLocation uses the client with the 1-minute read timeout, so a
 * slow response fails sooner there than in the other calls.
 */
package br.net.rallazo.api;

import br.net.rallazo.Class.API.ApiRequestIntegracaoSap;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.RetornoVerificacao;
import br.net.rallazo.Class.API.UploadLocationApi;
import br.net.rallazo.Class.API.Versao;
import br.net.rallazo.Util.Functions;

import retrofit2.Call;

public class SistemaApi {
    public static Call<Versao> fetchVersao() {
        return ApiClientFactory.createEstoqueService().getAppVersion(Functions.getAuthorization());
    }

    public static Call<ApiResponse> uploadLocation(UploadLocationApi uploadLocationApi) {
        return ApiClientFactory.createEstoqueServiceShortRead().uploadTechnicianLocation(Functions.getAuthorization(), uploadLocationApi);
    }

    public static Call<RetornoVerificacao> verifyIntegracaoSap(ApiRequestIntegracaoSap apiRequestIntegracaoSap) {
        return ApiClientFactory.createEstoqueService().verifySapClientExists(Functions.getAuthorization(), apiRequestIntegracaoSap);
    }
}
