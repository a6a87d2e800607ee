// Stand-in for the API server, which can't be had here: JDK only, kept in memory. It serves the
// paths that AppTokenAPI and DeviceAPI declare. Run: java stubs/ApiServer.java [port]
import com.sun.net.httpserver.*;
import java.net.*;
import java.util.*;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers token and device requests one at a time: the Cookie header names the session, a token
 * POST needs client_id and returns one token per session, and device POST or PUT merges query and
 * body form fields, replying with id, name, icon and caseId.
 */
public class ApiServer {
    static final Map<String, String> tokens = new HashMap<>();
    static final Map<String, Map<String, String>> devices = new HashMap<>();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
    }

    static synchronized void handle(HttpExchange ex) throws java.io.IOException {
        String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        String session = ex.getRequestHeaders().getFirst("Cookie");
        Map<String, String> form = form(ex.getRequestURI().getRawQuery());
        form.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
        Map<String, String> device = devices.get(route.replace("PUT /devices/", ""));
        int code = 200;
        String body = "";
        if (!route.matches("POST /tokens|POST /devices|PUT /devices/[^/]+")) code = 404;
        else if (session == null) code = 401;
        else if (route.endsWith("/tokens")) {
            if (form.get("client_id") == null) code = 400;
            else body = "{\"token\":" + json(tokens.computeIfAbsent(session, s -> UUID.randomUUID().toString())) + "}";
        } else {
            if (route.startsWith("POST")) {
                form.put("id", UUID.randomUUID().toString());
                devices.put(form.get("id"), device = form);
            }
            if (device == null) code = 404;
            else {
                device.putAll(form);
                StringJoiner fields = new StringJoiner(",", "{", "}");
                for (String key : List.of("id", "name", "icon", "caseId")) fields.add(json(key) + ":" + json(device.get(key)));
                body = fields.toString();
            }
        }
        byte[] bytes = body.getBytes(UTF_8);
        ex.sendResponseHeaders(code, bytes.length > 0 ? bytes.length : -1);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return fields;
    }

    static String json(String s) {
        return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
