/*
 * Stand-in for the company's REST server: the technician's orders (TechnicianAppointmentApi).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class AppointmentRoutes {

    /** The app's FormatoData patterns, with time first so "dd/MM/yyyy" doesn't take a longer text. */
    private static final String[] FORMATOS = {"dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", "yyyy-MM-dd"};

    private static final long UM_DIA = 24L * 60 * 60 * 1000;

    public static void register(StubServer server) {
        Store store = server.store;

        // Answer read as Atendimentos: the technician's open orders scheduled in [dataInicio, dataFim].
        server.route("POST", "comercial/buscar/atendimentos/tecnico/{codTecnico}", request -> {
            if (AuthRoutes.credentials(store, request) == null) {
                throw new StubServer.HttpError(401, AuthRoutes.LOGIN_INVALIDO);
            }
            long inicio = date(request.query.get("dataInicio"), false);
            long fim = date(request.query.get("dataFim"), true);
            return Store.wrap("Atendimentos", store.openOrders(request.longParam("codTecnico"), inicio, fim));
        });
    }

    /**
     * Epoch ms of a date in one of the FormatoData patterns, or of a number of epoch ms. A date without
     * a time taken as the period's end means the end of that day.
     */
    static long date(String value, boolean fimDoPeriodo) {
        if (value == null || value.trim().isEmpty()) {
            throw new StubServer.HttpError(400, "Período não informado.");
        }
        String text = value.trim();
        if (text.matches("\\d+")) {
            return Long.parseLong(text);
        }
        for (String formato : FORMATOS) {
            SimpleDateFormat format = new SimpleDateFormat(formato);
            format.setLenient(false);
            try {
                long millis = format.parse(text).getTime();
                return fimDoPeriodo && formato.length() == 10 ? millis + UM_DIA - 1 : millis;
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        throw new StubServer.HttpError(400, "Data inválida: " + value);
    }
}
