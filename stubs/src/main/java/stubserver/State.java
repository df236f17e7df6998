/* Part of the stand-in for the mall server (see MallStubServer), run as its own process. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The stub server's state: the top-level keys of every JSON file in the data folder, merged
 * into one object and changed in memory by the endpoints; and the uploaded files.
 */
public class State {

    final JsonObject data = new JsonObject();
    private final Map<String, byte[]> uploads = new HashMap<>();

    /** Back to the data files' contents, uploads dropped. */
    void reset(File dir) {
        for (String key : new ArrayList<>(data.keySet())) {
            data.remove(key);
        }
        uploads.clear();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        for (File file : files == null ? new File[0] : files) {
            try {
                for (Map.Entry<String, JsonElement> entry : MallStubServer.readJson(file).getAsJsonObject().entrySet()) {
                    data.add(entry.getKey(), entry.getValue());
                }
            } catch (IOException e) {
                throw new IllegalStateException(file + ": " + e.getMessage());
            }
        }
    }

    /** A named list of records, created empty when the data has none. */
    public JsonArray array(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A named object, created empty when the data has none. */
    public JsonObject object(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** The records of a list whose field equals the value. */
    public List<JsonObject> where(String list, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : array(list)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && record.get(field).getAsString().equals(value)) {
                found.add(record);
            }
        }
        return found;
    }

    public JsonObject first(String list, String field, String value) {
        List<JsonObject> found = where(list, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** One more than the largest value of the field in the list. */
    public int nextId(String list, String field) {
        int max = 0;
        for (JsonElement element : array(list)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field)) {
                max = Math.max(max, record.get(field).getAsInt());
            }
        }
        return max + 1;
    }

    JsonObject findUser(String userId, String token) {
        boolean byId = userId != null && !userId.isEmpty();
        boolean byToken = token != null && !token.isEmpty();
        for (JsonElement element : array("users")) {
            JsonObject user = element.getAsJsonObject();
            boolean tokenMatches = byToken && user.has("token") && token.equals(user.get("token").getAsString());
            if (byId && userId.equals(user.get("user_id").getAsString())) {
                return !byToken || tokenMatches ? user : null;
            }
            if (!byId && tokenMatches) {
                return user;
            }
        }
        return null;
    }

    String saveUpload(byte[] bytes) {
        String path = "public/upload/" + (uploads.size() + 1) + ".png";
        uploads.put("/" + path, bytes);
        return path;
    }

    /** An uploaded file, or a plain placeholder image whose colour follows its name. */
    byte[] image(String path) throws IOException {
        if (path.startsWith("/public/upload/")) {
            return uploads.get(path);
        }
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f)));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
