/*
 * Claim on a whole failed build, owned by the run; it adds only the localized display name and
 * noun to the shared claim logic.
 */
package hudson.plugins.claim;

import hudson.model.Run;

/**
 * The claim on a failed build.
 */
public final class ClaimBuildAction extends AbstractClaimBuildAction<Run<?, ?>> {

    public ClaimBuildAction(Run<?, ?> owner) {
        super(owner);
    }

    @Override
    public String getDisplayName() {
        return Messages.ClaimBuildAction_DisplayName();
    }

    @Override
    public String getNoun() {
        return Messages.ClaimBuildAction_Noun();
    }
}
