/*
 * Stand-in for the app's backend (see AppServer): the question bank and the other shared content,
 * loaded at start from data.json beside this file, with the queries the endpoints run over them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

final class Bank {
    /** Page size the app assumes when it maps page n to slots (n - 1) * 30 .. n * 30 - 1. */
    static final int PAGE_SIZE = 30;

    final JsonObject root;
    final List<JsonObject> questions = new ArrayList<>();
    final Map<Long, JsonObject> questionById = new LinkedHashMap<>();
    final Map<String, JsonObject> knowledgeById = new LinkedHashMap<>();
    final Map<Long, JsonObject> knackById = new LinkedHashMap<>();
    final Map<Long, JsonObject> classifyById = new LinkedHashMap<>();

    Bank(JsonObject root) {
        this.root = root;
        for (JsonElement e : root.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            questions.add(q);
            questionById.put(q.get("id").getAsLong(), q);
        }
        questions.sort((a, b) -> Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong()));
        for (JsonElement e : root.getAsJsonArray("knowledge")) {
            JsonObject parent = e.getAsJsonObject();
            knowledgeById.put(parent.get("id").getAsString(), parent);
            for (JsonElement c : parent.getAsJsonArray("children")) {
                JsonObject child = c.getAsJsonObject();
                child.addProperty("parentId", parent.get("id").getAsString());
                child.addProperty("course", parent.get("course").getAsInt());
                knowledgeById.put(child.get("id").getAsString(), child);
            }
        }
        for (JsonElement e : root.getAsJsonArray("knacks")) {
            JsonObject cat = e.getAsJsonObject();
            knackById.put(cat.get("id").getAsLong(), cat);
            for (JsonElement c : cat.getAsJsonArray("children")) {
                JsonObject k = c.getAsJsonObject();
                k.addProperty("parentId", cat.get("id").getAsLong());
                k.addProperty("course", cat.get("course").getAsInt());
                knackById.put(k.get("id").getAsLong(), k);
            }
        }
        for (JsonElement e : root.getAsJsonArray("classify")) {
            JsonObject group = e.getAsJsonObject();
            for (JsonElement c : group.getAsJsonArray("children")) {
                JsonObject child = c.getAsJsonObject();
                child.addProperty("course", group.get("course").getAsInt());
                classifyById.put(child.get("id").getAsLong(), child);
            }
        }
    }

    /**
     * Reads data.json: from the class path if it was copied there, else from the file named by the
     * system property server.data, else from stubs/server/data.json found upwards from the working
     * directory or from where this class was loaded.
     */
    static Bank load() {
        try (InputStream in = Bank.class.getResourceAsStream("data.json")) {
            if (in != null) {
                return new Bank(parse(new InputStreamReader(in, StandardCharsets.UTF_8)));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        List<Path> starts = new ArrayList<>();
        String prop = System.getProperty("server.data");
        if (prop != null) {
            starts.add(Paths.get(prop));
        }
        starts.add(Paths.get(System.getProperty("user.dir")).toAbsolutePath());
        try {
            starts.add(Paths.get(Bank.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
        }
        for (Path start : starts) {
            if (Files.isRegularFile(start)) {
                return read(start);
            }
            for (Path dir = start; dir != null; dir = dir.getParent()) {
                Path candidate = dir.resolve("stubs").resolve("server").resolve("data.json");
                if (Files.isRegularFile(candidate)) {
                    return read(candidate);
                }
            }
        }
        throw new IllegalStateException("stubs/server/data.json not found");
    }

    private static Bank read(Path file) {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Bank(parse(reader));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject parse(Reader reader) {
        return JsonParser.parseReader(reader).getAsJsonObject();
    }

    // ---- question filters ----

    static boolean hasInt(JsonObject o, String arrayName, int value) {
        JsonArray array = o.getAsJsonArray(arrayName);
        if (array == null) {
            return false;
        }
        for (JsonElement e : array) {
            if (e.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    static boolean hasString(JsonObject o, String arrayName, String value) {
        JsonArray array = o.getAsJsonArray(arrayName);
        if (array == null) {
            return false;
        }
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean flag(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** The questions of one car type and subject, national ones plus those of the given city. */
    List<JsonObject> questions(int carType, int course, String cityCode, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questions) {
            if (q.get("course").getAsInt() != course || !hasInt(q, "carTypes", carType)) {
                continue;
            }
            String city = q.has("cityCode") ? q.get("cityCode").getAsString() : "0";
            if (!city.equals("0") && !city.equals(cityCode)) {
                continue;
            }
            if (filter == null || filter.test(q)) {
                out.add(q);
            }
        }
        return out;
    }

    /**
     * The practice set a classifyType names: knack_learn and classify_learn are the whole bank in
     * order; simplify, difficulty_overcome and exam_pre are the VIP sets; any other name is empty.
     */
    Predicate<JsonObject> classifyType(String classifyType) {
        if (classifyType == null || classifyType.isEmpty() || classifyType.equals("knack_learn")
                || classifyType.equals("classify_learn")) {
            return q -> true;
        }
        return q -> hasString(q, "sets", classifyType);
    }

    /** The questions a classify entry (chapter or special practice) holds. */
    Predicate<JsonObject> classifyId(long classifyId) {
        JsonObject classify = classifyById.get(classifyId);
        if (classify == null) {
            return q -> false;
        }
        String rule = classify.get("rule").getAsString();
        if (rule.equals("chapter")) {
            return q -> q.has("chapter") && q.get("chapter").getAsLong() == classifyId;
        } else if (rule.equals("newRule")) {
            return q -> flag(q, "newRule");
        } else if (rule.startsWith("set:")) {
            String set = rule.substring(4);
            return q -> hasString(q, "sets", set);
        } else if (rule.startsWith("type:")) {
            int type = Integer.parseInt(rule.substring(5));
            return q -> q.get("type").getAsInt() == type;
        } else if (rule.equals("image")) {
            return q -> q.has("image");
        } else if (rule.equals("text")) {
            return q -> !q.has("image");
        }
        return q -> false;
    }

    /** The questions of a knowledge point, or of every point under a chapter-level knowledge id. */
    Predicate<JsonObject> knowledge(String knowledgeId) {
        List<String> ids = new ArrayList<>();
        ids.add(knowledgeId);
        JsonObject node = knowledgeById.get(knowledgeId);
        if (node != null && node.has("children")) {
            for (JsonElement c : node.getAsJsonArray("children")) {
                ids.add(c.getAsJsonObject().get("id").getAsString());
            }
        }
        return q -> {
            for (String id : ids) {
                if (hasString(q, "knowledgeIds", id)) {
                    return true;
                }
            }
            return false;
        };
    }

    /** The questions of a knack, or of every knack under a knack category. */
    Predicate<JsonObject> knack(long knackId) {
        List<Long> ids = new ArrayList<>();
        ids.add(knackId);
        JsonObject node = knackById.get(knackId);
        if (node != null && node.has("children")) {
            for (JsonElement c : node.getAsJsonArray("children")) {
                ids.add(c.getAsJsonObject().get("id").getAsLong());
            }
        }
        return q -> q.has("knackId") && ids.contains(q.get("knackId").getAsLong());
    }

    // ---- rendering ----

    /** Answer letters as the app's bit values: A 16, B 32, C 64, D 128, summed for several. */
    static int answerBits(String letters) {
        int bits = 0;
        for (char c : letters.toUpperCase().toCharArray()) {
            if (c >= 'A' && c <= 'D') {
                bits |= 16 << (c - 'A');
            }
        }
        return bits;
    }

    /** One question as the practice screens read it (BackTextInfo / MockBackTextInfo). */
    JsonObject question(JsonObject q, boolean collected, boolean unseenNewRule, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("questionId", q.get("id").getAsLong());
        o.addProperty("questionType", q.get("type").getAsInt());
        o.addProperty("questionText", str(q, "text"));
        JsonArray options = q.getAsJsonArray("options");
        for (int i = 0; i < 4; i++) {
            o.addProperty("option" + (i + 1), i < options.size() ? options.get(i).getAsString() : "");
        }
        int answer = answerBits(str(q, "answer"));
        o.addProperty("answer", answer);
        o.addProperty("answerYou", 0);
        o.addProperty("youanswer", 0);
        o.addProperty("isSelected", false);
        o.addProperty("isShow", false);
        o.addProperty("position", 0);
        o.add("positionNo", new JsonArray());
        String image = str(q, "image");
        o.addProperty("mediaType", image.isEmpty() ? 0 : 1);
        o.addProperty("questionImgUrl", image.replace("{base}", base));
        o.addProperty("questionAudioUrl", "");
        o.addProperty("questionKeyword", str(q, "keyword"));
        o.addProperty("officialExpl", str(q, "explain"));
        JsonObject knack = q.has("knackId") ? knackById.get(q.get("knackId").getAsLong()) : null;
        if (knack != null) {
            o.addProperty("knackId", knack.get("id").getAsLong());
            o.addProperty("knackText", str(knack, "knackText"));
            o.addProperty("knackTextKeyword", str(knack, "knackTextKeyword"));
            o.addProperty("knackTextExplain", str(knack, "knackExplain"));
            o.addProperty("knackTextExplainKeyword", str(knack, "knackTextKeyword"));
        } else {
            String keyword = str(q, "keyword");
            o.addProperty("knackText", "抓住关键词“" + keyword + "”：" + str(q, "explain"));
            o.addProperty("knackTextKeyword", keyword);
            o.addProperty("knackTextExplain", "");
            o.addProperty("knackTextExplainKeyword", "");
        }
        o.addProperty("knackImgUrl", "");
        o.addProperty("knackAudioUrl", knack == null ? "" : base + "static/audio/knack_" + knack.get("id").getAsLong() + ".wav");
        StringBuilder knowledges = new StringBuilder();
        JsonArray ids = q.getAsJsonArray("knowledgeIds");
        if (ids != null) {
            for (JsonElement id : ids) {
                JsonObject k = knowledgeById.get(id.getAsString());
                if (k != null) {
                    if (knowledges.length() > 0) {
                        knowledges.append('|');
                    }
                    knowledges.append(k.get("id").getAsString()).append('-').append(str(k, "name"));
                }
            }
        }
        o.addProperty("knowledges", knowledges.toString());
        o.addProperty("userCollectFlag", collected);
        o.addProperty("newRuleFlag", unseenNewRule);
        o.addProperty("course", q.get("course").getAsInt());
        return o;
    }

    /** The exam regular of a subject; one that names car types (motorcycles' 50 questions) is for those alone. */
    JsonObject examRegular(int carType, int course) {
        for (JsonElement e : root.getAsJsonArray("examRegulars")) {
            JsonObject rule = e.getAsJsonObject();
            if (rule.get("course").getAsInt() == course
                    && (!rule.has("carTypes") || rule.getAsJsonArray("carTypes").contains(new JsonPrimitive(carType)))) {
                return rule;
            }
        }
        return root.getAsJsonArray("examRegulars").get(0).getAsJsonObject();
    }

    /** A mock paper by the exam rule of the subject, drawn at random from the bank. */
    List<JsonObject> paper(int carType, int course, String cityCode, Random random) {
        JsonObject rule = examRegular(carType, course);
        List<JsonObject> paper = new ArrayList<>();
        String[] kinds = {"judge", "single", "multi"};
        for (int type = 0; type < kinds.length; type++) {
            int wanted = rule.get(kinds[type]).getAsInt();
            int t = type;
            List<JsonObject> pool = questions(carType, course, cityCode, q -> q.get("type").getAsInt() == t);
            Collections.shuffle(pool, random);
            paper.addAll(pool.subList(0, Math.min(wanted, pool.size())));
        }
        return paper;
    }

    JsonArray array(String name) {
        return root.getAsJsonArray(name);
    }
}
