/*
 * Stand-in for the sign-in API, run with the JDK alone:
 *   java stubs/server/SignInServer.java PORT USERS_FILE
 * USERS_FILE holds one "userId password" a line. POST /user/login takes the app's LoginRequest
 * JSON and answers LoginResponse JSON: statusCode 200 and a fresh authorization token when the
 * user id and password match, else another statusCode and a message that says why.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignInServer {

    private static final Map<String, String> users = new HashMap<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+", 2);
            if (parts.length == 2) {
                users.put(parts[0], parts[1]);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/user/login", SignInServer::login);
        server.start();
        System.out.println("Sign-in stand-in on http://127.0.0.1:" + args[0] + "/ with " + users.size() + " users");
    }

    private static void login(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, 405, "Use POST", null);
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String userId = field(body, "emailId");
        String password = field(body, "password");
        if (userId == null || password == null) {
            reply(exchange, 200, 400, "User id and password are required", null);
        } else if (!users.containsKey(userId)) {
            reply(exchange, 200, 404, "No user with id " + userId, null);
        } else if (!users.get(userId).equals(password)) {
            reply(exchange, 200, 401, "Wrong password", null);
        } else {
            reply(exchange, 200, 200, "Signed in", UUID.randomUUID().toString());
        }
    }

    /** The string value of a top-level "name": "value" pair, with \" and \\ unescaped. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1).replaceAll("\\\\(.)", "$1") : null;
    }

    private static void reply(HttpExchange exchange, int http, int statusCode, String message, String authorization)
            throws IOException {
        String json = "{\"statusCode\":" + statusCode + ",\"message\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
                + (authorization == null ? "" : ",\"authorization\":\"" + authorization + "\"") + "}";
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(http, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
