// Stand-in for the app's own backend (ApiService; the fixed address in ApiConstant.BASE_SERVER_URL
// can't be had): a small HTTP server on a free loopback port. It answers each endpoint the app calls
// from its data files (posts.json, programs.json, files/) and the request, and serves those files.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunnyServer {
    private static final Gson GSON = new Gson();
    private static final String[] POST_FILES = {"avatarImg", "bigImage", "smallImage"};
    private static final String[] PROGRAM_FILES = {"iconDownloadUrl", "downloadUrl", "images"};

    private final HttpServer http;
    /** What the server keeps: the posts with their counts, the programs, the feedback texts. */
    public final JsonArray posts = load("posts.json");
    public final JsonArray programs = load("programs.json");
    public final List<String> feedback = new ArrayList<>();

    private FunnyServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free loopback port. */
    public static FunnyServer start() throws IOException {
        return new FunnyServer();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            InputStream in = FunnyServer.class.getResourceAsStream(path.substring(1));
            if (in == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                String type = path.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : path.endsWith(".gif") ? "image/gif" : path.endsWith(".png") ? "image/png" : "image/jpeg";
                send(exchange, 200, type, readAll(in));
            }
            return;
        }
        Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
        form.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        Object answer;
        try {
            switch (path) {
                case "/joke/dzlist.do":
                    answer = funnysList(form);
                    break;
                case "/joke/like.do":
                    answer = like(form.get("jokeId"), form.get("userOperateEnum"));
                    break;
                case "/app-recomm/list.do":
                    answer = result(0, "成功", programList());
                    break;
                case "/app-recomm/to-download.do":
                    answer = toDownload(form.get("appRecommendId"));
                    break;
                case "/feedback/add.do":
                    answer = addFeedback(form.get("content"));
                    break;
                default:
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
        } catch (NumberFormatException e) {
            answer = result(1, "参数错误", null);
        }
        send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** One page (1-based) of the posts of mediaType (absent: all) whose content holds searchKey (empty: all). */
    private JsonObject funnysList(Map<String, String> form) {
        String mediaType = form.get("mediaType");
        String searchKey = form.getOrDefault("searchKey", "").trim();
        int pageOn = Integer.parseInt(form.getOrDefault("pageOn", "1"));
        int pageSize = Integer.parseInt(form.getOrDefault("pageSize", "10"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : posts) {
            JsonObject post = element.getAsJsonObject();
            if ((mediaType == null || mediaType.equals(post.get("mediaType").getAsString()))
                    && post.get("content").getAsString().contains(searchKey)) {
                found.add(withUrls(post, POST_FILES));
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageOn - 1) * pageSize; i >= 0 && i < Math.min(found.size(), pageOn * pageSize); i++) {
            page.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("mediaType", mediaType);
        data.addProperty("pageOn", String.valueOf(pageOn));
        data.addProperty("pageSize", String.valueOf(pageSize));
        data.add("duanziVOList", page);
        String msg = found.isEmpty() ? "没有找到相关内容"
                : (searchKey.isEmpty() ? "为您推荐" : "找到与“" + searchKey + "”相关的") + found.size() + "条内容";
        JsonObject response = result(0, msg, data);
        response.addProperty("code", "0");
        return response;
    }

    private JsonObject like(String jokeId, String operate) {
        String count = "LIKE".equals(operate) ? "good" : "UNLIKE".equals(operate) ? "bad" : "SHARE".equals(operate) ? "shareCount" : null;
        JsonObject post = find(posts, "id", jokeId);
        if (post == null || count == null) {
            return result(1, post == null ? "内容不存在" : "未知操作", null);
        }
        increment(post, count);
        return result(0, "成功", null);
    }

    private JsonArray programList() {
        JsonArray list = new JsonArray();
        for (JsonElement program : programs) {
            list.add(withUrls(program.getAsJsonObject(), PROGRAM_FILES));
        }
        return list;
    }

    private JsonObject toDownload(String appRecommendId) {
        JsonObject program = find(programs, "id", String.valueOf(Integer.parseInt(appRecommendId)));
        if (program == null) {
            return result(1, "应用不存在", null);
        }
        increment(program, "realDownloadCount");
        return result(0, "成功", null);
    }

    private JsonObject addFeedback(String content) {
        if (content == null || content.trim().isEmpty()) {
            return result(1, "内容不能为空", null);
        }
        feedback.add(content);
        return result(0, "提交成功", null);
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.add("data", data);
        return result;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static void increment(JsonObject object, String key) {
        object.addProperty(key, String.valueOf(Integer.parseInt(object.get(key).getAsString()) + 1));
    }

    /** A copy whose file fields (";"-separated lists too) point at this server. */
    private JsonObject withUrls(JsonObject object, String[] keys) {
        JsonObject copy = object.deepCopy();
        for (String key : keys) {
            if (copy.has(key)) {
                StringBuilder urls = new StringBuilder();
                for (String file : copy.get(key).getAsString().split(";")) {
                    urls.append(urls.length() == 0 ? "" : ";").append(url()).append(file);
                }
                copy.addProperty(key, urls.toString());
            }
        }
        return copy;
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static JsonArray load(String name) {
        return GSON.fromJson(new InputStreamReader(FunnyServer.class.getResourceAsStream(name), StandardCharsets.UTF_8), JsonArray.class);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
