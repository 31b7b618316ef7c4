package com.garlafen.stub;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** Calls the stub server over HTTP as the app does: JSON bodies, X-Access-Token, the envelope. */
final class Client {
    private static final HttpClient HTTP = HttpClient.newHttpClient();
    final StubServer server;
    String token = "";

    Client(StubServer server) {
        this.server = server;
    }

    /** The whole envelope of a call; path without the "jeecg-boot/" prefix, body a JSON text or null. */
    JsonObject call(String method, String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + "jeecg-boot/" + path))
                .header("X-Access-Token", token).header("Content-Type", "application/json; charset=UTF-8");
        request.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return JsonParser.parseString(HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    /** The data of a call that must succeed. */
    JsonElement ok(String method, String path, String body) throws Exception {
        JsonObject answer = call(method, path, body);
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer.get("data");
    }

    JsonElement get(String path) throws Exception {
        return ok("GET", path, null);
    }

    JsonElement post(String path, String body) throws Exception {
        return ok("POST", path, body);
    }

    /** Logs in with a seeded account and keeps its token; answers the user id. */
    String login(String email, String password) throws Exception {
        JsonObject user = get("cube/android/accountLogin?account=" + email + "&password=" + password).getAsJsonObject();
        token = user.get("token").getAsString();
        return user.get("userId").getAsString();
    }
}
