/*
 * All of its state lives in memory for the life of one process, so every start begins from the
 * devices, outlets and release set up in the constructor. Only its WeChat part answers for a
 * public service, and that part does less than WeChat does.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Provider;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the vehicle server (the code's https://...:9443/app/ URLs, mapped to this machine by the hosts
 * file). It answers every path of enterprisevehicle ApiService, commonvehicle ProtocolService and the app's api
 * package with the JSON the beans read, computed from what it keeps in memory: accounts, SMS codes, tokens,
 * vehicles, shares, settings, feedback and uploads, notices, and what the vehicles' devices report (positions,
 * battery, faults) and the traffic authority records (violations, accidents). The enterprise validity check is
 * always refused. The methods under "device side" stand for those other channels.
 * It also stands for WeChat's web API (a sign-in service: https://api.weixin.qq.com/sns/..., port 443), answered
 * from the WeChat accounts it keeps; wechatAuthorize stands for WeChat's app handing out an authorization code.
 * Own process: java -cp GSON_JAR stubs/server/standin/VehicleServer.java src/test/standin/server.p12 [port]
 */
public final class VehicleServer {
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    static final long TOKEN_LIFETIME = 2 * 3600 * 1000L;

    private final Map<String, BiFunction<JsonObject, JsonObject, JsonObject>> handlers = new HashMap<>();
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();        // auth token -> uid
    private final Map<String, Long> expiries = new HashMap<>();        // auth token -> expiry millis
    private final Map<String, String> smsCodes = new HashMap<>();      // mobile -> last code sent
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<Long, JsonObject> vehicles = new LinkedHashMap<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final List<JsonObject> faults = new ArrayList<>();
    private final List<JsonObject> violations = new ArrayList<>();
    private final List<JsonObject> accidents = new ArrayList<>();
    private final List<JsonObject> outlets = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private JsonObject release = new JsonObject();
    private JsonObject miniProgram = new JsonObject(); // the safety-education package getVersion.do offers
    private byte[] miniProgramWgt;
    private int miniProgramFetches;
    private final Random random = new Random();
    private long nextId = 1;
    private final Map<String, JsonObject> wechatAccounts = new HashMap<>(); // openid -> WeChat profile
    private final Map<String, String> wechatCodes = new HashMap<>();          // authorization code -> openid
    private final Map<String, String> wechatTokens = new HashMap<>();         // access token -> openid
    private HttpsServer https;
    private HttpsServer wechat;
    private HttpServer files; // the published mini-program package, over plain http

    public static void main(String[] args) throws Exception {
        VehicleServer server = new VehicleServer();
        server.start(args.length > 1 ? Integer.parseInt(args[1]) : 9443, args.length > 0 ? args[0] : "src/test/standin/server.p12", null);
        System.out.println("vehicle server stand-in on https://127.0.0.1:" + server.https.getAddress().getPort() + "/app/");
    }

    public VehicleServer() {
        device("860000000000001", "C8:FD:19:00:00:01", "Zenvo", "89860000000000000001", "LZV00000000000001", true);
        device("860000000000002", "C8:FD:19:00:00:02", "Zenvo", "89860000000000000002", "LZV00000000000002");
        outlet("城东维修站", "东大街1号", "0731-80000001", 28.2282, 112.9388, 4.5f, 1);
        outlet("河西服务点", "麓山路8号", "0731-80000002", 28.1870, 112.9430, 4.0f, 0);
        release("1.0.0", "", "", 0, "");
        miniProgram.addProperty("versionName", ""); // none published: what an empty run path reports
        routes();
    }

    /** tlsProvider null: the JDK's TLS; inside a Robolectric JVM pass a Conscrypt provider. */
    public VehicleServer start(int port, String keystore, Provider tlsProvider) throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(keystore))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        SSLContext tls = tlsProvider == null ? SSLContext.getInstance("TLS", "SunJSSE") : SSLContext.getInstance("TLS", tlsProvider);
        tls.init(kmf.getKeyManagers(), null, null);
        https = listen(port, tls, tlsProvider != null);
        https.createContext("/app/", this::exchange);
        https.start();
        // WeChat's URLs name no port
        wechat = listen(443, tls, tlsProvider != null);
        wechat.createContext("/sns/", this::wechatExchange);
        wechat.start();
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", this::fileExchange);
        files.start();
        return this;
    }

    /** The ports are fixed by the code's URLs: waits while another run holds one. */
    private static HttpsServer listen(int port, SSLContext tls, boolean daemon) throws Exception {
        HttpsServer server = null;
        for (long end = System.currentTimeMillis() + 180000; server == null; ) {
            try {
                server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(200);
            }
        }
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "vehicle-server");
            t.setDaemon(daemon);
            return t;
        }));
        return server;
    }

    public void stop() {
        https.stop(0);
        wechat.stop(0);
        files.stop(0);
    }

    private void fileExchange(HttpExchange ex) throws java.io.IOException {
        byte[] wgt;
        synchronized (this) {
            wgt = miniProgramWgt != null && s(miniProgram, "path").endsWith(ex.getRequestURI().getPath()) ? miniProgramWgt : null;
            miniProgramFetches += wgt == null ? 0 : 1;
        }
        ex.sendResponseHeaders(wgt == null ? 404 : 200, wgt == null ? -1 : wgt.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(wgt == null ? new byte[0] : wgt);
        }
    }

    private void exchange(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().substring("/app/".length());
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject req = type.startsWith("multipart/") ? multipart(body, type.substring(type.indexOf("boundary=") + 9))
                    : body.length == 0 ? new JsonObject() : new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject reply;
            synchronized (this) {
                reply = answer(path, ex.getRequestHeaders().getFirst("AUTHTOKEN"), req);
            }
            System.out.println("vehicle-server: " + path + " " + req + " -> " + reply);
            byte[] out = (reply == null ? "{\"rc\":404,\"errMsg\":\"no such path\"}" : reply.toString()).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** WeChat's web API: GET sns/oauth2/access_token (code -> token and openid) and sns/userinfo (token -> profile). */
    private void wechatExchange(HttpExchange ex) {
        try {
            Map<String, String> q = new HashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            for (String kv : (query == null ? "" : query).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(kv.substring(0, i), java.net.URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            JsonObject reply;
            synchronized (this) {
                reply = wechatAnswer(ex.getRequestURI().getPath(), q);
            }
            System.out.println("wechat-api: " + ex.getRequestURI().getPath() + " " + q.keySet() + " -> " + reply);
            byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private JsonObject wechatAnswer(String path, Map<String, String> q) {
        if (path.equals("/sns/oauth2/access_token")) {
            // a code serves once
            String openId = wechatCodes.remove(String.valueOf(q.get("code")));
            if (openId == null) return with(with(new JsonObject(), "errcode", 40029), "errmsg", "invalid code");
            String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            wechatTokens.put(token, openId);
            JsonObject a = new JsonObject();
            a.addProperty("access_token", token);
            // The token never lapses here, whatever this figure says, and expireTokens leaves it
            // alone; WeChat's access tokens stop working once this time has passed.
            a.addProperty("expires_in", 7200);
            // Nothing accepts this refresh token: a sns/oauth2/refresh_token request gets errcode
            // 40066 here, where WeChat would issue a new access token.
            a.addProperty("refresh_token", Long.toHexString(random.nextLong()));
            a.addProperty("openid", openId);
            a.addProperty("scope", "snsapi_userinfo");
            return a;
        }
        if (path.equals("/sns/userinfo")) {
            String openId = wechatTokens.get(String.valueOf(q.get("access_token")));
            if (openId == null || !openId.equals(q.get("openid"))) return with(with(new JsonObject(), "errcode", 40001), "errmsg", "invalid credential");
            // WeChat's profile also carries province, city, country and headimgurl; this one holds
            // only what wechatAuthorize stored.
            return wechatAccounts.get(openId).deepCopy();
        }
        return with(with(new JsonObject(), "errcode", 40066), "errmsg", "invalid url");
    }

    /** Paths open without a login; every other path needs a live AUTHTOKEN (rc -1 replaced, -2 expired). */
    private static final List<String> OPEN = List.of("login.do", "queryNewToken.do", "userReg.do", "sendSMSCheckCode.do",
            "checkSMSCheckCode.do", "resetPassWord.do", "isBindWxQQ.do", "bindWxQQ.do", "checkEnterpriseValidity.do",
            "getInformationDetail.do", "getVersion.do", "getBrandVersion.do", "getPageBreakRules.do",
            "getMonthBreakRules.do", "complainBreakRule.do", "getAccidents.do");

    JsonObject answer(String path, String token, JsonObject req) {
        BiFunction<JsonObject, JsonObject, JsonObject> h = handlers.get(path);
        if (h == null) {
            return null;
        }
        JsonObject user = null;
        if (!OPEN.contains(path)) {
            Long uid = sessions.get(token);
            if (uid == null) {
                return fail(-1, "您的帐号已在其它地方登录");
            }
            if (expiries.get(token) < System.currentTimeMillis()) {
                return fail(-2, "登录过期");
            }
            user = users.get(uid);
        }
        return h.apply(req, user);
    }

    private void routes() {
        // account
        on("sendSMSCheckCode.do", (r, u) -> {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(s(r, "sim"), code);
            System.out.println("vehicle-server: SMS to " + s(r, "sim") + ": " + code);
            return ok();
        });
        on("checkSMSCheckCode.do", (r, u) -> codeOk(s(r, "sim"), s(r, "checkCode")) ? ok() : fail(1, "验证码错误"));
        on("userReg.do", (r, u) -> {
            String mobile = s(r, "userMobile");
            if (!codeOk(mobile, s(r, "checkCode"))) return fail(1, "验证码错误");
            if (byMobile(mobile) != null) return fail(1, "该手机号已注册");
            newUser(mobile).addProperty("passWord", s(r, "passWord"));
            return ok();
        });
        on("login.do", (r, u) -> {
            JsonObject user = r.get("loginType").getAsInt() == 0 ? byMobile(s(r, "userMobile"))
                    : find(users.values(), x -> s(r, "openId").equals(s(x, "openId" + r.get("loginType").getAsInt())));
            if (user == null) return fail(1, "用户不存在");
            if (r.get("loginType").getAsInt() == 0 && !s(r, "passWord").equals(s(user, "passWord"))) return fail(1, "密码错误");
            user.addProperty("registrationId", s(r, "registrationId"));
            return session(user);
        });
        on("queryNewToken.do", (r, u) -> {
            JsonObject user = users.get(r.get("uid").getAsLong());
            if (user == null || !s(r, "refreshToken").equals(s(user, "refreshToken"))) return fail(-2, "登录过期");
            return session(user);
        });
        on("logout.do", (r, u) -> {
            sessions.values().removeIf(uid -> uid == u.get("uid").getAsLong());
            return ok();
        });
        on("resetPassWord.do", (r, u) -> {
            JsonObject user = byMobile(s(r, "userMobile"));
            if (user == null) return fail(1, "用户不存在");
            if (!codeOk(s(r, "userMobile"), s(r, "checkCode"))) return fail(1, "验证码错误");
            user.addProperty("passWord", s(r, "newPassWord"));
            return ok();
        });
        on("changePassWord.do", (r, u) -> {
            if (!s(r, "oldPassWord").equals(s(u, "passWord"))) return fail(1, "原密码错误");
            u.addProperty("passWord", s(r, "newPassWord"));
            return ok();
        });
        on("changeSim.do", (r, u) -> {
            if (!codeOk(s(r, "newUserMobile"), s(r, "checkCode"))) return fail(1, "验证码错误");
            if (byMobile(s(r, "newUserMobile")) != null) return fail(1, "该手机号已注册");
            u.addProperty("userMobile", s(r, "newUserMobile"));
            u.addProperty("userName", s(r, "newUserMobile"));
            return ok();
        });
        on("isBindWxQQ.do", (r, u) -> {
            JsonObject user = find(users.values(), x -> s(r, "openId").equals(s(x, "openId" + r.get("loginType").getAsInt())));
            // an empty mobile tells the app the open id is not bound yet
            return with(ok(), "userMobile", user == null ? "" : s(user, "userMobile"));
        });
        on("bindWxQQ.do", (r, u) -> {
            if (!codeOk(s(r, "userMobile"), s(r, "checkCode"))) return fail(1, "验证码错误");
            JsonObject user = byMobile(s(r, "userMobile"));
            if (user == null) {
                user = newUser(s(r, "userMobile"));
                user.add("nickName", r.get("nickName"));
                user.add("sex", r.get("sex"));
            }
            user.addProperty("openId" + r.get("loginType").getAsInt(), s(r, "openId"));
            return ok();
        });
        on("getPersonInfo.do", (r, u) -> {
            JsonObject a = ok();
            for (String k : new String[]{"userName", "birthday", "name", "sex", "userMobile", "nickName", "controlPassword", "withoutPassword"}) {
                a.add(k, u.get(k));
            }
            int score = driveScore(u);
            a.addProperty("driveScore", score);
            int level = Math.min(score / 20, LEVELS.length - 1);
            a.addProperty("level", level + 1);
            a.addProperty("levelName", LEVELS[level]);
            return a;
        });
        on("setPersonInfo.do", (r, u) -> copy(r, u, "nickName", "name", "sex", "birthday"));
        on("setControlPassword.do", (r, u) -> copy(r, u, "controlPassword"));
        on("setIsWithoutPassword.do", (r, u) -> copy(r, u, "withoutPassword"));
        on("getLevelInfos.do", (r, u) -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < LEVELS.length; i++) {
                JsonObject l = new JsonObject();
                l.addProperty("score", i * 20);
                l.addProperty("levelName", LEVELS[i]);
                list.add(l);
            }
            return with(ok(), "dataLst", list);
        });
        on("getDriveScoreReport.do", (r, u) -> {
            List<JsonObject> trips = new ArrayList<>();
            int breaks = 0;
            for (JsonObject v : visible(u)) {
                trips.addAll(trips(v));
                String vin = s(v, "vin");
                breaks += (int) violations.stream().filter(x -> vin.equals(s(x, "vin"))).count();
            }
            JsonObject a = ok();
            a.addProperty("rideNum", trips.size());
            a.addProperty("rideMile", String.format("%.2f", trips.stream().mapToDouble(t -> Double.parseDouble(s(t, "mile"))).sum()));
            a.addProperty("badDriveNum", 0);
            a.addProperty("breakRuleNum", breaks);
            a.addProperty("driveScore", driveScore(u));
            a.addProperty("lastScore", driveScore(u));
            a.addProperty("expDate", day(0));
            a.addProperty("estimateDate", day(0));
            return a;
        });
        on("checkEnterpriseValidity.do", (r, u) -> fail(1, "企业授权无效"));
        // vehicles
        on("getDeviceInfo.do", (r, u) -> {
            JsonObject d = devices.get(s(r, "dno"));
            return d == null ? fail(2, "设备不存在") : with(with(with(ok(), "mac", d.get("mac")), "brand", d.get("brand")), "iccid", d.get("iccid"));
        });
        on("addVehicleForOwner.do", (r, u) -> {
            JsonObject d = devices.get(s(r, "dno"));
            if (d == null) return fail(2, "设备不存在");
            if (find(vehicles.values(), v -> s(v, "dno").equals(s(r, "dno"))) != null) return fail(2, "该车辆已被绑定");
            JsonObject v = d.deepCopy();
            long vid = nextId++;
            v.addProperty("vid", vid);
            v.addProperty("owner", u.get("uid").getAsLong());
            v.addProperty("vehName", s(d, "brand"));
            v.addProperty("lpn", "");
            v.addProperty("signCode", s(r, "userName"));
            v.addProperty("online", 1);
            v.addProperty("operLoss", 0);
            v.addProperty("guardSensor", 0);
            JsonObject owner = new JsonObject();
            owner.add("vid", v.get("vid"));
            owner.add("mobile", u.get("userMobile"));
            owner.addProperty("bindDate", now());
            owner.addProperty("isOwner", 1);
            v.add("userInfos", new JsonArray());
            v.getAsJsonArray("userInfos").add(owner);
            v.add("points", new JsonArray());
            v.add("condition", with(new JsonObject(), "vehState", 0));
            vehicles.put(vid, v);
            return with(ok(), "vid", vid);
        });
        on("getAppUserVehicles.do", (r, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject v : visible(u)) {
                list.add(form(v, u));
            }
            return with(with(ok(), "vehicles", list), "totalCount", list.size());
        });
        on("getVehicleDetail.do", (r, u) -> vehicle(r, u, v -> with(form(v, u), "rc", 0)));
        on("delVehicle.do", (r, u) -> vehicle(r, u, v -> {
            if (owns(u, v)) {
                vehicles.remove(v.get("vid").getAsLong());
            } else {
                v.getAsJsonArray("userInfos").remove(share(v, s(u, "userMobile")));
            }
            return ok();
        }));
        on("setVehicleLpn.do", (r, u) -> vehicle(r, u, v -> copy(r, v, "lpn")));
        on("setVehicleName.do", (r, u) -> vehicle(r, u, v -> copy(r, v, "vehName")));
        on("lossReport.do", (r, u) -> vehicle(r, u, v -> {
            v.add("operLoss", r.get("state"));
            return ok();
        }));
        on("operShareUser.do", (r, u) -> vehicle(r, u, v -> {
            if (!owns(u, v)) return fail(1, "仅车主可操作");
            int op = r.get("operType").getAsInt();
            JsonObject sh = share(v, s(r, "mobile"));
            if (op == 0) {
                if (sh != null) return fail(1, "已共享给该用户");
                sh = new JsonObject();
                sh.add("vid", v.get("vid"));
                sh.add("mobile", r.get("mobile"));
                sh.addProperty("bindDate", now());
                sh.addProperty("type", 0);
                sh.addProperty("state", 0);
                sh.addProperty("isOwner", 0);
                v.getAsJsonArray("userInfos").add(sh);
            } else if (sh == null) {
                return fail(1, "未共享给该用户");
            } else if (op == 2) {
                v.getAsJsonArray("userInfos").remove(sh);
                return ok();
            } else if (op == 1 || op == 4) {
                sh.addProperty("state", op == 1 ? 1 : 0);
            }
            if (r.has("name")) sh.add("name", r.get("name"));
            if (r.has("controlRight")) copy(r, sh, "controlRight", "traceRight", "realLocRight");
            if (r.has("expireDate")) sh.add("expireDate", r.get("expireDate"));
            return ok();
        }));
        on("createWxInviteCode.do", (r, u) -> {
            String code = Long.toString(Math.abs(random.nextLong()), 36).substring(0, 8);
            u.addProperty("inviteCode", code);
            return with(ok(), "inviteCode", code);
        });
        on("getVehGuardConfig.do", (r, u) -> vehicle(r, u, v -> with(ok(), "guardSensor", v.get("guardSensor"))));
        on("setVehGuardConfig.do", (r, u) -> vehicle(r, u, v -> copy(r, v, "guardSensor")));
        on("getHomeAddress.do", (r, u) -> {
            if (!u.has("address")) return fail(1, "未设置家庭地址");
            JsonObject a = ok();
            for (String k : new String[]{"address", "lat", "lon", "alarmDistance"}) {
                a.add(k, u.get(k));
            }
            return a;
        });
        on("setHomeAddress.do", (r, u) -> copy(r, u, "address", "lat", "lon", "alarmDistance"));
        on("getSubscribNotification.do", (r, u) -> with(with(ok(), "subs", u.get("subs")), "vids", new JsonArray()));
        on("subscribNotification.do", (r, u) -> copy(r, u, "subs"));
        on("transpTransmission.do", (r, u) -> vehicle(r, u, v -> copy(r, v, "data")));
        on("vehicleControl.do", (r, u) -> vehicle(r, u, v -> {
            JsonObject c = v.getAsJsonObject("condition");
            int type = r.get("type").getAsInt();
            // the device carries it out and reports its state: type 1 cmd 1 disarms (lockState 0), other modes arm (1);
            // type 2 cmd 1 powers on (vehState 1), 0 off
            if (type == 1) c.addProperty("lockState", r.get("cmd").getAsInt() == 1 ? 0 : 1);
            if (type == 2) c.add("vehState", r.get("cmd"));
            c.add("cmd" + type, r.get("cmd"));
            return ok();
        }));
        // position, trips, battery
        on("getLastPos.do", (r, u) -> vehicle(r, u, v -> {
            JsonArray p = v.getAsJsonArray("points");
            if (p.size() == 0) return fail(1, "暂无位置");
            JsonObject last = p.get(p.size() - 1).getAsJsonObject();
            return with(with(with(ok(), "gpsTime", last.get("gpsTime")), "lat", last.get("lat")), "lon", last.get("lon"));
        }));
        on("getVehCondition.do", (r, u) -> vehicle(r, u, v -> {
            JsonObject c = v.getAsJsonObject("condition").deepCopy();
            c.add("online", v.get("online"));
            c.addProperty("drivenRange", range(v));
            c.addProperty("mile", odometer(v));
            return with(ok(), "lastVehCon", c);
        }));
        on("getHistoryTracks.do", (r, u) -> vehicle(r, u, v -> {
            JsonArray out = new JsonArray();
            int limit = r.has("limit") ? r.get("limit").getAsInt() : Integer.MAX_VALUE;
            boolean more = false;
            for (JsonElement e : v.getAsJsonArray("points")) {
                if (within(s(e.getAsJsonObject(), "gpsTime"), s(r, "startTime"), s(r, "endTime"))) {
                    if (out.size() == limit) {
                        more = true;
                        break;
                    }
                    out.add(e);
                }
            }
            JsonObject a = with(with(ok(), "points", out), "hasMore", more);
            return out.size() == 0 ? a : with(a, "lastTime", out.get(out.size() - 1).getAsJsonObject().get("gpsTime"));
        }));
        on("getTrip.do", (r, u) -> vehicle(r, u, v -> {
            JsonArray list = new JsonArray();
            double mile = 0;
            int time = 0;
            for (JsonObject t : trips(v)) {
                if (s(t, "startTime").startsWith(s(r, "date"))) {
                    list.add(t);
                    mile += Double.parseDouble(s(t, "mile"));
                    time += t.get("drivingTime").getAsInt();
                }
            }
            JsonObject a = with(with(ok(), "dataLst", list), "hasMore", false);
            a.addProperty("drivingTime", time);
            a.addProperty("totalMile", String.format("%.2f", mile));
            a.addProperty("avgSpeed", String.format("%.1f", time == 0 ? 0 : mile * 3600 / time));
            return a;
        }));
        on("getPageTrip.do", (r, u) -> vehicle(r, u, v -> {
            List<JsonObject> list = trips(v);
            list.removeIf(t -> !within(s(t, "startTime"), s(r, "start"), s(r, "end")));
            java.util.Collections.reverse(list);
            return page(list, r, "dataLst");
        }));
        on("getRidingStatistics.do", (r, u) -> vehicle(r, u, v -> {
            int type = r.get("queryType").getAsInt();
            int n = r.get("number").getAsInt();
            int field = type == 1 ? Calendar.DAY_OF_YEAR : type == 2 ? Calendar.WEEK_OF_YEAR : Calendar.MONTH;
            JsonArray list = new JsonArray();
            List<JsonObject> trips = trips(v);
            float total = 0;
            java.util.Set<String> days = new java.util.HashSet<>();
            for (int i = n - 1; i >= 0; i--) {
                Calendar from = Calendar.getInstance();
                if (type == 2) from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
                if (type == 3) from.set(Calendar.DAY_OF_MONTH, 1);
                from.add(field, -i);
                Calendar to = (Calendar) from.clone();
                to.add(field, 1);
                String a = new SimpleDateFormat("yyyy-MM-dd").format(from.getTime());
                String b = new SimpleDateFormat("yyyy-MM-dd").format(to.getTime());
                float mile = 0, max = 0;
                int time = 0;
                for (JsonObject t : trips) {
                    String d = s(t, "startTime").substring(0, 10);
                    if (d.compareTo(a) >= 0 && d.compareTo(b) < 0) {
                        mile += Float.parseFloat(s(t, "mile"));
                        time += t.get("drivingTime").getAsInt();
                        max = Math.max(max, t.get("maxSpeed").getAsFloat());
                    }
                }
                JsonObject f = new JsonObject();
                f.addProperty("date", type == 3 ? a.substring(0, 7) : a);
                f.addProperty("mile", mile);
                f.addProperty("drivingTime", time);
                f.addProperty("maxSpeed", max);
                list.add(f);
            }
            // the totals are the vehicle's, whichever period is asked
            for (JsonObject t : trips) {
                total += Float.parseFloat(s(t, "mile"));
                days.add(s(t, "startTime").substring(0, 10));
            }
            return with(with(with(ok(), "dataLst", list), "mile", total), "totalDay", days.size());
        }));
        on("getBattDetail.do", (r, u) -> vehicle(r, u, v -> {
            JsonObject c = v.getAsJsonObject("condition");
            int cycles = c.has("cycleCount") ? c.get("cycleCount").getAsInt() : 0;
            JsonObject a = ok();
            a.add("battTemp", c.get("battTemp"));
            a.addProperty("cycleCount", cycles);
            a.addProperty("score", Math.max(0, 100 - cycles / 10f));
            a.add("todaySoc", c.get("battSoc"));
            return a;
        }));
        on("getBattMile.do", (r, u) -> vehicle(r, u, v -> {
            JsonArray list = new JsonArray();
            int soc = soc(v);
            for (int s = soc; s >= 0; s -= 10) {
                JsonObject f = new JsonObject();
                f.addProperty("battSoc", s);
                f.addProperty("mile", s * FULL_RANGE / 100f);
                list.add(f);
            }
            return with(ok(), "dataLst", list);
        }));
        on("getMonthBadDrivingBehavior.do", (r, u) -> vehicle(r, u, v -> with(ok(), "dataLst", new JsonArray())));
        // faults, notices, information
        on("getPageFault.do", (r, u) -> vehicle(r, u, v -> page(newest(select(faults, f -> f.get("vid").equals(v.get("vid"))
                && within(s(f, "time"), s(r, "start"), s(r, "end"))), "time"), r, "dataLst")));
        on("getMonthFault.do", (r, u) -> vehicle(r, u, v -> with(with(ok(), "dataLst", array(select(faults,
                f -> f.get("vid").equals(v.get("vid")) && s(f, "time").startsWith(s(r, "queryMonth"))))), "hasMore", false)));
        on("getFaultDetail.do", (r, u) -> {
            JsonObject f = find(faults, x -> s(x, "faultId").equals(s(r, "faultId")));
            return f == null ? fail(1, "故障不存在") : with(f.deepCopy(), "rc", 0);
        });
        on("getPushedPageNotices.do", (r, u) -> page(newest(select(notices, x -> x.get("uid").equals(u.get("uid"))
                && x.get("vid").equals(r.get("vid")) && within(s(x, "ct"), s(r, "start"), s(r, "end"))), "ct"), r, "notices"));
        on("getPushedPageSystemNotices.do", (r, u) -> page(newest(select(notices, x -> x.get("uid").getAsLong() == 0
                && (!r.has("city") || s(x, "city").isEmpty() || s(x, "city").equals(s(r, "city")))
                && within(s(x, "ct"), s(r, "start"), s(r, "end"))), "ct"), r, "notices"));
        on("getInformationDetail.do", (r, u) -> {
            JsonObject n = find(notices, x -> x.get("id").equals(r.get("id")));
            return n == null ? fail(1, "信息不存在") : with(ok(), "content", n.get("content"));
        });
        on("onlineFeedback.do", (r, u) -> {
            JsonObject f = r.deepCopy();
            f.addProperty("id", nextId++);
            f.add("files", new JsonArray());
            feedback.add(f);
            return with(ok(), "id", f.get("id"));
        });
        BiFunction<JsonObject, JsonObject, JsonObject> upload = (r, u) -> {
            JsonObject f = find(feedback, x -> s(x, "id").equals(s(r, "id")));
            if (f == null) return fail(1, "反馈不存在");
            f.getAsJsonArray("files").addAll(r.getAsJsonArray("files"));
            return ok();
        };
        on("uploadFile.do", upload);
        on("uploadFiles.do", upload);
        on("getServiceNetworks.do", (r, u) -> page(select(outlets, o -> (r.get("radius").getAsInt() <= 0
                || distance(o.get("lat").getAsDouble(), o.get("lon").getAsDouble(), r.get("lat").getAsDouble(), r.get("lon").getAsDouble()) * 1000 <= r.get("radius").getAsInt())
                && (s(r, "keyword").isEmpty() || s(o, "name").contains(s(r, "keyword")) || s(o, "address").contains(s(r, "keyword")))), r, "dataLst"));
        on("getVersion.do", (r, u) -> with(miniProgram.deepCopy(), "rc", 0));
        on("getBrandVersion.do", (r, u) -> with(release.deepCopy(), "rc", 0));
        // commonvehicle ProtocolService: violations and accidents by VIN
        on("getPageBreakRules.do", (r, u) -> page(newest(select(violations, x -> s(x, "vin").equals(s(r, "vin"))
                && within(s(x, "time"), s(r, "start"), s(r, "end"))), "time"), r, "dataLst"));
        on("getMonthBreakRules.do", (r, u) -> with(with(ok(), "dataLst", array(select(violations, x -> s(x, "vin").equals(s(r, "vin"))
                && s(x, "time").startsWith(s(r, "queryMonth"))))), "hasMore", false));
        on("getAccidents.do", (r, u) -> page(newest(select(accidents, x -> s(x, "vin").equals(s(r, "vin"))
                && within(s(x, "time"), s(r, "start"), s(r, "end"))), "time"), r, "dataLst"));
        on("complainBreakRule.do", (r, u) -> {
            complaints.add(r);
            return ok();
        });
    }

    // ---- device side: what the vehicles' devices, the traffic authority and the operator send by other channels

    public synchronized void device(String dno, String mac, String brand, String iccid, String vin) {
        device(dno, mac, brand, iccid, vin, false);
    }

    /** A device as made: seatLock when it controls a seat lock. */
    public synchronized void device(String dno, String mac, String brand, String iccid, String vin, boolean seatLock) {
        JsonObject d = new JsonObject();
        d.addProperty("hasSeatLock", seatLock ? 1 : 0);
        d.addProperty("dno", dno);
        d.addProperty("mac", mac);
        d.addProperty("brand", brand);
        d.addProperty("iccid", iccid);
        d.addProperty("vin", vin);
        devices.put(dno, d);
    }

    /** A position and battery report from the vehicle's device. */
    public synchronized void report(String dno, String gpsTime, double lat, double lon, float speed, float direction, int battSoc, int battTemp) {
        JsonObject v = byDno(dno);
        JsonObject p = new JsonObject();
        p.addProperty("lat", lat);
        p.addProperty("lon", lon);
        p.addProperty("speed", speed);
        p.addProperty("direction", direction);
        p.addProperty("gpsTime", gpsTime);
        v.getAsJsonArray("points").add(p);
        JsonObject c = v.getAsJsonObject("condition");
        if (c.has("battSoc") && battSoc > c.get("battSoc").getAsInt()) {
            c.addProperty("cycleCount", (c.has("cycleCount") ? c.get("cycleCount").getAsInt() : 0) + 1);
        }
        c.addProperty("battSoc", battSoc);
        c.addProperty("battTemp", battTemp);
        c.addProperty("gpsTime", gpsTime);
        c.addProperty("speed", speed);
    }

    /** A fault from the vehicle's device; the owner gets a notice of it. */
    public synchronized String fault(String dno, String time, String faultType, String desc, String solution) {
        JsonObject v = byDno(dno);
        JsonObject f = new JsonObject();
        f.addProperty("faultId", "F" + nextId++);
        f.add("vid", v.get("vid"));
        f.addProperty("time", time);
        f.addProperty("faultType", faultType);
        f.addProperty("desc", desc);
        f.addProperty("solution", solution);
        JsonObject at = lastFix(v);
        f.add("lat", at.get("lat"));
        f.add("lon", at.get("lon"));
        faults.add(f);
        // type 201: a fault alarm, its title the fault's name (MessageDetailActivity, MessageDao)
        notice(v.get("owner").getAsLong(), v, 201, faultType, desc, time, "");
        return s(f, "faultId");
    }

    public synchronized void violation(String vin, String time, String breakType, double lat, double lon, String address, String areaName) {
        JsonObject x = new JsonObject();
        x.addProperty("breakId", "B" + nextId++);
        x.addProperty("vin", vin);
        x.addProperty("time", time);
        x.addProperty("breakType", breakType);
        x.addProperty("lat", lat);
        x.addProperty("lon", lon);
        x.addProperty("address", address);
        x.addProperty("areaName", areaName);
        violations.add(x);
    }

    public synchronized void accident(String vin, String time, double lat, double lon) {
        JsonObject x = new JsonObject();
        x.addProperty("accdId", "A" + nextId++);
        x.addProperty("vin", vin);
        x.addProperty("time", time);
        x.addProperty("lat", lat);
        x.addProperty("lon", lon);
        accidents.add(x);
    }

    /** A system notice published by the operator (city "" for every city); returns its information id. */
    public synchronized long announce(String time, String title, String alert, String content, String city) {
        JsonObject n = notice(0, null, 601, title, alert, time, content);
        n.addProperty("city", city);
        return n.get("id").getAsLong();
    }

    public synchronized void outlet(String name, String address, String telephone, double lat, double lon, float grade, int isService) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("address", address);
        o.addProperty("telephone", telephone);
        o.addProperty("lat", lat);
        o.addProperty("lon", lon);
        o.addProperty("grade", grade);
        o.addProperty("isService", isService);
        outlets.add(o);
    }

    public synchronized void release(String versionName, String content, String path, long size, String md5) {
        release = new JsonObject();
        release.addProperty("versionName", versionName);
        release.addProperty("content", content);
        release.addProperty("forced", "0");
        release.addProperty("path", path);
        release.addProperty("size", size);
        release.addProperty("md5", md5);
    }

    /** Publishes the safety-education mini-program package (a .wgt zip), served over http under fileName. */
    public synchronized void miniProgram(String versionName, String fileName, byte[] wgt) throws Exception {
        miniProgram = new JsonObject();
        miniProgram.addProperty("versionName", versionName);
        miniProgram.addProperty("path", "http://vehicle-server.example:" + files.getAddress().getPort() + "/" + fileName);
        miniProgram.addProperty("size", wgt.length);
        miniProgram.addProperty("md5", java.util.HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(wgt)));
        miniProgramWgt = wgt;
    }

    /** How many times the published package was fetched. */
    public synchronized int miniProgramFetches() {
        return miniProgramFetches;
    }

    /** WeChat's app: the account openId (added, or its profile updated) authorizes the app; returns the code it hands out. */
    public synchronized String wechatAuthorize(String openId, String nickname, int sex) {
        JsonObject a = wechatAccounts.computeIfAbsent(openId, k -> new JsonObject());
        a.addProperty("openid", openId);
        a.addProperty("nickname", nickname);
        a.addProperty("sex", sex);
        a.add("privilege", new JsonArray());
        String code = Long.toString(Math.abs(random.nextLong()), 36);
        wechatCodes.put(code, openId);
        return code;
    }

    /** The SMS gateway's outbox: the last code sent to a mobile number. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** What the server holds for a vehicle (e.g. the last transparent transmission under "data"). */
    public synchronized JsonObject vehicle(long vid) {
        return vehicles.get(vid);
    }

    public synchronized JsonObject feedback(long id) {
        return find(feedback, f -> f.get("id").getAsLong() == id);
    }

    // ---- helpers

    static final String[] LEVELS = {"青铜骑士", "白银骑士", "黄金骑士", "铂金骑士", "钻石骑士"};
    static final float FULL_RANGE = 60;

    private void on(String path, BiFunction<JsonObject, JsonObject, JsonObject> h) {
        handlers.put(path, h);
    }

    static JsonObject ok() {
        return fail(0, "");
    }

    static JsonObject fail(int rc, String msg) {
        JsonObject a = new JsonObject();
        a.addProperty("rc", rc);
        a.addProperty("errMsg", msg);
        return a;
    }

    static JsonObject with(JsonObject o, String key, Object value) {
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else o.addProperty(key, (String) value);
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k)) to.add(k, from.get(k));
        }
        return ok();
    }

    static <T> T find(Iterable<T> items, Predicate<T> p) {
        for (T t : items) {
            if (p.test(t)) return t;
        }
        return null;
    }

    static List<JsonObject> select(List<JsonObject> items, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (p.test(o)) out.add(o);
        }
        return out;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** The items newest first by the time under key (the order the app's paged lists read). */
    static List<JsonObject> newest(List<JsonObject> items, String key) {
        items.sort((a, b) -> s(b, key).compareTo(s(a, key)));
        return items;
    }

    /** One page (pageNum from 0) of items under key, with hasMore. The items come newest first; a request
     * with a start bound pages forward from it, oldest first. */
    static JsonObject page(List<JsonObject> items, JsonObject r, String key) {
        if (!s(r, "start").isEmpty()) {
            java.util.Collections.reverse(items);
        }
        int size = r.has("pageSize") ? r.get("pageSize").getAsInt() : items.size();
        int from = Math.min(items.size(), (r.has("pageNum") ? r.get("pageNum").getAsInt() : 0) * size);
        int to = Math.min(items.size(), from + size);
        return with(with(ok(), key, array(items.subList(from, to))), "hasMore", to < items.size());
    }

    /** Whether a time lies in [start, end]; a missing bound is open, a date-only end takes the whole day. */
    static boolean within(String time, String start, String end) {
        return (start.isEmpty() || time.compareTo(start) >= 0) && (end.isEmpty() || time.compareTo(end.length() == 10 ? end + " 23:59:59" : end) <= 0);
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private boolean codeOk(String mobile, String code) {
        return code.equals(smsCodes.get(mobile));
    }

    private JsonObject byMobile(String mobile) {
        return find(users.values(), u -> s(u, "userMobile").equals(mobile));
    }

    private JsonObject byDno(String dno) {
        return find(vehicles.values(), v -> s(v, "dno").equals(dno));
    }

    private JsonObject newUser(String mobile) {
        JsonObject u = new JsonObject();
        long uid = nextId++;
        u.addProperty("uid", uid);
        u.addProperty("userMobile", mobile);
        u.addProperty("userName", mobile);
        u.addProperty("sex", 0);
        u.addProperty("withoutPassword", 0);
        u.add("subs", new JsonArray());
        users.put(uid, u);
        return u;
    }

    /** A new token pair for the user; earlier tokens of the user stop working (rc -1). */
    private JsonObject session(JsonObject user) {
        long uid = user.get("uid").getAsLong();
        sessions.values().removeIf(x -> x == uid);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, uid);
        long expiry = System.currentTimeMillis() + TOKEN_LIFETIME;
        expiries.put(token, expiry);
        user.addProperty("refreshToken", Long.toHexString(random.nextLong()));
        JsonObject a = ok();
        a.addProperty("uid", uid);
        a.addProperty("type", 0);
        a.addProperty("authToken", token);
        a.add("refreshToken", user.get("refreshToken"));
        a.addProperty("expireTime", new SimpleDateFormat(TIME).format(new Date(expiry)));
        return a;
    }

    /** Makes every issued token expire now, as the passing of its lifetime would. */
    public synchronized void expireTokens() {
        expiries.replaceAll((t, e) -> System.currentTimeMillis() - 1);
    }

    private boolean owns(JsonObject u, JsonObject v) {
        return v.get("owner").getAsLong() == u.get("uid").getAsLong();
    }

    private JsonObject share(JsonObject v, String mobile) {
        for (JsonElement e : v.getAsJsonArray("userInfos")) {
            if (s(e.getAsJsonObject(), "mobile").equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Vehicles the user owns or that are shared with the user and not shielded. */
    private List<JsonObject> visible(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vehicles.values()) {
            JsonObject sh = share(v, s(u, "userMobile"));
            if (owns(u, v) || sh != null && sh.get("state").getAsInt() == 0) out.add(v);
        }
        return out;
    }

    /** Runs the handler on the vehicle named by "vid" if the user may see it. */
    private JsonObject vehicle(JsonObject r, JsonObject u, java.util.function.Function<JsonObject, JsonObject> h) {
        JsonObject v = r.has("vid") ? vehicles.get(r.get("vid").getAsLong()) : null;
        if (v == null || !visible(u).contains(v)) return fail(1, "车辆不存在");
        return h.apply(v);
    }

    private JsonObject form(JsonObject v, JsonObject u) {
        JsonObject f = new JsonObject();
        for (String k : new String[]{"vid", "lpn", "vehName", "vin", "dno", "operLoss", "online", "brand", "iccid", "mac", "hasSeatLock"}) {
            f.add(k, v.get(k));
        }
        f.addProperty("isOwner", owns(u, v) ? 1 : 0);
        f.add("userInfos", v.get("userInfos"));
        return f;
    }

    private int soc(JsonObject v) {
        JsonObject c = v.getAsJsonObject("condition");
        return c.has("battSoc") ? c.get("battSoc").getAsInt() : 0;
    }

    private float range(JsonObject v) {
        return soc(v) * FULL_RANGE / 100f;
    }

    private double odometer(JsonObject v) {
        return trips(v).stream().mapToDouble(t -> Double.parseDouble(s(t, "mile"))).sum();
    }

    /** Trips from the track: runs of points with gaps of at most five minutes. */
    private List<JsonObject> trips(JsonObject v) {
        List<JsonObject> out = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat(TIME);
        JsonObject prev = null, trip = null;
        double mile = 0;
        float max = 0;
        try {
            for (JsonElement e : v.getAsJsonArray("points")) {
                JsonObject p = e.getAsJsonObject();
                long t = f.parse(s(p, "gpsTime")).getTime();
                if (prev == null || t - f.parse(s(prev, "gpsTime")).getTime() > 5 * 60 * 1000) {
                    trip = new JsonObject();
                    trip.addProperty("tripId", s(v, "vid") + "-" + t);
                    trip.add("startTime", p.get("gpsTime"));
                    trip.add("startLat", p.get("lat"));
                    trip.add("startLon", p.get("lon"));
                    out.add(trip);
                    mile = 0;
                    max = 0;
                } else {
                    mile += distance(prev.get("lat").getAsDouble(), prev.get("lon").getAsDouble(), p.get("lat").getAsDouble(), p.get("lon").getAsDouble());
                }
                max = Math.max(max, p.get("speed").getAsFloat());
                int seconds = (int) ((t - f.parse(s(trip, "startTime")).getTime()) / 1000);
                trip.add("endTime", p.get("gpsTime"));
                trip.add("endLat", p.get("lat"));
                trip.add("endLon", p.get("lon"));
                trip.addProperty("mile", String.format("%.2f", mile));
                trip.addProperty("drivingTime", seconds);
                trip.addProperty("avgSpeed", String.format("%.1f", seconds == 0 ? 0 : mile * 3600 / seconds));
                trip.addProperty("maxSpeed", max);
                prev = p;
            }
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private int driveScore(JsonObject u) {
        int breaks = 0;
        for (JsonObject v : visible(u)) {
            breaks += (int) violations.stream().filter(x -> s(x, "vin").equals(s(v, "vin"))).count();
        }
        return Math.max(0, 100 - 5 * breaks);
    }

    /** The vehicle's last reported fix, or an empty object before its first. */
    static JsonObject lastFix(JsonObject v) {
        JsonArray p = v.getAsJsonArray("points");
        return p.size() > 0 ? p.get(p.size() - 1).getAsJsonObject() : new JsonObject();
    }

    /** Records a notice (uid 0: a system notice) in the shape the app's push carries in "extra". */
    private JsonObject notice(long uid, JsonObject v, int type, String title, String alert, String time, String content) {
        long id = nextId++;
        JsonObject msg = new JsonObject();
        msg.addProperty("id", id);
        msg.addProperty("msg", alert);
        msg.addProperty("timestamp", time);
        if (v != null) {
            msg.add("lpn", v.get("lpn"));
            msg.add("vid", v.get("vid"));
            // where the vehicle was, which the alarm's detail map shows
            JsonObject at = lastFix(v);
            msg.add("lat", at.get("lat"));
            msg.add("lon", at.get("lon"));
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("type", type);
        extra.addProperty("msg", msg.toString());
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("uid", uid);
        n.add("vid", v == null ? null : v.get("vid"));
        n.addProperty("title", title);
        n.addProperty("alert", alert);
        n.addProperty("extra", extra.toString());
        n.addProperty("ct", time);
        n.addProperty("content", content);
        notices.add(n);
        return n;
    }

    /** A multipart form as JSON: its text fields, and the names of its files under "files". */
    static JsonObject multipart(byte[] body, String boundary) {
        JsonObject r = new JsonObject();
        JsonArray files = new JsonArray();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                files.add(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") + ":" + value.length());
            } else {
                r.addProperty(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        r.add("files", files);
        return r;
    }
}
