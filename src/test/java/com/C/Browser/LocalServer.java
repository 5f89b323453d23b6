/*
 * Runs a small HTTP server on a free loopback port for the tests. Each request's URI is recorded;
 * paths ending in .png get a fixed image, and every other path gets the current status and body,
 * which a test may change between requests. The fields are volatile, or a copy-on-write list,
 * because the server's handler threads read and write them while the test thread does too.
 * waitFor() pumps the main looper so callbacks posted by background work can run.
 */
package com.C.Browser;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Assert;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** An HTTP server on 127.0.0.1 for the tests: .png paths answer a 1x1 PNG, others the set status and body. */
public class LocalServer {
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    public final HttpServer server;
    /** Each request's path and query. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Read for each request, so a new status or body applies from the next request on; by default
     * the answer is 200 with an empty body.
     */
    public volatile int status = 200;
    public volatile byte[] body = new byte[0];

    public LocalServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // Image paths ignore the status body but still get the current status code.
            byte[] answer = exchange.getRequestURI().getPath().endsWith(".png") ? PNG : body;
            // Every answer, the PNG included, carries this JSON content type.
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void json(String json) {
        body = json.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Matches by substring over the path and query, so either a path piece or a query parameter
     * can be looked for.
     */
    public boolean asked(String part) {
        return requests.stream().anyMatch(r -> r.contains(part));
    }

    /** Runs the main looper, its clock advancing, until the condition holds (fails after 10 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms of looper time plus 10 ms of real sleep, about 10 s in all;
        // if the condition still fails, the final assertion reports it.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        Assert.assertTrue(condition.getAsBoolean());
    }
}
