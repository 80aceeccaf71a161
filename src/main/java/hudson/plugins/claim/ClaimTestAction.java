package hudson.plugins.claim;

import hudson.model.Run;

/**
 * The claim on a failed test of a build.
 */
public final class ClaimTestAction extends AbstractClaimBuildAction<Run<?, ?>> {

    private final String testObjectId;

    ClaimTestAction(Run<?, ?> owner, String testObjectId) {
        super(owner);
        this.testObjectId = testObjectId;
    }

    /**
     * The test's path under the test report, for example pkg/Class/test.
     */
    public String getTestObjectId() {
        return testObjectId;
    }

    @Override
    public String getDisplayName() {
        return Messages.ClaimTestAction_DisplayName();
    }

    @Override
    public String getNoun() {
        return Messages.ClaimTestAction_Noun();
    }
}
