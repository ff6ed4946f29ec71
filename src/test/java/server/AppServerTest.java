package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The SMS-code sign-in rule the app's login rests on, through the server stand-in's HTTP interface. */
public class AppServerTest {
    private static final String PHONE = "13900001234";
    private AppServer server;
    private final HttpClient client = HttpClient.newHttpClient();

    @Before
    public void setUp() {
        server = new AppServer().start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String token, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/json")
                .header("Authorization", "Bearer " + token)
                .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    @Test
    public void onlyTheSentCodeSignsInAndItsTokenUnlocksTheAccount() throws Exception {
        assertEquals(1000, post("users/v1/sendVerifyMsg", "", "{\"phone\":\"" + PHONE + "\",\"type\":1}").get("code").getAsInt());
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);
        String wrong = code.equals("000000") ? "111111" : "000000";

        JsonObject refused = post("users/v1/loginByVerifyCode", "", "{\"phone\":\"" + PHONE + "\",\"verifyCode\":\"" + wrong + "\"}");
        assertEquals(AppServer.REFUSED, refused.get("code").getAsInt());
        assertFalse(server.hasAccount(PHONE));

        JsonObject ok = post("users/v1/loginByVerifyCode", "", "{\"phone\":\"" + PHONE + "\",\"verifyCode\":\"" + code + "\"}");
        assertEquals(1000, ok.get("code").getAsInt());
        JsonObject user = JsonParser.parseString(ok.get("data").getAsString()).getAsJsonObject();
        assertEquals(PHONE, user.get("phone").getAsString());
        String token = user.get("token").getAsString();

        String save = "{\"carType\":1,\"course\":1,\"questionId\":1005,\"chooseAnswer\":\"A\"}";
        assertEquals(AppServer.UNAUTHORIZED, post("userError/v1/saveUserErrorQuestion", "", save).get("code").getAsInt());
        assertEquals(1000, post("userError/v1/saveUserErrorQuestion", token, save).get("code").getAsInt());
        assertEquals(java.util.List.of(1005L), server.wrongQuestionIds(PHONE, 1, 1));

        // a code signs in once
        JsonObject again = post("users/v1/loginByVerifyCode", "", "{\"phone\":\"" + PHONE + "\",\"verifyCode\":\"" + code + "\"}");
        assertEquals(AppServer.REFUSED, again.get("code").getAsInt());
    }
}
