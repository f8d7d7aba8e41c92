package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's catalog server: answers on 127.0.0.1 from files in a folder, with no
 * answers of its own. Point the app at it with the system property backtrackit.api.url set to
 * baseUrl() (read into BacktrackitApp.apiBaseUrl), or start it on port 8089, the default.
 * <p>
 * An endpoint request {@code /Name.php?a=1&b=2} (".php" dropped, so {@code /Name} is the same) is
 * answered with {@code Name/a=1&b=2.json} when that file exists, else with {@code Name.json}. The
 * query parameters are sorted by name; those with an empty value are left out, and so are the ones
 * that do not pick an answer: the five QueryParamsInterceptor adds to every call (userlanguage,
 * key, country, bappversion, platform) and the app's version ones (appVersion, version).
 * In a .json answer every {@code http://catalog.invalid/} is replaced by baseUrl(), so the image,
 * audio and video links of the data lead back here.
 * <p>
 * Any other path is a file under the folder, its content type from its extension; 404 when missing.
 */
public final class CatalogServer {
    /** Host written in the data files for links to this server. */
    public static final String PLACEHOLDER = "http://catalog.invalid/";
    private static final List<String> IGNORED =
            Arrays.asList("userlanguage", "key", "country", "bappversion", "platform", "appversion", "version");

    private HttpServer server;
    private ExecutorService executor;
    private File folder;

    /** Serves folder on 127.0.0.1:port (0 = any free port). */
    public CatalogServer start(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "catalog-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/", as Retrofit wants a base URL (ending in a slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        File file = new File(folder, name);
        if (name.endsWith(".php") || (!name.contains("/") && !name.contains("."))) {
            String endpoint = name.replaceAll("\\.php$", "");
            String key = queryKey(exchange.getRequestURI().getRawQuery()).replace('/', '_');
            File specific = new File(folder, endpoint + "/" + key + ".json");
            file = specific.isFile() ? specific : new File(folder, endpoint + ".json");
        }
        if (name.contains("..") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        if (file.getName().endsWith(".json")) {
            body = new String(body, StandardCharsets.UTF_8).replace(PLACEHOLDER, baseUrl()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The parameters that pick an answer, sorted by name: "genreId=3&musicKey=Cmaj". */
    static String queryKey(String rawQuery) {
        TreeMap<String, String> params = new TreeMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!value.isEmpty() && !IGNORED.contains(name.toLowerCase())) {
                params.put(name, value);
            }
        }
        StringBuilder key = new StringBuilder();
        params.forEach((name, value) -> key.append(key.length() == 0 ? "" : "&").append(name).append('=').append(value));
        return key.toString();
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "json": return "application/json; charset=utf-8";
            case "wav": return "audio/wav";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "webp": return "image/webp";
            default: return "application/octet-stream";
        }
    }

    /** Runs the server from the command line: CatalogServer FOLDER [PORT], until killed. */
    public static void main(String[] args) throws IOException {
        CatalogServer server = new CatalogServer().start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("Catalog server at " + server.baseUrl());
    }
}
