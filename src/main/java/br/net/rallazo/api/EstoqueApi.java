/*
 * Static wrappers for stock and SAP calls. Every one first reads the first stored login from
 * LoginDao and returns null instead of a Call when there is none, so callers must check for null
 * before executing. All of them use the default 2-minute InventoryApi proxy from
 * createRepetidorService. The first three send a username/password copy of the login plus an id.
 * The rest use the login only as a gate and send just the request object.
 */
package br.net.rallazo.api;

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
import br.net.rallazo.Util.Functions;
import br.net.rallazo.dao.tecnico.LoginDao;

import retrofit2.Call;

public class EstoqueApi extends ApiClientFactory {

    public static Call<MateriaisTecnico> fetchMateriais() {
        // No stored login means no request is built; null is returned below.
        Login login = LoginDao.findFirstLogin();
        if (login != null) {
            Login acesso = new Login(login.getUsuario(), login.getSenha());
            // The technician code comes from the stored login, not from a parameter.
            return createRepetidorService().getTechnicianMaterials(Functions.getAuthorization(), acesso, login.getCodTecnico());
        }
        return null;
    }

    public static Call<PatrimonioTecnico> fetchPatrimonio() {
        Login login = LoginDao.findFirstLogin();
        if (login != null) {
            Login acesso = new Login(login.getUsuario(), login.getSenha());
            return createRepetidorService().getTechnicianEquipment(Functions.getAuthorization(), acesso, login.getCodTecnico());
        }
        return null;
    }

    public static Call<PatrimonioTecnico> fetchPatrimonioByContrato(Long contrato) {
        final Login login = LoginDao.findFirstLogin();
        if (login != null) {
            Login acesso = new Login(login.getUsuario(), login.getSenha());
            // The fixed string "CONTRATO" goes with the contract id, unlike the two methods above,
            // which send the technician code.
            return createRepetidorService().getContractEquipment(Functions.getAuthorization(), acesso, contrato, "CONTRATO");
        }
        return null;
    }

    public static Call<ApiResponse> sendIntegracaoSap(ApiRequestIntegracaoSap apiRequestIntegracaoSap) {
        final Login login = LoginDao.findFirstLogin();
        // The login is only checked for presence; its fields are not sent with this request.
        if (login != null) {
            return createRepetidorService().getTechnicianCustody(Functions.getAuthorization(), apiRequestIntegracaoSap);
        }
        return null;
    }

    public static Call<PatrimonioTecnico> fetchPatrimonioSap(ApiRequestIntegracaoSap apiRequestIntegracaoSap) {
        final Login login = LoginDao.findFirstLogin();
        if (login != null) {
            return createRepetidorService().getClientCustody(Functions.getAuthorization(), apiRequestIntegracaoSap);
        }
        return null;
    }

    public static Call<RetornoVerificacao> verifySap(ApiRequestIntegracaoSap apiRequestIntegracaoSap) {
        final Login login = LoginDao.findFirstLogin();
        if (login != null) {
            return createRepetidorService().verifySapClientEquipment(Functions.getAuthorization(), apiRequestIntegracaoSap);
        }
        return null;
    }

    public static Call<ItensSap> fetchItensSap(ApiRequestIntegracaoSap apiRequestIntegracaoSap) {
        final Login login = LoginDao.findFirstLogin();
        if (login != null) {
            return createRepetidorService().getSapItems(Functions.getAuthorization(), apiRequestIntegracaoSap);
        }
        return null;
    }

    public static Call<Equipamento> fetchEquipamento(ApiRequest apiRequest) {
        final Login login = LoginDao.findFirstLogin();
        if (login != null) {
            return createRepetidorService().verifyEquipment(Functions.getAuthorization(), apiRequest);
        }
        return null;
    }

    public static Call<Catalogos> fetchCatalogos(ApiRequest apiRequest) {
        final Login login = LoginDao.findFirstLogin();
        if (login != null) {
            return createRepetidorService().getEquipmentCatalogs(Functions.getAuthorization(), apiRequest);
        }
        return null;
    }
}
