/*
 * Checks the nearby boxes screen by sending it simulated GPS fixes. A fix near boxes lists them
 * with their output counts, and a fix far away empties the list. Each fix is also uploaded for
 * technician 101 and removed from local storage once sent. When the server refuses the upload, the
 * fixes stay on the device and go with the next batch.
 */
package br.net.rallazo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.App;
import br.net.rallazo.AppTest;
import br.net.rallazo.dao.tecnico.LocationDao;
import br.net.rallazo.tecnico.online1.R;
import stubserver.StubServer;

public class NextBoxesActivityTest extends AppTest {

    /**
     * Starts at the wall clock; each informar adds a minute before using it.
     */
    private long tempo = System.currentTimeMillis();

    private NextBoxesActivity abrirCaixasProximas() {
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        ((NavigationView) lista.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.caixasProximas, 0);
        return start(shadowOf(lista).getNextStartedActivity(), NextBoxesActivity.class);
    }

    /** The device's GPS reports a fix there, a minute after the previous one (closer ones are throttled). */
    private void informar(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Each fix is one minute after the last, so starting at T the fixes fall at T+60000,
        // T+120000 and so on.
        location.setTime(tempo += 60000);
        // The same instant in nanoseconds: milliseconds times 1,000,000.
        location.setElapsedRealtimeNanos(tempo * 1000000);
        shadowOf((LocationManager) App.getContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    @Test
    public void listsTheBoxesNearTheDeviceWithTheirCountsAndNoneFarAway() {
        NextBoxesActivity tela = abrirCaixasProximas();
        informar(-23.5489, -46.6388);
        // Waiting for the second box makes sure the list is complete before its order and counts
        // are checked.
        waitFor(() -> texts(tela.findViewById(R.id.listaCaixas)).contains("CTO-CENTRO-02"));
        String caixas = texts(tela.findViewById(R.id.listaCaixas));
        assertTrue(caixas.indexOf("CTO-CENTRO-01") < caixas.indexOf("CTO-CENTRO-02"));
        assertTrue(caixas.contains("CTO-CENTRO-01\nLivres: 3 · Ocupadas: 10 · Reservadas: 1 · Com defeito: 1 · Desligadas: 1 · Aguardando retirada: 0 · Condomínio: 0"));
        assertFalse(caixas.contains("CTO-PAULISTA-01"));

        // A fix far from every box leaves the list with no rows and shows the empty message.
        informar(-22.9068, -43.1729);
        waitFor(() -> texts(tela.findViewById(R.id.semCaixas)).contains("Nenhuma caixa próxima."));
        assertEquals(0, ((ListView) tela.findViewById(R.id.listaCaixas)).getCount());
    }

    @Test
    public void theDevicesLocationsGoToTheServerForTheTechnician() {
        abrirCaixasProximas();
        informar(-23.5489, -46.6388);
        informar(-23.5614, -46.6559);
        waitFor(() -> server.store.where("localizacoes", "CodTecnico", 101).size() == 2);
        // The latitudes are sorted, so the order of upload does not matter.
        assertEquals(Arrays.asList("-23.5489", "-23.5614"), server.store.where("localizacoes", "CodTecnico", 101).stream()
                .map(ponto -> ponto.get("latitude").getAsString()).sorted().collect(Collectors.toList()));
        // Once uploaded, no fix is left in local storage.
        waitFor(() -> App.getBoxStore().boxFor(br.net.rallazo.Class.Tecnico.Location.class).count() == 0);
    }

    @Test
    public void locationsTheServerRefusesStayAndGoWithTheNextBatch() {
        abrirCaixasProximas();
        // The technician's password is changed on the server, so the app's uploads are refused.
        server.store.technician("joao", "1234").addProperty("senha", "trocada");
        informar(-23.5489, -46.6388);
        // The refused fix stays in local storage.
        waitFor(() -> LocationDao.listByTecnico(101L).size() == 1);
        informar(-23.5614, -46.6559);
        waitFor(() -> LocationDao.listByTecnico(101L).size() == 2);
        List<StubServer.Request> envios = server.received.stream()
                .filter(r -> r.path.equals("comercial/localizacao/tecnico")).collect(Collectors.toList());
        // The second upload carries both fixes: the one refused before and the new one.
        assertEquals(2, envios.get(1).json().getAsJsonArray("Localizacoes").size());
        assertTrue(server.store.list("localizacoes").isEmpty());
    }
}
