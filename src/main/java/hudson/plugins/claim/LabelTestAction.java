/*
 * A test-result action with no icon, name or URL, so it adds no link. Its only role is to tell the
 * results table whether to show the claim column, which is shown only to non-anonymous users when
 * the publisher data enables it.
 */
package hudson.plugins.claim;

import hudson.security.ACL;
import hudson.tasks.junit.TestAction;

import jenkins.model.Jenkins;

/**
 * Test action telling whether the claim actions are shown in the test results table.
 */
public final class LabelTestAction extends TestAction {

    private ClaimTestDataPublisher.Data data;

    public LabelTestAction(ClaimTestDataPublisher.Data data) {
        this.data = data;
    }

    @Override
    public String getIconFileName() {
        return null;
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public String getUrlName() {
        return null;
    }

    public boolean isColumnDisplayed() {
        return !isUserAnonymous() && this.data.isDisplayClaimActionsInTestResultsTable();
    }

    private boolean isUserAnonymous() {
        return ACL.isAnonymous2(Jenkins.getAuthentication2());
    }
}
