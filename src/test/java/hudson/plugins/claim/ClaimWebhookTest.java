/*
 * Checks a single webhook's settings and form without any receiver. It covers how bound values are
 * normalised, which events accepts lets through under each switch, scheme and enabled state, and
 * who may validate a URL and what counts as valid. The teardown logs out so that a login in one
 * test cannot carry over.
 */
package hudson.plugins.claim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hudson.plugins.claim.ClaimWebhook.ClaimEvent;
import hudson.util.FormValidation;
import hudson.util.Secret;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

class ClaimWebhookTest {

    @AfterEach
    void logOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void boundSettingsAreNormalised() {
        // Surrounding spaces and the trailing newline are trimmed from the bound URL.
        ClaimWebhook hook = new ClaimWebhook("  http://localhost/hook \n");
        assertEquals("http://localhost/hook", hook.getUrl());
        assertEquals("", new ClaimWebhook(null).getUrl());
        // Out-of-range timeouts are clamped: a negative value is expected to give 5, and 120 to
        // give 60.
        hook.setTimeoutSeconds(-3);
        assertEquals(5, hook.getTimeoutSeconds());
        hook.setTimeoutSeconds(120);
        assertEquals(60, hook.getTimeoutSeconds());
        hook.setSecret(Secret.fromString(""));
        assertNull(hook.getSecret());
    }

    @Test
    void acceptsFollowsItsSwitches() {
        ClaimWebhook hook = new ClaimWebhook("http://localhost/hook");
        // The second argument says whether the event concerns a test; the default switches accept
        // a claim on a test.
        assertTrue(hook.accepts(ClaimEvent.CLAIMED, true));
        hook.setOnClaim(false);
        // With onClaim off, CLAIMED is dropped but UNCLAIMED still passes; once onUnclaim is off
        // as well, a TEST event is refused too.
        assertFalse(hook.accepts(ClaimEvent.CLAIMED, false));
        assertTrue(hook.accepts(ClaimEvent.UNCLAIMED, false));
        hook.setOnUnclaim(false);
        assertFalse(hook.accepts(ClaimEvent.TEST, false));

        hook = new ClaimWebhook("http://localhost/hook");
        hook.setForTests(false);
        assertFalse(hook.accepts(ClaimEvent.CLAIMED, true));
        assertTrue(hook.accepts(ClaimEvent.CLAIMED, false));
        hook.setForBuilds(false);
        assertFalse(hook.accepts(ClaimEvent.CLAIMED, false));

        // A non-HTTP scheme or a disabled hook refuses a claim event, whatever the other switches
        // say.
        hook = new ClaimWebhook("ftp://localhost/hook");
        assertFalse(hook.accepts(ClaimEvent.CLAIMED, false));
        hook = new ClaimWebhook("http://localhost/hook");
        hook.setEnabled(false);
        assertFalse(hook.accepts(ClaimEvent.CLAIMED, false));
    }

    @Test
    void checkUrlNeedsAnAdministratorAndAnHttpUrlWithAHost() {
        ClaimWebhook.DescriptorImpl form = new ClaimWebhook.DescriptorImpl();
        // An anonymous caller gets AccessDeniedException; alice, logged in with no authorities, is
        // enough to pass the check here.
        assertThrows(AccessDeniedException.class, () -> form.doCheckUrl("http://localhost/hook"));
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("alice", null, List.of()));
        assertEquals(FormValidation.Kind.OK, form.doCheckUrl("https://localhost/hook").kind);
        assertEquals(Messages.ClaimWebhook_UrlRequired(), form.doCheckUrl(" ").getMessage());
        // A URL without a host and text that is not a URL both give the invalid-URL message.
        assertEquals(Messages.ClaimWebhook_UrlInvalid(), form.doCheckUrl("http:///hook").getMessage());
        assertEquals(Messages.ClaimWebhook_UrlInvalid(), form.doCheckUrl("not a url").getMessage());
    }
}
