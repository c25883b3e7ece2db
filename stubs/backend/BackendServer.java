/*
 * Serves one account over HTTP from a JSON state that start reloads from DATA_FILE on every call,
 * while the server itself is created only once until stop clears it. Every request body is read as
 * JSON and routed by path through answer; an unknown path gets 404 with an empty body. Replies
 * share the status/msg/data shape built by result. A withdrawal checks the option, binding, daily
 * count, coins and ticket count in that order, then lowers credits and raises today_txflag. A
 * sign-in decrypts its data with CryptoUtils and marks wx or ali as bound.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.client.core.util.common.CryptoUtils;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server for one account,
 * whose state is loaded from stubs/backend.json and changed by withdrawals and sign-ins. It
 * answers the paths of ApiService and the sign-in post to the base URL itself.
 */
public final class BackendServer {
    public static final String DATA_FILE = "stubs/backend.json";

    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static JsonObject state;

    /** Loads the account afresh from the data file and listens where baseUrl points. */
    public static synchronized void start(String baseUrl) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            state = GSON.fromJson(reader, JsonObject.class);
        }
        if (server == null) {
            URI uri = URI.create(baseUrl);
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            server.createContext("/", BackendServer::handle);
            server.start();
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JsonObject request;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            request = GSON.fromJson(reader, JsonObject.class);
        }
        JsonObject answer = answer(exchange.getRequestURI().getPath(), request);
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (answer != null) {
                out.write(body);
            }
        }
    }

    private static synchronized JsonObject answer(String path, JsonObject request) {
        switch (path) {
            case "/api/config":
                return result(1, "ok", state.get("config"));
            case "/api/user/center":
                return result(1, "ok", myCenter());
            case "/api/tx/data":
                return result(1, "ok", txData());
            case "/api/tx/withdraw":
                return withdraw(request);
            case "/":
                return signIn(request);
            default:
                return null;
        }
    }

    private static JsonObject myCenter() {
        JsonObject center = new JsonObject();
        for (String key : new String[] {"todaycoin", "credits", "welfare", "txq_num", "user_id"}) {
            center.add(key, state.get(key));
        }
        return center;
    }

    private static JsonObject txData() {
        JsonObject data = new JsonObject();
        long credits = state.get("credits").getAsLong();
        BigDecimal yuan = BigDecimal.valueOf(credits)
                .divide(state.get("coins_per_yuan").getAsBigDecimal(), 2, RoundingMode.DOWN);
        data.addProperty("credit", credits);
        data.addProperty("credit_content", credits + "≈" + yuan.toPlainString() + "元");
        for (String key : new String[] {"welfare", "txflag", "today_txflag", "wxkf", "wx", "ali", "cash"}) {
            data.add(key, state.get(key));
        }
        return data;
    }

    /** Takes the option's coins and counts the withdrawal, or says why not. */
    private static JsonObject withdraw(JsonObject request) {
        JsonObject cash = null;
        for (JsonElement option : state.getAsJsonArray("cash")) {
            if (option.getAsJsonObject().get("cash_id").getAsInt() == request.get("cash_id").getAsInt()) {
                cash = option.getAsJsonObject();
            }
        }
        if (cash == null) {
            return result(0, "提现档位不存在", null);
        }
        JsonObject account = state.getAsJsonObject("weixin".equals(request.get("type").getAsString()) ? "wx" : "ali");
        if (account.get("flag_bind").getAsInt() != 1) {
            return result(0, "请先绑定提现账户", null);
        }
        int count = state.get("today_txflag").getAsInt();
        if (count >= state.get("txflag").getAsInt()) {
            return result(0, "今日提现次数已用完", null);
        }
        long credits = state.get("credits").getAsLong();
        long amount = cash.get("amount").getAsLong();
        if (credits < amount) {
            return result(0, "金币余额不足", null);
        }
        JsonObject task = cash.getAsJsonObject("txq_task");
        if (state.getAsJsonObject("config").get("is_txq").getAsInt() == 1 && task != null
                && state.get("txq_num").getAsLong() < task.get("num").getAsLong()) {
            return result(0, "提现券不足", null);
        }
        state.addProperty("credits", credits - amount);
        state.addProperty("today_txflag", count + 1);
        return result(1, "提现成功", null);
    }

    /** Binds WeChat from its profile (openid) or Alipay from its auth result (auth_code). */
    private static JsonObject signIn(JsonObject request) {
        JsonObject params;
        try {
            params = GSON.fromJson(CryptoUtils.decrypt(request.get("data").getAsString()), JsonObject.class);
        } catch (Exception e) {
            return result(0, "登录信息无法解密", null);
        }
        if (params.has("openid") && !params.get("openid").getAsString().isEmpty()) {
            JsonObject wx = state.getAsJsonObject("wx");
            wx.addProperty("flag_bind", 1);
            wx.add("nick_name", params.get("nickName"));
            return result(1, "微信绑定成功", null);
        }
        if (params.has("auth_code") && !params.get("auth_code").getAsString().isEmpty()) {
            JsonObject profile = state.getAsJsonObject("alipay_profile");
            JsonObject ali = state.getAsJsonObject("ali");
            ali.addProperty("flag_bind", 1);
            ali.add("nick_name", profile.get("nickname"));
            JsonObject answer = result(1, "支付宝绑定成功", null);
            answer.add("member", profile);
            return answer;
        }
        return result(0, "缺少授权信息", null);
    }

    private static JsonObject result(int status, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("msg", msg);
        result.add("data", data);
        return result;
    }
}
