package com.garlafen.stub;

import static com.garlafen.stub.StubServer.FAILED;

import com.garlafen.stub.StubServer.Fail;
import com.garlafen.stub.StubServer.Req;
import com.garlafen.stub.Store.Row;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

/** Works: feeds, details, likes, collects and folders, comments, portfolios, edits and uploads. */
final class WorkRoutes {
    private static final String API = "jeecg-boot/cube/";

    private WorkRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", API + "home/homePageList", r -> {
            int me = r.me();
            List<Row> list = r.store.feed(me, r.s("designedType"));
            switch (r.s("type")) {
                case "popular":
                    list.sort(Comparator.comparing((Row w) -> r.store.likesOf(w.str("id")).size()).reversed());
                    break;
                case "selected":
                    list.sort(Comparator.comparing((Row w) -> r.store.collectsOf(w.str("id")).size()).reversed());
                    break;
                case "interest":
                    list = Store.filter(list, w -> r.store.follow(me, w.num("userId")) != null);
                    break;
                default:
            }
            return r.page(r.store.views(list, me));
        });
        s.route("GET", API + "home/homeSecondPageList", r -> {
            int me = r.me();
            return r.page(r.store.views(search(r.store.feed(me, r.s("designedType")), r.s("keyword"), r.s("labels")), me));
        });
        s.route("GET", API + "home/weeklyTimeList", r -> r.store.dictionary("weekly"));
        s.route("GET", API + "home/queryForHomeTopicGroupList", r -> {
            int me = r.me();
            List<Row> topics = new ArrayList<>();
            for (Row t : r.store.dictionary("topics")) {
                List<Row> pictures = topicWorks(r.store, me, t.str("topicId")).stream().limit(3)
                        .map(w -> new Row().with("id", w.str("id")).with("smallPicture", w.str("smallPicture")))
                        .collect(Collectors.toList());
                topics.add(new Row().with("topicId", t.str("topicId")).with("topicName", t.str("topicName")).with("smallPictureList", pictures));
            }
            return r.page(topics);
        });
        s.route("GET", API + "home/queryForHomeTopicList", r -> r.page(r.store.views(topicWorks(r.store, r.me(), r.s("topicId")), r.me())));
        s.route("POST", API + "home/v2/videoContentList", r -> {
            int me = r.me();
            List<Row> list;
            switch (r.s("enterType")) {
                case "personalCreate":
                    list = Store.filter(r.store.feed(me, "normal"), w -> w.num("userId") == me);
                    break;
                case "collect":
                    list = Store.filter(r.store.feed(me, "normal"), w -> r.store.collectsOf(w.str("id")).stream().anyMatch(c -> c.num("userId") == me));
                    break;
                default:
                    list = search(r.store.feed(me, "normal"), r.s("keyword"), r.s("labels"));
            }
            Row first = r.store.works.get(r.s("firstDesignedVideoId"));
            if (first != null && r.store.visible(first, me)) {
                list.remove(first);
                list.add(0, first);
            }
            return r.page(r.store.views(list, me));
        });
        s.route("GET", API + "threeDimensionContent/queryModelDetail", r -> r.store.workView(visibleWork(r, r.s("modelId")), r.me()));
        s.route("GET", API + "disparityMap/queryDetailModelInfoById", r -> {
            Row box = visibleWork(r, r.s("id"));
            Row model = r.store.works.get(box.str("designedModelId"));
            return new Row().with("disparityContent", r.store.workView(box, r.me()))
                    .with("modelContent", model == null ? null : r.store.workView(model, r.me()));
        });
        s.route("POST", API + "threeDimensionContent/insertOrUpdatePlay", r -> count(visibleWork(r, r.s("modelId")), "playNum"));
        s.route("POST", API + "home/insertOrUpdateShare", r -> count(visibleWork(r, r.s("modelId")), "shareNum"));
        s.route("POST", API + "home/insertOrUpdateDownload", r -> count(visibleWork(r, r.s("designModelId")), "downloadNum"));
        s.route("POST", API + "accusation/insertOrUpdateAccusation", r -> {
            visibleWork(r, r.s("accusationSourceId"));
            r.store.reports.add(new Row().with("kind", "accusation").with("userId", r.me()).with("workId", r.s("accusationSourceId"))
                    .with("type", r.s("type")).with("description", r.s("description")).with("createTime", Store.now()));
            return "ok";
        });
        s.route("POST", API + "approve/insertOrUpdateDesignedModel", r -> {
            int me = r.me();
            Row work = visibleWork(r, r.s("modelId"));
            String id = work.str("id");
            if (r.s("enamouredState").equals("enamoured")) {
                if (r.store.likesOf(id).add(me) && work.num("userId") != me) {
                    r.store.notify("like", work.num("userId"), me, new Row().with("workId", id));
                }
            } else {
                r.store.likesOf(id).remove(me);
            }
            return countResult(r.store.likesOf(id).size());
        });
        s.route("POST", API + "home/insertOrUpdateCollect", WorkRoutes::collect);
        s.route("GET", API + "CollectFolder/list", r -> {
            int me = r.me();
            return Store.filter(r.store.folders, f -> f.num("userId") == me && f.str("type").equals(r.s("type"))).stream()
                    .map(f -> folderView(f).with("isActive", !inFolder(r.store, f, r.s("designedModelId")).isEmpty()))
                    .collect(Collectors.toList());
        });
        s.route("POST", API + "CollectFolder/insertOrUpdate", r -> {
            int me = r.me();
            Row found = r.s("id").isEmpty() ? null : Store.need(folder(r.store, me, r.s("id")), "Folder");
            if (r.s("delFlag").equals("1")) {
                if (List.of("1", "2", "3").contains(Store.need(found, "Folder").str("id"))) throw new Fail(FAILED, "A default folder stays");
                r.store.folders.remove(found);
                r.store.collects.removeIf(c -> c.num("userId") == me && c.str("folderId").equals(found.str("id")));
                return found.str("id");
            }
            Row folder = found;
            if (r.s("name").trim().isEmpty()) throw new Fail(FAILED, "Name is empty");
            if (folder == null) {
                folder = new Row().with("id", r.store.newId()).with("userId", me).with("type", r.s("type")).with("createTime", Store.now());
                r.store.folders.add(folder);
            }
            return folder.with("name", r.s("name")).with("publiclyVisible", r.b("isPubliclyVisible")).with("updateTime", Store.now()).str("id");
        });
        s.route("GET", API + "person/getPersonCollectFolderlist", r -> collectFolders(r, r.me()));
        s.route("GET", API + "person/getSourcePersonCollectFolderlist", r -> collectFolders(r, r.i("sourceUserId", 0)));
        s.route("GET", API + "person/queryCollectlist", r -> r.page(collected(r, r.me())));
        s.route("GET", API + "person/getSourceCollectlist", r -> r.page(collected(r, r.i("sourceUserId", 0))));
        s.route("GET", API + "comment/commentList", WorkRoutes::comments);
        s.route("POST", API + "comment/insertOrUpdateComment", WorkRoutes::postComment);
        s.route("POST", API + "approve/insertOrUpdateCommentApprove", r -> {
            int me = r.me();
            Row comment = Store.need(r.store.comments.get(r.s("commentId")), "Comment");
            if (r.s("enamouredState").equals("enamoured")) {
                if (r.store.commentLikes.computeIfAbsent(comment.str("id"), k -> new java.util.HashSet<>()).add(me)
                        && comment.num("userId") != me) {
                    r.store.notify("like", comment.num("userId"), me, new Row().with("workId", comment.str("designedModelId"))
                            .with("commentId", comment.str("id")));
                }
            } else if (r.store.commentLikes.containsKey(comment.str("id"))) {
                r.store.commentLikes.get(comment.str("id")).remove(me);
            }
            return countResult(r.store.commentLikes.getOrDefault(comment.str("id"), java.util.Set.of()).size());
        });
        s.route("GET", API + "portfolio/portfolioList", r -> {
            int me = r.me();
            return Store.filter(r.store.portfolios.values(), p -> p.num("userId") == me).stream().map(p -> {
                int total = portfolioWorks(r.store, p.str("id"), me, me).size();
                return new Row().with("id", p.str("id")).with("name", p.str("name")).with("userId", me).with("type", "static")
                        .with("amount", total).with("total", total);
            }).collect(Collectors.toList());
        });
        s.route("POST", API + "portfolio/insertOrUpdatePortfolio", r -> {
            int me = r.me();
            Row portfolio = r.s("id").isEmpty() ? null : Store.need(r.store.portfolios.get(r.s("id")), "Portfolio");
            if (portfolio != null && portfolio.num("userId") != me) throw new Fail(FAILED, "Not your portfolio");
            if (r.s("delFlag").equals("1")) {
                r.store.portfolios.remove(Store.need(portfolio, "Portfolio").str("id"));
                r.store.works.values().stream().filter(w -> w.str("portfolioId").equals(r.s("id"))).forEach(w -> w.put("portfolioId", ""));
                return r.s("id");
            }
            if (r.s("name").trim().isEmpty()) throw new Fail(FAILED, "Name is empty");
            if (portfolio == null) {
                portfolio = new Row().with("id", r.store.newId()).with("userId", me).with("createTime", Store.now());
                r.store.portfolios.put(portfolio.str("id"), portfolio);
            }
            return portfolio.with("name", r.s("name")).with("isPubliclyVisible", !r.s("isPubliclyVisible").equals("false"))
                    .with("updateTime", Store.now()).str("id");
        });
        s.route("GET", API + "person/queryPersonPortfolioList", r -> ownWorks(r, r.me()));
        s.route("GET", API + "person/querySourcePortfolioList", r -> ownWorks(r, r.i("sourceUserId", 0)));
        s.route("GET", API + "person/queryPersonDesignedList", r -> r.page(r.store.views(portfolioWorks(r.store, r.s("portfolioId"), r.me(), r.me()), r.me())));
        s.route("GET", API + "person/querySourceDesignedList", r -> r.page(r.store.views(
                portfolioWorks(r.store, r.s("portfolioId"), r.i("sourceUserId", 0), r.me()), r.me())));
        s.route("POST", API + "person/editModel", r -> {
            Row work = ownWork(r);
            if (r.s("modelState").equals("delete")) return delete(r.store, work);
            edit(r, work, "title", "intro", "labels", "subscribeType", "portfolioId");
            if (r.el("isPubliclyVisible") != null) work.put("isPubliclyVisible", r.b("isPubliclyVisible"));
            if (r.el("isDesignedVideo") != null) work.put("isBoxView", r.b("isDesignedVideo"));
            return "ok";
        });
        s.route("POST", API + "person/deleteDesign", r -> delete(r.store, ownWork(r)));
        s.route("DELETE", API + "disparityMap/delete", r -> delete(r.store, ownWork(r)));
        s.route("POST", API + "disparityMap/insertOrUpdateDisparityMap", r -> {
            Row work = ownWork(r);
            edit(r, work, "title", "intro", "labels", "subscribeType");
            if (r.el("isPubliclyVisible") != null) work.put("isPubliclyVisible", r.b("isPubliclyVisible"));
            if (r.el("isBoxView") != null) work.put("isBoxView", r.b("isBoxView"));
            return "ok";
        });
        s.route("POST", API + "designedVideo/insertOrUpdateDesignedVideo", r -> {
            Row work = ownWork(r);
            edit(r, work, "intro", "labels", "subscribeType", "smallPicture");
            if (r.el("publiclyVisible") != null) work.put("isPubliclyVisible", r.b("publiclyVisible"));
            if (r.el("isDownload") != null) work.put("isDownload", r.b("isDownload"));
            return "ok";
        });
        s.route("POST", API + "designedVideo/upload", r -> {
            r.uploader();
            int number = r.i("chunkNumber", 0);
            if (r.s("identifier").isEmpty() || number < 1) throw new Fail(FAILED, "identifier and chunkNumber are needed");
            r.store.chunks.computeIfAbsent(r.s("identifier"), k -> new TreeMap<>()).put(number, r.raw);
            return "ok";
        });
        s.route("POST", API + "designedVideo/merge", WorkRoutes::merge);
        s.route("GET", API + "designedVideo/queryDesignVideoOrModelWaitTime", r -> {
            int tasks = Store.filter(r.store.works.values(), w -> w.str("state").equals("pending") && w.str("designedType").equals(r.s("type"))).size();
            return new Row().with("taskNum", tasks).with("waitTime", tasks * 5);
        });
        s.route("POST", API + "common/updateSmallPicture", r -> {
            r.uploader();
            Row part = parts(r).stream().filter(p -> p.str("name").equals("smallPicture")).findFirst()
                    .orElseThrow(() -> new Fail(FAILED, "No smallPicture part"));
            byte[] bytes = (byte[]) part.get("bytes");
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            return new Row().with("smallPicture", save(r, part.str("filename"), bytes)).with("width", image == null ? 0 : image.getWidth())
                    .with("height", image == null ? 0 : image.getHeight()).with("mediaCheckId", r.store.newId());
        });
        s.route("POST", API + "common/updateMultipartFile", r -> {
            r.uploader();
            List<String> urls = new ArrayList<>();
            for (Row part : parts(r)) {
                if (part.str("name").equals("smallPictures")) urls.add(save(r, part.str("filename"), (byte[]) part.get("bytes")));
            }
            if (urls.isEmpty()) throw new Fail(FAILED, "No smallPictures parts");
            String id = r.store.newId();
            r.store.fileUploads.put(id, urls);
            return new Row().with("fileUploadId", id);
        });
    }

    static Row countResult(int count) {
        return new Row().with("count", String.valueOf(count));
    }

    private static Row count(Row work, String counter) {
        work.put(counter, work.num(counter) + 1);
        return countResult(work.num(counter));
    }

    /** Works whose title, intro or labels hold the keyword, and that carry one of the labels. */
    private static List<Row> search(List<Row> works, String keyword, String labels) {
        return Store.filter(works, w -> (keyword.isEmpty() || (w.str("title") + " " + w.str("intro") + " " + w.str("labels")).contains(keyword))
                && (labels.isEmpty() || Store.split(labels).stream().anyMatch(Store.split(w.str("labels"))::contains)));
    }

    /**
     * A topic or weekly pick is the works carrying its label; no topic id is this week's pick (the
     * weekly page asks before its weeks arrive), an unknown one the whole feed.
     */
    private static List<Row> topicWorks(Store store, int me, String topicId) {
        List<Row> picks = new ArrayList<>(store.dictionary("topics"));
        picks.addAll(store.dictionary("weekly"));
        Row pick = topicId.isEmpty() ? store.dictionary("weekly").stream().findFirst().orElse(null)
                : picks.stream().filter(t -> topicId.equals(t.str("topicId")) || topicId.equals(t.str("id"))).findFirst().orElse(null);
        return pick == null ? store.feed(me, "") : search(store.feed(me, ""), "", pick.str("label"));
    }

    static Row visibleWork(Req r, String id) {
        Row work = r.store.work(id);
        if (!r.store.visible(work, r.me())) throw new Fail(FAILED, "This work is private");
        return work;
    }

    private static Row ownWork(Req r) {
        Row work = r.store.work(r.s("id"));
        if (work.num("userId") != r.me()) throw new Fail(FAILED, "Not your work");
        return work;
    }

    private static void edit(Req r, Row work, String... fields) {
        for (String k : fields) {
            if (r.el(k) != null) work.put(k, r.s(k));
        }
        work.put("updateTime", Store.now());
    }

    private static String delete(Store store, Row work) {
        String id = work.str("id");
        store.works.remove(id);
        store.likes.remove(id);
        store.collects.removeIf(c -> c.str("workId").equals(id));
        store.comments.values().removeIf(c -> c.str("designedModelId").equals(id));
        store.albumItems.removeIf(a -> a.str("businessId").equals(id));
        return id;
    }

    // ---- collects and folders ----

    static Row folder(Store store, int user, String id) {
        return store.folders.stream().filter(f -> f.num("userId") == user && f.str("id").equals(id)).findFirst().orElse(null);
    }

    static List<Row> inFolder(Store store, Row folder, String workId) {
        return Store.filter(store.collects, c -> c.num("userId") == folder.num("userId") && c.str("folderId").equals(folder.str("id"))
                && (workId == null || c.str("workId").equals(workId)));
    }

    private static Row folderView(Row f) {
        return new Row().with("id", f.str("id")).with("name", f.str("name")).with("type", f.str("type")).with("collectType", f.str("type"))
                .with("publiclyVisible", f.bool("publiclyVisible")).with("userId", f.str("userId")).with("delFlag", 0)
                .with("description", "").with("createTime", f.str("createTime")).with("updateTime", f.str("updateTime"));
    }

    /**
     * collectFolderId names the folders the work is to be in (a comma list; 1/2/3 are the user's
     * defaults for box/normal/static); cancel with a folder takes it out of that one, with none out
     * of all. Answers the work's collect count.
     */
    private static Object collect(Req r) {
        int me = r.me();
        Row work = visibleWork(r, r.s("modelId"));
        String id = work.str("id");
        List<String> ids = Store.split(r.s("collectFolderId"));
        for (String folderId : ids) Store.need(folder(r.store, me, folderId), "Folder " + folderId);
        boolean had = r.store.collectsOf(id).stream().anyMatch(c -> c.num("userId") == me);
        if (r.s("collectState").equals("collect")) {
            r.store.collects.removeIf(c -> c.num("userId") == me && c.str("workId").equals(id) && !ids.contains(c.str("folderId")));
            for (String folderId : ids) {
                if (inFolder(r.store, folder(r.store, me, folderId), id).isEmpty()) {
                    r.store.collects.add(new Row().with("id", r.store.newId()).with("userId", me).with("folderId", folderId)
                            .with("workId", id).with("collectType", work.str("designedType")).with("createTime", Store.now()));
                }
            }
            if (!had && !ids.isEmpty() && work.num("userId") != me) r.store.notify("collect", work.num("userId"), me, new Row().with("workId", id));
        } else {
            r.store.collects.removeIf(c -> c.num("userId") == me && c.str("workId").equals(id) && (ids.isEmpty() || ids.contains(c.str("folderId"))));
        }
        return countResult(r.store.collectsOf(id).size());
    }

    /** A user's collect folders of a type, each with its first works; others see public ones only. */
    private static Object collectFolders(Req r, int owner) {
        int me = r.me();
        int children = r.i("pageSizeChild", 4);
        List<Row> list = Store.filter(r.store.folders, f -> f.num("userId") == owner && f.str("type").equals(r.s("collectType"))
                && (owner == me || f.bool("publiclyVisible")));
        return r.page(list.stream().map(f -> {
            List<Row> works = collectViews(r.store, inFolder(r.store, f, null), me);
            return folderView(f).with("collectNum", works.size()).with("collectList", works.stream().limit(children).collect(Collectors.toList()));
        }).collect(Collectors.toList()));
    }

    private static List<Row> collected(Req r, int owner) {
        Row folder = Store.need(folder(r.store, owner, r.s("collectFolderId")), "Folder");
        if (owner != r.me() && !folder.bool("publiclyVisible")) throw new Fail(FAILED, "This folder is private");
        return collectViews(r.store, inFolder(r.store, folder, null), r.me());
    }

    private static List<Row> collectViews(Store store, List<Row> collects, int viewer) {
        List<Row> out = new ArrayList<>();
        for (int i = collects.size() - 1; i >= 0; i--) {
            Row c = collects.get(i), work = store.works.get(c.str("workId"));
            if (work != null && store.visible(work, viewer)) {
                out.add(store.workView(work, viewer).with("collectFolderId", c.str("folderId")).with("collectState", "collect")
                        .with("collectType", c.str("collectType")));
            }
        }
        return out;
    }

    // ---- comments ----

    /** pid = the work id: top-level comments, newest first, each with its first replies; pid = a comment id: its replies. */
    private static Object comments(Req r) {
        int me = r.me();
        String workId = visibleWork(r, r.s("designedModelId")).str("id"), pid = r.s("pid");
        List<Row> list = Store.filter(r.store.comments.values(), c -> c.str("designedModelId").equals(workId) && c.str("pid").equals(pid));
        if (pid.equals(workId)) java.util.Collections.reverse(list);
        return r.page(list.stream().map(c -> commentView(r.store, c, me, pid.equals(workId))).collect(Collectors.toList()));
    }

    private static Row commentView(Store store, Row c, int viewer, boolean withReplies) {
        Row author = store.user(c.num("userId")), source = store.users.get(c.num("sourceUserId"));
        Row v = new Row();
        v.putAll(c);
        List<Row> replies = Store.filter(store.comments.values(), x -> x.str("pid").equals(c.str("id")));
        java.util.Set<Integer> likers = store.commentLikes.getOrDefault(c.str("id"), java.util.Set.of());
        return v.with("nickName", author.str("nickName")).with("photo", author.str("photo"))
                .with("sourceNickName", source == null ? "" : source.str("nickName")).with("sourcePhoto", source == null ? "" : source.str("photo"))
                .with("enamouredNum", likers.size()).with("isEnamoured", likers.contains(viewer)).with("userStatus", 0)
                .with("userMediaCheckState", "pass").with("residueNum", 0).with("commentNum", String.valueOf(replies.size()))
                .with("commentTotal", replies.size()).with("childList", withReplies
                        ? replies.stream().limit(2).map(x -> commentView(store, x, viewer, false)).collect(Collectors.toList()) : List.of());
    }

    /**
     * A comment on a work (pid = the work id) or a reply (pid = the top-level comment, pidTrackId =
     * the reply answered, if any). Notifies the one answered and each @-mentioned user; answers
     * the work's comment count.
     */
    private static Object postComment(Req r) {
        int me = r.me();
        Row work = visibleWork(r, r.s("designedModelId"));
        String workId = work.str("id");
        if (r.s("content").trim().isEmpty()) throw new Fail(FAILED, "Comment is empty");
        String pid = r.s("pid");
        Row main = r.store.comments.get(pid);
        if (!pid.equals(workId) && (main == null || !main.str("designedModelId").equals(workId))) throw new Fail(FAILED, "Unknown pid");
        if (main != null && !main.str("pid").equals(workId)) main = r.store.comments.get(main.str("pid"));
        Row answered = r.store.comments.getOrDefault(r.s("pidTrackId"), main);
        int to = answered != null ? answered.num("userId") : work.num("userId");
        Row comment = new Row().with("id", r.store.newId()).with("pid", main == null ? workId : main.str("id")).with("designedModelId", workId)
                .with("type", work.str("designedType")).with("content", r.s("content")).with("atUsers", r.el("atUsers") == null ? List.of() : r.el("atUsers"))
                .with("userId", me).with("sourceUserId", to).with("isPidComment", r.b("isPidComment"))
                .with("pidTrackId", answered == null ? workId : answered.str("id"))
                .with("region", r.s("region")).with("createTime", Store.now());
        r.store.comments.put(comment.str("id"), comment);
        if (to != me) r.store.notify("reply", to, me, new Row().with("commentId", comment.str("id")).with("commentReplyType", answered == null ? 0 : 1));
        if (r.el("atUsers") != null && r.el("atUsers").isJsonArray()) {
            r.el("atUsers").getAsJsonArray().forEach(u -> {
                Integer at = Store.toInt(u.getAsJsonObject().has("sourceUserId") ? u.getAsJsonObject().get("sourceUserId").getAsString() : null);
                if (at != null && r.store.users.containsKey(at) && at != me) {
                    r.store.notify("at", at, me, new Row().with("commentId", comment.str("id")).with("commentReplyType", 0));
                }
            });
        }
        return countResult(Store.filter(r.store.comments.values(), c -> c.str("designedModelId").equals(workId)).size());
    }

    // ---- portfolios and own works ----

    /** The owner's works in the portfolio; those with none are in the default one, "default". */
    private static List<Row> portfolioWorks(Store store, String portfolioId, int owner, int viewer) {
        return Store.filter(store.feed(viewer, "static"), w -> w.num("userId") == owner
                && (w.str("portfolioId").isEmpty() ? "default" : w.str("portfolioId")).equals(portfolioId));
    }

    /** designedType portfolio: the owner's portfolios (first the default one, when it holds works) with their first works; else the owner's works of that type. */
    private static Object ownWorks(Req r, int owner) {
        int me = r.me();
        if (r.s("designedType").equals("portfolio")) {
            int children = r.i("childSize", 4);
            List<Row> list = Store.filter(r.store.portfolios.values(), p -> p.num("userId") == owner && (owner == me || p.bool("isPubliclyVisible")));
            if (!portfolioWorks(r.store, "default", owner, me).isEmpty()) list.add(0, new Row().with("id", "default").with("isPubliclyVisible", true));
            return r.page(list.stream().map(p -> {
                List<Row> works = r.store.views(portfolioWorks(r.store, p.str("id"), owner, me), me);
                return new Row().with("id", p.str("id")).with("name", p.str("name")).with("count", works.size())
                        .with("isPubliclyVisible", p.bool("isPubliclyVisible")).with("designedType", "portfolio").with("userId", String.valueOf(owner))
                        .with("portfolioTime", p.str("updateTime")).with("portfolioList", works.stream().limit(children).collect(Collectors.toList()));
            }).collect(Collectors.toList()));
        }
        List<Row> list = search(Store.filter(r.store.feed(me, r.s("designedType")), w -> w.num("userId") == owner), r.s("keyword"), "");
        if (r.s("order").equals("asc")) java.util.Collections.reverse(list);
        return r.page(r.store.views(list, me));
    }

    // ---- uploads ----

    /** Joins the chunks 1..n of an upload in order into a new work, a static model made from the video. */
    private static Object merge(Req r) throws IOException {
        int me = r.me();
        Map<Integer, byte[]> parts = r.store.chunks.get(r.s("identifier"));
        if (parts == null || parts.isEmpty()) throw new Fail(FAILED, "No chunks uploaded for " + r.s("identifier"));
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        for (int i = 1; i <= parts.size(); i++) {
            if (!parts.containsKey(i)) throw new Fail(FAILED, "Chunk " + i + " is missing");
            file.write(parts.get(i));
        }
        r.store.chunks.remove(r.s("identifier"));
        if (!r.s("portfolioId").isEmpty()) Store.need(r.store.portfolios.get(r.s("portfolioId")), "Portfolio");
        Row work = r.store.newWork(me, "static");
        edit(r, work, "title", "intro", "labels", "subscribeType", "smallPicture", "portfolioId");
        work.with("url", save(r, r.s("filename"), file.toByteArray())).with("isPubliclyVisible", r.b("publiclyVisible"))
                .with("isBoxView", r.b("designedVideo")).with("region", r.s("location"))
                .with("mbSize", String.format("%.2f", file.size() / 1048576.0)).with("length", file.size());
        r.store.notify("system", me, me, new Row().with("title", "Work published").with("content", "\"" + work.str("title") + "\" is published.")
                .with("msgBtlink", "").with("contentId", work.str("id")));
        return work.str("id");
    }

    /** Keeps an uploaded file and answers the URL it is served back at. */
    private static String save(Req r, String filename, byte[] bytes) {
        String name = r.store.newId() + "-" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
        r.store.files.put(name, bytes);
        return r.base + "files/" + name;
    }

    /** The parts of a multipart/form-data body: name, filename and bytes. */
    private static List<Row> parts(Req r) {
        int at = r.contentType.indexOf("boundary=");
        if (at < 0) throw new Fail(FAILED, "Not a multipart request");
        byte[] boundary = ("--" + r.contentType.substring(at + 9).replace("\"", "").split(";")[0]).getBytes(StandardCharsets.ISO_8859_1);
        List<Row> parts = new ArrayList<>();
        int start = indexOf(r.raw, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int next = indexOf(r.raw, boundary, headerStart);
            if (next < 0) break;
            int headerEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String headers = new String(r.raw, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            parts.add(new Row().with("name", field(headers, "name")).with("filename", field(headers, "filename"))
                    .with("bytes", Arrays.copyOfRange(r.raw, headerEnd + 4, next - 2)));
            start = next;
        }
        return parts;
    }

    private static String field(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : "";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
