package com.garlafen.stub;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import org.junit.Test;

public class BoxTest extends ServerTest {
    private final Client lena = new Client(server), marco = new Client(server);

    private int control(Client client, String cmd, String value) throws Exception {
        return client.call("POST", "cube/boxHome/controlBoxDevice", "{\"cmd\":\"" + cmd + "\",\"deviceNumber\":\"SN0042\",\"msgTxt\":\"" + value + "\"}")
                .get("code").getAsInt();
    }

    /** The first to bind a box manages it, a later one joins; commands change the state the box reports, for bound users only. */
    @Test
    public void bindThenControlChangesTheBoxState() throws Exception {
        lena.login("lena@example.com", "secret1");
        marco.login("marco@example.com", "secret2");
        String bind = "{\"deviceNumber\":\"SN0042\",\"type\":\"1\"}";
        lena.post("cube/boxDevice/bind", bind);
        assertEquals(400, lena.call("POST", "cube/boxDevice/bind", bind).get("code").getAsInt());
        assertEquals(400, control(marco, "play", ""));
        marco.post("cube/boxDevice/bind", bind);
        assertEquals(0, marco.get("cube/boxDevice/list?userId=0&pageNo=1&pageSize=6").getAsJsonObject().getAsJsonArray("records")
                .get(0).getAsJsonObject().get("isManager").getAsInt());

        assertEquals(200, control(lena, "playMode", "2"));
        assertEquals(200, control(marco, "intervalTime", "5"));
        assertEquals(200, control(lena, "play", ""));
        assertEquals(400, control(lena, "playMode", "7"));
        JsonObject state = lena.get("cube/boxHome/deviceSyncStatus?deviceNumber=SN0042").getAsJsonObject();
        assertEquals(2, state.get("playMode").getAsInt());
        assertEquals(5, state.get("intervalTime").getAsInt());
        assertEquals(true, state.get("playing").getAsBoolean());
        assertEquals(true, state.get("online").getAsBoolean());
    }
}
