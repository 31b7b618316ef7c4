package com.garlafen.stub;

import static com.garlafen.stub.StubServer.FAILED;

import com.garlafen.stub.StubServer.Fail;
import com.garlafen.stub.StubServer.Req;
import com.garlafen.stub.Store.Row;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Box devices: bindings (manager and members), each box's living-room album, the box apps, and
 * the play state that control commands change. No real box answers here: a bound box counts as
 * online and in its loop page, and keeps the state the commands set.
 */
final class BoxRoutes {
    private static final String API = "jeecg-boot/cube/";
    private static final List<String> COMMANDS = List.of("play", "pause", "playNext", "playPrev", "intervalTime", "playMode");

    private BoxRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", API + "boxDevice/list", r -> {
            int me = r.me();
            String type = r.s("type"), content = r.s("contentId");
            return r.page(Store.filter(r.store.deviceUsers, b -> b.num("userId") == me && (type.isEmpty() || b.num("isManager") == r.i("type", 0)))
                    .stream().map(b -> {
                        Row v = deviceView(r.store, b);
                        return v.with("exist", !content.isEmpty() && !items(r.store, v.str("chamberAlbumId"), -1, content).isEmpty());
                    }).collect(Collectors.toList()));
        });
        s.route("POST", API + "boxDevice/bind", r -> {
            int me = r.me();
            String number = r.s("deviceNumber");
            if (number.isEmpty()) throw new Fail(FAILED, "No device number");
            Row device = r.store.devices.values().stream().filter(d -> d.str("deviceNumber").equals(number)).findFirst().orElse(null);
            if (device == null) {
                String id = r.store.newId();
                device = new Row().with("deviceId", id).with("deviceNumber", number).with("chamberAlbumId", r.store.newId())
                        .with("deviceName", "Box " + number.substring(Math.max(0, number.length() - 4)))
                        .with("devicePicture", r.store.data.get("defaultDevicePicture").getAsString()).with("createTime", Store.now())
                        .with("playing", false).with("playMode", 0).with("intervalTime", 15).with("position", 0);
                r.store.devices.put(id, device);
            } else if (binding(r.store, device.str("deviceId"), me) != null) {
                throw new Fail(FAILED, "This box is already bound");
            }
            return bind(r.store, device, me, !hasManager(r.store, device.str("deviceId"))).str("id");
        });
        s.route("GET", API + "boxDevice/queryDefaultPic", r -> new Row().with("activity", false).with("activityUrl", "").with("chamberAlbumId", "")
                .with("createTime", "").with("deviceId", "").with("deviceName", "").with("deviceNumber", "").with("exist", false).with("id", "")
                .with("devicePicture", r.store.data.get("defaultDevicePicture").getAsString()).with("isManager", 0).with("type", 0).with("userId", 0));
        s.route("PUT", API + "boxDevice/edit", r -> {
            Row b = Store.need(r.store.deviceUsers.stream().filter(x -> x.str("id").equals(r.s("id"))).findFirst().orElse(null), "Box");
            Row device = bound(r, b.str("deviceId"));
            if (r.s("deviceName").trim().isEmpty()) throw new Fail(FAILED, "Name is empty");
            device.put("deviceName", r.s("deviceName"));
            return "ok";
        });
        s.route("DELETE", API + "boxDevice/unbind", r -> {
            Row b = Store.need(binding(r.store, r.s("deviceId"), r.me()), "Box");
            if (b.num("isManager") == 1) {
                Row device = r.store.devices.remove(b.str("deviceId"));
                r.store.deviceUsers.removeIf(x -> x.str("deviceId").equals(b.str("deviceId")));
                r.store.albumItems.removeIf(a -> a.str("albumId").equals(device.str("chamberAlbumId")));
            } else {
                r.store.deviceUsers.remove(b);
            }
            return "ok";
        });
        s.route("GET", API + "boxDevice/memberList", r -> {
            Row device = bound(r, r.s("deviceId"));
            List<Row> all = Store.filter(r.store.deviceUsers, b -> b.str("deviceId").equals(device.str("deviceId")));
            Row manager = all.stream().filter(b -> b.num("isManager") == 1).findFirst().orElse(null);
            Row data = new Row();
            data.putAll(r.page(Store.filter(all, b -> b != manager).stream().map(b -> member(r.store, device, b)).collect(Collectors.toList())));
            return data.with("managerUser", manager == null ? null : member(r.store, device, manager));
        });
        s.route("DELETE", API + "boxDevice/removeMember", r -> {
            Row device = managed(r, r.s("deviceId"));
            Row b = Store.need(binding(r.store, device.str("deviceId"), r.i("memberId", 0)), "Member");
            if (b.num("isManager") == 1) throw new Fail(FAILED, "The manager stays");
            r.store.deviceUsers.remove(b);
            return "ok";
        });
        s.route("GET", API + "boxDevice/correlationMemberList", r -> {
            Row device = bound(r, r.s("deviceId"));
            int me = r.me();
            return Store.filter(r.store.follows, f -> f.num("userId") == me && r.store.follow(f.num("sourceUserId"), me) != null).stream().map(f -> {
                Row u = r.store.user(f.num("sourceUserId"));
                return new Row().with("exist", binding(r.store, device.str("deviceId"), u.num("id")) != null).with("id", u.str("id"))
                        .with("userId", u.str("id")).with("nickName", u.str("nickName")).with("photo", u.str("photo"))
                        .with("personSign", u.str("personSign")).with("remarks", f.str("notes")).with("mediaCheckId", "");
            }).collect(Collectors.toList());
        });
        s.route("POST", API + "boxDevice/addMember", r -> {
            Row device = managed(r, r.s("deviceId"));
            int user = r.store.user(r.i("userId", 0)).num("id");
            if (binding(r.store, device.str("deviceId"), user) != null) throw new Fail(FAILED, "Already a member");
            return bind(r.store, device, user, false).str("id");
        });
        s.route("GET", API + "boxAlbum/queryAlbumContentList", r -> {
            bound(r, deviceOfAlbum(r.store, r.s("albumId")).str("deviceId"));
            List<Row> list = items(r.store, r.s("albumId"), r.i("type", 0), null);
            java.util.Collections.reverse(list);
            return r.page(list.stream().map(a -> itemView(r.store, a)).collect(Collectors.toList()));
        });
        s.route("POST", API + "boxAlbum/batchAddContent", r -> {
            int me = r.me();
            List<String> ids = new ArrayList<>();
            r.el("insertContentList").getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
            for (String id : ids) {
                if (r.store.work(id).num("userId") != me) throw new Fail(FAILED, "Not your work");
            }
            for (String album : albums(r)) ids.forEach(id -> add(r.store, album, 0, id, false, me));
            return "ok";
        });
        s.route("POST", API + "boxAlbum/batchAddCollect", r -> {
            int me = r.me();
            for (String album : albums(r)) {
                for (JsonElement e : list(r, "insertContentList")) {
                    boolean folder = e.getAsJsonObject().get("folder").getAsBoolean();
                    String id = e.getAsJsonObject().get("id").getAsString();
                    if (folder) Store.need(WorkRoutes.folder(r.store, me, id), "Folder");
                    add(r.store, album, 1, id, folder, me);
                }
                for (JsonElement e : list(r, "delContentList")) {
                    String id = e.getAsJsonObject().get("id").getAsString();
                    r.store.albumItems.removeIf(a -> a.str("albumId").equals(album) && a.num("type") == 1 && a.str("businessId").equals(id));
                }
            }
            return "ok";
        });
        s.route("POST", API + "boxAlbum/deleteBatch", r -> {
            for (String id : Store.split(r.s("ids"))) {
                Row item = Store.need(r.store.albumItems.stream().filter(a -> a.str("id").equals(id)).findFirst().orElse(null), "Content");
                managed(r, deviceOfAlbum(r.store, item.str("albumId")).str("deviceId"));
                r.store.albumItems.remove(item);
            }
            return "ok";
        });
        s.route("GET", API + "boxAlbum/queryAddContentSubList", r -> {
            Row folder = Store.need(WorkRoutes.folder(r.store, r.me(), r.s("groupId")), "Folder");
            return r.page(folderContents(r.store, r.s("albumId"), folder));
        });
        s.route("GET", API + "boxAlbum/queryAddCollectList", r -> {
            int me = r.me();
            String album = r.s("albumId");
            return r.page(Store.filter(r.store.folders, f -> f.num("userId") == me).stream().map(f -> {
                List<Row> contents = folderContents(r.store, album, f);
                Row c = new Row().with("id", f.str("id")).with("name", f.str("name")).with("num", contents.size())
                        .with("exist", !items(r.store, album, 1, f.str("id")).isEmpty());
                return c.with("subList", contents.stream().limit(9).collect(Collectors.toList()));
            }).collect(Collectors.toList()));
        });
        s.route("GET", API + "boxAlbum/queryPersonContentList", r -> {
            int me = r.me();
            return r.page(Store.filter(r.store.feed(me, ""), w -> w.num("userId") == me).stream()
                    .map(w -> workContent(r.store, r.s("albumId"), w, 0, !items(r.store, r.s("albumId"), 0, w.str("id")).isEmpty()))
                    .collect(Collectors.toList()));
        });
        s.route("POST", API + "boxAlbum/addBoxDeviceAlbums", r -> {
            int me = r.me();
            Row work = WorkRoutes.visibleWork(r, r.s("contentId"));
            for (JsonElement album : list(r, "albumIdList")) {
                bound(r, deviceOfAlbum(r.store, album.getAsString()).str("deviceId"));
                add(r.store, album.getAsString(), work.num("userId") == me ? 0 : 1, work.str("id"), false, me);
            }
            return "ok";
        });
        s.route("GET", API + "boxHome/deviceControlInitInfo", r -> state(r, true));
        s.route("GET", API + "boxHome/deviceSyncStatus", r -> state(r, false));
        s.route("POST", API + "boxHome/controlBoxDevice", r -> {
            Row device = byNumber(r);
            String cmd = r.s("cmd");
            if (!COMMANDS.contains(cmd)) throw new Fail(FAILED, "Unknown command " + cmd);
            int size = Math.max(1, items(r.store, device.str("chamberAlbumId"), -1, null).size());
            switch (cmd) {
                case "play":
                case "pause":
                    device.put("playing", cmd.equals("play"));
                    break;
                case "playNext":
                case "playPrev":
                    device.put("position", (device.num("position") + (cmd.equals("playNext") ? 1 : size - 1)) % size);
                    break;
                default:
                    int value = r.i("msgTxt", -1);
                    if (cmd.equals("playMode") ? value < 0 || value > 2 : value <= 0) throw new Fail(FAILED, "Bad value for " + cmd);
                    device.put(cmd, value);
            }
            return "ok";
        });
        s.route("GET", API + "boxUserApp/listUserAndGroupApp", r -> {
            int me = r.me();
            List<Row> wrappers = new ArrayList<>(), mine = new ArrayList<>();
            wrappers.add(new Row().with("title", "My apps").with("type", true).with("records", mine));
            for (JsonElement group : r.store.data.getAsJsonArray("boxApps")) {
                List<Row> apps = new ArrayList<>();
                for (JsonElement e : group.getAsJsonObject().getAsJsonArray("records")) {
                    Row app = Store.rows(e.getAsJsonObject());
                    app.put("subscribe", app.bool("isDefault") || r.store.appSubscriptions.contains(me + "|" + app.str("id")));
                    apps.add(app);
                    if (app.bool("subscribe")) mine.add(app);
                }
                wrappers.add(new Row().with("title", group.getAsJsonObject().get("title").getAsString()).with("type", false).with("records", apps));
            }
            return wrappers;
        });
        s.route("POST", API + "boxUserApp/add", r -> {
            app(r);
            r.store.appSubscriptions.add(r.me() + "|" + r.s("appId"));
            return "ok";
        });
        s.route("DELETE", API + "boxUserApp/delete", r -> {
            if (app(r).bool("isDefault")) throw new Fail(FAILED, "A default app stays");
            r.store.appSubscriptions.remove(r.me() + "|" + r.s("appId"));
            return "ok";
        });
    }

    private static Row bind(Store store, Row device, int user, boolean manager) {
        Row b = new Row().with("id", store.newId()).with("deviceId", device.str("deviceId")).with("userId", user)
                .with("isManager", manager ? 1 : 0).with("createTime", Store.now());
        store.deviceUsers.add(b);
        return b;
    }

    private static Row binding(Store store, String deviceId, int user) {
        return store.deviceUsers.stream().filter(b -> b.str("deviceId").equals(deviceId) && b.num("userId") == user).findFirst().orElse(null);
    }

    private static boolean hasManager(Store store, String deviceId) {
        return store.deviceUsers.stream().anyMatch(b -> b.str("deviceId").equals(deviceId) && b.num("isManager") == 1);
    }

    /** The box, if the caller is bound to it. */
    private static Row bound(Req r, String deviceId) {
        Row device = Store.need(r.store.devices.get(deviceId), "Box");
        if (binding(r.store, deviceId, r.me()) == null) throw new Fail(FAILED, "Not your box");
        return device;
    }

    /** The box, if the caller manages it. */
    private static Row managed(Req r, String deviceId) {
        Row device = bound(r, deviceId);
        if (binding(r.store, deviceId, r.me()).num("isManager") != 1) throw new Fail(FAILED, "Only the box's manager can do this");
        return device;
    }

    private static Row byNumber(Req r) {
        Row device = r.store.devices.values().stream().filter(d -> d.str("deviceNumber").equals(r.s("deviceNumber"))).findFirst().orElse(null);
        return bound(r, Store.need(device, "Box").str("deviceId"));
    }

    private static Row deviceOfAlbum(Store store, String albumId) {
        return Store.need(store.devices.values().stream().filter(d -> d.str("chamberAlbumId").equals(albumId)).findFirst().orElse(null), "Album");
    }

    private static Row deviceView(Store store, Row b) {
        Row d = store.devices.get(b.str("deviceId"));
        Row activity = Store.rows(store.data.getAsJsonObject("activity"));
        long now = System.currentTimeMillis();
        return new Row().with("id", b.str("id")).with("deviceId", d.str("deviceId")).with("deviceNumber", d.str("deviceNumber"))
                .with("deviceName", d.str("deviceName")).with("devicePicture", d.str("devicePicture")).with("chamberAlbumId", d.str("chamberAlbumId"))
                .with("createTime", d.str("createTime")).with("isManager", b.num("isManager")).with("type", b.num("isManager"))
                .with("userId", b.num("userId")).with("exist", false)
                .with("activity", ((Number) activity.get("start")).longValue() <= now && now < ((Number) activity.get("end")).longValue())
                .with("activityUrl", activity.str("activityUrl"));
    }

    private static Row member(Store store, Row device, Row b) {
        Row u = store.user(b.num("userId"));
        return new Row().with("id", b.str("id")).with("deviceId", device.str("deviceId")).with("deviceNumber", device.str("deviceNumber"))
                .with("isManager", b.num("isManager")).with("userId", u.str("id")).with("nickName", u.str("nickName"))
                .with("photo", u.str("photo")).with("personSign", u.str("personSign")).with("remarks", "").with("mediaCheckId", "");
    }

    /** BoxState as the app reads it; playing and position are the box's own state too. */
    private static Row state(Req r, boolean init) {
        Row d = byNumber(r);
        return new Row().with("online", true).with("inLoopPage", true).with("deviceId", d.str("deviceId")).with("deviceName", d.str("deviceName"))
                .with("deviceNumber", d.str("deviceNumber")).with("devicePicture", d.str("devicePicture"))
                .with("intervalTime", d.num("intervalTime")).with("playMode", d.num("playMode")).with("isInitData", init)
                .with("playing", d.bool("playing")).with("position", d.num("position"));
    }

    /** The albums named by albumIds (a comma list) and currAlbumId, each of a box the caller is bound to. */
    private static Set<String> albums(Req r) {
        Set<String> albums = new LinkedHashSet<>(Store.split(r.s("albumIds")));
        if (!r.s("currAlbumId").isEmpty()) albums.add(r.s("currAlbumId"));
        for (String album : albums) bound(r, deviceOfAlbum(r.store, album).str("deviceId"));
        return albums;
    }

    private static Iterable<JsonElement> list(Req r, String name) {
        JsonElement e = r.el(name);
        return e == null || !e.isJsonArray() ? List.of() : e.getAsJsonArray();
    }

    /** Album items of a type (-1: any) and, if given, of one work or folder. */
    private static List<Row> items(Store store, String album, int type, String businessId) {
        return Store.filter(store.albumItems, a -> a.str("albumId").equals(album) && (type < 0 || a.num("type") == type)
                && (businessId == null || a.str("businessId").equals(businessId)));
    }

    private static void add(Store store, String album, int type, String businessId, boolean folder, int user) {
        if (items(store, album, type, businessId).isEmpty()) {
            store.albumItems.add(new Row().with("id", store.newId()).with("albumId", album).with("type", type).with("businessId", businessId)
                    .with("folder", folder).with("createBy", user).with("createTime", Store.now()));
        }
    }

    private static Row itemView(Store store, Row a) {
        Row folder = a.bool("folder") ? WorkRoutes.folder(store, a.num("createBy"), a.str("businessId")) : null;
        List<Row> works = folder != null ? WorkRoutes.inFolder(store, folder, null) : List.of();
        Row work = store.works.get(folder != null ? (works.isEmpty() ? "" : works.get(0).str("workId")) : a.str("businessId"));
        return new Row().with("id", a.str("id")).with("albumId", a.str("albumId")).with("businessId", a.str("businessId"))
                .with("createBy", a.num("createBy")).with("createTime", a.str("createTime")).with("type", a.num("type")).with("subscribeId", 0)
                .with("name", folder != null ? folder.str("name") : work == null ? "" : work.str("title"))
                .with("picUrl", work == null ? "" : work.str("smallPicture")).with("exist", false);
    }

    private static Row workContent(Store store, String album, Row w, int type, boolean exist) {
        return new Row().with("id", w.str("id")).with("albumId", album).with("businessId", w.str("id")).with("createBy", w.num("userId"))
                .with("createTime", w.str("createTime")).with("name", w.str("title")).with("picUrl", w.str("smallPicture"))
                .with("subscribeId", 0).with("type", type).with("exist", exist);
    }

    /** The works of a collect folder as album contents: in the album alone or with their whole folder. */
    private static List<Row> folderContents(Store store, String album, Row folder) {
        boolean whole = !items(store, album, 1, folder.str("id")).isEmpty();
        List<Row> out = new ArrayList<>();
        for (Row c : WorkRoutes.inFolder(store, folder, null)) {
            Row w = store.works.get(c.str("workId"));
            if (w != null) out.add(workContent(store, album, w, 1, whole || !items(store, album, 1, w.str("id")).isEmpty()));
        }
        return out;
    }

    private static Row app(Req r) {
        r.me();
        for (JsonElement group : r.store.data.getAsJsonArray("boxApps")) {
            for (JsonElement e : group.getAsJsonObject().getAsJsonArray("records")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.s("appId"))) return Store.rows(e.getAsJsonObject());
            }
        }
        throw new Fail(StubServer.NOT_FOUND, "App not found");
    }
}
