// Stand-in for the app's server, which can't be had here: a small HTTPS server that answers every
// call the app makes, with data from stubs/server/seed.json held in memory while it runs.
//
// Protocol decisions:
// - Paths are relative to /OnlineServiceMH/androidapp/ on every host name; path segments are decoded
//   with path rules ('+' stays '+'), may be empty, and a trailing slash is optional.
// - Errors: res_code 1 with the message in res_desc (login, register, add ticket, complaint), in code
//   and res_desc (getOneTimePasswd), in status (updatepassword, doReciptEntry, doReciptUpdate) or in
//   the first userdetail's status (doQuickPayment, for a ticket that must contact the head office).
// - Accounts are keyed by email. Login and getOneTimePasswd take the flag "E" (email) or "M"
//   (mobile number, compared on its last 10 digits). A login whose account must change its password
//   gets res_code 2 with its email and mobile number until updatepassword has run for it.
// - Sign-up: register/doOTPRegister checks the ticket (known, no account yet) and the email and mobile
//   (not registered yet) and returns res_code 0, res_desc = a 6-digit OTP, msg = the ticket's customer
//   name; the app checks the OTP itself. register/doRegister with type "Checked" then creates the account
//   and links the ticket, for an email and ticket that went through doOTPRegister; its reply carries the
//   account's mobileno.
// - Add ticket, ticket/doAddTicket/{branchcode}/{grpno}/{tktno}/{emailid}?fullname=&mobileno=&type=:
//   type "OTP" checks the account and the ticket (known, no account yet) and returns res_code 0,
//   res_desc = a 6-digit OTP, msg = the ticket's customer name; the app checks the OTP itself.
//   type "ADD" (after an "OTP" call for the same email and ticket) links the ticket to the account:
//   res_code 0, res_desc "Ticket added successfully", msg = the ticket's customer name. Type is read
//   ignoring case; fullname and mobileno are not checked.
// - Payments: getMerchantId/doReciptEntry opens an order for the paylist rows (amount per row =
//   mod_tot_due, of which mod_pi_due is penal interest); getMerchantId/doReciptUpdate with STATUS_CODE
//   "0300" makes one receipt per row and lowers that ticket's dues (res_code 0), any other code
//   records the failure (res_code 2, status "Transaction Failed: <STATUS_DESCRIPTION>"), an unknown
//   ORDER_ID gives res_code 1. A test may set the JVM property chitserver.versionno to change the
//   version the version check reports, and chitserver.fail to a call's name (for example
//   branch/getBranches) to have that call answered with an empty body, which the app can't read.
package chitserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ChitServer implements HttpHandler {
    private static final String BASE = "/OnlineServiceMH/androidapp/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject seed;
    private final JsonArray accounts, tickets, receipts;
    private final JsonArray complaints = new JsonArray();
    private final Map<String, JsonObject> orders = new HashMap<>();
    /** "email|chitid" pairs that got a sign-up or add-ticket OTP. */
    private final Set<String> signupOtps = new HashSet<>(), addTicketOtps = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private long nextReceiptNo = 1, nextOrderNo = 1;

    ChitServer(JsonObject seed) {
        this.seed = seed;
        accounts = seed.getAsJsonArray("accounts");
        tickets = seed.getAsJsonArray("tickets");
        receipts = seed.getAsJsonArray("receipts");
        for (JsonElement r : receipts) {
            nextReceiptNo = Math.max(nextReceiptNo, r.getAsJsonObject().get("rctno").getAsLong() + 1);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("chitserver listening on " + System.getProperty("chitserver.running"));
        Thread.currentThread().join();
    }

    /**
     * Starts the server once per JVM (a JVM-wide property guards it, since test runners may load this
     * class in more than one class loader) and returns once it listens.
     */
    public static synchronized void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty("chitserver.running") != null) {
                return;
            }
            try {
                String seedFile = System.getProperty("chitserver.seed", "stubs/server/seed.json");
                JsonObject seed = JsonParser.parseString(
                        new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
                char[] pass = System.getProperty("chitserver.storepass", "").toCharArray();
                KeyStore keys = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(System.getProperty("chitserver.keystore"))) {
                    keys.load(in, pass);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keys, pass);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("fundservice.example"), 443);
                HttpsServer server = HttpsServer.create(address, 0);
                server.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                    Thread t = new Thread(r, "chitserver");
                    t.setDaemon(true);
                    return t;
                }));
                server.createContext("/", new ChitServer(seed));
                server.start();
                System.setProperty("chitserver.running", address.toString());
            } catch (Exception e) {
                throw new IllegalStateException("chitserver could not start (needs -Dchitserver.keystore, "
                        + "-Dchitserver.storepass and a hosts file naming fundservice.example)", e);
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) {
        try (exchange) {
            String path = exchange.getRequestURI().getRawPath();
            byte[] body = null;
            String type = "application/json; charset=utf-8";
            int status = 200;
            try {
                List<String> seg = new ArrayList<>();
                for (String s : path.startsWith(BASE) ? path.substring(BASE.length()).split("/", -1) : new String[0]) {
                    seg.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
                }
                Map<String, String> query = new HashMap<>();
                String rawQuery = exchange.getRequestURI().getRawQuery();
                if (rawQuery != null) {
                    for (String pair : rawQuery.split("&")) {
                        int eq = pair.indexOf('=');
                        query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                                eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
                JsonObject in = null;
                if ("POST".equals(exchange.getRequestMethod())) {
                    JsonElement parsed = JsonParser.parseReader(
                            new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                    in = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                }
                Object reply;
                synchronized (this) {
                    reply = route(seg, query, in);
                }
                if (reply instanceof byte[]) {
                    body = (byte[]) reply;
                    type = "application/pdf";
                } else if (reply == null) {
                    status = 404;
                    reply = error("Unknown service");
                }
                if (body == null) {
                    body = GSON.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                body = GSON.toJson(error("Server error: " + e)).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The reply for a call: a JsonElement, the bytes of a PDF, or null for an unknown path. */
    private Object route(List<String> seg, Map<String, String> q, JsonObject in) {
        String name = seg.size() < 2 ? "" : seg.get(0) + "/" + seg.get(1);
        List<String> a = seg.size() < 2 ? new ArrayList<>() : new ArrayList<>(seg.subList(2, seg.size()));
        int n = ARGS.getOrDefault(name, -1);
        if (n < 0) {
            return null;
        } else if (name.equals(System.getProperty("chitserver.fail"))) {
            return new byte[0];
        }
        while (a.size() > n && a.get(a.size() - 1).isEmpty()) {
            a.remove(a.size() - 1);
        }
        while (a.size() < n) {
            a.add("");
        }
        if (a.size() > n) {
            return null;
        }
        switch (name) {
            case "login/doVersionCheck":
                JsonObject version = seed.getAsJsonObject("version").deepCopy();
                version.addProperty("versionno", System.getProperty("chitserver.versionno",
                        version.get("versionno").getAsString()));
                return version;
            case "login/dologin": return login(a.get(0), a.get(1), a.get(2));
            case "login/dorate": return rate(a.get(0));
            case "register/doOTPRegister": return signupOtp(a.get(0), a.get(1), a.get(2), a.get(3), a.get(4));
            case "register/doRegister": return register(q);
            case "forgetpasswd/getOneTimePasswd": return forgotOtp(a.get(0), a.get(1));
            case "forgetpasswd/updatepassword": return updatePassword(in);
            case "user/doUserDetail": return profile(a.get(0));
            case "user/doQuickPayment": return quickPayment(a);
            case "ticket/doTicketView": return ticketView(a.get(0));
            case "ticket/doAddTicket": return addTicket(a.get(0), a.get(1), a.get(2), a.get(3), q.get("type"));
            case "branch/getBranches": return branches(a.get(0));
            case "branch/getBranchesUser": {
                JsonObject acc = account(a.get(0), "E");
                return branches(acc == null ? "" : str(acc, "state"));
            }
            case "contactreport/doAboutUs": return object("about", seed.get("about"));
            case "contactreport/doContactUs": return seed.getAsJsonObject("contact");
            case "contactreport/getComplaintDetails": return object("complaint", seed.get("complaint_reasons"));
            case "contactreport/doReportUs": return report(a, q.get("remarks"));
            case "homepage/image1": return object("image", seed.get("images"));
            case "notify/doNotify": return notifications(q.get("type"));
            case "getMerchantId/doReciptEntry": return openOrder(in);
            case "getMerchantId/doReciptUpdate": return closeOrder(in);
            case "getMerchantId/doReceiptPaidDetails": return paidDetails(a.get(0));
            case "getMerchantId/onlinepayhistory": return history(a.get(0));
            case "getMerchantId/getLastReceipts": return chitReceipts(a.get(0), a.get(1), "receipt", false);
            case "getMerchantId/getUnprocessedReceipts": return chitReceipts(a.get(0), a.get(1), "unprocessed", true);
            case "receipt/downloadpdf": return pdf(a.get(0));
            default: return null;
        }
    }

    private static final Map<String, Integer> ARGS = new HashMap<>();

    static {
        for (String s : ("login/doVersionCheck:0 login/dologin:3 login/dorate:1 register/doOTPRegister:5 "
                + "register/doRegister:0 forgetpasswd/getOneTimePasswd:2 forgetpasswd/updatepassword:0 "
                + "user/doUserDetail:1 user/doQuickPayment:6 ticket/doTicketView:1 ticket/doAddTicket:4 "
                + "branch/getBranches:1 branch/getBranchesUser:1 contactreport/doAboutUs:0 "
                + "contactreport/doContactUs:0 contactreport/getComplaintDetails:0 contactreport/doReportUs:5 "
                + "homepage/image1:0 notify/doNotify:0 getMerchantId/doReciptEntry:0 getMerchantId/doReciptUpdate:0 "
                + "getMerchantId/doReceiptPaidDetails:1 getMerchantId/onlinepayhistory:1 getMerchantId/getLastReceipts:2 "
                + "getMerchantId/getUnprocessedReceipts:2 receipt/downloadpdf:1").split(" ")) {
            ARGS.put(s.split(":")[0], Integer.parseInt(s.split(":")[1]));
        }
    }

    // ---- accounts and passwords

    private JsonObject login(String id, String password, String flag) {
        JsonObject acc = account(id, flag);
        if (!flag.equals("E") && !flag.equals("M")) {
            return error("Invalid login type");
        } else if (acc == null) {
            return error("Account not found");
        } else if (!str(acc, "password").equals(password)) {
            return error("Invalid password");
        }
        JsonObject r = result(acc.get("must_change").getAsBoolean() ? 2 : 0,
                acc.get("must_change").getAsBoolean() ? "Please change your password" : "Login successful");
        for (String k : new String[]{"name", "email", "mobileno", "rate", "state"}) {
            r.add(k, acc.get(k));
        }
        return r;
    }

    private JsonObject rate(String email) {
        JsonObject acc = account(email, "E");
        if (acc == null) {
            return error("Account not found");
        }
        acc.addProperty("rate", "Y");
        JsonObject r = result(0, "Thank you for rating the app");
        r.addProperty("rate", "Y");
        return r;
    }

    private JsonObject signupOtp(String email, String brcd, String grp, String tkt, String mobile) {
        JsonObject t = ticket(brcd, grp, tkt);
        String err = t == null ? "Invalid Branch/Group/Ticket"
                : !str(t, "owner").isEmpty() ? "Ticket already registered"
                : !email.contains("@") ? "Invalid Email Id"
                : account(email, "E") != null ? "Email Id already registered"
                : digits(mobile).length() < 10 ? "Invalid Mobile No"
                : account(mobile, "M") != null ? "Mobile No already registered" : null;
        if (err != null) {
            return error(err);
        }
        signupOtps.add(email.toLowerCase() + "|" + str(t, "chitid"));
        JsonObject r = result(0, otp());
        r.addProperty("msg", str(t, "name"));
        return r;
    }

    private JsonObject register(Map<String, String> q) {
        String email = q.getOrDefault("emailid", ""), mobile = q.getOrDefault("mobileno", "");
        String password = q.getOrDefault("password", "");
        JsonObject t = ticket(q.getOrDefault("branchcode", ""), q.getOrDefault("grpno", ""), q.getOrDefault("tktno", ""));
        String err = !"Checked".equals(q.get("type")) ? "Please accept the Terms and Conditions"
                : q.getOrDefault("fullname", "").isEmpty() ? "Enter Your Name"
                : t == null ? "Invalid Branch/Group/Ticket"
                : !str(t, "owner").isEmpty() ? "Ticket already registered"
                : account(email, "E") != null ? "Email Id already registered"
                : account(mobile, "M") != null ? "Mobile No already registered"
                : !signupOtps.contains(email.toLowerCase() + "|" + str(t, "chitid")) ? "Please verify the OTP first"
                : !password.equals(q.get("confpassword")) ? "Your Password Not Matched"
                : !validPassword(password) ? "Password Should Contain 0-9 A-Z a-z @#$%^&" : null;
        if (err != null) {
            return error(err);
        }
        JsonObject acc = new JsonObject();
        acc.addProperty("role", "customer");
        acc.addProperty("name", q.get("fullname"));
        acc.addProperty("email", email);
        acc.addProperty("mobileno", mobile);
        acc.addProperty("place", q.getOrDefault("location", ""));
        acc.addProperty("state", q.getOrDefault("state", "MH"));
        acc.addProperty("password", password);
        acc.addProperty("rate", "N");
        acc.addProperty("must_change", false);
        accounts.add(acc);
        t.addProperty("owner", email);
        signupOtps.remove(email.toLowerCase() + "|" + str(t, "chitid"));
        JsonObject r = result(0, "Registered successfully");
        r.addProperty("mobileno", mobile);
        return r;
    }

    private JsonObject forgotOtp(String id, String flag) {
        JsonObject acc = account(id, flag);
        if (acc == null) {
            JsonObject r = error("Account not found");
            r.addProperty("code", "Account not found");
            return r;
        }
        JsonObject r = result(0, "OTP sent to your registered mobile number");
        r.addProperty("code", otp());
        return r;
    }

    /** BANKNAME = login id, STATUS = flag, MID = new password, ORDER_ID = its confirmation. */
    private JsonObject updatePassword(JsonObject in) {
        JsonObject acc = in == null ? null : account(str(in, "BANKNAME"), str(in, "STATUS"));
        String password = in == null ? "" : str(in, "MID");
        String err = acc == null ? "Account not found"
                : !password.equals(str(in, "ORDER_ID")) ? "Your Password Not Matched"
                : !validPassword(password) ? "Password Should Contain 0-9 A-Z a-z @#$%^&" : null;
        JsonObject r = new JsonObject();
        r.addProperty("res_code", err == null ? "0" : "1");
        r.addProperty("status", err == null ? "Password changed successfully" : err);
        if (err == null) {
            acc.addProperty("password", password);
            acc.addProperty("must_change", false);
        }
        return r;
    }

    private JsonObject profile(String email) {
        JsonArray list = new JsonArray();
        JsonObject acc = account(email, "E");
        if (acc != null) {
            JsonObject row = new JsonObject();
            row.add("cus_name", acc.get("name"));
            row.add("email", acc.get("email"));
            row.add("mobileno", acc.get("mobileno"));
            row.add("place", acc.get("place"));
            list.add(row);
        }
        return object("userdetail", list);
    }

    // ---- tickets

    /** A customer's own tickets, or an agent's customers' tickets. */
    private JsonObject ticketView(String email) {
        JsonArray list = new JsonArray();
        JsonObject acc = account(email, "E");
        for (JsonElement e : acc == null ? new JsonArray() : tickets) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, agent(acc) ? "agent" : "owner").equalsIgnoreCase(str(acc, "email"))) {
                list.add(ticketRow(t));
            }
        }
        return object("ticket", list);
    }

    private JsonObject ticketRow(JsonObject t) {
        JsonObject r = new JsonObject();
        JsonObject owner = account(str(t, "owner"), "E");
        r.add("chitid", t.get("chitid"));
        r.add("oldname", t.get("name"));
        r.addProperty("name", owner == null ? str(t, "name") : str(owner, "name"));
        r.add("emailid", t.get("owner"));
        for (String k : new String[]{"chit_val", "inst_no", "inst_paid", "period_auct", "bid_amt", "prevamt",
                "curamt", "pi_due", "conpi", "status", "prz_status"}) {
            r.add(k, t.get(k));
        }
        r.addProperty("amt_due", amtDue(t));
        r.addProperty("due", amtDue(t) + num(t, "pi_due"));
        return r;
    }

    /** state/chit/branch/group/ticket/0 or state/mob/0/0/0/mobile. */
    private JsonObject quickPayment(List<String> a) {
        JsonArray list = new JsonArray();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : tickets) {
            JsonObject t = e.getAsJsonObject();
            boolean match = a.get(1).equals("chit") ? t == ticket(a.get(2), a.get(3), a.get(4))
                    : a.get(1).equals("mob") && digits(a.get(5)).length() >= 10 && sameMobile(str(t, "mobileno"), a.get(5));
            if (match && a.get(0).equalsIgnoreCase(stateOf(str(t, "br_cd")))) {
                found.add(t);
            }
        }
        for (JsonObject t : found) {
            if (!str(t, "status").equals("Contact HO")) {
                JsonObject r = ticketRow(t);
                for (String k : new String[]{"status", "oldname", "name", "emailid"}) {
                    r.remove(k);
                }
                r.add("cus_name", t.get("name"));
                r.addProperty("due", String.valueOf(r.get("due").getAsInt()));
                r.addProperty("chitdata", str(t, "br_cd") + "/" + str(t, "grp") + "/" + str(t, "tkt"));
                list.add(r);
            }
        }
        JsonObject first = list.size() > 0 ? list.get(0).getAsJsonObject() : new JsonObject();
        if (list.size() > 0) {
            first.addProperty("res_code", 0);
            first.addProperty("otp", otp());
            String mobile = digits(str(found.get(0), "mobileno"));
            first.addProperty("status", "OTP sent to your registered mobile number ending "
                    + mobile.substring(Math.max(0, mobile.length() - 4)));
        } else if (!found.isEmpty()) {
            first.addProperty("res_code", 1);
            first.addProperty("status", "Please contact the head office to pay for " + str(found.get(0), "chitid"));
            list.add(first);
        }
        return object("userdetail", list);
    }

    /** type "OTP": check and send the OTP; type "ADD": link the ticket to the account. */
    private JsonObject addTicket(String brcd, String grp, String tkt, String email, String type) {
        JsonObject acc = account(email, "E");
        JsonObject t = ticket(brcd, grp, tkt);
        String mode = type == null ? "" : type.toUpperCase();
        String key = email.toLowerCase() + "|" + (t == null ? "" : str(t, "chitid"));
        String err = !mode.equals("OTP") && !mode.equals("ADD") ? "Invalid request type"
                : acc == null ? "Account not found"
                : t == null ? "Invalid Branch/Group/Ticket"
                : !str(t, "owner").isEmpty() ? "Ticket already registered"
                : mode.equals("ADD") && !addTicketOtps.contains(key) ? "Please verify the OTP first" : null;
        if (err != null) {
            return error(err);
        }
        JsonObject r;
        if (mode.equals("OTP")) {
            addTicketOtps.add(key);
            r = result(0, otp());
        } else {
            addTicketOtps.remove(key);
            t.addProperty("owner", str(acc, "email"));
            r = result(0, "Ticket added successfully");
        }
        r.addProperty("msg", str(t, "name"));
        return r;
    }

    /** The branches of a state (getBranchesUser: of the account's state). */
    private JsonObject branches(String state) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "state").equalsIgnoreCase(state)) {
                JsonObject row = new JsonObject();
                row.add("br_cd", b.get("br_cd"));
                row.add("br_name", b.get("br_name"));
                list.add(row);
            }
        }
        return object("branch", list);
    }

    // ---- contact, complaints, notifications

    /** email/mobileno/name/reason sno/chitid ("0" for none) ?remarks= */
    private JsonObject report(List<String> a, String remarks) {
        boolean reason = false;
        for (JsonElement e : seed.getAsJsonArray("complaint_reasons")) {
            reason |= str(e.getAsJsonObject(), "sno").equals(a.get(3));
        }
        String chitid = a.get(4);
        String err = !reason ? "Please Select Feedback"
                : remarks == null || remarks.trim().isEmpty() ? "Enter Remark"
                : !chitid.equals("0") && (chitid.length() != 13 || chitid.charAt(0) != '5') ? "Invalid Chit ID" : null;
        if (err != null) {
            return error(err);
        }
        JsonObject c = new JsonObject();
        c.addProperty("no", complaints.size() + 1);
        String[] keys = {"email", "mobileno", "name", "reason", "chitid"};
        for (int i = 0; i < keys.length; i++) {
            c.addProperty(keys[i], a.get(i));
        }
        c.addProperty("remarks", remarks);
        c.addProperty("date", today());
        complaints.add(c);
        return result(0, "Thank you. Your complaint is registered, No. " + complaints.size());
    }

    private JsonObject notifications(String type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            if (str(e.getAsJsonObject(), "type").equals(type)) {
                list.add(e);
            }
        }
        return object("notify", list);
    }

    // ---- orders and receipts

    private JsonObject openOrder(JsonObject in) {
        JsonArray paylist = in == null || !in.has("paylist") || !in.get("paylist").isJsonArray()
                ? new JsonArray() : in.getAsJsonArray("paylist");
        String paytype = in == null ? "" : str(in, "PAYTYPE");
        JsonArray rows = new JsonArray();
        int total = 0;
        String err = paytype.equals("WLINE") || paytype.equals("RAZOR") ? null : "Invalid payment type";
        for (JsonElement e : paylist) {
            JsonObject p = e.getAsJsonObject();
            JsonObject t = ticketById(str(p, "chitid"));
            int amount = num(p, "mod_tot_due"), pi = num(p, "mod_pi_due");
            if (t == null) {
                err = "Unknown chit " + str(p, "chitid");
            } else if (str(t, "status").equals("Contact HO")) {
                err = str(t, "chitid") + ": please contact the head office";
            } else if (amount < 0 || pi < 0 || pi > amount || pi > num(t, "pi_due")
                    || amount - pi > Integer.parseInt(str(t, "chit_val"))) {
                err = str(t, "chitid") + ": invalid amount";
            } else if (amount > 0) {
                JsonObject row = new JsonObject();
                row.add("chitid", t.get("chitid"));
                row.addProperty("amount", amount);
                row.addProperty("pi", pi);
                rows.add(row);
                total += amount;
            }
        }
        if (err == null && total < 1) {
            err = "No amount to pay";
        }
        JsonObject r = new JsonObject();
        if (err != null) {
            r.addProperty("res_code", "1");
            r.addProperty("status", err);
            return r;
        }
        String orderId = "SH" + LocalDate.now(ZoneId.of("Asia/Kolkata")).format(DateTimeFormatter.BASIC_ISO_DATE)
                + String.format("%05d", nextOrderNo++);
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("paytype", paytype);
        order.addProperty("email", str(in, "EMAIL"));
        order.addProperty("mobileno", str(in, "MOBILE_NO"));
        order.addProperty("total", total);
        order.addProperty("state", "open");
        order.add("rows", rows);
        order.add("receipts", new JsonArray());
        orders.put(orderId, order);
        r.addProperty("res_code", "0");
        r.addProperty("status", "Order created");
        r.addProperty("PAYTYPE", paytype);
        r.addProperty("ORDER_ID", orderId);
        r.addProperty("TRANSACTION_AMOUNT", String.valueOf(paytype.equals("RAZOR") ? total * 100 : total));
        r.addProperty("KEY", (paytype.equals("RAZOR") ? "order_" : "") + token());
        r.addProperty("MID", str(seed, "merchant_id"));
        r.addProperty("EMAIL", str(in, "EMAIL"));
        r.addProperty("MOBILE_NO", str(in, "MOBILE_NO"));
        return r;
    }

    private JsonObject closeOrder(JsonObject in) {
        JsonObject order = in == null ? null : orders.get(str(in, "ORDER_ID"));
        JsonObject r = new JsonObject();
        if (order == null) {
            r.addProperty("res_code", 1);
            r.addProperty("status", "Transaction not found");
            return r;
        }
        if (str(order, "state").equals("open")) {
            if (str(in, "STATUS_CODE").equals("0300")) {
                for (JsonElement e : order.getAsJsonArray("rows")) {
                    JsonObject row = e.getAsJsonObject();
                    JsonObject t = ticketById(str(row, "chitid"));
                    int amount = num(row, "amount"), pi = num(row, "pi");
                    int piLeft = Math.max(0, num(t, "pi_due") - pi), sub = amount - pi;
                    t.addProperty("conpi", Math.min(piLeft, Math.max(0, num(t, "conpi") - pi)));
                    t.addProperty("pi_due", piLeft);
                    int fromPrev = Math.min(sub, num(t, "prevamt"));
                    t.addProperty("prevamt", num(t, "prevamt") - fromPrev);
                    t.addProperty("curamt", Math.max(0, num(t, "curamt") - (sub - fromPrev)));
                    JsonObject rct = new JsonObject();
                    rct.addProperty("rctno", nextReceiptNo++);
                    rct.add("chitid", t.get("chitid"));
                    rct.addProperty("rctdt", today());
                    rct.addProperty("rcttype", "ONLINE");
                    rct.addProperty("amount", amount);
                    rct.addProperty("cheqno", "");
                    rct.add("email", order.get("email"));
                    rct.add("tran_id", order.get("order_id"));
                    receipts.add(rct);
                    order.getAsJsonArray("receipts").add(rct);
                }
                order.addProperty("state", "paid");
                order.addProperty("status", "Payment received");
            } else {
                String desc = str(in, "STATUS_DESCRIPTION");
                order.addProperty("state", "failed");
                order.addProperty("status", "Transaction Failed: "
                        + (desc.isEmpty() ? "status " + str(in, "STATUS_CODE") : desc));
            }
        }
        r.addProperty("res_code", str(order, "state").equals("paid") ? 0 : 2);
        r.add("status", order.get("status"));
        r.add("tran_id", order.get("order_id"));
        r.addProperty("totalamount", String.valueOf(num(order, "total")));
        return r;
    }

    private JsonObject paidDetails(String orderId) {
        JsonObject order = orders.get(orderId);
        JsonObject r = new JsonObject();
        JsonArray list = new JsonArray();
        r.addProperty("res_code", order == null ? 1 : str(order, "state").equals("paid") ? 0 : 2);
        r.addProperty("status", order == null ? "Transaction not found" : str(order, "status"));
        if (order != null) {
            r.add("tran_id", order.get("order_id"));
            r.addProperty("totalamount", String.valueOf(num(order, "total")));
            for (JsonElement e : order.getAsJsonArray("receipts")) {
                JsonObject row = receiptRow(e.getAsJsonObject());
                row.add("tran_id", r.get("tran_id"));
                row.add("totalamount", r.get("totalamount"));
                row.add("email", order.get("email"));
                list.add(row);
            }
        }
        r.add("rctlist", list);
        return r;
    }

    /** Online receipts of the account's tickets and of payments made with its email. */
    private JsonObject history(String email) {
        JsonArray list = new JsonArray();
        for (int i = receipts.size() - 1; i >= 0; i--) {
            JsonObject rct = receipts.get(i).getAsJsonObject();
            JsonObject t = ticketById(str(rct, "chitid"));
            if (!email.isEmpty() && str(rct, "rcttype").equals("ONLINE")
                    && (str(rct, "email").equalsIgnoreCase(email) || str(t, "owner").equalsIgnoreCase(email))) {
                JsonObject row = receiptRow(rct);
                row.add("tran_id", rct.get("tran_id"));
                list.add(row);
            }
        }
        return object("receiptdetail", list);
    }

    private JsonObject receiptRow(JsonObject rct) {
        JsonObject row = new JsonObject();
        row.addProperty("rct_no", String.valueOf(rct.get("rctno").getAsLong()));
        row.add("rctdt", rct.get("rctdt"));
        row.add("chitid", rct.get("chitid"));
        row.add("name", ticketById(str(rct, "chitid")).get("name"));
        row.addProperty("amount", String.valueOf(num(rct, "amount")));
        row.addProperty("status", "Success");
        return row;
    }

    /** A chit's receipts, newest first (online ones stay unprocessed here), for its owner or agent. */
    private JsonObject chitReceipts(String email, String chitid, String key, boolean onlineOnly) {
        JsonArray list = new JsonArray();
        JsonObject t = ticketById(chitid);
        boolean allowed = t != null && !email.isEmpty()
                && (str(t, "owner").equalsIgnoreCase(email) || str(t, "agent").equalsIgnoreCase(email));
        for (int i = receipts.size() - 1; allowed && i >= 0; i--) {
            JsonObject rct = receipts.get(i).getAsJsonObject();
            boolean online = str(rct, "rcttype").equals("ONLINE");
            if (str(rct, "chitid").equals(chitid) && (online || !onlineOnly)) {
                JsonObject row = new JsonObject();
                row.add("brcd", t.get("br_cd"));
                row.add("grp", t.get("grp"));
                row.add("chitid", t.get("chitid"));
                row.add("tkt", t.get("tkt"));
                row.add("rctno", rct.get("rctno"));
                row.add("rctdt", rct.get("rctdt"));
                row.add("rcttype", rct.get("rcttype"));
                row.addProperty("rctdisp", online ? "Unprocessed" : "Processed");
                row.addProperty("rctamt", String.valueOf(num(rct, "amount")));
                row.add("cheqno", rct.get("cheqno"));
                list.add(row);
            }
        }
        return object(key, list);
    }

    /** A one-page PDF of the receipt, or null (404) for an unknown receipt number. */
    private byte[] pdf(String rctno) {
        JsonObject rct = null;
        for (JsonElement e : receipts) {
            if (String.valueOf(e.getAsJsonObject().get("rctno").getAsLong()).equals(rctno)) {
                rct = e.getAsJsonObject();
            }
        }
        if (rct == null) {
            return null;
        }
        JsonObject t = ticketById(str(rct, "chitid"));
        String[] lines = {"Receipt No: " + rctno, "Date: " + str(rct, "rctdt"), "Chit ID: " + str(rct, "chitid"),
                "Name: " + str(t, "name"), "Amount: Rs. " + num(rct, "amount") + ".00", "Mode: " + str(rct, "rcttype")};
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 40 250 Td");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1"))
                    .append(") Tj 0 -20 Td");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 400 300] /Contents 4 0 R "
                        + "/Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    // ---- lookups and helpers

    /** The account with this email ("E") or mobile number ("M"), or null. */
    private JsonObject account(String id, String flag) {
        for (JsonElement e : accounts) {
            JsonObject acc = e.getAsJsonObject();
            if ("E".equals(flag) ? !id.isEmpty() && str(acc, "email").equalsIgnoreCase(id.trim())
                    : "M".equals(flag) && sameMobile(str(acc, "mobileno"), id)) {
                return acc;
            }
        }
        return null;
    }

    private JsonObject ticket(String brcd, String grp, String tkt) {
        for (JsonElement e : tickets) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "br_cd").equals(brcd) && sameNo(str(t, "grp"), grp) && sameNo(str(t, "tkt"), tkt)) {
                return t;
            }
        }
        return null;
    }

    private JsonObject ticketById(String chitid) {
        for (JsonElement e : tickets) {
            if (str(e.getAsJsonObject(), "chitid").equals(chitid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String stateOf(String brcd) {
        for (JsonElement e : seed.getAsJsonArray("branches")) {
            if (str(e.getAsJsonObject(), "br_cd").equals(brcd)) {
                return str(e.getAsJsonObject(), "state");
            }
        }
        return "";
    }

    private static boolean agent(JsonObject acc) {
        return acc != null && str(acc, "role").equals("agent");
    }

    private static int amtDue(JsonObject t) {
        return num(t, "prevamt") + num(t, "curamt");
    }

    private static boolean sameNo(String a, String b) {
        return a.replaceFirst("^0+(?=.)", "").equalsIgnoreCase(b.trim().replaceFirst("^0+(?=.)", ""));
    }

    private static boolean sameMobile(String a, String b) {
        String x = digits(a), y = digits(b);
        return x.length() >= 10 && y.length() >= 10 && x.substring(x.length() - 10).equals(y.substring(y.length() - 10));
    }

    private static String digits(String s) {
        return s.replaceAll("\\D", "");
    }

    /** The app's own password rule (UserInfo.isValidPassword). */
    private static boolean validPassword(String p) {
        return p.matches("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=!*]).{7,15})");
    }

    private String otp() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    private String token() {
        return Long.toString(Math.abs(random.nextLong()), 36).toUpperCase();
    }

    private static String today() {
        return LocalDate.now(ZoneId.of("Asia/Kolkata")).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        String s = str(o, key).trim();
        return s.matches("-?\\d+") ? Integer.parseInt(s) : 0;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value == null ? new JsonArray() : value);
        return o;
    }

    private static JsonObject result(int code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("res_code", code);
        o.addProperty("res_desc", desc);
        return o;
    }

    private static JsonObject error(String desc) {
        return result(1, desc);
    }
}
