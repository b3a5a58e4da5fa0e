/*
 * Stand-in for the company's REST server: the network boxes near a point (NetworkApi.getNearbyBoxes).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BoxRoutes {

    /** How far from the point a seeded box still counts as near. */
    static final double RAIO_METROS = 1000;

    public static void register(StubServer server) {
        Store store = server.store;

        // Answer read as CaixasApi: the boxes within RAIO_METROS of the body's Latitude/Longitude, nearest first.
        server.route("POST", "redes/caixas/proximidades", request -> {
            if (AuthRoutes.credentials(store, request) == null) {
                throw new StubServer.HttpError(401, AuthRoutes.LOGIN_INVALIDO);
            }
            JsonObject ponto = request.json();
            if (!ponto.has("Latitude") || !ponto.has("Longitude")) {
                throw new StubServer.HttpError(400, "Localização não informada.");
            }
            double latitude = ponto.get("Latitude").getAsDouble();
            double longitude = ponto.get("Longitude").getAsDouble();
            List<JsonObject> perto = new ArrayList<>();
            for (JsonObject caixa : store.list("caixas")) {
                if (distancia(latitude, longitude, caixa) <= RAIO_METROS) {
                    perto.add(caixa);
                }
            }
            perto.sort(Comparator.comparingDouble(caixa -> distancia(latitude, longitude, caixa)));
            return Store.wrap("Caixas", perto);
        });
    }

    /** Great-circle distance in metres from the point to the box's Latitude/Longitude. */
    static double distancia(double latitude, double longitude, JsonObject caixa) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(caixa.get("Latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(caixa.get("Longitude").getAsDouble() - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
