package br.net.rallazo.fechamento.transferencia.radio;

import android.view.View;

import androidx.annotation.NonNull;

import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Radio.FechTransfEndRadioActivity;
import br.net.rallazo.Class.Fechamento.radio.gateway.ListaGateways;
import br.net.rallazo.Class.Fechamento.radio.repeater.RepeaterList;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.api.AtendimentoApi;

import j.d_2;
import j.f_2;
import j.t;

/**
 * Static helpers that load the repeater and gateway lists for a radio address transfer.
 */
public class FechTransfEndRadioHelper {

    public static void loadRepetidoras(final FechTransfEndRadioActivity fechTransfEndRadioActivity, Login login) {
        // The progress bar is shown before the null check, so if no call is created it stays
        // visible.
        fechTransfEndRadioActivity.setProgressVisibility(View.VISIBLE);

        d_2<RepeaterList> repetidorasCall = AtendimentoApi.fetchFechamentoData(login);
        if (repetidorasCall == null) return;

        repetidorasCall.N(new f_2<RepeaterList>() {
            @Override
            public void a(@NonNull d_2<RepeaterList> call, @NonNull t<RepeaterList> response) {
                if (response.d()) {
                    if (response.a() != null) {
                        // The list is stored before preencherRepetidoras runs, so filling the
                        // screen uses the new data. A failed or empty reply leaves the earlier
                        // list in place.
                        fechTransfEndRadioActivity.setRepetidoras(response.a());
                        fechTransfEndRadioActivity.preencherRepetidoras();
                    }
                }

                fechTransfEndRadioActivity.setProgressVisibility(View.INVISIBLE);
            }

            @Override
            public void b(@NonNull d_2<RepeaterList> call, @NonNull Throwable t) {
                t.printStackTrace();
                fechTransfEndRadioActivity.setProgressVisibility(View.INVISIBLE);
            }
        });
    }

    public static void loadGateways(final FechTransfEndRadioActivity fechTransfEndRadioActivity, Login login) {
        fechTransfEndRadioActivity.setProgressVisibility(View.VISIBLE);

        // Needs a repeater to be selected already. Gateways are fetched for that repeater's id.
        d_2<ListaGateways> gatewaysCall = AtendimentoApi.fetchRepetidor(login, fechTransfEndRadioActivity.getRepetidoraSelecionada().getId());
        if (gatewaysCall == null) return;

        gatewaysCall.N(new f_2<ListaGateways>() {
            @Override
            public void a(@NonNull d_2<ListaGateways> call, @NonNull t<ListaGateways> response) {
                if (response.d()) {
                    if (response.a() != null) {
                        fechTransfEndRadioActivity.setGateways(response.a());
                        fechTransfEndRadioActivity.preencherGateways();
                    }
                }

                fechTransfEndRadioActivity.setProgressVisibility(View.INVISIBLE);
            }

            @Override
            public void b(@NonNull d_2<ListaGateways> call, @NonNull Throwable t) {
                t.printStackTrace();
                fechTransfEndRadioActivity.setProgressVisibility(View.INVISIBLE);
            }
        });
    }
}
