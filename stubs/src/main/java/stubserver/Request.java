/* Part of the stand-in for the mall server (see MallStubServer), run as its own process. */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the stub server: its endpoint key, its parameters from the query, a form body
 * or a multipart body, and its uploaded files. Handlers set msg for the answer.
 */
public class Request {

    final String key;
    final Map<String, List<String>> params = new HashMap<>();
    final Map<String, List<byte[]>> files = new HashMap<>();
    final State state;
    String msg = "操作成功";

    private Request(String key, State state) {
        this.key = key;
        this.state = state;
    }

    static Request parse(HttpExchange exchange, State state) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, List<String>> queryParams = new HashMap<>();
        form(query, queryParams);
        String key;
        if (queryParams.containsKey("c") && queryParams.containsKey("a")) {
            key = queryParams.get("c").get(0) + "/" + queryParams.get("a").get(0);
        } else {
            String[] parts = path.replace("/index.php", "").replaceAll("^/+|/+$", "").split("/");
            key = parts.length >= 2 ? parts[parts.length - 2] + "/" + parts[parts.length - 1] : path;
        }
        Request request = new Request(key.toLowerCase(), state);
        request.params.putAll(queryParams);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            request.multipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void form(String text, Map<String, List<String>> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void multipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        for (String part : text.split(delimiter)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            if (name == null) {
                continue;
            }
            if (attribute(headers, "filename") != null) {
                files.computeIfAbsent(name, k -> new ArrayList<>()).add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The first value of a parameter, or null. */
    public String str(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** A required parameter: refused with msg when missing or empty. */
    public String need(String name, String msg) throws MallStubServer.ApiError {
        String value = str(name);
        if (value == null || value.trim().isEmpty()) {
            throw new MallStubServer.ApiError(-1, msg);
        }
        return value;
    }

    public int integer(String name, int fallback) {
        String value = str(name);
        try {
            return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** All values of a parameter, e.g. "store_brand[]". */
    public List<String> all(String name) {
        List<String> values = params.get(name);
        return values == null ? new ArrayList<>() : values;
    }

    /** Uploaded files under a part name, stored by the server; returns their paths. */
    public List<String> upload(String name) {
        List<String> paths = new ArrayList<>();
        for (byte[] bytes : files.getOrDefault(name, new ArrayList<>())) {
            paths.add(state.saveUpload(bytes));
        }
        return paths;
    }

    /** The user named by user_id or token; refused with -100 (login expired) when there is none. */
    public JsonObject user() throws MallStubServer.ApiError {
        JsonObject user = state.findUser(str("user_id"), str("token"));
        if (user == null) {
            throw new MallStubServer.ApiError(-100, "请先登录");
        }
        return user;
    }
}
