/*
 * Delivers claim notifications to the configured webhooks away from the calling thread. notify
 * reads the global configuration and filters hooks with accepts. It then builds one JSON body
 * shared by every matching hook and submits one task per hook to a bounded pool. Each task calls
 * deliver, which POSTs the body with an event header and, when a secret is set, an HMAC-SHA256
 * signature of the exact bytes sent. Failures and non-2xx answers are only logged, and URLs are
 * passed through redact first.
 */
package hudson.plugins.claim;

import hudson.ProxyConfiguration;
import hudson.Util;
import hudson.model.Run;
import hudson.model.User;
import hudson.util.Secret;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import jenkins.model.Jenkins;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;

/**
 * Sends the claim webhooks asynchronously, outside of the request that
 * performed the claim, so a slow or unreachable endpoint can never block
 * the user interface or the build.
 */
final class ClaimWebhookNotifier {

    static final String SIGNATURE_HEADER = "X-Claim-Signature";
    static final String EVENT_HEADER = "X-Claim-Event";

    private static final Logger LOGGER = Logger.getLogger("claim-plugin");

    /**
     * Together with MAX_THREADS, this allows at most 4 deliveries at once and 100 waiting; submit
     * drops any further event.
     */
    private static final int QUEUE_CAPACITY = 100;
    private static final int MAX_THREADS = 4;

    private static final ThreadPoolExecutor EXECUTOR = createExecutor();

    private ClaimWebhookNotifier() {
    }

    private static ThreadPoolExecutor createExecutor() {
        // Daemon threads so pending deliveries do not keep the JVM alive at shutdown.
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, "claim-webhook");
            thread.setDaemon(true);
            return thread;
        };
        // Core and maximum sizes are equal, so the pool never grows past 4 threads; extra tasks
        // wait in the queue.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(MAX_THREADS, MAX_THREADS,
                30, TimeUnit.SECONDS,
                new ArrayBlockingQueue<>(QUEUE_CAPACITY),
                factory);
        // Lets even core threads exit after 30 idle seconds, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * Notifies all the configured webhooks. Does nothing if none is
     * configured. Never throws.
     */
    static void notify(ClaimWebhook.ClaimEvent event, AbstractClaimBuildAction<?> action, User previousClaimant,
            User triggeredBy, String reason, boolean sticky, boolean propagated) {
        // this is best effort and must never be able to fail the request.
        try {
            ClaimConfig config = ClaimConfig.get();
            if (config == null) {
                return;
            }
            // The event counts as a test event only for a ClaimTestAction; anything else counts as
            // a build event.
            boolean test = action instanceof ClaimTestAction;
            List<ClaimWebhook> hooks = config.getWebhooks().stream().filter(h -> h.accepts(event, test)).toList();
            if (hooks.isEmpty()) {
                return;
            }
            // Built once and shared, so every hook receives identical bytes and the same
            // timestamp.
            String body = buildPayload(event, action, test, previousClaimant, triggeredBy, reason, sticky, propagated).toString();
            for (ClaimWebhook hook : hooks) {
                submit(hook, event, body);
            }
        } catch (Throwable e) {
            LOGGER.log(Level.WARNING, "Could not prepare claim webhook notification", e);
        }
    }

    private static void submit(ClaimWebhook hook, ClaimWebhook.ClaimEvent event, String body) {
        try {
            // Runs later on a pool thread, using the captured hook and body.
            EXECUTOR.execute(() -> {
                try {
                    int status = deliver(hook, body, event.getId());
                    if (status < 200 || status >= 300) {
                        LOGGER.log(Level.WARNING, "Claim webhook {0} answered with HTTP {1}", new Object[] { redact(hook.getUrl()), status });
                    }
                } catch (Throwable e) {
                    // The warning carries only the exception text; the stack trace is logged at
                    // FINE.
                    LOGGER.log(Level.WARNING, "Claim webhook {0} could not be notified: {1}", new Object[] { redact(hook.getUrl()), e.toString() });
                    LOGGER.log(Level.FINE, "Claim webhook delivery failure details", e);
                }
            });
        } catch (RejectedExecutionException e) {
            LOGGER.log(Level.WARNING, "Claim webhook queue is full, dropping event for {0}", redact(hook.getUrl()));
        }
    }

    /**
     * Sends a payload to a webhook and returns the HTTP status code.
     */
    static int deliver(ClaimWebhook hook, String body) throws IOException {
        return deliver(hook, body, ClaimWebhook.ClaimEvent.TEST.getId());
    }

    static int deliver(ClaimWebhook hook, String body, String eventId) throws IOException {
        // For example, 5 seconds becomes 5000 ms, used for both the connect and the read timeout.
        int timeoutMs = (int) TimeUnit.SECONDS.toMillis(hook.getTimeoutSeconds());
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // ProxyConfiguration.open applies the Jenkins proxy settings to the connection.
        HttpURLConnection con = (HttpURLConnection) ProxyConfiguration.open(URI.create(hook.getUrl()).toURL());
        if (con == null) {
            throw new IOException("Could not open connection to " + redact(hook.getUrl()));
        }
        try {
            con.setConnectTimeout(timeoutMs);
            con.setReadTimeout(timeoutMs);
            // Redirects are not followed, so a 3xx comes back as the status and is reported as a
            // non-success.
            con.setInstanceFollowRedirects(false);
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            con.setRequestProperty("User-Agent", "Jenkins-Claim-Plugin");
            con.setRequestProperty(EVENT_HEADER, eventId);
            Secret secret = hook.getSecret();
            if (secret != null) {
                // The receiver can recompute the HMAC over the raw body with the shared secret;
                // the value is "sha256=" followed by 64 lowercase hex characters.
                con.setRequestProperty(SIGNATURE_HEADER, "sha256=" + sign(secret.getPlainText(), bytes));
            }
            // The length is the UTF-8 byte count, not the character count, so multibyte text is
            // measured correctly.
            con.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = con.getOutputStream()) {
                out.write(bytes);
            }
            return con.getResponseCode();
        } finally {
            // Disconnect runs in finally, so it happens on failure as well as on success.
            con.disconnect();
        }
    }

    /**
     * The URL may contain credentials, so never log the complete URL.
     */
    static String redact(String url) {
        try {
            URI u = URI.create(url);
            return u.getScheme() + "://" + u.getHost() + (u.getPort() > 0 ? ":" + u.getPort() : "") + "/...";
        } catch (IllegalArgumentException e) {
            return "<invalid url>";
        }
    }

    /**
     * The -1 limit keeps empty segments; each segment is raw-encoded and the slashes are kept, so
     * "a b/c" becomes "a%20b/c".
     */
    private static String encodePath(String path) {
        return Arrays.stream(path.split("/", -1))
                .map(Util::rawEncode)
                .collect(Collectors.joining("/"));
    }

    static String sign(String secret, byte[] payload) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The key is the UTF-8 bytes of the secret text.
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(payload));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IOException("Could not sign payload", e);
        }
    }

    static JSONObject buildPayload(ClaimWebhook.ClaimEvent event, AbstractClaimBuildAction<?> action, boolean test,
            User previousClaimant, User triggeredBy, String reason, boolean sticky, boolean propagated) {
        JSONObject json = new JSONObject();
        json.put("event", event.getId());
        json.put("type", test ? "test" : "build");
        Object owner = action.getOwner();
        String rootUrl = StringUtils.defaultString(Jenkins.get().getRootUrl());
        json.put("jenkinsUrl", rootUrl);
        // Job, build number and build URL are added only when the owner is a Run.
        if (owner instanceof Run<?, ?> run) {
            json.put("job", run.getParent().getFullName());
            json.put("build", run.getNumber());
            json.put("buildUrl", rootUrl + run.getUrl());
        }
        if (action instanceof ClaimTestAction testAction) {
            String testId = testAction.getTestObjectId();
            json.put("test", testId);
            if (owner instanceof Run<?, ?> run) {
                // For example: rootUrl + "job/x/3/" + "testReport/" + the encoded test id.
                json.put("testUrl", rootUrl + run.getUrl() + "testReport/" + encodePath(testId));
            }
        }
        // claimedBy holds the previous claimant; a null user is written as a JSON null.
        json.put("claimedBy", userJson(previousClaimant));
        json.put("triggeredBy", userJson(triggeredBy));
        json.put("reason", reason);
        json.put("sticky", sticky);
        json.put("propagated", propagated);
        // An ISO-8601 UTC instant taken when the payload is built.
        json.put("timestamp", Instant.now().toString());
        return json;
    }

    private static Object userJson(User user) {
        if (user == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("id", user.getId());
        json.put("name", user.getDisplayName());
        return json;
    }
}
