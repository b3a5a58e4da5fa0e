/*
 * Loads the repeaters and then the gateways of a chosen repeater for the radio closing screens,
 * and passes each result back through the Tela interface. Each load first shows the progress
 * indicator, then queues a Retrofit call from AtendimentoApi. When the response is successful and
 * has a body, the result is stored on the screen and its carregar method is called. The progress
 * indicator is hidden on any completed response or failure. loadGateways reads the selected
 * repeater, so loadRepetidoras and a selection on the screen must come before it.
 */
package br.net.rallazo.fechamento.transferencia.radio;

import android.view.View;

import androidx.annotation.NonNull;

import br.net.rallazo.Class.Fechamento.wifi.gateway.ListaGateways;
import br.net.rallazo.Class.Fechamento.repeater.Repeater;
import br.net.rallazo.Class.Fechamento.repeater.RepeaterList;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.api.AtendimentoApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FechTransfEndRadioHelper {

    /**
     * The screens that choose a repeater and one of its gateways: the radio installation and the
     * radio address change.
     */
    public interface Tela {
        void setVisibilidadeProgresso(int value);

        void setRepetidoraRepository(RepeaterList repetidoras);

        void carregarRepetidoras();

        Repeater getRepetidoraSelecionada();

        void setGatewayRepository(ListaGateways gateways);

        void carregarGateways();
    }


    public static void loadRepetidoras(final Tela fechTransfEndRadioActivity, Login login) {
        fechTransfEndRadioActivity.setVisibilidadeProgresso(View.VISIBLE);

        Call<RepeaterList> repetidorasCall = AtendimentoApi.fetchFechamentoData(login);
        // With no Call, no callback runs, so nothing here hides the progress set just above.
        if (repetidorasCall == null) return;

        repetidorasCall.enqueue(new Callback<RepeaterList>() {
            @Override
            public void onResponse(@NonNull Call<RepeaterList> call, @NonNull Response<RepeaterList> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The list is stored before carregarRepetidoras so that the load reads the
                        // new list.
                        fechTransfEndRadioActivity.setRepetidoraRepository(response.body());
                        fechTransfEndRadioActivity.carregarRepetidoras();
                    }
                }

                // An unsuccessful or empty response leaves the stored repeater list unchanged and
                // only hides the progress indicator.
                fechTransfEndRadioActivity.setVisibilidadeProgresso(View.INVISIBLE);
            }

            @Override
            public void onFailure(@NonNull Call<RepeaterList> call, @NonNull Throwable t) {
                t.printStackTrace();
                fechTransfEndRadioActivity.setVisibilidadeProgresso(View.INVISIBLE);
            }
        });
    }

    public static void loadGateways(final Tela fechTransfEndRadioActivity, Login login) {
        fechTransfEndRadioActivity.setVisibilidadeProgresso(View.VISIBLE);

        // getRepetidoraSelecionada() is read before the request is made, so a repeater must
        // already be selected or this line throws.
        Call<ListaGateways> gatewaysCall = AtendimentoApi.fetchRepetidor(login, fechTransfEndRadioActivity.getRepetidoraSelecionada().getRepeaterId());
        if (gatewaysCall == null) return;

        gatewaysCall.enqueue(new Callback<ListaGateways>() {
            @Override
            public void onResponse(@NonNull Call<ListaGateways> call, @NonNull Response<ListaGateways> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // As with the repeaters, the gateways are stored before carregarGateways
                        // runs so that it sees the new list.
                        fechTransfEndRadioActivity.setGatewayRepository(response.body());
                        fechTransfEndRadioActivity.carregarGateways();
                    }
                }

                fechTransfEndRadioActivity.setVisibilidadeProgresso(View.INVISIBLE);
            }

            @Override
            public void onFailure(@NonNull Call<ListaGateways> call, @NonNull Throwable t) {
                t.printStackTrace();
                fechTransfEndRadioActivity.setVisibilidadeProgresso(View.INVISIBLE);
            }
        });
    }
}
