/*
 * Backend stand-in (stubs/server): the app's backend can't be had here, so this small HTTP server
 * (JDK com.sun.net.httpserver, no framework) on 127.0.0.1 does the work of the methods the app's
 * jobs call. Routes: the RPC URL (WebContract.HTTPS_URL = <base>/rest?method=<name>), IM_URL
 * (<base>/im/<name>), the REST paths of so.ttqv2.net.Apis on HOST, the version JSON, uploaded
 * files, the H5 pages of stubs/server/pages (Web) and the live WebSocket <base>/ws (Push). Each area
 * registers its methods in one class (Startup, Accounts, ...). Beside it runs the chats' MQTT broker (Mqtt).
 *
 *   java -cp <classes>:<gson and broker jars> stubs.server.Server <port> [data.json]
 *
 * In-process: Server.start(0) starts it on a free port and returns the port; Server.url() is the
 * base the app's hosts point at (so.ttq.server system property); the broker's URL is set as the
 * so.ttq.mqtt system property, which the app's MQTT URL reads; Server.stop() ends both.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Server {

    /** One method or path. */
    public interface Handler {
        JsonObject handle(Call call) throws IOException;
    }

    /** RPC methods by name (HTTPS_URL + method=<name>). */
    static final Map<String, Handler> RPC = new HashMap<>();
    /** IM methods by name (IM_URL + <name>). */
    static final Map<String, Handler> IM = new HashMap<>();
    /** REST paths on HOST, without the trailing "?". */
    static final Map<String, Handler> REST = new HashMap<>();

    static {
        Startup.register();
        Accounts.register();
        LoginLoad.register();
        Records.register();
        Charts.register();
        Devices.register();
        Chats.register();
        Community.register();
        Plans.register();
        Foods.register();
        Oss.register();
        Learning.register();
        Push.register();
        Settings.register();
        Web.register();
        Appointments.register();
        SignIn.register();
        Mall.register();
    }

    public static void rpc(String method, Handler handler) {
        RPC.put(method, handler);
    }

    public static void im(String method, Handler handler) {
        IM.put(method, handler);
    }

    public static void rest(String path, Handler handler) {
        REST.put(path, handler);
    }

    private static volatile HttpServer http;
    private static ExecutorService executor;
    private static volatile Store store;

    private Server() {
    }

    /** Starts on 127.0.0.1 at the port (0 = a free one), state in memory only; returns the port. */
    public static synchronized int start(int port) throws IOException {
        return start(port, null);
    }

    /** As start(port), keeping the state in the JSON file (read first if it exists). */
    public static synchronized int start(int port, File dataFile) throws IOException {
        if (http != null) return port();
        store = Store.open(dataFile);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", Server::serve);
        http.start();
        log("listening on " + url());
        Mqtt.start();
        System.setProperty("so.ttq.mqtt", Mqtt.url());
        log("MQTT broker on " + Mqtt.url());
        return port();
    }

    public static synchronized void stop() {
        if (http == null) return;
        Mqtt.stop();
        http.stop(0);
        executor.shutdownNow();
        http = null;
        executor = null;
        store = null;
    }

    /** The running state (for the areas' test hooks), or null when stopped. */
    static Store store() {
        return store;
    }

    public static int port() {
        HttpServer server = http;
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The base URL that HOST stands for, e.g. http://127.0.0.1:8080 */
    public static String url() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * The base URL of the articles' pages, this server named localhost (e.g. http://localhost:8080): the app's web
     * container reads a page of that host (R.string.web_url) named <number>.html as an article, with its 收藏, so the
     * other pages stay on url().
     */
    public static String articleUrl() {
        return "http://localhost:" + port();
    }

    /** Whether the app's MQTT client subscribed to the topic: for a test that waits for it before the stand-in publishes. */
    public static boolean mqttSubscribed(String topic) {
        return Mqtt.subscribed(topic);
    }

    /**
     * The SMS code last sent to the mobile (any area code and type), as the log shows it: for a
     * test or RunApp that types it into the app. Null when none is pending.
     */
    public static String lastSmsCode(String mobile) {
        Store current = store;
        if (current == null) return null;
        synchronized (current) {
            String[] latest = null;
            for (Map.Entry<String, String[]> e : current.smsCodes.entrySet()) {
                if (e.getKey().split("\\|")[1].equals(mobile)
                        && (latest == null || Long.parseLong(e.getValue()[1]) >= Long.parseLong(latest[1]))) {
                    latest = e.getValue();
                }
            }
            return latest == null ? null : latest[0];
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = args.length > 1 ? new File(args[1]) : null;
        start(port, data);
    }

    static void log(String line) {
        System.out.println("[stand-in server] " + line);
        System.out.flush();
    }

    // ---- dispatch

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            if (Web.page(exchange, exchange.getRequestURI().getPath())) return;
            if ("/ws".equals(exchange.getRequestURI().getPath())) {
                Push.socket(exchange);
                return;
            }
            Store current = store;
            Call call = new Call(exchange, current);
            String path = call.path;
            if (path.startsWith("/files/") && ("GET".equals(call.httpMethod) || "HEAD".equals(call.httpMethod))) {
                serveFile(exchange, new File(current.filesDir(), path.substring("/files/".length())));
                return;
            }
            JsonObject answer;
            String name;
            Handler handler;
            if (path.equals("/rest") || path.equals("/rest/")) {
                name = call.param("method", "");
                handler = RPC.get(name);
            } else if (path.startsWith("/im/")) {
                name = path.substring("/im/".length());
                handler = IM.get(name);
            } else if (path.endsWith("version.json")) {
                name = path;
                handler = Startup::versionJson;
            } else {
                name = path;
                handler = REST.get(path);
            }
            synchronized (current) {
                if (handler == null) {
                    answer = Call.failure(0, "未知的方法: " + name);
                } else {
                    try {
                        answer = handler.handle(call);
                    } catch (Call.Failure f) {
                        answer = Call.failure(f.retCode, f.getMessage());
                    }
                }
            }
            log(call.httpMethod + " " + path + (path.startsWith("/rest") ? "?method=" + name : "")
                    + " -> " + (answer.has("retCode") ? answer.get("retCode") : "") + " " + (answer.has("msg") ? answer.get("msg") : ""));
            if (call.newSession) {
                exchange.getResponseHeaders().add("Set-Cookie", "STANDIN_SESSION=" + call.session + "; Path=/");
            }
            send(exchange, 200, "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json;charset=utf-8",
                    Call.failure(0, "服务器错误: " + e).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            Mqtt.flush();
        }
    }

    private static void serveFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile() || file.getName().contains("..")) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file.toPath());
        if ("HEAD".equals(exchange.getRequestMethod())) {
            // A downloader asks a file's length first (OkDownload, when a range request gets the whole file).
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.length()));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
