/*
 * Stand-in for the speed test server (ServidorTeste), which can't be had here. On 127.0.0.1 it
 * serves GET download?size=N with N bytes and POST upload by reading the whole body; downloads and
 * uploads keep the byte count of each one served.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sends zero-filled download bodies of the requested size and answers each upload with its byte
 * count as text, recording every size in downloads or uploads.
 */
public class SpeedTestServer {

    public final List<Integer> downloads = Collections.synchronizedList(new ArrayList<>());
    public final List<Integer> uploads = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;

    private SpeedTestServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/download", this::download);
        http.createContext("/upload", this::upload);
    }

    public static SpeedTestServer start(int port) throws IOException {
        SpeedTestServer server = new SpeedTestServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    private void download(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        int size = Integer.parseInt(query.replaceFirst("(^|.*&)size=(\\d+).*", "$2"));
        exchange.sendResponseHeaders(200, size);
        byte[] block = new byte[64 * 1024];
        try (OutputStream out = exchange.getResponseBody()) {
            for (int sent = 0; sent < size; sent += block.length) {
                out.write(block, 0, Math.min(block.length, size - sent));
            }
        }
        downloads.add(size);
    }

    private void upload(HttpExchange exchange) throws IOException {
        int size = exchange.getRequestBody().readAllBytes().length;
        uploads.add(size);
        byte[] answer = String.valueOf(size).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }
}
