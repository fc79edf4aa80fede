// Stand-in for the mailing-list service that RetrofitClient (screens/intro/pictar/network) posts
// new members to: POST 3.0/lists/{list}/members with a JSON member and Basic auth. It keeps the
// members in memory and listens on loopback; point the app at it with the system property
// "pictar.mailingList.baseUrl" (see baseUrl()).
package com.miderex.pictar.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers POST requests to a list's members on a loopback port chosen when the server is created,
 * after a Basic auth check; it parses the JSON member and rejects a malformed e-mail, a missing
 * status or an already stored trimmed, lower-cased address with 400. Accepted members are kept in
 * memory with added id and list_id fields, and members() reads them back.
 */
public class MailingListServer {
    private static final Pattern MEMBERS = Pattern.compile("^/3\\.0/lists/([^/]+)/members/?$");

    private final Gson gson = new Gson();
    private final HttpServer server;
    /** list id -> (e-mail address -> stored member) */
    private final Map<String, Map<String, JsonObject>> lists = new LinkedHashMap<>();

    public MailingListServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public MailingListServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's client takes, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The members stored in a list, in the order they were added. */
    public synchronized List<JsonObject> members(String listId) {
        Map<String, JsonObject> list = lists.get(listId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list.values());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Matcher matcher = MEMBERS.matcher(exchange.getRequestURI().getPath());
        if (!matcher.matches()) {
            reply(exchange, 404, error(404, "Resource Not Found", "The requested resource could not be found."));
        } else if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, error(405, "Method Not Allowed", "Only POST is served here."));
        } else if (!isBasicAuth(exchange.getRequestHeaders().getFirst("Authorization"))) {
            reply(exchange, 401, error(401, "API Key Missing", "Your request did not include an API key."));
        } else {
            JsonObject member;
            try (InputStreamReader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                member = gson.fromJson(body, JsonObject.class);
            } catch (RuntimeException e) {
                member = null;
            }
            addMember(exchange, matcher.group(1), member);
        }
        exchange.close();
    }

    private synchronized void addMember(HttpExchange exchange, String listId, JsonObject member) throws IOException {
        String email = member != null && member.has("email_address") && !member.get("email_address").isJsonNull()
                ? member.get("email_address").getAsString().trim().toLowerCase() : "";
        String status = member != null && member.has("status") ? member.get("status").getAsString() : "";
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || status.isEmpty()) {
            reply(exchange, 400, error(400, "Invalid Resource", "The resource submitted could not be validated."));
            return;
        }
        Map<String, JsonObject> list = lists.computeIfAbsent(listId, id -> new LinkedHashMap<>());
        if (list.containsKey(email)) {
            reply(exchange, 400, error(400, "Member Exists", email + " is already a list member."));
            return;
        }
        JsonObject stored = member.deepCopy();
        stored.addProperty("id", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString());
        stored.addProperty("list_id", listId);
        list.put(email, stored);
        reply(exchange, 200, stored);
    }

    private static boolean isBasicAuth(String header) {
        // Any non-empty Basic credentials pass here, unlike the real service, which checks the API
        // key itself.
        return header != null && header.startsWith("Basic ") && header.length() > "Basic ".length();
    }

    private static JsonObject error(int status, String title, String detail) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("title", title);
        error.addProperty("detail", detail);
        return error;
    }

    private void reply(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
