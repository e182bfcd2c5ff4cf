/*
 * Each request runs through handle on the server's own thread, which stores method, URI, headers
 * and body in the public fields, then sends what reply returns with the current status. The fields
 * are volatile so the test thread sees values written there.
 */
package com.gartarex.ksbk.baseprojectlib;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;

/**
 * Test helper: an HTTP server on 127.0.0.1 that records the last request and answers with a
 * reply the test picks (or computes from the request). Clients reach it as an HTTP proxy, so
 * the URLs keep their own hosts.
 */
public class LocalServer implements AutoCloseable {
    public interface Reply {
        String answer(LocalServer server) throws Exception;
    }

    private final HttpServer server;
    public volatile String method, uri, body;
    public volatile byte[] rawBody;
    public volatile com.sun.net.httpserver.Headers headers;
    public volatile int status = 200;
    /**
     * Answers ok until a test sets another reply.
     */
    public volatile Reply reply = s -> "ok";

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port; port() reads the real one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        uri = exchange.getRequestURI().toString();
        headers = exchange.getRequestHeaders();
        rawBody = readAll(exchange.getRequestBody());
        body = new String(rawBody, StandardCharsets.UTF_8);
        byte[] out;
        try {
            out = reply.answer(this).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            out = e.toString().getBytes(StandardCharsets.UTF_8);
            // A throwing reply sends its exception text with status 599, and status stays 599 for
            // later requests until a test sets it back.
            status = 599;
        }
        // A length of 0, from an empty reply, makes HttpServer send the body chunked.
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until read returns 0 or -1, the end of the body.
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Proxy proxy() {
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port()));
    }

    @Override
    public void close() {
        // A delay of 0 stops at once without waiting for open exchanges.
        server.stop(0);
    }
}
