/*
 * Runs an on-screen connection check in stages. onCreate binds the result views and starts
 * WifiTestTask, which reports its progress through mostrarEtapa, mostrarWifi, mostrarRede(String)
 * and mostrarSinal; those methods hop to the UI thread themselves. testarInternet sends one GET to
 * the configured connectivity URL. Its Retrofit callback shows the outcome, then calls the private
 * mostrarRede(), which lists the active network and each interface with its addresses. Every
 * method writes to the view fields, so onCreate must bind them before any of these runs.
 */
package br.net.rallazo.Activity.Teste;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import br.net.rallazo.Activity.AdapterMenuActivity;
import br.net.rallazo.App;
import br.net.rallazo.Class.API.TesteConectividadeAPI;
import br.net.rallazo.Util.network.info.NetworkStateReader;
import br.net.rallazo.Util.network.model.IpAddress;
import br.net.rallazo.Util.network.model.NetworkInterfaceEntry;
import br.net.rallazo.Util.network.model.NetworkState;
import br.net.rallazo.tecnico.online1.R;
import br.net.rallazo.teste.conectividade.WifiTestTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * Tests the connection step by step: the router (WifiTestTask), then internet access (the answer of
 * App.getTesteConectividadeUrl read as TesteConectividadeAPI), then shows the network state.
 * WifiTestTask reports through mostrarEtapa, mostrarWifi, mostrarRede and mostrarSinal from its
 * background thread.
 */
public class ConnectivityTestActivity extends AdapterMenuActivity {

    /**
     * The relative path "./" makes the GET hit the base URL itself. Retrofit accepts a base URL
     * only when it ends with '/'.
     */
    interface InternetApi {
        @GET("./")
        Call<TesteConectividadeAPI> testar();
    }

    private TextView etapa, wifi, ssid, sinal, roteador, erro, internet, rede;
    private ProgressBar progresso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connectivity_test);
        configurarMenu(R.id.testeConectividade);
        etapa = findViewById(R.id.etapa);
        progresso = findViewById(R.id.progresso);
        wifi = findViewById(R.id.wifi);
        ssid = findViewById(R.id.ssid);
        sinal = findViewById(R.id.sinal);
        roteador = findViewById(R.id.roteador);
        erro = findViewById(R.id.erro);
        internet = findViewById(R.id.internet);
        rede = findViewById(R.id.rede);
        // Started after every findViewById, so the task's first callback finds its views already
        // bound.
        new WifiTestTask(this).execute();
    }

    /** A step's message; the progress shows while emAndamento is 1. */
    public void mostrarEtapa(String mensagem, int emAndamento) {
        // Posted with runOnUiThread because the task calls this from its background thread.
        runOnUiThread(() -> {
            etapa.setText(mensagem);
            // 1 shows the progress bar. Any other value hides it with GONE, which also frees its
            // space in the layout.
            progresso.setVisibility(emAndamento == 1 ? View.VISIBLE : View.GONE);
        });
    }

    /** Wi-Fi on (1) or off (0). */
    public void mostrarWifi(int ativado) {
        runOnUiThread(() -> wifi.setText(ativado == 1 ? R.string.wifi_ativado : R.string.wifi_desativado));
    }

    public void mostrarRede(String nomeRede) {
        runOnUiThread(() -> ssid.setText(getString(R.string.wifi_rede, nomeRede)));
    }

    /** The signal level, 0 to 4. */
    public void mostrarSinal(int nivel) {
        runOnUiThread(() -> sinal.setText(getString(R.string.wifi_sinal, nivel)));
    }

    /** The router step passed (1) or failed (0). */
    public void mostrarRoteador(int sucesso) {
        // These two write to views directly, without runOnUiThread, so they must be called on the
        // UI thread. Any value but 1 shows the failure text.
        roteador.setText(sucesso == 1 ? R.string.roteador_ok : R.string.roteador_falha);
    }

    /** Why the router step failed. */
    public void mostrarErro(String mensagem) {
        erro.setText(mensagem);
    }

    /** After the router: internet access, then the network state. */
    public void testarInternet() {
        internet.setText(R.string.internet_testando);
        // A new client is built on each call, using the URL read from the settings at that moment,
        // so an edited setting takes effect on the next test.
        new Retrofit.Builder()
                .baseUrl(App.getTesteConectividadeUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(InternetApi.class).testar().enqueue(new Callback<TesteConectividadeAPI>() {
                    @Override
                    public void onResponse(@NonNull Call<TesteConectividadeAPI> call, @NonNull Response<TesteConectividadeAPI> response) {
                        // Success needs a 2xx status, a parsed body and a non-null getHub_url. A
                        // 200 reply whose body lacks that value still counts as failure.
                        boolean sucesso = response.isSuccessful() && response.body() != null && response.body().getHub_url() != null;
                        internet.setText(sucesso ? R.string.internet_ok : R.string.internet_falha);
                        // Both callback paths end by showing the network summary, so it appears
                        // whatever the internet result.
                        mostrarRede();
                    }

                    @Override
                    public void onFailure(@NonNull Call<TesteConectividadeAPI> call, @NonNull Throwable t) {
                        // Network errors and bodies Gson cannot parse end up here, not in
                        // onResponse.
                        internet.setText(R.string.internet_falha);
                        mostrarRede();
                    }
                });
    }

    /** The active network, then each interface with its addresses. */
    private void mostrarRede() {
        NetworkState estado = new NetworkStateReader(this).getState();
        // With no active network the header says so, and the interfaces are still listed below it.
        StringBuilder texto = new StringBuilder(estado.getNetworkInfo() == null ? getString(R.string.rede_nenhuma)
                : getString(R.string.rede_ativa, estado.getNetworkInfo().getTypeName()));
        for (NetworkInterfaceEntry entrada : estado.getInterfaces()) {
            texto.append('\n').append(entrada.getName());
            for (IpAddress endereco : entrada.getAddresses()) {
                texto.append("\n  IPv").append(endereco.getVersion()).append(": ").append(endereco.getAddress());
            }
        }
        rede.setText(texto);
    }
}
