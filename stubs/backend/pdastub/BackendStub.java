/*
 * Stand-in for the app's backend (no such server can be had here): a small HTTP server on
 * loopback, built on the JDK's com.sun.net.httpserver. It answers the app's service codes from an
 * in-memory store that is seeded from the JSON files in stubs/seed/ and changed by the requests.
 * Every answer is computed from the store and the request. It does not check data_digest.
 *
 * The addresses, as the app calls them:
 *   /background  form fields param, data_digest, service_code; reply {status, errMessage, date}
 *   /appService  form fields params, uname, upasswd, serviceCode; each code with its own reply keys
 *   /page/NAME   GET with query fields; an HTML page that a screen's WebView shows
 * Each area registers its codes in a class of its own (see the register calls below).
 */
package pdastub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class BackendStub {
    public static final String BACKGROUND_PATH = "/background";
    public static final String APP_SERVICE_PATH = "/appService";
    public static final String PAGE_PATH = "/page/";

    /** The store: one JSON array per kind of record, named as in the seed files. */
    public final Map<String, JsonArray> store = new HashMap<>();
    private final Map<String, Function<JsonObject, JsonObject>> backgroundCodes = new HashMap<>();
    private final Map<String, Function<JsonObject, JsonObject>> appServiceCodes = new HashMap<>();
    private final Map<String, Function<Map<String, String>, String>> pages = new HashMap<>();
    private HttpServer server;

    public BackendStub() {
        loadSeed(new File("stubs/seed"));
        LoginHandlers.register(this);
        SettingsHandlers.register(this);
        CommonHandlers.register(this);
        HubToolHandlers.register(this);
        StationHandlers.register(this);
        PrintHandlers.register(this);
        SignHandlers.register(this);
        BillingHandlers.register(this);
        CustomerHandlers.register(this);
        CatalogueHandlers.register(this);
        CenterHandlers.register(this);
    }

    /** Starts on loopback; port 0 takes a free one. */
    public BackendStub start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BACKGROUND_PATH, exchange -> answer(exchange, true));
        server.createContext(APP_SERVICE_PATH, exchange -> answer(exchange, false));
        server.createContext(PAGE_PATH, this::answerPage);
        server.setExecutor(Executors.newFixedThreadPool(2));
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String backgroundUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BACKGROUND_PATH;
    }

    public String appServiceUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + APP_SERVICE_PATH;
    }

    /** A code of the background address: the handler gets param and returns the whole reply. */
    public void background(String serviceCode, Function<JsonObject, JsonObject> handler) {
        backgroundCodes.put(serviceCode, handler);
    }

    /** A code of the app-service address: the handler gets params plus uname and upasswd. */
    public void appService(String serviceCode, Function<JsonObject, JsonObject> handler) {
        appServiceCodes.put(serviceCode, handler);
    }

    /** A web page at PAGE_PATH + name: the handler gets the query's fields and returns HTML. */
    public void page(String name, Function<Map<String, String>, String> handler) {
        pages.put(name, handler);
    }

    public String pageUrl(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PAGE_PATH + name;
    }

    public JsonArray table(String name) {
        return store.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The first record of the table whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public static JsonObject ok(Object date) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("errMessage", "");
        reply.add("date", date == null ? JsonNull.INSTANCE : new Gson().toJsonTree(date));
        return reply;
    }

    public static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", false);
        reply.addProperty("errMessage", message);
        reply.addProperty("date", "");
        return reply;
    }

    /** The field as a string, "" when missing. */
    public static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private void loadSeed(File folder) {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                    table(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
                }
            } catch (IOException e) {
                throw new IllegalStateException("seed file " + file, e);
            }
        }
    }

    private void answer(HttpExchange exchange, boolean background) throws IOException {
        JsonObject reply;
        try {
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            synchronized (this) {
                if (background) {
                    Function<JsonObject, JsonObject> handler = backgroundCodes.get(form.get("service_code"));
                    reply = handler == null ? fail("未知的服务代码：" + form.get("service_code"))
                            : handler.apply(JsonParser.parseString(form.getOrDefault("param", "{}")).getAsJsonObject());
                } else {
                    Function<JsonObject, JsonObject> handler = appServiceCodes.get(form.get("serviceCode"));
                    JsonObject params = JsonParser.parseString(form.getOrDefault("params", "{}")).getAsJsonObject();
                    params.addProperty("uname", form.getOrDefault("uname", ""));
                    params.addProperty("upasswd", form.getOrDefault("upasswd", ""));
                    if (handler == null) {
                        reply = new JsonObject();
                        reply.addProperty("result", 1);
                        reply.addProperty("errorInfo", "未知的服务代码：" + form.get("serviceCode"));
                    } else {
                        reply = handler.apply(params);
                    }
                }
            }
        } catch (RuntimeException e) {
            reply = fail("请求错误：" + e);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void answerPage(HttpExchange exchange) throws IOException {
        Function<Map<String, String>, String> handler = pages.get(exchange.getRequestURI().getPath().substring(PAGE_PATH.length()));
        String query = exchange.getRequestURI().getRawQuery();
        String html;
        synchronized (this) {
            html = handler == null ? "<html><body>404</body></html>" : handler.apply(parseForm(query == null ? "" : query));
        }
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(handler == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
