/*
 * Shows one order, taken from AtendimentoCache by the code in the intent; the screen finishes at
 * once if the order isn't cached. The technician's progress comes from StatusTecnicoCache, or from
 * a fresh record when none is cached. onDetailSpinnerItemSelected maps a spinner position to an
 * AcaoAtendimento, sends it to the server and, when it is accepted, stamps the time into
 * `statusTecnico`, saves it and redraws the progress. The history and revert buttons also call the
 * API, and every call is answered through Resposta. The close button opens the screen found in
 * TELAS_FECHAMENTO, and verificarMacPppoe refreshes the static `importaMacPppoe` flag in the
 * background.
 */
package br.net.rallazo.Activity.Atendimento;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import br.net.rallazo.Enum.TipoServico;
import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Telefone.FechInstTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Interligacao.FechInstInterligActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Locacao.FechInstLocaActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.PontoUltra.FechInstPontoUltraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Outros.FechInstOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Radio.FechSupRadioActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Telefone.FechSupTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Interligacao.FechSupInterligActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Locacao.FechSupLocaActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.PontoUltra.FechSupPontoUltraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Outros.FechSupOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Fibra.FechMigraFibraActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Radio.FechMigraRadioActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Telefonia.FechMigraTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.Migracao.Outros.FechMigraOutrosActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Radio.FechTransfEndRadioActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Telefone.FechTransfEndTelefoneActivity;
import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Outros.FechTransfEndOutrosActivity;
import br.net.rallazo.Activity.Fechamento.Retirada.FechRetiradaActivity;
import br.net.rallazo.Activity.AdapterMenuActivity;
import br.net.rallazo.Adapter.list.ItemSelectionListener;
import br.net.rallazo.Class.API.ApiRequest;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.MacPppoeVerificar;
import br.net.rallazo.Class.API.ReverterResponse;
import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Atendimento.Historico.HistoricoItem;
import br.net.rallazo.Class.Atendimento.Historico.Historicos;
import br.net.rallazo.Class.Atendimento.StatusTecnicoAtendimento;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.AcaoAtendimento;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.Enum.eStatusLogAvisoApp;
import br.net.rallazo.Util.DateUtils;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.api.AtendimentoApi;
import br.net.rallazo.api.LoginApi;
import br.net.rallazo.cache.atendimento.AtendimentoCache;
import br.net.rallazo.cache.atendimento.StatusTecnicoCache;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.tecnico.online1.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * One order: its data and the technician's progress, the actions on it (the spinner), its
 * history, the revert and the way into its closing screen.
 */
public class DetailOSActivity extends AdapterMenuActivity {

    /**
     * "1" when the server has the MAC/PPPoE import on; FechInstFibraActivity then asks for it.
     */
    public static String importaMacPppoe = "0";

    /**
     * Closing screen of each service type and technology, keyed "TIPO_SERVICO/TECNOLOGIA"; a key
     * without technology ("TIPO_SERVICO/") stands for the other technologies.
     */
    private static final Map<String, Class<? extends Activity>> TELAS_FECHAMENTO = new HashMap<>();

    static {
        // One line per closing screen; a service type alone stands for its other technologies.
        TELAS_FECHAMENTO.put(TipoServico.INSTALACAO + "/" + TipoServico.FIBRA, FechInstFibraActivity.class);
        // Keys are plain string concatenations, so a lookup matches only when the order's
        // technology text equals the TipoServico value exactly.
        TELAS_FECHAMENTO.put(TipoServico.INSTALACAO + "/" + TipoServico.RADIO, FechInstRadioActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.INSTALACAO + "/" + TipoServico.TELEFONIA_FIXA, FechInstTelefoneActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.INSTALACAO + "/" + TipoServico.INTERLIGACAO, FechInstInterligActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.INSTALACAO + "/" + TipoServico.LOCACAO, FechInstLocaActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.INSTALACAO + "/" + TipoServico.PONTO_ULTRA, FechInstPontoUltraActivity.class);
        // A type-only key like this is the fallback that onCreate reads when no "TIPO/TECNOLOGIA"
        // key exists for the order.
        TELAS_FECHAMENTO.put(TipoServico.INSTALACAO + "/", FechInstOutrosActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.SUPORTE + "/" + TipoServico.FIBRA, FechSupFibraActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.SUPORTE + "/" + TipoServico.RADIO, FechSupRadioActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.SUPORTE + "/" + TipoServico.TELEFONIA_FIXA, FechSupTelefoneActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.SUPORTE + "/" + TipoServico.INTERLIGACAO, FechSupInterligActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.SUPORTE + "/" + TipoServico.LOCACAO, FechSupLocaActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.SUPORTE + "/" + TipoServico.PONTO_ULTRA, FechSupPontoUltraActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.SUPORTE + "/", FechSupOutrosActivity.class);
        // Migration has no key for interconnection, rental or ultra point, so a migration over
        // rental falls back to FechMigraOutrosActivity.
        TELAS_FECHAMENTO.put(TipoServico.MIGRACAO + "/" + TipoServico.FIBRA, FechMigraFibraActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.MIGRACAO + "/" + TipoServico.RADIO, FechMigraRadioActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.MIGRACAO + "/" + TipoServico.TELEFONIA_FIXA, FechMigraTelefoneActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.MIGRACAO + "/", FechMigraOutrosActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.ALTERACAO_ENDERECO + "/" + TipoServico.FIBRA, FechTransfEndFibraActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.ALTERACAO_ENDERECO + "/" + TipoServico.RADIO, FechTransfEndRadioActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.ALTERACAO_ENDERECO + "/" + TipoServico.TELEFONIA_FIXA, FechTransfEndTelefoneActivity.class);
        TELAS_FECHAMENTO.put(TipoServico.ALTERACAO_ENDERECO + "/", FechTransfEndOutrosActivity.class);
        // Removal has only the fallback key, so removals of every technology open
        // FechRetiradaActivity.
        TELAS_FECHAMENTO.put(TipoServico.RETIRADA + "/", FechRetiradaActivity.class);
    }

    /**
     * The actions of the spinner's items after the first.
     */
    private static final AcaoAtendimento[] ACOES = {AcaoAtendimento.INICIAR_DESLOCAMENTO,
            AcaoAtendimento.FINALIZAR_DESLOCAMENTO, AcaoAtendimento.INICIAR_ATENDIMENTO,
            AcaoAtendimento.PAUSAR_ATENDIMENTO, AcaoAtendimento.FINALIZAR_ATENDIMENTO};

    private Login login;
    private Atendimento atendimento;
    /**
     * Replaced by a blank record after a revert, and written to StatusTecnicoCache after each
     * accepted action.
     */
    private StatusTecnicoAtendimento statusTecnico;
    /**
     * Kept in a field so an action handler can reset the selection to the first item.
     */
    private Spinner acoes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_os);
        configurarMenu(0);

        login = LoginDao.findFirstLogin();
        // A missing extra defaults to 0L; when no cached order matches, the activity finishes, and
        // the return stops every view setup below from running.
        atendimento = AtendimentoCache.findById(getIntent().getLongExtra(TextoPadrao.COD_ATENDIMENTO.getValor(), 0L));
        if (atendimento == null) {
            finish();
            return;
        }
        // Progress is keyed by the same order code, and a blank record is created when none is
        // cached, so exibirAndamento always has an object to read.
        statusTecnico = StatusTecnicoCache.findById(atendimento.getCodAtendimento());
        if (statusTecnico == null) {
            statusTecnico = new StatusTecnicoAtendimento(atendimento.getCodAtendimento());
        }

        texto(R.id.cliente, atendimento.getNomeCliente());
        texto(R.id.protocolo, getString(R.string.detalhe_protocolo, atendimento.getNumeroProtocolo()));
        texto(R.id.plano, getString(R.string.detalhe_plano, atendimento.getNomePlano()));
        // A null address or schedule is shown as an empty value inside the formatted string.
        texto(R.id.endereco, getString(R.string.detalhe_endereco, atendimento.getEnderecoContrato() == null ? ""
                : atendimento.getEnderecoContrato().enderecoCompleto()));
        texto(R.id.agendamento, getString(R.string.detalhe_agendamento, atendimento.getDataAgendamento() == null ? ""
                : DateUtils.formatBrFull(atendimento.getDataAgendamento())));
        texto(R.id.status, getString(R.string.detalhe_status, atendimento.getStatusAtendimento()));
        exibirAndamento();

        acoes = findViewById(R.id.acoes);
        // Item 0 of R.array.detalhe_acoes carries no action; items 1 to 5 line up with ACOES.
        acoes.setAdapter(ArrayAdapter.createFromResource(this, R.array.detalhe_acoes, android.R.layout.simple_spinner_item));
        acoes.setOnItemSelectedListener(new ItemSelectionListener(this));
        findViewById(R.id.historico).setOnClickListener(v -> buscarHistorico());
        findViewById(R.id.reverter).setOnClickListener(v -> reverter());

        // Only a closing screen that is in the build is offered.
        String tipoServico = atendimento.getTipoServico() + "/";
        // The exact "TIPO/TECNOLOGIA" key is tried first and the type-only key second. For
        // example, support over rental opens FechSupLocaActivity, while an unknown service type
        // yields null.
        Class<? extends Activity> telaFechamento = TELAS_FECHAMENTO.containsKey(tipoServico + atendimento.getTecnologia())
                ? TELAS_FECHAMENTO.get(tipoServico + atendimento.getTecnologia()) : TELAS_FECHAMENTO.get(tipoServico);
        // Hiding the button when no screen matched keeps the listener below from building an
        // Intent with a null class.
        findViewById(R.id.fechar).setVisibility(telaFechamento == null ? View.GONE : View.VISIBLE);
        // The code is sent as a primitive long under COD_ATENDIMENTO, the same key and type this
        // screen reads in onCreate.
        findViewById(R.id.fechar).setOnClickListener(v -> startActivity(new Intent(this, telaFechamento)
                .putExtra(TextoPadrao.COD_ATENDIMENTO.getValor(), atendimento.getCodAtendimento().longValue())));

        // Runs on every creation of the screen, so the static flag follows the server's latest
        // answer.
        verificarMacPppoe();
    }

    /**
     * The action of the spinner's item goes to the server, which refuses it where the order's
     * state doesn't allow it; an accepted action is kept in the order's StatusTecnicoAtendimento.
     */
    public void onDetailSpinnerItemSelected(int position) {
        // Position 0 sends nothing, so returning the spinner to it is harmless.
        if (position <= 0) {
            return;
        }
        // Positions are shifted by one. Position 3, for example, maps to ACOES[2], which is
        // INICIAR_ATENDIMENTO.
        AcaoAtendimento acao = ACOES[position - 1];
        // Resetting at once lets the same action be chosen again later.
        acoes.setSelection(0);

        // "id" carries the action's code.
        ApiRequest apiRequest = new ApiRequest(login.getUsuario(), login.getSenha(), acao.getValor().longValue(), (eStatusLogAvisoApp) null);
        // The request's "id" already carries the action, so the order goes in its own field.
        apiRequest.setIdAtendimento(atendimento.getCodAtendimento());
        AtendimentoApi.confirmRequest(apiRequest).enqueue(new Resposta<ApiResponse>() {
            @Override
            void tratar(ApiResponse resposta) {
                // When the server refuses, its reason is shown and the progress record stays
                // untouched.
                if (!resposta.isPermitido()) {
                    Functions.alertInfor(drawer, resposta.getMotivo());
                    return;
                }
                // The time is taken when the answer arrives, not when the item was chosen.
                Long agora = System.currentTimeMillis();
                switch (acao) {
                    case INICIAR_DESLOCAMENTO: statusTecnico.setInicioDeslocamento(agora); break;
                    case FINALIZAR_DESLOCAMENTO: statusTecnico.setFimDeslocamento(agora); break;
                    case INICIAR_ATENDIMENTO: statusTecnico.setInicioAtividade(agora); break;
                    case PAUSAR_ATENDIMENTO: statusTecnico.setPausarAtividade(agora); break;
                    // FINALIZAR_ATENDIMENTO is the only ACOES entry that the cases above leave
                    // out, so it lands here.
                    default: statusTecnico.setFinalizarAtividade(agora);
                }
                // The saved status is the action itself, while the status text shown comes from
                // the server's answer.
                statusTecnico.setStatusAtendimento(acao);
                StatusTecnicoCache.save(statusTecnico);
                texto(R.id.status, getString(R.string.detalhe_status, resposta.getStatus()));
                exibirAndamento();
            }
        });
    }

    /**
     * A reverted order starts over: the technician's progress is cleared and the lists reload.
     */
    private void reverter() {
        // The revert request carries the login and the order code.
        AtendimentoApi.revertAtendimento(new ApiRequest(login, atendimento.getCodAtendimento())).enqueue(new Resposta<ReverterResponse>() {
            @Override
            void tratar(ReverterResponse resposta) {
                // A null `getRevertido` fails this test as well, so only an explicit true counts
                // as reverted.
                if (!Boolean.TRUE.equals(resposta.getRevertido())) {
                    Functions.alertInfor(drawer, resposta.getErro());
                    return;
                }
                // A blank record drops every step time, so the progress text becomes empty;
                // REVERTER_OS marks why.
                statusTecnico = new StatusTecnicoAtendimento(atendimento.getCodAtendimento());
                statusTecnico.setStatusAtendimento(AcaoAtendimento.REVERTER_OS);
                StatusTecnicoCache.save(statusTecnico);
                exibirAndamento();
                // Only the dialog's button starts Functions.atualizaAtendimentos, which gets this
                // order and the login.
                Functions.DialogPers(DetailOSActivity.this, resposta.getSucesso(), getString(R.string.detalhe_ok),
                        (dialog, which) -> Functions.atualizaAtendimentos(DetailOSActivity.this, atendimento, login));
            }
        });
    }

    private void buscarHistorico() {
        AtendimentoApi.fetchHistoricos(new ApiRequest(login, atendimento.getCodAtendimento())).enqueue(new Resposta<Historicos>() {
            @Override
            void tratar(Historicos historicos) {
                // Each item becomes one formatted line, and trim drops the last newline; an empty
                // history leaves the text empty.
                StringBuilder lista = new StringBuilder();
                for (HistoricoItem item : historicos.getHistoricos()) {
                    lista.append(getString(R.string.detalhe_historico_item, DateUtils.formatBrFull(item.getDataFimVisita()),
                            item.getTipoAtendimento(), item.getDescricao(), item.getFechamentoAtendimento())).append('\n');
                }
                texto(R.id.historicoLista, lista.toString().trim());
            }
        });
    }

    /**
     * Asks the server, with a fresh token, whether the MAC/PPPoE import is on. It runs unseen, so
     * a failure leaves the value as it was and shows nothing.
     */
    private void verificarMacPppoe() {
        // Two calls run in a chain: a token is fetched first, then used for the check.
        // Resposta.onResponse sends an empty body to onFailure, and that method is overridden
        // empty here, so empty answers stay silent too.
        LoginApi.generateToken().enqueue(new Resposta<ApiResponse>() {
            @Override
            void tratar(ApiResponse token) {
                AtendimentoApi.verifyMacPppoe(token.getToken()).enqueue(new Resposta<MacPppoeVerificar>() {
                    @Override
                    void tratar(MacPppoeVerificar verificar) {
                        // Any non-null answer counts as the import being on.
                        importaMacPppoe = verificar.getResposta() != null ? "1" : "0";
                    }

                    @Override
                    public void onFailure(@NonNull Call<MacPppoeVerificar> call, @NonNull Throwable t) {
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * The time of each step the technician has done on the order.
     */
    private void exibirAndamento() {
        // Labels and times are matched by index. The loop follows the label array, so
        // R.array.detalhe_etapas must hold no more than the five times below; fewer labels hide
        // the later steps.
        String[] etapas = getResources().getStringArray(R.array.detalhe_etapas);
        Long[] horas = {statusTecnico.getInicioDeslocamento(), statusTecnico.getFimDeslocamento(),
                statusTecnico.getInicioAtividade(), statusTecnico.getPausarAtividade(), statusTecnico.getFinalizarAtividade()};
        StringBuilder andamento = new StringBuilder();
        for (int i = 0; i < etapas.length; i++) {
            // Steps not yet done have a null time and get no line.
            if (horas[i] != null) {
                andamento.append(getString(R.string.detalhe_etapa, etapas[i], DateUtils.formatBrFull(horas[i]))).append('\n');
            }
        }
        texto(R.id.andamento, andamento.toString().trim());
    }

    /**
     * Assumes that each id passed refers to a TextView.
     */
    private void texto(int id, String valor) {
        ((TextView) findViewById(id)).setText(valor);
    }

    /**
     * Hands a call's answer to tratar; no answer (a network or HTTP error) shows the failure.
     */
    private abstract class Resposta<T> implements Callback<T> {

        /**
         * Receives only a non-null body.
         */
        abstract void tratar(T resposta);

        @Override
        public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
            // A missing body, whether from an HTTP error or an empty success, goes to onFailure.
            // The status code becomes the exception message, but the default onFailure shows only
            // the generic text.
            if (response.body() == null) {
                onFailure(call, new IllegalStateException(String.valueOf(response.code())));
            } else {
                tratar(response.body());
            }
        }

        @Override
        public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
            // The alert is anchored on the drawer view that configurarMenu stored.
            Functions.alertInfor(drawer, getString(R.string.detalhe_falha));
        }
    }
}
