package br.net.rallazo.Activity.Fechamento.Retirada;

import android.os.Bundle;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import br.net.rallazo.Activity.Fechamento.Retirada.helpers.FechRetiradaDialogs;
import br.net.rallazo.Activity.Fechamento.Retirada.helpers.FechamentoChecks;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.tecnico.online1.R;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Closing of an equipment removal: the support closing's cards (closing type, billing, photos,
 * observation, preview, signature, submit), where a solved removal always collects the customer's
 * equipment, checked in SAP or registered as new.
 */
public class FechRetiradaActivity extends FechSupFibraActivity {

    CardView imagensFechamentoCard;
    CardView temMovimentacaoEquipamentoClienteCard;
    CardView movimentaEquipamentosClienteCard;
    CardView observacaoFechamentoCard;
    CardView previewFechamentoCard;
    CardView assinaturaFechamentoCard;
    CardView visualizarOSAssinadaCard;
    Button avancarPreviewFechamento;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagensFechamentoCard = findViewById(R.id.imagensFechamento);
        temMovimentacaoEquipamentoClienteCard = findViewById(R.id.temMovimentacaoEquipamentoCliente);
        movimentaEquipamentosClienteCard = findViewById(R.id.movimentaEquipamentosCliente);
        observacaoFechamentoCard = findViewById(R.id.observacaoFechamento);
        previewFechamentoCard = findViewById(R.id.previewFechamento);
        assinaturaFechamentoCard = findViewById(R.id.assinaturaFechamento);
        visualizarOSAssinadaCard = findViewById(R.id.visualizarOSAssinada);
        avancarPreviewFechamento = findViewById(R.id.avancarPreviewFechamento);
    }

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
        findViewById(R.id.dadosMapeamento).setVisibility(GONE);
        if (FechamentoChecks.isFechamentoSolucionado(getFechamento())) {
            getDadosFechamento().setMovimentaEquipamentoCliente(true);
            abrirMovimentacaoEquipamentoCliente();
            FechRetiradaViews.setCardsVisibility(GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE);
        } else {
            FechRetiradaViews.setCardsVisibility(VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE);
        }
    }
}
