package com.garlafen.stub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.Before;
import org.junit.Test;

public class WorkTest extends ServerTest {
    private final Client client = new Client(server);
    private String work;

    @Before
    public void login() throws Exception {
        client.login("lena@example.com", "secret1");
        work = feed("static", 20).getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsString();
    }

    private JsonObject feed(String type, int size) throws Exception {
        return client.get("cube/home/homePageList?pageNo=1&pageSize=" + size + "&userId=0&type=recommend&designedType=" + type).getAsJsonObject();
    }

    @Test
    public void pagesAreTotalOverSizeRoundedUp() throws Exception {
        JsonObject last = client.get("cube/home/homePageList?pageNo=3&pageSize=4&userId=0&type=recommend&designedType=").getAsJsonObject();
        assertEquals(9, last.get("total").getAsInt());
        assertEquals(3, last.get("pages").getAsInt());
        assertEquals(1, last.getAsJsonArray("records").size());
    }

    /** Likes and collects toggle per user and answer the new count; the default folder 3 holds static works. */
    @Test
    public void likeAndCollectToggleTheirCounts() throws Exception {
        String like = "{\"enamouredState\":\"%s\",\"modelId\":\"" + work + "\",\"type\":\"static\"}";
        assertEquals("1", client.post("cube/approve/insertOrUpdateDesignedModel", String.format(like, "enamoured")).getAsJsonObject().get("count").getAsString());
        assertEquals("1", client.post("cube/approve/insertOrUpdateDesignedModel", String.format(like, "enamoured")).getAsJsonObject().get("count").getAsString());
        JsonObject detail = client.get("cube/threeDimensionContent/queryModelDetail?modelId=" + work + "&userId=0").getAsJsonObject();
        assertEquals(true, detail.get("isEnamoured").getAsBoolean());
        assertEquals("0", client.post("cube/approve/insertOrUpdateDesignedModel", String.format(like, "cancel")).getAsJsonObject().get("count").getAsString());

        String collect = "{\"collectFolderId\":\"%s\",\"collectState\":\"%s\",\"collectType\":\"static\",\"modelId\":\"" + work + "\"}";
        assertEquals("1", client.post("cube/home/insertOrUpdateCollect", String.format(collect, "3", "collect")).getAsJsonObject().get("count").getAsString());
        JsonObject folder = client.get("cube/CollectFolder/list?designedModelId=" + work + "&type=static&userId=0").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("3", folder.get("id").getAsString());
        assertEquals(true, folder.get("isActive").getAsBoolean());
        assertEquals("0", client.post("cube/home/insertOrUpdateCollect", String.format(collect, "", "cancel")).getAsJsonObject().get("count").getAsString());
    }

    /** Every user has the default folders 1/2/3 (box, normal, static), which can't be deleted; own folders can. */
    @Test
    public void defaultFoldersStayAndOwnFoldersGo() throws Exception {
        JsonArray box = client.get("cube/person/getPersonCollectFolderlist?collectType=box&pageNo=1&pageSize=10&userId=0")
                .getAsJsonObject().getAsJsonArray("records");
        assertEquals("1", box.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(400, client.call("POST", "cube/CollectFolder/insertOrUpdate", "{\"id\":\"1\",\"delFlag\":\"1\",\"type\":\"box\"}").get("code").getAsInt());
        String id = client.post("cube/CollectFolder/insertOrUpdate", "{\"name\":\"Trips\",\"type\":\"box\",\"delFlag\":0,\"isPubliclyVisible\":true}").getAsString();
        client.post("cube/CollectFolder/insertOrUpdate", "{\"id\":\"" + id + "\",\"delFlag\":\"1\",\"type\":\"box\"}");
        assertEquals(1, client.get("cube/person/getPersonCollectFolderlist?collectType=box&pageNo=1&pageSize=10&userId=0")
                .getAsJsonObject().get("total").getAsInt());
    }

    private String comment(String pid, String track, boolean toMain, String text) throws Exception {
        client.post("cube/comment/insertOrUpdateComment", "{\"designedModelId\":\"" + work + "\",\"pid\":\"" + pid + "\",\"pidTrackId\":\""
                + track + "\",\"isPidComment\":" + toMain + ",\"content\":\"" + text + "\",\"atUsers\":[]}");
        JsonArray list = client.get("cube/comment/commentList?designedModelId=" + work + "&userId=0&pageNo=1&pageSize=10&pid=" + pid)
                .getAsJsonObject().getAsJsonArray("records");
        return list.get(pid.equals(work) ? 0 : list.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** pid = the work lists top-level comments with their first replies; replies to replies stay under the top-level one. */
    @Test
    public void repliesThreadUnderTheirTopLevelComment() throws Exception {
        String main = comment(work, work, false, "first");
        String reply = comment(main, work, true, "second");
        comment(main, reply, false, "third");
        JsonObject top = client.get("cube/comment/commentList?designedModelId=" + work + "&userId=0&pageNo=1&pageSize=10&pid=" + work)
                .getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("2", top.get("commentNum").getAsString());
        assertEquals(2, top.getAsJsonArray("childList").size());
        JsonObject third = client.get("cube/comment/commentList?designedModelId=" + work + "&userId=0&pageNo=1&pageSize=10&pid=" + main)
                .getAsJsonObject().getAsJsonArray("records").get(1).getAsJsonObject();
        assertEquals("third", third.get("content").getAsString());
        assertEquals("Lena", third.get("sourceNickName").getAsString());
        assertEquals(3, client.get("cube/threeDimensionContent/queryModelDetail?modelId=" + work + "&userId=0").getAsJsonObject().get("commentNum").getAsInt());
    }

    private void chunk(int number, String text) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + "jeecg-boot/cube/designedVideo/upload?userId=0&identifier=md5x"
                + "&chunkNumber=" + number + "&chunkPath=md5x&filename=clip.mp4&datasetId=" + (number - 1))).header("X-Access-Token", client.token)
                .header("Content-Type", "application/octet-stream").POST(HttpRequest.BodyPublishers.ofString(text)).build();
        assertEquals(200, HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).statusCode());
    }

    /** Chunks join in their numbers' order into a new work whose file is served back, whole or by range; a gap fails the merge. */
    @Test
    public void mergeJoinsChunksIntoANewWork() throws Exception {
        String merge = "{\"identifier\":\"md5x\",\"filename\":\"clip.mp4\",\"title\":\"Clip\",\"intro\":\"\",\"labels\":\"city\",\"portfolioId\":\"\","
                + "\"publiclyVisible\":true,\"designedVideo\":false,\"smallPicture\":\"\",\"subscribeType\":\"free\",\"location\":\"\"}";
        chunk(1, "one-");
        chunk(3, "three");
        assertEquals(400, client.call("POST", "cube/designedVideo/merge", merge).get("code").getAsInt());
        chunk(2, "two-");
        String id = client.post("cube/designedVideo/merge", merge).getAsString();
        JsonObject created = client.get("cube/threeDimensionContent/queryModelDetail?modelId=" + id + "&userId=0").getAsJsonObject();
        assertEquals("Clip", created.get("title").getAsString());
        byte[] file = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(created.get("url").getAsString())).build(),
                HttpResponse.BodyHandlers.ofByteArray()).body();
        assertArrayEquals("one-two-three".getBytes(), file);
        HttpResponse<String> range = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(created.get("url").getAsString()))
                .header("Range", "bytes=4-7").build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(206, range.statusCode());
        assertEquals("two-", range.body());
    }
}
