/*
 * Adds three chained spinners to the mapping card and fills them through
 * FechTransfEndRadioHelper.Tela. onCreate inserts the network layout and starts the repeater load.
 * A chosen repeater is kept and starts the gateway load. A chosen gateway fills the interface
 * spinner from its statistics. A chosen interface writes its code into the closing data and saves
 * it.
 */
package br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Radio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;
import java.util.function.IntConsumer;

import br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra.FechTransfEndOutraTecnologiaActivity;
import br.net.rallazo.Class.Fechamento.repeater.Repeater;
import br.net.rallazo.Class.Fechamento.repeater.RepeaterList;
import br.net.rallazo.Class.Fechamento.wifi.gateway.Gateway;
import br.net.rallazo.Class.Fechamento.wifi.gateway.ListaGateways;
import br.net.rallazo.fechamento.transferencia.radio.FechTransfEndRadioHelper;
import br.net.rallazo.tecnico.online1.R;

/**
 * The closing of a radio address change: the address change's steps, and on its mapping card the
 * repeater, gateway and interface that serve the new address. The interface goes with the closing
 * data; the server knows its gateway and repeater.
 */
public class FechTransfEndRadioActivity extends FechTransfEndOutraTecnologiaActivity implements FechTransfEndRadioHelper.Tela {

    /**
     * These views live in the inserted network layout, not the screen's own layout.
     */
    private View obtendoDados;
    private Spinner repetidora;
    private Spinner gateway;
    private Spinner interfaceConexao;
    /**
     * These are the last lists handed in by the helper, and each must be set before its carregar
     * method runs. repetidoraSelecionada stays null until a repeater is chosen.
     */
    private RepeaterList repetidoraRepository;
    private ListaGateways gatewayRepository;
    private Repeater repetidoraSelecionada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and takes its place as the second child of the
        // mapping card's first child.
        View rede = getLayoutInflater().inflate(R.layout.layout_rede_radio, null);
        ((ViewGroup) ((ViewGroup) findViewById(R.id.dadosMapeamento)).getChildAt(0)).addView(rede, 1);
        obtendoDados = rede.findViewById(R.id.obtendoDados);
        repetidora = rede.findViewById(R.id.repetidora);
        gateway = rede.findViewById(R.id.gateway);
        interfaceConexao = rede.findViewById(R.id.interfaceConexao);
        // Loading starts only after the spinners are found, because the callbacks fill them.
        FechTransfEndRadioHelper.loadRepetidoras(this, getLogin());
    }

    @Override
    public void setVisibilidadeProgresso(int value) {
        // value is a View visibility constant, such as VISIBLE or GONE.
        obtendoDados.setVisibility(value);
    }

    @Override
    public void setRepetidoraRepository(RepeaterList repetidoras) {
        repetidoraRepository = repetidoras;
    }

    @Override
    public void carregarRepetidoras() {
        preencher(repetidora, repetidoraRepository.getRepetidoras(), posicao -> {
            // The position indexes the same list given to the adapter. Each new choice loads
            // gateways again for that repeater.
            repetidoraSelecionada = repetidoraRepository.getRepetidoras().get(posicao);
            FechTransfEndRadioHelper.loadGateways(this, getLogin());
        });
    }

    @Override
    public Repeater getRepetidoraSelecionada() {
        return repetidoraSelecionada;
    }

    @Override
    public void setGatewayRepository(ListaGateways gateways) {
        gatewayRepository = gateways;
    }

    @Override
    public void carregarGateways() {
        preencher(gateway, gatewayRepository.getGateways(), posicao -> {
            // Each gateway choice rebuilds the interface spinner, replacing its previous adapter
            // and action.
            Gateway escolhido = gatewayRepository.getGateways().get(posicao);
            preencher(interfaceConexao, escolhido.getEstatisticas(), interfacePosicao -> {
                // Only the interface code is stored, and it is saved again on every choice. The
                // repeater and gateway are not written to the closing data here.
                getDadosFechamento().setIdInterface(escolhido.getEstatisticas().get(interfacePosicao).getCodigo());
                salvaDadosFechamento();
            });
        });
    }

    /**
     * Lists the items on the spinner; choosing one runs the action with its position.
     */
    private <T> void preencher(Spinner spinner, List<T> itens, IntConsumer escolha) {
        // The ArrayAdapter shows each item by its toString().
        spinner.setAdapter(new ArrayAdapter<>(this, R.layout.layout_item_simples_spinner, itens));
        // This replaces any earlier listener, so refilling a spinner drops its old action.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                escolha.accept(position);
            }

            // When nothing is selected, the last stored choice stays as it was.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
