/*
 * Stand-in for the parking app's backend, which is not part of this repository: a small HTTP server
 * on 127.0.0.1 that keeps accounts, session tokens and complaints in memory.
 *   GET  /version    {"result":"0","version":VERSION,"addr":ADDR}, as it was started
 *   POST /login      type ("0" log in, "1" register, "2" reset the password), phone, password:
 *                    {"result":"0","phone":..,"token":..} with a new session token, or the result
 *                    100 (a request it can't read), 102 (wrong password), 106 (unknown phone) or
 *                    107 (phone already registered)
 *   POST /complaint  tokenid, id, content: result "0", 100 (no content) or 101 (a token it did
 *                    not issue)
 * Run: java -cp <test classes and gson> parking.ParkingServer PORT VERSION ADDR
 */
package parking;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads every request body as a URL-encoded form, routes on the path, and answers with a
 * Gson-written JSON map whose first key is result, or a bare 404 for any other path. Each
 * successful log-in, registration or reset issues a new random token mapped to the phone. A
 * complaint checks its token before its content, so a request lacking both gets 101. Port 0 binds
 * a free port, which getPort reports.
 */
public class ParkingServer {

    private final HttpServer mServer;
    private final String mVersion;
    private final String mAddr;
    private final Map<String, String> mPasswords = new HashMap<>();
    private final Map<String, String> mTokens = new HashMap<>();
    // "phone: content" of each complaint taken
    public final List<String> complaints = new CopyOnWriteArrayList<>();

    public ParkingServer(int port, String version, String addr) throws IOException {
        mVersion = version;
        mAddr = addr;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Map<String, String> answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/version":
                answer = result("0");
                answer.put("version", mVersion);
                answer.put("addr", mAddr);
                break;
            case "/login":
                answer = login(form.get("type"), form.get("phone"), form.get("password"));
                break;
            case "/complaint":
                answer = complaint(form.get("tokenid"), form.get("content"));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Map<String, String> login(String type, String phone, String password) {
        if (phone == null || phone.isEmpty() || password == null || password.isEmpty()) {
            return result("100");
        }
        switch (String.valueOf(type)) {
            case "0":
                if (!mPasswords.containsKey(phone)) {
                    return result("106");
                }
                if (!mPasswords.get(phone).equals(password)) {
                    return result("102");
                }
                break;
            case "1":
                if (mPasswords.putIfAbsent(phone, password) != null) {
                    return result("107");
                }
                break;
            case "2":
                if (mPasswords.replace(phone, password) == null) {
                    return result("106");
                }
                break;
            default:
                return result("100");
        }
        String token = UUID.randomUUID().toString();
        mTokens.put(token, phone);
        Map<String, String> answer = result("0");
        answer.put("phone", phone);
        answer.put("token", token);
        return answer;
    }

    private synchronized Map<String, String> complaint(String token, String content) {
        String phone = token == null ? null : mTokens.get(token);
        if (phone == null) {
            return result("101");
        }
        if (content == null || content.trim().isEmpty()) {
            return result("100");
        }
        complaints.add(phone + ": " + content);
        System.out.println("complaint from " + phone + ": " + content);
        return result("0");
    }

    private static Map<String, String> result(String code) {
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("result", code);
        return answer;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        ParkingServer server = new ParkingServer(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("parking server on http://127.0.0.1:" + server.getPort());
    }
}
