package hudson.plugins.claim;

import hudson.model.Saveable;
import hudson.model.User;
import hudson.tasks.junit.TestAction;

import java.io.IOException;

import org.kohsuke.stapler.QueryParameter;
import org.kohsuke.stapler.verb.POST;

/**
 * The claim on a failed build or test: who holds it, why, and the options of the claim form.
 * Claiming and releasing save the owner and notify the webhooks.
 *
 * @param <T> what the claim belongs to
 */
public abstract class AbstractClaimBuildAction<T extends Saveable> extends TestAction {

    private final T owner;
    private String claimedBy;
    private String reason;
    private boolean sticky;
    private boolean propagateToFollowingBuilds;

    protected AbstractClaimBuildAction(T owner) {
        this.owner = owner;
    }

    public T getOwner() {
        return owner;
    }

    public boolean isClaimed() {
        return claimedBy != null;
    }

    /**
     * The id of the user holding the claim, or null.
     */
    public String getClaimedBy() {
        return claimedBy;
    }

    public String getReason() {
        return reason;
    }

    public boolean isSticky() {
        return sticky;
    }

    public boolean isPropagateToFollowingBuilds() {
        return propagateToFollowingBuilds;
    }

    /**
     * The thing claimed, for example "build".
     */
    public abstract String getNoun();

    @Override
    public String getIconFileName() {
        // No sidebar link: the claim is shown on the page that includes the action.
        return null;
    }

    @Override
    public String getUrlName() {
        return "claim";
    }

    /**
     * The claim form: the current user claims with these values.
     */
    @POST
    public void doClaim(@QueryParameter String reason, @QueryParameter boolean sticky,
            @QueryParameter boolean propagateToFollowingBuilds) throws IOException {
        claim(User.current(), reason, sticky, propagateToFollowingBuilds);
    }

    @POST
    public void doUnclaim() throws IOException {
        unclaim();
    }

    public void claim(User claimant, String reason, boolean sticky, boolean propagateToFollowingBuilds) throws IOException {
        this.claimedBy = claimant.getId();
        this.reason = reason;
        this.sticky = sticky;
        this.propagateToFollowingBuilds = propagateToFollowingBuilds;
        owner.save();
        ClaimWebhookNotifier.notify(ClaimWebhook.ClaimEvent.CLAIMED, this, claimant, User.current(), reason, sticky,
                propagateToFollowingBuilds);
    }

    /**
     * Releases the claim; the webhooks are told who held it and what it said.
     */
    public void unclaim() throws IOException {
        User previousClaimant = User.getById(claimedBy, false);
        String previousReason = reason;
        boolean previousSticky = sticky;
        boolean previousPropagated = propagateToFollowingBuilds;
        claimedBy = null;
        reason = null;
        sticky = false;
        propagateToFollowingBuilds = false;
        owner.save();
        ClaimWebhookNotifier.notify(ClaimWebhook.ClaimEvent.UNCLAIMED, this, previousClaimant, User.current(),
                previousReason, previousSticky, previousPropagated);
    }
}
