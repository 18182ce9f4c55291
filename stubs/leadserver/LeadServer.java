package leadserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the order lead server (GET https://api.webvork.com/v1/new-lead?...), which Order
 * and SendInfoForOrder call through Retrofit. It records the query of each lead it is sent and
 * answers {"status":"ok"}. The app sends its leads here when the system property lead.base.url
 * holds {@link #baseUrl()}.
 * Run on its own: java stubs/leadserver/LeadServer.java [port]
 */
public class LeadServer {
    /** Raw query strings of the leads received, oldest first. */
    public final List<String> leads = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private LeadServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at the given port; 0 takes a free one. */
    public static LeadServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final LeadServer lead = new LeadServer(server);
        server.createContext("/v1/new-lead", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getRawQuery();
                lead.leads.add(query);
                System.out.println("lead: " + query);
                byte[] body = "{\"status\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return lead;
    }

    /** The value for lead.base.url, e.g. http://127.0.0.1:8089/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LeadServer lead = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("lead server: -Dlead.base.url=" + lead.baseUrl());
    }
}
