package br.net.rallazo.sync;

import androidx.annotation.NonNull;

import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.UploadLocationApi;
import br.net.rallazo.Class.Tecnico.Location;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.api.SistemaApi;
import br.net.rallazo.dao.tecnico.LocationDao;
import br.net.rallazo.dao.tecnico.LoginDao;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * The device's fixes, kept as Location rows of the logged-in technician until the server takes them.
 */
public class LocationSync {

    /** Stores the fix for the logged-in technician (none: nothing is kept) and sends the stored rows. */
    public static void registrar(android.location.Location location) {
        Login login = LoginDao.findFirstLogin();
        if (login == null) {
            return;
        }
        LocationDao.save(new Location(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()),
                login.getCodTecnico(), location.getTime()));
        enviar(login);
    }

    /**
     * Sends the unlocked rows as one batch, locked meanwhile: removed once the server accepts them,
     * unlocked again for the next send when it refuses or can't be reached.
     */
    private static void enviar(Login login) {
        List<Location> locations = LocationDao.listByTecnico(login.getCodTecnico());
        if (locations == null || locations.isEmpty()) {
            return;
        }
        travar(locations, true);
        SistemaApi.uploadLocation(new UploadLocationApi(login, locations)).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() == null) {
                    LocationDao.removeAll(locations);
                } else {
                    travar(locations, false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                travar(locations, false);
            }
        });
    }

    private static void travar(List<Location> locations, boolean lock) {
        for (Location location : locations) {
            location.setLock(lock);
        }
        LocationDao.saveAll(locations);
    }
}
