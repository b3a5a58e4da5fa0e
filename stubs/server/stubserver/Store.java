/*
 * Stand-in for the company's REST server: its data, held in memory. Loaded from seed.json on the
 * classpath; order dates there are a day offset from today plus a time, resolved here to the epoch
 * milliseconds the app's Atendimento carries.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * data holds the seed's top-level keys (tecnicos, atendimentos, equipamentos, materiais,
 * tiposFechamento, ...); routes read and change it in place. tokens holds those handed out by
 * auth/token/gerar.
 */
public class Store {

    public final JsonObject data;
    public final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the classpath");
            }
            Store store = new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            store.resolveOrders();
            return store;
        }
    }

    /** "Dia" (days from today) + "Hora"/"HoraFim" (HH:mm) become the schedule dates; closing types come from the service type. */
    private void resolveOrders() {
        LocalDate today = LocalDate.now();
        JsonObject tiposFechamento = data.getAsJsonObject("tiposFechamento");
        for (JsonObject order : list("atendimentos")) {
            LocalDate day = today.plusDays(order.remove("Dia").getAsLong());
            long inicio = millis(day, order.remove("Hora").getAsString());
            order.addProperty("DataAgendamentoVisita", inicio);
            order.addProperty("PrevisaoInicio", inicio);
            order.addProperty("PrevisaoFim", millis(day, order.remove("HoraFim").getAsString()));
            order.addProperty("DataAbertura", millis(day.minusDays(2), "09:00"));
            if (!order.has("TiposFechamento") && tiposFechamento != null && tiposFechamento.has(order.get("TipoServico").getAsString())) {
                order.add("TiposFechamento", tiposFechamento.get(order.get("TipoServico").getAsString()).deepCopy());
            }
        }
    }

    private static long millis(LocalDate day, String time) {
        return day.atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The objects under a top-level key; the key is created empty when the seed has none. */
    public List<JsonObject> list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(key)) {
            objects.add(element.getAsJsonObject());
        }
        return objects;
    }

    /** The objects under key whose field equals value (compared as text). */
    public List<JsonObject> where(String key, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject object : list(key)) {
            if (object.has(field) && !object.get(field).isJsonNull() && object.get(field).getAsString().equals(String.valueOf(value))) {
                found.add(object);
            }
        }
        return found;
    }

    /** The seeded technician with this user and password, or null. */
    public JsonObject technician(String usuario, String senha) {
        for (JsonObject tecnico : where("tecnicos", "usuario", usuario)) {
            if (tecnico.get("senha").getAsString().equals(senha)) {
                return tecnico;
            }
        }
        return null;
    }

    /** The technician's orders not yet closed, scheduled between inicio and fim (inclusive, epoch ms). */
    public List<JsonObject> openOrders(long codTecnico, long inicio, long fim) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : where("atendimentos", "IDTecnicoVisita", codTecnico)) {
            long agendamento = order.get("DataAgendamentoVisita").getAsLong();
            boolean fechado = order.has("Fechado") && order.get("Fechado").getAsBoolean();
            if (!fechado && agendamento >= inicio && agendamento <= fim) {
                found.add(order);
            }
        }
        return found;
    }

    /** {key: [copies of objects]}: the shape of the app's list wrappers (Atendimentos, PatrimonioTecnico, MateriaisTecnico). */
    public static JsonObject wrap(String key, List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        for (JsonObject object : objects) {
            array.add(object.deepCopy());
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add(key, array);
        return wrapper;
    }
}
