package br.net.rallazo.api;

import android.util.Log;

import br.net.rallazo.Class.API.ApiRequest;
import br.net.rallazo.Class.API.ApiRequestPPPoe;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.BuscaServicosResponse;
import br.net.rallazo.Class.API.JustificativasApi;
import br.net.rallazo.Class.API.MacPooeVerificar;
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
import br.net.rallazo.Class.Fechamento.chamado.AberturaChamado;
import br.net.rallazo.Class.Fechamento.network.gateway.ListaGateways;
import br.net.rallazo.Class.Fechamento.network.repeater.RepeaterList;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Util.Functions;

import g.j0;

import java.util.List;

/**
 * Static entry points for appointment, closing and network calls. Each call builds a new client,
 * so a change to App.getBaseUrl() applies to the next request. Every request carries the header
 * from Functions.getAuthorization().
 */
public class AtendimentoApi extends ApiClientFactory {

    public static j.d_2<Atendimentos> fetchAtendimentos(Login login, String dataInicial, String dataFinal) {
        // Only the user and password are copied into the body Login; the technician code travels
        // as a separate argument, not inside the credentials object.
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createAtendimentoService().fetchAtendimentos(Functions.getAuthorization(), acesso, login.getCodTecnico(), dataInicial, dataFinal);
    }

    public static j.d_2<ApiResponse> activatePlan(AtivarPlano ativarPlano) {
        // Logs the whole activation payload at error level on every call, so its string form ends
        // up in the device log.
        Log.e("Tag", "" + ativarPlano);
        return createAtendimentoService().activatePlan(Functions.getAuthorization(), ativarPlano);
    }

    public static j.d_2<ApiResponse> authorizeOnu(LoginAtendimento autorizarONU) {
        return createAtendimentoService().authorizeOnu(Functions.getAuthorization(), autorizarONU);
    }

    public static j.d_2<ApiResponse> attachImage(EnvioImagens anexarImagem) {
        // Uses the client with 6-minute read and write timeouts, because an image batch can take
        // longer to upload than the 2-minute default allows.
        return createAtendimentoServiceWithTimeout().attachImage(Functions.getAuthorization(), anexarImagem);
    }

    public static j.d_2<ApiResponse> attachSignature(EnvioImagem assinatura) {
        // Uses the separate 6-minute client, with the same timeouts as attachImage.
        return createPrimaryAtendimentoService().attachSignature(Functions.getAuthorization(), assinatura);
    }

    /**
     * Sends only the user and password. Unlike fetchAtendimentos, no technician code is sent.
     */
    public static j.d_2<List<String>> fetchStringList(Login login) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createAtendimentoService().fetchStringList(Functions.getAuthorization(), acesso);
    }

    public static j.d_2<JustificativasApi> fetchJustificativas(Login login) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createFechamentoService().fetchJustificativas(Functions.getAuthorization(), acesso);
    }

    public static j.d_2<CaixasApi> fetchCaixas(CaixaRequest caixaRequest) {
        return createFechamentoService().fetchCaixas(Functions.getAuthorization(), caixaRequest);
    }

    public static j.d_2<ApiResponse> closeAtendimento(FecharAtendimento fecharAtendimento) {
        // This goes through the closing service. Most other closing-related calls here go through
        // the network service.
        return createServicosService().closeAtendimento(Functions.getAuthorization(), fecharAtendimento);
    }

    public static j.d_2<ApiResponse> reportIssue(AberturaChamado reportar) {
        return createFechamentoService().reportIssue(Functions.getAuthorization(), reportar);
    }

    public static j.d_2<RepeaterList> fetchFechamentoData(Login login) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createFechamentoService().fetchFechamentoData(Functions.getAuthorization(), acesso);
    }

    public static j.d_2<ListaGateways> fetchRepetidor(Login login, Long idRepetidor) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createFechamentoService().fetchRepetidor(Functions.getAuthorization(), acesso, idRepetidor);
    }

    public static j.d_2<List<DadosLeitura>> fetchDadosLeitura(Login login, Long idInterface, String loginRadius) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createFechamentoService().fetchDadosLeitura(Functions.getAuthorization(), acesso, idInterface, loginRadius);
    }

    /**
     * The response is returned as a raw body rather than a parsed type, so the caller decodes it.
     * It uses the 6-minute client.
     */
    public static j.d_2<j0> fetchAtendimentoDetails(Login login, Long codAtendimento) {
        Login acesso = new Login(login.getUsuario(), login.getSenha());
        return createAtendimentoServiceWithTimeout().fetchAtendimentoDetails(Functions.getAuthorization(), acesso, codAtendimento);
    }

    public static j.d_2<Historicos> fetchHistoricos(ApiRequest apiRequest) {
        return createAtendimentoService().fetchHistoricos(Functions.getAuthorization(), apiRequest);
    }

    public static j.d_2<CaixasApi> fetchCaixasRequest(ApiRequest apiRequest) {
        return createFechamentoService().fetchCaixasRequest(Functions.getAuthorization(), apiRequest);
    }

    public static j.d_2<ReverterResponse> revertAtendimento(ApiRequest apiRequest) {
        return createAtendimentoService().revertAtendimento(Functions.getAuthorization(), apiRequest);
    }

    public static j.d_2<ApiResponse> confirmRequest(ApiRequest apiRequest) {
        return createAtendimentoService().confirmRequest(Functions.getAuthorization(), apiRequest);
    }

    public static j.d_2<BuscaServicosResponse> searchServicos(Long idFechamento, String token) {
        // Note that the argument order differs from this method's signature: the token goes before
        // idFechamento.
        return createServicosService().searchServicos(Functions.getAuthorization(), token, idFechamento);
    }

    public static j.d_2<MacPooeVerificar> verifyMacPppoe(String token) {
        return createAtendimentoService().verifyMacPppoe(Functions.getAuthorization(), token);
    }

    public static j.d_2<MacPppoeImportar> importMacPppoe(String token, ApiRequestPPPoe apiRequestPPPoe) {
        return createAtendimentoService().importMacPppoe(Functions.getAuthorization(), token, apiRequestPPPoe);
    }
}
