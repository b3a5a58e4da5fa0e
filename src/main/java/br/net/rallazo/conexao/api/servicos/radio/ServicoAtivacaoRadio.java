package br.net.rallazo.conexao.api.servicos.radio;

import androidx.annotation.NonNull;

import java.util.List;

import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.Atendimento.DadosLeitura;
import br.net.rallazo.Class.Fechamento.Ativacao.AtivarPlano;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.StatusHabilitacao;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.api.AtendimentoApi;
import br.net.rallazo.fechamento.transferencia.radio.FechTransfEndRadioHelper;
import br.net.rallazo.tecnico.online1.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The radio installation closing's server work: the repeaters and gateways (loadRepetidoras and
 * loadGateways, from FechTransfEndRadioHelper), the signal reading and the plan activation.
 */
public class ServicoAtivacaoRadio extends FechTransfEndRadioHelper {

    /**
     * Reads the client radio's signal on the chosen interface; with no reading the signal is left
     * empty. Either way the screen then asks to confirm it.
     */
    public static void obterSinal(final FechInstRadioActivity activity, Login login) {
        activity.getAlertaObtendoSinal().show();
        AtendimentoApi.fetchDadosLeitura(login, activity.getAtendimento().getIdInterface(), activity.getAtendimento().getLoginRadius()).enqueue(new Callback<List<DadosLeitura>>() {
            @Override
            public void onResponse(@NonNull Call<List<DadosLeitura>> call, @NonNull Response<List<DadosLeitura>> response) {
                List<DadosLeitura> leituras = response.body();
                confirmarSinal(activity, response.isSuccessful() && leituras != null && !leituras.isEmpty() && leituras.get(0).getSignal() != null ? leituras.get(0).getSignal().toString() : "");
            }

            @Override
            public void onFailure(@NonNull Call<List<DadosLeitura>> call, @NonNull Throwable t) {
                t.printStackTrace();
                confirmarSinal(activity, "");
            }
        });
    }

    private static void confirmarSinal(FechInstRadioActivity activity, String sinal) {
        activity.getAtivarPlano().getDadosAtivacao().setSinalColetado(sinal);
        activity.salvarAtivarPlano();
        activity.getAlertaObtendoSinal().dismiss();
        activity.exibirConfirmacaoSinal();
    }

    /**
     * Sends the activation data; once the server enables the plan the order is stored as enabled
     * and the screen reloads it.
     */
    public static void ativarPlano(final FechInstRadioActivity activity, Login login) {
        AtivarPlano ativarPlano = activity.getAtivarPlano();
        ativarPlano.setUsuario(login.getUsuario());
        ativarPlano.setSenha(login.getSenha());
        activity.getAlerta().show();
        AtendimentoApi.activatePlan(ativarPlano).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isAtivado()) {
                    activity.getAtendimento().setStatusContrato(StatusHabilitacao.HABILITADO.getValor());
                    activity.salvarAtendimento();
                    activity.recarregarAtendimento(activity.getAtendimento().getCodAtendimento());
                } else {
                    falhou(activity, response.body() != null ? response.body().getError() : null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                falhou(activity, null);
            }
        });
    }

    private static void falhou(FechInstRadioActivity activity, String erro) {
        activity.getAlerta().dismiss();
        Functions.alertInfor(activity.getDrawer(), erro != null ? erro : activity.getString(R.string.nao_foi_possivel_ativar_plano));
    }
}
