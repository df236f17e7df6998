/* Part of the stand-in for the mall server (see MallStubServer), run as its own process. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the mall server: a small HTTPS server, run as its own process, that answers the
 * endpoints the app calls in the {"status":1,"msg":"…","result":…} envelope. Its state lives in
 * memory, seeded from the JSON files in stubs/data, and every answer is computed from the request
 * and that state. It also serves the image paths it hands out, as plain placeholder images, and
 * the web pages the app opens, from stubs/data/pages (key.html).
 *
 * Endpoints are keyed "controller/action" in lower case, whatever the path style:
 * index.php?m=api&c=User&a=login, index.php/Api/Goods/goodsInfo and api/goods/points_list all
 * map to the same key form. Each area registers its endpoints in its own *Api class.
 *
 * Usage: MallStubServer address port keystore password dataDir
 */
public class MallStubServer {

    /** An endpoint: computes the result from the request and the state, or throws ApiError. */
    public interface Endpoint {
        Object handle(Request request) throws ApiError;
    }

    /** A refusal, answered with its status and msg. */
    public static class ApiError extends Exception {
        final int status;

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static final Gson GSON = new Gson();

    final Map<String, Endpoint> endpoints = new HashMap<>();
    final State state;
    private final File dataDir;

    MallStubServer(State state, File dataDir) {
        this.state = state;
        this.dataDir = dataDir;
        on("stub/reset", request -> {
            state.reset(dataDir);
            return null;
        });
        CoreApi.register(this);
        IntegralApi.register(this);
        ProductApi.register(this);
        HomeApi.register(this);
        CommercialApi.register(this);
        PersonApi.register(this);
        MystoreApi.register(this);
        PayApi.register(this);
    }

    void on(String key, Endpoint endpoint) {
        endpoints.put(key.toLowerCase(), endpoint);
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[1]);
        State state = new State();
        state.reset(new File(args[4]));
        MallStubServer server = new MallStubServer(state, new File(args[4]));
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(args[2])) {
            keyStore.load(in, args[3].toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, args[3].toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(args[0], port), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", server::serve);
        https.setExecutor(Executors.newFixedThreadPool(4));
        https.start();
        System.out.println("mall stub server listening on " + args[0] + ":" + port);
    }

    void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/public/")) {
                byte[] image = state.image(path);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(image == null ? 404 : 200, image == null ? -1 : image.length);
                if (image != null) {
                    exchange.getResponseBody().write(image);
                }
                return;
            }
            Request request = Request.parse(exchange, state);
            JsonObject body = new JsonObject();
            Endpoint endpoint = endpoints.get(request.key);
            if (endpoint == null) {
                File page = new File(dataDir, "pages/" + request.key.replace(".html", "") + ".html");
                if (!page.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                byte[] html = Files.readAllBytes(page.toPath());
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, html.length);
                exchange.getResponseBody().write(html);
                return;
            }
            try {
                Object result;
                synchronized (state) {
                    result = endpoint.handle(request);
                }
                body.addProperty("status", 1);
                body.addProperty("msg", request.msg);
                body.add("result", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
            } catch (ApiError e) {
                body.addProperty("status", e.status);
                body.addProperty("msg", e.getMessage());
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    static JsonElement readJson(File file) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }
}
