/*
 * Static entry points for three server exchanges made by the installation closing screens: loading
 * box-change justifications into the fiber screen, activating the customer's plan, and reporting
 * box maintenance. Each method queues one asynchronous AtendimentoApi request and acts only inside
 * its callback, on the screen or on the views it was given. Plan activation serves both the radio
 * and the fiber screen: it takes the request, progress dialog and order from whichever screen
 * called it, then reloads that screen once the plan is enabled.
 */
package br.net.rallazo.servico.instalacao.fechamento.ativacao;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.JustificativasApi;
import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Fechamento.Ativacao.AtivarPlano;
import br.net.rallazo.Class.Fechamento.Chamado.AberturaChamado;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.StatusHabilitacao;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.api.AtendimentoApi;
import br.net.rallazo.tecnico.online1.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The installation closing's server work for the plan: the reasons for changing a box, the plan
 * activation and the box maintenance report.
 */
public class AtivacaoServico {

    /**
     * Asks the server for the justification list with the technician's login and hands a
     * successful reply with a body to the fiber closing screen. Any other reply leaves the screen
     * untouched, and a transport failure is only logged.
     */
    public static void inicializar(Activity activity, Login login) {
        AtendimentoApi.fetchJustificativas(login).enqueue(new Callback<JustificativasApi>() {
            @Override
            public void onResponse(@NonNull Call<JustificativasApi> call, @NonNull Response<JustificativasApi> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ((FechInstFibraActivity) activity).setJustificativas(response.body().getJustificativas());
                }
            }

            @Override
            public void onFailure(@NonNull Call<JustificativasApi> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the activation data; once the server enables the plan the order is stored as enabled
     * and the screen reloads it.
     */
    public static void ativarPlano(Activity activity, Login login) {
        AtivarPlano ativarPlano;
        Dialog alerta;
        Atendimento atendimento;
        Runnable recarregar;
        // Both closing screens expose the same getters but reload differently: radio reloads the
        // order by code, fiber updates it by code. Each saves the order first, so the enabled
        // status set in the callback is stored before the screen reads the order again.
        if (activity instanceof FechInstRadioActivity) {
            FechInstRadioActivity tela = (FechInstRadioActivity) activity;
            ativarPlano = tela.getAtivarPlano();
            alerta = tela.getAlerta();
            atendimento = tela.getAtendimento();
            recarregar = () -> {
                tela.salvarAtendimento();
                tela.recarregarAtendimento(atendimento.getCodAtendimento());
            };
        } else {
            FechInstFibraActivity tela = (FechInstFibraActivity) activity;
            ativarPlano = tela.getAtivarPlano();
            alerta = tela.getAlerta();
            atendimento = tela.getAtendimento();
            recarregar = () -> {
                tela.salvarAtendimento();
                tela.atualizarAtendimento(atendimento.getCodAtendimento());
            };
        }
        // The credentials travel inside the activation request, so they are set on the screen's
        // request object before it is sent.
        ativarPlano.setUsuario(login.getUsuario());
        ativarPlano.setSenha(login.getSenha());
        // The dialog stays up while the request runs, and each failure path closes it through
        // falhou.
        alerta.show();
        AtendimentoApi.activatePlan(ativarPlano).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                // Activation counts only with an HTTP success, a body and the activated flag. For
                // example, a 200 reply whose body says not activated goes to the failure branch
                // with the server's error text.
                if (response.isSuccessful() && response.body() != null && response.body().isAtivado()) {
                    atendimento.setStatusContrato(StatusHabilitacao.HABILITADO.getValor());
                    recarregar.run();
                } else {
                    // A missing body passes null, which falhou replaces with the default
                    // could-not-activate message.
                    falhou(activity, alerta, response.body() != null ? response.body().getError() : null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                falhou(activity, alerta, null);
            }
        });
    }

    /**
     * Closes the progress dialog, then shows the server's error, or the standard text when it is
     * null, anchored on the screen's drawer view.
     */
    private static void falhou(Activity tela, Dialog alerta, String erro) {
        alerta.dismiss();
        Functions.alertInfor(tela.findViewById(R.id.drawer), erro != null ? erro : tela.getString(R.string.nao_foi_possivel_ativar_plano));
    }

    /**
     * Once the report is accepted it can't be sent again and the box may be changed.
     */
    public static void reportarManutencao(View layout, Button reportar, Button alterar, AberturaChamado chamado, Spinner motivo,
                                          EditText manutencao, ProgressBar progresso) {
        // Sends the filled maintenance ticket. Every outcome ends by hiding the progress bar and
        // re-enabling the report button.
        AtendimentoApi.reportIssue(chamado).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                // The success text doubles as the proof of acceptance: a successful reply without
                // it is handled as an error.
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess() != null) {
                    // Swapping report for change and locking the reason and description fields
                    // stops the same report from being sent twice.
                    reportar.setVisibility(View.GONE);
                    alterar.setVisibility(View.VISIBLE);
                    motivo.setEnabled(false);
                    manutencao.setEnabled(false);
                    Functions.alertInfor(layout, response.body().getSuccess());
                } else {
                    Functions.alertInfor(layout, layout.getContext().getString(R.string.erro_reportar));
                }
                progresso.setVisibility(View.INVISIBLE);
                // On success the button is already gone, so re-enabling it only matters for a
                // retry after an error.
                reportar.setEnabled(true);
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                Functions.alertInfor(layout, layout.getContext().getString(R.string.erro_reportar));
                progresso.setVisibility(View.INVISIBLE);
                reportar.setEnabled(true);
            }
        });
    }
}
