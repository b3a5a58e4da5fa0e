/*
 * Checks the connectivity test screen under three network states set through Robolectric shadows.
 * The @Before method points the internet check at the local server and keeps the WiFi and
 * connectivity managers. runTest logs in, opens the screen from the drawer and returns its text
 * once the expected line appears. With WiFi connected every step passes and the host's IPv4
 * addresses are listed; with WiFi off or no network the router step fails.
 */
package br.net.rallazo.Activity.Teste;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.App;
import br.net.rallazo.AppTest;
import br.net.rallazo.tecnico.online1.R;

public class ConnectivityTestActivityTest extends AppTest {

    private WifiManager wifi;
    private ConnectivityManager connectivity;

    @Before
    public void pointInternetCheckAtServer() {
        // The check's URL is read from the settings preferences; commit writes it at once, before
        // any screen reads it.
        App.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("teste_conectividade_url", server.baseUrl()).commit();
        wifi = (WifiManager) App.getContext().getSystemService(Context.WIFI_SERVICE);
        connectivity = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Logs in, opens the test from the drawer and waits for the screen to show the text. */
    private String runTest(String expected) {
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        ((NavigationView) lista.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.testeConectividade, 0);
        ConnectivityTestActivity teste = start(shadowOf(lista).getNextStartedActivity(), ConnectivityTestActivity.class);
        waitFor(() -> texts(teste.findViewById(R.id.drawer)).contains(expected));
        // The whole drawer text is returned so the test can check more than the line it waited
        // for.
        return texts(teste.findViewById(R.id.drawer));
    }

    @Test
    public void withWifiConnectedEachStepPassesAndTheAddressesAreListed() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Casa");
        shadowOf(info).setRssi(-50);
        shadowOf(wifi).setConnectionInfo(info);
        // The active network is reported as a connected WiFi one, so every step can pass.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        String tela = runTest("Acesso à internet: OK");
        assertTrue(tela.contains("Casa") && tela.contains("Conexão com o roteador: OK"));
        // The addresses come from the machine running the test; each non-loopback IPv4 one must
        // appear under its interface's name.
        for (NetworkInterface iface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(iface.getInetAddresses())) {
                if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                    assertTrue(tela.contains(iface.getName() + "\n") && tela.contains("IPv4: " + address.getHostAddress()));
                }
            }
        }
    }

    @Test
    public void withWifiOffItSaysSoAndStops() {
        // With WiFi off the screen stops at the router step, so no internet line is shown.
        wifi.setWifiEnabled(false);
        String tela = runTest("O WiFi do seu smartphone encontra-se desativado");
        assertTrue(tela.contains("Conexão com o roteador: falhou"));
        assertFalse(tela.contains("internet"));
    }

    @Test
    public void withNoNetworkItSaysItIsNotConnected() {
        // A null active network gives the not-connected message.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String tela = runTest("O seu smartphone não está conectado à nenhuma rede");
        assertTrue(tela.contains("Conexão com o roteador: falhou"));
    }
}
