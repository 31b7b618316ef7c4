package com.garlafen.stub;

import static com.garlafen.stub.StubServer.FAILED;

import com.garlafen.stub.StubServer.Fail;
import com.garlafen.stub.StubServer.Req;
import com.garlafen.stub.Store.Row;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The IM side of the backend: conversation records (shares, pins, unread counts), group records,
 * push settings and the notice lists. Chat messages themselves go through the IM SDK; the IM service
 * tells of each group it creates or changes (group/imCallback), and the group record follows it.
 */
final class ImRoutes {
    private static final String API = "jeecg-boot/im/";
    private static final String[] PUSH_SETTINGS = {"atMe", "collectNotification", "commentNotification", "followAccept", "msgAccept", "sysNoticeAccept"};
    /** The notice kinds in ButtonStatus order: replies, likes and collects, new follows, @me, system. */
    private static final String[][] NOTICE_KINDS = {{"reply"}, {"like", "collect"}, {"follow"}, {"at"}, {"system"}};

    private ImRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", API + "conversation/list", r -> {
            int me = r.me();
            int type = r.i("chatType", -1);
            return Store.filter(r.store.conversations.values(), c -> c.num("owner") == me).stream().map(c -> conversationView(r.store, c))
                    .filter(c -> type < 0 || (type <= 1 ? c.num("chatType") <= 1 : c.num("chatType") == type))
                    .sorted(Comparator.comparing((Row c) -> c.bool("top")).thenComparing(c -> Long.parseLong(c.str("latestMsgTime"))).reversed())
                    .collect(Collectors.toList());
        });
        s.route("POST", API + "conversation/top", r -> {
            conversation(r.store, r.me(), r.s("conversationId"), r.i("chatType", 0) == 1).put("top", r.b("top"));
            return "ok";
        });
        s.route("POST", API + "conversation/unReadClear", r -> {
            conversation(r.store, r.me(), r.s("conversationId"), r.i("chatType", 0) == 1).put("unread", 0);
            return "ok";
        });
        s.route("POST", API + "message/shareBoxVideo", r -> {
            int me = r.me();
            Row work = WorkRoutes.visibleWork(r, r.s("id"));
            boolean group = r.i("chatType", 0) == 1;
            List<Integer> receivers = new ArrayList<>();
            if (group) {
                Row g = group(r);
                g.<Map<String, String>>obj("members").keySet().forEach(m -> receivers.add(Integer.parseInt(m)));
            } else {
                receivers.add(r.store.user(r.i("to", 0)).num("id"));
                receivers.add(me);
            }
            String msgId = r.store.newId(), content = r.s("msg").isEmpty() ? "[Box video] " + work.str("title") : r.s("msg");
            for (int user : receivers) {
                String id = group ? r.s("to") : String.valueOf(user == me ? r.i("to", 0) : me);
                Row c = conversation(r.store, user, id, group);
                c.with("content", content).with("msgId", msgId).with("msgType", "box").with("latestMsgTime", String.valueOf(System.currentTimeMillis()))
                        .put("unread", user == me ? 0 : c.num("unread") + 1);
            }
            return msgId;
        });
        s.route("GET", API + "group/queryGroupInfo", r -> {
            int me = r.me();
            Row g = group(r);
            Map<String, String> members = g.obj("members");
            Row c = r.store.conversations.get(me + "|" + g.str("groupId"));
            return new Row().with("groupId", g.str("groupId")).with("groupName", g.str("groupName")).with("avatar", g.str("avatar"))
                    .with("announcement", g.str("announcement")).with("groupRole", g.num("owner") == me ? 1 : 0)
                    .with("groupUserList", groupUsers(r.store, g)).with("nickName", members.get(String.valueOf(me)))
                    .with("top", c != null && c.bool("top"));
        });
        s.route("GET", API + "group/queryMemberByGroupId", r -> groupUsers(r.store, group(r)));
        // The IM service's call after each change of a group: its owner and members as they now stand, or that it is destroyed.
        s.route("POST", API + "group/imCallback", r -> {
            String id = r.s("groupId");
            if (r.b("destroyed")) {
                r.store.imGroups.remove(id);
                return "ok";
            }
            Row g = r.store.imGroups.computeIfAbsent(id, k -> new Row().with("groupId", id).with("groupName", r.s("groupName")).with("avatar", "")
                    .with("announcement", "").with("members", new LinkedHashMap<String, String>()));
            Map<String, String> members = new LinkedHashMap<>();
            for (String user : Store.split(r.s("owner") + "," + r.s("members"))) {
                members.put(user, g.<Map<String, String>>obj("members").getOrDefault(user, r.store.user(Integer.parseInt(user)).str("nickName")));
            }
            g.with("owner", r.i("owner", 0)).put("members", members);
            return "ok";
        });
        s.route("GET", API + "group/queryMutualUserByGroupId", r -> {
            int me = r.me();
            Map<String, String> members = r.s("groupId").isEmpty() ? Map.of() : group(r).obj("members");
            return Store.filter(r.store.follows, f -> f.num("userId") == me && r.store.follow(f.num("sourceUserId"), me) != null
                    && !members.containsKey(f.str("sourceUserId"))).stream().map(f -> r.store.user(f.num("sourceUserId")))
                    .filter(u -> u.str("nickName").contains(r.s("searchName")))
                    .map(u -> new Row().with("userId", u.str("id")).with("nickName", u.str("nickName")).with("photo", u.str("photo")))
                    .collect(Collectors.toList());
        });
        s.route("POST", API + "group/edit", r -> {
            Row g = group(r);
            if (r.el("groupName") != null) {
                if (r.s("groupName").trim().isEmpty()) throw new Fail(FAILED, "Name is empty");
                g.put("groupName", r.s("groupName"));
            }
            if (r.el("avatar") != null) g.put("avatar", r.s("avatar"));
            return "ok";
        });
        s.route("POST", API + "group/editNickName", r -> {
            if (r.s("nickName").trim().isEmpty()) throw new Fail(FAILED, "Name is empty");
            group(r).<Map<String, String>>obj("members").put(String.valueOf(r.me()), r.s("nickName"));
            return "ok";
        });
        s.route("GET", API + "pushSetting/queryMsgSetting", r -> r.store.user(r.me()).get("pushSettings"));
        s.route("POST", API + "pushSetting/edit", r -> {
            Row settings = (Row) r.store.user(r.me()).get("pushSettings");
            for (String k : PUSH_SETTINGS) {
                if (r.el(k) != null) settings.put(k, r.i(k, 0));
            }
            return "ok";
        });
        s.route("GET", API + "msgRecordManage/getApproveOrCollect", r -> {
            Map<String, Row> grouped = new LinkedHashMap<>();
            List<Row> notices = r.store.readNotices(r.me(), "like");
            notices.addAll(r.store.readNotices(r.me(), "collect"));
            notices.sort(Comparator.comparing((Row n) -> Long.parseLong(n.str("id"))).reversed());
            for (Row n : notices) {
                Row first = grouped.computeIfAbsent(n.str("kind") + "|" + n.str("workId") + "|" + n.str("commentId"), k -> likeView(r.store, n));
                first.put("num", first.num("num") + 1);
            }
            return r.page(new ArrayList<>(grouped.values()));
        });
        s.route("GET", API + "msgRecordManage/getCubeUserSysNotice", r -> r.page(r.store.readNotices(r.me(), "system").stream()
                .map(n -> new Row().with("id", n.str("id")).with("title", n.str("title")).with("content", n.str("content"))
                        .with("isRead", n.bool("isRead")).with("createTime", n.str("createTime")).with("userId", n.str("toUser"))
                        .with("msgBtlink", n.str("msgBtlink")).with("contentId", n.str("contentId")))
                .collect(Collectors.toList())));
        s.route("GET", API + "msgRecordManage/getInterestUser", r -> r.page(r.store.readNotices(r.me(), "follow").stream()
                .map(n -> new Row().with("createTime", n.str("createTime")).with("isRead", n.bool("isRead")).with("nickName", n.str("nickName"))
                        .with("photo", n.str("photo")).with("userId", n.num("fromUser")))
                .collect(Collectors.toList())));
        s.route("GET", API + "msgRecordManage/getCommentReply", r -> r.page(replyViews(r, "reply")));
        s.route("GET", API + "msgRecordManage/getCommentAtMe", r -> r.page(replyViews(r, "at")));
        s.route("GET", API + "msgRecordManage/getMsgRemind", r -> {
            int me = r.me();
            List<Row> buttons = new ArrayList<>();
            for (int type = 0; type < NOTICE_KINDS.length; type++) {
                List<String> kinds = List.of(NOTICE_KINDS[type]);
                boolean unread = r.store.notices.stream().anyMatch(n -> n.num("toUser") == me && kinds.contains(n.str("kind")) && !n.bool("isRead"));
                buttons.add(new Row().with("type", type).with("isDisplay", unread));
            }
            return buttons;
        });
    }

    /** The caller's conversation with a user or group, made on first use. */
    private static Row conversation(Store store, int owner, String id, boolean group) {
        if (id.isEmpty()) throw new Fail(FAILED, "No conversation id");
        return store.conversations.computeIfAbsent(owner + "|" + id, k -> new Row().with("owner", owner).with("conversationId", id)
                .with("group", group).with("content", "").with("msgId", "").with("msgType", "txt").with("top", false).with("unread", 0)
                .with("latestMsgTime", String.valueOf(System.currentTimeMillis())));
    }

    /** 1:1 chats take their chatType from the follow relation: mutual 0, fan 2, strange 3, follow 4; groups are 1. */
    private static Row conversationView(Store store, Row c) {
        String id = c.str("conversationId");
        Row v = new Row().with("conversationId", id).with("remoteUserId", id).with("content", c.str("content")).with("msgId", c.str("msgId"))
                .with("msgType", c.str("msgType")).with("latestMsgTime", c.str("latestMsgTime")).with("top", c.bool("top")).with("unread", c.num("unread"));
        if (c.bool("group")) {
            Row g = store.imGroups.get(id);
            return v.with("chatType", 1).with("avatar", g == null ? "" : g.str("avatar")).with("remoteUserName", g == null ? "" : g.str("groupName"));
        }
        Row u = store.users.get(Integer.parseInt(id));
        int type = List.of("mutual", "group", "fan", "strange", "follow").indexOf(store.relation(c.num("owner"), Integer.parseInt(id)));
        return v.with("chatType", type).with("avatar", u == null ? "" : u.str("photo")).with("remoteUserName", u == null ? "" : u.str("nickName"));
    }

    /** The group named by groupId, as the IM service last told of it. */
    private static Row group(Req r) {
        int me = r.me();
        String id = r.s("groupId");
        if (id.isEmpty()) throw new Fail(FAILED, "No group id");
        Row g = Store.need(r.store.imGroups.get(id), "Group");
        conversation(r.store, me, id, true);
        return g;
    }

    private static List<Row> groupUsers(Store store, Row g) {
        return g.<Map<String, String>>obj("members").entrySet().stream().map(e -> {
            Row u = store.users.get(Integer.parseInt(e.getKey()));
            return new Row().with("userId", e.getKey()).with("nickName", e.getValue()).with("photo", u == null ? "" : u.str("photo"));
        }).collect(Collectors.toList());
    }

    private static Row likeView(Store store, Row n) {
        Row work = store.works.get(n.str("workId")), comment = store.comments.get(n.str("commentId"));
        boolean onComment = !n.str("commentId").isEmpty();
        return new Row().with("id", n.str("id")).with("approveCollectId", n.str("id")).with("approveOrCollectType", n.str("kind").equals("like") ? 0 : 1)
                .with("type", onComment ? "comment" : "works").with("commentContent", comment == null ? "" : comment.str("content"))
                .with("commentdelFlag", onComment && comment == null ? 1 : 0).with("delFlag", work == null ? 1 : 0)
                .with("designedModelId", n.str("workId")).with("designedType", work == null ? "" : work.str("designedType"))
                .with("title", work == null ? "" : work.str("title")).with("smallPicture", work == null ? "" : work.str("smallPicture"))
                .with("nickName", n.str("nickName")).with("photo", n.str("photo")).with("userId", n.num("fromUser"))
                .with("createTime", n.str("createTime")).with("num", 0);
    }

    /** Reply and @me notices as ReplyBean: the comment, and what it answers (a comment or the work). */
    private static List<Row> replyViews(Req r, String kind) {
        int me = r.me();
        List<Row> out = new ArrayList<>();
        for (Row n : r.store.readNotices(me, kind)) {
            Row c = r.store.comments.get(n.str("commentId"));
            Row work = c == null ? null : r.store.works.get(c.str("designedModelId"));
            if (c == null || work == null) continue;
            Row answered = r.store.comments.get(c.str("pidTrackId"));
            out.add(new Row().with("id", c.str("id")).with("pid", c.str("pid")).with("commentReplyType", n.num("commentReplyType"))
                    .with("content", c.str("content")).with("createTime", c.str("createTime")).with("delFlag", "0")
                    .with("designedModelId", work.str("id")).with("type", work.str("designedType")).with("smallPicture", work.str("smallPicture"))
                    .with("pidContent", answered == null ? work.str("title") : answered.str("content"))
                    .with("isEnamoured", r.store.commentLikes.getOrDefault(c.str("id"), java.util.Set.of()).contains(me))
                    .with("nickName", n.str("nickName")).with("photo", n.str("photo")).with("userId", c.num("userId")));
        }
        return out;
    }
}
