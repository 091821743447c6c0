// Stand-in for the search server that can't be had: answers the user search from stubs/search-users.json.
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Locale;

/**
 * GET /web/search/topsearch/?context=blended&query=Q answers
 * {"users":[{"user":{...}}]} with the users whose username or full name contains Q (any case).
 * The data file is the system property "searchServer.data", else stubs/search-users.json.
 * Run: java unnamed.SearchServer [port] (default 8089).
 */
public class SearchServer implements HttpHandler {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/web/search/topsearch/", new SearchServer());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Search server on http://127.0.0.1:" + server.getAddress().getPort() + "/web/search/topsearch/?context=blended&query=");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String query = "";
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (pair.startsWith("query="))
                query = URLDecoder.decode(pair.substring(6), "UTF-8").toLowerCase(Locale.ROOT);
        }
        JsonArray users = new JsonArray();
        Reader reader = new InputStreamReader(new FileInputStream(System.getProperty("searchServer.data", "stubs/search-users.json")), "UTF-8");
        for (JsonElement e : JsonParser.parseReader(reader).getAsJsonArray()) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("username").getAsString().toLowerCase(Locale.ROOT).contains(query)
                    || user.get("full_name").getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                JsonObject item = new JsonObject();
                item.add("user", user);
                users.add(item);
            }
        }
        reader.close();
        JsonObject body = new JsonObject();
        body.add("users", users);
        byte[] bytes = body.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
