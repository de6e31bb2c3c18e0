// Stand-in for the app's own REST backend (the server behind Constant.BASE_REQUEST_URL): serves
// /loyi/wx/<name> for the UserService endpoints with the envelope {"code","msg","data"} (code 0 = done),
// keeps users, customers, their progress, images, messages and feedback in memory, seeded from seed.json.
//
// Rules the app's code cannot show, taken here in their plainest form:
// - The caller is known by the "token" parameter, else by "userId" (what HttpParamsUtils adds); none: code 2.
// - Phone codes are 6 random digits, printed to the log and kept for StandIns.code(mobile).
// - Identity: authUser approves at once (auth 2) when the role's papers are on file (role 0: ID number and
//   both ID photos; other roles: company name and licence photo), else marks it failed (auth 3).
// - A report is confirmed at once (states 0, 1, 2 recorded), unless the same mobile is already reported to
//   that project and not invalid (code 3). It is protected for protectDays days (invalidDay counts down).
// - nextStep at 2, 6, 10, 14 or 18 moves to state + 2; the invalid code passed over gets an empty entry.
// - A submitted record (5, 9, 13, 17, 21) waits for the back office: GET /loyi/admin/review?customerId=&pass=1
//   confirms it (state + 1), pass=0 marks it invalid (state + 2); 21 confirmed ends at 23 (deal done).
// - Every confirmation, rejection and the registration leave a message for the user.
// - Passwords are stored as sent (the app's MD5) and compared without regard to case.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

public class Backend {
    private static final String[] INFO_TEXTS = {"rules", "houseType", "sellingPoint", "area", "developers", "decorate",
            "carportPercent", "greenRate", "acreageRate", "bank", "property"};
    private final JsonObject seed;
    private final Cloud cloud;
    private final List<JsonObject> users = new ArrayList<>(), customers = new ArrayList<>(), messages = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, String> codes = new TreeMap<>();
    private final Random random = new Random();
    private long nextId = 1;

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    Backend(JsonObject seed, Cloud cloud) {
        this.seed = seed;
        this.cloud = cloud;
    }

    /** Answers one call; returns the whole envelope. */
    synchronized JsonObject call(String name, Map<String, String> p) {
        JsonObject env = new JsonObject();
        try {
            JsonElement data = new Gson().toJsonTree(answer(name, p));
            env.addProperty("code", 0);
            env.addProperty("msg", "ok");
            env.add("data", data);
        } catch (RuntimeException e) {
            if (!(e instanceof Fail)) e.printStackTrace();
            env.addProperty("code", e instanceof Fail ? ((Fail) e).code : 1);
            env.addProperty("msg", String.valueOf(e.getMessage()));
            env.add("data", JsonNull.INSTANCE);
        }
        return env;
    }

    private Object answer(String name, Map<String, String> p) {
        switch (name) {
            case "registerCode":
                if (byMobile(p.get("mobile")) != null) throw new Fail(1, "mobile already registered");
                return sendCode("register", p.get("mobile"));
            case "sendResetCode":
                if (byMobile(p.get("mobile")) == null) throw new Fail(1, "no such user");
                return sendCode("reset", p.get("mobile"));
            case "mobileRegister": {
                checkCode("register", p);
                if (byMobile(p.get("mobile")) != null) throw new Fail(1, "mobile already registered");
                JsonObject u = new JsonObject();
                u.addProperty("userId", nextId++);
                u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                u.addProperty("mobile", p.get("mobile"));
                u.addProperty("pwd", need(p, "pwd"));
                u.addProperty("role", num(p.containsKey("type") ? p.get("type") : p.get("role")).intValue());
                u.addProperty("auth", 0);
                for (String k : new String[]{"name", "nickName", "email", "headKey", "idCard", "storeNum", "company", "img0", "img1", "img3"})
                    u.addProperty(k, "");
                users.add(u);
                message(u, "注册成功", "欢迎使用，完成实名认证后即可报备客户。");
                return userInfo(u);
            }
            case "login": {
                JsonObject u = byMobile(p.get("mobile"));
                if (u == null || !u.get("pwd").getAsString().equalsIgnoreCase(p.get("pwd"))) throw new Fail(1, "wrong mobile or password");
                return userInfo(u);
            }
            case "updateUserPwd": {
                checkCode("reset", p);
                JsonObject u = byMobile(p.get("mobile"));
                u.addProperty("pwd", need(p, "pwd"));
                return userInfo(u);
            }
            // Lists and projects, open to everyone.
            case "getCityListByInitial": {
                Map<String, JsonArray> groups = new TreeMap<>();
                for (JsonElement c : seed.getAsJsonArray("cities")) {
                    JsonObject city = c.getAsJsonObject().deepCopy();
                    groups.computeIfAbsent(city.remove("initial").getAsString(), k -> new JsonArray()).add(city);
                }
                JsonArray out = new JsonArray();
                for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("initial", g.getKey());
                    o.add("city", g.getValue());
                    out.add(o);
                }
                return out;
            }
            case "getAreaList": {
                JsonArray out = new JsonArray();
                for (JsonElement a : seed.getAsJsonArray("areas"))
                    if (a.getAsJsonObject().get("city").getAsString().equals(city(p.get("cityName")))) out.add(a);
                return out;
            }
            case "getClassifyList":
                return seed.get("classifies");
            case "getAverageList":
                return seed.get("averages");
            case "getDistanceList":
                return seed.get("distances");
            case "getBannerList": {
                JsonArray out = new JsonArray();
                for (JsonElement b : seed.getAsJsonArray("banners")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("imgUrl", cloud.url(b.getAsJsonObject().get("img").getAsString()));
                    o.addProperty("businessId", b.getAsJsonObject().get("buildId").getAsLong());
                    out.add(o);
                }
                return out;
            }
            case "getBuildList":
                return buildList(p);
            case "getBuildInfo": {
                JsonObject b = build(p.get("buildId"));
                if (b == null) throw new Fail(1, "no such project");
                JsonObject info = b.has("info") ? b.getAsJsonObject("info").deepCopy() : new JsonObject();
                for (String k : INFO_TEXTS) if (!info.has(k)) info.addProperty(k, "");
                for (String k : new String[]{"name", "address", "latitude", "longitude", "average", "isHot", "isBamboo"})
                    info.add(k, b.get(k));
                JsonObject out = new JsonObject();
                out.add("buildInfo", info);
                out.add("formulaList", b.has("formulas") ? b.get("formulas") : new JsonArray());
                out.add("advisers", b.get("advisers"));
                JsonArray imgs = new JsonArray();
                for (JsonElement k : b.has("imgs") ? b.getAsJsonArray("imgs") : new JsonArray()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("imgUrl", cloud.url(k.getAsString()));
                    o.addProperty("businessId", b.get("buildId").getAsLong());
                    imgs.add(o);
                }
                out.add("imgList", imgs);
                return out;
            }
            case "getBuildDistanceInfo": {
                JsonObject b = build(p.get("buildId"));
                if (b == null) throw new Fail(1, "no such project");
                JsonObject out = new JsonObject();
                out.add("commission", b.get("commission"));
                out.addProperty("distance", distanceText(b, p));
                return out;
            }
            case "getAdviserList": {
                JsonObject b = build(p.get("buildId"));
                if (b == null) throw new Fail(1, "no such project");
                return b.get("advisers");
            }
            case "admin/review":
                return review(p);
            case "getUpToken": {
                user(p);
                JsonObject out = new JsonObject();
                out.addProperty("upToken", cloud.token());
                out.addProperty("key", "");
                return out;
            }
        }
        return answerUser(name, p, user(p));
    }

    /** The calls that need the caller's account. */
    private Object answerUser(String name, Map<String, String> p, JsonObject u) {
        switch (name) {
            case "getUserInfo":
                return userInfo(u);
            case "modifyUserPwd":
                if (!u.get("pwd").getAsString().equalsIgnoreCase(p.get("oldPwd"))) throw new Fail(1, "wrong password");
                u.addProperty("pwd", need(p, "newPwd"));
                return null;
            case "modifyUserEmail":
            case "modifyUserName":
            case "modifyUserNickName": {
                String field = name.equals("modifyUserEmail") ? "email" : name.equals("modifyUserName") ? "name" : "nickName";
                u.addProperty(field, need(p, field));
                return null;
            }
            case "updateHeadImg":
                u.addProperty("headKey", stored(p.get("resourceKey")));
                return null;
            case "uploadAuthImg": {
                String type = p.get("type");
                if (!"0".equals(type) && !"1".equals(type) && !"3".equals(type)) throw new Fail(1, "bad image type");
                u.addProperty("img" + type, stored(p.get("resourceKey")));
                return null;
            }
            case "getUserOtherInfo": {
                JsonObject out = new JsonObject();
                out.add("authStatus", u.get("auth"));
                for (String k : new String[]{"role", "idCard", "storeNum", "company"}) out.add(k, u.get(k));
                out.addProperty("faceImg", cloud.url(u.get("img0").getAsString()));
                out.addProperty("inverseImg", cloud.url(u.get("img1").getAsString()));
                out.addProperty("businessLicenceImg", cloud.url(u.get("img3").getAsString()));
                return out;
            }
            case "authUser": {
                if (u.get("auth").getAsInt() == 2) throw new Fail(1, "already verified");
                int role = num(p.get("role")).intValue();
                String info = text(p.get("information")).trim();
                u.addProperty("role", role);
                u.addProperty(role == 0 ? "idCard" : "company", info);
                u.addProperty("storeNum", p.containsKey("storeNum") ? p.get("storeNum") : "");
                boolean papers = !info.isEmpty() && (role == 0 ? !u.get("img0").getAsString().isEmpty() && !u.get("img1").getAsString().isEmpty()
                        : !u.get("img3").getAsString().isEmpty());
                u.addProperty("auth", papers ? 2 : 3);
                message(u, "实名认证", papers ? "实名认证已通过。" : "实名认证未通过，请补全证件照片后重新提交。");
                return null;
            }
            case "feedBack": {
                JsonObject f = new JsonObject();
                f.add("userId", u.get("userId"));
                f.addProperty("content", need(p, "content"));
                f.addProperty("time", System.currentTimeMillis());
                feedback.add(f);
                return null;
            }
            case "getUserMessageList": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject m : messages) if (m.get("userId").equals(u.get("userId"))) mine.add(0, m);
                JsonObject out = new JsonObject();
                List<JsonObject> page = page(mine, p);
                JsonArray list = new JsonArray();
                for (JsonObject m : page) {
                    JsonObject o = m.deepCopy();
                    o.remove("userId");
                    list.add(o);
                }
                out.add("messageInfos", list);
                out.addProperty("hasNext", more(mine, p) ? 1 : 0);
                return out;
            }
            case "getUserMaxMessageId": {
                int max = -1;
                for (JsonObject m : messages)
                    if (m.get("userId").equals(u.get("userId"))) max = Math.max(max, m.get("messageId").getAsInt());
                JsonObject out = new JsonObject();
                out.addProperty("messageId", max);
                return out;
            }
            case "addCustomerV":
            case "addCustomer":
                return report(u, p, name.equals("addCustomer"));
            case "getCustomerList": {
                Map<String, JsonArray> groups = new TreeMap<>(Comparator.comparing((String s) -> s.equals("#")).thenComparing(s -> s));
                List<String> seen = new ArrayList<>();
                for (JsonObject c : mine(u)) {
                    String who = c.get("name").getAsString() + "\n" + c.get("mobile").getAsString();
                    if (seen.contains(who)) continue;
                    seen.add(who);
                    JsonObject o = new JsonObject();
                    o.add("name", c.get("name"));
                    o.add("mobile", c.get("mobile"));
                    groups.computeIfAbsent(initial(c.get("name").getAsString()), k -> new JsonArray()).add(o);
                }
                JsonArray out = new JsonArray();
                for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("initial", g.getKey());
                    o.add("customerList", g.getValue());
                    out.add(o);
                }
                return out;
            }
            case "getCustomerListByName": {
                JsonArray list = new JsonArray();
                for (JsonObject c : mine(u)) {
                    if (!c.get("name").getAsString().equals(p.get("customerName"))
                            || !c.get("mobile").getAsString().equals(p.get("customerMobile"))) continue;
                    JsonObject o = new JsonObject();
                    o.add("customerId", c.get("customerId"));
                    o.add("buildName", build(c.get("buildId").getAsString()).get("name"));
                    o.addProperty("state", state(c));
                    o.addProperty("currentState", stage(c));
                    o.add("intention", c.get("intention"));
                    o.add("adviser", adviser(c));
                    o.addProperty("desc", desc(c));
                    o.add("createTime", c.get("createTime"));
                    list.add(o);
                }
                if (list.size() == 0) return null;
                JsonObject out = new JsonObject();
                out.addProperty("cName", p.get("customerName"));
                out.addProperty("cMobile", p.get("customerMobile"));
                out.add("list", list);
                return out;
            }
            case "getCustomerInfoByState": {
                int want = num(p.get("state")).intValue();
                String name2 = p.containsKey("name") ? p.get("name") : "";
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject c : mine(u))
                    if ((want == -1 || state(c) == want) && c.get("name").getAsString().contains(name2)) hits.add(0, c);
                JsonArray out = new JsonArray();
                for (JsonObject c : page(hits, p)) {
                    JsonObject o = new JsonObject();
                    o.add("customerId", c.get("customerId"));
                    o.add("customerName", c.get("name"));
                    o.add("customerMobile", c.get("mobile"));
                    o.add("buildName", build(c.get("buildId").getAsString()).get("name"));
                    o.addProperty("invalidDay", invalidDay(c));
                    o.add("createTime", c.get("createTime"));
                    o.addProperty("state", state(c));
                    o.add("intention", c.get("intention"));
                    out.add(o);
                }
                return out;
            }
            case "getStateNumList": {
                JsonArray steps = seed.getAsJsonArray("steps");
                long[] num = new long[steps.size()];
                for (JsonObject c : mine(u)) num[state(c)]++;
                JsonArray out = new JsonArray();
                out.add(stateNum(-1, mine(u).size(), "全部"));
                for (int s = 0; s < num.length; s++) out.add(stateNum(s, num[s], steps.get(s).getAsString()));
                return out;
            }
        }
        if (!p.containsKey("customerId")) throw new Fail(404, "no such call: " + name);
        return answerCustomer(name, p, u, customer(u, p.get("customerId")));
    }

    /** The calls about one customer record of the caller. */
    private Object answerCustomer(String name, Map<String, String> p, JsonObject u, JsonObject c) {
        int state = state(c);
        switch (name) {
            case "getCustomerInfo": {
                JsonObject o = new JsonObject();
                o.add("customerName", c.get("name"));
                o.add("customerMobile", c.get("mobile"));
                o.add("intention", c.get("intention"));
                o.add("buildName", build(c.get("buildId").getAsString()).get("name"));
                o.add("adviser", adviser(c));
                o.addProperty("desc", desc(c));
                o.add("createTime", c.get("createTime"));
                o.addProperty("currentState", stage(c));
                o.add("stateList", c.get("stateList"));
                return o;
            }
            case "getModifyCustomer": {
                JsonObject b = build(c.get("buildId").getAsString()), o = new JsonObject();
                JsonElement a = adviser(c);
                o.add("customerName", c.get("name"));
                o.add("customerMobile", c.get("mobile"));
                o.add("intention", c.get("intention"));
                o.add("buildId", b.get("buildId"));
                o.add("buildName", b.get("name"));
                o.add("commission", b.get("commission"));
                o.addProperty("distance", distanceText(b, p));
                o.add("adviserId", c.get("adviserId"));
                o.add("name", a.isJsonNull() ? new JsonPrimitive("") : a.getAsJsonObject().get("name"));
                o.add("mobile", a.isJsonNull() ? new JsonPrimitive("") : a.getAsJsonObject().get("mobile"));
                return o;
            }
            case "modifyCustomer":
                c.addProperty("intention", intention(p.get("intention")));
                c.addProperty("adviserId", adviserId(build(c.get("buildId").getAsString()), p.get("adviserId")));
                return null;
            case "nextStep":
                if (num(p.get("state")).intValue() != state || state > 18 || state % 4 != 2) throw new Fail(1, "no next step here");
                step(c, state + 1, "");
                step(c, state + 2, null);
                return null;
            case "addCustomerImg":
            case "uploadSignImg": {
                boolean sign = name.equals("uploadSignImg");
                if (sign ? state != 12 && state != 13 : state % 4 > 1 || state < 4 || state / 4 == 3) throw new Fail(1, "no images at this state");
                int type = sign ? num(p.get("type")).intValue() : -1;
                if (sign && (type < 0 || type > 5)) throw new Fail(1, "bad image type");
                JsonArray all = c.getAsJsonArray("images");
                for (int i = all.size() - 1; sign && type >= 1 && type <= 4 && i >= 0; i--)
                    if (all.get(i).getAsJsonObject().get("type").getAsInt() == type) all.remove(i);
                JsonObject img = new JsonObject();
                img.addProperty("imgId", nextId++);
                img.addProperty("key", stored(p.get("resourceKey")));
                img.addProperty("stage", state - state % 4);
                img.addProperty("type", type);
                all.add(img);
                JsonObject o = new JsonObject();
                o.add("imgId", img.get("imgId"));
                return o;
            }
            case "deleteImg":
            case "deleteAllImg": {
                JsonArray imgs = c.getAsJsonArray("images");
                int before = imgs.size();
                for (int i = imgs.size() - 1; i >= 0; i--) {
                    JsonObject img = imgs.get(i).getAsJsonObject();
                    boolean open = state < img.get("stage").getAsInt() + 2;
                    if (open && (name.equals("deleteAllImg") ? state == 12 && img.get("stage").getAsInt() == 12
                            : img.get("imgId").getAsString().equals(p.get("imgId")))) imgs.remove(i);
                }
                if (name.equals("deleteImg") && imgs.size() == before) throw new Fail(1, "no such image");
                return null;
            }
            case "submitAudit":
            case "updateSubmitInfo": {
                boolean add = name.equals("submitAudit");
                if (state / 4 != 1 && state / 4 != 4 && state / 4 != 5 || state % 4 != (add ? 0 : 1)) throw new Fail(1, "not at this state");
                if (add && images(c, state).isEmpty()) throw new Fail(1, "at least one image");
                c.getAsJsonObject("records").addProperty("desc" + (state - state % 4), need(p, "desc"));
                if (add) step(c, state + 1, null);
                return null;
            }
            case "getAuthInfo": {
                int stage = num(p.get("state")).intValue();
                stage -= stage % 4;
                JsonObject o = new JsonObject();
                JsonElement d = c.getAsJsonObject("records").get("desc" + stage);
                o.addProperty("desc", d == null ? "" : d.getAsString());
                o.add("imgList", urls(c, stage, false));
                return o;
            }
            case "saveSubInfo":
            case "updateSubInfo":
            case "saveSignInfo":
            case "updateSignInfo": {
                boolean sub = name.endsWith("SubInfo"), add = name.startsWith("save");
                int base = sub ? 8 : 12;
                if (state != base + (add ? 0 : 1)) throw new Fail(1, "not at this state");
                JsonObject records = c.getAsJsonObject("records");
                JsonObject old = records.getAsJsonObject(sub ? "sub" : "sign");
                if (!add && (old == null || !old.get("id").getAsString().equals(p.get(sub ? "subId" : "signId")))) throw new Fail(1, "no such record");
                if (add && sub && images(c, 8).isEmpty()) throw new Fail(1, "at least one image");
                if (add && !sub) for (int t = 0; t <= 5; t++) {
                    final int type = t;
                    if (images(c, 12).stream().noneMatch(i -> i.get("type").getAsInt() == type)) throw new Fail(1, "signing images missing");
                }
                JsonObject r = sub ? subRecord(p) : signRecord(p);
                r.addProperty("id", add ? nextId++ : old.get("id").getAsLong());
                records.add(sub ? "sub" : "sign", r);
                if (add) step(c, state + 1, null);
                return null;
            }
            case "getSubscribeInfo": {
                JsonObject r = c.getAsJsonObject("records").getAsJsonObject("sub");
                if (r == null) throw new Fail(1, "no subscription yet");
                r = r.deepCopy();
                r.add("imgInfos", urls(c, 8, false));
                return r;
            }
            case "getSignInfo": {
                JsonObject r = c.getAsJsonObject("records").getAsJsonObject("sign");
                if (r == null) throw new Fail(1, "no signing yet");
                JsonObject o = new JsonObject();
                o.add("signInfo", r);
                o.add("imgList", urls(c, 12, true));
                return o;
            }
        }
        throw new Fail(404, "no such call: " + name);
    }

    /** Back-office review of a submitted record (see the rules at the top). */
    private Object review(Map<String, String> p) {
        for (JsonObject c : customers) {
            if (!c.get("customerId").getAsString().equals(p.get("customerId"))) continue;
            int state = state(c);
            if (state % 4 != 1 || state < 5) throw new Fail(1, "nothing to review");
            boolean pass = "1".equals(p.get("pass"));
            step(c, state + 1, pass ? null : "");
            if (!pass) step(c, state + 2, null);
            else if (state == 21) step(c, 23, null);
            String[] steps = new String[]{"", "带看", "认购", "签约", "回款", "结佣"};
            message(userById(c.get("userId")), steps[state / 4] + (pass ? "已确认" : "无效"),
                    "客户" + c.get("name").getAsString() + "（" + build(c.get("buildId").getAsString()).get("name").getAsString() + "）"
                            + steps[state / 4] + (pass ? "已确认。" : "未通过审核。"));
            return null;
        }
        throw new Fail(1, "no such customer");
    }

    private Object report(JsonObject u, Map<String, String> p, boolean single) {
        if (u.get("auth").getAsInt() != 2) throw new Fail(1, "identity not verified");
        String name = need(p, "name"), mobile = need(p, "mobile");
        String[] buildIds = need(p, single ? "buildId" : "buildIds").split(",");
        String[] adviserIds = (p.containsKey(single ? "adviserId" : "adviserIds") ? p.get(single ? "adviserId" : "adviserIds") : "").split(",");
        List<JsonObject> made = new ArrayList<>();
        for (int i = 0; i < buildIds.length; i++) {
            JsonObject b = build(buildIds[i].trim());
            if (b == null) throw new Fail(1, "no such project");
            for (JsonObject c : customers)
                if (c.get("mobile").getAsString().equals(mobile) && c.get("buildId").equals(b.get("buildId")) && state(c) % 4 != 3)
                    throw new Fail(3, "customer already reported to " + b.get("name").getAsString());
            JsonObject c = new JsonObject();
            c.addProperty("customerId", nextId++);
            c.add("userId", u.get("userId"));
            c.addProperty("name", name);
            c.addProperty("mobile", mobile);
            c.addProperty("intention", intention(p.get("intention")));
            c.add("buildId", b.get("buildId"));
            c.addProperty("adviserId", adviserId(b, i < adviserIds.length ? adviserIds[i].trim() : "null"));
            c.addProperty("createTime", System.currentTimeMillis());
            c.add("stateList", new JsonArray());
            c.add("images", new JsonArray());
            c.add("records", new JsonObject());
            made.add(c);
        }
        for (JsonObject c : made) {
            customers.add(c);
            for (int s = 0; s <= 2; s++) step(c, s, null);
            message(u, "报备成功", "客户" + name + "已报备至" + build(c.get("buildId").getAsString()).get("name").getAsString() + "。");
        }
        return null;
    }

    private JsonObject buildList(Map<String, String> p) {
        String city = city(p.get("city")), keyword = p.containsKey("keyword") ? p.get("keyword") : "";
        long area = num(p.get("areaCode")).longValue(), classify = num(p.get("classifyId")).longValue();
        JsonObject average = pick("averages", "averageId", p.get("averAgeId")), distance = pick("distances", "distanceId", p.get("distanceId"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("builds")) {
            JsonObject b = e.getAsJsonObject();
            double avg = b.get("average").getAsDouble(), meters = meters(b, p);
            if ((city.isEmpty() || b.get("city").getAsString().equals(city)) && (area == 0 || b.get("areaCode").getAsLong() == area)
                    && (classify == 0 || b.get("classifyId").getAsLong() == classify)
                    && (average == null || avg >= average.get("min").getAsDouble() && avg < average.get("max").getAsDouble())
                    && (distance == null || meters >= 0 && meters <= distance.get("max").getAsDouble())
                    && (b.get("name").getAsString().contains(keyword) || b.get("address").getAsString().contains(keyword)))
                hits.add(b);
        }
        if (meters(hits.isEmpty() ? null : hits.get(0), p) >= 0) hits.sort(Comparator.comparingDouble(b -> meters(b, p)));
        JsonArray list = new JsonArray();
        for (JsonObject b : page(hits, p)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"buildId", "name", "isHot", "isBamboo", "commission", "average", "address"}) o.add(k, b.get(k));
            o.addProperty("imgUrl", cloud.url(b.get("img").getAsString()));
            o.addProperty("distance", distanceText(b, p));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        if (list.size() > 0) out.add("list", list);
        out.addProperty("hasNext", more(hits, p) ? 1 : 0);
        return out;
    }

    // ---- helpers ----

    private Object sendCode(String why, String mobile) {
        if (mobile == null || !mobile.trim().matches("1\\d{10}")) throw new Fail(1, "bad mobile");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(why + ":" + mobile.trim(), code);
        System.setProperty("standin.code." + mobile.trim(), code);
        System.out.println("[backend stand-in] " + why + " code for " + mobile.trim() + ": " + code);
        return null;
    }

    private void checkCode(String why, Map<String, String> p) {
        String mobile = need(p, "mobile"), code = codes.get(why + ":" + mobile);
        if (code == null || !code.equals(p.get("code"))) throw new Fail(1, "wrong code");
        codes.remove(why + ":" + mobile);
    }

    private JsonObject user(Map<String, String> p) {
        for (JsonObject u : users)
            if (p.containsKey("token") ? u.get("token").getAsString().equals(p.get("token")) : u.get("userId").getAsString().equals(p.get("userId")))
                return u;
        throw new Fail(2, "not logged in");
    }

    private JsonObject userById(JsonElement id) {
        for (JsonObject u : users) if (u.get("userId").equals(id)) return u;
        return null;
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject u : users) if (u.get("mobile").getAsString().equals(mobile == null ? null : mobile.trim())) return u;
        return null;
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"userId", "token", "mobile", "name", "nickName", "email", "auth", "role"}) o.add(k, u.get(k));
        o.addProperty("headImg", cloud.url(u.get("headKey").getAsString()));
        o.add("resourceKey", u.get("headKey"));
        return o;
    }

    private void message(JsonObject u, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("messageId", messages.size() + 1);
        m.add("userId", u.get("userId"));
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("time", System.currentTimeMillis());
        messages.add(m);
    }

    private List<JsonObject> mine(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : customers) if (c.get("userId").equals(u.get("userId"))) out.add(c);
        return out;
    }

    private JsonObject customer(JsonObject u, String id) {
        for (JsonObject c : mine(u)) if (c.get("customerId").getAsString().equals(id)) return c;
        throw new Fail(1, "no such customer");
    }

    private static int state(JsonObject c) {
        JsonArray list = c.getAsJsonArray("stateList");
        return list.get(list.size() - 1).getAsJsonObject().get("state").getAsInt();
    }

    /** Index into the app's coarse bar: one stage per four codes, 6 for an invalid record. */
    private static int stage(JsonObject c) {
        int s = state(c);
        return s % 4 == 3 && s != 23 ? 6 : Math.min(s / 4, 5);
    }

    /** Appends the state entry; report null means the step's own label. */
    private void step(JsonObject c, int state, String report) {
        JsonObject e = new JsonObject();
        e.addProperty("state", state);
        e.addProperty("report", report != null ? report : seed.getAsJsonArray("steps").get(state).getAsString());
        e.addProperty("time", System.currentTimeMillis());
        c.getAsJsonArray("stateList").add(e);
    }

    private String desc(JsonObject c) {
        String d = "";
        for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("records").entrySet())
            if (e.getKey().startsWith("desc")) d = e.getValue().getAsString();
        return d;
    }

    private int invalidDay(JsonObject c) {
        long days = (System.currentTimeMillis() - c.get("createTime").getAsLong()) / 86400000L;
        return (int) Math.max(0, seed.get("protectDays").getAsLong() - days);
    }

    private List<JsonObject> images(JsonObject c, int stage) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("images"))
            if (e.getAsJsonObject().get("stage").getAsInt() == stage - stage % 4) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonArray urls(JsonObject c, int stage, boolean typed) {
        JsonArray out = new JsonArray();
        for (JsonObject i : images(c, stage)) {
            JsonObject o = new JsonObject();
            if (typed) o.add("type", i.get("type"));
            o.addProperty("imgUrl", cloud.url(i.get("key").getAsString()));
            out.add(o);
        }
        return out;
    }

    private JsonElement adviser(JsonObject c) {
        for (JsonElement a : build(c.get("buildId").getAsString()).getAsJsonArray("advisers"))
            if (a.getAsJsonObject().get("adviserId").equals(c.get("adviserId"))) {
                JsonObject o = new JsonObject();
                o.add("name", a.getAsJsonObject().get("name"));
                o.add("mobile", a.getAsJsonObject().get("mobile"));
                return o;
            }
        return JsonNull.INSTANCE;
    }

    /** The project's adviser with that id; "null", "0" or empty means none; another project's adviser is refused. */
    private static long adviserId(JsonObject b, String id) {
        if (id == null || id.isEmpty() || id.equals("null") || id.equals("0")) return 0;
        for (JsonElement a : b.getAsJsonArray("advisers"))
            if (a.getAsJsonObject().get("adviserId").getAsString().equals(id)) return Long.parseLong(id);
        throw new Fail(1, "adviser not of this project");
    }

    private static int intention(String s) {
        int i = num(s).intValue();
        if (i < 0 || i > 2) throw new Fail(1, "bad intention");
        return i;
    }

    private JsonObject subRecord(Map<String, String> p) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"seller", "contacts", "contactsMobile", "agency", "agent", "agentMobile", "buildName", "address"})
            r.addProperty(k, text(p.get(k)));
        for (String k : new String[]{"houseArea", "area", "percent"}) r.addProperty(k, num(p.get(k)));
        for (String k : new String[]{"price", "total", "earnest", "money"}) r.addProperty(k + "Str", plain(p.get(k)));
        r.addProperty("type", num(p.get("type")).intValue());
        r.addProperty("recordTime", num(p.get("recordTime")).longValue());
        r.addProperty("signTime", num(p.get("signTime")).longValue());
        JsonArray buyers = JsonParser.parseString(need(p, "buyers")).getAsJsonArray();
        if (buyers.size() == 0) throw new Fail(1, "no buyer");
        r.add("buyerInfos", buyers);
        return r;
    }

    private static JsonObject signRecord(Map<String, String> p) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"startTime", "endTime", "leadTime"}) r.addProperty(k, num(p.get(k)).longValue());
        r.addProperty("type", num(p.get("type")).intValue());
        r.addProperty("priceStr", plain(p.get("price")));
        r.addProperty("totalStr", plain(p.get("total")));
        return r;
    }

    private JsonObject build(String id) {
        for (JsonElement b : seed.getAsJsonArray("builds"))
            if (b.getAsJsonObject().get("buildId").getAsString().equals(id)) return b.getAsJsonObject();
        return null;
    }

    /** The filter row of that id; 0, missing or unknown means no filter. */
    private JsonObject pick(String list, String idKey, String id) {
        for (JsonElement e : seed.getAsJsonArray(list))
            if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** Metres from the lat/lon sent to the project, -1 when no position was sent. */
    private static double meters(JsonObject b, Map<String, String> p) {
        double lat = num(p.get("lat")).doubleValue(), lon = num(p.get("lon")).doubleValue();
        if (b == null || lat == 0 && lon == 0) return -1;
        double la = Math.toRadians(b.get("latitude").getAsDouble()), lo = Math.toRadians(b.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin((la - Math.toRadians(lat)) / 2), 2)
                + Math.cos(la) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin((lo - Math.toRadians(lon)) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String distanceText(JsonObject b, Map<String, String> p) {
        double m = meters(b, p);
        return m < 0 ? "" : m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000);
    }

    private static String city(String name) {
        String c = name == null || name.equals("null") ? "" : name.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    /** A–Z initial of a name: its first letter, or for a common Chinese character the pinyin initial by GB2312 order. */
    static String initial(String name) {
        if (name.isEmpty()) return "#";
        char first = Character.toUpperCase(name.charAt(0));
        if (first >= 'A' && first <= 'Z') return String.valueOf(first);
        byte[] g = name.substring(0, 1).getBytes(Charset.forName("GB2312"));
        int[] bounds = {-20319, -20283, -19775, -19218, -18710, -18526, -18239, -17922, -17417, -16474, -16212, -15640,
                -15165, -14922, -14914, -14630, -14149, -14090, -13318, -12838, -12556, -11847, -11055, -10247};
        int v = g.length == 2 ? (g[0] & 255) * 256 + (g[1] & 255) - 65536 : 0;
        for (int i = 0; i < bounds.length - 1; i++)
            if (v >= bounds[i] && v < bounds[i + 1]) return String.valueOf("ABCDEFGHJKLMNOPQRSTWXYZ".charAt(i));
        return "#";
    }

    private static JsonObject stateNum(long state, long num, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("num", num);
        o.addProperty("stateDesc", desc);
        return o;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        long size = num(p.get("pageSize")).longValue(), from = (Math.max(1, num(p.get("pageNo")).longValue()) - 1) * size;
        return size <= 0 || from >= all.size() ? new ArrayList<>() : all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static boolean more(List<?> all, Map<String, String> p) {
        return Math.max(1, num(p.get("pageNo")).longValue()) * num(p.get("pageSize")).longValue() < all.size();
    }

    private String stored(String key) {
        if (!cloud.has(key)) throw new Fail(1, "no such file in the cloud");
        return key;
    }

    private static String need(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty() || v.equals("null")) throw new Fail(1, k + " missing");
        return v.trim();
    }

    private static String text(String v) {
        return v == null || v.equals("null") ? "" : v;
    }

    /** A number as the app writes it ("12", "1500.0", "1.2E7"); missing or "null" is 0. */
    private static BigDecimal num(String v) {
        try {
            return v == null || v.trim().isEmpty() || v.equals("null") ? BigDecimal.ZERO : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(1, "not a number: " + v);
        }
    }

    private static String plain(String v) {
        return num(v).stripTrailingZeros().toPlainString();
    }
}
