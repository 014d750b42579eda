/*
 * Stand-in for the app's two back ends, which can't be reached here: the SOAP web services
 * (/web/services/OredrRecordService, VerificationService, OnlineUserService, WaterService,
 * PhoneServices, and the DES-encrypted /services/BeanService) and the town portal's
 * /mzggfw/<controller>.do?<method> actions. Requests arrive in proxy form (http.proxyHost/Port
 * point here) and are routed by path. Every answer is computed from the request and the sample
 * data in data.json beside this file; each instance keeps its own copy, edits stay in memory.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

public class BackendServer {
    static final String KEY = "DES_KEY_PLACEHOLDER";
    static final String[] USER_FIELDS = {"id", "userName", "phone", "idcard", "zName", "cName", "realName", "town", "village"};

    final HttpServer server;
    final ExecutorService pool = Executors.newFixedThreadPool(4);
    final JSONObject data;
    final Map<String, String> soapServices = new HashMap<>();
    final Map<String, Function<List<String>, JSONObject>> soapMethods = new HashMap<>();
    final Map<String, Function<Map<String, String>, JSONObject>> actions = new HashMap<>();

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8181).port());
    }

    BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            data = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        }
        soap("OredrRecordService", "findListPay", this::findListPay);
        soap("OredrRecordService", "findInfo", this::findInfo);
        soap("VerificationService", "feedBack", this::feedBack);
        soap("OnlineUserService", "getUserInfo", this::getUserInfo);
        soap("WaterService", "getWateAdd", this::getWateAdd);
        soap("PhoneServices", "getBillInfo", this::getBillInfo);
        actions.put("registerController.getUserInfo", this::portalUser);
        actions.put("registerController.upUserInfo", this::upUserInfo);
        actions.put("townController.getIndexMapcunzhen", this::villages);
        actions.put("itemsController.findItemListPage", this::itemList);
        actions.put("itemsController.findExgdbsInfo", this::progress);
        actions.put("itemsController.findItemInfo", this::itemInfo);
        actions.put("itemApplyController.findItemApplUser", this::applications);
        actions.put("itemApplyController.saveItemApply", this::saveApply);
        actions.put("newsController.getNewsDetails", this::news);
        actions.put("questionController.findQuestionContent", this::question);
        actions.put("questionController.findQuestionList", this::questions);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The live data of this instance (e.g. data().getJSONArray("feedback")). */
    public JSONObject data() {
        return data;
    }

    void soap(String service, String method, Function<List<String>, JSONObject> handler) {
        soapServices.put(method, service);
        soapMethods.put(method, handler);
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/mzggfw/") && path.endsWith(".do")) {
                String controller = path.substring(path.lastIndexOf('/') + 1, path.length() - 3);
                String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
                int amp = query.indexOf('&');
                String method = amp < 0 ? query : query.substring(0, amp);
                Map<String, String> form = new HashMap<>();
                parseForm(amp < 0 ? "" : query.substring(amp + 1), form);
                parseForm(new String(body, StandardCharsets.UTF_8), form);
                Function<Map<String, String>, JSONObject> action = actions.get(controller + "." + method);
                JSONObject reply;
                synchronized (this) {
                    reply = action != null ? action.apply(form) : fail("未知的请求: " + controller + ".do?" + method);
                }
                send(ex, 200, "application/json;charset=utf-8", reply.toJSONString());
            } else if (path.startsWith("/web/services/") || path.equals("/services/BeanService")) {
                soapCall(ex, path.substring(path.lastIndexOf('/') + 1), body);
            } else {
                send(ex, 404, "text/plain;charset=utf-8", "not found: " + path);
            }
        } finally {
            ex.close();
        }
    }

    void soapCall(HttpExchange ex, String service, byte[] body) throws IOException {
        String ns, method, ret;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
            if (!"Envelope".equals(doc.getDocumentElement().getLocalName())) throw new IllegalArgumentException("no Envelope");
            Element call = child(child(doc.getDocumentElement(), "Body"), null);
            ns = call.getNamespaceURI();
            method = call.getLocalName();
            List<String> args = new ArrayList<>();
            for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    args.add("true".equals(((Element) n).getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"))
                            ? null : n.getTextContent());
                }
            }
            synchronized (this) {
                if (service.equals("BeanService")) {
                    JSONObject reply = state(-1, "未知的方法: " + method);
                    if (method.equals("executeMethod")) {
                        JSONObject in = JSON.parseObject(des(args.get(0), false));
                        List<String> params = new ArrayList<>();
                        JSONArray ps = in.getJSONArray("params");
                        for (int i = 0; ps != null && i < ps.size(); i++) params.add(ps.getString(i));
                        Function<List<String>, JSONObject> h = soapMethods.get(in.getString("methodName"));
                        reply = h != null ? h.apply(params) : state(-1, "未知的方法: " + in.getString("methodName"));
                        if (!reply.containsKey("result") && reply.containsKey("row")) reply.put("result", reply.remove("row"));
                    }
                    ret = des(reply.toJSONString(), true);
                } else {
                    ret = (service.equals(soapServices.get(method)) ? soapMethods.get(method).apply(args)
                            : state(-1, "未知的服务方法: " + service + "." + method)).toJSONString();
                }
            }
        } catch (Exception e) {
            send(ex, 500, "text/xml;charset=utf-8", envelope("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
                    + esc(String.valueOf(e)) + "</faultstring></soap:Fault>"));
            return;
        }
        String open = ns == null ? "<" + method + "Response>" : "<ns:" + method + "Response xmlns:ns=\"" + esc(ns) + "\">";
        String close = ns == null ? "</" + method + "Response>" : "</ns:" + method + "Response>";
        send(ex, 200, "text/xml;charset=utf-8", envelope(open + "<return>" + esc(ret) + "</return>" + close));
    }

    static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) return (Element) n;
        }
        throw new IllegalArgumentException("missing element " + (localName == null ? "in " + parent.getLocalName() : localName));
    }

    static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String s, Map<String, String> form) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** DES/ECB/PKCS5Padding with the app's key; cipher text is URL-encoded Base64 (as kit.StringKit). */
    static String des(String text, boolean encrypt) throws Exception {
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
        if (encrypt) {
            return URLEncoder.encode(Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8))), "UTF-8");
        }
        return new String(c.doFinal(Base64.getDecoder().decode(URLDecoder.decode(text, "UTF-8"))), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static JSONObject state(int state, String message) {
        return obj("state", state, "message", message);
    }

    static JSONObject ok(String msg, Object obj, JSONObject attributes) {
        return obj("success", true, "msg", msg, "obj", obj, "attributes", attributes == null ? new JSONObject() : attributes);
    }

    static JSONObject fail(String msg) {
        return obj("success", false, "msg", msg, "attributes", new JSONObject());
    }

    static String arg(List<String> args, int i) {
        return i < args.size() ? args.get(i) : null;
    }

    static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(page - 1, 0) * Math.max(size, 1);
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(from + Math.max(size, 1), list.size())));
    }

    List<JSONObject> find(String table, String field, String value) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : data.getJSONArray(table)) {
            if (value != null && value.equals(((JSONObject) o).getString(field))) found.add((JSONObject) o);
        }
        return found;
    }

    JSONObject one(String table, String field, String value) {
        List<JSONObject> found = find(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    static JSONObject userView(JSONObject u) {
        JSONObject v = new JSONObject(true);
        for (String f : USER_FIELDS) v.put(f, u.get(f));
        return v;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- SOAP services

    JSONObject findListPay(List<String> a) {
        List<JSONObject> records = find("payRecords", "phone", arg(a, 0));
        if (records.isEmpty()) return state(1, "您当前没有消费记录");
        records.sort((x, y) -> y.getString("sj").compareTo(x.getString("sj")));
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject r : records) groups.computeIfAbsent(r.getString("typename"), k -> new ArrayList<>()).add(r);
        List<JSONObject> result = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> g : groups.entrySet()) {
            BigDecimal sum = BigDecimal.ZERO;
            JSONArray info = new JSONArray();
            for (JSONObject r : g.getValue()) {
                sum = sum.add(r.getBigDecimal("amount"));
                info.add(obj("name", r.get("name"), "amount", r.get("amount"), "code", r.get("code"), "sj", r.get("sj"),
                        "month", r.getString("sj").substring(0, 6), "orderno", r.get("orderno")));
            }
            result.add(obj("typename", g.getKey(), "amounts", sum, "order", String.valueOf(result.size() + 1), "info", info.toJSONString()));
        }
        JSONObject reply = state(0, "查询成功");
        reply.put("result", page(result, num(arg(a, 1), 1), num(arg(a, 2), 10)));
        return reply;
    }

    JSONObject findInfo(List<String> a) {
        List<JSONObject> records = find("payRecords", "phone", arg(a, 0));
        Map<Integer, BigDecimal> months = new TreeMap<>();
        for (JSONObject r : records) {
            months.merge(Integer.parseInt(r.getString("sj").substring(4, 6)), r.getBigDecimal("amount"), BigDecimal::add);
        }
        JSONArray result = new JSONArray();
        for (Map.Entry<Integer, BigDecimal> m : months.entrySet()) result.add(obj("Month", m.getKey(), "Amount", m.getValue()));
        JSONObject reply = records.isEmpty() ? state(1, "您当前没有消费记录") : state(0, "查询成功");
        reply.put("result", result);
        return reply;
    }

    JSONObject feedBack(List<String> a) {
        String content = arg(a, 1);
        if (content == null || content.trim().isEmpty()) return state(0, "内容不能为空");
        data.getJSONArray("feedback").add(obj("phone", arg(a, 0), "content", content, "time", now()));
        return state(1, "反馈成功，感谢您的意见");
    }

    JSONObject getUserInfo(List<String> a) {
        JSONObject u = one("users", "phone", arg(a, 0));
        if (u == null) return state(1, "用户不存在");
        JSONObject reply = state(0, "查询成功");
        reply.put("result", userView(u));
        return reply;
    }

    JSONObject getWateAdd(List<String> a) {
        JSONArray rows = new JSONArray();
        for (JSONObject b : find("waterBills", "number", arg(a, 1))) {
            rows.add(obj("adder", b.get("adder"), "number", b.get("number"), "date", b.get("date"), "name", b.get("name"),
                    "oderId", b.get("oderId"), "money", b.get("money")));
        }
        JSONObject reply = state(0, rows.isEmpty() ? "该户号暂无未缴账单" : "查询成功");
        reply.put("row", rows);
        return reply;
    }

    JSONObject getBillInfo(List<String> a) {
        JSONObject b = one("phoneBills", "number", arg(a, 0));
        if (b == null) return state(1, "未查询到该号码的账单");
        JSONObject reply = state(0, "查询成功");
        reply.put("result", obj("amt", new BigDecimal(b.getString("billAmt")).movePointLeft(2).setScale(2).toPlainString(),
                "billAmt", b.getString("billAmt"), "billNo", b.getString("billNo")));
        return reply;
    }

    // ---------------------------------------------------------------- portal actions

    JSONObject portalUser(Map<String, String> p) {
        JSONObject u = one("users", "id", p.get("objId"));
        return u == null ? fail("用户不存在") : ok("查询成功", userView(u), null);
    }

    JSONObject upUserInfo(Map<String, String> p) {
        JSONObject u = one("users", "id", p.get("objId"));
        if (u == null) return fail("用户不存在");
        String userName = p.get("userName");
        if (userName != null && userName.trim().isEmpty()) return fail("用户名不能为空");
        for (String f : new String[]{"userName", "realName", "zName", "cName"}) {
            if (p.get(f) != null) u.put(f, p.get(f));
        }
        String zName = p.get("zName");
        if (zName != null && !zName.isEmpty()) u.put("town", zName.endsWith("镇") ? zName : zName + "镇");
        if (p.get("cName") != null) u.put("village", p.get("cName"));
        return ok("保存成功", userView(u), null);
    }

    JSONObject villages(Map<String, String> p) {
        JSONArray list = new JSONArray();
        for (Object t : data.getJSONArray("towns")) {
            for (Object v : ((JSONObject) t).getJSONArray("villages")) {
                list.add(obj("zhenName", ((JSONObject) t).get("zhenName"), "villageName", v));
            }
        }
        return ok("查询成功", list, null);
    }

    JSONObject itemList(Map<String, String> p) {
        String irank = p.get("irank");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : find("items", "depCode", p.get("depCode"))) {
            if (irank == null || irank.isEmpty() || irank.equals(item.getString("irank"))) {
                items.add(obj("serviceCode", item.get("serviceCode"), "name", item.get("name"), "irank", item.get("irank")));
            }
        }
        List<JSONObject> list = page(items, num(p.get("str_currentPage"), 1), num(p.get("str_pageRow"), 10));
        return ok("查询成功", null, obj("list", list, "totalRow", items.size()));
    }

    JSONObject progress(Map<String, String> p) {
        JSONObject app = one("applications", "itemApplyLsh", p.get("receiptCode"));
        JSONObject attributes = new JSONObject(true);
        if (app != null) {
            if (app.getJSONObject("sections") != null) attributes.putAll(app.getJSONObject("sections"));
            if (!attributes.containsKey("exgdbsInfo")) {
                JSONObject u = one("users", "id", app.getString("userId"));
                JSONObject item = one("items", "serviceCode", app.getString("serviceCode"));
                attributes.put("exgdbsInfo", obj("sqrmc", u == null ? null : u.get("realName"), "lxrsj", u == null ? null : u.get("phone"),
                        "sbjtwd", item == null ? null : data.getJSONObject("depts").get(item.getString("depCode")),
                        "sbsj", app.get("createTime"), "sxmc", app.get("title")));
            }
        }
        return ok(app == null ? "未找到该办件" : "查询成功", null, attributes);
    }

    JSONObject itemInfo(Map<String, String> p) {
        if (one("items", "serviceCode", p.get("serviceCode")) == null) return fail("事项不存在");
        JSONArray materials = data.getJSONObject("materials").getJSONArray(p.get("serviceCode"));
        return ok("查询成功", materials == null ? new JSONArray() : materials, null);
    }

    JSONObject applications(Map<String, String> p) {
        if (one("users", "id", p.get("userId")) == null) return fail("用户不存在");
        List<JSONObject> apps = find("applications", "userId", p.get("userId"));
        apps.sort((x, y) -> (y.getString("createTime") + y.getString("itemApplyLsh")).compareTo(x.getString("createTime") + x.getString("itemApplyLsh")));
        int size = Math.max(num(p.get("pageSize"), 10), 1);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject app : page(apps, num(p.get("curPage"), 1), size)) {
            list.add(obj("title", app.get("title"), "createTime", app.get("createTime"), "itemApplyLsh", app.get("itemApplyLsh")));
        }
        return ok("查询成功", null, obj("list", list, "totalPage", (apps.size() + size - 1) / size));
    }

    JSONObject saveApply(Map<String, String> p) {
        JSONObject u = one("users", "id", p.get("userId"));
        if (u == null) return fail("用户不存在，请重新登录");
        JSONObject item = one("items", "serviceCode", p.get("serviceCode"));
        if (item == null) return fail("事项不存在");
        int max = 0;
        for (Object o : data.getJSONArray("applications")) {
            max = Math.max(max, num(((JSONObject) o).getString("itemApplyLsh").substring(1), 0));
        }
        String code = String.format("R%04d", max + 1);
        String time = now();
        JSONObject sections = obj("exgdbsInfo", obj("sqrmc", u.get("realName"), "lxrsj", u.get("phone"),
                "sbjtwd", data.getJSONObject("depts").get(item.getString("depCode")), "sbsj", time, "sxmc", item.get("name")));
        data.getJSONArray("applications").add(obj("itemApplyLsh", code, "userId", u.get("id"), "serviceCode", item.get("serviceCode"),
                "title", item.get("name"), "createTime", time, "clIds", p.get("clIds"), "sections", sections));
        return ok("申请提交成功", code, null);
    }

    JSONObject news(Map<String, String> p) {
        JSONObject n = one("news", "id", p.get("newsId"));
        return n == null ? fail("新闻不存在")
                : ok("查询成功", null, obj("newsDetail", n.get("newsDetail"), "createDate", n.getString("createDate"), "title", n.get("title")));
    }

    JSONObject question(Map<String, String> p) {
        JSONObject q = one("questions", "id", p.get("objId"));
        if (q == null) return fail("问题不存在");
        return ok("查询成功", obj("id", q.get("id"), "typeName", data.getJSONObject("questionTypes").get(q.getString("questionType")),
                "askTitle", q.get("askTitle"), "askContent", q.get("askContent"), "content", q.get("content"),
                "questionType", q.get("questionType")), null);
    }

    JSONObject questions(Map<String, String> p) {
        JSONArray list = new JSONArray();
        for (Object o : data.getJSONArray("questions")) {
            JSONObject q = (JSONObject) o;
            list.add(obj("id", q.get("id"), "askTitle", q.get("askTitle"), "askContent", q.get("askContent"), "questionType", q.get("questionType")));
        }
        return ok("查询成功", list, null);
    }
}
