/*
 * Lists the network boxes returned by the API for the device's current location. Each box becomes
 * one line built from its description and its outputs' counts by state. Location updates are
 * requested in onResume and removed in onPause, so the list only refreshes while the screen is in
 * front. Each reported location is passed to LocationSync and then sent with the stored login to
 * fetch boxes, and each successful answer replaces the whole list.
 */
package br.net.rallazo.Activity;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import br.net.rallazo.Class.API.ApiRequest;
import br.net.rallazo.Class.Caixa.Caixa;
import br.net.rallazo.Class.Caixa.CaixasApi;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.api.AtendimentoApi;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.sync.LocationSync;
import br.net.rallazo.tecnico.online1.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The network boxes near the technician, nearest first, each with its outputs' counts; asked again
 * at every location the device reports while the screen is in front.
 */
public class NextBoxesActivity extends AdapterMenuActivity {

    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Holds formatted text lines, not Caixa objects, so a row can't be traced back to its box.
     */
    private ArrayAdapter<String> caixas;
    private TextView semCaixas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_boxes);
        configurarMenu(R.id.caixasProximas);

        caixas = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView lista = findViewById(R.id.listaCaixas);
        semCaixas = findViewById(R.id.semCaixas);
        // The empty view shows while the adapter has no rows, including before the first answer.
        lista.setEmptyView(semCaixas);
        lista.setAdapter(caixas);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Created once and reused, because removeLocationUpdates needs the same callback object
        // that was registered.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A batch can hold several locations, and each one sends its own request.
                // Whichever answer arrives last fills the list.
                for (Location location : locationResult.getLocations()) {
                    LocationSync.registrar(location);
                    buscarCaixas(location);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocationRequest locationRequest = LocationRequest.create();
        // Asks for an update about every 10 s and accepts them as often as every 5 s, with high
        // accuracy. The main looper makes the callback run on the UI thread, where the adapter can
        // be changed.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without this the callback would keep fetching boxes while the screen is hidden.
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    private void buscarCaixas(Location location) {
        Login login = LoginDao.findFirstLogin();
        // With no stored login, no request is sent and the list stays as it was.
        if (login == null) {
            return;
        }
        // Latitude and longitude are sent as decimal strings from String.valueOf.
        AtendimentoApi.fetchCaixasRequest(new ApiRequest(login.getUsuario(), login.getSenha(),
                String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())))
                .enqueue(new Callback<CaixasApi>() {
                    @Override
                    public void onResponse(@NonNull Call<CaixasApi> call, @NonNull Response<CaixasApi> response) {
                        // A failed answer keeps the previous list and only shows an alert.
                        if (!response.isSuccessful() || response.body() == null) {
                            Functions.alertInfor(drawer, getString(R.string.falha_buscar_caixas));
                            return;
                        }
                        // Cleared before adding, so rows from the previous location never mix with
                        // the new ones.
                        caixas.clear();
                        for (Caixa caixa : response.body().getCaixas()) {
                            caixas.add(getString(R.string.caixa_saidas, caixa.getDescricaoCaixa(), caixa.getSaidasLivres(),
                                    caixa.getSaidasOcupadas(), caixa.getSaidasReservadas(), caixa.getSaidasComDefeito(),
                                    caixa.getSaidasDesligadas(), caixa.getSaidaAguardandoRetirada(), caixa.getSaidasCondominio()));
                        }
                        // Set only after a successful answer, so the no-boxes text appears when
                        // the server returned an empty list, not before the first fetch.
                        semCaixas.setText(R.string.nenhuma_caixa);
                    }

                    @Override
                    public void onFailure(@NonNull Call<CaixasApi> call, @NonNull Throwable t) {
                        Functions.alertInfor(drawer, getString(R.string.falha_buscar_caixas));
                    }
                });
    }
}
