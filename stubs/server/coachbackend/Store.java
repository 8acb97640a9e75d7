/*
 * Backend stand-in: the in-memory store behind the server, seeded from stubs/server/seed/.
 */
package coachbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Named collections of JSON records, each record with a numeric "id". Handlers read, filter and
 * change them; what one job stores, the next one reads.
 */
public class Store {

    private final JsonObject data;
    private long nextId = 10000;

    public Store(JsonObject data) {
        this.data = data;
    }

    /**
     * Loads the seed data files (stubs/server/seed/*.json, run from the project's root); each holds
     * collections, and a collection in several files gets the records of all. A text "@day+N rest"
     * in them stands for the date N days from today followed by rest, so the seeded records keep
     * their place around today.
     */
    public static Store seeded() throws IOException {
        JsonObject data = new JsonObject();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/server/seed"), "*.json")) {
            for (Path file : files) {
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                Matcher m = Pattern.compile("\"@day([+-]\\d+)").matcher(text);
                StringBuffer dated = new StringBuffer();
                while (m.find()) {
                    m.appendReplacement(dated, "\"" + LocalDate.now().plusDays(Integer.parseInt(m.group(1))));
                }
                m.appendTail(dated);
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(dated.toString()).getAsJsonObject().entrySet()) {
                    if (!data.has(e.getKey())) {
                        data.add(e.getKey(), new JsonArray());
                    }
                    data.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                }
            }
        }
        return new Store(data);
    }

    /** The records of a collection (live: changes to them are kept). */
    public List<JsonObject> all(String collection) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray array = data.has(collection) ? data.getAsJsonArray(collection) : new JsonArray();
        for (JsonElement e : array) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    public List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : all(collection)) {
            if (test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The record with this id, or an ApiError 404 naming what is missing. */
    public JsonObject get(String collection, Object id) {
        for (JsonObject row : all(collection)) {
            if (text(row, "id").equals(String.valueOf(id))) {
                return row;
            }
        }
        throw new BackendServer.ApiError(404, "没有找到: " + collection + " " + id);
    }

    /** Adds a record, giving it a new id, and returns it. */
    public JsonObject insert(String collection, JsonObject row) {
        if (!data.has(collection)) {
            data.add(collection, new JsonArray());
        }
        row.addProperty("id", nextId++);
        data.getAsJsonArray(collection).add(row);
        return row;
    }

    /** Takes a record out of its collection. */
    public void remove(String collection, JsonObject row) {
        data.getAsJsonArray(collection).remove(row);
    }

    /** A field as text ("" when absent or null). */
    public static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static double number(JsonObject row, String field) {
        String value = text(row, field);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** A copy of a record with some fields added or replaced. */
    public static JsonObject with(JsonObject row, Map<String, ?> fields) {
        JsonObject copy = row.deepCopy();
        for (Map.Entry<String, ?> e : fields.entrySet()) {
            copy.add(e.getKey(), new Gson().toJsonTree(e.getValue()));
        }
        return copy;
    }

    /**
     * One page of rows in the shape the app's list beans read:
     * {"page":{"size","totalElements","totalPages","number"},"_embedded":{listName:[...]}}.
     * Pages count from 0.
     */
    public static JsonObject page(List<JsonObject> rows, int number, int size, String listName) {
        JsonObject page = new JsonObject();
        page.addProperty("size", size);
        page.addProperty("totalElements", rows.size());
        page.addProperty("totalPages", (rows.size() + size - 1) / size);
        page.addProperty("number", number);
        JsonArray list = new JsonArray();
        for (int i = number * size; i < Math.min(rows.size(), (number + 1) * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject embedded = new JsonObject();
        embedded.add(listName, list);
        JsonObject answer = new JsonObject();
        answer.add("page", page);
        answer.add("_embedded", embedded);
        return answer;
    }
}
