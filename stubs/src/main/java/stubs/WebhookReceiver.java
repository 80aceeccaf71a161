// Stand-in for a webhook endpoint: prints each POST's headers and body and answers 200.
// Run: mvn -q -f stubs compile exec:java [-Dexec.args=PORT] (default 8090)
package stubs;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

public final class WebhookReceiver {

    /** One request as it arrived. */
    public record Delivery(String method, Headers headers, String body) {
    }

    private WebhookReceiver() {
    }

    /** Listens on localhost (port 0 picks a free one), hands each request to the sink and answers status. */
    public static HttpServer start(int port, int status, Consumer<Delivery> sink) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            // Handed on once answered, so a caller may stop the server as soon as it has the request.
            sink.accept(new Delivery(exchange.getRequestMethod(), exchange.getRequestHeaders(), body));
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        start(port, 200, delivery -> {
            StringBuilder out = new StringBuilder(delivery.method()).append('\n');
            delivery.headers().forEach((name, values) -> out.append(name).append(": ").append(String.join(", ", values)).append('\n'));
            System.out.println(out.append(delivery.body()).append('\n'));
        });
        System.out.println("Listening on http://localhost:" + port + "/");
    }
}
