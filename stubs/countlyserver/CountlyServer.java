package countlyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Countly server (it can't be had here), on the JDK's HTTP server at 127.0.0.1. It
 * takes the SDK's /i requests, with their parameters in the query or a form body, keeps each
 * request's parameters in order, prints them, and answers 200 {"result":"Success"}.
 */
public class CountlyServer {
    private final HttpServer server;
    private final List<Map<String, String>> requests = new ArrayList<Map<String, String>>();

    /** Listens on the given port of 127.0.0.1, or on a free one for 0. */
    public CountlyServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/i", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Waits up to millis for at least count requests, and gives those received so far. */
    public synchronized List<Map<String, String>> awaitRequests(int count, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (requests.size() < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return new ArrayList<Map<String, String>>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        System.out.println("Countly server got " + params);
        synchronized (this) {
            requests.add(params);
            notifyAll();
        }
        // Every request gets 200 here, whatever its parameters; a Countly server answers requests
        // missing app_key or device_id with an error.
        byte[] answer = "{\"result\":\"Success\"}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static void parse(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
