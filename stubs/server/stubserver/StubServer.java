/*
 * Stand-in for the company's REST server, which can't be had here. It serves the app's api2 paths on
 * 127.0.0.1 from data held in memory (Store, seeded from seed.json) and does each endpoint's work.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes are "VERB path" with {name} segments, added by each area's register(StubServer) in start().
 * Every request the server answers is kept in received, in arrival order.
 */
public class StubServer {

    public interface Handler {
        /** The result is sent as JSON (a byte[] is sent as is). */
        Object handle(Request request) throws Exception;
    }

    /** Ends a request with the given HTTP status and {"error": message}. */
    public static class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final Headers headers;
        public final String body;

        Request(String method, String path, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        /** The body as a JSON object; an empty object when there is none. */
        public JsonObject json() {
            JsonElement element = body.isEmpty() ? null : JsonParser.parseString(body);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        public long longParam(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                throw new HttpError(400, name + " inválido.");
            }
        }
    }

    private static class Route {
        final String verb;
        final String[] pattern;
        final Handler handler;

        Route(String verb, String pattern, Handler handler) {
            this.verb = verb;
            this.pattern = pattern.split("/");
            this.handler = handler;
        }
    }

    public static final Gson GSON = new Gson();

    public final Store store;
    public final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        AuthRoutes.register(server);
        AppointmentRoutes.register(server);
        MessageRoutes.register(server);
        StockRoutes.register(server);
        ConnectivityRoutes.register(server);
        BoxRoutes.register(server);
        LocationRoutes.register(server);
        DetailRoutes.register(server);
        ClosingRoutes.register(server);
        SupportRoutes.register(server);
        RetiradaRoutes.register(server);
        RadioRoutes.register(server);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** pattern as in the api2 interfaces, e.g. "comercial/buscar/atendimentos/tecnico/{codTecnico}". */
    public void route(String verb, String pattern, Handler handler) {
        routes.add(new Route(verb, pattern, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceFirst("^/", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestHeaders(), body);
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                request.query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        int status = 200;
        byte[] answer;
        try {
            Route route = match(request);
            if (route == null) {
                throw new HttpError(404, "Rota não encontrada: " + request.method + " " + path);
            }
            // Every api2 method sends the Authorization header.
            String authorization = request.header("Authorization");
            if (!openPaths.contains(path) && (authorization == null || authorization.trim().isEmpty())) {
                throw new HttpError(401, "Não autorizado.");
            }
            received.add(request);
            Object result;
            synchronized (store) {
                result = route.handler.handle(request);
            }
            answer = result instanceof byte[] ? (byte[]) result : GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        } catch (Exception e) {
            status = e instanceof HttpError ? ((HttpError) e).status : 500;
            JsonObject error = new JsonObject();
            error.addProperty("error", String.valueOf(e.getMessage()));
            answer = GSON.toJson(error).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    private Route match(Request request) {
        String[] parts = request.path.split("/");
        for (Route route : routes) {
            if (!route.verb.equals(request.method) || route.pattern.length != parts.length) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            boolean matches = true;
            for (int i = 0; i < parts.length && matches; i++) {
                String segment = route.pattern[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params.put(segment.substring(1, segment.length() - 1), decode(parts[i]));
                } else {
                    matches = segment.equals(parts[i]);
                }
            }
            if (matches) {
                request.params.putAll(params);
                return route;
            }
        }
        return null;
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(8089);
        System.out.println("Stand-in server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** Paths served without the Authorization header: stand-ins for servers other than the company's. */
    public final List<String> openPaths = new ArrayList<>();
}
