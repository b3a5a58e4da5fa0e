package br.net.rallazo.Activity.Fechamento.Retirada;

import br.net.rallazo.Activity.Fechamento.Retirada.helpers.FechRetiradaDialogs;
import br.net.rallazo.Activity.Fechamento.Retirada.helpers.FechamentoChecks;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Closing of an equipment removal: the support closing's cards (closing type, billing, photos,
 * observation, preview, signature, submit), where a solved removal always collects the customer's
 * equipment, checked in SAP or registered as new.
 */
public class FechRetiradaActivity extends FechSupFibraActivity {

    @Override
    protected void onStart() {
        FechRetiradaViews.setActivity(this);
        super.onStart();
        FechRetiradaDialogs.showDialogs(this);
    }

    @Override
    protected void onDestroy() {
        FechRetiradaViews.clearActivity();
        super.onDestroy();
    }

    /**
     * After the billing and the photos, a solved removal collects the customer's equipment whatever
     * the order's movement rule; any other closing goes to the observation.
     */
    @Override
    public void proximaEtapa() {
        dadosMapeamentoCard.setVisibility(GONE);
        if (FechamentoChecks.isFechamentoSolucionado(getFechamento())) {
            getDadosFechamento().setMovimentaEquipamentoCliente(true);
            abrirMovimentacaoEquipamentoCliente();
            FechRetiradaViews.setCardsVisibility(GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE);
        } else {
            FechRetiradaViews.setCardsVisibility(VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE);
        }
    }
}
