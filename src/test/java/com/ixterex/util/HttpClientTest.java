/*
 * Serves fixed text from a local HttpServer and fetches it through HttpClient.fetchLinesAsync. The
 * callback pushes each result into a blocking queue, and polling that queue with a five-second
 * limit makes the test wait for the asynchronous answer. One fetch must give the joined lines, and
 * one to an unserved path must call onError.
 */
package com.ixterex.util;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class HttpClientTest {
    @Test
    public void fetchJoinsLinesAndReports404() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/lines", exchange -> {
            // Two lines are sent; joinLines concatenates them with no separator, so "one\ntwo\n"
            // becomes "onetwo".
            byte[] body = "one\ntwo\n".getBytes();
            // The exact body length is given, so the response carries a Content-Length instead of
            // chunked encoding.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        ResponseCallback callback = new ResponseCallback() {
            public void onError() {
                results.add("error");
            }

            public void onLines(ArrayList lines) {
                results.add(HttpClient.joinLines(lines));
            }
        };
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            HttpClient.fetchLinesAsync(base + "/lines", callback);
            assertEquals("onetwo", results.poll(5, TimeUnit.SECONDS));
            // No context serves /missing, so the server answers 404.
            HttpClient.fetchLinesAsync(base + "/missing", callback);
            assertEquals("error", results.poll(5, TimeUnit.SECONDS));
        } finally {
            // In finally, so the server shuts down even when an assertion fails or a poll times
            // out.
            server.stop(0);
        }
    }
}
