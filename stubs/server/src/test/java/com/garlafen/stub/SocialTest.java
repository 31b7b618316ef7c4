package com.garlafen.stub;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import org.junit.Test;

public class SocialTest extends ServerTest {
    private final Client lena = new Client(server), marco = new Client(server);

    private String follow(Client from, String to, String state) throws Exception {
        return from.post("cube/home/insertOrUpdateInterestUser", "{\"sourceUserId\":\"" + to + "\",\"interestUserState\":\"" + state + "\"}")
                .getAsJsonObject().get("count").getAsString();
    }

    /** Following sets the relation both ways and the fan count; following back makes friends; cancel undoes it. */
    @Test
    public void followTogglesRelationAndFans() throws Exception {
        String lenaId = lena.login("lena@example.com", "secret1"), marcoId = marco.login("marco@example.com", "secret2");
        assertEquals("1", follow(lena, marcoId, "interest"));
        assertEquals("1", follow(lena, marcoId, "interest"));
        assertEquals("follow", lena.get("cube/home/isInterest?sourceUserId=" + marcoId).getAsString());
        assertEquals("fan", marco.get("cube/home/isInterest?sourceUserId=" + lenaId).getAsString());

        follow(marco, lenaId, "interest");
        JsonObject friends = lena.get("cube/person/queryMutualInterestlist?userId=" + lenaId + "&pageNo=1&nickname=&pageSize=10").getAsJsonObject();
        assertEquals(marcoId, friends.getAsJsonArray("records").get(0).getAsJsonObject().get("sourceUserId").getAsString());
        assertEquals("mutual", lena.get("cube/home/isInterest?sourceUserId=" + marcoId).getAsString());

        assertEquals("0", follow(lena, marcoId, "cancel"));
        JsonObject profile = lena.get("cube/person/querySourceUserId?userId=" + lenaId + "&sourceUserId=" + marcoId).getAsJsonObject();
        assertEquals(0, profile.get("interestUsersNum").getAsInt());
        assertEquals(false, profile.get("interestUser").getAsBoolean());
    }
}
