/*
 * Runs the server calls for the fibre address-change closing screen, and each method hands its
 * result back through the Tela interface or through the widgets passed in. Each method builds a
 * request, gets a Retrofit Call from AtendimentoApi and returns at once if that Call is null.
 * Otherwise it queues the call, and the screen is updated in the callbacks, which Retrofit on
 * Android runs on the main thread. The class keeps no state of its own between calls.
 */
package br.net.rallazo.fechamento.transferencia.fibra;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.JustificativasApi;
import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Atendimento.Justificativa;
import br.net.rallazo.Class.Fechamento.LoginAtendimento;
import br.net.rallazo.Class.Fechamento.Chamado.AberturaChamado;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.api.AtendimentoApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class FechTransfEndFibraHelper {

    /**
     * The closing screens with a box: the order, the box-change justifications and the answer to
     * an ONU authorisation.
     */
    public interface Tela {
        Atendimento getAtendimento();

        void setJustificativas(List<Justificativa> justificativas);

        void mostrarResultadoAutorizacao(String mensagem, boolean erro);
    }

    /**
     * Sends the ONU report in reportar and, when it succeeds, swaps reportarBtn for alterarBtn and
     * disables the motivo and manutencao fields so the report cannot be changed. On every
     * completed response or failure, reportarProgress is hidden and reportarBtn is enabled again.
     */
    public static void reportarOnu(final View layout, final Button reportarBtn, final Button alterarBtn,
                                   AberturaChamado reportar, final Spinner motivo, final EditText manutencao,
                                   final ProgressBar reportarProgress) {

        Call<ApiResponse> retornoCall = AtendimentoApi.reportIssue(reportar);
        // With no Call there is no callback, so the progress bar and buttons are left exactly as
        // the caller set them.
        if (retornoCall == null) return;

        retornoCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ApiResponse apiResponse = response.body();

                        // Success means a success message and no error. For example, a body with
                        // success "ok" and error "x" goes to the else branch and only "x" is
                        // shown.
                        if (apiResponse.getSuccess() != null && apiResponse.getError() == null) {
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

                // Runs after every branch above, including the error alerts.
                reportarProgress.setVisibility(View.INVISIBLE);
                reportarBtn.setEnabled(true);
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                Functions.alertInfor(layout, "Erro ao reportar, tente novamente.");
                reportarBtn.setEnabled(true);
                reportarProgress.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * The result, an error or not, always goes to mostrarResultadoAutorizacao; the boolean is true
     * when there is an error.
     */
    public static void autorizarOnu(final Tela fechTransfEndFibraActivity, Login login) {
        // The request pairs the technician login with the code of the screen's current order, so
        // getAtendimento() must not be null.
        LoginAtendimento autorizarONU = new LoginAtendimento(login, fechTransfEndFibraActivity.getAtendimento().getCodAtendimento());

        Call<ApiResponse> retornoCall = AtendimentoApi.authorizeOnu(autorizarONU);
        if (retornoCall == null) return;

        retornoCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ApiResponse resposta = response.body();
                        // The message is the success text if present, otherwise the error text,
                        // otherwise a fixed text. The flag depends only on getError(). For
                        // example, success "ok" with error "x" shows "ok" flagged as an error.
                        fechTransfEndFibraActivity.mostrarResultadoAutorizacao(resposta.getSuccess() != null ? resposta.getSuccess() :
                                (resposta.getError() != null ? resposta.getError() : "Erro ao autorizar ONU."),
                                resposta.getError() == null ? false : true);
                    } else {
                        fechTransfEndFibraActivity.mostrarResultadoAutorizacao("Erro ao verificar se ONU foi Autorizada.", true);
                    }
                } else {
                    fechTransfEndFibraActivity.mostrarResultadoAutorizacao("Erro ao verificar se ONU foi Autorizada.", true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                fechTransfEndFibraActivity.mostrarResultadoAutorizacao("Erro ao verificar se ONU foi Autorizada.", true);
            }
        });
    }

    public static void loadJustificativas(final Tela fechTransfEndFibraActivity, Login login) {
        // Three built-in justifications, used whenever the server gives no usable list.
        final List<Justificativa> justificativas = new ArrayList<Justificativa>(){{
            add(new Justificativa("ERRO - HA OUTRO CLIENTE CONECTADO", TextoPadrao.ERRO.getValor(), 1L));
            add(new Justificativa("SAIDA NAO CONECTA", TextoPadrao.MANUTENCAO.getValor(), 2L));
            add(new Justificativa("EXISTE UMA CAIXA MAIS PRÓXIMA DO CLIENTE", "OUTROS", 3L));
        }};

        Call<JustificativasApi> retornoCall = AtendimentoApi.fetchJustificativas(login);
        if (retornoCall == null) return;

        retornoCall.enqueue(new Callback<JustificativasApi>() {
            @Override
            public void onResponse(@NonNull Call<JustificativasApi> call, @NonNull Response<JustificativasApi> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        JustificativasApi tipos = response.body();

                        // An empty list from the server also falls back to the three built-in
                        // justifications.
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
            public void onFailure(@NonNull Call<JustificativasApi> call, @NonNull Throwable t) {
                t.printStackTrace();

                // Em caso de erro. usar um tipo padrao
                fechTransfEndFibraActivity.setJustificativas(justificativas);
            }
        });
    }
}
