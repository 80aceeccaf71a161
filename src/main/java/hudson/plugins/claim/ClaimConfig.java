package hudson.plugins.claim;

import edu.umd.cs.findbugs.annotations.CheckForNull;

import hudson.Extension;

import java.util.ArrayList;
import java.util.List;

import jenkins.model.GlobalConfiguration;

import org.kohsuke.stapler.DataBoundSetter;

/**
 * The plugin's section of the global configuration: the outgoing webhooks.
 */
@Extension
public class ClaimConfig extends GlobalConfiguration {

    private List<ClaimWebhook> webhooks = new ArrayList<>();

    public ClaimConfig() {
        load();
    }

    /**
     * Null when the host has not registered the configuration.
     */
    @CheckForNull
    public static ClaimConfig get() {
        return GlobalConfiguration.all().get(ClaimConfig.class);
    }

    public List<ClaimWebhook> getWebhooks() {
        return webhooks;
    }

    @DataBoundSetter
    public void setWebhooks(List<ClaimWebhook> webhooks) {
        this.webhooks = webhooks == null ? new ArrayList<>() : new ArrayList<>(webhooks);
        save();
    }
}
