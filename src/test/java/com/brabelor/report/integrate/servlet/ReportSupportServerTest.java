/*
 * Drives ReportSupportServer through doGet with Spring mock requests, choosing the action by the
 * method parameter, and checks the JSON it writes. Calls within one test share one mock session,
 * so a login or logout in one call is seen by the next, and replacing the session field drops what
 * an earlier login stored. Before each call ContextRequestListener is run on the request, as a
 * container would on a new request. A failure is recognised by the A401 header set to error with
 * an empty body, while an unknown method gives an empty body without that header.
 */
package com.brabelor.report.integrate.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brabelor.framework.context.ContextRequestListener;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Base64;

import javax.servlet.ServletRequestEvent;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletContext;

/**
 * Calls the servlet as the container does, on the rows of rows.sql.
 */
public class ReportSupportServerTest {
    private final ReportSupportServer servlet = new ReportSupportServer();
    private final MockServletContext context = new MockServletContext();
    /**
     * Not final because a test swaps in a new session to act as a client that never logged in;
     * JUnit 4 builds a new test object for each test, so every test starts with its own fresh
     * session.
     */
    private MockHttpSession session = new MockHttpSession(context);

    private MockHttpServletResponse call(String... params) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setSession(session);
        // Parameters come as name, value pairs, so the count must be even; an odd count reads past
        // the end and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            request.addParameter(params[i], params[i + 1]);
        }
        // Runs before doGet so that whatever the listener prepares for a request is in place when
        // the servlet reads the context.
        new ContextRequestListener().requestInitialized(new ServletRequestEvent(request.getServletContext(), request));
        MockHttpServletResponse response = new MockHttpServletResponse();
        servlet.doGet(request, response);
        return response;
    }

    private JsonNode json(String... params) throws Exception {
        return new ObjectMapper().readTree(call(params).getContentAsString());
    }

    /**
     * Both checks are needed: an unknown method also leaves the body empty, but without the A401
     * header.
     */
    private static void assertFailed(MockHttpServletResponse response) throws Exception {
        assertEquals("error", response.getHeader("A401"));
        assertEquals("", response.getContentAsString());
    }

    @Test
    public void getAllPortListAnswersEveryPort() throws Exception {
        JsonNode answer = json("method", "getAllPortList", "userName", "U1");
        assertTrue(answer.get("success").asBoolean());
        assertEquals(8, answer.get("data").size());
    }

    @Test
    public void unknownMethodAnswersEmptyBodyAndMissingMethodFails() throws Exception {
        MockHttpServletResponse response = call("method", "nonsense", "userName", "U1");
        assertNull(response.getHeader("A401"));
        assertEquals("", response.getContentAsString());
        // No method parameter at all counts as a failure, unlike a method name the servlet does
        // not know.
        assertFailed(call("userName", "U1"));
    }

    @Test
    public void loginRemembersUserForLaterPortTree() throws Exception {
        assertEquals("{\"allowLogin\":\"success\",\"isAdmin\":\"false\"}",
                call("method", "login", "userName", "U1", "password", "p1").getContentAsString());
        // With userName written as {U1}, portTree answers two top nodes only while the session
        // holds the earlier login; in the fresh session below, the same call fails.
        assertEquals(2, json("method", "portTree", "userName", "{U1}").size());
        session = new MockHttpSession(context);
        assertFailed(call("method", "portTree", "userName", "{U1}"));
    }

    @Test
    public void loginWithWrongPasswordOrUnknownUserFails() throws Exception {
        assertFailed(call("method", "login", "userName", "U1", "password", "bad"));
        assertFailed(call("method", "login", "userName", "UX", "password", "p1"));
    }

    @Test
    public void portTreeShowsUsersPortsUnderPostsWithLevels() throws Exception {
        // U1$P1 names a post along with the user, giving one top node at level 1, a middle node
        // that is not a leaf, and ports at level 3 marked leaf.
        JsonNode tree = json("method", "portTree", "userName", "U1$P1");
        assertEquals(1, tree.size());
        JsonNode top = tree.get(0);
        assertEquals("G1 - 华夏基金", top.get("text").asText());
        assertEquals(1, top.get("level").asInt());
        JsonNode port = top.get("children").get(0).get("children").get(0);
        assertEquals(3, port.get("level").asInt());
        assertTrue(port.get("leaf").asBoolean());
        assertFalse(top.get("children").get(0).get("leaf").asBoolean());
    }

    @Test
    public void authorizationType1ShowsEveryPortUnlessAmsUser() throws Exception {
        // authorizationType 1 gives three top nodes with two ports under the second; adding
        // amsUser=true keeps only one of those two.
        JsonNode all = json("method", "portTree", "userName", "U1", "authorizationType", "1");
        assertEquals(3, all.size());
        assertEquals(2, all.get(1).get("children").size());
        JsonNode own = json("method", "portTree", "userName", "U1", "authorizationType", "1", "amsUser", "true");
        assertEquals(1, own.get(1).get("children").size());
    }

    @Test
    public void filterKeepsPathToMatchTwoLevelsDown() throws Exception {
        // The "_" parameter filters by text: only the match YXGP survives, as port P001 two levels
        // down, and the top node on its path is marked expanded.
        JsonNode tree = json("method", "portTree", "userName", "U1", "_", "YXGP");
        assertEquals(1, tree.size());
        assertTrue(tree.get(0).get("expanded").asBoolean());
        JsonNode group = tree.get(0).get("children").get(0);
        assertEquals(1, group.get("children").size());
        assertEquals("P001", group.get("children").get(0).get("id").asText());
    }

    @Test
    public void portTreeAFiltersByUsersTrCode() throws Exception {
        // With funCode F1 portTree_A keeps one top node, G2, with one child; portTree_fixed with
        // F2 gives two top nodes, and authorizationType 1 widens portTree_A to three.
        JsonNode tree = json("method", "portTree_A", "userName", "U1", "funCode", "F1");
        assertEquals(1, tree.size());
        assertEquals("G2 - 南方", tree.get(0).get("text").asText());
        assertEquals(1, tree.get(0).get("children").size());
        assertEquals(2, json("method", "portTree_fixed", "userName", "U1", "funCode", "F2").size());
        JsonNode all = json("method", "portTree_A", "userName", "U1", "funCode", "F1", "authorizationType", "1");
        assertEquals(3, all.size());
    }

    @Test
    public void stockTypeTreeShowsUsersTypesOrAll() throws Exception {
        JsonNode tree = json("method", "stockTypeTree", "userName", "U1");
        assertEquals(1, tree.size());
        assertEquals("EQ01", tree.get(0).get("children").get(0).get("id").asText());
        // authorizationType 1 lifts the user's limit here as well, giving two top type nodes
        // instead of one.
        assertEquals(2, json("method", "stockTypeTree", "userName", "U1", "authorizationType", "1").size());
    }

    @Test
    public void reportLoginAnswersUserOrTheReason() throws Exception {
        JsonNode ok = json("method", "reportLogin", "userName", "U1", "password", "p1");
        assertTrue(ok.get("success").asBoolean());
        assertEquals("U1", ok.get("data").get("C_USER_CODE").asText());
        // A successful reportLogin also stores the user in the session, as this later {U1}
        // portTree call shows.
        assertEquals(2, json("method", "portTree", "userName", "{U1}").size());
        JsonNode wrong = json("method", "reportLogin", "userName", "U1", "password", "bad");
        assertFalse(wrong.get("success").asBoolean());
        assertEquals("登录失败：用户密码不正确！", wrong.get("message").asText());
        // An unknown user gets a different message from a wrong password; the test only checks
        // that it contains 001.
        assertTrue(json("method", "reportLogin", "userName", "UX", "password", "p1").get("message").asText().contains("001"));
    }

    @Test
    public void getPostsByUserAnswersCodesAndNames() throws Exception {
        JsonNode posts = json("method", "getPostsByUser", "userName", "U1").get("data");
        assertEquals(2, posts.size());
        assertEquals("投资经理", posts.get(0).get("C_POST_NAME").asText());
    }

    @Test
    public void sendMailAndFaxAnswerNotSupportedOrParseFailure() throws Exception {
        // The excel value is the Base64 text of the file bytes; the same report JSON serves both
        // sendMail and sendFax.
        String report = "{\"name\":\"日报\",\"params\":{\"SYS_REPORT_CODE\":\"R1\",\"fsetcode\":\"A,B\"},\"excel\":\""
                + Base64.getEncoder().encodeToString("x".getBytes()) + "\"}";
        JsonNode mail = json("method", "sendMail", "userName", "U1", "jsonData", report);
        assertFalse(mail.get("success").asBoolean());
        assertEquals("暂不支持导出并发送邮件功能！", mail.get("message").asText());
        assertEquals("暂不支持导出并发送传真功能！", json("method", "sendFax", "userName", "U1", "jsonData", report).get("message").asText());
        // Text that is not JSON gives the parse-failure message plus a detailMessage field, not
        // the not-supported message.
        JsonNode bad = json("method", "sendMail", "userName", "U1", "jsonData", "not json");
        assertEquals("解析报表数据失败！", bad.get("message").asText());
        assertTrue(bad.has("detailMessage"));
    }

    @Test
    public void logoutForgetsTheUser() throws Exception {
        call("method", "login", "userName", "U1", "password", "p1");
        assertEquals("{\"success\":true}", call("method", "logout", "userName", "U1").getContentAsString());
        // After logout the session no longer holds the user, so a {U1} call fails just as in a
        // session that never logged in.
        assertFailed(call("method", "portTree", "userName", "{U1}"));
    }
}
