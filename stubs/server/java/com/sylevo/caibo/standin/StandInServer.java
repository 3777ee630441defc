package com.sylevo.caibo.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server (which cannot be had), for the start command and the tests: an
 * in-process HTTP server on 127.0.0.1 and a free port (JDK HttpServer) that answers what the app
 * sends, in the formats the app's own code reads:
 * <ul>
 * <li>api/mobileClientApi.action: the JSON API behind ApiClient (field accessSecretData, decoded by
 * SecretData; routed on methodName in AppRoutes; a plain GET with "function" is routed the same);</li>
 * <li>api/zjtj.action: the JSON API behind ExpertApiClient (ExpertRoutes);</li>
 * <li>api/LotteryService;jsessionid=SID and api/LotteryService: the binary packets of ApiClient and
 * of the old protocol stack (PacketIO over the app's com.sylevo.protocol.core.Packet, PacketRoutes);</li>
 * <li>api/caiboService.action: the form requests of the old JSON stack (RequestSender, OldRoutes);</li>
 * <li>api/upPicService: the picture upload (multipart); the picture is then served under files/;</li>
 * <li>app/config/NAME: the config texts that LoadDataService downloads;</li>
 * <li>files/NAME: pictures of the data set and uploaded ones, and the update package (also in ranges);</li>
 * <li>news/ID: the page of a news post (its show_url); report/PLAY_ID: a finished match's report;
 * player/NAME, team/NAME: the pages of the data tab's player and team rows.</li>
 * </ul>
 * It keeps its data set (DataSet) and what changes (ServerState) of its own; no reply is canned.
 * A request it does not know is answered 404 and listed in unhandled().
 */
public final class StandInServer {

    private static final Pattern SESSION = Pattern.compile("LotteryService;jsessionid=([^/?]*)");

    final DataSet data = new DataSet();
    final ServerState state = new ServerState();
    private final AppRoutes appRoutes = new AppRoutes(this);
    private final ExpertRoutes expertRoutes = new ExpertRoutes(this);
    private final PacketRoutes packetRoutes = new PacketRoutes(this);
    private final OldRoutes oldRoutes = new OldRoutes(this);
    private final DataRoutes dataRoutes = new DataRoutes(this);
    private final Map<String, byte[]> uploads = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> unhandled = Collections.synchronizedList(new ArrayList<>());
    /** JSON API methods that answer as a server that is down (HTTP 503), as a test sets them. */
    private final List<String> down = Collections.synchronizedList(new ArrayList<>());
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private ExecutorService executor;
    private static StandInServer shared;

    /**
     * The server of the tests run in this class loader, started on first use and then kept, with
     * the base URL settings (system properties caibo.api.url for the API clients and the packet
     * stacks, caibo.config.url for the config texts) pointed at it: the app's singletons keep the
     * URL they read first. Each call clears what the server keeps (accounts, sessions, ...).
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = new StandInServer().start();
        }
        System.setProperty("caibo.api.url", shared.baseUrl());
        System.setProperty("caibo.config.url", shared.root());
        shared.state.clear();
        shared.uploads.clear();
        shared.unhandled.clear();
        shared.down.clear();
        shared.log.clear();
        return shared;
    }

    /** Starts on 127.0.0.1 and a free port. */
    public StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** "http://127.0.0.1:PORT/" */
    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The base URL of the app's API clients: root() + "api/". */
    public String baseUrl() {
        return root() + "api/";
    }

    String url(String relative) {
        return relative.startsWith("http") ? relative : root() + relative;
    }

    /** The page of a team (DataRoutes.memberPage), which the match headers and schedule rows open. */
    String teamUrl(String team) {
        return url("team/" + java.net.URLEncoder.encode(team, StandardCharsets.UTF_8));
    }

    /** The JSON API methods (methodName or function) that answer 503 while a test keeps them here; shared() empties it. */
    public List<String> down() {
        return down;
    }

    public ServerState state() {
        return state;
    }

    /** Requests that no route answered ("path service,method" or "path packet code"). */
    public List<String> unhandled() {
        return new ArrayList<>(unhandled);
    }

    /** Every request served, one line each ("path service,method" or "path packet code"). */
    public List<String> log() {
        return new ArrayList<>(log);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.endsWith("/mobileClientApi.action") || path.endsWith("/zjtj.action")) {
                json(ex, path, body);
            } else if (path.endsWith("/caiboService.action")) {
                Map<String, String> fields = form(new String(body, StandardCharsets.UTF_8));
                String line = path + " " + fields.get("method");
                log.add(line);
                com.google.gson.JsonElement reply = oldRoutes.handle(fields.get("method"), fields);
                if (reply == null) {
                    unhandled.add(line);
                    notFound(ex, line);
                } else {
                    send(ex, 200, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.contains("/LotteryService")) {
                Matcher m = SESSION.matcher(path);
                PacketIO request = PacketIO.read(body);
                log.add(path + " packet " + request.code);
                send(ex, 200, "application/octet-stream", m.find()
                        ? packetRoutes.handle(URLDecoder.decode(m.group(1), "UTF-8"), request)
                        : packetRoutes.handleOld(request));
            } else if (path.endsWith("/upPicService")) {
                upload(ex, body);
            } else if (path.startsWith("/app/config/")) {
                String name = path.substring("/app/config/".length());
                JsonObject configs = data.app.getAsJsonObject("configs");
                log.add(path);
                if (configs.has(name)) {
                    send(ex, 200, "text/plain; charset=UTF-8", configs.get(name).getAsString().getBytes(StandardCharsets.UTF_8));
                } else {
                    notFound(ex, path);
                }
            } else if (path.startsWith("/news/") || path.startsWith("/report/") || path.startsWith("/player/") || path.startsWith("/team/")) {
                String id = path.substring(path.indexOf('/', 1) + 1);
                byte[] page = path.startsWith("/news/") ? dataRoutes.newsPage(id) : path.startsWith("/report/") ? dataRoutes.reportPage(id)
                        : dataRoutes.memberPage(path.startsWith("/team/"), URLDecoder.decode(id, "UTF-8"));
                log.add(path);
                if (page != null) {
                    send(ex, 200, "text/html; charset=UTF-8", page);
                } else {
                    notFound(ex, path);
                }
            } else if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                byte[] file = uploads.containsKey(name) ? uploads.get(name) : DataSet.file("files/" + name);
                log.add(path);
                String range = ex.getRequestHeaders().getFirst("Range");
                if (file != null && range != null && range.startsWith("bytes=")) {
                    // a part, as the update package is fetched: "bytes=START-[END]", END inclusive
                    String[] ends = range.substring(6).split("-", -1);
                    int start = Integer.parseInt(ends[0].trim());
                    int end = ends[1].trim().isEmpty() ? file.length - 1 : Math.min(Integer.parseInt(ends[1].trim()), file.length - 1);
                    ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + file.length);
                    send(ex, 206, "application/octet-stream", java.util.Arrays.copyOfRange(file, start, end + 1));
                } else if (file != null) {
                    send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", file);
                } else {
                    notFound(ex, path);
                }
            } else {
                notFound(ex, path);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void json(HttpExchange ex, String path, byte[] body) throws Exception {
        Map<String, String> fields = form(ex.getRequestURI().getRawQuery());
        fields.putAll(form(new String(body, StandardCharsets.UTF_8)));
        String service;
        String method;
        JsonObject params;
        if (fields.containsKey("accessSecretData")) {
            JsonObject request = SecretData.decode(fields.get("accessSecretData"));
            service = DataSet.str(request, "serviceName");
            method = DataSet.str(request, "methodName");
            params = request.has("parameters") && request.get("parameters").isJsonObject()
                    ? request.getAsJsonObject("parameters") : new JsonObject();
        } else {
            service = "";
            method = fields.getOrDefault("function", "");
            params = JsonParser.parseString(new com.google.gson.Gson().toJson(fields)).getAsJsonObject();
        }
        String mode = ex.getRequestHeaders().getFirst("classCode");
        if (mode != null && !params.has("classCode")) {
            // the expert API sends the app mode as a header
            params.addProperty("classCode", mode);
        }
        String line = path + " " + service + "," + method;
        log.add(line);
        if (down.contains(method)) {
            send(ex, 503, "text/plain; charset=UTF-8", "down".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject reply = path.endsWith("/zjtj.action") || !service.equals("cp365Service") && !service.isEmpty()
                ? expertRoutes.handle(service, method, params)
                : appRoutes.handle(method, params);
        if (reply == null) {
            reply = dataRoutes.handle(service, method, params);
        }
        if (reply == null) {
            unhandled.add(line);
            notFound(ex, line);
            return;
        }
        send(ex, 200, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Multipart: image plus key, userId and version; the picture is kept and its URL returned. */
    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = Multipart.parse(type, body);
        log.add("/api/upPicService");
        JsonObject r = new JsonObject();
        byte[] image = parts.get("image");
        String userId = parts.containsKey("userId") ? new String(parts.get("userId"), StandardCharsets.UTF_8) : "";
        if (image == null || image.length == 0 || state.accountById(userId.replace("\"", "")) == null) {
            r.addProperty("code", "0001");
            r.addProperty("message", image == null || image.length == 0 ? "没有图片" : "用户不存在");
        } else {
            String name = state.nextId("upload") + ".jpg";
            uploads.put(name, image);
            r.addProperty("code", "0000");
            r.addProperty("message", "上传成功");
            r.addProperty("url", root() + "files/" + name);
        }
        send(ex, 200, "application/json; charset=UTF-8", r.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void notFound(HttpExchange ex, String what) throws IOException {
        send(ex, 404, "text/plain; charset=UTF-8", ("stand-in server has no answer for " + what).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
