// Stand-in for the app's backend services (login, base data, waybills, scans, uploads, orders, addresses,
// statements, update check, OCR and address parsing): an in-memory HTTP server seeded from data.json.
package com.belsavik.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Every call is a POST of one JSON object to ".../&lt;Api method name&gt;"; the reply is HTTP 200 with
 * the envelope {errorcode, errormsg, stauts, msg, data}: errorcode "0000" and stauts 4 on success.
 * Uploads answer data as a JSON-encoded string {"&lt;key&gt;": 1|2|-1}. All state lives in this object.
 */
public class BmsServer implements HttpHandler {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final String[] SCAN_TYPES = {"收件", "发件", "到件", "派件", "签收"};
    /** Canonical bill key, then the key of the bill upload map (BillApi.requestBillUpload) it comes from. */
    private static final String[] UPLOAD_KEYS = {"billCode", "billCode", "pieceNumber", "count", "weight", "weight",
            "productType", "productType", "toPayment", "topayment", "goodsPayment", "goodsPayment", "dispatchMode",
            "dispatchMode", "dispatchSite", "dispatchSite", "dispatchSiteCode", "dispatchSiteCode", "destination",
            "destination", "destinationCenter", "destinationCenter", "acceptMan", "receiverName", "acceptManPhone",
            "receiverPhone", "acceptManCompany", "acceptManCompany", "acceptManAddress", "receiverAddress",
            "settlementWeight", "settlementWeight", "blElectronic", "blElectronic", "billCodeSub", "billCodeSub",
            "sendMan", "senderName", "sendManPhone", "senderPhone", "sendManCompany", "sendManCompany",
            "sendManAddress", "senderAddress", "goodsName", "goodsName", "packType", "packType", "paymentType",
            "paymentType", "insurance", "insuredValue", "transportExpenses", "transportExpenses", "cube", "cube",
            "blFreshDisp", "blFreshDisp", "monthNumber", "monthNumber", "remark", "remark", "rBillcode", "receipt",
            "jsonstatus", "JSONSTATUS", "registerSite", "registerSite", "registerManCode", "empCode", "registerMan",
            "empName", "goodsMoney", "goodsMoney", "volumWeight", "volumWeight", "orderId", "orderId", "blZhitui",
            "blZhitui", "sendDate", "sendDate"};
    /** Canonical bill key, then the key of the modify map (K9Api.requestModifyOrder). */
    private static final String[] MODIFY_KEYS = {"pieceNumber", "count", "billCodeSub", "billCodeSub", "sendManCompany",
            "sendManCompany", "transportExpenses", "transportExpenses", "toPayment", "topayment", "monthNumber",
            "customerCode", "paymentType", "paymentType", "remark", "remark", "sendMan", "sendMan", "sendManPhone",
            "sendManPhone", "sendManAddress", "sendManAddress", "weight", "billWeight", "settlementWeight",
            "settlementWeight", "volumWeight", "volumWeight", "cube", "cube", "goodsName", "goodsName", "dispatchSite",
            "dispatchSite", "dispatchSiteCode", "dispatchSiteCode", "destination", "destination", "destinationCenter",
            "destinationCenter"};

    private static String sVersionNo;
    private static String sRequireUpdateFlag;

    private final HttpServer mServer;
    private final JsonObject mData;
    private final Map<String, JsonObject> mSites = new LinkedHashMap<>();
    private final Map<String, JsonObject> mEmps = new LinkedHashMap<>();
    private final List<JsonObject> mOrders = new ArrayList<>();
    /** Waybills by main code, in registration order. */
    private final Map<String, JsonObject> mBills = new LinkedHashMap<>();
    /** Tracking records (scans, registrations, problem reports) of any code, in arrival order. */
    private final List<JsonObject> mScans = new ArrayList<>();
    private final Map<String, String> mUploadIds = new HashMap<>();
    private final List<JsonObject> mProblems = new ArrayList<>();
    private final List<JsonObject> mImages = new ArrayList<>();
    private final List<JsonObject> mAddresses = new ArrayList<>();
    private final List<JsonObject> mLoginLog = new ArrayList<>();
    /** Codes handed out by requestBillCode → the employee who asked. */
    private final Map<String, String> mIssued = new HashMap<>();
    private final Map<String, Long> mNextCode = new HashMap<>();
    private final Map<String, String> mSessions = new HashMap<>();
    private String mLastEmp;
    private int mNextAddressId = 1;

    private BmsServer(int port) throws IOException {
        try (InputStream in = BmsServer.class.getResourceAsStream("data.json")) {
            mData = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : mData.getAsJsonArray("sites")) {
            mSites.put(str(e.getAsJsonObject(), "siteCode"), e.getAsJsonObject());
        }
        for (JsonElement e : mData.getAsJsonArray("employees")) {
            mEmps.put(str(e.getAsJsonObject(), "empCode"), e.getAsJsonObject());
        }
        Calendar c = Calendar.getInstance();
        for (JsonElement e : mData.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            c.setTime(new Date());
            c.add(Calendar.DAY_OF_MONTH, -o.get("daysAgo").getAsInt());
            o.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + str(o, "time"));
            if (!str(o, "billCode").isEmpty()) {
                mIssued.put(str(o, "billCode"), str(o, "empCode"));
            }
            mOrders.add(o);
        }
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this);
        mServer.start();
    }

    /**
     * Starts a server on port (0 = a free port).
     */
    public static BmsServer start(int port) throws IOException {
        return new BmsServer(port);
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /**
     * The version the update check reports as the newest release (null = the one in data.json), and
     * its requireUpdateFlag ("F" optional, "T" forced; null = data.json).
     */
    public static void setVersion(String versionNo, String requireUpdateFlag) {
        sVersionNo = versionNo;
        sRequireUpdateFlag = requireUpdateFlag;
    }

    public static void main(String[] args) throws IOException {
        BmsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8620);
        System.out.println("BmsServer listening on http://127.0.0.1:" + server.getPort());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        Object reply;
        try {
            synchronized (this) {
                reply = route(ex, path, body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = fail("S9999", "系统错误：" + e);
        }
        byte[] out;
        if (reply instanceof byte[]) {
            out = (byte[]) reply;
            ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "application/octet-stream");
        } else {
            out = GSON.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(HttpExchange ex, String path, byte[] raw) {
        if (path.startsWith("/img/")) {
            return image(path.substring(5));
        }
        if (path.startsWith("/version/") && path.endsWith(".apk")) {
            return apk(path.replaceAll(".*/app-|\\.apk$", ""));
        }
        String method = path.substring(path.lastIndexOf('/') + 1);
        if (method.equals("ocr")) {
            return ocr(ex, raw);
        }
        JsonObject b = parseBody(new String(raw, StandardCharsets.UTF_8));
        JsonObject me = me(ex);
        switch (method) {
            // LoginApi, LaunchImgApi
            case "requestLogin":
                return login(ex, b);
            case "LoginLog":
                mLoginLog.add(b);
                return ok(null);
            case "getWelcomeImg":
                return welcomeImages(ex);
            // SystemBaseApi
            case "requestSearchEmp":
                return searchEmp(str(b, "siteCode"), str(b, "empName"));
            case "requestClassType":
                return ok(mData.get("transports"));
            case "requestSiteInfo":
                return siteInfo();
            case "requestProblemType":
                return ok(mData.get("problemTypes"));
            case "requestBillRule":
                return billRule(str(b, "ruleType"));
            // BillApi
            case "requestBillInfo":
                return billInfo(str(b, "billCode"));
            case "requestBillTrack":
                return billTrack(str(b, "billCode"));
            case "requestSiteMessage":
                return siteMessage(str(b, "siteName"));
            case "requestSiteBalanceAccount":
                return balance(str(b, "siteCode"), str(b, "empCode"), str(b, "mainSiteCode"));
            case "requestBillUpload":
                return head(str(b, "billCode"), registerBill(b, me));
            // AddressApi
            case "requestContactsInfo":
                return contacts(me, str(b, "name"), str(b, "tel"), str(b, "page"), str(b, "size"));
            // K9Api
            case "requestSiteElectronicLimit":
                return electronicLimit(str(b, "siteCode"));
            case "requestBillIssued":
                return billIssued(str(b, "siteCode"), str(b, "billCode"));
            case "requestDestinationBySite":
                return destinationBySite(str(b, "siteName"));
            case "requestBillCode":
                return billCode(str(b, "siteCode"), str(b, "billType"), me);
            case "requestSearchScanInfoByCode":
                return scanInfo(str(b, "billCode"));
            case "requestDispatchOrderList":
                return dispatchList(b);
            case "requestDestinationBySiteName":
                return destinationBySiteCode(str(b, "siteCode"));
            case "requestOrderInfo":
                return orderInfo(b, b.has("empCode") ? mEmps.get(str(b, "empCode")) : me);
            case "requestQryLanJianTask":
                return homeCount(str(b, "empCode"));
            case "requestAddPrintCount":
                return addPrintCount(str(b, "billCode"));
            case "requestAddSubPrint":
                return addSubPrint(str(b, "billCode"), str(b, "billCodeSub"));
            case "requestOrderCancel":
                return orderCancel(str(b, "orderCode"), str(b, "empCode"));
            case "requestTransferOrderEmp":
                return orderTransfer(str(b, "orderCode"), str(b, "riderCode"));
            case "requestReceiveOrder":
                return orderReceive(str(b, "orderCode"), str(b, "empCode"));
            case "requestOrderColletByOrderId":
                return orderCollect(str(b, "orderCode"), str(b, "empCode"));
            case "requestVolumeWeight":
                return volumeWeight(str(b, "siteCode"), str(b, "dispatchSiteCode"), str(b, "volume"));
            case "qryElectronicBillAmount":
                return electronicAmount(str(b, "empCode"));
            case "searchYingSyingJTotal":
                return statementTotal(str(b, "empCode"), str(b, "date"));
            case "searchYingSyingJDetail":
                return statementDetail(str(b, "empCode"), str(b, "startDate"), str(b, "endDate"),
                        str(b, "feeType"), str(b, "scanType"));
            case "requestOrderByBillCode":
                return orderByBillCode(str(b, "billCode"));
            case "requestModifyOrder":
                return modifyBill(b);
            case "requestDeleteBill":
                return deleteBill(str(b, "empCode"), str(b, "billCode"));
            case "requestSendOrReceiveAddress":
                return addresses(b);
            case "requestSaveAddress":
                return saveAddress(b, null);
            case "requestUpdateAddress":
                return saveAddress(b, str(b, "addressId"));
            case "requestDeleteAddress":
                return deleteAddress(str(b, "empCode"), str(b, "addressId"));
            case "requestQryMonthCustomerBySite":
                return monthCustomers(str(b, "siteCode"));
            case "requestQryCalInfo":
                return ok(costOf(b));
            // UploadApi
            case "k8uploadRec":
            case "k8uploadSign":
            case "k8uploadSignBase64Pic":
                return head(str(b, "id"), uploadScan(b, me));
            case "k8uploadProblem":
                return head(str(b, "id"), uploadProblem(b));
            case "uploadBase64Pic":
            case "k8uploadBillPic":
                return head(str(b, "id"), uploadImage(b));
            // DDMapApi, AmapApi, services
            case "callAddress":
                return geocode(str(b, "address"));
            case "getCity":
                return ok(parseAddress(str(b, "address")));
            case "checkVersion":
                return checkVersion(ex);
            case "addressParse":
                return addressParse(str(b, "words"));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- login, base data

    private JsonObject login(HttpExchange ex, JsonObject b) {
        JsonObject e = mEmps.get(str(b, "empCode"));
        if (e == null || !str(e, "siteCode").equals(str(b, "siteCode"))) {
            return fail("B0004", "账号不存在");
        }
        if (!str(e, "password").equals(str(b, "barPassword"))) {
            return fail("B0005", "用户名密码错误");
        }
        String token = UUID.randomUUID().toString();
        mSessions.put(token, str(e, "empCode"));
        mLastEmp = str(e, "empCode");
        ex.getResponseHeaders().add("Set-Cookie", "BMSSESSION=" + token + "; Path=/");
        JsonObject log = b.deepCopy();
        log.remove("barPassword");
        log.addProperty("loginTime", now());
        mLoginLog.add(log);
        JsonObject site = mSites.get(str(e, "siteCode"));
        JsonObject u = new JsonObject();
        for (String k : new String[]{"employeeType", "empCode", "empName", "siteCode", "deptName", "empRole",
                "empPhone", "empRoleName", "blType", "ownerRange"}) {
            u.addProperty(k, str(e, k));
        }
        u.addProperty("siteName", str(site, "site"));
        u.addProperty("barPassword", str(e, "password"));
        u.addProperty("zhejiang", false);
        u.addProperty("isCoreSite", false);
        u.addProperty("blPhoto", e.get("blPhoto").getAsInt());
        u.addProperty("siteOwnerFinanceCode", str(site, "siteOwnerFinanceCode"));
        return ok(u);
    }

    /** The logged-in employee of this request's session cookie, else the last one to log in. */
    private JsonObject me(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        Matcher m = Pattern.compile("BMSSESSION=([\\w-]+)").matcher(cookie == null ? "" : cookie);
        String emp = m.find() && mSessions.containsKey(m.group(1)) ? mSessions.get(m.group(1)) : mLastEmp;
        return emp == null ? null : mEmps.get(emp);
    }

    private JsonObject welcomeImages(HttpExchange ex) {
        JsonArray list = new JsonArray();
        String now = now();
        for (JsonElement e : mData.getAsJsonArray("launchImages")) {
            JsonObject img = e.getAsJsonObject().deepCopy();
            if (img.get("imagesStatus").getAsInt() == 1 && str(img, "startTime").compareTo(now) <= 0
                    && str(img, "endTime").compareTo(now) >= 0) {
                img.addProperty("imagesUrl", host(ex) + str(img, "imagesUrl"));
                list.add(img);
            }
        }
        return ok(list);
    }

    /** A plain PNG for a launch-image URL: its name on a coloured ground. */
    private static byte[] image(String name) {
        BufferedImage img = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x1E88E5));
        g.fillRect(0, 0, 360, 640);
        g.setColor(Color.WHITE);
        g.drawString(name, 40, 320);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private JsonObject searchEmp(String siteCode, String name) {
        JsonArray list = new JsonArray();
        for (JsonObject e : mEmps.values()) {
            if (str(e, "siteCode").equals(siteCode) && str(e, "empName").contains(name)) {
                JsonObject info = new JsonObject();
                info.addProperty("employeeCode", str(e, "empCode"));
                info.addProperty("employeeName", str(e, "empName"));
                info.addProperty("siteCode", siteCode);
                list.add(info);
            }
        }
        return ok(list);
    }

    private JsonObject siteInfo() {
        JsonArray list = new JsonArray();
        for (JsonObject s : mSites.values()) {
            JsonObject info = new JsonObject();
            info.add("id", s.get("id"));
            for (String k : new String[]{"siteCode", "site", "manager", "prov", "blAllowAgentMoney",
                    "blAllowTopayment", "goodsPaymentLimited"}) {
                info.addProperty(k, str(s, k));
            }
            list.add(info);
        }
        return ok(list);
    }

    private JsonObject billRule(String type) {
        String rule = str(mData.getAsJsonObject("rules"), type);
        if (rule.isEmpty()) {
            return fail("B0001", "未知的单号类型：" + type);
        }
        JsonObject data = new JsonObject();
        data.addProperty("rule", rule);
        return ok(data);
    }

    private JsonObject monthCustomers(String siteCode) {
        JsonArray list = new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("monthCustomers")) {
            if (str(e.getAsJsonObject(), "siteCode").equals(siteCode)) {
                list.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.add("customerList", list);
        return ok(data);
    }

    private JsonObject checkVersion(HttpExchange ex) {
        JsonObject v = mData.getAsJsonObject("version").deepCopy();
        if (sVersionNo != null) {
            v.addProperty("versionNo", sVersionNo);
        }
        if (sRequireUpdateFlag != null) {
            v.addProperty("requireUpdateFlag", sRequireUpdateFlag);
        }
        String ver = str(v, "versionNo");
        v.addProperty("updateUrl", host(ex) + "/version/app-" + ver + ".apk");
        v.addProperty("digestAlgorithmMD5", md5(apk(ver)));
        JsonObject r = ok(null);
        for (Map.Entry<String, JsonElement> e : v.entrySet()) {
            r.add(e.getKey(), e.getValue());
        }
        return r;
    }

    /** The release file of a version: a small placeholder whose MD5 the update check reports. */
    private static byte[] apk(String version) {
        return ("release " + version).getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- sites

    private JsonObject site(String codeOrName) {
        for (JsonObject s : mSites.values()) {
            if (str(s, "siteCode").equals(codeOrName) || str(s, "site").equals(codeOrName)) {
                return s;
            }
        }
        return null;
    }

    private JsonObject siteMessage(String siteName) {
        JsonObject s = site(siteName);
        if (s == null) {
            return fail("B0013", "未找到网点：" + siteName);
        }
        JsonObject m = new JsonObject();
        for (String k : new String[]{"dispatchRange", "dispatchRange1", "dispatchRange2", "manager",
                "blAllowAgentMoney", "goodsPaymentLimited", "salePhone", "siteAddress", "specserviceRange", "siteCode",
                "notDispatchRange", "principal", "blAllowTopayment", "dispatchTimeLimit", "fax"}) {
            m.addProperty(k, str(s, k));
        }
        m.addProperty("siteName", str(s, "site"));
        JsonArray list = new JsonArray();
        list.add(m);
        return ok(list);
    }

    private JsonObject destinationBySite(String siteName) {
        JsonObject s = site(siteName);
        if (s == null) {
            return fail("B0013", "未找到网点：" + siteName);
        }
        JsonObject d = new JsonObject();
        d.addProperty("destinationName", str(s, "destinationName"));
        d.addProperty("superiorCenterCode", str(s, "superiorCenterCode"));
        d.addProperty("superiorCenter", str(s, "superiorCenter"));
        d.addProperty("carCode", str(s, "carCode"));
        return ok(d);
    }

    private JsonObject destinationBySiteCode(String siteCode) {
        JsonObject s = mSites.get(siteCode);
        if (s == null) {
            return fail("B0013", "未找到网点：" + siteCode);
        }
        JsonObject d = new JsonObject();
        d.addProperty("DESTINATION_NAME", str(s, "destinationName"));
        d.addProperty("SITE_CODE", siteCode);
        d.addProperty("SITE_NAME", str(s, "site"));
        d.addProperty("CAR_CODE", str(s, "carCode"));
        d.addProperty("DESTINATION_CODE", str(s, "superiorCenterCode"));
        return ok(d);
    }

    /** DD-map: the site whose coverage names the receiver's district. */
    private JsonObject geocode(String address) {
        JsonObject r = ok(null);
        JsonObject found = null;
        for (JsonObject s : mSites.values()) {
            for (JsonElement w : s.has("coverage") ? s.getAsJsonArray("coverage") : new JsonArray()) {
                if (address.contains(w.getAsString())) {
                    found = s;
                }
            }
        }
        r.addProperty("success", String.valueOf(found != null));
        r.addProperty("id", UUID.randomUUID().toString());
        r.addProperty("desSite", found == null ? "" : str(found, "site"));
        r.addProperty("desSiteCode", found == null ? "" : str(found, "siteCode"));
        r.addProperty("desSiteName", found == null ? "" : str(found, "superiorCenter"));
        r.addProperty("desSiteDes", found == null ? "" : str(found, "destinationName"));
        r.addProperty("resultType", found == null ? "0" : "1");
        return r;
    }

    // ---------------------------------------------------------------- waybill numbers and stock

    private boolean matches(String family, String code) {
        return Pattern.matches(str(mData.getAsJsonObject("rules"), family), code);
    }

    private static boolean inRange(JsonObject site, String type, String code) {
        if (site == null || !site.has(type)) {
            return false;
        }
        JsonArray r = site.getAsJsonArray(type);
        return code.length() == r.get(0).getAsString().length() && code.compareTo(r.get(0).getAsString()) >= 0
                && code.compareTo(r.get(1).getAsString()) <= 0;
    }

    private JsonObject billCode(String siteCode, String billType, JsonObject me) {
        JsonObject s = mSites.get(siteCode);
        String type = "回单".equals(billType) ? "back" : "main";
        if (s == null || !s.has(type)) {
            return fail("B0013", "该网点没有面单号段");
        }
        JsonArray range = s.getAsJsonArray(type);
        long next = mNextCode.containsKey(siteCode + type) ? mNextCode.get(siteCode + type) : range.get(0).getAsLong();
        while (mIssued.containsKey(String.valueOf(next)) || find(String.valueOf(next)) != null) {
            next++;
        }
        if (next > range.get(1).getAsLong()) {
            return fail("B0013", "该网点面单号已用完");
        }
        mNextCode.put(siteCode + type, next + 1);
        mIssued.put(String.valueOf(next), me == null ? "" : str(me, "empCode"));
        return ok(new JsonPrimitive(String.valueOf(next)));
    }

    private JsonObject billIssued(String siteCode, String billCode) {
        if (!matches("主运单", billCode) || !inRange(mSites.get(siteCode), "main", billCode)) {
            return fail("W0001", "此面单未发放");
        }
        if (find(billCode) != null) {
            return fail("W0002", "此面单已使用");
        }
        return ok(null);
    }

    private int leftSub(JsonObject site) {
        int used = 0;
        for (JsonObject bill : mBills.values()) {
            if (str(bill, "registerSiteCode").equals(str(site, "siteCode"))) {
                used += subs(str(bill, "billCodeSub")).size();
            }
        }
        return site.has("subQuota") ? site.get("subQuota").getAsInt() - used : 0;
    }

    private JsonObject electronicLimit(String siteCode) {
        JsonObject s = mSites.get(siteCode);
        if (s == null) {
            return fail("B0013", "未找到网点：" + siteCode);
        }
        JsonObject limit = new JsonObject();
        limit.addProperty("leftSub", leftSub(s));
        JsonArray list = new JsonArray();
        list.add(limit);
        return ok(list);
    }

    private JsonObject electronicAmount(String empCode) {
        JsonObject e = mEmps.get(empCode);
        if (e == null) {
            return fail("B0004", "账号不存在");
        }
        int main = 0;
        int dispatched = 0;
        for (Map.Entry<String, String> issued : mIssued.entrySet()) {
            if (!issued.getValue().equals(empCode) || matches("回单", issued.getKey())) {
                continue;
            }
            JsonObject bill = find(issued.getKey());
            if (bill == null) {
                main++;
            } else if (last(bill, "派件") != null) {
                dispatched++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("mainCount", main);
        d.addProperty("rCount", dispatched);
        d.addProperty("sonCount", leftSub(mSites.get(str(e, "siteCode"))));
        return ok(d);
    }

    // ---------------------------------------------------------------- waybills

    /** The bill a main, child or return code belongs to. */
    private JsonObject find(String code) {
        if (code.isEmpty()) {
            return null;
        }
        JsonObject bill = mBills.get(code);
        if (bill != null) {
            return bill;
        }
        for (JsonObject b : mBills.values()) {
            if (subs(str(b, "billCodeSub")).contains(code) || str(b, "rBillcode").equals(code)) {
                return b;
            }
        }
        return null;
    }

    private static List<String> subs(String joined) {
        List<String> list = new ArrayList<>();
        for (String s : joined.split("[;\\s]+")) {
            if (!s.isEmpty()) {
                list.add(s);
            }
        }
        return list;
    }

    private int registerBill(JsonObject b, JsonObject me) {
        String code = str(b, "billCode");
        JsonObject s = mSites.get(str(b, "sendSiteCode"));
        JsonObject dest = site(str(b, "dispatchSiteCode").isEmpty() ? str(b, "dispatchSite") : str(b, "dispatchSiteCode"));
        List<String> subs = subs(str(b, "billCodeSub"));
        String receipt = str(b, "receipt");
        if (s == null || dest == null || !matches("主运单", code) || !inRange(s, "main", code)
                || subs.size() != Math.max(1, (int) num(b, "count")) - 1
                || !receipt.isEmpty() && !(matches("回单", receipt) && inRange(s, "back", receipt))) {
            return -1;
        }
        for (String sub : subs) {
            if (!matches("子单", sub) || !sub.startsWith(code)) {
                return -1;
            }
            if (find(sub) != null) {
                return 2;
            }
        }
        if (find(code) != null || find(receipt) != null) {
            return 2;
        }
        if (subs.size() > leftSub(s)) {
            return -1;
        }
        JsonObject bill = new JsonObject();
        for (int i = 0; i < UPLOAD_KEYS.length; i += 2) {
            bill.addProperty(UPLOAD_KEYS[i], str(b, UPLOAD_KEYS[i + 1]));
        }
        bill.addProperty("registerSiteCode", str(s, "siteCode"));
        bill.addProperty("registerSite", str(s, "site"));
        bill.addProperty("dispatchSite", str(dest, "site"));
        bill.addProperty("dispatchSiteCode", str(dest, "siteCode"));
        bill.addProperty("carCode", str(dest, "carCode"));
        bill.addProperty("carCodeDisp", str(dest, "carCode"));
        bill.addProperty("departureCenter", str(s, "superiorCenter"));
        bill.addProperty("registerDate", now());
        bill.addProperty("printCount", "0");
        mBills.put(code, bill);
        addTrack(code, "录单", s, "【" + str(s, "site") + "】已收件，揽件员：" + str(bill, "registerMan"), bill);
        for (JsonObject o : mOrders) {
            if (str(o, "orderCode").equals(str(b, "orderId"))) {
                o.addProperty("blStatus", 6);
                o.addProperty("billCode", code);
            }
        }
        return 1;
    }

    private JsonObject billInfo(String code) {
        JsonObject bill = find(code);
        if (bill == null) {
            return fail("B0013", "未查询到运单：" + code);
        }
        return ok(bill);
    }

    private JsonObject billTrack(String code) {
        JsonArray list = new JsonArray();
        for (JsonObject t : tracks(code)) {
            list.add(t);
        }
        JsonObject d = new JsonObject();
        d.add("scan", list);
        return ok(d);
    }

    private JsonObject modifyBill(JsonObject b) {
        JsonObject bill = mBills.get(str(b, "billCode"));
        if (bill == null) {
            return fail("B0013", "未查询到运单");
        }
        if (!str(bill, "registerManCode").equals(str(b, "empCode"))) {
            return fail("B0026", "只能修改本人录入的运单");
        }
        List<String> subs = subs(str(b, "billCodeSub"));
        int grown = subs.size() - subs(str(bill, "billCodeSub")).size();
        if (subs.size() != Math.max(1, (int) num(b, "count")) - 1) {
            return fail("B0001", "件数和子单号数量不匹配");
        }
        for (String sub : subs) {
            if (!matches("子单", sub) || !sub.startsWith(str(bill, "billCode")) || find(sub) != null && find(sub) != bill) {
                return fail("B0001", "子单号[" + sub + "]不可用");
            }
        }
        if (grown > leftSub(mSites.get(str(bill, "registerSiteCode")))) {
            return fail("B0026", "当前电子子单额度不足");
        }
        for (int i = 0; i < MODIFY_KEYS.length; i += 2) {
            if (b.has(MODIFY_KEYS[i + 1])) {
                bill.addProperty(MODIFY_KEYS[i], str(b, MODIFY_KEYS[i + 1]));
            }
        }
        if (!b.has("topayment")) {
            bill.addProperty("toPayment", "");
        }
        JsonObject s = mSites.get(str(bill, "registerSiteCode"));
        addTrack(str(bill, "billCode"), "修改", s, "【" + str(s, "site") + "】运单信息已修改", bill);
        return ok(null);
    }

    private JsonObject deleteBill(String empCode, String code) {
        JsonObject bill = mBills.get(code);
        if (bill == null) {
            return fail("B0013", "未查询到运单");
        }
        if (!str(bill, "registerManCode").equals(empCode)) {
            return fail("B0026", "只能删除本人录入的运单");
        }
        for (JsonObject t : scansOf(bill)) {
            if (!"录单".equals(str(t, "scanType")) && !"收件".equals(str(t, "scanType"))
                    && !"修改".equals(str(t, "scanType"))) {
                return fail("B0026", "运单已有后续操作，不能删除");
            }
        }
        mScans.removeAll(scansOf(bill));
        mBills.remove(code);
        for (JsonObject o : mOrders) {
            if (code.equals(str(o, "billCode")) && o.get("blStatus").getAsInt() == 6) {
                o.addProperty("blStatus", 5);
            }
        }
        return ok(null);
    }

    private JsonObject addPrintCount(String code) {
        JsonObject bill = find(code);
        if (bill == null) {
            return fail("B0013", "未查询到运单");
        }
        bill.addProperty("printCount", String.valueOf((int) num(bill, "printCount") + 1));
        return ok(null);
    }

    private JsonObject addSubPrint(String code, String joined) {
        JsonObject bill = mBills.get(code);
        if (bill == null) {
            return fail("B0013", "未查询到运单");
        }
        List<String> added = subs(joined);
        List<String> all = subs(str(bill, "billCodeSub"));
        for (String sub : added) {
            // issued after the last one: the counters go on from 002 without gaps
            if (!matches("子单", sub) || !sub.equals(code + String.format("%03d", all.size() + 2)) || find(sub) != null
                    || all.contains(sub)) {
                return fail("B0001", "子单号[" + sub + "]不可用");
            }
            all.add(sub);
        }
        if (added.size() > leftSub(mSites.get(str(bill, "registerSiteCode")))) {
            return fail("B0026", "当前电子子单额度不足");
        }
        bill.addProperty("billCodeSub", all.isEmpty() ? "" : ";" + String.join(";", all) + ";");
        bill.addProperty("pieceNumber", String.valueOf(all.size() + 1));
        return ok(null);
    }

    // ---------------------------------------------------------------- scans, tracks, uploads

    private void addTrack(String code, String type, JsonObject site, String content, JsonObject row) {
        JsonObject t = new JsonObject();
        t.addProperty("code", code);
        t.addProperty("scanType", type);
        t.addProperty("scanDate", now());
        t.addProperty("siteName", str(site, "site"));
        t.addProperty("content", content);
        t.addProperty("opEmp", str(row, "registerManCode"));
        mScans.add(t);
    }

    private List<JsonObject> scansOf(JsonObject bill) {
        List<String> codes = subs(str(bill, "billCodeSub"));
        codes.add(str(bill, "billCode"));
        codes.add(str(bill, "rBillcode"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : mScans) {
            if (codes.contains(str(t, "code"))) {
                list.add(t);
            }
        }
        return list;
    }

    /** Tracking records {siteName, content, scanDate} of one code, oldest first. */
    private List<JsonObject> tracks(String code) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : mScans) {
            if (str(t, "code").equals(code)) {
                JsonObject w = new JsonObject();
                w.addProperty("siteName", str(t, "siteName"));
                w.addProperty("content", str(t, "content"));
                w.addProperty("scanDate", str(t, "scanDate"));
                list.add(w);
            }
        }
        list.sort(Comparator.comparing(t -> str(t, "scanDate")));
        return list;
    }

    /** The latest scan of a type on any code of the bill, or null. */
    private JsonObject last(JsonObject bill, String type) {
        JsonObject found = null;
        for (JsonObject t : scansOf(bill)) {
            if (type.equals(str(t, "scanType")) && (found == null || str(t, "scanDate").compareTo(str(found, "scanDate")) >= 0)) {
                found = t;
            }
        }
        return found;
    }

    private int uploadScan(JsonObject row, JsonObject me) {
        String id = str(row, "id");
        String code = str(row, "billCode");
        String type = str(row, "scanType");
        if (id.isEmpty() || !java.util.Arrays.asList(SCAN_TYPES).contains(type)
                || !(matches("主运单", code) || matches("子单", code) || matches("回单", code))) {
            return -1;
        }
        if (mUploadIds.containsKey(id)) {
            return 2;
        }
        String date = normDate(str(row, "scanDate"), false);
        if (date.isEmpty()) {
            date = now();
        }
        JsonObject bill = find(code);
        if ("签收".equals(type) && bill != null) {
            JsonObject signed = last(bill, "签收");
            if (signed != null && str(signed, "scanDate").startsWith(date.substring(0, 10))) {
                mUploadIds.put(id, code);
                return 2;
            }
        }
        String imgstr = str(row, "imgstr");
        if (!imgstr.isEmpty() && uploadImage(row) != 1) {
            return -1;
        }
        String site = "【" + str(row, "scanSite") + "】";
        String content;
        if ("收件".equals(type)) {
            content = site + "已收件，收件员：" + str(row, "recMan");
        } else if ("发件".equals(type)) {
            content = site + "已发出，下一站【" + str(row, "preOrNext") + "】";
        } else if ("到件".equals(type)) {
            content = site + "已到达，上一站【" + str(row, "preOrNext") + "】";
        } else if ("派件".equals(type)) {
            JsonObject disp = mEmps.get(str(row, "recManCode"));
            content = site + "派件中，派件员：" + str(row, "recMan") + (disp == null ? "" : " " + str(disp, "empPhone"));
        } else {
            content = site + "已签收，签收人：" + str(row, "signName");
        }
        JsonObject t = row.deepCopy();
        t.remove("imgstr");
        t.addProperty("code", code);
        t.addProperty("scanDate", date);
        t.addProperty("siteName", str(row, "scanSite"));
        t.addProperty("content", content);
        t.addProperty("opEmp", me == null ? str(row, "recordCode") : str(me, "empCode"));
        mScans.add(t);
        mUploadIds.put(id, code);
        return 1;
    }

    private int uploadProblem(JsonObject p) {
        String id = str(p, "id");
        if (id.isEmpty() || str(p, "billCode").isEmpty()) {
            return -1;
        }
        if (mUploadIds.containsKey(id)) {
            return 2;
        }
        String type = str(p, "prombleCode");
        for (JsonElement e : mData.getAsJsonArray("problemTypes")) {
            if (str(e.getAsJsonObject(), "problemCode").equals(type)) {
                type = str(e.getAsJsonObject(), "problemType");
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("billCode", str(p, "billCode"));
        r.addProperty("problemType", type);
        r.addProperty("sendSite", str(p, "sendSite"));
        r.addProperty("registerSite", str(p, "scanSite"));
        r.addProperty("resisterDate", str(p, "scanDate").isEmpty() ? now() : str(p, "scanDate"));
        r.addProperty("registerMan", str(p, "scanMan"));
        // the app sends the type's name as problemReasion and the typed reason as remark
        r.addProperty("problemReason", str(p, "remark").isEmpty() ? str(p, "problemReasion") : str(p, "remark"));
        mProblems.add(r);
        JsonObject t = new JsonObject();
        t.addProperty("code", str(p, "billCode"));
        t.addProperty("scanType", "问题件");
        t.addProperty("scanDate", str(r, "resisterDate"));
        t.addProperty("siteName", str(p, "scanSite"));
        t.addProperty("content", "【" + str(p, "scanSite") + "】问题件：" + type + "，" + str(r, "problemReason"));
        mScans.add(t);
        mUploadIds.put(id, str(p, "billCode"));
        return 1;
    }

    /** Stores a base64 picture (problem photo, waybill photo, signature photo) on its waybill number. */
    private int uploadImage(JsonObject req) {
        String id = str(req, "id");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(str(req, "imgstr"));
        } catch (IllegalArgumentException e) {
            return -1;
        }
        if (id.isEmpty() || bytes.length == 0) {
            return -1;
        }
        for (JsonObject img : mImages) {
            if (str(img, "id").equals(id) && str(img, "imgstr").equals(str(req, "imgstr"))) {
                return 2;
            }
        }
        JsonObject img = new JsonObject();
        img.addProperty("id", id);
        img.addProperty("billCode", str(req, "billCode"));
        img.addProperty("picType", str(req, "picType").isEmpty() ? "签收图片" : str(req, "picType"));
        img.addProperty("size", bytes.length);
        img.addProperty("imgstr", str(req, "imgstr"));
        mImages.add(img);
        return 1;
    }

    /** The sizes in bytes of the pictures stored on a waybill number, in arrival order. */
    public synchronized List<Integer> imageSizes(String billCode) {
        List<Integer> sizes = new ArrayList<>();
        for (JsonObject img : mImages) {
            if (str(img, "billCode").equals(billCode)) {
                sizes.add(img.get("size").getAsInt());
            }
        }
        return sizes;
    }

    private JsonObject scanInfo(String code) {
        JsonObject bill = find(code);
        List<JsonObject> main = tracks(bill == null ? code : str(bill, "billCode"));
        if (bill == null && main.isEmpty()) {
            return fail("B0013", "未查询到运单信息");
        }
        JsonObject d = new JsonObject();
        d.add("tabBill", bill == null ? JsonNull.INSTANCE : tabBill(bill));
        d.add("mainInfo", GSON.toJsonTree(main));
        JsonArray subInfos = new JsonArray();
        JsonArray problems = new JsonArray();
        if (bill != null) {
            for (String sub : subs(str(bill, "billCodeSub"))) {
                JsonObject c = new JsonObject();
                c.addProperty("subCode", sub);
                c.add("subInfo", GSON.toJsonTree(tracks(sub)));
                subInfos.add(c);
            }
        }
        for (JsonObject p : mProblems) {
            if (str(p, "billCode").equals(code) || bill != null && find(str(p, "billCode")) == bill) {
                problems.add(p);
            }
        }
        d.add("subInfos", subInfos);
        d.add("tabProblem", problems);
        return ok(d);
    }

    private JsonObject tabBill(JsonObject bill) {
        JsonObject t = new JsonObject();
        String[] same = {"billCode", "billCodeSub", "acceptMan", "acceptManCompany", "sendMan", "sendManPhone",
                "sendManCompany", "sendManAddress", "destination", "destinationCenter", "registerSite", "registerSiteCode",
                "registerDate", "remark", "paymentType", "productType", "goodsName", "dispatchMode", "blFreshDisp",
                "blElectronic", "packType", "rBillcode", "jsonstatus", "sendDate"};
        for (String k : same) {
            t.addProperty(k, str(bill, k));
        }
        t.addProperty("sendSite", str(bill, "registerSite"));
        t.addProperty("sendSiteCode", str(bill, "registerSiteCode"));
        t.addProperty("dispSite", str(bill, "dispatchSite"));
        t.addProperty("dispSiteCode", str(bill, "dispatchSiteCode"));
        t.addProperty("number", str(bill, "pieceNumber"));
        t.addProperty("acceptPhone", str(bill, "acceptManPhone"));
        t.addProperty("acceptAddress", str(bill, "acceptManAddress"));
        t.addProperty("sendAddress", str(bill, "sendManAddress"));
        t.addProperty("time", str(bill, "registerDate"));
        t.addProperty("customerCode", str(bill, "monthNumber"));
        t.addProperty("weight", num(bill, "weight"));
        t.addProperty("volume", num(bill, "cube"));
        t.addProperty("money1", num(bill, "toPayment"));
        t.addProperty("money2", num(bill, "transportExpenses"));
        t.addProperty("topayment", num(bill, "toPayment"));
        t.addProperty("freight", num(bill, "transportExpenses"));
        t.addProperty("goodsPayment", num(bill, "goodsPayment"));
        t.addProperty("goodsMoney", num(bill, "goodsMoney"));
        t.addProperty("insurance", num(bill, "insurance"));
        t.addProperty("takePieceEmployee", str(bill, "registerMan"));
        return t;
    }

    private JsonObject dispatchList(JsonObject req) {
        boolean signedWanted = "已签收".equals(str(req, "billStatus"));
        String code = str(req, "billCode");
        String text = str(req, "vagueStr");
        JsonArray list = new JsonArray();
        for (JsonObject bill : mBills.values()) {
            JsonObject disp = last(bill, "派件");
            if (disp == null || !str(disp, "recManCode").equals(str(req, "empCode"))
                    || (last(bill, "签收") != null) != signedWanted
                    || !code.isEmpty() && find(code) != bill
                    || !text.isEmpty() && !(str(bill, "acceptMan") + str(bill, "acceptManPhone")
                    + str(bill, "acceptManAddress")).contains(text)) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String k : new String[]{"billCode", "pieceNumber", "settlementWeight", "remark", "paymentType",
                    "goodsPayment", "acceptMan", "acceptManPhone", "acceptManAddress", "goodsName", "blFreshDisp"}) {
                item.addProperty(k, str(bill, k));
            }
            item.addProperty("rbillCode", str(bill, "rBillcode"));
            item.addProperty("billType", str(bill, "productType"));
            item.addProperty("dispatchDate", str(disp, "scanDate"));
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("result", list);
        return ok(d);
    }

    private JsonObject homeCount(String empCode) {
        String today = today();
        int tasks = 0;
        int collected = 0;
        int dispatching = 0;
        int signed = 0;
        for (JsonObject o : mOrders) {
            int st = o.get("blStatus").getAsInt();
            if (str(o, "empCode").equals(empCode) && (st == 2 || st == 5)) {
                tasks++;
            }
        }
        for (JsonObject bill : mBills.values()) {
            if (str(bill, "registerManCode").equals(empCode) && str(bill, "registerDate").startsWith(today)) {
                collected++;
            }
            JsonObject disp = last(bill, "派件");
            JsonObject sign = last(bill, "签收");
            if (disp != null && sign == null && str(disp, "recManCode").equals(empCode)) {
                dispatching++;
            }
            if (sign != null && str(sign, "opEmp").equals(empCode) && str(sign, "scanDate").startsWith(today)) {
                signed++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("dispSum", String.valueOf(dispatching));
        d.addProperty("LanJianTaskSum", String.valueOf(tasks));
        d.addProperty("signSum", String.valueOf(signed));
        d.addProperty("LanJianSum", String.valueOf(collected));
        return ok(d);
    }

    // ---------------------------------------------------------------- pickup orders

    private JsonObject order(String orderCode) {
        for (JsonObject o : mOrders) {
            if (str(o, "orderCode").equals(orderCode)) {
                return o;
            }
        }
        return null;
    }

    /** An OrderItem of an order (may be null) and/or its registered bill (may be null). */
    private JsonObject orderItem(JsonObject o, JsonObject bill) {
        JsonObject item = new JsonObject();
        for (String k : new String[]{"orderCode", "billCode", "sendName", "sendPhone", "sendCompany", "sendProv",
                "sendCity", "sendCount", "sendAddr", "acceptName", "acceptPhone", "acceptCompany", "acceptProv",
                "acceptCity", "acceptCount", "acceptAddr", "goodsName", "piece", "totlWeight", "payType", "freight",
                "insuranceValue", "goodsPayment", "remark", "signReceipt", "blFreshDisp", "createDate"}) {
            item.addProperty(k, str(o, k));
        }
        item.addProperty("sendTelePhone", "");
        item.addProperty("acceptTelePhone", "");
        item.addProperty("blStatus", o == null ? 6 : o.get("blStatus").getAsInt());
        JsonObject emp = mEmps.get(str(o, "empCode"));
        item.addProperty("empName", str(emp, "empName"));
        if (bill == null) {
            return item;
        }
        String[] fromBill = {"registerSite", "registerSite", "registerSiteCode", "registerSiteCode", "registerMan",
                "registerMan", "registerManCode", "registerManCode", "productType", "productType", "departureCenter",
                "departureCenter", "topayment", "toPayment", "dispatchMode", "dispatchMode", "dispatchSiteCode",
                "dispatchSiteCode", "cube", "cube", "destination", "destination", "rBillCode", "rBillcode", "freight",
                "transportExpenses", "carCode", "carCode", "carCodeDisp", "carCodeDisp", "destinationCenter",
                "destinationCenter", "descSite", "dispatchSite", "billCode", "billCode", "billCodeSub", "billCodeSub",
                "printCount", "printCount", "sendName", "sendMan", "sendPhone", "sendManPhone", "sendCompany",
                "sendManCompany", "sendAddr", "sendManAddress", "acceptName", "acceptMan", "acceptPhone",
                "acceptManPhone", "acceptAddr", "acceptManAddress", "acceptCompany", "acceptManCompany", "goodsName",
                "goodsName", "piece", "pieceNumber", "totlWeight", "weight", "payType", "paymentType", "insuranceValue",
                "insurance", "goodsPayment", "goodsPayment", "remark", "remark", "empName", "registerMan",
                "blFreshDisp", "blFreshDisp", "blElectronic", "blElectronic", "blZhitui", "blZhitui", "jsonStatus",
                "jsonstatus", "monthNumber", "monthNumber", "sendSite", "registerSite"};
        for (int i = 0; i < fromBill.length; i += 2) {
            item.addProperty(fromBill[i], str(bill, fromBill[i + 1]));
        }
        item.addProperty("signReceipt", str(bill, "rBillcode").isEmpty() ? "0" : "1");
        if (o == null) {
            item.addProperty("createDate", str(bill, "registerDate"));
        }
        return item;
    }

    private JsonObject orderInfo(JsonObject req, JsonObject me) {
        String emp = me == null ? "" : str(me, "empCode");
        String source = str(req, "billType");
        String code = str(req, "billCode");
        String text = str(req, "vagueStr");
        String from = normDate(str(req, "startDate"), false);
        String to = normDate(str(req, "endDate"), true);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : mOrders) {
            int st = o.get("blStatus").getAsInt();
            if (str(o, "empCode").equals(emp) && (st == 2 || st == 5)) {
                items.add(orderItem(o, null));
            }
        }
        for (JsonObject bill : mBills.values()) {
            if (str(bill, "registerManCode").equals(emp)) {
                items.add(orderItem(order(str(bill, "orderId")), bill));
            }
        }
        JsonObject buckets = new JsonObject();
        String[] names = {"waitOrder", "waitCollet", "haveCollet", "havePrint"};
        for (String n : names) {
            buckets.add(n + "List", new JsonArray());
        }
        items.sort(Comparator.comparing(i -> str(i, "createDate")));
        if ("d".equals(str(req, "sortType"))) {
            java.util.Collections.reverse(items);
        }
        for (JsonObject i : items) {
            String order = order(str(i, "orderCode")) == null ? "" : str(order(str(i, "orderCode")), "billType");
            String all = str(i, "sendName") + str(i, "sendPhone") + str(i, "sendAddr") + str(i, "acceptName")
                    + str(i, "acceptPhone") + str(i, "acceptAddr") + str(i, "orderCode") + str(i, "goodsName");
            if (!source.isEmpty() && !source.equals(order)
                    || !code.isEmpty() && !code.equals(str(i, "billCode"))
                    && (find(code) == null || find(code) != mBills.get(str(i, "billCode")))
                    || !text.isEmpty() && !all.contains(text)
                    || !from.isEmpty() && str(i, "createDate").compareTo(from) < 0
                    || !to.isEmpty() && str(i, "createDate").compareTo(to) > 0) {
                continue;
            }
            int st = i.get("blStatus").getAsInt();
            String bucket = st == 2 ? "waitOrder" : st == 5 ? "waitCollet" : num(i, "printCount") > 0 ? "havePrint" : "haveCollet";
            buckets.getAsJsonArray(bucket + "List").add(i);
        }
        for (String n : names) {
            buckets.addProperty(n + "Sum", String.valueOf(buckets.getAsJsonArray(n + "List").size()));
        }
        return ok(buckets);
    }

    private JsonObject orderByBillCode(String billCode) {
        for (JsonObject o : mOrders) {
            if (str(o, "billCode").equals(billCode)) {
                return ok(orderItem(o, mBills.get(billCode)));
            }
        }
        return fail("B0013", "未找到该单号的订单");
    }

    private JsonObject orderCancel(String orderCode, String empCode) {
        JsonObject o = order(orderCode);
        if (o == null || !str(o, "empCode").equals(empCode)) {
            return fail("B0013", "未找到该业务员的订单");
        }
        int st = o.get("blStatus").getAsInt();
        if (st != 2 && st != 5) {
            return fail("B0026", st == 8 ? "订单已取消" : "订单已揽收，不能取消");
        }
        o.addProperty("blStatus", 8);
        return ok(null);
    }

    private JsonObject orderTransfer(String orderCode, String riderCode) {
        JsonObject o = order(orderCode);
        JsonObject from = o == null ? null : mEmps.get(str(o, "empCode"));
        JsonObject to = mEmps.get(riderCode);
        if (o == null || to == null) {
            return fail("B0013", o == null ? "订单不存在" : "业务员不存在");
        }
        int st = o.get("blStatus").getAsInt();
        if (st != 2 && st != 5 || from != null && !str(from, "siteCode").equals(str(to, "siteCode"))) {
            return fail("B0026", "该订单不能转给此业务员");
        }
        o.addProperty("empCode", riderCode);
        o.addProperty("blStatus", 2);
        return ok(null);
    }

    private JsonObject orderReceive(String orderCode, String empCode) {
        JsonObject o = order(orderCode);
        if (o == null || !str(o, "empCode").equals(empCode)) {
            return fail("B0013", "未找到该业务员的订单");
        }
        int st = o.get("blStatus").getAsInt();
        if (st != 2 && st != 5) {
            return fail("B0026", st == 8 ? "订单已取消" : "订单已揽收");
        }
        o.addProperty("blStatus", 5);
        return ok(null);
    }

    private JsonObject orderCollect(String orderCode, String empCode) {
        JsonObject o = order(orderCode);
        if (o == null || !str(o, "empCode").equals(empCode) || o.get("blStatus").getAsInt() != 5) {
            return fail("B0026", "订单不能揽收");
        }
        o.addProperty("blStatus", 6);
        return ok(null);
    }

    // ---------------------------------------------------------------- money

    private double weightOf(JsonObject b, String settlementKey, String weightKey) {
        return Math.max(num(b, settlementKey), num(b, weightKey));
    }

    /**
     * The fees of one bill from the tariff. from/to: sending and destination site; w: settlement
     * weight; n: pieces.
     */
    private JsonObject cost(JsonObject from, JsonObject to, double w, int n, double toPayment, boolean receipt,
                            double freight) {
        JsonObject t = mData.getAsJsonObject("tariff");
        boolean sameProv = from != null && to != null && str(from, "prov").equals(str(to, "prov"));
        double[] fees = {
                Math.max(num(t, "dispatchMin"), w * num(t, "dispatchPerKg")),
                toPayment * num(t, "topaymentRate"),
                num(t, "manageFee"),
                w > num(t, "bigGoodsKg") ? (w - num(t, "bigGoodsKg")) * num(t, "bigGoodsPerKg") : 0,
                num(t, "netManageFee2"),
                w * num(t, "basisPerKg"),
                receipt ? num(t, "returnFee") : 0,
                w * num(t, "buslinePerKg"),
                n * num(t, "scanPerPiece"),
                freight * num(t, "levelFundRate"),
                w * num(t, sameProv ? "transportPerKgSameProv" : "transportPerKg"),
                w * num(t, "gbTransferPerKg"),
                w * num(t, "gbOperatePerKg"),
                n * num(t, "gbScanPerPiece")};
        String[] names = {"dispatchFeeRec", "recTopaymentCharge", "netManageFee", "bigGoodsFee", "netManageFee2",
                "basisFee", "recReturnFee", "buslineFee", "scanFee", "levelFund", "transportFee", "gbTransferFeeRec",
                "gbOperateFeeRec", "gbScanFeeRec"};
        JsonObject c = new JsonObject();
        double sum = 0;
        for (int i = 0; i < fees.length; i++) {
            c.addProperty(names[i], money(fees[i]));
            sum += Double.parseDouble(money(fees[i]));
        }
        c.addProperty("sum", money(sum));
        c.addProperty("interestRate", freight > 0 ? money((freight - sum) / freight * 100) + "%" : "0%");
        return c;
    }

    /** The fees of a bill upload map (requestQryCalInfo). */
    private JsonObject costOf(JsonObject b) {
        String freight = str(b, "transportExpenses").isEmpty() ? str(b, "freight") : str(b, "transportExpenses");
        return cost(mSites.get(str(b, "sendSiteCode")), mSites.get(str(b, "dispatchSiteCode")),
                weightOf(b, "settlementWeight", "weight"), Math.max(1, (int) num(b, "count")), num(b, "topayment"),
                !str(b, "receipt").isEmpty(), freight.isEmpty() ? 0 : Double.parseDouble(freight));
    }

    /** What a stored bill charged its prepaid account. */
    private double charge(JsonObject bill) {
        return Double.parseDouble(str(cost(mSites.get(str(bill, "registerSiteCode")),
                mSites.get(str(bill, "dispatchSiteCode")), weightOf(bill, "settlementWeight", "weight"),
                Math.max(1, (int) num(bill, "pieceNumber")), num(bill, "toPayment"), !str(bill, "rBillcode").isEmpty(),
                num(bill, "transportExpenses")), "sum"));
    }

    /**
     * Prepaid account: (siteCode, "", "") is the site's, ("", empCode, siteCode) a contractor's.
     * curMoney = deposit − fees of the bills registered on that account.
     */
    private JsonObject balance(String siteCode, String empCode, String empSite) {
        JsonObject owner = siteCode.isEmpty() ? mEmps.get(empCode) : mSites.get(siteCode);
        if (owner == null) {
            return fail("B0013", "未找到账户");
        }
        if (!owner.has("deposit")) {
            return ok(null);
        }
        double used = 0;
        for (JsonObject bill : mBills.values()) {
            if (siteCode.isEmpty() ? str(bill, "registerManCode").equals(empCode)
                    : str(bill, "registerSiteCode").equals(siteCode)) {
                used += charge(bill);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("watchMoney", num(owner, "watchMoney"));
        d.addProperty("confirmMoney", money(num(owner, "deposit")));
        d.addProperty("curMoney", Double.parseDouble(money(num(owner, "deposit") - used)));
        d.addProperty("siteName", str(mSites.get(siteCode.isEmpty() ? empSite : siteCode), "site"));
        d.addProperty("closeMoney", num(owner, "closeMoney"));
        return ok(d);
    }

    private JsonObject volumeWeight(String siteCode, String dispatchSiteCode, String volume) {
        if (mSites.get(siteCode) == null || mSites.get(dispatchSiteCode) == null) {
            return fail("B0013", "网点不存在");
        }
        double v;
        try {
            v = Double.parseDouble(volume);
        } catch (NumberFormatException e) {
            return fail("B0001", "体积格式错误");
        }
        double w = v * 1000000 / num(mData.getAsJsonObject("tariff"), "divisor");
        return ok(new JsonPrimitive(BigDecimal.valueOf(w).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()));
    }

    /** One statement row per registration (收件) and sign (签收) of the employee's bills. */
    private List<JsonObject> statementRows(String empCode, String from, String to) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bill : mBills.values()) {
            JsonObject sign = last(bill, "签收");
            String[][] acts = {{"收件", str(bill, "registerManCode"), str(bill, "registerDate")},
                    {"签收", sign == null ? "" : str(sign, "opEmp"), sign == null ? "" : str(sign, "scanDate")}};
            for (String[] act : acts) {
                if (act[1].equals(empCode) && act[2].compareTo(from) >= 0 && act[2].compareTo(to) <= 0) {
                    JsonObject r = new JsonObject();
                    r.addProperty("billCode", str(bill, "billCode"));
                    r.addProperty("weight", str(bill, "weight"));
                    r.addProperty("scanType", act[0]);
                    r.addProperty("freight", str(bill, "transportExpenses"));
                    r.addProperty("paymentType", str(bill, "paymentType"));
                    r.addProperty("goodsPayment", str(bill, "goodsPayment"));
                    rows.add(r);
                }
            }
        }
        return rows;
    }

    private JsonObject statementTotal(String empCode, String date) {
        String day = normDate(date, false);
        day = day.isEmpty() ? today() : day.substring(0, 10);
        Map<String, Double> sums = new LinkedHashMap<>();
        for (String k : new String[]{"recCount", "recFreightSum", "recHuoKJSum", "recCashCount", "cashFreightSum",
                "recDaoFCount", "recDaoFSum", "recYueJCount", "recYueJSum", "recHuoKCount", "signCount", "signFreightSum",
                "signHuoKJSum", "signCashCount", "signCashFreightSum", "signDaoFCount", "signDaoFSum", "signYueJCount",
                "signYueJSum", "signHuoKCount"}) {
            sums.put(k, 0.0);
        }
        for (JsonObject r : statementRows(empCode, day + " 00:00:00", day + " 23:59:59")) {
            boolean rec = "收件".equals(str(r, "scanType"));
            double freight = num(r, "freight");
            double cod = num(r, "goodsPayment");
            String pay = str(r, "paymentType");
            String p = rec ? "rec" : "sign";
            add(sums, rec ? "recCount" : "signCount", 1);
            add(sums, rec ? "recFreightSum" : "signFreightSum", freight);
            if ("现金".equals(pay)) {
                add(sums, p + "CashCount", 1);
                add(sums, rec ? "cashFreightSum" : "signCashFreightSum", freight);
            } else if ("到付".equals(pay)) {
                add(sums, p + "DaoFCount", 1);
                add(sums, p + "DaoFSum", freight);
            } else if ("月结".equals(pay)) {
                add(sums, p + "YueJCount", 1);
                add(sums, p + "YueJSum", freight);
            }
            if (cod > 0) {
                add(sums, p + "HuoKCount", 1);
                add(sums, p + "HuoKJSum", cod);
            }
        }
        // as the app's sample reply: counts as whole numbers, sums with two decimals, all as text
        JsonObject total = new JsonObject();
        for (Map.Entry<String, Double> e : sums.entrySet()) {
            total.addProperty(e.getKey(), e.getKey().endsWith("Sum") ? String.format(Locale.ROOT, "%.2f", e.getValue())
                    : String.valueOf(e.getValue().intValue()));
        }
        return ok(total);
    }

    private JsonObject statementDetail(String empCode, String start, String end, String feeType, String scanType) {
        String from = normDate(start, false);
        String to = normDate(end, true);
        JsonArray list = new JsonArray();
        for (JsonObject r : statementRows(empCode, from.isEmpty() ? today() : from, to.isEmpty() ? "9" : to)) {
            boolean fee = feeType.isEmpty() || feeType.equals(str(r, "paymentType"))
                    || feeType.contains("货款") && num(r, "goodsPayment") > 0;
            if (fee && (scanType.isEmpty() || scanType.equals(str(r, "scanType")))) {
                list.add(r);
            }
        }
        return ok(list);
    }

    private static void add(Map<String, Double> sums, String key, double value) {
        sums.put(key, sums.get(key) + value);
    }

    // ---------------------------------------------------------------- addresses

    private JsonObject addresses(JsonObject req) {
        String text = str(req, "searchText");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : mAddresses) {
            String all = str(a, "sendorreceiptName") + str(a, "sendorreceiptPhone") + str(a, "sendOrreceiptAddress")
                    + str(a, "sendOrreceiptCompany");
            if (str(a, "staffCode").equals(str(req, "empCode")) && str(a, "operationType").equals(str(req, "operationType"))
                    && str(a, "sendorreceiptName").contains(str(req, "name")) && all.contains(text)) {
                found.add(a);
            }
        }
        int begin = (int) num(req, "begin");
        int max = str(req, "max").isEmpty() ? found.size() : (int) num(req, "max");
        return ok(GSON.toJsonTree(found.subList(Math.min(begin, found.size()), Math.min(found.size(), begin + max))));
    }

    private JsonObject saveAddress(JsonObject req, String addressId) {
        JsonObject a = null;
        if (addressId == null) {
            if (mEmps.get(str(req, "empCode")) == null) {
                return fail("B0004", "账号不存在");
            }
            a = new JsonObject();
            a.addProperty("addressId", String.valueOf(mNextAddressId++));
            a.addProperty("staffCode", str(req, "empCode"));
            a.addProperty("siteCode", str(req, "siteCode"));
            mAddresses.add(a);
        } else {
            for (JsonObject x : mAddresses) {
                if (str(x, "addressId").equals(addressId) && str(x, "staffCode").equals(str(req, "empCode"))) {
                    a = x;
                }
            }
            if (a == null) {
                return fail("B0013", "地址不存在");
            }
        }
        a.addProperty("operationType", str(req, "operationType"));
        a.addProperty("sendorreceiptName", str(req, "name"));
        a.addProperty("sendorreceiptPhone", str(req, "phone"));
        a.addProperty("sendOrreceiptAddress", str(req, "address"));
        a.addProperty("sendOrreceiptCompany", str(req, "company"));
        return ok(null);
    }

    private JsonObject deleteAddress(String empCode, String addressId) {
        for (JsonObject a : mAddresses) {
            if (str(a, "addressId").equals(addressId) && str(a, "staffCode").equals(empCode)) {
                mAddresses.remove(a);
                return ok(null);
            }
        }
        return fail("B0013", "地址不存在");
    }

    /** Receivers known from stored bills and the asking employee's address book whose phone and name contain the input. */
    private JsonObject contacts(JsonObject me, String name, String tel, String page, String size) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject bill : mBills.values()) {
            putContact(found, str(bill, "acceptMan"), str(bill, "acceptManPhone"), str(bill, "acceptManCompany"),
                    str(bill, "acceptManAddress"), str(bill, "dispatchSiteCode"));
        }
        for (JsonObject a : mAddresses) {
            if ("收件".equals(str(a, "operationType")) && me != null && str(me, "empCode").equals(str(a, "staffCode"))) {
                putContact(found, str(a, "sendorreceiptName"), str(a, "sendorreceiptPhone"),
                        str(a, "sendOrreceiptCompany"), str(a, "sendOrreceiptAddress"), "");
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : found.values()) {
            if (str(c, "acceptManPhone").contains(tel) && str(c, "acceptMan").contains(name)) {
                list.add(c);
            }
        }
        int n = size.isEmpty() ? 20 : Integer.parseInt(size);
        int from = Math.min(list.size(), (page.isEmpty() ? 0 : Integer.parseInt(page) - 1) * n);
        return ok(GSON.toJsonTree(list.subList(from, Math.min(list.size(), from + n))));
    }

    private void putContact(Map<String, JsonObject> found, String name, String phone, String company, String address,
                            String siteCode) {
        JsonObject c = new JsonObject();
        c.addProperty("acceptMan", name);
        c.addProperty("acceptManCompany", company);
        c.addProperty("acceptManPhone", phone);
        c.addProperty("guid", Integer.toHexString((name + phone + address).hashCode()));
        c.addProperty("acceptManAddress", address);
        c.addProperty("useSite", str(mSites.get(siteCode), "site"));
        c.addProperty("useSiteCode", siteCode);
        found.put(name + phone + address, c);
    }

    // ---------------------------------------------------------------- address parsing and OCR

    /** Province, city and district named in a text, from the division list in data.json. */
    private JsonObject parseAddress(String text) {
        String[] found = {"", "", ""};
        for (JsonElement p : mData.getAsJsonArray("areas")) {
            JsonObject prov = p.getAsJsonObject();
            for (JsonElement c : prov.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                for (JsonElement a : city.getAsJsonArray("areas")) {
                    boolean provHit = named(text, str(prov, "name"));
                    boolean cityHit = named(text, str(city, "name"));
                    boolean areaHit = text.contains(a.getAsString());
                    int score = (provHit ? 1 : 0) + (cityHit ? 2 : 0) + (areaHit ? 4 : 0);
                    int best = (found[0].isEmpty() ? 0 : 1) + (found[1].isEmpty() ? 0 : 2) + (found[2].isEmpty() ? 0 : 4);
                    if (score > 1 && score > best || provHit && best == 0) {
                        found = new String[]{str(prov, "name"), cityHit || areaHit ? str(city, "name") : "",
                                areaHit ? a.getAsString() : ""};
                    }
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("province", found[0]);
        r.addProperty("city", found[1]);
        r.addProperty("district", found[2]);
        return r;
    }

    private static boolean named(String text, String name) {
        return text.contains(name) || name.length() > 2 && text.contains(name.replaceAll("[省市]$", ""));
    }

    /** Phone, name, company, province/city/district and the street part of a free text. */
    private JsonObject addressParse(String words) {
        JsonObject r = new JsonObject();
        if (words.trim().isEmpty()) {
            r.addProperty("code", "400");
            r.addProperty("success", false);
            r.addProperty("msg", "识别内容为空");
            return r;
        }
        JsonObject d = parseAddress(words);
        Matcher phone = Pattern.compile("(?<!\\d)(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8})(?!\\d)").matcher(words);
        d.addProperty("phone", phone.find() ? phone.group(1) : "");
        String rest = (str(d, "phone").isEmpty() ? words : words.replace(str(d, "phone"), " "))
                .replaceAll("(收件人|寄件人|联系人|姓名|电话|手机号?|地址|公司)[:：]", " ");
        String name = "";
        String company = "";
        String street = "";
        for (String token : rest.split("[\\s,，;；:：]+")) {
            boolean place = !str(d, "province").isEmpty() && named(token, str(d, "province"))
                    || !str(d, "city").isEmpty() && named(token, str(d, "city"))
                    || !str(d, "district").isEmpty() && token.contains(str(d, "district"));
            if (token.contains("公司")) {
                company = token;
            } else if (place || token.matches(".*\\d.*(路|街|号|弄|室|村|道).*|.*(路|街|号|弄|室|村|道).*\\d.*")) {
                street += token;
            } else if (name.isEmpty() && token.matches("[\\u4e00-\\u9fa5·]{2,5}")) {
                name = token;
            }
        }
        for (String part : new String[]{str(d, "province"), str(d, "city"), str(d, "district")}) {
            if (part.isEmpty()) {
                continue;
            }
            String shortName = part.replaceAll("[省市]$", "");
            if (street.startsWith(part)) {
                street = street.substring(part.length());
            } else if (shortName.length() > 1 && street.startsWith(shortName)) {
                street = street.substring(shortName.length());
            }
        }
        d.addProperty("name", name);
        d.addProperty("company", company);
        d.addProperty("addressDetail", street);
        r.addProperty("code", "200");
        r.addProperty("success", true);
        r.addProperty("msg", "成功");
        r.add("data", d);
        return r;
    }

    /** Hands the uploaded picture (multipart part "file") to tesseract and answers its text. */
    private JsonObject ocr(HttpExchange ex, byte[] raw) {
        JsonObject r = new JsonObject();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] picture = filePart(type == null ? "" : type, raw);
        String words = "";
        if (picture != null) {
            File in = null;
            try {
                in = File.createTempFile("ocr", ".img");
                Files.write(in.toPath(), picture);
                ProcessBuilder builder = new ProcessBuilder("tesseract", in.getPath(), "stdout", "-l", "chi_sim+eng")
                        .redirectError(new File("/dev/null"));
                builder.environment().put("OMP_THREAD_LIMIT", "1");
                Process p = builder.start();
                byte[] out = readAll(p.getInputStream());
                if (p.waitFor(60, TimeUnit.SECONDS) && p.exitValue() == 0) {
                    words = new String(out, StandardCharsets.UTF_8)
                            .replaceAll("(?<=[\\u4e00-\\u9fa5])[ \\t]+(?=[\\u4e00-\\u9fa5\\d])", "")
                            .replaceAll("(?<=\\d)[ \\t]+(?=\\d)", "").trim();
                }
            } catch (IOException | InterruptedException e) {
                words = "";
            } finally {
                if (in != null) {
                    in.delete();
                }
            }
        }
        r.addProperty("code", words.isEmpty() ? 500 : 200);
        r.addProperty("words", words);
        return r;
    }

    /** The bytes of the first part with a file name of a multipart/form-data body. */
    private static byte[] filePart(String contentType, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!m.find()) {
            return null;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + m.group(1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("filename=")) {
                String data = part.substring(head + 4);
                if (data.endsWith("\r\n")) {
                    data = data.substring(0, data.length() - 2);
                }
                return data.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- envelopes and helpers

    private static JsonObject ok(JsonElement data) {
        JsonObject r = envelope("0000", "成功", 4);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    private static JsonObject fail(String code, String msg) {
        return envelope(code, msg, 0);
    }

    private static JsonObject envelope(String code, String msg, int stauts) {
        JsonObject r = new JsonObject();
        r.addProperty("errorcode", code);
        r.addProperty("errormsg", msg);
        r.addProperty("stauts", stauts);
        r.addProperty("msg", msg);
        return r;
    }

    /** An upload answer: data is the JSON text {"key": status}. */
    private static JsonObject head(String key, int status) {
        JsonObject data = new JsonObject();
        data.addProperty(key, status);
        JsonObject r = ok(new JsonPrimitive(data.toString()));
        r.addProperty("optTime", now());
        return r;
    }

    private static JsonObject parseBody(String body) {
        String s = body.trim();
        if (s.startsWith("{")) {
            return new JsonParser().parse(s).getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    o.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }

    /** Any "y-M-d[ H:m[:s]]" (any separators) as "yyyy-MM-dd HH:mm:ss"; a bare day ends at 23:59:59 when end. */
    private static String normDate(String s, boolean end) {
        Matcher m = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})(?:\\D+(\\d{1,2})\\D(\\d{1,2})(?:\\D(\\d{1,2}))?)?")
                .matcher(s);
        if (!m.find()) {
            return "";
        }
        boolean time = m.group(4) != null;
        return String.format("%s-%02d-%02d %02d:%02d:%02d", m.group(1), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3)), time ? Integer.parseInt(m.group(4)) : end ? 23 : 0,
                time ? Integer.parseInt(m.group(5)) : end ? 59 : 0,
                m.group(6) != null ? Integer.parseInt(m.group(6)) : end && !time ? 59 : 0);
    }

    private static String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
