package br.net.rallazo.conexao.api.servicos.radio;

import androidx.annotation.NonNull;

import java.util.List;

import br.net.rallazo.Activity.Fechamento.Instalacao.Radio.FechInstRadioActivity;
import br.net.rallazo.Class.Atendimento.DadosLeitura;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.api.AtendimentoApi;
import br.net.rallazo.fechamento.transferencia.radio.FechTransfEndRadioHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The radio installation closing's server work: the repeaters and gateways (loadRepetidoras and
 * loadGateways, from FechTransfEndRadioHelper) and the signal reading. The plan activation is
 * AtivacaoServico's.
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
}
