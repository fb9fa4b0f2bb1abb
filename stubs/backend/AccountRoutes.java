/*
 * Registers the passport, WeChat, user-info, merchant and district handlers on a ShopBackend; each
 * reads and changes its JSON tables in place. SMS codes pass through steps: get-code replaces the
 * earlier code of the same phone and purpose, check-valcode marks one verified, and register or
 * forget-password then removes a verified, unexpired code of the matching purpose through consume,
 * so the check must come first. Mobile login with a code and phone binding remove the matched code
 * directly, with no check step. signIn replaces access_token with a random one, and replies are
 * deep copies without the password and withdraw fields.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.UUID;

import static backend.UserRoutes.find;
import static backend.UserRoutes.i;
import static backend.UserRoutes.nextId;
import static backend.UserRoutes.now;
import static backend.UserRoutes.ok;
import static backend.UserRoutes.s;

/**
 * Part of the shop backend stand-in: the account endpoints (IAccountService): SMS codes, sign-in by
 * password, SMS code or WeChat code, register, bind phone, reset password, merchant application and
 * the region tree. Issued SMS codes are kept in the table "sms_codes" ({phone, purpose, code,
 * expire (epoch ms), verified}) and printed to System.out, since no SMS can be sent.
 */
class AccountRoutes {

    static final long CODE_LIFE = 5 * 60 * 1000;

    static void register(final ShopBackend b) {
        // Issues a code for the phone; its purpose is "register" for an unknown phone, else "login".
        b.on("api/passport/get-code", req -> {
            String phone = phone(req);
            String purpose = find(b.table("users"), "contact_way", phone) == null ? "register" : "login";
            for (Iterator<?> it = b.table("sms_codes").iterator(); it.hasNext(); ) {
                JsonObject c = (JsonObject) it.next();
                if (s(c, "phone").equals(phone) && s(c, "purpose").equals(purpose)) {
                    it.remove();
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("phone", phone);
            c.addProperty("purpose", purpose);
            c.addProperty("code", String.valueOf(100000 + UserRoutes.RANDOM.nextInt(900000)));
            c.addProperty("expire", System.currentTimeMillis() + CODE_LIFE);
            c.addProperty("verified", false);
            b.table("sms_codes").add(c);
            System.out.println("SMS code for " + phone + " (" + purpose + "): " + s(c, "code"));
            return ok();
        });
        // Checks the code issued to the phone: form valcode + contact_way.
        b.on("api/passport/check-valcode", req -> {
            code(b, phone(req), req.param("valcode", "")).addProperty("verified", true);
            return ok();
        });
        b.on("api/passport/login-by-mobile", req -> {
            String phone = phone(req);
            JsonObject user = find(b.table("users"), "contact_way", phone);
            if (req.param("valcode") != null) {
                b.table("sms_codes").remove(code(b, phone, req.param("valcode")));
                if (user == null) {
                    throw new ShopBackend.Fail(103, "手机号未注册");
                }
            } else if (!password(req).equals(s(user, "password"))) {
                throw new ShopBackend.Fail(103, "手机号或密码错误");
            }
            return signIn(user);
        });
        b.on("api/passport/register", req -> {
            String phone = phone(req);
            String password = password(req);
            if (find(b.table("users"), "contact_way", phone) != null) {
                throw new ShopBackend.Fail(106, "该手机号已注册");
            }
            consume(b, phone, "register", 104);
            JsonObject user = new JsonObject();
            user.addProperty("id", String.valueOf(nextId(b.table("users"), "id")));
            user.addProperty("contact_way", phone);
            user.addProperty("password", password);
            user.addProperty("nickname", "用户" + phone.substring(7));
            user.addProperty("avatar_url", "");
            user.addProperty("money", "0.00");
            user.addProperty("integral", "0");
            user.addProperty("store_id", req.param("store_id", "126"));
            user.addProperty("type", "130".equals(req.param("store_id")) ? "2" : "1");
            user.addProperty("is_examine", -1);
            user.addProperty("is_binding", 1);
            user.addProperty("parent_id", "0");
            user.addProperty("invite_code", Integer.toString(100000 + UserRoutes.RANDOM.nextInt(900000), 36).toUpperCase());
            user.addProperty("addtime", now());
            b.table("users").add(user);
            return signIn(user);
        });
        // Sets a new password; needs a code checked for this phone just before.
        b.on("api/passport/forget-password", req -> {
            String phone = phone(req);
            String password = password(req);
            JsonObject user = find(b.table("users"), "contact_way", phone);
            if (user == null) {
                throw new ShopBackend.Fail(103, "手机号未注册");
            }
            consume(b, phone, "login", 1);
            user.addProperty("password", password);
            return signIn(user);
        });
        // WeChat sign-in: the code stands for an openid; an unknown one gets an unbound account.
        b.on("api/wx/loginnew", req -> {
            String code = req.param("code", "");
            if (code.isEmpty()) {
                throw new ShopBackend.Fail(1, "微信授权失败");
            }
            String openid = "wx" + Integer.toHexString(code.hashCode());
            JsonObject user = find(b.table("users"), "openid", openid);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", String.valueOf(nextId(b.table("users"), "id")));
                user.addProperty("openid", openid);
                user.addProperty("nickname", "微信用户");
                user.addProperty("money", "0.00");
                user.addProperty("integral", "0");
                user.addProperty("is_examine", -1);
                user.addProperty("is_binding", 0);
                user.addProperty("parent_id", "0");
                user.addProperty("addtime", now());
                b.table("users").add(user);
            }
            return i(user, "is_binding") == 1 ? signIn(user) : account(user);
        });
        // Binds a phone to a WeChat account; a phone that already has an account takes the openid.
        b.on("api/usernew/user-newappbinding", req -> {
            String phone = req.param("binding", "");
            JsonObject wx = find(b.table("users"), "openid", req.param("openid", ""));
            if (wx == null || req.param("openid", "").isEmpty()) {
                throw new ShopBackend.Fail(1, "请先微信登录");
            }
            b.table("sms_codes").remove(code(b, phone, req.param("phone_code", "")));
            JsonObject user = find(b.table("users"), "contact_way", phone);
            if (user != null && user != wx) {
                user.addProperty("openid", s(wx, "openid"));
                b.table("users").remove(wx);
            } else {
                user = wx;
                user.addProperty("contact_way", phone);
            }
            user.addProperty("is_binding", 1);
            return signIn(user);
        });
        b.on("api/user/index", req -> {
            JsonObject info = new JsonObject();
            info.addProperty("is_examine", i(b.user(req), "is_examine"));
            JsonObject out = new JsonObject();
            out.add("user_info", info);
            return out;
        });
        // Merchant application: kept for review, the account becomes "reviewing" (is_examine 0).
        b.on("api/passport/enterprise", req -> {
            JsonObject user = b.user(req);
            JsonObject e = new JsonObject();
            e.addProperty("user_id", s(user, "id"));
            for (String k : new String[]{"enterprise_name", "enterprise_contacts", "enterprise_mobile",
                    "enterprise_address", "enterprise_license", "enterprise_door_photos"}) {
                if (req.param(k, "").isEmpty()) {
                    throw new ShopBackend.Fail(1, "请填写完整的商家信息");
                }
                e.addProperty(k, req.param(k));
            }
            e.addProperty("addtime", now());
            b.table("enterprises").remove(find(b.table("enterprises"), "user_id", s(user, "id")));
            b.table("enterprises").add(e);
            user.addProperty("is_examine", 0);
            user.addProperty("reason", "");
            return ok();
        });
        b.on("api/default/district", req -> b.table("districts"));
    }

    static String phone(ShopBackend.Req req) throws ShopBackend.Fail {
        String phone = req.param("contact_way", "");
        if (!phone.matches("1\\d{10}")) {
            throw new ShopBackend.Fail(101, "手机号格式不正确");
        }
        return phone;
    }

    static String password(ShopBackend.Req req) throws ShopBackend.Fail {
        String password = req.param("password", "");
        if (!password.matches("[A-Za-z0-9]{6,20}")) {
            throw new ShopBackend.Fail(102, "密码格式不正确");
        }
        return password;
    }

    /** The code with this value issued to this phone, or a Fail when wrong or expired. */
    static JsonObject code(ShopBackend b, String phone, String code) throws ShopBackend.Fail {
        for (Object o : b.table("sms_codes")) {
            JsonObject c = (JsonObject) o;
            if (s(c, "code").equals(code) && s(c, "phone").equals(phone)) {
                if (c.get("expire").getAsLong() < System.currentTimeMillis()) {
                    throw new ShopBackend.Fail(1, "验证码已过期，请重新获取");
                }
                return c;
            }
        }
        throw new ShopBackend.Fail(1, "验证码错误");
    }

    /** Uses up the checked code of this phone and purpose, or fails with failCode. */
    static void consume(ShopBackend b, String phone, String purpose, int failCode) throws ShopBackend.Fail {
        for (Object o : b.table("sms_codes")) {
            JsonObject c = (JsonObject) o;
            if (s(c, "phone").equals(phone) && s(c, "purpose").equals(purpose) && c.get("verified").getAsBoolean()
                    && c.get("expire").getAsLong() >= System.currentTimeMillis()) {
                b.table("sms_codes").remove(c);
                return;
            }
        }
        throw new ShopBackend.Fail(failCode, "请先获取并验证短信验证码");
    }

    /** Gives the user a fresh token; the token of an earlier sign-in stops working. */
    static JsonObject signIn(JsonObject user) {
        user.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        return account(user);
    }

    /** The user as AccountBean (without the secrets). */
    static JsonObject account(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.remove("withdraw_password");
        out.remove("withdraw_account");
        return out;
    }
}
