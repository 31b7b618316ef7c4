/*
 * Keeps all of the stub server's state in memory, seeded once from the data.json resource when a
 * Store is built, and builds the answer Rows that routes return for a given viewer. Users, works,
 * follows, created groups and notices all take ids from one counter, so the first id is 1001. The
 * two starting follow groups instead get the fixed ids 1 and 2 for every user. Fan, follow, like
 * and comment counts are not stored but are counted again from the lists each time a view is
 * built.
 */
package com.garlafen.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The stub server's in-memory store, and the views that compute each answer from it for a viewer.
 * It starts from data.json: the fixed dictionaries, and a few users and works; a seeded work's url
 * under files/ is served as placeholder bytes.
 */
final class Store {
    /** A stored record or an answer: field names as the app's models read them. */
    static final class Row extends LinkedHashMap<String, Object> {
        Row with(String key, Object value) {
            put(key, value);
            return this;
        }

        String str(String key) {
            Object v = get(key);
            return v == null ? "" : v instanceof Double ? String.valueOf(((Double) v).intValue()) : v.toString();
        }

        int num(String key) {
            Object v = get(key);
            return v instanceof Number ? ((Number) v).intValue() : v == null || v.toString().isEmpty() ? 0 : Integer.parseInt(v.toString());
        }

        @SuppressWarnings("unchecked")
        <T> T obj(String key) {
            return (T) get(key);
        }

        boolean bool(String key) {
            Object v = get(key);
            return Boolean.TRUE.equals(v) || "true".equals(v);
        }
    }

    final JsonObject data;
    final Map<Integer, Row> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    /** Emails whose forgotten-password code was checked, until the new password is set. */
    final Set<String> verified = new HashSet<>();
    final Map<String, Row> works = new LinkedHashMap<>();
    final Map<String, Set<Integer>> likes = new HashMap<>();
    final Map<String, Set<Integer>> commentLikes = new HashMap<>();
    final Map<String, Row> comments = new LinkedHashMap<>();
    final Map<String, Row> portfolios = new LinkedHashMap<>();
    final List<Row> folders = new ArrayList<>();
    final List<Row> collects = new ArrayList<>();
    final List<Row> follows = new ArrayList<>();
    final List<Row> interestGroups = new ArrayList<>();
    final List<Row> notices = new ArrayList<>();
    final List<Row> reports = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, List<String>> fileUploads = new HashMap<>();
    final Map<String, Map<Integer, byte[]>> chunks = new HashMap<>();
    final Map<String, Row> devices = new LinkedHashMap<>();
    final List<Row> deviceUsers = new ArrayList<>();
    final List<Row> albumItems = new ArrayList<>();
    final Set<String> appSubscriptions = new HashSet<>();
    final Map<String, Row> conversations = new LinkedHashMap<>();
    final Map<String, Row> imGroups = new LinkedHashMap<>();
    private long nextId = 1000;

    Store(String base) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement u : data.getAsJsonArray("users")) {
            Row row = newUser(u.getAsJsonObject().get("email").getAsString(), u.getAsJsonObject().get("phoneNumber").getAsString());
            row.putAll(rows(u.getAsJsonObject()));
        }
        List<Integer> ids = new ArrayList<>(users.keySet());
        for (JsonElement w : data.getAsJsonArray("works")) {
            Row seed = rows(w.getAsJsonObject());
            if (!seed.str("url").isEmpty()) {
                files.put(seed.str("url").substring(6), ("placeholder video: " + seed.str("title")).getBytes(StandardCharsets.UTF_8));
                seed.put("url", base + seed.str("url"));
            }
            Row work = newWork(ids.get(seed.num("user")), seed.str("designedType"));
            seed.remove("user");
            work.putAll(seed);
        }
    }

    /** A data.json object as a Row; whole numbers stay whole. */
    static Row rows(JsonObject json) {
        Row row = new Row();
        StubServer.GSON.fromJson(json, Row.class).forEach((k, v) ->
                row.put(k, v instanceof Double && (Double) v % 1 == 0 ? (Object) ((Double) v).longValue() : v));
        return row;
    }

    List<Row> dictionary(String name) {
        List<Row> list = new ArrayList<>();
        data.getAsJsonArray(name).forEach(e -> list.add(rows(e.getAsJsonObject())));
        return list;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Integer toInt(Object value) {
        try {
            return value == null ? null : (int) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static List<String> split(String list) {
        return Arrays.stream(list.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
    }

    static <T> List<T> filter(Iterable<T> rows, Predicate<T> test) {
        List<T> out = new ArrayList<>();
        rows.forEach(r -> {
            if (test.test(r)) out.add(r);
        });
        return out;
    }

    static Row need(Row row, String what) {
        if (row == null) throw new StubServer.Fail(StubServer.NOT_FOUND, what + " not found");
        return row;
    }

    // ---- users ----

    /** A new account: default collect folders 1/2/3 (box, normal, static), follow groups 1 and 2. */
    Row newUser(String email, String phoneNumber) {
        int id = Integer.parseInt(newId());
        String time = now();
        Row user = new Row().with("id", id).with("nickName", "user" + id).with("photo", "").with("homePageImg", "")
                .with("personSign", "").with("birthday", "").with("gender", 1).with("email", email)
                .with("phoneNumber", phoneNumber).with("region", "").with("userType", "person").with("isRecommend", true).with("isGuide", true)
                .with("password", "").with("createTime", time).with("updateTime", time).with("sign", UUID.randomUUID().toString())
                .with("pushSettings", new Row().with("atMe", 1).with("collectNotification", 1).with("commentNotification", 1)
                        .with("followAccept", 1).with("msgAccept", 1).with("sysNoticeAccept", 1));
        users.put(id, user);
        String[] types = {"box", "normal", "static"};
        for (int i = 0; i < 3; i++) {
            folders.add(new Row().with("id", String.valueOf(i + 1)).with("userId", id).with("name", "Default").with("type", types[i])
                    .with("publiclyVisible", false).with("createTime", time).with("updateTime", time));
        }
        interestGroups.add(new Row().with("id", 1).with("userId", id).with("name", "Default").with("createTime", time).with("updateTime", time));
        interestGroups.add(new Row().with("id", 2).with("userId", id).with("name", "Special").with("createTime", time).with("updateTime", time));
        JsonObject welcome = data.getAsJsonObject("welcomeNotice");
        notify("system", id, id, new Row().with("title", welcome.get("title").getAsString())
                .with("content", welcome.get("content").getAsString()).with("msgBtlink", ""));
        return user;
    }

    Row user(int id) {
        return need(users.get(id), "User");
    }

    Row userBy(String field, String value) {
        if (value.isEmpty()) return null;
        return users.values().stream().filter(u -> value.equals(u.str(field))).findFirst().orElse(null);
    }

    /** Logs in: a fresh token that X-Access-Token carries from now on. */
    Row login(Row user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.num("id"));
        return new Row().with("userId", user.str("id")).with("token", token).with("sign", user.str("sign")).with("isGuide", user.bool("isGuide"));
    }

    Row follow(int from, int to) {
        return follows.stream().filter(f -> f.num("userId") == from && f.num("sourceUserId") == to).findFirst().orElse(null);
    }

    /** Whether the follow is in the follower's group: a follow is in one or more, the ids of the set interestGroupId. */
    static boolean inGroup(Row f, int group) {
        return f != null && f.<Set<Integer>>obj("interestGroupId").contains(group);
    }

    /** How the viewer stands to another user: strange, follow, fan or mutual. */
    String relation(int viewer, int other) {
        boolean follow = follow(viewer, other) != null, fan = follow(other, viewer) != null;
        return follow && fan ? "mutual" : follow ? "follow" : fan ? "fan" : "strange";
    }

    int fans(int user) {
        return filter(follows, f -> f.num("sourceUserId") == user).size();
    }

    int following(int user) {
        return filter(follows, f -> f.num("userId") == user).size();
    }

    List<Row> worksOf(int user, String designedType) {
        return filter(works.values(), w -> w.num("userId") == user && (designedType == null || designedType.equals(w.str("designedType"))));
    }

    /** UserInfo as the viewer sees it. */
    Row userInfo(int id, int viewer) {
        Row u = user(id);
        Row f = follow(viewer, id);
        Row info = new Row();
        for (String k : new String[]{"id", "nickName", "photo", "homePageImg", "personSign", "birthday", "gender", "email",
                "phoneNumber", "region", "isRecommend", "createTime", "updateTime"}) {
            info.put(k, u.get(k));
        }
        return info.with("collectDesignNum", filter(collects, c -> c.num("userId") == id).size())
                .with("digitalModelNum", worksOf(id, "static").size()).with("disparityMapNum", worksOf(id, "box").size())
                .with("reDesignedNum", worksOf(id, "normal").size()).with("modelNum", worksOf(id, null).size())
                .with("portfolioNum", filter(portfolios.values(), p -> p.num("userId") == id).size())
                .with("enamouredNum", worksOf(id, null).stream().mapToInt(w -> likesOf(w.str("id")).size()).sum())
                .with("interestNum", following(id)).with("interestUsersNum", fans(id)).with("isAdolescent", 0).with("status", 0)
                .with("interestUser", f != null).with("isSpecialEnamoured", inGroup(f, 2))
                .with("haveDevice", !filter(deviceUsers, d -> d.num("userId") == id).isEmpty()).with("userMediaCheckState", "pass");
    }

    /** A follow record seen from its follower (InterestUser, MutualUser, MyFriend rows), in one of its groups. */
    Row followView(Row f, int group) {
        int other = f.num("sourceUserId");
        Row u = user(other);
        return new Row().with("id", f.num("id")).with("userId", f.num("userId")).with("sourceUserId", other)
                .with("nickname", u.str("nickName")).with("photo", u.str("photo")).with("notes", f.str("notes"))
                .with("interestGroupId", group).with("isSpecialEnamoured", inGroup(f, 2))
                .with("isMutual", follow(other, f.num("userId")) != null).with("isInterest", true)
                .with("interestNum", following(other)).with("interestUsersNum", fans(other)).with("userStatus", 0)
                .with("userMediaCheckState", "pass").with("createTime", f.str("createTime")).with("updateTime", f.str("createTime"));
    }

    // ---- works ----

    Row newWork(int owner, String designedType) {
        String id = newId(), time = now();
        Row work = new Row().with("id", id).with("designedType", designedType).with("userId", owner).with("title", "")
                .with("intro", "").with("labels", "").with("smallPicture", "").with("url", "").with("portfolioId", "")
                .with("isPubliclyVisible", true).with("subscribeType", "free").with("isDownload", true).with("state", "success")
                .with("region", user(owner).str("region")).with("designedModelId", "").with("isBoxView", false)
                .with("playNum", 0).with("shareNum", 0).with("downloadNum", 0).with("createTime", time).with("updateTime", time);
        works.put(id, work);
        return work;
    }

    Row work(String id) {
        return need(works.get(id), "Work");
    }

    Set<Integer> likesOf(String key) {
        return likes.computeIfAbsent(key, k -> new HashSet<>());
    }

    List<Row> collectsOf(String workId) {
        return filter(collects, c -> c.str("workId").equals(workId));
    }

    boolean visible(Row work, int viewer) {
        return work.bool("isPubliclyVisible") || work.num("userId") == viewer;
    }

    /** A work as the viewer sees it, with every field of BaseWorks and its subclasses. */
    Row workView(Row w, int viewer) {
        String id = w.str("id");
        int owner = w.num("userId");
        Row u = user(owner);
        boolean liked = likesOf(id).contains(viewer);
        Set<Integer> collectors = collectsOf(id).stream().map(c -> c.num("userId")).collect(Collectors.toSet());
        Row portfolio = portfolios.get(w.str("portfolioId"));
        Row file = new Row().with("key", "1080P").with("downUrl", w.str("url")).with("mbSize", w.str("mbSize")).with("length", w.num("length"));
        Row v = new Row();
        v.putAll(w);
        v.remove("mbSize");
        v.remove("length");
        return v.with("modelId", id).with("optType", w.str("designedType")).with("userId", String.valueOf(owner))
                .with("sourceUserId", String.valueOf(owner)).with("nickname", u.str("nickName")).with("nickName", u.str("nickName"))
                .with("photo", u.str("photo")).with("userStatus", 0).with("groupId", "").with("enamouredNum", likesOf(id).size())
                .with("isEnamoured", liked).with("enamoured", liked).with("enamouredState", liked ? "enamoured" : "cancel")
                .with("collect", collectors.contains(viewer)).with("collectNum", collectors.size()).with("interestUsersNum", collectors.size())
                .with("commentNum", filter(comments.values(), c -> c.str("designedModelId").equals(id)).size())
                .with("interestUser", follow(viewer, owner) != null).with("isSubscribe", false).with("modelName", w.str("title"))
                .with("amount", 0).with("width", 0).with("height", 0).with("downloadUrl", w.str("url")).with("loadValues", List.of(file))
                .with("previewPicture", w.str("smallPicture")).with("disparityMapUrl", w.str("smallPicture"))
                .with("disparityMapVideoUrl", w.str("url")).with("type", 0).with("contentType", 0).with("msg", "")
                .with("boxNum", filter(albumItems, a -> a.str("businessId").equals(id)).size()).with("designedVideo", w.bool("isBoxView"))
                .with("designedNum", filter(works.values(), o -> o.str("designedModelId").equals(id)).size())
                .with("designedVideoNum", filter(works.values(), o -> o.str("designedModelId").equals(id)).size())
                .with("portfolioName", portfolio == null ? "" : portfolio.str("name"))
                .with("portfolioSubscribeType", "").with("isSubscribePortfolio", false).with("portfolioTime", "")
                .with("initpos", "").with("centerpos", "").with("tlength", "").with("frames", "").with("viewBound", "")
                .with("algType", "").with("isDesignedVideoCrop", false).with("isExistF2nerf", false).with("isExist3dgaussian", false)
                .with("isCrop", false).with("isDisplayModel", false).with("isModelPublic", 0).with("isSkip", false)
                .with("sourceModelUserId", "").with("model3dgaussianId", "").with("count", 0).with("name", w.str("title"));
    }

    /** Public works (and the viewer's own) of a type, newest first. */
    List<Row> feed(int viewer, String designedType) {
        List<Row> list = filter(works.values(), w -> visible(w, viewer)
                && (designedType.isEmpty() || designedType.equals(w.str("designedType"))));
        list.sort(Comparator.comparing((Row w) -> Long.parseLong(w.str("id"))).reversed());
        return list;
    }

    List<Row> views(List<Row> rows, int viewer) {
        return rows.stream().map(w -> workView(w, viewer)).collect(Collectors.toList());
    }

    // ---- notices ----

    /** A notice for a user: like, collect, reply, at, follow or system; read when its list is read. */
    void notify(String kind, int to, int from, Row fields) {
        Row from_ = users.get(from);
        notices.add(fields.with("id", newId()).with("kind", kind).with("toUser", to).with("fromUser", from)
                .with("nickName", from_ == null ? "" : from_.str("nickName")).with("photo", from_ == null ? "" : from_.str("photo"))
                .with("isRead", false).with("createTime", now()));
    }

    /** The user's notices of a kind, newest first; reading them marks them read. */
    List<Row> readNotices(int user, String kind) {
        List<Row> list = filter(notices, n -> n.num("toUser") == user && n.str("kind").equals(kind));
        java.util.Collections.reverse(list);
        List<Row> copies = list.stream().map(n -> {
            Row copy = new Row();
            copy.putAll(n);
            return copy;
        }).collect(Collectors.toList());
        list.forEach(n -> n.put("isRead", true));
        return copies;
    }
}
