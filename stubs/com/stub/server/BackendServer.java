/*
 * Stand-in for the SDK's backend servers, which are not reachable here: the aggregation (merge)
 * SDK's server at the *.merge.test names (usinit, usevent, ussignin, ... as MergeManager and
 * MergeTask build them from the MergeDomainName meta-data "merge.test:8443") and the faw SDK's
 * server at faw.test (base address https://faw.test:8443/). An in-process HTTPS server on the
 * loopback address, port 8443, with the self-signed certificate in stubs/server.p12; clients trust
 * it through stubs/truststore.p12 and reach it by name through the hosts file stubs/hosts:
 *   -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=stubs/truststore.p12
 *   -Djavax.net.ssl.trustStorePassword=changeit
 * Requests for *.merge.test go to MergeRoutes, for faw.test to FawRoutes; each answer is computed
 * from the request and wrapped in the envelope of Envelope.
 */
package com.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Locale;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    public static final int PORT = 8443;
    /** Answered at /.stub on every host, so that a second JVM can tell the port is already served. */
    private static final String NAME = "com.stub.server.BackendServer";
    private static final char[] PASSWORD = "changeit".toCharArray();

    private static HttpsServer server;

    private BackendServer() {
    }

    /**
     * Starts the server, once per JVM unless another class loader of this JVM started it last. When
     * the port is held by this stand-in in another JVM (a test running in parallel), it returns and
     * lets that one answer; a later call tries again to start its own.
     */
    public static synchronized void start() {
        // One server a JVM: the newest class loader (a Robolectric sandbox) to call start() serves,
        // so the routes' state is the one its test sees.
        Object held = System.getProperties().get(NAME);
        if (server != null && held == server) {
            return;
        }
        if (held instanceof HttpsServer) {
            ((HttpsServer) held).stop(0);
        }
        SSLContext sslContext = serverContext();
        HttpsServer created = null;
        // The other holder may be starting up (port bound, not answering yet) or shutting down
        // (then the port comes free): ask again for a while before giving up.
        for (int attempt = 1; created == null; attempt++) {
            try {
                created = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            } catch (BindException e) {
                if (answersAsStandIn()) {
                    return;
                }
                if (attempt == 60) {
                    throw new IllegalStateException("Port " + PORT + " is in use by something other than the backend stand-in", e);
                }
                pause(500);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        created.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        created.createContext("/", BackendServer::handle);
        created.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        // Threads inherit the daemon flag of the thread that creates them: starting from a daemon
        // thread makes the server's dispatcher a daemon, so a run ends when its work is done.
        Thread starter = new Thread(created::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = created;
        System.getProperties().put(NAME, created);
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        ServerRequest request = new ServerRequest(host, exchange.getRequestMethod(),
                exchange.getRequestURI().getRawPath(), exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders().getFirst("Content-Type"), new String(body, StandardCharsets.UTF_8));
        int status = 200;
        String answer;
        try {
            if ("/.stub".equals(request.path)) {
                answer = NAME;
            } else if (host.equals("merge.test") || host.endsWith(".merge.test")) {
                answer = MergeRoutes.answer(request);
            } else if (host.equals("faw.test")) {
                answer = FawRoutes.answer(request);
            } else {
                status = 404;
                answer = "No backend at " + host;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = String.valueOf(e);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static SSLContext serverContext() {
        try (InputStream in = new FileInputStream(keyStoreFile())) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, PASSWORD);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore, PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the stand-in's key store", e);
        }
    }

    /** server.p12 lies beside the clients' trust store in stubs/. */
    private static File keyStoreFile() {
        String trustStore = System.getProperty("javax.net.ssl.trustStore");
        if (trustStore != null) {
            File beside = new File(new File(trustStore).getAbsoluteFile().getParentFile(), "server.p12");
            if (beside.exists()) {
                return beside;
            }
        }
        return new File("stubs", "server.p12");
    }

    private static boolean answersAsStandIn() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("https://merge.test:" + PORT + "/.stub").openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return NAME.equals(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
