package br.net.rallazo.fechamento.transferencia.fibra;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndFibraActivity;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.JustificativasApi;
import br.net.rallazo.Class.Atendimento.Justificativa;
import br.net.rallazo.Class.Fechamento.LoginAtendimento;
import br.net.rallazo.Class.Fechamento.reporte.AberturaChamado;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.api.AtendimentoApi;

import j.d_2;
import j.f_2;
import j.t;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that run the closing-screen network calls for a fiber address transfer and push
 * each result back into the views or the activity.
 */
public class FechTransfEndFibraHelper {

    public static void reportarOnu(final View layout, final Button reportarBtn, final Button alterarBtn,
                                   AberturaChamado reportar, final Spinner motivo, final EditText manutencao,
                                   final ProgressBar reportarProgress) {

        // A null call means no request was made, so the method returns without touching the
        // buttons or the progress bar; callers that disabled them beforehand leave them that way.
        d_2<ApiResponse> retornoCall = AtendimentoApi.reportIssue(reportar);
        if (retornoCall == null) return;

        retornoCall.N(new f_2<ApiResponse>() {
            @Override
            public void a(@NonNull d_2<ApiResponse> call, @NonNull t<ApiResponse> response) {
                if (response.d()) {
                    if (response.a() != null) {
                        ApiResponse apiResponse = response.a();

                        // Success requires a success message and no error message; a response
                        // carrying both is shown as an error.
                        if (apiResponse.getSuccess() != null && apiResponse.getError() == null) {
                            // On success the report cannot be sent again: the report button is
                            // hidden, the change button appears, and the reason and maintenance
                            // fields are locked.
                            reportarBtn.setVisibility(View.GONE);
                            alterarBtn.setVisibility(View.VISIBLE);
                            motivo.setEnabled(false);
                            manutencao.setEnabled(false);

                            Functions.alertInfor(layout, apiResponse.getSuccess());
                        } else {
                            Functions.alertInfor(layout, apiResponse.getError());
                        }
                    } else {
                        Functions.alertInfor(layout, "Erro ao reportar, tente novamente.");
                    }
                } else {
                    Functions.alertInfor(layout, "Erro ao reportar, tente novamente.");
                }

                // This runs after every reply from the server, whatever the outcome, so the
                // progress bar is hidden and the report button becomes usable again.
                reportarProgress.setVisibility(View.INVISIBLE);
                reportarBtn.setEnabled(true);
            }

            @Override
            public void b(@NonNull d_2<ApiResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                Functions.alertInfor(layout, "Erro ao reportar, tente novamente.");
                reportarBtn.setEnabled(true);
                reportarProgress.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * The result, an error or not, always goes to exibirRetornoAutorizacaoOnu; the boolean is true
     * when there is an error.
     */
    public static void autorizarOnu(final FechTransfEndFibraActivity fechTransfEndFibraActivity, Login login) {
        LoginAtendimento autorizarONU = new LoginAtendimento(login, fechTransfEndFibraActivity.getAtendimento().getCodAtendimento());

        d_2<ApiResponse> retornoCall = AtendimentoApi.authorizeOnu(autorizarONU);
        if (retornoCall == null) return;

        retornoCall.N(new f_2<ApiResponse>() {
            @Override
            public void a(@NonNull d_2<ApiResponse> call, @NonNull t<ApiResponse> response) {
                if (response.d()) {
                    if (response.a() != null) {
                        ApiResponse resposta = response.a();
                        // The success text wins over the error text, and a fixed message covers
                        // the case where both are null. The error flag depends only on getError,
                        // so a reply with both texts shows the success text with the error flag
                        // set.
                        fechTransfEndFibraActivity.exibirRetornoAutorizacaoOnu(resposta.getSuccess() != null ? resposta.getSuccess() :
                                (resposta.getError() != null ? resposta.getError() : "Erro ao autorizar ONU."),
                                resposta.getError() == null ? false : true);
                    } else {
                        fechTransfEndFibraActivity.exibirRetornoAutorizacaoOnu("Erro ao verificar se ONU foi Autorizada.", true);
                    }
                } else {
                    fechTransfEndFibraActivity.exibirRetornoAutorizacaoOnu("Erro ao verificar se ONU foi Autorizada.", true);
                }
            }

            @Override
            public void b(@NonNull d_2<ApiResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                fechTransfEndFibraActivity.exibirRetornoAutorizacaoOnu("Erro ao verificar se ONU foi Autorizada.", true);
            }
        });
    }

    public static void loadJustificativas(final FechTransfEndFibraActivity fechTransfEndFibraActivity, Login login) {
        // Built-in justifications used when the server list is empty, the body is null, the status
        // is not successful, or the call fails.
        final List<Justificativa> justificativas = new ArrayList<Justificativa>(){{
            add(new Justificativa("ERRO - HA OUTRO CLIENTE CONECTADO", TextoPadrao.ERRO.getValor(), 1L));
            add(new Justificativa("SAIDA NAO CONECTA", TextoPadrao.MANUTENCAO.getValor(), 2L));
            add(new Justificativa("EXISTE UMA CAIXA MAIS PRÓXIMA DO CLIENTE", "OUTROS", 3L));
        }};

        d_2<JustificativasApi> retornoCall = AtendimentoApi.fetchJustificativas(login);
        if (retornoCall == null) return;

        retornoCall.N(new f_2<JustificativasApi>() {
            @Override
            public void a(@NonNull d_2<JustificativasApi> call, @NonNull t<JustificativasApi> response) {
                if (response.d()) {
                    if (response.a() != null) {
                        JustificativasApi tipos = response.a();

                        // An empty server list falls back to the built-in list, so the activity
                        // always gets at least three options once a reply arrives.
                        if (tipos.getJustificativas().size() > 0) {
                            fechTransfEndFibraActivity.setJustificativas(tipos.getJustificativas());
                        } else {
                            fechTransfEndFibraActivity.setJustificativas(justificativas);
                        }
                    } else {
                        // Em caso de erro. usar um tipo padrao
                        fechTransfEndFibraActivity.setJustificativas(justificativas);
                    }
                } else {
                    // Em caso de erro. usar um tipo padrao
                    fechTransfEndFibraActivity.setJustificativas(justificativas);
                }
            }

            @Override
            public void b(@NonNull d_2<JustificativasApi> call, @NonNull Throwable t) {
                t.printStackTrace();

                // Em caso de erro. usar um tipo padrao
                fechTransfEndFibraActivity.setJustificativas(justificativas);
            }
        });
    }
}
