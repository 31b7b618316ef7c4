package com.garlafen.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class AccountTest extends ServerTest {
    private final Client client = new Client(server);

    private int code(String method, String path, String body) throws Exception {
        return client.call(method, path, body).get("code").getAsInt();
    }

    /** A phone code logs in once, making the account the first time; a wrong or spent code fails. */
    @Test
    public void phoneCodeLogsInOnceAndMakesTheAccount() throws Exception {
        client.get("cube/android/getPhoneCode?phoneNumber=13900000009&type=login");
        String code = server.code("13900000009", "login");
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(400, code("POST", "cube/android/androidLogin", "{\"code\":\"" + wrong + "\",\"phoneNumber\":\"13900000009\"}"));
        String body = "{\"code\":\"" + code + "\",\"phoneNumber\":\"13900000009\"}";
        String userId = client.post("cube/android/androidLogin", body).getAsJsonObject().get("userId").getAsString();
        assertEquals(400, code("POST", "cube/android/androidLogin", body));

        client.get("cube/android/getPhoneCode?phoneNumber=13900000009&type=login");
        body = "{\"code\":\"" + server.code("13900000009", "login") + "\",\"phoneNumber\":\"13900000009\"}";
        client.token = client.post("cube/android/androidLogin", body).getAsJsonObject().get("token").getAsString();
        assertEquals(userId, client.get("cube/person/queryCurrentUserById?userId=" + userId).getAsJsonObject().get("id").getAsString());
    }

    /** The password is checked; a token works until logout, and an unknown token answers 401. */
    @Test
    public void passwordLoginGivesATokenUntilLogout() throws Exception {
        assertEquals(400, code("GET", "cube/android/accountLogin?account=lena@example.com&password=nope", null));
        client.login("lena@example.com", "secret1");
        assertEquals("Lena", client.get("cube/person/queryCurrentUserById?userId=0").getAsJsonObject().get("nickName").getAsString());
        client.get("cube/android/logout");
        assertEquals(401, code("GET", "cube/person/queryCurrentUserById?userId=0", null));
    }

    /** Sign-up and a forgotten password both spend an email code; the new password needs the check first. */
    @Test
    public void emailCodesGuardSignUpAndPasswordChange() throws Exception {
        client.get("cube/android/getPhoneCode?phoneNumber=ann@example.com&type=email");
        client.post("cube/android/register", "{\"email\":\"ann@example.com\",\"code\":\"" + server.code("ann@example.com", "email")
                + "\",\"password\":\"first1\"}");
        String change = "{\"email\":\"ann@example.com\",\"newPassword\":\"second2\",\"repeatPassword\":\"second2\"}";
        assertEquals(400, code("POST", "cube/android/changePassword", change));

        client.get("cube/android/getPhoneCode?phoneNumber=ann@example.com&type=email");
        client.get("cube/android/forgotPassword?account=ann@example.com&code=" + server.code("ann@example.com", "email"));
        client.post("cube/android/changePassword", change);
        assertNotEquals("", client.login("ann@example.com", "second2"));
    }
}
