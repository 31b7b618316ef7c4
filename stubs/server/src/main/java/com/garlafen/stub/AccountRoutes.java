package com.garlafen.stub;

import static com.garlafen.stub.StubServer.FAILED;

import com.garlafen.stub.StubServer.Fail;
import com.garlafen.stub.StubServer.Req;
import com.garlafen.stub.Store.Row;
import java.security.SecureRandom;
import java.util.UUID;

/** Accounts, codes, tokens and profiles, and the app-wide dictionaries. */
final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String API = "jeecg-boot/cube/";

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", API + "android/getPhoneCode", AccountRoutes::makeCode);
        s.route("GET", API + "android/accountLogin", r -> {
            Row user = r.store.userBy("email", r.s("account"));
            if (user == null || user.str("password").isEmpty() || !user.str("password").equals(r.s("password"))) {
                throw new Fail(FAILED, "Wrong account or password");
            }
            return r.store.login(user);
        });
        s.route("POST", API + "android/androidLogin", r -> {
            String phone = r.s("phoneNumber");
            useCode(r, phone, "login");
            Row user = r.store.userBy("phoneNumber", phone);
            return r.store.login(user != null ? user : r.store.newUser("", phone));
        });
        s.route("POST", API + "android/register", r -> {
            String email = r.s("email");
            if (r.store.userBy("email", email) != null) throw new Fail(FAILED, "This email is already registered");
            if (r.s("password").isEmpty()) throw new Fail(FAILED, "Password is empty");
            useCode(r, email, "email");
            r.store.newUser(email, "").put("password", r.s("password"));
            return "ok";
        });
        s.route("GET", API + "android/forgotPassword", r -> {
            String email = r.s("account");
            if (r.store.userBy("email", email) == null) throw new Fail(FAILED, "This email is not registered");
            useCode(r, email, "email");
            r.store.verified.add(email);
            return "ok";
        });
        s.route("POST", API + "android/changePassword", r -> {
            String email = r.s("email");
            if (!r.store.verified.contains(email)) throw new Fail(FAILED, "Verify the code first");
            if (r.s("newPassword").isEmpty() || !r.s("newPassword").equals(r.s("repeatPassword"))) {
                throw new Fail(FAILED, "The passwords differ");
            }
            r.store.userBy("email", email).put("password", r.s("newPassword"));
            r.store.verified.remove(email);
            return "ok";
        });
        s.route("GET", API + "android/logout", r -> {
            r.me();
            r.store.tokens.remove(r.token);
            return null;
        });
        s.route("POST", API + "Setting/insertAccountCancellation", r -> {
            Row user = r.store.user(r.me());
            boolean phone = !r.s("phoneNumber").isEmpty();
            String target = phone ? r.s("phoneNumber") : r.s("email");
            if (!target.equals(user.str(phone ? "phoneNumber" : "email"))) throw new Fail(FAILED, "Not this account's number");
            useCode(r, target, phone ? "logoff" : "emailoff");
            deleteUser(r.store, r.me());
            return "ok";
        });
        s.route("GET", API + "person/queryCurrentUserById", r -> r.store.userInfo(r.me(), r.me()));
        s.route("GET", API + "person/querySourceUserId", r -> r.store.userInfo(r.i("sourceUserId", 0), r.me()));
        s.route("POST", API + "person/updateCubeUserNickName", r -> {
            Row user = r.store.user(r.me());
            for (String k : new String[]{"nickName", "personSign", "birthday", "email", "photo", "homePageImg", "region"}) {
                if (r.el(k) != null) user.put(k, r.s(k));
            }
            if (r.el("gender") != null) user.put("gender", r.i("gender", 1));
            if (r.el("isRecommend") != null) user.put("isRecommend", r.b("isRecommend"));
            if (r.el("isGuide") != null) user.put("isGuide", r.b("isGuide"));
            user.put("updateTime", Store.now());
            return "ok";
        });
        s.route("GET", "jeecg-boot/im/hxApi/getUserToken", r -> {
            Row user = r.store.user(r.me());
            if (user.str("hxToken").isEmpty()) user.put("hxToken", UUID.randomUUID().toString());
            return user.str("hxToken");
        });
        s.route("GET", API + "person/insertUserRecord", r -> {
            r.store.user(r.me()).put("lastActive", Store.now());
            return "ok";
        });
        s.route("POST", API + "Setting/insertOrUpdateFeedback", r -> {
            r.store.reports.add(new Row().with("kind", "feedback").with("userId", r.me()).with("type", r.s("type"))
                    .with("description", r.s("description")).with("phone", r.s("phone"))
                    .with("files", r.store.fileUploads.get(r.s("fileUploadId"))).with("createTime", Store.now()));
            return new Row().with("isResetAdolescentModelPassword", false);
        });
        s.route("GET", API + "common/list", r -> {
            if (!r.store.data.getAsJsonObject("dictionaries").has(r.s("code"))) throw new Fail(FAILED, "Unknown code");
            return Store.rows(r.store.data.getAsJsonObject("dictionaries")).get(r.s("code"));
        });
        s.route("GET", API + "activity/getActivityInfo", r -> Store.rows(r.store.data.getAsJsonObject("activity")));
        s.route("GET", "jeecg-boot/box/cubeAppInfo/queryAppLastInfo",
                r -> Store.rows(r.store.data.getAsJsonObject("upgrade")).with("clientType", r.i("clientType", 1)));
    }

    /** A six-digit code per target (phone or email) and type, written to the log. */
    private static Object makeCode(Req r) {
        String target = r.s("phoneNumber"), type = r.s("type").isEmpty() ? "login" : r.s("type");
        if (target.isEmpty()) throw new Fail(FAILED, "Phone number or email is empty");
        if ((type.equals("email") || type.equals("emailoff")) != target.contains("@")) {
            throw new Fail(FAILED, "Type " + type + " does not fit " + target);
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        r.store.codes.put(type + "|" + target, code);
        StubServer.LOG.info("code for " + target + " (" + type + "): " + code);
        return "sent";
    }

    /** Checks and spends the code made for this target and type. */
    private static void useCode(Req r, String target, String type) {
        String code = r.store.codes.get(type + "|" + target);
        if (code == null || !code.equals(r.s("code"))) throw new Fail(FAILED, "Wrong verification code");
        r.store.codes.remove(type + "|" + target);
    }

    private static void deleteUser(Store store, int id) {
        store.users.remove(id);
        store.tokens.values().removeIf(u -> u == id);
        store.works.values().removeIf(w -> w.num("userId") == id);
        store.follows.removeIf(f -> f.num("userId") == id || f.num("sourceUserId") == id);
        store.collects.removeIf(c -> c.num("userId") == id || !store.works.containsKey(c.str("workId")));
        store.folders.removeIf(f -> f.num("userId") == id);
        store.likes.values().forEach(set -> set.remove(id));
        store.comments.values().removeIf(c -> c.num("userId") == id || !store.works.containsKey(c.str("designedModelId")));
        store.deviceUsers.removeIf(d -> d.num("userId") == id);
    }
}
