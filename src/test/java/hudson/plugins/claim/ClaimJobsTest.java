/*
 * Exercises the plugin's jobs together against a live HTTP receiver. Before each test, a receiver
 * is started on port 0, its actual port is read back to build the URL, and its deliveries land in
 * a queue. One signed webhook pointing at it is registered, alice is logged in, and a failed run 7
 * of folder/app is prepared. Tests act through the public entry points and read the next delivery
 * with receive, which checks the event header, the HMAC signature and the payload's event field
 * before returning the JSON. The teardown stops the receiver, clears the registry and logs out, so
 * nothing leaks into the next test.
 */
package hudson.plugins.claim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import hudson.model.Job;
import hudson.model.Result;
import hudson.model.Run;
import hudson.tasks.junit.CaseResult;
import hudson.tasks.junit.ClassResult;
import hudson.tasks.junit.PackageResult;
import hudson.tasks.junit.TestResult;
import hudson.tasks.junit.TestResultAction;
import hudson.util.FormValidation;
import hudson.util.Secret;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import jenkins.model.GlobalConfiguration;
import jenkins.model.Jenkins;

import net.sf.json.JSONObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

import stubs.WebhookReceiver;
import stubs.WebhookReceiver.Delivery;

/**
 * The jobs as the start joins them: the host's stand-ins, a registered configuration and a receiver.
 */
class ClaimJobsTest {

    /**
     * Filled from the receiver's threads; tests block on it with a timeout instead of sleeping.
     */
    private final BlockingQueue<Delivery> deliveries = new LinkedBlockingQueue<>();
    private HttpServer receiver;
    private String url;
    private ClaimWebhook hook;
    private Run<Job, ?> run;

    @BeforeEach
    void startHost() throws Exception {
        // Port 0 lets the system choose a free port; 200 is the status the receiver answers, as
        // the 500 receiver below shows.
        receiver = WebhookReceiver.start(0, 200, deliveries::add);
        url = "http://localhost:" + receiver.getAddress().getPort() + "/hook";
        // Every expected link in the payloads starts from this root URL.
        Jenkins.get().setRootUrl("http://jenkins/");
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("alice", null, List.of()));
        hook = new ClaimWebhook(url);
        hook.setSecret(Secret.fromString("s3cret"));
        ClaimConfig config = new ClaimConfig();
        config.setWebhooks(List.of(hook));
        // ClaimConfig.get() finds this instance only once it is added here.
        GlobalConfiguration.all().add(config);
        // A job name containing a slash, with build number 7, shows how job and build URLs are
        // assembled.
        run = new Run<>(new Job("folder/app"), 7);
        run.setResult(Result.FAILURE);
    }

    @AfterEach
    void stopHost() {
        receiver.stop(0);
        // Lookups return the first registered match, so without clearing, the next test's get()
        // would return this older instance.
        GlobalConfiguration.all().clear();
        SecurityContextHolder.clearContext();
    }

    @Test
    void configurationHoldsTheWebhooks() {
        assertEquals(List.of(hook), ClaimConfig.get().getWebhooks());
        GlobalConfiguration.all().clear();
        // Once the registry is cleared, get() has no instance to return and yields null, which
        // callers must allow for.
        assertNull(ClaimConfig.get());
    }

    @Test
    void testEventReportsWhatTheEndpointDid() throws Exception {
        ClaimWebhook.DescriptorImpl form = new ClaimWebhook.DescriptorImpl();
        FormValidation ok = form.doTestWebhook(url, "s3cret", 0);
        assertEquals(FormValidation.Kind.OK, ok.kind, ok.getMessage());
        // The test send posts a payload that carries the root URL as jenkinsUrl.
        JSONObject payload = receive("test");
        assertEquals("http://jenkins/", payload.getString("jenkinsUrl"));

        // A second receiver answers 500, and the test send reports that status in its message.
        HttpServer failing = WebhookReceiver.start(0, 500, deliveries::add);
        String failingUrl = "http://localhost:" + failing.getAddress().getPort() + "/";
        assertEquals(Messages.ClaimWebhook_TestHttpStatus(500), form.doTestWebhook(failingUrl, "", 1).getMessage());
        // Once stopped, nothing listens on that port, so the send cannot connect and the result
        // kind is ERROR.
        failing.stop(0);
        assertEquals(FormValidation.Kind.ERROR, form.doTestWebhook(failingUrl, "", 1).kind);
        // A mailto URL is rejected with the invalid-URL message.
        assertEquals(Messages.ClaimWebhook_UrlInvalid(), form.doTestWebhook("mailto:a@b", "", 1).getMessage());

        SecurityContextHolder.clearContext();
        // With nobody logged in, the test send is refused with AccessDeniedException.
        assertThrows(AccessDeniedException.class, () -> form.doTestWebhook(url, "", 1));
    }

    @Test
    void failedBuildIsClaimedAndReleased() throws Exception {
        // A successful run gets no claim action from the publisher.
        Run<Job, ?> passed = new Run<>(new Job("app"), 1);
        passed.setResult(Result.SUCCESS);
        new ClaimPublisher().perform(passed, null, null, null);
        assertNull(passed.getAction(ClaimBuildAction.class));
        new ClaimPublisher().perform(run, null, null, null);
        ClaimBuildAction action = run.getAction(ClaimBuildAction.class);

        // Sticky and propagation are both set so the payload's two flags can be checked together.
        action.doClaim("my change", true, true);
        assertEquals("alice", action.getClaimedBy());
        JSONObject claimed = receive("claimed");
        assertEquals("build", claimed.getString("type"));
        assertEquals("folder/app", claimed.getString("job"));
        assertEquals(7, claimed.getInt("build"));
        // Worked example: the root URL, then job/, then the full name folder/app, then 7 and a
        // slash, which is the shape Run.getUrl gives.
        assertEquals("http://jenkins/job/folder/app/7/", claimed.getString("buildUrl"));
        assertEquals("alice", claimed.getJSONObject("claimedBy").getString("id"));
        // claimedBy and triggeredBy are both alice here because she claimed the build for herself.
        assertEquals("alice", claimed.getJSONObject("triggeredBy").getString("id"));
        assertEquals("my change", claimed.getString("reason"));
        assertTrue(claimed.getBoolean("sticky") && claimed.getBoolean("propagated"));

        // Switching to bob before the release makes the two fields differ: claimedBy keeps the
        // former holder alice, while triggeredBy names bob.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("bob", null, List.of()));
        action.doUnclaim();
        assertFalse(action.isClaimed());
        JSONObject unclaimed = receive("unclaimed");
        assertEquals("alice", unclaimed.getJSONObject("claimedBy").getString("id"));
        assertEquals("bob", unclaimed.getJSONObject("triggeredBy").getString("id"));
        // The reason comes from the values captured before unclaim cleared the fields.
        assertEquals("my change", unclaimed.getString("reason"));
    }

    @Test
    void failedTestIsClaimedAndTheClaimIsKept() throws Exception {
        TestResult result = new TestResult();
        ClassResult testClass = new ClassResult(new PackageResult(result, "org.example"), "CalculatorTest");
        CaseResult failed = new CaseResult(testClass, "adds one", true);
        // The table flag stays off; only the claim actions matter here.
        TestResultAction.Data data = new ClaimTestDataPublisher().contributeTestData(run, null, null, null, result);
        // A passed case has no actions at all.
        assertEquals(List.of(), data.getTestAction(new CaseResult(testClass, "subtracts", false)));
        ClaimTestAction action = (ClaimTestAction) data.getTestAction(failed).get(0);
        // The same instance comes back on a second lookup, so a claim made on it is visible
        // through Data.
        assertSame(action, data.getTestAction(failed).get(0));

        action.doClaim("flaky", false, false);
        assertEquals("alice", ((ClaimTestAction) data.getTestAction(failed).get(0)).getClaimedBy());
        JSONObject claimed = receive("claimed");
        assertEquals("test", claimed.getString("type"));
        assertEquals("org.example/CalculatorTest/adds one", claimed.getString("test"));
        // The space in the case name becomes %20 in testUrl, while the test field keeps it
        // unencoded.
        assertEquals("http://jenkins/job/folder/app/7/testReport/org.example/CalculatorTest/adds%20one", claimed.getString("testUrl"));
    }

    @Test
    void hooksOnlyHearTheEventsTheyAccept() throws Exception {
        // This webhook now ignores test events, so the test claim below sends it nothing.
        hook.setForTests(false);
        TestResult result = new TestResult();
        CaseResult failed = new CaseResult(new ClassResult(new PackageResult(result, "p"), "C"), "t", true);
        TestResultAction.Data data = new ClaimTestDataPublisher().contributeTestData(run, null, null, null, result);
        ((ClaimTestAction) data.getTestAction(failed).get(0)).doClaim("flaky", false, false);
        new ClaimBuildAction(run).doClaim("broken", false, false);
        // The first delivery is the build claim, which shows the earlier test claim was never
        // sent.
        assertEquals("build", receive("claimed").getString("type"));
        // Waiting 300 ms and getting nothing shows no further delivery, such as a late test event,
        // arrives.
        assertNull(deliveries.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    void claimColumnIsShownToLoggedInUsersWhenTheTableAsksForIt() throws Exception {
        ClaimTestDataPublisher publisher = new ClaimTestDataPublisher();
        TestResult result = new TestResult();
        PackageResult pkg = new PackageResult(result, "p");
        // With the flag off, the label hides the column even for the logged-in alice.
        assertFalse(label(publisher.contributeTestData(run, null, null, null, result), result).isColumnDisplayed());
        publisher.setDisplayClaimActionsInTestResultsTable(true);
        TestResultAction.Data data = publisher.contributeTestData(run, null, null, null, result);
        assertTrue(label(data, result).isColumnDisplayed());
        // Package and class results also list cases, so they get the label too.
        assertTrue(label(data, pkg).isColumnDisplayed());
        assertTrue(label(data, new ClassResult(pkg, "C")).isColumnDisplayed());
        SecurityContextHolder.clearContext();
        // Logging out hides the column even though the flag is on.
        assertFalse(label(data, result).isColumnDisplayed());
    }

    private static LabelTestAction label(TestResultAction.Data data, hudson.tasks.junit.TestObject listing) {
        return (LabelTestAction) data.getTestAction(listing).get(0);
    }

    /** The next delivery, checked for its event header and signature; its payload. */
    private JSONObject receive(String event) throws Exception {
        // Waits up to ten seconds for the asynchronous delivery; if none arrives, delivery is null
        // and the next line throws, failing the test.
        Delivery delivery = deliveries.poll(10, TimeUnit.SECONDS);
        assertEquals(event, delivery.headers().getFirst(ClaimWebhookNotifier.EVENT_HEADER));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("s3cret".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // The expected signature is sha256= followed by the lowercase hex of HMAC-SHA256 over the
        // raw body, keyed with the secret the hook was given.
        String expected = "sha256=" + HexFormat.of().formatHex(mac.doFinal(delivery.body().getBytes(StandardCharsets.UTF_8)));
        assertEquals(expected, delivery.headers().getFirst(ClaimWebhookNotifier.SIGNATURE_HEADER));
        JSONObject payload = JSONObject.fromObject(delivery.body());
        // The event name appears in both the header and the body, and both must match.
        assertEquals(event, payload.getString("event"));
        return payload;
    }
}
