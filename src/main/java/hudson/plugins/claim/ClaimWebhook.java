/*
 * Holds the settings of one outgoing HTTP endpoint that is told about claim and unclaim events.
 * Switches choose which events it receives and whether it covers tests, builds or both, and it
 * also carries a request timeout and an optional signing secret. Stapler builds instances from the
 * form through the constructor and the setters, which normalise the URL, clamp the timeout and
 * drop empty secrets. The notifier calls accepts to pick recipients, and the descriptor validates
 * the URL field and can send a one-off test payload through ClaimWebhookNotifier.deliver.
 */
package hudson.plugins.claim;

import edu.umd.cs.findbugs.annotations.CheckForNull;
import edu.umd.cs.findbugs.annotations.NonNull;

import hudson.Extension;
import hudson.model.AbstractDescribableImpl;
import hudson.model.Descriptor;
import hudson.util.FormValidation;
import hudson.util.Secret;

import java.net.URI;
import java.net.URISyntaxException;

import jenkins.model.Jenkins;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.kohsuke.stapler.DataBoundConstructor;
import org.kohsuke.stapler.DataBoundSetter;
import org.kohsuke.stapler.QueryParameter;
import org.kohsuke.stapler.verb.POST;

/**
 * An outgoing webhook notified when a test or build is claimed or unclaimed.
 */
public class ClaimWebhook extends AbstractDescribableImpl<ClaimWebhook> {

    /**
     * Used when the setter receives zero or a negative value.
     */
    static final int DEFAULT_TIMEOUT_SECONDS = 5;
    /**
     * Upper bound the setter clamps larger values to.
     */
    static final int MAX_TIMEOUT_SECONDS = 60;

    private final String url;
    private boolean enabled = true;
    private boolean onClaim = true;
    private boolean onUnclaim = true;
    private boolean forTests = true;
    private boolean forBuilds = true;
    private int timeoutSeconds = DEFAULT_TIMEOUT_SECONDS;
    private Secret secret;

    @DataBoundConstructor
    public ClaimWebhook(String url) {
        // Trimmed and never null, since a null argument becomes an empty string; isValidUrl then
        // rejects that empty value.
        this.url = StringUtils.trimToEmpty(url);
    }

    public String getUrl() {
        return url;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @DataBoundSetter
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isOnClaim() {
        return onClaim;
    }

    @DataBoundSetter
    public void setOnClaim(boolean onClaim) {
        this.onClaim = onClaim;
    }

    public boolean isOnUnclaim() {
        return onUnclaim;
    }

    @DataBoundSetter
    public void setOnUnclaim(boolean onUnclaim) {
        this.onUnclaim = onUnclaim;
    }

    public boolean isForTests() {
        return forTests;
    }

    @DataBoundSetter
    public void setForTests(boolean forTests) {
        this.forTests = forTests;
    }

    public boolean isForBuilds() {
        return forBuilds;
    }

    @DataBoundSetter
    public void setForBuilds(boolean forBuilds) {
        this.forBuilds = forBuilds;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    @DataBoundSetter
    public void setTimeoutSeconds(int timeoutSeconds) {
        // Normalises the timeout: 0 or -3 becomes 5, 30 stays 30, and 120 becomes 60.
        this.timeoutSeconds = timeoutSeconds <= 0 ? DEFAULT_TIMEOUT_SECONDS : Math.min(timeoutSeconds, MAX_TIMEOUT_SECONDS);
    }

    @CheckForNull
    public Secret getSecret() {
        return secret;
    }

    @DataBoundSetter
    public void setSecret(Secret secret) {
        // A null secret or one whose plain text is empty is stored as null, so deliver then sends
        // no signature header.
        this.secret = (secret != null && StringUtils.isNotEmpty(secret.getPlainText())) ? secret : null;
    }

    /**
     * @param test true to consider the setting controlling test events, false for build events
     */
    boolean accepts(ClaimEvent event, boolean test) {
        // A disabled hook or an unusable URL is rejected before any event switch is looked at.
        if (!enabled || !isValidUrl(url)) {
            return false;
        }
        // Only CLAIMED is governed by onClaim; every other event, including TEST, is governed by
        // onUnclaim.
        if (event == ClaimEvent.CLAIMED ? !onClaim : !onUnclaim) {
            return false;
        }
        // The caller's flag selects between the test and build switches.
        return test ? forTests : forBuilds;
    }

    static boolean isValidUrl(String candidate) {
        if (StringUtils.isBlank(candidate)) {
            return false;
        }
        try {
            URI uri = new URI(candidate.trim());
            String scheme = uri.getScheme();
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getHost() != null;
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * Each id is sent both as the payload "event" field and as the event header value.
     */
    enum ClaimEvent {
        CLAIMED("claimed"),
        UNCLAIMED("unclaimed"),
        TEST("test");

        private final String id;

        ClaimEvent(String id) {
            this.id = id;
        }

        String getId() {
            return id;
        }
    }

    @Extension
    public static class DescriptorImpl extends Descriptor<ClaimWebhook> {

        @NonNull
        @Override
        public String getDisplayName() {
            return Messages.ClaimWebhook_DisplayName();
        }

        @POST
        public FormValidation doCheckUrl(@QueryParameter String value) {
            // Validation is restricted to administrators.
            Jenkins.get().checkPermission(Jenkins.ADMINISTER);
            if (StringUtils.isBlank(value)) {
                return FormValidation.error(Messages.ClaimWebhook_UrlRequired());
            }
            if (!isValidUrl(value)) {
                return FormValidation.error(Messages.ClaimWebhook_UrlInvalid());
            }
            return FormValidation.ok();
        }

        @POST
        public FormValidation doTestWebhook(@QueryParameter String url,
                @QueryParameter String secret, @QueryParameter int timeoutSeconds) {
            Jenkins.get().checkPermission(Jenkins.ADMINISTER);
            if (!isValidUrl(url)) {
                return FormValidation.error(Messages.ClaimWebhook_UrlInvalid());
            }
            // A throwaway hook built from the form values, so the same setter normalisation
            // applies; it is never stored.
            ClaimWebhook hook = new ClaimWebhook(url);
            hook.setSecret(Secret.fromString(secret));
            hook.setTimeoutSeconds(timeoutSeconds);
            JSONObject payload = new JSONObject();
            payload.put("event", ClaimEvent.TEST.getId());
            payload.put("message", "Test event from the Jenkins Claim plugin");
            payload.put("jenkinsUrl", Jenkins.get().getRootUrl());
            try {
                // The two-argument deliver sends the TEST id in the event header. A 2xx status
                // yields ok, other statuses a warning, and any exception an error carrying its
                // message.
                int status = ClaimWebhookNotifier.deliver(hook, payload.toString());
                if (status >= 200 && status < 300) {
                    return FormValidation.ok(Messages.ClaimWebhook_TestSuccess(status));
                }
                return FormValidation.warning(Messages.ClaimWebhook_TestHttpStatus(status));
            } catch (Exception e) {
                return FormValidation.error(Messages.ClaimWebhook_TestFailed(e.getMessage()));
            }
        }
    }
}
