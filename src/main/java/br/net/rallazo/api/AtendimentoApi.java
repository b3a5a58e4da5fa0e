/*
 * Static wrappers for visit (atendimento) and closing operations. Each one gets a proxy from the
 * inherited ApiClientFactory methods, passes Functions.getAuthorization() as the first argument
 * and returns a Retrofit Call that has not been run yet; the caller must execute or enqueue it.
 * Methods that take a Login send a new Login holding only usuario and senha, and pass codTecnico
 * separately where it is needed. Image and detail calls use the 6-minute clients and everything
 * else uses the 2-minute default.
 */
package br.net.rallazo.api;

import android.util.Log;

import br.net.rallazo.Class.API.ApiRequest;
import br.net.rallazo.Class.API.ApiRequestPPPoe;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.BuscaServicosResponse;
import br.net.rallazo.Class.API.JustificativasApi;
import br.net.rallazo.Class.API.MacPppoeVerificar;
import br.net.rallazo.Class.API.MacPppoeImportar;
import br.net.rallazo.Class.API.ReverterResponse;
import br.net.rallazo.Class.Atendimento.Atendimentos;
import br.net.rallazo.Class.Atendimento.DadosLeitura;
import br.net.rallazo.Class.Atendimento.Historico.Historicos;
import br.net.rallazo.Class.Caixa.CaixaRequest;
import br.net.rallazo.Class.Caixa.CaixasApi;
import br.net.rallazo.Class.Fechamento.Ativacao.AtivarPlano;
import br.net.rallazo.Class.Fechamento.Imagem.EnvioImagem;
import br.net.rallazo.Class.Fechamento.Imagem.EnvioImagens;
import br.net.rallazo.Class.Fechamento.LoginAtendimento;
import br.net.rallazo.Class.Fechamento.FecharAtendimento;
import br.net.rallazo.Class.Fechamento.Chamado.AberturaChamado;
import br.net.rallazo.Class.Fechamento.wifi.gateway.ListaGateways;
import br.net.rallazo.Class.Fechamento.repeater.RepeaterList;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Util.Functions;

import okhttp3.ResponseBody;

import retrofit2.Call;

import java.util.List;

public class AtendimentoApi extends ApiClientFactory {

    public static Call<Atendimentos> fetchAtendimentos(Login login, String dataInicial, String dataFinal) {
        // Only username and password are copied into the body. A null login throws
        // NullPointerException here, before any request is built.
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        // The date strings are forwarded without parsing, so their format is set by the server.
        return createAtendimentoService().getAppointmentsByTechnician(Functions.getAuthorization(), acesso, login.getCodTecnico(), dataInicial, dataFinal);
    }

    public static Call<ApiResponse> activatePlan(AtivarPlano ativarPlano) {
        // Logs the plan's string form at error level under the tag "Tag" before the call is built.
        Log.e("Tag", "" + ativarPlano);
        return createAtendimentoService().activatePlan(Functions.getAuthorization(), ativarPlano);
    }

    public static Call<ApiResponse> authorizeOnu(LoginAtendimento autorizarONU) {
        return createAtendimentoService().authorizeOnu(Functions.getAuthorization(), autorizarONU);
    }

    public static Call<ApiResponse> attachImage(EnvioImagens anexarImagem) {
        // Uses write and read timeouts of 6 minutes instead of 2 for the image payload.
        return createAtendimentoServiceWithTimeout().attachImage(Functions.getAuthorization(), anexarImagem);
    }

    public static Call<ApiResponse> attachSignature(EnvioImagem assinatura) {
        return createPrimaryAtendimentoService().attachSignature(Functions.getAuthorization(), assinatura);
    }

    /**
     * Despite the generic name, this fetches the list of image types.
     */
    public static Call<List<String>> fetchStringList(Login login) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createAtendimentoService().getImageTypes(Functions.getAuthorization(), acesso);
    }

    public static Call<JustificativasApi> fetchJustificativas(Login login) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createFechamentoService().getBoxJustifications(Functions.getAuthorization(), acesso);
    }

    public static Call<CaixasApi> fetchCaixas(CaixaRequest caixaRequest) {
        return createFechamentoService().getBoxes(Functions.getAuthorization(), caixaRequest);
    }

    public static Call<ApiResponse> closeAtendimento(FecharAtendimento fecharAtendimento) {
        return createServicosService().closeAppointment(Functions.getAuthorization(), fecharAtendimento);
    }

    public static Call<ApiResponse> reportIssue(AberturaChamado reportar) {
        return createFechamentoService().reportBoxMaintenance(Functions.getAuthorization(), reportar);
    }

    /**
     * Despite its name, this fetches the repeater list.
     */
    public static Call<RepeaterList> fetchFechamentoData(Login login) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createFechamentoService().getRepeaters(Functions.getAuthorization(), acesso);
    }

    public static Call<ListaGateways> fetchRepetidor(Login login, Long idRepetidor) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createFechamentoService().getRepeaterGateway(Functions.getAuthorization(), acesso, idRepetidor);
    }

    public static Call<List<DadosLeitura>> fetchDadosLeitura(Login login, Long idInterface, String loginRadius) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createFechamentoService().getRadioSignal(Functions.getAuthorization(), acesso, idInterface, loginRadius);
    }

    /**
     * Returns the raw ResponseBody, so the caller parses it; the 6-minute read timeout applies.
     */
    public static Call<ResponseBody> fetchAtendimentoDetails(Login login, Long codAtendimento) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createAtendimentoServiceWithTimeout().getVisitDetails(Functions.getAuthorization(), acesso, codAtendimento);
    }

    public static Call<Historicos> fetchHistoricos(ApiRequest apiRequest) {
        return createAtendimentoService().getHistory(Functions.getAuthorization(), apiRequest);
    }

    public static Call<CaixasApi> fetchCaixasRequest(ApiRequest apiRequest) {
        return createFechamentoService().getNearbyBoxes(Functions.getAuthorization(), apiRequest);
    }

    public static Call<ReverterResponse> revertAtendimento(ApiRequest apiRequest) {
        return createAtendimentoService().revertAppointment(Functions.getAuthorization(), apiRequest);
    }

    public static Call<ApiResponse> confirmRequest(ApiRequest apiRequest) {
        return createAtendimentoService().validateAppointment(Functions.getAuthorization(), apiRequest);
    }

    /**
     * Note the order change: this method takes idFechamento before token, but the service receives
     * token first.
     */
    public static Call<BuscaServicosResponse> searchServicos(Long idFechamento, String token) {
        return createServicosService().getClosingServices(Functions.getAuthorization(), token, idFechamento);
    }

    public static Call<MacPppoeVerificar> verifyMacPppoe(String token) {
        return createAtendimentoService().verifyMacPppoeImport(Functions.getAuthorization(), token);
    }

    /**
     * The token travels as its own argument next to the request body.
     */
    public static Call<MacPppoeImportar> importMacPppoe(String token, ApiRequestPPPoe apiRequestPPPoe) {
        return createAtendimentoService().importMacPppoe(Functions.getAuthorization(), token, apiRequestPPPoe);
    }
}
