/*
 * Registers the stub's follow, fan, follow-group and user-search routes, each answering from the
 * shared Store for the caller given by r.me(). A follow is a Row in store.follows, and its
 * interestGroupId field is a sorted set of the follower's group ids. Groups 1 (default) and 2
 * (special) are made for every user by Store.newUser, and the delete branch here refuses to remove
 * them. Deleting any other group takes its id out of the caller's follows, and a follow left in no
 * group goes back into group 1.
 */
package com.garlafen.stub;

import static com.garlafen.stub.StubServer.FAILED;

import com.garlafen.stub.StubServer.Fail;
import com.garlafen.stub.StubServer.Req;
import com.garlafen.stub.Store.Row;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/** Follows, fans, follow groups (1 default and 2 special for every user) and user search. */
final class SocialRoutes {
    private static final String API = "jeecg-boot/cube/";

    private SocialRoutes() {
    }

    static void register(StubServer s) {
        s.route("POST", API + "home/insertOrUpdateInterestUser", SocialRoutes::follow);
        s.route("GET", API + "home/isInterest", r -> r.store.relation(r.me(), r.store.user(r.i("sourceUserId", 0)).num("id")));
        s.route("GET", API + "person/getFanslist", r -> {
            int me = r.me(), owner = r.i("sourceUserId", me);
            return r.page(Store.filter(r.store.follows, f -> f.num("sourceUserId") == owner).stream().map(f -> {
                int fan = f.num("userId");
                Row mine = r.store.follow(me, fan);
                Row u = r.store.user(fan);
                return new Row().with("id", f.num("id")).with("userId", fan).with("sourceUserId", owner).with("nickname", u.str("nickName"))
                        .with("photo", u.str("photo")).with("notes", mine == null ? "" : mine.str("notes"))
                        .with("interestGroupId", mine == null ? 0 : mine.<TreeSet<Integer>>obj("interestGroupId").first()).with("isInterest", mine != null)
                        .with("isMutual", mine != null).with("isSpecialEnamoured", Store.inGroup(mine, 2))
                        .with("interestNum", r.store.following(fan)).with("interestUsersNum", r.store.fans(fan)).with("userStatus", 0)
                        .with("userMediaCheckState", "pass").with("createTime", f.str("createTime")).with("updateTime", f.str("createTime"));
            }).collect(Collectors.toList()));
        });
        s.route("GET", API + "person/queryMutualInterestlist", r -> r.page(Store.filter(myFollows(r, r.s("nickname"), 0),
                f -> f.bool("isMutual"))));
        s.route("GET", API + "person/queryPidInterestlist", r -> {
            int me = r.me();
            return r.page(Store.filter(r.store.interestGroups, g -> g.num("userId") == me).stream().map(g -> {
                List<Row> members = myFollows(r, "", g.num("id"));
                return new Row().with("id", g.num("id")).with("name", g.str("name")).with("interestNum", members.size())
                        .with("updateTime", g.str("updateTime")).with("userId", me).with("interestlist", members)
                        .with("isShow", false).with("cacheList", List.of());
            }).collect(Collectors.toList()));
        });
        s.route("GET", API + "person/queryInterestlist", r -> r.page(myFollows(r, r.s("nickname"), r.i("interestGroupId", 0))));
        s.route("GET", API + "person/queryAllInterestList", r -> r.page(myFollows(r, r.s("nickname"), 0)));
        s.route("GET", API + "home/homePageUserList", r -> {
            int me = r.me();
            String keyword = r.s("keyword");
            List<Row> found = Store.filter(r.store.users.values(), u -> u.str("nickName").contains(keyword)
                    && u.str("userType").equals(r.s("userType").isEmpty() ? "person" : r.s("userType")));
            Comparator<Row> order = r.s("order").equals("fans") ? Comparator.comparing((Row u) -> r.store.fans(u.num("id")))
                    : r.s("order").equals("designNum") ? Comparator.comparing((Row u) -> r.store.worksOf(u.num("id"), null).size())
                    : Comparator.comparing((Row u) -> u.num("id"));
            found.sort(order.reversed());
            return r.page(found.stream().map(u -> {
                int id = u.num("id");
                Row f = r.store.follow(me, id);
                return new Row().with("id", id).with("userId", me).with("sourceUserId", String.valueOf(id)).with("nickname", u.str("nickName"))
                        .with("photo", u.str("photo")).with("content", r.store.worksOf(id, null).size())
                        .with("interestUsersNum", r.store.fans(id)).with("interestUser", f != null).with("notes", f == null ? "" : f.str("notes"))
                        .with("updateTime", u.str("updateTime")).with("userMediaCheckState", "pass").with("isMe", id == me);
            }).collect(Collectors.toList()));
        });
        s.route("POST", API + "home/editInterestUser", r -> {
            int me = r.me();
            Row f = r.store.follows.stream().filter(x -> x.num("userId") == me
                    && (x.str("id").equals(r.s("id")) || x.str("sourceUserId").equals(r.s("sourceUserId")))).findFirst().orElse(null);
            Store.need(f, "Follow").put("notes", r.s("notes"));
            return "ok";
        });
        s.route("GET", API + "interestGroup/list", r -> {
            int me = r.me();
            Row f = r.store.follow(me, r.i("sourceUserId", 0));
            return Store.filter(r.store.interestGroups, g -> g.num("userId") == me).stream()
                    .map(g -> groupView(g).with("isActive", Store.inGroup(f, g.num("id"))))
                    .collect(Collectors.toList());
        });
        s.route("POST", API + "interestGroup/insertOrUpdate", r -> {
            int me = r.me();
            Row found = r.s("id").isEmpty() ? null : Store.need(group(r.store, me, r.i("id", 0)), "Group");
            if (r.s("delFlag").equals("1")) {
                if (Store.need(found, "Group").num("id") <= 2) throw new Fail(FAILED, "The default groups stay");
                r.store.interestGroups.remove(found);
                r.store.follows.stream().filter(f -> f.num("userId") == me).map(f -> f.<Set<Integer>>obj("interestGroupId")).forEach(groups -> {
                    if (groups.remove(found.num("id")) && groups.isEmpty()) groups.add(1);
                });
                return found.num("id");
            }
            Row group = found;
            if (r.s("name").trim().isEmpty()) throw new Fail(FAILED, "Name is empty");
            if (group == null) {
                group = new Row().with("id", Integer.parseInt(r.store.newId())).with("userId", me).with("createTime", Store.now());
                r.store.interestGroups.add(group);
            }
            return group.with("name", r.s("name")).with("updateTime", Store.now()).num("id");
        });
    }

    /**
     * Follows (interest) or unfollows (cancel) a user; interestGroupId, a comma list, puts the follow
     * in those of the caller's groups and in no other, notes sets its note. Answers the followed
     * user's fan count.
     */
    private static Object follow(Req r) {
        int me = r.me();
        int target = r.store.user(r.i("sourceUserId", 0)).num("id");
        if (target == me) throw new Fail(FAILED, "You can't follow yourself");
        Row f = r.store.follow(me, target);
        if (r.s("interestUserState").equals("cancel")) {
            r.store.follows.remove(f);
        } else {
            if (f == null) {
                f = new Row().with("id", Integer.parseInt(r.store.newId())).with("userId", me).with("sourceUserId", target)
                        .with("interestGroupId", new TreeSet<>(Set.of(1))).with("notes", "").with("createTime", Store.now());
                r.store.follows.add(f);
                r.store.notify("follow", target, me, new Row());
            }
            List<String> groups = Store.split(r.s("interestGroupId"));
            if (!groups.isEmpty()) f.put("interestGroupId", groups.stream().map(g -> Store.need(group(r.store, me, Integer.parseInt(g)), "Group").num("id"))
                    .collect(Collectors.toCollection(TreeSet::new)));
            if (r.el("notes") != null) f.put("notes", r.s("notes"));
        }
        return WorkRoutes.countResult(r.store.fans(target));
    }

    /** The caller's follows whose name or note holds the text, newest first; those in the group, unless it is 0. */
    private static List<Row> myFollows(Req r, String name, int group) {
        int me = r.me();
        List<Row> list = Store.filter(r.store.follows, f -> f.num("userId") == me && (group == 0 || Store.inGroup(f, group))).stream()
                .map(f -> r.store.followView(f, group != 0 ? group : f.<TreeSet<Integer>>obj("interestGroupId").first()))
                .filter(v -> v.str("nickname").contains(name) || v.str("notes").contains(name)).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    private static Row group(Store store, int user, int id) {
        return store.interestGroups.stream().filter(g -> g.num("userId") == user && g.num("id") == id).findFirst().orElse(null);
    }

    private static Row groupView(Row g) {
        return new Row().with("id", g.num("id")).with("name", g.str("name")).with("userId", g.num("userId")).with("delFlag", 0)
                .with("description", "").with("createTime", g.str("createTime")).with("updateTime", g.str("updateTime"));
    }
}
