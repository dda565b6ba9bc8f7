/*
 * Stand-in for the telco's backend (the self-care API server), for running the app and its tests
 * on this machine. Not part of the app.
 */
package backend;

import static backend.BackendServer.json;
import static backend.BackendServer.str;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.util.*;
import java.util.function.Function;

/**
 * Stand-in for the telco's backend: the routes of the app's API interfaces, each reading or
 * changing the in-memory state ("me." is the session's subscriber, "g." the shared data).
 */
final class Api {
    private Api() {}

    static void register(BackendServer s) {
        // LoginApi: phone or email -> OTP (written to the server log) -> token
        s.route("!POST users/login/action", x -> {
            // An empty request from a signed-in app (the Sphere card's eKYC check) asks about the session's user.
            JsonObject me = x.body.isJsonObject() && x.body.getAsJsonObject().size() == 0 ? x.s.session(x.ex) : who(x);
            // A log-in by e-mail is verified by an e-mailed code (an unregistered e-mail too: its log-in then answers 200104).
            String type = x.f("email") != null ? "EMAIL_OTP" : me.has("user_id") ? "LOGIN_OTP" : "REGISTER_OTP";
            return json("data", List.of(json("type", type, "payload", json("value", me.get("phone_number")))));
        });
        Function<Req, JsonElement> sendOtp = x -> {
            String type = String.valueOf(x.f("request_type")), id = x.s.id("auth-");
            JsonObject me = type.equals("VERIFY_EMAIL_OTP") ? x.s.session(x.ex) : who(x);
            String to = type.contains("EMAIL") ? x.f("email") : "+" + str(x.at("g.isd_code")) + phone(str(me.get("phone_number")));
            x.s.auths.put(id, json("user_id", me.get("user_id"), "phone_number", me.get("phone_number"), "to", to, "tries", 0));
            return otp(x, id);
        };
        s.route("!POST otp", sendOtp);
        s.route("!POST users/{path}/otp/send", sendOtp);
        // Resend: a new code goes out, and the answer carries it where the app's resend reads it (otp_code).
        Function<Req, JsonElement> resend = x -> {
            JsonObject r = otp(x, x.p("authId"));
            r.add("otp_code", x.s.auths.get(x.p("authId")).get("code"));
            return r;
        };
        s.route("!GET otp/{authId}", resend);
        s.route("!GET users/auth/otp/{authId}", resend);
        Function<Req, JsonElement> login = x -> x.s.issueToken(verified(x));
        s.route("!POST users/auth", login);
        s.route("!POST users/login", login);
        s.route("!POST users/register/{isd_phone}", login);
        s.route("!POST users", x -> x.s.issueToken(newSubscriber(x, "guest-", json("devices", json(String.valueOf(x.f("device_id")), x.body)))));
        s.route("GET users", x -> user(x.me));
        s.route("GET users/{userId}/profile", x -> user(self(x)));
        s.route("GET movies/users/{userId}/preferences", x -> json("payload", self(x).get("movie_preferences")));
        s.route("PUT movies/users/{userId}/preferences", x -> json("success", true, "payload", put(self(x), "movie_preferences", x.body).get("movie_preferences")));
        s.route("POST devices/{deviceId}/update", x -> put(x.node("me.devices"), x.p("deviceId"), x.body));
        s.route("PUT users/devices", x -> put(x.node("me.devices"), String.valueOf(x.f("device_id")), x.body));
        s.route("GET users/token", x -> x.s.issueToken(x.me));
        s.route("POST ott", x -> {
            String ott = x.s.secret();
            x.s.tokens.put(ott, str(x.me.get("user_id")));
            return json("ott", ott, "token", ott, "expires_in", 300);
        });
        s.route("POST users/{userId}/verify/email", x -> {
            self(x);
            String email = str(check(x, x.obj()).get("to"));
            x.me.addProperty("email", email);
            x.me.addProperty("email_verified", true);
            x.node("me.profile.personal_details.data").addProperty("email", email);
            return json("verified", true, "email", email);
        });
        s.route("POST users/logout", x -> {
            // the session presented ends; the subscriber's other sessions (another device's, a later log-in) stay
            for (java.util.List<String> vs : x.ex.getRequestHeaders().values())
                for (String v : vs) x.s.tokens.remove(v.replaceFirst("(?i)^bearer\\s+", "").trim());
            return json("logged_out", true);
        });

        // BillsApi; card payments are not rebuilt and stay unpaid
        s.route("GET layout/bills/info", x -> x.at("me.bills"));
        s.route("GET billing/bills/get", x -> {
            // the bill history as the app's history reader takes it: each bill with what of it is outstanding
            JsonArray bills = new JsonArray();
            for (JsonElement e : x.list("me.bills.history.entries")) {
                JsonObject b = e.getAsJsonObject();
                boolean due = "OUTSTANDING".equals(str(b.get("status")));
                bills.add(json("billId", b.get("bill_id"), "type", b.get("status"), "total", b.get("amount"),
                        "paid", due ? money(0) : b.get("amount"), "outstanding", due ? b.get("amount") : money(0)));
            }
            return json("bills", bills);
        });
        s.route("GET billing/bills/history/get", x -> x.at("me.bills.history"));
        s.route("GET billing/bills/download/{billId}", x -> {
            JsonObject b = bill(x, x.p("billId"));
            String pdf = pdf(str(b.get("title")) + "  NT$" + str(b.getAsJsonObject("amount").get("value")));
            return json("code", 0, "billing_file", json("id", x.p("billId"), "file_format", "pdf",
                    "file", Base64.getEncoder().encodeToString(pdf.getBytes(StandardCharsets.ISO_8859_1))));
        });
        s.route("POST billing/bills/resend", x -> {
            x.add("me.bills.resent", json("bill_id", bill(x, x.f("id")).get("bill_id"), "email", x.me.get("email")), "id", "mail-");
            return json("code", 0, "message", "Bill sent to " + str(x.me.get("email")));
        });
        s.route("GET billing/bills/file/{billId}", x -> {
            JsonObject b = bill(x, x.p("billId"));
            String pdf = pdf(str(b.get("title")) + "  NT$" + str(b.getAsJsonObject("amount").get("value")));
            return json("data", json("id", x.p("billId"), "fileType", "application/pdf",
                    "fileData", Base64.getEncoder().encodeToString(pdf.getBytes(StandardCharsets.ISO_8859_1))));
        });
        s.route("POST billing/bills/resend/pdf", x -> {
            JsonObject b = bill(x, x.f("id"));
            x.add("me.bills.resent", json("bill_id", b.get("bill_id"), "date", x.f("date"), "email", x.me.get("email")), "id", "mail-");
            return json("htmlText", "Bill sent to " + str(x.me.get("email")), "billDate", b.get("date"), "billId", b.get("bill_id"),
                    "cardId", x.node("me.bills.payment_method.card").get("last_four_digits"), "popupTitle", b.get("title"), "amount", b.get("amount"), "footerText", b.get("status"));
        });
        s.route("POST billing/bills/payment/all", x -> {
            JsonObject due = x.node("me.bills.outstanding_bill"), p = x.add("me.payments", json("method", "cvs", "amount", due.get("bill"), "status", "unpaid"), "id", "CVS");
            return json("html", "<html><body><h3>" + str(due.get("title")) + "</h3><p>" + str(due.get("bill")) + "</p><p>Store payment code: " + str(p.get("id")) + "</p></body></html>");
        });
        s.route("POST billing/bills/payment/set", x -> {
            if (x.obj().has("amount")) return unpaid(x, x.f("amount"), x.f("invoiceId"));
            x.node("me.bills.creditcap_bill").addProperty("bill", x.f("creditCap"));
            return json("code", 0, "message", "Credit cap set to " + x.f("creditCap"));
        });
        // the credit-cap payment's answer is read as paid unless it fails, so the unpaid card payment answers an error
        s.route("POST billing/bills/creditcap/pay", x -> {
            JsonObject r = unpaid(x, str(x.at("me.bills.creditcap_bill.bill")), "creditcap");
            throw new Fail(402, 1, str(r.get("title")), str(r.get("message")));
        });
        s.route("POST au_service/toggle", x -> {
            JsonObject au = x.node("me.bills.au_services_status");
            au.addProperty("is_on", !"true".equals(str(au.get("is_on"))));
            return popup("AU services are now " + (au.get("is_on").getAsBoolean() ? "on" : "off"));
        });
        s.route("PUT billing/payments/autodebit", x -> {
            x.node("me.bills.payment_method.auto_debit").add("enabled", x.obj().get("auto_debit"));
            return json("code", 0, "updated", true, "auto_debit", x.obj().get("auto_debit"), "ban", x.at("me.telco.account_number"));
        });
        s.route("POST billing/prepaid/subscription/buy", x -> {
            // a prepaid plan is paid up front: the order waits for its payment, which is recorded and answered unpaid
            double total = 0;
            for (JsonElement i : x.obj().getAsJsonArray("subscription_items"))
                total += x.find("g.plans", "id", str(i.getAsJsonObject().get("product_id")), "Plan").get("price").getAsDouble();
            x.add("me.orders", json("type", "prepaid_renewal", "request", x.body, "status", "awaiting_payment"), "order_ref", "ORD");
            JsonObject r = unpaid(x, str(num(total)), "prepaid-" + str(x.obj().getAsJsonArray("subscription_items").get(0).getAsJsonObject().get("product_id")));
            return json("code", 0, "result", json("action", json("type", "popup", "data", json("popup", json("title", r.get("title"), "message", r.get("message"))))));
        });

        // ProfileApi
        s.route("GET layout/profile/info", x -> x.at("me.profile"));
        s.route("POST profile/image/set", x -> {
            JsonElement id = x.add("me.files", json("file", x.body), "file_id", "file-").get("file_id");
            x.node("me.profile.personal_details.data").add("app_picture", id);
            return json("file_id", id);
        });
        s.route("POST profile/image/del", x -> {
            x.node("me.profile.personal_details.data").remove("app_picture");
            return json("status", 0);
        });
        s.route("POST profile/details/set", x -> profile(x, "nickname"));
        s.route("POST profile/email/set", x -> {
            x.me.addProperty("email", x.f("email"));
            x.me.addProperty("email_verified", false);
            return profile(x, "email");
        });
        s.route("POST profile/address/billing/set", x -> {
            JsonObject a = x.obj().deepCopy();
            a.remove("uuid");
            a.remove("token");
            x.node("me.profile.billing_address").add("data", a);
            return json("status", 0);
        });

        // SettingsApi, TelcoSettingsApi (roaming)
        s.route("POST settings/option/set", x -> {
            JsonObject set = x.node("me.settings");
            if (x.obj().has("column_id")) x.node("me.settings." + x.f("key")).add(x.f("column_id"), x.obj().get("Item"));
            else if (x.obj().has("option_id")) set.add(x.f("option_id"), x.obj().get("value"));
            else x.obj().entrySet().forEach(e -> { if (!e.getKey().matches("uuid|random_id")) set.add(e.getKey(), e.getValue()); });
            // the directory listing is a personal detail too, which the profile shows
            if ("directory_listing_active".equals(x.f("column_id"))) x.node("me.profile.personal_details.data").add("directory_listing_active", x.obj().get("Item"));
            // parental control is a telco setting too: its options' details say whether it is on
            if ("parental_control".equals(x.f("option_id")) && x.at("me.roaming.parental_control.options") != null)
                for (JsonElement o : x.at("me.roaming.parental_control.options").getAsJsonArray())
                    if (o.getAsJsonObject().get("detail") instanceof JsonObject) o.getAsJsonObject().getAsJsonObject("detail").add("enabled", x.obj().get("value"));
            // the roaming spending alert amount is the alert setting the roaming screen reads
            if ("roaming_cap_notification_amount".equals(x.f("column_id"))) {
                JsonObject alert = x.node("me.roaming.roaming_spending_alert");
                alert.addProperty("selected", x.f("Item"));
                for (JsonElement i : alert.getAsJsonArray("list")) i.getAsJsonObject().addProperty("selected", str(i.getAsJsonObject().get("value")).equals(x.f("Item")));
            }
            return json("code", 0, "settings", set);
        });
        s.route("GET settings/support/details/get", x -> x.at("g.support"));
        s.route("GET settings/option/get", x -> {
            JsonObject set = x.node("me.settings"), out = new JsonObject();
            for (String k : String.valueOf(x.q("keys")).split(",")) if (set.has(k)) out.add(k, set.get(k));
            return x.q("keys") == null || x.q("keys").isEmpty() ? set : out;
        });
        s.route("GET settings/option/list/get", x -> json("option_id", x.q("option_id"),
                "options", x.need("g.setting_options.{option_id}", "Setting"), "selected", x.at("me.settings.{option_id}")));
        s.route("POST telco_settings/settings", x -> {
            JsonObject ts = x.node("me.telco_settings");
            if ("bonus".equals(x.f("setting")) && "activate".equals(x.f("value"))) {
                // A bonus popup's activation names the bonus (as its popup shows it) in account_number.
                JsonObject b = x.find("me.bonus", "name", x.f("account_number"), "Bonus");
                if (!"available".equals(str(b.get("status")))) throw new Fail(409, 409, "Bonus used", "This bonus is already " + str(b.get("status")) + ".");
                b.addProperty("status", "active");
                addData(x, b.get("data_mb").getAsDouble());
            }
            if (!x.obj().has("setting")) x.obj().entrySet().forEach(e -> ts.add(e.getKey(), e.getValue()));
            else if (x.f("value") != null) ts.add(x.f("setting"), x.obj().get("value"));
            return json("success", true, "result", ts);
        });
        s.route("GET users/{userId}/marketing", x -> self(x).get("marketing"));
        s.route("PUT users/{userId}/marketing", x -> {
            for (JsonElement l : self(x).getAsJsonObject("marketing").getAsJsonArray("list")) {
                List<JsonElement> all = new ArrayList<>(List.of(l));
                if (l.getAsJsonObject().has("options")) l.getAsJsonObject().getAsJsonArray("options").forEach(all::add);
                for (JsonElement o : all) if (x.obj().has(str(o.getAsJsonObject().get("id")))) o.getAsJsonObject().add("value", x.obj().get(str(o.getAsJsonObject().get("id"))));
            }
            return json("success", true);
        });
        s.route("POST telco/settings", x -> {
            JsonObject r = x.need("me.roaming." + x.f("key"), "Setting").getAsJsonObject();
            r.add("selected", x.obj().get("value"));
            for (JsonElement i : r.getAsJsonArray("list")) i.getAsJsonObject().addProperty("selected", str(i.getAsJsonObject().get("value")).equals(x.f("value")));
            return json("code", 0, "processing", r.get("processing"));
        });
        s.route("GET telco/settings", x -> {
            JsonObject out = new JsonObject();
            for (String k : String.valueOf(x.q("keys")).split(",")) if (x.at("me.roaming." + k) != null) out.add(k, x.at("me.roaming." + k));
            return out;
        });

        // Add-ons, boosts, rollover, bonuses (AddonApi, RolloverApi, dashboard managers)
        s.route("POST account/general/update/set", x -> toggle(x, x.f("id"), x.f("action")));
        s.route("POST boost/addon/buy", x -> toggle(x, x.f("addon_id"), "subscribe"));
        s.route("POST account/talk_credit/buy", x -> toggle(x, x.f("addon_id"), "subscribe"));
        s.route("GET account/usage/data/details/get", x -> {
            String type = x.q("type") == null ? "data" : x.q("type");
            JsonObject u = x.need("me.usage_details." + type, "Usage").getAsJsonObject().deepCopy();
            filter(x.list("me.addons"), "type", type).forEach(a -> u.add("addon", a));
            u.add("balance", x.at("me.balances.data"));
            if ("rollover".equals(type)) return rollover(x, u);
            if (!"true".equals(x.q("header_carousel"))) u.remove("header_carousel");
            return json("code", 0, "result", u, "header", json("title", u.get("title")));
        });
        s.route("GET raas/pages/sweetener", x -> {
            // The manage screen's rows: the unlimited add-ons on offer, and those the user has, each with the popup that turns it off.
            JsonArray on = new JsonArray(), off = new JsonArray();
            for (JsonElement e : filter(x.list("me.addons"), "type", "infinite")) {
                JsonObject a = e.getAsJsonObject();
                String name = str(a.get("name")), price = "NT$" + str(a.get("price"));
                if (!a.get("subscribed").getAsBoolean()) off.add(json("product_id", a.get("id"), "title", name, "description", "Add " + name + " to your plan",
                        "price_info", json("price", price), "button_text", "Subscribe", "recurring", true));
                else on.add(json("product_id", a.get("id"), "label", name + " is on: " + price + " a month", "title", "Turn off " + name + "?",
                        "description", name + " stops at the end of this bill cycle.", "price_info", json("price", price), "button_text", "Turn off", "recurring", true,
                        "terms_and_conditions", "I understand that " + name + " and its " + price + " monthly charge stop at the end of this bill cycle."));
            }
            return json("subscribe", off, "unsubscribe", on);
        });
        s.route("POST raas/actions/user_subscriptions", x -> {
            // The claim is recorded; the answer is the form's outcome dialog, as the app's DialogState reads it.
            x.add("me.subscription_claims", json("form", x.body, "status", "pending"), "id", "claim-");
            return json("title", "Bill received", "message", "We will review your bill within 3 working days.", "button_text", "OK");
        });
        s.route("GET boost/addon/get", x -> {
            // In the app's boost model (BoostAddonModel): a price object, the volume in MB and a title.
            JsonArray out = new JsonArray();
            for (JsonElement e : filter(x.list("me.addons"), "type", "boost")) {
                JsonObject a = e.getAsJsonObject();
                out.add(json("id", a.get("id"), "title", a.get("name"), "description", a.get("name"), "type", a.has("data_mb") ? "data" : "calls",
                        "price", json("symbol", "NT$", "value", a.get("price"), "currency", "TWD"), "volume", a.has("data_mb") ? a.get("data_mb") : new JsonPrimitive(0),
                        "unit", "megabyte", "unlimited", a.has("unlimited")));
            }
            return out;
        });
        s.route("GET boost/addon/history/get", x -> filter(x.list("me.addon_history"), "type", "boost"));
        s.route("GET account/customize/get", x -> {
            // The plan's options are its plus add-ons, in the app's add-on model (GeneralAddonModel): a price object and
            // whether the add-on is on.
            JsonArray options = new JsonArray();
            for (JsonElement e : filter(x.list("me.addons"), "type", "plus")) {
                JsonObject a = e.getAsJsonObject();
                options.add(json("id", a.get("id"), "name", a.get("name"), "active", a.get("subscribed"),
                        "price", json("symbol", "NT$", "value", a.get("price"), "currency", "TWD")));
            }
            return json("plan", x.me.get("plan"), "options", json("addons", options), "addons", x.me.get("addons"));
        });
        s.route("GET bonus/available/get", x -> filter(x.list("me.bonus"), "status", "available"));
        s.route("GET bonus/earned/get", x -> filter(x.list("me.bonus"), "status", "active"));
        s.route("GET bonus/breakup/get", x -> {
            JsonArray on = filter(x.list("me.bonus"), "status", "active");
            double mb = 0;
            for (JsonElement b : on) mb += b.getAsJsonObject().get("data_mb").getAsDouble();
            return json("total_bonus_mb", num(mb), "items", on);
        });
        s.route("POST bonus/{bonusId}/activate", x -> {
            JsonObject b = x.find("me.bonus", "id", x.p("bonusId"), "Bonus");
            if (!"available".equals(str(b.get("status")))) throw new Fail(409, 409, "Bonus used", "This bonus is already " + str(b.get("status")) + ".");
            b.addProperty("status", "active");
            addData(x, b.get("data_mb").getAsDouble());
            return b;
        });

        // Account screens (AccountService, AccountApi, RetrofitDashboardApiManager)
        s.route("GET account/dashboard/get", x -> json("user", user(x.me), "plan", x.me.get("plan"), "balances", x.me.get("balances"),
                "addons", filter(x.list("me.addons"), "subscribed", "true"), "outstanding", x.at("me.bills.outstanding_bill"),
                // DashboardDataModel as the app reads it (field names as they are, no naming policy)
                // a guest's plan type is "Guest", which the app stores as the user type that marks a guest
                "mProfileModel", json("mFirstName", x.me.get("name"), "mNickName", x.me.get("nickname"),
                        "mPlanName", x.me.has("guest") && x.me.get("guest").getAsBoolean() ? "Guest" : x.at("me.plan.id"),
                        "mAccountStatus", x.at("me.telco.status"), "showPortIn", x.at("me.profile.personal_details.data.portin_available"),
                        // a switch subscriber's early-upgrade offer and port-in flags (CirclesSwitchModel), if any
                        "mCirclesSwitchModel", x.me.get("circles_switch"),
                        // the Golden Circle membership (GoldenCircleModel): whether its add-on is on, and while it is, its
                        // expiry (the one account/goldencircle/details/get sends)
                        "mGoldenCircleModel", json("addonId", x.at("g.golden_circle.premiumMembershipAddonId"), "subscribed",
                                !filter(filter(x.list("me.addons"), "id", str(x.at("g.golden_circle.premiumMembershipAddonId"))), "subscribed", "true").isEmpty(),
                                "expiryDate", !filter(filter(x.list("me.addons"), "id", str(x.at("g.golden_circle.premiumMembershipAddonId"))), "subscribed", "true").isEmpty()
                                        ? BackendServer.orNull(x.at("me.plan.renews_on")) : JsonNull.INSTANCE)), "mPlanModel", json()));
        s.route("GET user/profile/details/get", x -> json("user", user(x.me), "profile", x.at("me.profile.personal_details.data"),
                "userProfileModel", json("mNickName", x.at("me.profile.personal_details.data.nickname"), "mFirstName", x.me.get("name"),
                        "mEmail", json("value", x.me.get("email"), "canEdit", true, "visible", true,
                                "status", x.me.has("email_verified") && x.me.get("email_verified").getAsBoolean() ? "verification_done" : "verification_pending"), "mPlanName", x.at("me.plan.id"),
                        "mAddress", x.at("me.profile.billing_address.data"), "showPortIn", x.at("me.profile.personal_details.data.portin_available"))));
        s.route("GET user/plan/details/get", x -> json("plan", x.me.get("plan"), "balances", x.me.get("balances")));
        s.route("GET account/usage/get", x -> filter(x.list("me.usage_log"), "date",
                LocalDate.of(Integer.parseInt(x.q("year")), Integer.parseInt(x.q("month")), Integer.parseInt(x.q("day"))).toString()));
        s.route("GET account/notifications/get", x -> x.list("me.notifications"));
        s.route("GET account/rates/get", x -> {
            JsonObject r = x.need("g.roaming_rates.{country_iso}", "Rates").getAsJsonObject().deepCopy();
            // RatesModel as the app reads it: the country's roaming group
            r.add("roamingRates", json("title", "Roaming in " + str(r.get("country")), "description", "Data " + str(r.get("data")) + ", calls " + str(r.get("call")), "rateItemModelList", List.of()));
            return r;
        });
        s.route("GET account/countries/get", x -> json("top_countries", filter(x.list("g.countries"), "top", "true"), "countries", x.at("g.countries")));
        s.route("GET account/device/plans/get", x -> x.at("g.device_plans"));
        s.route("GET account/upgrade/get", x -> json("current", x.me.get("plan"), "plans", x.at("g.plans")));
        s.route("POST account/upgrade/set", x -> {
            JsonObject p = x.find("g.plans", "id", x.f("plan_id"), "Plan").deepCopy();
            p.addProperty("start_date", x.f("start_date"));
            return put(x.node("me.plan"), "pending_change", p);
        });
        s.route("GET account/purchase/redirect/get", x -> json("status", "unpaid", "redirect_url", null, "message", "Card payments are not available here."));
        s.route("POST account/promo/code/set", x -> {
            JsonElement p = x.at("g.promo_codes." + x.f("promo_code"));
            if (p == null || p.isJsonNull()) throw new Fail(400, 71, "Invalid code", "This promo code is not valid.");
            x.me.addProperty("promo_code", x.f("promo_code"));
            JsonObject answer = p.getAsJsonObject().deepCopy();
            answer.addProperty("codeValid", true);
            return answer;
        });
        // the port-in form's state until a request is filed: NOT_FOUND, the networks a number can come from and the
        // start dates offered (the next five weekdays from two days on)
        s.route("GET account/portin/get", x -> {
            if (x.me.has("port_in")) return x.me.get("port_in");
            JsonArray dates = new JsonArray();
            for (LocalDate d = LocalDate.now(ZoneId.of("Asia/Taipei")).plusDays(2); dates.size() < 5; d = d.plusDays(1))
                if (d.getDayOfWeek().getValue() < 6) dates.add(d.toString());
            return json("status", "NOT_FOUND", "countryCode", x.at("g.isd_code"), "donorNetworkList", x.at("g.donor_networks"), "startDates", dates);
        });
        s.route("POST account/portin/set", x -> {
            JsonObject r = x.obj();
            JsonObject p = json("status", "WAITING", "countryCode", x.at("g.isd_code"), "portingNumber", r.get("porting_number"),
                    "currentDonorNetwork", x.find("g.donor_networks", "code", str(r.get("donor_network")), "Donor network"),
                    "startDate", r.get("start_date"), "isScheduled", r.has("start_date"), "documents", r.get("doc_file_ids"),
                    "registeredOwnerName", r.get("registered_owner_name"), "registeredOwnerIdNumber", r.get("registered_owner_id_number"));
            x.me.add("port_in", p);
            return p;
        });
        s.route("POST account/portin/cancel", x -> put(x.need("me.port_in", "Port-in request").getAsJsonObject(), "status", new JsonPrimitive("cancelled")));
        s.route("POST account/activation/request", x -> x.add("me.activations", json("msisdn", x.f("msisdn"), "status", "requested"), "id", "act-"));
        s.route("POST account/file/upload", x -> x.add("me.files", json("file", x.body), "file_id", "file-"));
        s.route("POST account/orders/set", x -> {
            for (JsonElement i : x.obj().getAsJsonArray("items")) toggle(x, str(i.getAsJsonObject().get("id")), str(i.getAsJsonObject().get("action")));
            return x.add("me.orders", json("type", "plan_change", "request", x.body, "status", "completed"), "order_ref", "ORD");
        });
        s.route("POST account/passcode/verify", x -> {
            if (!String.valueOf(x.f("passcode")).equals(str(x.me.get("passcode")))) throw new Fail(400, 1004, "Wrong passcode", "The passcode is incorrect.");
            return json("verified", true);
        });
        s.route("POST account/voucher/redeem", x -> {
            JsonObject v = x.find("g.vouchers", "code", x.f("code"), "Voucher");
            if (!filter(x.list("me.vouchers"), "code", x.f("code")).isEmpty()) throw new Fail(409, 409, "Already redeemed", "This voucher was already used.");
            addData(x, v.get("data_mb").getAsDouble());
            return x.add("me.vouchers", v, "id", "v-");
        });
        s.route("GET account/voucher/get", x -> json("vouchers", x.list("me.vouchers")));
        s.route("GET app/analytics/get", x -> json("user_id", x.me.get("user_id"), "segment", x.at("me.plan.id")));
        s.route("GET referral/code/get", x -> json("referral_code", x.at("me.referral.code")));

        // Support tickets and help (SupportApi, ZendeskApi, FaqApi)
        Function<Req, JsonElement> ticket = x -> {
            String text = x.f("description") != null ? x.f("description") : x.f("comment") != null ? x.f("comment") : x.body.toString();
            String id = str(x.add("me.tickets", json("subject", x.f("subject") != null ? x.f("subject") : "Support request", "status", "open", "comments",
                    List.of(json("id", x.s.id("c"), "type", "Comment", "body", text, "name", x.me.get("name"), "role", "end-user", "channel", "web",
                            "created_at", Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()))), "ticket_id", "").get("ticket_id"));
            return json("code", 0, "id", id, "ticket_id", id, "status", "open", "result", json("ticket_id", id));
        };
        s.route("POST zendeskTickets/ticket", ticket);
        s.route("POST customer-service/zendesk/ticket", ticket);
        s.route("GET zendeskTickets", x -> {
            JsonArray ts = new JsonArray(), models = new JsonArray();
            for (JsonElement e : x.list("me.tickets")) {
                JsonObject t = e.getAsJsonObject();
                JsonArray cs = t.getAsJsonArray("comments");
                JsonElement last = cs.isEmpty() ? null : cs.get(cs.size() - 1).getAsJsonObject().get("created_at");
                String made = secs(t.get("created_at")), upd = secs(last != null ? last : t.get("created_at"));
                ts.add(json("id", t.get("ticket_id"), "subject", t.get("subject"), "status", t.get("status"), "created_at", made, "updated_at", upd));
                models.add(json("ticketId", t.get("ticket_id"), "title", t.get("subject"), "status", t.get("status"), "date", made, "updatedAt", upd));
            }
            return json("code", 0, "tickets", ts, "result", models);
        });
        s.route("GET zendeskTickets/isValidTime", x -> {
            int h = LocalTime.now(ZoneId.of("Asia/Taipei")).getHour();
            boolean ok = h >= x.at("g.support.open_hour").getAsInt() && h < x.at("g.support.close_hour").getAsInt();
            return json("code", 0, "result", json("allow", ok, "code", ok ? "OPEN" : "CLOSED"));
        });
        s.route("GET zendeskTickets/ticketDetails", x -> {
            JsonObject t = x.find("me.tickets", "ticket_id", x.q("ticketId"), "Ticket");
            return json("code", 0, "result", List.of(json("ticket_id", t.get("ticket_id"), "count", "" + t.getAsJsonArray("comments").size(), "comments", t.get("comments"))));
        });
        s.route("POST layout/help/list", x -> {
            JsonObject h = x.at("g.help").getAsJsonObject().deepCopy(), top = h.getAsJsonObject("top_faqs");
            if (x.f("label") != null) top.add("items", filter(top.getAsJsonArray("items"), "label", x.f("label")));
            // the port-in request, if any, as the help home's card: its status, opening the port-in status page
            JsonObject p = x.me.has("port_in") ? x.me.getAsJsonObject("port_in") : null;
            if (p != null) h.add("portin_status", json("item_id", "portin_status", "state", p.get("status"), "title", "Number transfer",
                    "subtitle", "Status: " + str(p.get("status")), "action", json("type", "deeplink", "data", json("deeplink", json("url", "selfcare.app.link/portin-status")))));
            return h;
        });
        // Only the zh-tw locale is routed here, unlike the Zendesk Help Center API, which takes
        // any locale in this place of the path. The category list answers only "categories", with
        // none of the paging fields that Zendesk's lists carry.
        s.route("!GET api/v2/help_center/zh-tw/categories.json", x -> json("categories", x.at("g.faq.categories")));
        s.route("!GET api/v2/help_center/zh-tw/sections.json", x -> json("sections", x.q("category_id") == null ? x.list("g.faq.sections")
                : filter(x.list("g.faq.sections"), "category_id", x.q("category_id"))));
        s.route("!GET api/v2/help_center/zh-tw/articles.json", x -> {
            JsonArray all = x.list("g.faq.articles");
            if (x.q("section_id") != null) all = filter(all, "section_id", x.q("section_id"));
            // Zendesk takes label_names as a comma-separated list of labels. Here filter compares
            // the whole value with each label, so "a,b" matches only an article holding the single
            // label "a,b".
            if (x.q("label_names") != null) all = filter(all, "label_names", x.q("label_names"));
            int per = x.q("per_page") == null ? 30 : Integer.parseInt(x.q("per_page")), page = x.q("page") == null ? 1 : Integer.parseInt(x.q("page"));
            // The answer gives only page, per_page and page_count, where Zendesk's Help Center
            // lists also give count, next_page and previous_page. A page past the end gets an
            // empty list. For example, 31 articles at the default 30 per page give page_count (31
            // + 29) / 30 = 2.
            return json("articles", slice(all, page, per), "page", page, "per_page", per, "page_count", (all.size() + per - 1) / per);
        });

        // Promotions and shop (PromotionsApi, ShopApi, ShopPageApi, quilt pages)
        s.route("POST promotions/details", x -> {
            String meta = x.f("request_meta");
            return x.find("g.promotions", "id", meta != null && meta.startsWith("{") ? str(JsonParser.parseString(meta).getAsJsonObject().get("id")) : meta, "Promotion");
        });
        s.route("GET raas/components/banner/opt-in", x -> {
            JsonObject b = x.at("g.optin_banner").getAsJsonObject().deepCopy();
            b.addProperty("claimed", !filter(x.list("me.claimed_promotions"), "id", str(b.get("promotion_id"))).isEmpty());
            return b;
        });
        s.route("GET raas/components/banner/promotion", x -> {
            // The promotion banner (#8000): its promotion's title, and the banner's own texts and share button.
            JsonObject b = x.at("g.promotion_banner").getAsJsonObject().deepCopy();
            b.add("title", x.find("g.promotions", "id", str(b.get("promotion_id")), "Promotion").get("title"));
            return b;
        });
        s.route("POST raas/actions/claim/system_wide_promotion/{promotion_id}", x -> {
            JsonObject p = x.find("g.promotions", "id", x.p("promotion_id"), "Promotion");
            if (!filter(x.list("me.claimed_promotions"), "id", x.p("promotion_id")).isEmpty()) throw new Fail(409, 409, "Already claimed", "You have already claimed this offer.");
            x.add("me.claimed_promotions", json("id", x.p("promotion_id")), "id", "");
            if (p.has("data_mb")) addData(x, p.get("data_mb").getAsDouble());
            return json("code", 0, "result", json("title", p.get("title"), "message", "Offer claimed",
                    "share_image", json("title", p.get("title"), "subtitle", p.get("description"))));
        });
        s.route("GET shop/catalogs/subcategories", x -> filter(x.list("g.shop.categories"), "category_code", x.q("category_code")));
        s.route("GET shop/catalogs/products/{code}", x -> json("success", true, "result", x.need("g.shop.products.{code}", "Product")));
        s.route("GET mobile/product_variants/{code}", x -> json("specs", json("product_details", x.need("g.shop.products.{code}", "Product"))));
        s.route("GET v1/api/product_variants", x -> {
            JsonArray out = new JsonArray();
            for (String sku : x.query.getOrDefault("sku", List.of())) out.add(x.need("g.variants." + sku, "Variant " + sku));
            return json("code", 0, "result", out);
        });
        s.route("POST shop/orders", x -> order(x, "payment_pending"));
        s.route("POST shop/order_with_billing", x -> order(x, "completed"));
        s.route("GET shop/orders/{ref}/payment_status", x -> {
            JsonElement st = x.find("me.orders", "order_ref", x.p("ref"), "Order").get("status");
            return json("code", 0, "status", st, "title", "Order " + x.p("ref"), "message", "Payment status: " + str(st));
        });
        s.route("GET shop/orders/{ref}/status", x -> {
            JsonObject o = x.find("me.orders", "order_ref", x.p("ref"), "Order").deepCopy();
            // SphereOrder.Status is read by its constants' names.
            return put(o, "status", new JsonPrimitive("completed".equals(str(o.get("status"))) ? "SUCCESS" : "PENDING"));
        });
        s.route("PUT shop/orders/{ref}/update", x -> {
            JsonObject o = x.find("me.orders", "order_ref", x.p("ref"), "Order");
            x.obj().entrySet().forEach(e -> { if (!e.getKey().equals("status")) o.add(e.getKey(), e.getValue()); });
            return json("code", 0, "order_ref", o.get("order_ref"), "order_id", o.get("order_ref"), "message", "Order updated");
        });
        s.route("GET shop/orders/prehook", x -> {
            boolean resumed = x.q("order_ref") != null && !x.q("order_ref").isEmpty();
            if (resumed) x.find("me.orders", "order_ref", x.q("order_ref"), "Order");
            return json("delivery_slots", "false".equals(x.q("delivery_slots_needed")) ? null : x.at("g.delivery_slots"), "user", x.at("me.sphere.user"),
                    "redelivery_order", resumed ? x.at("g.card_redelivery") : null);
        });
        s.route("POST shop/checkout", x -> {
            double total = 0;
            for (JsonElement i : x.body.getAsJsonArray())
                total += price(x, str(i.getAsJsonObject().get("product_code"))) * i.getAsJsonObject().get("quantity").getAsInt();
            return x.add("me.carts", json("items", x.body, "total", num(total)), "cart_id", "cart-");
        });
        s.route("GET shop/countries", x -> x.at("g.countries"));
        s.route("GET quilt/page/{page}", Api::page);
        s.route("GET quilt/settings/multi-sim-eligibility-data", x ->
                put(x.at("g.multi_sim").getAsJsonObject().deepCopy(), "activeSimCount", new JsonPrimitive(x.list("me.secondary_sims").size())));

        // Family and extra SIMs (CheckoutApi, both RalneNorApi)
        s.route("POST api/1/bss/customer/loadcurrentfamilyusage/details", x -> {
            // the members' lines in use: a SIM on its way (PENDING) has no usage yet; check_eligibility lists it as pending
            JsonArray inUse = new JsonArray();
            for (JsonElement e : x.list("me.secondary_sims")) if (!"PENDING".equals(str(e.getAsJsonObject().get("status")))) inUse.add(e);
            return json("parentUsages", json("code", 0, "usage", x.at("me.balances")), "childUsages", inUse);
        });
        s.route("POST oms/orders/check_eligibility", x -> {
            int max = x.at("g.multi_sim.maxAllowed").getAsInt(), n = x.list("me.secondary_sims").size();
            return json("eligible", json("value", n < max, "message", n < max ? "Eligible" : "You already have " + n + " SIMs"),
                    "pending_sims", filter(x.list("me.secondary_sims"), "status", "PENDING"), "total_sim_allowed", max);
        });
        java.util.function.BiFunction<Req, String, JsonElement> simOrder = (x, type) -> {
            JsonObject o = x.obj().getAsJsonObject("order");
            int n = o.has("sim_count") ? o.get("sim_count").getAsInt() : 1;
            if (n < 1) throw new Fail(400, 400, "No SIM", "Pick at least one SIM.");
            if (x.list("me.secondary_sims").size() + n > x.at("g.multi_sim.maxAllowed").getAsInt()) throw new Fail(400, 1005, "Not eligible", "This order would exceed the SIM limit.");
            JsonArray sims = new JsonArray();
            for (int i = 0; i < n; i++) sims.add(x.add("me.secondary_sims", json("status", "PENDING", "plan", o.get("selected_planid")), "service_instance_number", "SIN-"));
            JsonElement ref = x.add("me.orders", json("type", type, "order", o, "status", "created"), "order_ref", "ORD").get("order_ref");
            return json("order_ref", ref, "service_instance_number", sims.get(0).getAsJsonObject().get("service_instance_number"), "status", "pending_delivery",
                    "secondary_details", sims, "order_details", json("header", "Order placed", "description", n + " SIM(s) on the way"));
        };
        s.route("POST oms/orders/create_order", x -> simOrder.apply(x, "family_plan"));
        s.route("POST oms/secondary_sim/create_secondary_sim_order", x -> simOrder.apply(x, "secondary_sim"));
        Function<Req, JsonElement> prehook = x -> json("delivery_slots", x.at("g.delivery_slots"), "user", x.at("me.sphere.user"), "selected_planid", x.at("g.multi_sim.planId"),
                "popup_button", x.at("g.multi_sim.orderButton"), "parent_sin", x.at("me.telco.service_instance_number"));
        s.route("POST oms/secondary_sim/pre_hook_order_data", prehook);
        s.route("GET oms/secondary_sim/pre_hook_order_data", prehook);
        s.route("POST users/extend-schema/SECONDARY_SIM/{sin}", x -> put(sim(x, x.p("sin")), "name_data", x.body).get("name_data"));
        s.route("PUT users/{userId}/extend-schema/SECONDARY_SIM/{id}", x -> {
            self(x);
            return put(sim(x, x.p("id")), "name_data", x.body).get("name_data");
        });

        // Sphere card (SphereApi)
        s.route("POST sphere/users/{userId}/action", x -> {
            JsonObject acct = sphere(x).getAsJsonObject("account");
            String a = String.valueOf(x.f("action"));
            if (a.matches("change_pin|verify_pin") && !String.valueOf(x.f("pin")).equals(str(acct.get("pin"))))
                throw new Fail(400, 1006, "Wrong PIN", "The PIN is incorrect.");
            switch (a) {
                case "create_pin", "change_pin" -> acct.addProperty("pin", x.f("new_pin"));
                case "reset_pin" -> { } // the reset link goes to the verified e-mail; the PIN stays until a new one is set
                case "reenable" -> acct.addProperty("status", "active");
                case "delete_account" -> acct.addProperty("status", "deleted");
                case "verify_pin" -> { }
                default -> throw new Fail(400, 400, "Unknown action", a);
            }
            return json("status", "success", "action", a, "account_status", str(acct.get("status")));
        });
        // A page of transactions; the app asks for the next one by the "cursor" it was given.
        Function<Req, JsonElement> transactions = x -> {
            JsonArray all = sphere(x).getAsJsonArray("transactions");
            String cursor = x.q("cursor") != null ? x.q("cursor") : x.q("page");
            int size = x.q("size") == null ? 2 : Integer.parseInt(x.q("size")), page = cursor == null ? 1 : Integer.parseInt(cursor);
            return json("items", slice(all, page, size), "metadata", json("paging", json("prev", page > 1 ? "" + (page - 1) : null,
                    "next", page * size < all.size() ? "" + (page + 1) : null, "elements", all.size())));
        };
        s.route("GET sphere/users/{userId}/home", x -> json("data", json("transactions_data", transactions.apply(x), "account_status", "active".equals(str(x.at("me.sphere.account.status")))
                ? "fulfillment_completed" : x.at("me.sphere.account.status"), "base_currency_account_balance", x.at("me.sphere.account.balance"), "cards", cards(sphere(x)),
                "TYPE_FIELD_SPHERE_METADATA", sphere(x).get("card_order"), "products", x.at("g.sphere_products"))));
        s.route("PUT sphere/users/{id}/preferences", x -> json("success", true, "preferences", put(sphereOf(self(x, "id")), "preferences", x.body).get("preferences")));
        s.route("GET sphere/users/{userId}/products", x -> {
            JsonArray out = new JsonArray();
            for (String id : String.valueOf(x.q("id")).split(",")) out.add(x.need("g.shop.products." + id, "Product " + id));
            return json("products", out);
        });
        s.route("POST sphere/users/{userId}/topups", x -> {
            sphere(x);
            return x.add("me.sphere.topups", json("amount", x.obj().get("amount"), "currency", x.f("currency"), "email_id", x.me.get("email"), "status", "pending"), "id", "top-");
        });
        s.route("GET sphere/users/{userId}/topups/{topupId}", x -> {
            sphere(x);
            return x.find("me.sphere.topups", "id", x.p("topupId"), "Top-up");
        });
        s.route("GET sphere/users/{userId}/cards/{cardId}/cvv", x -> json("cvv", card(x).get("cvv"), "expires_in_seconds", 60));
        s.route("POST sphere/users/{userId}/cards/{cardId}/pin", x -> strip(put(card(x), "pin", x.obj().get("pin"))));
        s.route("PUT sphere/users/{userId}/cards/activate", x -> {
            for (JsonElement e : sphere(x).getAsJsonArray("cards")) {
                JsonObject c = e.getAsJsonObject();
                if (x.f("activation_code") != null && x.f("activation_code").equals(str(c.get("activation_code")))) {
                    c.remove("activation_code");
                    return strip(put(c, "status", new JsonPrimitive("active")));
                }
            }
            throw new Fail(400, 1007, "Wrong activation code", "The activation code does not match your card.");
        });
        s.route("PUT sphere/users/{userId}/cards/{cardId}/{status}", x -> {
            String st = switch (x.p("status").toLowerCase()) {
                case "lock", "lost", "locked" -> "locked";
                case "unlock", "active" -> "active";
                case "delete", "deleted" -> "deleted";
                default -> throw new Fail(400, 400, "Unknown status", x.p("status"));
            };
            return strip(put(card(x), "status", new JsonPrimitive(st)));
        });
        s.route("GET sphere/users/{userId}/passports/latest", Api::latest);
        s.route("PUT sphere/users/{userId}/passports/{passportId}/activate", x -> {
            sphere(x);
            JsonObject p = x.find("me.sphere.passports", "id", x.p("passportId"), "Passport");
            if ("active".equals(str(p.get("status")))) throw new Fail(409, 409, "Already active", "This passport is already active.");
            p.addProperty("status", "active");
            p.addProperty("expires_in", java.time.Instant.now().plusSeconds(30L * 86400).toString()); // a 30-day passport
            p.add("destination", x.body);
            return json("status", "active", "passport", p);
        });
        s.route("GET sphere/users/{userId}/countries", x -> {
            // the card's countries by code, their order, and the rates from the card's currency
            JsonObject byCode = new JsonObject();
            JsonArray codes = new JsonArray();
            for (JsonElement c : sphere(x).getAsJsonArray("countries")) {
                byCode.add(str(c.getAsJsonObject().get("code")), c);
                codes.add(c.getAsJsonObject().get("code"));
            }
            return json("countries", byCode, "country_codes", codes, "currency_rates", sphere(x).get("forex"));
        });
        s.route("GET sphere/users/{userId}/transactions", transactions);

        // InsuranceApi
        s.route("GET insurance/home", x -> {
            JsonObject h = x.need("me.insurance.home", "Insurance").getAsJsonObject().deepCopy();
            // the app names a cancelled cover "unsubscribed" (it then offers to restart it)
            String status = str(x.at("me.insurance.status"));
            h.getAsJsonObject("result").addProperty("account_status", "cancelled".equals(status) ? "unsubscribed" : status);
            return h;
        });
        s.route("GET insurance/cancel", x -> x.need("me.insurance.cancel_info", "Insurance"));
        s.route("PUT insurance/cancel", x -> {
            if (!"active".equals(str(x.at("me.insurance.status")))) throw new Fail(409, 409, "Not active", "There is no active insurance to cancel.");
            x.node("me.insurance").addProperty("status", "cancelled");
            return json("success", true, "result", json("title", "Insurance cancelled"));
        });

        // ReferralApi
        s.route("GET raas/pages/referral_n_ranking", x -> {
            JsonObject r = x.render(x.at("g.referral_summary")).getAsJsonObject();
            r.getAsJsonObject("referred_friends_summary").addProperty("friends_referred_count", size(x.me));
            // A code can be entered until one has been applied; the rank is the user's place among the referrers.
            r.getAsJsonObject("referral_code_summary").addProperty("is_editable", x.at("me.referral.applied_code") == null);
            r.getAsJsonObject("leaderboard_summary").addProperty("rank", "#" + (referrers(x).indexOf(x.me) + 1));
            return r;
        });
        s.route("GET raas/pages/my_referrals", x -> json("referred_friends_summary", json("title", "Friends you referred", "subtitle", size(x.me) + " friends"),
                "referred_friends_details", x.list("me.referral.friends")));
        s.route("POST account/referral/code/add", x -> {
            String code = x.f("referral_code") != null ? x.f("referral_code") : x.f("code");
            JsonObject owner = null;
            for (JsonElement e : x.s.state.getAsJsonArray("subscribers"))
                if (code != null && code.equalsIgnoreCase(str(e.getAsJsonObject().getAsJsonObject("referral").get("code")))) owner = e.getAsJsonObject();
            if (owner == null || owner == x.me) throw new Fail(400, 1008, "Invalid code", "This referral code is not valid.");
            if (x.at("me.referral.applied_code") != null) throw new Fail(409, 409, "Code already used", "You have already used a referral code.");
            x.node("me.referral").addProperty("applied_code", code);
            owner.getAsJsonObject("referral").getAsJsonArray("friends").add(json("name", x.me.get("name"), "description", "Joined with your code", "referral_count", 1));
            return json("code", 0, "result", json("title", "Referral code applied", "message", "You and " + str(owner.get("name")) + " both get a reward."));
        });
        s.route("POST api/v3/mobile/referral/refer", x -> x.add("me.referral.referred", x.obj(), "id", "ref-"));
        s.route("POST raas/actions/broadcast/sms", x -> {
            // The first invite earns the reward; later ones are told it was already received.
            String code = x.list("me.referral.broadcasts").isEmpty() ? "REWARD_RECEIVED" : "REWARD_ALREADY_RECEIVED";
            x.add("me.referral.broadcasts", x.obj(), "id", "sms-");
            return json("success", true, "code", code, "result", json("reward_title", "Invites sent to " + x.obj().getAsJsonArray("contacts").size() + " contacts"));
        });
        s.route("GET raas/pages/leaderboard_n_ranking", x -> {
            List<JsonObject> subs = referrers(x);
            JsonArray leaders = new JsonArray();
            for (JsonObject u : subs) if (size(u) > 0) leaders.add(json("name", u.get("name"), "referral_count", size(u), "rank", leaders.size() + 1));
            return json("user_rank", json("title", "You are #" + (subs.indexOf(x.me) + 1), "subtitle", size(x.me) + " referrals"),
                    "leaders_details", List.of(json("title", "Top referrers", "leaders", leaders, "no_leaders_message", "No referrals yet")));
        });

        // Event tickets (TicketApi): seats are held by an offer until released or ordered
        s.route("GET products/{product_id}/tickettype", x -> {
            JsonArray t = x.need("g.events.{product_id}.ticket_types", "Event").getAsJsonArray(), out = new JsonArray();
            for (JsonElement e : x.q("priceCatId") == null ? t : filter(t, "price_cat_id", x.q("priceCatId"))) {
                JsonObject o = e.getAsJsonObject();
                out.add(json("name", o.get("name"), "type_name", o.get("name"), "quantities", "1,2,3,4", "fees", List.of(),
                        "price", json("amount", o.get("price"), "currency", "TWD", "formatted", "NT$" + o.get("price").getAsInt())));
            }
            return out;
        });
        // The seat map as the app reads it: each price category at the venue, with the sections sold at its price
        s.route("GET products/{product_id}/seatmap/overview", x -> {
            JsonObject e = x.need("g.events.{product_id}", "Event").getAsJsonObject();
            JsonArray cats = new JsonArray();
            for (JsonElement t : e.getAsJsonArray("ticket_types")) {
                JsonArray secs = new JsonArray();
                for (JsonElement sec : filter(e.getAsJsonArray("sections"), "price_cat_id", str(t.getAsJsonObject().get("price_cat_id")))) {
                    JsonObject o = sec.getAsJsonObject();
                    secs.add(json("id", o.get("seat_section_id"), "name", o.get("name"), "label", o.get("available").getAsInt() + " seats left", "section_type", o.get("section_type")));
                }
                cats.add(json("id", t.getAsJsonObject().get("price_cat_id"), "name", t.getAsJsonObject().get("name"), "venue", json("name", e.get("venue")), "sections", secs));
            }
            return json("categories", cats, "seat_mode", "best_available");
        });
        s.route("GET event/{event_id}/timings", x -> {
            JsonObject e = x.need("g.events.{event_id}", "Event").getAsJsonObject();
            JsonArray shows = new JsonArray();
            for (JsonElement t : e.getAsJsonObject("timings").getAsJsonArray("timings"))
                shows.add(json("product_id", x.p("event_id"), "title", e.get("name"), "venue", e.get("venue"), "date_time", t.getAsJsonObject().get("date"), "availability", "AVAILABLE"));
            return json("event_id", x.p("event_id"), "timings", shows);
        });
        s.route("GET products/{product_id}/seats/_offer", x -> {
            JsonObject sec = section(x, x.q("seatSectionId"));
            int q = Integer.parseInt(x.q("quantity")), left = sec.get("available").getAsInt();
            if (q > left) throw new Fail(409, 409, "Sold out", "Only " + left + " seats are left in this section.");
            sec.addProperty("available", left - q);
            JsonArray seats = new JsonArray(), places = new JsonArray();
            List<String> numbers = new ArrayList<>();
            for (int i = 0; i < q; i++) {
                seats.add(left - i);
                numbers.add(String.valueOf(left - i));
                places.add(json("row", x.q("seatSectionId"), "number", numbers.get(i)));
            }
            JsonObject h = x.add("me.seat_holds", json("product_id", x.p("product_id"), "seat_section_id", x.q("seatSectionId"), "price_cat_id", x.q("priceCatId"),
                    "quantity", q, "seat_inventory_ids", seats, "price", sec.get("price")), "offer_id", "offer-");
            return json("data", json("reservation_id", h.get("offer_id"), "offered_sets", List.of(json("seat_ids", seats, "seats", places, "label", str(sec.get("name")) + ", seats " + String.join(", ", numbers)))));
        });
        s.route("POST products/{product_id}/seats/_release", x -> {
            JsonArray holds = x.list("me.seat_holds");
            for (int i = holds.size() - 1; i >= 0; i--) {
                JsonObject h = holds.get(i).getAsJsonObject();
                if (!x.p("product_id").equals(str(h.get("product_id")))) continue;
                JsonObject sec = section(x, str(h.get("seat_section_id")));
                sec.addProperty("available", sec.get("available").getAsInt() + h.get("quantity").getAsInt());
                holds.remove(i);
            }
            return json("released", true);
        });
        s.route("GET user/_details", x -> {
            String[] name = String.valueOf(str(x.me.get("name"))).split(" ", 2);
            return json("first_name", name[0], "last_name", name.length > 1 ? name[1] : "", "email", x.me.get("email"), "mobile_no", x.me.get("phone_number"));
        });
        s.route("POST promocode/{code}/validate", x -> {
            JsonElement p = x.need("g.promo_codes.{code}", "Promo code");
            if (x.f("order_id") != null) x.find("me.event_orders", "order_id", x.f("order_id"), "Order").addProperty("promo_code", x.p("code"));
            java.math.BigDecimal amount = new java.math.BigDecimal(x.f("amount") == null ? "0" : x.f("amount")),
                    off = amount.multiply(p.getAsJsonObject().get("discount_percent").getAsBigDecimal()).divide(java.math.BigDecimal.valueOf(100));
            return json("discount", off, "final_amount", amount.subtract(off));
        });
        s.route("GET orders", Api::orderHistory);
        s.route("POST orders", x -> {
            x.list("me.seat_holds").forEach(h -> h.getAsJsonObject().addProperty("ordered", true));
            JsonObject o = x.add("me.event_orders", json("request", x.body, "status", "PENDING_PAYMENT"), "order_id", "EV");
            return json("order_id", o.get("order_id"), "payment_debit_response", json("success", false, "result", json("action", "unpaid")));
        });
        s.route("POST orders/{id}/_confirm", x -> json("status", x.find("me.event_orders", "order_id", x.p("id"), "Order").get("status"), "eticket_url", List.of()));
        s.route("POST orders/{id}/promocode/unclaim", x -> json("success", true, "promo_code", x.find("me.event_orders", "order_id", x.p("id"), "Order").remove("promo_code")));

        // Plan upgrade (ApiHelper): plan_name_type names one of the plans
        s.route("GET account/plan/upgrade/get", x -> {
            JsonObject p = x.find("g.plans", "id", x.q("plan_name_type"), "Plan");
            return json("code", 0, "result", json("title", p.get("name"), "subtitle", "NT$" + str(p.get("price")),
                    "button_title", "Change to " + str(p.get("name")), "plan_details", json("id", p.get("id"), "amount", p.get("price"))));
        });
        s.route("POST account/plan/upgrade/request", x -> {
            JsonObject p = x.find("g.plans", "id", x.q("plan_name_type"), "Plan");
            put(x.node("me.plan"), "pending_change", p.deepCopy());
            return json("code", 0, "result", json("title", "Plan change requested", "message", str(p.get("name")) + " starts with your next bill cycle.", "action", home("OK")));
        });
        s.route("POST account/plan/upgrade/cancel", x -> {
            // back to a cheaper plan than the subscriber's own: the change waits for the next bill cycle, as an upgrade does
            String to = x.q("plan_name_type");
            if (to != null && !to.equals(str(x.at("me.plan.id")))) {
                JsonObject p = x.find("g.plans", "id", to, "Plan");
                put(x.node("me.plan"), "pending_change", p.deepCopy());
                return json("code", 0, "result", json("title", "Plan change requested", "message", str(p.get("name")) + " starts with your next bill cycle.", "action", home("OK")));
            }
            if (x.node("me.plan").remove("pending_change") == null) throw new Fail(404, 404, "Not found", "There is no plan change to cancel.");
            return json("code", 0, "result", json("title", "Plan change cancelled", "message", "You stay on " + str(x.at("me.plan.name")) + ".", "action", home("OK")));
        });
        // DashboardGraphApi: the sections named in the request that the subscriber has
        s.route("POST dashboard/graph", x -> {
            JsonObject out = json("dashboard_id", 1);
            for (String k : x.obj().keySet()) if (x.me.has(k)) out.add(k, x.me.get(k));
            return out;
        });
        // CardApi: the hosted card form is not rebuilt; opening it is recorded
        s.route("GET payments/card/form", x -> x.add("me.payments", json("method", "card", "amount", x.q("amount"), "reference", x.q("reference"),
                "device_id", x.q("device_id"), "status", "form_opened"), "id", "card-"));
        // ChurnService: the retention perk the user accepted instead of leaving
        s.route("POST account/churn/request", x -> {
            // With a perk the user stays (the cancel-termination flow sends terminate=true with the perk it takes).
            if (x.obj().has("terminate") && x.obj().get("terminate").getAsBoolean() && (x.f("perk") == null || x.f("perk").isEmpty())) x.me.addProperty("deactivated", true);
            x.add("me.orders", json("type", "retention_perk", "request", x.body, "status", "completed"), "order_ref", "ORD");
            return json("code", 0, "result", json("success_header", "Thanks for staying with us", "failure_header", "We could not add your perk", "perk_text", x.f("perk_title")));
        });
        // Discover (FeedApi, ArticleApi): the events are the feed's articles; actions (like...) are kept per subscriber
        s.route("GET discover/feed", x -> {
            JsonArray all = new JsonArray(), liked = new JsonArray(), tickets = new JsonArray(), curated = new JsonArray();
            for (String id : x.node("g.events").keySet()) {
                JsonObject e = x.at("g.events." + id).getAsJsonObject(), it = json("id", id, "type", "event", "title", e.get("name"), "location", e.get("venue"),
                        "category", e.get("category"), "date", date(x, id), "liked", liked(x, id), "deepLink", eventLink(id));
                all.add(it);
                if (liked(x, id)) liked.add(it);
                if (e.has("ticket_types")) tickets.add(it);
                if (e.has("tags") && e.getAsJsonArray("tags").contains(new JsonPrimitive("curated"))) curated.add(it);
            }
            int page = x.q("page") == null ? 1 : Integer.parseInt(x.q("page"));
            return json("page", page, "total_pages", (all.size() + 9) / 10, "components", List.of(json("type", "basic", "header", json("title", "Today"), "items", slice(all, page, 10)),
                    json("type", "soltavia", "header", json("title", "Tickets"), "items", tickets), json("type", "curated", "header", json("title", "Curated for you"), "items", curated),
                    json("type", "like", "header", json("title", "Events you liked"), "items", liked)));
        });
        // ArticleRepository.fetchArticleList: the root holds the filters, one "category" filter with an option per event category
        s.route("GET discover/filters", x -> {
            List<String> categories = categories(x);
            List<JsonObject> options = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) options.add(json("id", i + 1, "title", categories.get(i)));
            return json("type", "event", "filters", List.of(json("name", "category", "title", "Category", "no_filter", "All", "options", options)));
        });
        // The "fullscreen" screen is the events page: the events matching every filter given, a category by its option ids
        // (as discover/filters numbers them), any other filter by the event's tags
        s.route("GET discover/screens/{screenId}", x -> {
            if (!x.p("screenId").equals("fullscreen")) return x.render(x.need("g.pages.{screenId}", "Screen"));
            List<String> categories = categories(x);
            JsonArray items = new JsonArray();
            for (String id : x.node("g.events").keySet()) {
                JsonObject e = x.at("g.events." + id).getAsJsonObject();
                boolean match = true;
                for (Map.Entry<String, List<String>> f : x.query.entrySet()) {
                    List<String> picks = Arrays.asList(f.getValue().get(0).split(","));
                    if (f.getKey().equals("category")) match &= picks.contains(String.valueOf(categories.indexOf(str(e.get("category"))) + 1));
                    else match &= e.has("tags") && picks.stream().anyMatch(t -> e.getAsJsonArray("tags").contains(new JsonPrimitive(t)));
                }
                if (match) items.add(eventItem(x, id));
            }
            return json("data", List.of(json("title", "Events", "items", items)));
        });
        Function<Req, JsonElement> act = x -> {
            String article = x.p("articleId") != null ? x.p("articleId") : x.p("articleKey");
            // an unlike takes the subscriber's like of the article back
            if (x.p("action").equals("unlike")) x.list("me.article_actions").asList()
                    .removeIf(a -> article.equals(str(a.getAsJsonObject().get("article"))) && "like".equals(str(a.getAsJsonObject().get("action"))));
            return x.add("me.article_actions", json("article", article, "action", x.p("action")), "id", "act-");
        };
        s.route("POST discover/articles/{articleId}/actions/{action}", act);
        s.route("POST discover/articles/key/{articleKey}/actions/{action}", act);
        // PollsRepository: the daily polls; a vote is kept per subscriber and answered with each choice's share
        s.route("GET polls", x -> x.list("g.polls"));
        s.route("POST polls/{id}/vote", x -> {
            JsonObject p = x.find("g.polls", "id", x.p("id"), "Poll"), mine = x.node("me.poll_votes");
            if (mine.has(x.p("id"))) throw new Fail(409, 409, "Already voted", "You have already voted in this poll.");
            String pick = str(x.obj().get("choice_id"));
            mine.addProperty(x.p("id"), pick);
            int total = 0;
            for (JsonElement c : p.getAsJsonArray("choices")) {
                JsonObject o = c.getAsJsonObject();
                if (str(o.get("id")).equals(pick)) o.addProperty("votes", o.get("votes").getAsInt() + 1);
                total += o.get("votes").getAsInt();
            }
            JsonObject out = put(p.deepCopy(), "show_results", new JsonPrimitive(true));
            for (JsonElement c : out.getAsJsonArray("choices"))
                c.getAsJsonObject().add("result", json("percentage", 100 * c.getAsJsonObject().get("votes").getAsInt() / total + "%", "voted", str(c.getAsJsonObject().get("id")).equals(pick)));
            return out;
        });
        // ClickstreamApi
        s.route("!POST clickstream/{market}/events", x -> x.add("g.clickstream", json("market", x.p("market"), "payload", x.body), "id", "cs-"));

        // SurveyApi, BeaconApi
        s.route("GET formsvc/surveys/{id}", x -> put(x.need("g.surveys.{id}", "Survey").getAsJsonObject().deepCopy(), "status",
                x.at("me.survey_responses.{id}") == null ? new JsonPrimitive("new") : x.at("me.survey_responses.{id}.status")));
        s.route("POST formsvc/surveys/{id}/actions/{type}", x -> {
            x.need("g.surveys.{id}", "Survey");
            JsonObject r = x.node("me.survey_responses." + x.p("id"));
            if ("submitted".equals(str(r.get("status")))) throw new Fail(409, 409, "Already answered", "You have already answered this survey.");
            r.addProperty("status", x.p("type").equals("submit") ? "submitted" : x.p("type"));
            if (x.obj().size() > 0) r.add("answers", x.body);
            return json("success", true, "status", r.get("status"));
        });
        s.route("!POST beaconws/rest/beaconsvc/batchlogingestor", x -> {
            x.list("g.beacon_batches").add(x.body.isJsonObject() ? x.obj().size() : 0);
            return json("status", "accepted");
        });

        // Routes added for VoucherApi, SupportApi, ShopApi offers, BillsApi, movies (ArticleApi), ServiceApi, BoostService,
        // CoreApi, TelcoSettingsApi, FaqApi, SphereApi, AddonApi, ApiRegistry, NotificationService, TicketApi, ChallengeRepository
        s.route("GET account/voucher/get/{promo_id}", x -> json("data", x.find("me.vouchers", "id", x.p("promo_id"), "Voucher")));
        s.route("POST account/voucher/use/{promo_id}", x -> {
            JsonObject v = x.find("me.vouchers", "id", x.p("promo_id"), "Voucher");
            if (v.has("used") && v.get("used").getAsBoolean()) throw new Fail(409, 409, "Already used", "This voucher was already used.");
            v.addProperty("used", true);
            v.add("voucher_button", json("title", "Used"));
            return json("data", v);
        });
        s.route("POST layout/contact/list", x -> x.need("g.contact." + x.f("key"), "Contact list"));
        s.route("GET shop/offers/links", x -> json("links", x.list("g.shop.offer_links")));
        s.route("GET shop/offers/products", x -> x.list("g.shop.offer_products"));
        s.route("GET shop/offers/search", x -> {
            JsonArray hits = new JsonArray();
            String q = String.valueOf(x.q("query")).toLowerCase();
            for (JsonElement c : x.list("g.shop.categories"))
                for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products"))
                    if (String.valueOf(str(p.getAsJsonObject().get("name"))).toLowerCase().contains(q)) hits.add(p);
            return json("code", "search", "name", "Results for " + x.q("query"), "products", hits);
        });
        s.route("GET billing/bills/history", x -> {
            if (!str(x.me.get("user_id")).equals(x.q("user_id"))) throw new Fail(403, 403, "Not allowed", "This account is not yours.");
            return x.at("me.bills.history");
        });
        s.route("POST billing/carrier_billing/enable", x -> {
            JsonObject au = x.node("me.bills.au_services_status");
            au.addProperty("is_on", true);
            au.addProperty("offer_id", x.f("offerId"));
            // once on, the switch only tells how to turn it off (the app has no call that turns it off)
            au.add("action", json("type", "popup", "data", json("popup", json("title", "AU services are on",
                    "message", "To turn AU services off, contact customer care."))));
            return json("code", 0, "message", "Carrier billing is now on");
        });
        s.route("POST discover/movies/{movieId}/favorite", x -> favorite(x, true));
        s.route("DELETE discover/movies/{movieId}/favorite", x -> favorite(x, false));
        // The discover movies page: a featured movie, the movies now showing with the cinema filter, the movies coming soon;
        // the movies match every filter given (an empty one is none)
        s.route("GET discover/movies", x -> {
            JsonArray now = new JsonArray(), soon = new JsonArray();
            for (JsonElement e : x.list("g.movies")) {
                JsonObject m = e.getAsJsonObject();
                if (!blank(x.q("genre")) && !x.q("genre").equals(str(m.get("genre")))) continue;
                if (!blank(x.q("language")) && !x.q("language").equals(str(m.get("language")))) continue;
                if (!blank(x.q("cinema_id")) && filter(m.getAsJsonArray("shows"), "cinema_id", x.q("cinema_id")).isEmpty()) continue;
                if (!blank(x.q("date")) && filter(m.getAsJsonArray("shows"), "date", x.q("date")).isEmpty()) continue;
                (str(m.get("status")).equals("now-showing") ? now : soon).add(movie(x, m, null));
            }
            List<JsonObject> sections = new ArrayList<>();
            if (!now.isEmpty()) sections.add(json("type", "featured", "title", "Featured", "movies", List.of(now.get(0))));
            sections.add(json("type", "filtered", "title", "Now showing", "cinemas", cinemaFilter(x, null), "movies", now));
            sections.add(json("type", "basic", "title", "Coming soon", "movies", soon));
            return json("code", 0, "status", "success", "result", json("sections", sections));
        });
        s.route("GET discover/movies/sections/{section}", x -> {
            JsonArray cinemas = cinemaFilter(x, x.q("cinema")), movies = new JsonArray();
            for (JsonElement e : filter(x.list("g.movies"), "status", x.p("section")))
                if (x.q("cinema") == null || !filter(e.getAsJsonObject().getAsJsonArray("shows"), "cinema_id", x.q("cinema")).isEmpty()) movies.add(movie(x, e.getAsJsonObject(), x.q("cinema")));
            return json("code", 0, "status", "success", "result", json("sections", List.of(json("title", x.p("section").replace('-', ' '), "type", "filtered", "cinemas", cinemas, "movies", movies))));
        });
        s.route("GET discover/movies/{movieId}/showtimes", x -> {
            JsonObject m = x.find("g.movies", "content_id", x.p("movieId"), "Movie");
            Map<String, JsonObject> days = new TreeMap<>();
            for (JsonElement e : m.getAsJsonArray("shows")) {
                JsonObject sh = e.getAsJsonObject(), day = days.computeIfAbsent(str(sh.get("date")), d -> json("label", d,
                        "timestamp", LocalDate.parse(d).atTime(12, 0).toEpochSecond(ZoneOffset.UTC), "is_selected", false, "cinemas", new JsonArray()));
                JsonObject cin = null;
                for (JsonElement c : day.getAsJsonArray("cinemas")) if (str(c.getAsJsonObject().get("id")).equals(str(sh.get("cinema_id")))) cin = c.getAsJsonObject();
                if (cin == null) day.getAsJsonArray("cinemas").add(cin = json("id", sh.get("cinema_id"), "title", x.find("g.cinemas", "cinema_id", str(sh.get("cinema_id")), "Cinema").get("name"), "show_times", new JsonArray()));
                cin.getAsJsonArray("show_times").add(json("time", sh.get("time"), "tag", sh.get("screen"), "availability_percent", 100 - sh.get("occupancy").getAsInt(), "book_now", json("text", "Book now")));
            }
            if (!days.isEmpty()) days.values().iterator().next().addProperty("is_selected", true);
            return json("code", 0, "status", "success", "result", json("movie", json("movie_content_id", m.get("content_id"), "title", m.get("movie_name"),
                    "description", m.get("description"), "status", m.get("status"), "release_date", m.get("release_date"), "poster_url", m.get("poster_url"),
                    "trailer_url", m.get("trailer_url"), "youtube_id", m.get("youtube_id"), "ratings", m.getAsJsonArray("ratings").isEmpty() ? null : m.get("ratings")), "show_days", new ArrayList<>(days.values())));
        });
        s.route("GET discover/events/liked", x -> {
            JsonArray out = new JsonArray();
            for (JsonElement a : filter(x.list("me.article_actions"), "action", "like")) {
                String id = str(a.getAsJsonObject().get("article"));
                JsonElement ev = x.at("g.events." + id);
                if (ev == null || out.toString().contains("\"id\":\"" + id + "\"")) continue;
                JsonObject e = ev.getAsJsonObject();
                out.add(json("id", id, "type", "event", "title", e.get("name"), "location", e.get("venue"), "category", e.get("category"),
                        "date", e.getAsJsonObject("timings").getAsJsonArray("timings").get(0).getAsJsonObject().get("date"), "liked", true, "deepLink", eventLink(id)));
            }
            return json("headerTitle", "Events you liked", "likedEventsList", out);
        });
        s.route("POST account/dob/validate", x -> {
            String dob = str(x.at("me.profile.personal_details.data.birth_date"));
            LocalDate given = LocalDate.of(Integer.parseInt(x.f("year")), Integer.parseInt(x.f("month")), Integer.parseInt(x.f("day")));
            if (dob == null || !LocalDate.parse(dob).equals(given)) throw new Fail(400, 1009, "Date of birth does not match", "The date of birth does not match our records.");
            return json("verified", true);
        });
        s.route("POST account/boost/rewards/buy", x -> {
            JsonObject b = x.find("me.addons", "id", x.f("id"), "Boost");
            if (!b.has("points")) throw new Fail(400, 1010, "Not for rewards", str(b.get("name")) + " cannot be bought with rewards.");
            JsonObject l = x.node("me.loyalty");
            int left = (l.has("points") ? l.get("points").getAsInt() : 0) - b.get("points").getAsInt();
            if (left < 0) throw new Fail(400, 1011, "Not enough points", "You need " + b.get("points") + " points for " + str(b.get("name")) + ".");
            l.addProperty("points", left);
            if (b.has("data_mb")) addData(x, b.get("data_mb").getAsDouble());
            x.add("me.addon_history", json("addon_id", b.get("id"), "type", b.get("type"), "name", b.get("name"), "action", "subscribe", "points", b.get("points")), "id", "h-");
            return json("code", 0, "points_left", left);
        });
        s.route("GET treasure/state", x -> json("treasure", x.at("me.treasure")));
        s.route("POST telco/settings/roaming-cap", x -> roamingCap(x, x.q("amount")));
        s.route("POST telco/accounts/{accountId}/settings/roaming-cap", x -> {
            // the account is named by its number or by its subscriber's id (as the app names it)
            if (!x.p("accountId").equals(str(x.at("me.telco.account_number"))) && !x.p("accountId").equals(str(x.me.get("user_id")))) throw new Fail(403, 403, "Not allowed", "This account is not yours.");
            return roamingCap(x, x.q("amount"));
        });
        s.route("!GET api/v2/help_center/zh-tw/articles/{id}.json", x -> json("article", x.find("g.faq.articles", "id", x.p("id"), "Article")));
        s.route("GET quilt/page/{page}/components", x -> json("title", x.at("g.pages.{page}.title"), "components", x.render(x.need("g.pages.{page}.components", "Page"))));
        s.route("GET sphere/users/{userId}/cards/{cardId}", x -> strip(card(x)));
        s.route("GET raas/pages/addons_popup", x -> {
            JsonArray popups = new JsonArray();
            for (JsonElement e : filter(x.list("me.addons"), "subscribed", "false")) {
                JsonObject a = e.getAsJsonObject();
                popups.add(json("product_id", a.get("id"), "title", a.get("name"), "description", "Add " + str(a.get("name")) + " to your plan",
                        "price_info", json("price", "NT$" + str(a.get("price"))), "button_text", "Subscribe", "recurring", true));
            }
            return json("data", json("selfcare", json("content", json("subscribe", popups))));
        });
        s.route("GET account/configuration/get", x -> {
            for (String id : x.node("g.surveys").keySet()) if (x.at("me.survey_responses." + id) == null) return json("notification", true, "poll_id", id);
            return json("notification", false, "poll_id", "");
        });
        s.route("GET account/notifications/list", x -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : x.list("me.notifications")) {
                JsonObject n = e.getAsJsonObject();
                out.add(json("id", n.get("id"), "title", n.get("title"), "text", n.get("message"), "date", n.get("created_at"), "type", n.has("type") ? n.get("type") : "unknown",
                        "link", n.get("deeplink"), "image_url", n.get("image_url"), "image_preview", n.get("image_preview"), "read", n.get("read"),
                        "action", n.get("action")));
            }
            return out;
        });
        s.route("POST orders/{order_id}/_cancel", x -> {
            JsonObject o = x.find("me.event_orders", "order_id", x.p("order_id"), "Order");
            if (!"PENDING_PAYMENT".equals(str(o.get("status")))) throw new Fail(409, 409, "Cannot cancel", "This order is " + str(o.get("status")) + ".");
            o.addProperty("status", "CANCELLED");
            JsonArray holds = x.list("me.seat_holds");
            for (int i = holds.size() - 1; i >= 0; i--) {
                JsonObject h = holds.get(i).getAsJsonObject();
                if (!h.has("ordered") || !Objects.equals(str(h.get("product_id")), str(o.getAsJsonObject("request").get("event_id")))) continue;
                JsonObject sec = x.find("g.events." + str(h.get("product_id")) + ".sections", "seat_section_id", str(h.get("seat_section_id")), "Section");
                sec.addProperty("available", sec.get("available").getAsInt() + h.get("quantity").getAsInt());
                holds.remove(i);
            }
            return json("order_id", o.get("order_id"), "status", "CANCELLED");
        });
        s.route("POST loyalty/challenges/verify", x -> {
            JsonObject c = x.find("me.loyalty.challenges", "id", x.f("loyalty_challenge_id"), "Challenge");
            if (c.get("progress").getAsInt() < c.get("target").getAsInt()) throw new Fail(400, 1012, "Not done yet", "Finish " + str(c.get("title")) + " first.");
            if ("in_progress".equals(str(c.get("status")))) c.addProperty("status", "completed");
            return json("id", c.get("id"), "status", c.get("status"));
        });
        s.route("POST loyalty/challenges/claim", x -> {
            JsonObject c = x.find("me.loyalty.challenges", "id", x.f("challenge_id"), "Challenge");
            if (!"completed".equals(str(c.get("status")))) throw new Fail(409, 409, "Cannot claim", "This challenge is " + str(c.get("status")) + ".");
            JsonArray bs = filter(c.getAsJsonArray("benefits"), "id", String.valueOf(x.f("benefit_id")));
            if (bs.isEmpty()) throw new Fail(404, 404, "Not found", "Benefit " + x.f("benefit_id") + " was not found.");
            JsonObject b = bs.get(0).getAsJsonObject();
            c.addProperty("status", "claimed");
            JsonObject l = x.node("me.loyalty");
            if (b.has("points")) l.addProperty("points", l.get("points").getAsInt() + b.get("points").getAsInt());
            return json("claimed_benefit", b);
        });

        // Routes for ProfileApi's saved card, InsuranceApi, NetworkDiagnosisApi, ChurnService perks, AddonService, PlusApi, ArticleApi (discover)
        s.route("GET profile/payment/default", x -> json("data", json("card", x.at("me.bills.payment_method.card"))));
        s.route("GET insurance/products", x -> json("code", 0, "data", json("products", x.list("g.insurance.products"))));
        // a product as its screen reads it: its cover and the benefits of the plan as its coverages
        s.route("GET insurance/products/{id}", x -> {
            JsonObject p = x.find("g.insurance.products", "id", x.p("id"), "Product");
            JsonArray coverages = new JsonArray();
            for (JsonElement e : x.list("g.insurance.plans").get(0).getAsJsonObject().getAsJsonArray("benefits")) {
                JsonObject b = e.getAsJsonObject();
                coverages.add(json("id", b.get("id"), "title", b.get("title"), "sub_title", b.get("description")));
            }
            return json("code", 0, "data", json("products", List.of(json("title", p.get("title"),
                    "sub_title", str(p.get("name")) + ", " + str(p.get("price_prefix")) + str(p.get("price")) + str(p.get("price_postfix")), "coverages", coverages))));
        });
        s.route("GET insurance/coverage", x -> json("code", 0, "data", json("plans", x.list("g.insurance.plans"))));
        s.route("GET insurance/policies", x -> json("title", "Device insurance", "data", json("partners", x.list("g.insurance.partners"),
                "coverages", x.list("me.insurance.coverages"), "policies", x.list("me.insurance.policies"))));
        s.route("POST insurance/purchase", x -> {
            if ((x.f("plan_id") == null || x.f("plan_id").isEmpty()) && "cancelled".equals(str(x.at("me.insurance.status")))) {
                // a restart names no plan: the cancelled cover starts again, once paid (the payment stays unpaid here)
                JsonElement id = x.list("me.insurance.policies").get(0).getAsJsonObject().get("product_id");
                x.node("me.insurance").addProperty("status", "pending");
                JsonObject pay = x.add("me.payments", json("method", "insurance", "product_id", id, "amount",
                        x.find("g.insurance.products", "id", str(id), "Plan").get("price"), "status", "unpaid"), "id", "pay-");
                return json("code", 0, "status", "pending", "payment", pay);
            }
            JsonObject p = x.find("g.insurance.products", "id", x.f("plan_id"), "Plan"), partner = x.find("g.insurance.partners", "id", x.f("partner_id"), "Partner");
            if (!filter(x.list("me.insurance.policies"), "product_id", x.f("plan_id")).isEmpty()) throw new Fail(409, 409, "Already insured", "You already hold this insurance.");
            x.list("me.insurance.policies").add(json("product_id", p.get("id"), "type_id", x.f("type_id"), "channel", x.f("channel")));
            x.list("me.insurance.coverages").add(json("id", x.list("me.insurance.coverages").size() + 1, "status", "pending", "title", p.get("title"), "device_name", p.get("name"),
                    "plan", json("name", p.get("title"), "amount", p.get("cover_amount")), "partner", json("id", partner.get("id"), "name", partner.get("name"))));
            if (!"active".equals(str(x.at("me.insurance.status")))) x.node("me.insurance").addProperty("status", "pending");
            JsonObject pay = x.add("me.payments", json("method", "insurance", "product_id", p.get("id"), "amount", p.get("price"), "status", "unpaid"), "id", "pay-");
            return json("code", 0, "status", "pending", "payment", pay);
        });
        s.route("GET insurance/payment/token", x -> json("token", x.add("me.payments", json("method", "insurance", "token", x.s.secret(), "status", "token_issued"), "id", "pay-").get("token")));
        s.route("PUT insurance/restart/decline", x -> {
            if (!"cancelled".equals(str(x.at("me.insurance.status")))) throw new Fail(409, 409, "Nothing to restart", "Your insurance is not cancelled.");
            x.node("me.insurance").addProperty("restart", "declined");
            return json("success", true);
        });
        s.route("GET network-diagnosis/subscription", x -> json("plan", diagnosisPlan(x)));
        s.route("GET network-diagnosis/data-balance", x -> {
            String plan = diagnosisPlan(x);
            double left = x.at("me.balances.data.left_mb").getAsDouble();
            boolean unl = !plan.equals("base");
            return json("balance", String.format(Locale.US, "%.1f GB", left / 1024), "unlimited", unl, "monthly_addon", plan.equals("unlimited_addon"),
                    "throttled", unl && left <= 0, "zero", !unl && left <= 0);
        });
        s.route("GET account/churn/perks", x -> {
            JsonObject f = x.need("g.churn_perks.{flow}", "Perks").getAsJsonObject().deepCopy();
            JsonArray taken = new JsonArray(), left = new JsonArray();
            for (JsonElement o : filter(x.list("me.orders"), "type", "retention_perk")) taken.add(o.getAsJsonObject().getAsJsonObject("request").get("perk"));
            for (JsonElement p : f.getAsJsonArray("options")) if (!taken.contains(p.getAsJsonObject().get("id"))) left.add(p);
            return json("code", 0, "status", "success", "result", put(f, "options", left));
        });
        s.route("POST promotions/discount_addon", x -> {
            JsonObject p = promotion(x);
            if (p == null || !p.has("addon_id")) throw new Fail(404, 404, "Not found", "This offer was not found.");
            JsonObject a = x.find("me.addons", "id", str(p.get("addon_id")), "Add-on");
            boolean on = a.get("subscribed").getAsBoolean();
            return json("id", a.get("id"), "code", p.get("id"), "name", a.get("name"), "display_name", a.get("name"), "title", p.get("title"), "description", p.get("description"),
                    "price", "NT$" + str(p.get("discounted_price")), "product_value", "NT$" + str(a.get("price")), "action", on ? "unsubscribe" : "subscribe",
                    "purchase_button", json("title", on ? "Turn off" : "Buy"));
        });
        s.route("GET account/plus/get", x -> {
            JsonArray plus = filter(x.list("me.addons"), "type", "plus");
            if (plus.isEmpty()) throw new Fail(404, 404, "Not found", "There is no plus plan for your account.");
            JsonObject a = plus.get(0).getAsJsonObject();
            String price = "NT$" + str(a.get("price"));
            return json("code", 0, "data", json("customer_info", json("name", x.me.get("name")), "enabled", a.get("subscribed"), "base_plan_details", List.of(str(x.at("me.plan.name"))),
                    "offer_details", json("title", a.get("name"), "subscription_title", a.get("name"), "price", a.get("price"), "validity", 30,
                            "total_price", num(x.at("me.plan.price").getAsDouble() + a.get("price").getAsDouble()),
                            "product", json("id", a.get("id"), "title", a.get("name"), "subtitle", price + " a month", "price", price, "popup_title", a.get("name")))));
        });
        s.route("GET discover/articles/actions/{action}", x -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement a : filter(x.list("me.article_actions"), "action", x.p("action"))) ids.add(str(a.getAsJsonObject().get("article")));
            JsonArray out = new JsonArray();
            for (String id : ids) if (x.at("g.events." + id) != null) out.add(eventItem(x, id));
            return json("data", out);
        });
        s.route("GET discover/articles/{articleId}", x -> {
            String id = x.p("articleId"), when = date(x, id);
            JsonObject e = x.at("g.events." + id).getAsJsonObject();
            double from = Double.MAX_VALUE;
            for (JsonElement t : e.has("ticket_types") ? e.getAsJsonArray("ticket_types") : new JsonArray()) from = Math.min(from, t.getAsJsonObject().get("price").getAsDouble());
            return json("event_id", id, "article_title", e.get("name"), "category", e.get("category"), "tags", e.get("tags"),
                    "metadata", json("likes", likes(x, id), "is_liked", liked(x, id)),
                    "date_time", json("text", when.substring(0, 10), "time", when.substring(11, 16)), "description", json("summary", e.get("description")),
                    "location", json("address", e.get("venue")), "ticket_info", from == Double.MAX_VALUE ? null : json("title", "Tickets", "button_text", "Buy tickets", "price", money(from)),
                    "giveaway_detail", e.get("giveaway"));
        });
        s.route("GET discover/events", x -> {
            JsonArray list = new JsonArray();
            for (String id : x.node("g.events").keySet()) {
                JsonElement tags = x.at("g.events." + id + ".tags");
                if (x.q("tags") == null || tags != null && tags.getAsJsonArray().contains(new JsonPrimitive(x.q("tags")))) list.add(eventItem(x, id));
            }
            return discover(List.of(json("layout", "list", "style", "card", "component_meta_data", json("title", x.q("tags") == null ? "Events" : x.q("tags")), "list", list)));
        });
        s.route("GET discover/search", x -> {
            String k = String.valueOf(x.q("keywords")).toLowerCase();
            JsonArray ev = new JsonArray(), mv = new JsonArray();
            for (Map.Entry<String, JsonElement> e : x.node("g.events").entrySet()) {
                JsonObject o = e.getValue().getAsJsonObject();
                if ((str(o.get("name")) + " " + str(o.get("venue")) + " " + str(o.get("category"))).toLowerCase().contains(k)) ev.add(eventItem(x, e.getKey()));
            }
            for (JsonElement e : x.list("g.movies")) {
                JsonObject m = e.getAsJsonObject();
                if ((str(m.get("movie_name")) + " " + str(m.get("genre"))).toLowerCase().contains(k)) mv.add(json("id", m.get("content_id"), "type", "movie", "image", m.get("poster_url"),
                        "deeplink", movieLink(str(m.get("content_id"))), "metadata", json("title", m.get("movie_name"), "category", m.get("genre"), "date", m.get("release_date"))));
            }
            return discover(List.of(json("layout", "list", "component_meta_data", json("title", "Events"), "list", ev), json("layout", "list", "component_meta_data", json("title", "Movies"), "list", mv)));
        });
        s.route("GET discover/movies/search", x -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : x.list("g.movies")) {
                JsonObject m = e.getAsJsonObject();
                if (!str(m.get("movie_name")).toLowerCase().contains(String.valueOf(x.q("query")).toLowerCase())) continue;
                JsonArray attrs = new JsonArray();
                for (JsonElement r : filter(m.getAsJsonArray("ratings"), "site", "star_rating")) attrs.add(json("key", "star_rating", "value", r.getAsJsonObject().get("rating")));
                out.add(json("title", m.get("movie_name"), "poster_url", m.get("poster_url"), "has_rating", !attrs.isEmpty(), "attributes", attrs, "movie_id", m.get("content_id")));
            }
            return json("code", 0, "status", "success", "result", json("results", out));
        });
        // The week's pack: each child opens on its day of the week (Taipei time)
        s.route("GET discover/weekly-pack/dashboard", x -> {
            LocalDate today = LocalDate.now(ZoneId.of("Asia/Taipei")), monday = today.with(DayOfWeek.MONDAY);
            JsonArray kids = new JsonArray(), rows = new JsonArray();
            for (JsonElement e : x.list("g.weekly_pack")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                LocalDate d = monday.plusDays(c.remove("day").getAsInt() - 1);
                c.addProperty("date", d.toString());
                c.addProperty("locked", d.isAfter(today));
                c.addProperty("redeemable", !d.isAfter(today) && "voucher".equals(str(c.get("type"))));
                c.addProperty("selected", d.equals(today));
                kids.add(c);
            }
            for (String id : x.node("g.events").keySet())
                rows.add(json("type", "event", "id", id, "title", x.at("g.events." + id + ".name"), "image_url", x.at("g.events." + id + ".image_url"), "deeplink", eventLink(id)));
            for (JsonElement m : x.list("g.movies"))
                rows.add(json("type", "movie", "id", m.getAsJsonObject().get("content_id"), "title", m.getAsJsonObject().get("movie_name"), "image_url", m.getAsJsonObject().get("poster_url"),
                        "deeplink", movieLink(str(m.getAsJsonObject().get("content_id")))));
            rows.add(json("type", "movies_view_all", "title", "All movies", "deeplink", APP_LINK + "discover-movies"));
            return json("weekly_pack_label", "This week's pack", "weekly_packs", List.of(json("childItems", kids)), "discover_content", rows);
        });

        // Routes for SettingsApi (plan switch, subscriptions), SphereOrderApi, NotificationService, SupportApi call-back, TokenApi,
        // sphereapi.SphereApi, call-back status (ZendeskApi, PairApi), InsuranceApi payment, BillsApi credit cap, AddonService,
        // ArticleApi cinemas, ApiHelper (golden circle, plan, plans)
        s.route("POST settings/plan/{type}", x -> {
            if (!x.p("type").equals("switch")) throw new Fail(400, 400, "Unknown change", "Plan change " + x.p("type") + " is not supported.");
            String to = x.f("destination_plan_id");
            JsonArray plan = to == null ? new JsonArray() : filter(x.list("g.plans"), "id", to), addons = x.obj().has("addons") ? x.obj().getAsJsonArray("addons") : new JsonArray();
            if (plan.isEmpty() && (to == null || to.isEmpty()) && addons.isEmpty()) throw new Fail(400, 400, "Nothing to change", "Choose a plan or add-on.");
            if (!plan.isEmpty()) put(x.me, "plan", put(plan.get(0).getAsJsonObject().deepCopy(), "renews_on", BackendServer.orNull(x.at("me.plan.renews_on"))));
            else if (to != null && !to.isEmpty()) toggle(x, to, "subscribe");
            for (JsonElement a : addons) toggle(x, a.isJsonObject() ? str(a.getAsJsonObject().get("id")) : a.getAsString(), "subscribe");
            JsonElement ref = x.add("me.orders", json("type", "plan_switch", "request", x.body, "status", "completed"), "order_ref", "ORD").get("order_ref");
            return json("code", 0, "order_ref", ref, "plan", x.me.get("plan"));
        });
        s.route("POST settings/subscription/subscribe", x -> toggle(x, product(x), "subscribe"));
        s.route("POST settings/subscription/unsubscribe", x -> toggle(x, product(x), "unsubscribe"));
        s.route("GET shop/orders", x -> {
            String acct = x.q("account_number");
            if (acct != null && !acct.equals(str(x.at("me.telco.account_number")))) throw new Fail(404, 404, "Not found", "Account " + acct + " was not found.");
            JsonObject last = null;
            for (JsonElement o : filter(x.list("me.orders"), "type", "shop"))
                if (o.getAsJsonObject().get("request").isJsonObject() && o.getAsJsonObject().getAsJsonObject("request").has("user")) last = o.getAsJsonObject();
            if (last == null) throw new Fail(404, 404, "Not found", "You have no card order.");
            return put(last.getAsJsonObject("request").deepCopy(), "status", new JsonPrimitive("completed".equals(str(last.get("status"))) ? "success" : "pending"));
        });
        s.route("POST account/notifications/read", x -> {
            x.list("me.notifications").forEach(n -> n.getAsJsonObject().addProperty("read", true));
            return null;
        });
        s.route("POST customer-service/callback", x -> {
            if (!filter(x.list("me.callbacks"), "status", "requested").isEmpty()) throw new Fail(409, 409, "Already requested", "We will call you back soon.");
            String to = x.f("phone_number") != null ? x.f("phone_number") : str(x.me.get("phone_number"));
            JsonObject c = x.add("me.callbacks", json("phone_number", to, "request", x.body, "status", "requested"), "id", "cb-");
            return json("code", 0, "id", c.get("id"), "status", "requested", "message", "We will call you back on " + to + ".");
        });
        s.route("POST account/ott/request", x -> {
            String ott = x.s.secret();
            x.s.tokens.put(ott, str(x.me.get("user_id")));
            return json("success", true, "data", json("token", ott));
        });
        Function<Req, JsonElement> sphereUser = x -> {
            JsonObject u = sphereOf(x.me).getAsJsonObject("user").deepCopy(), out = new JsonObject();
            u.add("contact_number", u.remove("phone_number"));
            u.add("id", x.me.get("user_id"));
            if (!u.has("profile_id")) u.add("profile_id", x.me.get("user_id"));
            u.addProperty("status", "active".equals(str(x.at("me.sphere.account.status"))) ? "active" : "inactive");
            if (x.q("fields") == null) return u;
            for (String k : x.q("fields").split(",")) if (u.has(k.trim())) out.add(k.trim(), u.get(k.trim()));
            return out;
        };
        s.route("GET sphere/users/me", sphereUser);
        s.route("GET sphere/users/{userId}", x -> {
            self(x);
            return sphereUser.apply(x);
        });
        s.route("GET zendeskTickets/status", x -> json("position", x.at("g.support.callback_position"), "details", json("enabled", x.at("g.support.callback"))));
        s.route("GET support/status", x -> {
            int h = LocalTime.now(ZoneId.of("Asia/Taipei")).getHour();
            return json("position", x.at("g.support.callback_position"), "details", json("enabled", h >= x.at("g.support.open_hour").getAsInt() && h < x.at("g.support.close_hour").getAsInt()));
        });
        s.route("POST insurance/products/{id}/payment", x -> unpaid(x, str(x.find("g.insurance.products", "id", x.p("id"), "Product").get("price")), "insurance-" + x.p("id")));
        s.route("GET billing/bills/payment/credit_cap", x -> json("data", json("price", money(x.need("me.bills.creditcap_bill.bill", "Credit cap").getAsDouble()))));
        s.route("POST account/subscription/activate", x -> {
            if (x.f("user_id") != null && !x.f("user_id").equals(str(x.me.get("user_id")))) throw new Fail(403, 403, "Not allowed", "This account is not yours.");
            List<String> names = new ArrayList<>();
            for (JsonElement i : x.obj().getAsJsonArray("subscription_items")) {
                String id = str(i.getAsJsonObject().get("product_id"));
                toggle(x, id, "subscribe");
                names.add(str(x.find("me.addons", "id", id, "Add-on").get("name")));
            }
            return json("title", "Subscription active", "message", String.join(", ", names) + " is now active.", "button_title", "OK", "deeplink", null);
        });
        s.route("GET discover/movies/cinemas", x -> {
            JsonArray out = new JsonArray();
            JsonElement mine = x.at("me.movie_preferences.cast.names");
            for (JsonElement c : x.list("g.cinemas"))
                out.add(put(c.getAsJsonObject().deepCopy(), "is_selected", new JsonPrimitive(mine != null && mine.isJsonArray() && mine.getAsJsonArray().contains(c.getAsJsonObject().get("cinema_id")))));
            return json("code", 0, "status", "success", "result", json("cinemas", out));
        });
        s.route("GET account/goldencircle/details/get", x -> {
            JsonObject g = x.need("g.golden_circle", "Membership").getAsJsonObject().deepCopy();
            JsonObject a = x.find("me.addons", "id", str(g.get("premiumMembershipAddonId")), "Membership");
            // The membership is paid by the year.
            JsonObject d = addon(a, price(x, str(a.get("id"))));
            d.addProperty("monthly", false);
            d.getAsJsonObject("price").add("yearly_price", d.getAsJsonObject("price").get("value"));
            g.add("addonDetails", d);
            g.add("expiry", "true".equals(str(a.get("subscribed"))) ? BackendServer.orNull(x.at("me.plan.renews_on")) : JsonNull.INSTANCE);
            return g;
        });
        s.route("GET account/plan/get", x -> {
            JsonObject d = x.node("me.plan").deepCopy();
            JsonArray p = filter(x.list("g.plans"), "id", String.valueOf(str(d.get("id"))));
            String renews = str(d.get("renews_on"));
            long wait = !d.has("pending_change") || renews == null ? 0 : Duration.between(Instant.now(), LocalDate.parse(renews).atStartOfDay(ZoneId.of("Asia/Taipei")).toInstant()).getSeconds();
            d.add("data_plan", json("unlimited", !p.isEmpty() && !p.get(0).getAsJsonObject().has("data_mb")));
            d.addProperty("update_forbidden_countdown", Math.max(0, wait));
            return json("data", d);
        });
        s.route("GET account/plans/get", x -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : x.list("g.plans")) {
                JsonObject p = e.getAsJsonObject(), a = addon(p, p.get("price").getAsDouble());
                for (String k : new String[] {"current", "active"}) a.addProperty(k, p.get("id").equals(x.at("me.plan.id")));
                a.addProperty("unlimited", !p.has("data_mb"));
                out.add(a);
            }
            return json("plans", out);
        });
    }

    /**
     * The rewards page (app-loyalty-v2) as the app's tile page: the member's tier and points, then a quest row per challenge with
     * its progress and status (a finished challenge is claimable, a claimed one done) and its reward: a spin between its benefits
     * for a "spin" challenge, else its first benefit.
     */
    static JsonElement loyaltyPage(Req x) {
        JsonObject l = x.node("me.loyalty");
        JsonArray quests = new JsonArray();
        for (JsonElement e : l.getAsJsonArray("challenges")) {
            JsonObject c = e.getAsJsonObject();
            int done = c.get("progress").getAsInt(), target = c.get("target").getAsInt();
            String status = str(c.get("status"));
            JsonArray benefits = c.getAsJsonArray("benefits");
            JsonObject reward = c.has("spin") ? json("type", "SPIN", "benefits", benefits, "allocated_benefit", benefits.get(0))
                    : json("type", "DIRECT", "benefit", benefits.get(0));
            quests.add(json("type", "tile-progress-tracker", "data", json("id", c.get("id"), "tileImage", "", "title", c.get("title"), "description", null,
                    "rewardImage", "", "rewardText", c.has("spin") ? "Spin & Win" : benefits.get(0).getAsJsonObject().get("name"),
                    "progressionText", done + "/" + target, "progressionValue", Math.min(100, 100 * done / target),
                    "status", status.equals("claimed") ? "CLAIMED" : status.equals("completed") ? "CLAIMABLE" : done >= target ? "VERIFYING" : "INPROGRESS",
                    "reward", reward, "pulse", false)));
        }
        return json("page", "app-loyalty-v2", "sections", List.of(
                json("type", "list", "items", List.of(json("type", "tile-text", "data", json("title", str(l.get("tier")) + " member", "subtitle", l.get("points") + " points")))),
                json("type", "bordered-list", "header", json("title", "Quests"), "items", quests)));
    }

    /** The subscribers, most referrals first. */
    static List<JsonObject> referrers(Req x) {
        List<JsonObject> subs = new ArrayList<>();
        x.s.state.getAsJsonArray("subscribers").forEach(e -> subs.add(e.getAsJsonObject()));
        subs.sort((a, b) -> size(b) - size(a));
        return subs;
    }

    /** The line's plan for the network diagnosis: an unlimited day pass bought in the last day, a subscribed unlimited add-on, or the base plan. */
    static String diagnosisPlan(Req x) {
        Instant dayAgo = Instant.now().minus(Duration.ofDays(1));
        for (JsonElement h : filter(x.list("me.addon_history"), "type", "boost"))
            if (!filter(filter(x.list("me.addons"), "id", str(h.getAsJsonObject().get("addon_id"))), "unlimited", "true").isEmpty()
                    && Instant.parse(str(h.getAsJsonObject().get("created_at"))).isAfter(dayAgo)) return "unlimited_boost";
        return filter(filter(x.list("me.addons"), "type", "infinite"), "subscribed", "true").isEmpty() ? "base" : "unlimited_addon";
    }

    /** The promotion that the request_meta field names (by id, or as a JSON object with the id), or null. */
    static JsonObject promotion(Req x) {
        String meta = x.f("request_meta"), id = meta != null && meta.startsWith("{") ? str(JsonParser.parseString(meta).getAsJsonObject().get("id")) : meta;
        JsonArray hit = id == null ? new JsonArray() : filter(x.list("g.promotions"), "id", id);
        return hit.isEmpty() ? null : hit.get(0).getAsJsonObject();
    }

    /** How many subscribers like an event, and whether the session's subscriber does. */
    static int likes(Req x, String id) {
        int n = 0;
        for (JsonElement s : x.s.state.getAsJsonArray("subscribers")) {
            JsonElement acts = s.getAsJsonObject().get("article_actions");
            if (acts != null && !filter(filter(acts.getAsJsonArray(), "article", id), "action", "like").isEmpty()) n++;
        }
        return n;
    }

    static boolean liked(Req x, String id) {
        return !filter(filter(x.list("me.article_actions"), "article", id), "action", "like").isEmpty();
    }

    /** An event's first date, or a 404. */
    static String date(Req x, String id) {
        return str(x.need("g.events." + id, "Event").getAsJsonObject().getAsJsonObject("timings").getAsJsonArray("timings").get(0).getAsJsonObject().get("date"));
    }

    /** The movies page's cinema filter: each cinema with the path of its now-showing section, the selected one marked. */
    static JsonArray cinemaFilter(Req x, String selected) {
        JsonArray cinemas = new JsonArray();
        for (JsonElement c : x.list("g.cinemas")) {
            String id = str(c.getAsJsonObject().get("cinema_id"));
            cinemas.add(json("cinema_id", id, "name", c.getAsJsonObject().get("name"), "url", "/movies/sections/now-showing?cinema=" + id, "is_selected", id.equals(selected)));
        }
        // The cinemas near the user, which the app finds from the device's location
        cinemas.add(json("cinema_id", "nearby", "name", "Nearby", "url", "/movies/sections/now-showing", "is_selected", false));
        return cinemas;
    }

    /** Whether a query value is missing or empty. */
    static boolean blank(String v) {
        return v == null || v.isEmpty();
    }

    /** The seeded events' categories, in the order discover/filters numbers them (from 1). */
    static List<String> categories(Req x) {
        List<String> categories = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : x.node("g.events").entrySet())
            if (!categories.contains(str(e.getValue().getAsJsonObject().get("category")))) categories.add(str(e.getValue().getAsJsonObject().get("category")));
        return categories;
    }

    /** The start of the app's own links (its branch_scheme_release), which its router opens. */
    static final String APP_LINK = "selfcare.app.link/";

    /** The app link that opens an event's article. */
    static String eventLink(String id) {
        return APP_LINK + "article?feed_article_id=" + id;
    }

    /** The app link that opens a movie's details. */
    static String movieLink(String id) {
        return APP_LINK + "discover-movies-details?movie_id=" + id;
    }

    /** An event as the discover lists show it. */
    static JsonObject eventItem(Req x, String id) {
        JsonObject e = x.need("g.events." + id, "Event").getAsJsonObject();
        return json("id", id, "type", "event", "image", e.get("image_url"), "deeplink", eventLink(id), "metadata", json("title", e.get("name"),
                "category", e.get("category"), "location", e.get("venue"), "date", date(x, id), "likes", likes(x, id), "liked", liked(x, id)));
    }

    /** Discover components in the app's list answer. */
    static JsonObject discover(List<JsonObject> components) {
        return json("code", 0, "result", json("page", 1, "components", components));
    }

    /** An ISO time cut to whole seconds, as the ticket list reads it. */
    static String secs(JsonElement t) {
        return t == null ? null : Instant.parse(str(t)).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }

    /** Marks or unmarks a seeded movie as one of the subscriber's favorites. */
    static JsonObject favorite(Req x, boolean on) {
        x.find("g.movies", "content_id", x.p("movieId"), "Movie");
        JsonArray favs = x.list("me.favorite_movies");
        JsonPrimitive id = new JsonPrimitive(x.p("movieId"));
        if (on && !favs.contains(id)) favs.add(id);
        if (!on) favs.remove(id);
        return json("movie_id", id, "favorite", on);
    }

    /** A movie as the movie lists show it: its shows (at one cinema when given) and whether it is a favorite. */
    static JsonObject movie(Req x, JsonObject m, String cinema) {
        JsonArray shows = new JsonArray(), ratings = new JsonArray();
        for (JsonElement e : cinema == null ? m.getAsJsonArray("shows") : filter(m.getAsJsonArray("shows"), "cinema_id", cinema)) {
            JsonObject sh = e.getAsJsonObject();
            shows.add(json("time", LocalDateTime.parse(str(sh.get("date")) + "T" + str(sh.get("time"))).atZone(ZoneId.of("Asia/Taipei")).toEpochSecond(),
                    "show_time", sh.get("time"), "occupancy_percentage", sh.get("occupancy")));
        }
        for (JsonElement r : m.getAsJsonArray("ratings")) ratings.add(json("type", r.getAsJsonObject().get("site"), "value", r.getAsJsonObject().get("rating")));
        return json("content_id", m.get("content_id"), "movie_name", m.get("movie_name"), "cinema_id", cinema, "poster_url", m.get("poster_url"),
                "status", m.get("status"), "screen_types", m.get("screen_types"), "tags", m.get("tags"), "ratings", ratings, "shows", shows,
                "is_favorite", x.list("me.favorite_movies").contains(m.get("content_id")));
    }

    /** Sets the roaming cap to one of its listed amounts (the app sends it as a number, e.g. 3000.0; 0 is "No cap"). */
    static JsonObject roamingCap(Req x, String amount) {
        JsonObject r = x.need("me.roaming.roaming_cap", "Setting").getAsJsonObject();
        String value = null;
        for (JsonElement i : r.getAsJsonArray("list")) {
            String v = str(i.getAsJsonObject().get("value"));
            if (amount != null && amount.matches("[0-9.]+") && Double.parseDouble(v) == Double.parseDouble(amount)) value = v;
        }
        if (value == null) throw new Fail(400, 400, "Invalid amount", "NT$" + amount + " is not a roaming cap you can choose.");
        r.addProperty("selected", value);
        for (JsonElement i : r.getAsJsonArray("list")) i.getAsJsonObject().addProperty("selected", str(i.getAsJsonObject().get("value")).equals(value));
        return json("code", 0, "processing", r.get("processing"));
    }

    /** The subscriber's event orders: upcoming while the event is ahead and the order stands, else past. */
    static JsonObject orderHistory(Req x) {
        JsonArray up = new JsonArray(), past = new JsonArray();
        for (JsonElement e : x.list("me.event_orders")) {
            JsonObject o = e.getAsJsonObject();
            String pid = str(o.getAsJsonObject("request").get("event_id"));
            JsonElement ev = pid == null ? null : x.at("g.events." + pid);
            String date = ev == null ? null : str(ev.getAsJsonObject().getAsJsonObject("timings").getAsJsonArray("timings").get(0).getAsJsonObject().get("date"));
            JsonObject row = json("title", ev == null ? "Order " + str(o.get("order_id")) : str(ev.getAsJsonObject().get("name")), "purchase_date", o.get("created_at"),
                    "created_at", o.get("created_at"), "article_id", pid, "links", List.of(), "invoice_urls", List.of());
            boolean ahead = date != null && OffsetDateTime.parse(date).toInstant().isAfter(Instant.now()) && !"CANCELLED".equals(str(o.get("status")));
            (ahead ? up : past).add(row);
        }
        return json("upcoming_orders", up, "past_orders", past);
    }

    /** The subscriber (or unregistered number) that a login/OTP body names by phone or email. */
    static JsonObject who(Req x) {
        List<String> vals = new ArrayList<>();
        strings(x.body, vals);
        for (String v : vals) {
            for (JsonElement e : x.s.state.getAsJsonArray("subscribers")) {
                JsonObject s = e.getAsJsonObject();
                if (v.equalsIgnoreCase(str(s.get("email"))) || s.has("phone_number") && samePhone(v, str(s.get("phone_number")))) return s;
            }
            for (JsonElement n : x.list("g.unregistered_numbers")) if (samePhone(v, n.getAsString())) return json("phone_number", n);
        }
        if (x.f("email") != null) return json("email", x.f("email")); // an e-mail no subscriber has
        throw new Fail(404, 1001, "Number not found", "This mobile number or email is not registered with us.");
    }

    static void strings(JsonElement e, List<String> out) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> strings(en.getValue(), out));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(v -> strings(v, out));
        else if (e.isJsonPrimitive()) out.add(e.getAsString());
    }

    /** National number: digits without the country code or leading zero. */
    static String phone(String v) {
        String d = v.replaceAll("\\D", "");
        return (d.startsWith("886") && d.length() > 10 ? d.substring(3) : d).replaceFirst("^0+", "");
    }

    static boolean samePhone(String a, String b) {
        return phone(a).length() > 5 && phone(a).equals(phone(b));
    }

    /** Makes a fresh code for the pending auth and writes it to the server log. */
    static JsonObject otp(Req x, String authId) {
        JsonObject a = x.s.auths.get(authId);
        if (a == null) throw new Fail(401, 1003, "Code expired", "This code has expired. Please request a new one.");
        String code = String.format("%06d", x.s.random.nextInt(1_000_000));
        a.addProperty("code", code);
        a.addProperty("tries", 0);
        x.s.log("OTP " + code + " sent to " + str(a.get("to")) + " (auth_id " + authId + ")");
        return json("auth_id", authId, "validity", "900");
    }

    /** Checks one {auth_id, otp_code}: a wrong code is an error, and the fifth ends the auth. */
    static JsonObject check(Req x, JsonObject t) {
        String id = str(t.get("auth_id"));
        JsonObject a = id == null ? null : x.s.auths.get(id);
        if (a == null) throw new Fail(401, 1003, "Code expired", "This code has expired. Please request a new one.");
        if (!str(a.get("code")).equals(str(t.get("otp_code")))) {
            a.addProperty("tries", a.get("tries").getAsInt() + 1);
            if (a.get("tries").getAsInt() >= 5) x.s.auths.remove(id);
            throw new Fail(400, 1002, "Wrong code", "The code you entered is incorrect.");
        }
        x.s.auths.remove(id);
        return a;
    }

    /** Checks every {auth_id, otp_code} in a login body; an unregistered number becomes a subscriber. */
    static JsonObject verified(Req x) {
        List<JsonObject> ts = new ArrayList<>();
        authObjects(x.body, ts);
        if (ts.isEmpty()) throw new Fail(400, 1002, "Wrong code", "Please enter the code we sent you.");
        JsonObject a = null;
        for (JsonObject t : ts) a = check(x, t);
        if (!a.get("user_id").isJsonNull()) return x.s.subscriber(str(a.get("user_id")));
        // a verified e-mail that no subscriber has: the app's log-in opens registration on this code
        if (a.get("phone_number").isJsonNull()) throw new Fail(404, 200104, "Not registered", "No account uses this e-mail yet.");
        x.list("g.unregistered_numbers").remove(a.get("phone_number"));
        return newSubscriber(x, "u", json("phone_number", a.get("phone_number"), "name", a.get("phone_number"), "guest", false));
    }

    static JsonObject newSubscriber(Req x, String prefix, JsonObject fields) {
        JsonObject n = x.s.state.getAsJsonObject("guest_template").deepCopy();
        String uid;
        do uid = x.s.id(prefix); while (x.s.subscriber(uid) != null); // the counter is shared, and the seed holds ids of its own
        n.addProperty("user_id", uid);
        fields.entrySet().forEach(e -> n.add(e.getKey(), e.getValue()));
        x.list("g.subscribers").add(n);
        return n;
    }

    static void authObjects(JsonElement e, List<JsonObject> out) {
        if (e.isJsonObject() && e.getAsJsonObject().has("auth_id")) out.add(e.getAsJsonObject());
        else if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> authObjects(en.getValue(), out));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(v -> authObjects(v, out));
    }

    /** The subscriber's own plain fields plus its telco account. */
    static JsonObject user(JsonObject me) {
        JsonObject u = new JsonObject();
        me.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive() && !e.getKey().matches("passcode|logged_in")) u.add(e.getKey(), e.getValue()); });
        u.add("external_id", me.get("user_id"));
        u.add("telco", me.get("telco"));
        // The profile fields the app's log-in copies into its session.
        String[] name = String.valueOf(str(me.get("name"))).split(" ", 2);
        u.addProperty("first_name", name[0]);
        u.addProperty("last_name", name.length > 1 ? name[1] : "");
        JsonObject t = me.has("telco") && me.get("telco").isJsonObject() ? me.getAsJsonObject("telco") : new JsonObject();
        u.add("account_id", t.has("account_number") ? t.get("account_number") : me.get("user_id"));
        String st = str(t.get("status")); // the app's account statuses: Active, Grace, Suspended, Inactive
        u.addProperty("status", st == null || st.isEmpty() ? null : Character.toUpperCase(st.charAt(0)) + st.substring(1));
        JsonObject plan = me.has("plan") && me.get("plan").isJsonObject() ? me.getAsJsonObject("plan") : new JsonObject();
        u.add("plan_id", plan.get("id"));
        u.add("plan_name", plan.get("name"));
        u.add("profile_info", json("phone_number", me.get("phone_number"), "account", json("id", me.get("user_id"))));
        return u;
    }

    /** The session's subscriber, if the path's user id (param userId unless named) is theirs. */
    static JsonObject self(Req x, String... param) {
        if (!str(x.me.get("user_id")).equals(x.p(param.length > 0 ? param[0] : "userId"))) throw new Fail(403, 403, "Not allowed", "This account is not yours.");
        return x.me;
    }

    static JsonObject sphereOf(JsonObject me) {
        if (!me.has("sphere")) throw new Fail(404, 404, "No card account", "You have no card account.");
        return me.getAsJsonObject("sphere");
    }

    static JsonObject sphere(Req x) {
        return sphereOf(self(x));
    }

    static JsonObject card(Req x) {
        sphere(x);
        return x.find("me.sphere.cards", "id", x.p("cardId"), "Card");
    }

    /** A card without its secrets. */
    static JsonObject strip(JsonObject c) {
        JsonObject o = c.deepCopy();
        for (String k : new String[] {"cvv", "pin", "activation_code"}) o.remove(k);
        return o;
    }

    static JsonArray cards(JsonObject sphere) {
        JsonArray a = new JsonArray();
        sphere.getAsJsonArray("cards").forEach(c -> a.add(strip(c.getAsJsonObject())));
        return a;
    }

    static JsonElement latest(Req x) {
        JsonArray p = sphere(x).getAsJsonArray("passports");
        if (p.isEmpty()) throw new Fail(404, 404, "No passport", "You have no travel passport yet.");
        return p.get(p.size() - 1);
    }

    static JsonObject sim(Req x, String sin) {
        return x.find("me.secondary_sims", "service_instance_number", sin, "SIM");
    }

    static JsonObject section(Req x, String id) {
        return x.find("g.events." + x.p("product_id") + ".sections", "seat_section_id", id, "Section");
    }

    static JsonObject bill(Req x, String id) {
        return x.find("me.bills.history.entries", "bill_id", id, "Bill");
    }

    static JsonObject put(JsonObject o, String k, JsonElement v) {
        o.add(k, v);
        return o;
    }

    static JsonObject profile(Req x, String field) {
        x.node("me.profile.personal_details.data").addProperty(field, x.f(field));
        return json("status", 0);
    }

    /** Elements whose field equals value, or (for a list field) contains it. */
    static JsonArray filter(JsonArray a, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) {
            JsonElement v = e.isJsonObject() ? e.getAsJsonObject().get(field) : null;
            if (v != null && (value.equals(str(v)) || v.isJsonArray() && v.getAsJsonArray().contains(new JsonPrimitive(value)))) out.add(e);
        }
        return out;
    }

    static JsonArray slice(JsonArray all, int page, int per) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) out.add(all.get(i));
        return out;
    }

    static int size(JsonObject sub) {
        return sub.has("referral") ? sub.getAsJsonObject("referral").getAsJsonArray("friends").size() : 0;
    }

    /** A plan change answer's button (PlanUpgradeResult's action): [title], back to Home. */
    static JsonObject home(String title) {
        return json("type", "deeplink", "params", json("title", title, "deeplink", "selfcare.app.link/dashboard"));
    }

    static JsonObject popup(String title) {
        return json("type", "popup", "data", json("popup", json("title", title)));
    }

    static JsonPrimitive num(double v) {
        return v == Math.rint(v) ? new JsonPrimitive((long) v) : new JsonPrimitive(v);
    }

    static JsonObject money(double v) {
        return json("currency", "TWD", "value", num(v), "symbol", "NT$");
    }

    /** Price of a plan, the subscriber's add-on, a shop product or a product's variant (by its sku), by id; 0 if none. */
    static double price(Req x, String id) {
        for (String path : new String[] {"g.plans", "me.addons"})
            for (JsonElement e : filter(x.list(path), "id", String.valueOf(id))) return e.getAsJsonObject().get("price").getAsDouble();
        JsonElement p = x.at("g.shop.products." + id + ".price");
        if (p != null) return p.getAsDouble();
        for (String code : x.node("g.shop.products").keySet())
            for (JsonElement v : filter(x.list("g.shop.products." + code + ".variants"), "sku", String.valueOf(id)))
                return v.getAsJsonObject().get("price").getAsDouble();
        return 0;
    }

    /** Puts a charge on the upcoming bill. */
    static void charge(Req x, String label, double amount) {
        if (amount <= 0) return;
        x.list("me.bills.upcoming_bill.list").add(json("label", label, "amount", money(amount)));
        x.list("me.bills.upcoming_bill.charges").add(json("description", label, "amount", money(amount)));
        JsonElement t = x.at("me.bills.upcoming_bill.amount.value");
        x.node("me.bills.upcoming_bill").add("amount", money((t == null ? 0 : t.getAsDouble()) + amount));
    }

    static void addData(Req x, double mb) {
        JsonObject d = x.node("me.balances.data");
        for (String k : new String[] {"total_mb", "left_mb"}) d.add(k, num((d.has(k) ? d.get(k).getAsDouble() : 0) + mb));
    }

    /** Turns an add-on on or off, charging the bill; a boost is bought again each time and adds its data. */
    static JsonObject toggle(Req x, String id, String action) {
        JsonObject a = x.find("me.addons", "id", id, "Add-on");
        boolean on = !"unsubscribe".equals(action), boost = "boost".equals(str(a.get("type")));
        String name = str(a.get("name")), msg = name + (on ? " is now active" : " has been turned off");
        if (!boost && a.get("subscribed").getAsBoolean() == on) throw new Fail(409, 409, "No change", name + " is already " + (on ? "active" : "off") + ".");
        if (!boost) a.addProperty("subscribed", on);
        JsonObject promo = promotion(x);
        if (on) charge(x, name, (promo != null && id.equals(str(promo.get("addon_id"))) ? promo.get("discounted_price") : a.get("price")).getAsDouble());
        if (on && a.has("data_mb")) addData(x, a.get("data_mb").getAsDouble());
        x.add("me.addon_history", json("addon_id", id, "type", a.get("type"), "name", name, "action", on ? "subscribe" : "unsubscribe", "price", a.get("price")), "id", "h-");
        return json("code", 0, "success", true, "result", json("popup", json("title", msg, "message", msg),
                "sub", json("productId", id, "recurrent", !boost && on, "fromDate", LocalDate.now().toString()),
                "args", json("msisdn", x.me.get("phone_number"), "serviceInstanceNumber", x.at("me.telco.service_instance_number"))));
    }

    /** The subscription product a request names (product_id or id), else the add-on a promotion offers. */
    static String product(Req x) {
        for (String k : new String[] {"product_id", "id"}) if (x.f(k) != null) return x.f(k);
        for (JsonElement p : x.list("g.promotions")) if (p.getAsJsonObject().has("addon_id")) return str(p.getAsJsonObject().get("addon_id"));
        throw new Fail(404, 404, "Not found", "There is no subscription product.");
    }

    /** An add-on or plan in the snake_case form of the add-on lists. */
    static JsonObject addon(JsonObject a, double price) {
        return json("id", a.get("id"), "name", a.get("name"), "price", money(price), "active", "true".equals(str(a.get("subscribed"))),
                "monthly", !"boost".equals(str(a.get("type"))), "unlimited", "true".equals(str(a.get("unlimited"))), "category", a.get("type"));
    }

    /**
     * The rollover screen's page (UnlimitedDataRollOverResponse, read at the top level): the rolled-over data,
     * and the way to turn the rollover add-on on (its popup and sku) or off, as the add-on stands.
     */
    static JsonObject rollover(Req x, JsonObject u) {
        JsonObject a = x.find("me.addons", "id", "rollover", "Add-on");
        boolean on = "true".equals(str(a.get("subscribed")));
        JsonArray items = new JsonArray();
        if (u.has("header_carousel")) for (JsonElement e : u.getAsJsonArray("header_carousel"))
            items.add(json("title", e.getAsJsonObject().get("title"), "description", e.getAsJsonObject().get("value")));
        JsonObject r = json("code", 0, "result", u,
                "header", json("title", u.get("title"), "subtitle", on ? "On" : "Off", "description", "Data you do not use this month rolls over to the next."),
                "list_section", json("title", "Your rollover", "items", items), "footer", "NT$" + num(price(x, "rollover")) + " a month");
        if (on) {
            r.add("unsubscribe", json("label", "Stop rolling over"));
            r.add("popup", json("text", "Turn off rollover?", "popup_info", json("title", "Turn off rollover? Unused data no longer rolls over.", "sku", "rollover")));
        }
        else r.add("subscribe", json("label", "Turn on rollover", "popup_info", json("title", "Turn on rollover for NT$" + num(price(x, "rollover")) + " a month?", "sku", "rollover")));
        return r;
    }

    /** A card payment: the payment gateway is not rebuilt, so it is recorded and stays unpaid. */
    static JsonObject unpaid(Req x, String amount, String invoice) {
        x.add("me.payments", json("amount", amount, "invoice_id", invoice, "status", "unpaid"), "id", "pay-");
        JsonObject err = json("title", "Payment not completed", "message", "The card payment could not be made; the bill is still unpaid.");
        return json("code", 1, "title", err.get("title"), "message", err.get("message"), "error", err);
    }

    /** A shop order: charged to the bill it completes, otherwise it waits for a card payment. */
    static JsonObject order(Req x, String status) {
        String ref = str(x.add("me.orders", json("type", "shop", "request", x.body, "status", status), "order_ref", "ORD").get("order_ref"));
        if (status.equals("completed")) for (String k : new String[] {"product_code", "sku", "code"}) if (x.f(k) != null) charge(x, "Shop " + x.f(k), price(x, x.f(k)));
        String msg = status.equals("completed") ? "Charged to your next bill" : "Awaiting payment";
        return json("code", 0, "order_ref", ref, "order_id", ref, "title", "Order " + ref, "message", msg, "popup", json("title", "Order " + ref, "message", msg));
    }

    /**
     * A quilt page: plan-renewal and the order summaries (of the plans and add-ons in "items") are built from the plans,
     * roaming-purchase (a quilt v2 page) from the roaming add-ons, order-history from the account's orders (the event
     * orders are answered by GET orders), zendesk-aggregate from the account; others come from the data file.
     */
    static JsonElement page(Req x) {
        String name = x.p("page");
        if (name.equals("order-history")) {
            // the account's orders, newest first, as the profile's order history page lists them
            JsonArray rows = new JsonArray();
            for (JsonElement e : x.list("me.orders")) {
                JsonObject o = e.getAsJsonObject();
                String title = o.has("title") ? str(o.get("title")) : "Order " + str(o.get("order_ref"));
                String when = o.has("created_at") ? str(o.get("created_at")).substring(0, 10) : null;
                rows.add(json("type", "tile-nav-right", "data", json("title", title, "desc", when == null ? str(o.get("status")) : str(o.get("status")) + ", " + when)));
            }
            JsonArray newest = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) newest.add(rows.get(i));
            return json("page", "order-history", "sections", List.of(json("type", "vertical-list", "header", json("title", "Orders"), "components", newest)));
        }
        if (name.equals("app-loyalty-v2")) return loyaltyPage(x);
        if (name.equals("zendesk-aggregate")) return json("name", x.me.get("name"), "email", x.me.get("email"), "phone_number", x.me.get("phone_number"),
                "open_tickets", filter(x.list("me.tickets"), "status", "open").size(), "support", x.at("g.support"));
        if (name.equals("multi-sim-account-details")) {
            // one extra SIM of the account, by the SIN the screen names
            JsonObject sim = sim(x, x.q("sin"));
            return json("page", name, "sections", List.of(json("type", "vertical-list", "header", json("title", "SIM " + str(sim.get("service_instance_number"))), "components", List.of(
                    json("type", "tile-telco-detail", "data", json("title", str(sim.get("service_instance_number")), "subtitle", "Status: " + str(sim.get("status")))),
                    json("type", "tile-elevated-card-text", "data", json("title", "Plan", "subtitle", str(sim.get("plan"))))))));
        }
        if (name.equals("family-plan-details")) {
            // the members' SIMs of the family plan
            JsonArray rows = new JsonArray();
            for (JsonElement e : x.list("me.secondary_sims")) {
                JsonObject sim = e.getAsJsonObject();
                rows.add(json("type", "tile-telco-detail", "data", json("title", str(sim.get("service_instance_number")), "subtitle", str(sim.get("plan")) + ", " + str(sim.get("status")))));
            }
            return json("page", name, "sections", List.of(json("type", "vertical-list", "components", rows)));
        }
        if (name.equals("family-plan-order-summary")) {
            // the subscriber's latest family plan order (oms/orders/create_order), or none
            JsonArray mine = filter(x.list("me.orders"), "type", "family_plan");
            JsonArray rows = new JsonArray();
            if (mine.isEmpty()) rows.add(json("type", "tile-elevated-card-text", "data", json("title", "No family plan order")));
            else {
                JsonObject o = mine.get(mine.size() - 1).getAsJsonObject(), order = o.getAsJsonObject("order"), slot = order.getAsJsonObject("delivery_slot");
                rows.add(json("type", "tile-elevated-card-text", "data", json("title", "Order " + str(o.get("order_ref")), "subtitle", "Status: " + str(o.get("status")))));
                rows.add(json("type", "tile-elevated-card-text", "data", json("title", "SIMs", "subtitle", str(order.get("sim_count")) + " SIM(s)")));
                if (slot != null) rows.add(json("type", "tile-elevated-card-text", "data", json("title", "Delivery", "subtitle", str(slot.get("delivery_date")) + ", " + str(slot.get("delivery_slot")))));
            }
            return json("page", name, "sections", List.of(json("type", "vertical-list", "components", rows)));
        }
        if (name.equals("plan-upgrade")) {
            // the base plans the subscriber can change to (its own and the extra-SIM plan left out), each row opening
            // the change of plan: an upgrade to a dearer plan, a downgrade to a cheaper one
            JsonArray rows = new JsonArray();
            double mine = x.at("me.plan.price") == null || x.at("me.plan.price").isJsonNull() ? 0 : x.at("me.plan.price").getAsDouble();
            for (JsonElement e : x.list("g.plans")) {
                JsonObject p = e.getAsJsonObject();
                String id = str(p.get("id"));
                if (id.equals(str(x.at("me.plan.id"))) || id.equals(str(x.at("g.multi_sim.planId")))) continue;
                String link = (p.get("price").getAsDouble() > mine ? "upgrade/baseplan" : "downgrade-base-plan") + "?plan_name=" + id;
                rows.add(json("type", "tile-nav-right", "data", json("title", p.get("name"), "desc", "NT$" + str(p.get("price")) + " a month"),
                        "action", json("type", "deeplink", "data", json("deeplink", json("url", "selfcare.app.link/" + link)))));
            }
            return json("page", name, "items", List.of(json("type", "list", "header", json("title", "Change plan"))),
                    "sections", List.of(json("type", "vertical-list", "components", rows)));
        }
        if (name.equals("port-in-status")) {
            // the subscriber's port-in request as filed (account/portin/set), or none; the list titles the screen
            JsonObject p = x.me.has("port_in") ? x.me.getAsJsonObject("port_in") : null;
            JsonArray rows = new JsonArray();
            if (p == null) rows.add(json("type", "tile-elevated-card-text", "data", json("title", "No port-in request")));
            else {
                rows.add(json("type", "tile-elevated-card-text", "data", json("title", "Port-in request", "subtitle", "Status: " + str(p.get("status")))));
                if (p.has("portingNumber")) rows.add(json("type", "tile-elevated-card-text", "data", json("title", "Number", "subtitle", str(p.get("portingNumber")))));
                if (p.has("startDate") && !p.get("startDate").isJsonNull()) rows.add(json("type", "tile-elevated-card-text", "data", json("title", "Starts on", "subtitle", str(p.get("startDate")))));
            }
            return json("page", name, "items", List.of(json("type", "list")), "sections", List.of(json("type", "vertical-list", "components", rows)));
        }
        if (name.equals("multi-sim-order-summary")) {
            // the extra SIMs on their way, as the delivery status lists them
            JsonArray rows = new JsonArray();
            for (JsonElement e : filter(x.list("me.secondary_sims"), "status", "PENDING"))
                rows.add(json("type", "tile-telco-detail", "data", json("title", str(e.getAsJsonObject().get("service_instance_number")), "subtitle", "On its way")));
            if (rows.isEmpty()) rows.add(json("type", "tile-elevated-card-text", "data", json("title", "No SIM on its way")));
            return json("page", name, "sections", List.of(json("type", "vertical-list", "header", json("title", "Delivery status"), "components", rows)));
        }
        if (name.equals("multi-sim-dashboard")) {
            // the home's multi-SIM tab: each extra SIM (its label, else its SIN) opens its details; the last row adds one
            JsonArray rows = new JsonArray();
            for (JsonElement e : x.list("me.secondary_sims")) {
                JsonObject sim = e.getAsJsonObject();
                String sin = str(sim.get("service_instance_number"));
                String label = sim.has("name_data") ? str(sim.getAsJsonObject("name_data").get("name")) : sin;
                rows.add(json("type", "tile-nav-right", "data", json("title", label, "desc", str(sim.get("status"))),
                        "action", json("type", "deeplink", "data", json("deeplink", json("url", "selfcare.app.link/multi-sim-account-details?sin=" + sin)))));
            }
            rows.add(json("type", "tile-nav-right", "data", json("title", "Add a SIM"),
                    "action", json("type", "deeplink", "data", json("deeplink", json("url", "selfcare.app.link/multi-sim-purchase")))));
            return json("page", name, "items", List.of(json("type", "list", "header", json("title", "My SIMs"))),
                    "sections", List.of(json("type", "vertical-list", "components", rows)));
        }
        if (!name.matches("order-summary-details|plan-renewal(-summary)?|roaming-purchase")) {
            JsonElement p = x.at("me.pages." + name);
            JsonElement out = x.render(p != null ? p : x.need("g.pages." + name, "Page " + name));
            // The home page names the NPS survey picked for the subscriber until it is answered or left.
            String survey = str(x.me == null ? null : x.me.get("nps_survey"));
            if (name.equals("dashboard") && survey != null && x.at("me.survey_responses." + survey) == null && out.isJsonObject())
                out.getAsJsonObject().add("metadata", json("survey", json("id", survey)));
            return out;
        }
        boolean renew = name.equals("plan-renewal"), roam = name.equals("roaming-purchase"), sum = !renew && !roam;
        JsonArray all = roam ? filter(x.list("me.addons"), "type", "roaming") : x.list("g.plans").deepCopy(), items = new JsonArray();
        if (sum) all.addAll(x.list("me.addons"));
        double total = 0;
        JsonArray lines = new JsonArray();
        JsonObject plan = null;
        for (JsonElement e : all) {
            JsonObject p = e.getAsJsonObject();
            if (sum && !Arrays.asList(String.valueOf(x.q("items")).split(",")).contains(str(p.get("id")))) continue;
            total += p.get("price").getAsDouble();
            // roaming-purchase is read as a quilt v2 page (a list widget of cards), the others as label-card pages
            if (roam) { items.add(json("type", "tile-nav-right", "data", json("title", p.get("name"), "desc", "NT$" + str(p.get("price")),
                    "label", p.get("subscribed").getAsBoolean() ? "Subscribed" : null))); continue; }
            // a renewal plan as the plan tile reads it: its content, the label naming the plan and its price, and the
            // expanded label's detail rows (its price, and its data when the plan counts it)
            if (renew) { String label = str(p.get("name")) + ", NT$" + str(p.get("price")) + " a month";
                JsonArray details = new JsonArray();
                details.add(json("title", "NT$" + str(p.get("price")) + " a month"));
                if (p.has("data_mb")) details.add(json("title", num(p.get("data_mb").getAsDouble() / 1024) + " GB of data a month"));
                items.add(json("type", "tile-image-radio-expandable", "id", p.get("id"), "data", json("name", p.get("name"), "price", "NT$" + str(p.get("price")),
                        "selection", json("is_selected", p.get("id").equals(x.at("me.plan.id"))),
                        "expandable", json("collapse", json("title", label), "expand", json("title", label, "items", details))))); continue; }
            // an order line: its card in the summary list, its price line in the bordered price list
            items.add(json("type", "tile-elevated-card-image", "id", p.get("id"), "data", json("name", p.get("name"), "price", "NT$" + str(p.get("price")))));
            lines.add(json("type", "tile-horizontal-title-subtitle", "tile", json("title", p.get("name"), "body", "NT$" + str(p.get("price")))));
            if (plan == null && x.list("g.plans").contains(p)) plan = p;
        }
        if (sum) {
            // the order screen's sections: the chosen items, their prices under the total, and the sticky footer naming
            // the chosen plan and the subscriber's card it is paid with
            JsonArray prices = new JsonArray();
            prices.add(json("type", "tile-horizontal-title-subtitle", "tile", json("title", "Total", "body", "NT$" + num(total))));
            prices.addAll(lines);
            JsonElement card = x.at("me.profile.payment_details");
            String pay = card == null ? "Charged to your next bill" : str(card.getAsJsonObject().get("title")) + " ending " + str(x.at("me.profile.payment_details.data.last_four_digits"));
            JsonArray footer = new JsonArray();
            if (plan != null) footer.add(json("type", "tile-image-radio-expandable", "id", plan.get("id"), "data", json("name", plan.get("name"), "price", "NT$" + str(plan.get("price")))));
            footer.add(json("type", "tile-vertical-title-subtitle", "data", json("title", "Payment", "subtitle", pay)));
            return json("page", name, "sections", List.of(json("type", "list", "header", json("title", "Your order"), "items", items),
                    json("type", "bordered-list", "header", json("title", "Price"), "style", json("corner_radius", 10, "color", "#1565C0"), "items", prices),
                    json("type", "tile-bottom-horizontal-sticky", "items", footer)));
        }
        if (roam) return json("page", name, "sections", List.of(json("type", "vertical-list", "components", items)));
        return json("page", name, "sections", List.of(json("type", "list", "header", json("title", "Choose your plan"), "items", items)));
    }

    /** A one-page PDF showing one line of text. */
    static String pdf(String text) {
        String content = "BT /F1 14 Tf 50 780 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + content.length() + ">>stream\n" + content + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int at = sb.length();
        return sb.append(xref).append("trailer<</Size 6/Root 1 0 R>>\nstartxref\n").append(at).append("\n%%EOF\n").toString();
    }
}
