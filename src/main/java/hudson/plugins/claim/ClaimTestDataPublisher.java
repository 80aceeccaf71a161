/*
 * Attaches claims to failed tests. The publisher holds one table flag and gives the build's test
 * report a Data object bound to the run and that flag. When the report asks Data for a test
 * object's actions, a failed case gets a ClaimTestAction kept in a per-run map by test id, so
 * every lookup returns the same claim. Passed cases get nothing, and objects that list cases get a
 * label action that refers back to Data.
 */
package hudson.plugins.claim;

import edu.umd.cs.findbugs.annotations.NonNull;

import hudson.Extension;
import hudson.FilePath;
import hudson.Launcher;
import hudson.model.Descriptor;
import hudson.model.Run;
import hudson.model.TaskListener;
import hudson.tasks.junit.CaseResult;
import hudson.tasks.junit.TestAction;
import hudson.tasks.junit.TestDataPublisher;
import hudson.tasks.junit.TestObject;
import hudson.tasks.junit.TestResult;
import hudson.tasks.junit.TestResultAction;
import hudson.tasks.test.TabulatedResult;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.kohsuke.stapler.DataBoundConstructor;
import org.kohsuke.stapler.DataBoundSetter;

/**
 * Lets users claim the failed tests of a build.
 */
public class ClaimTestDataPublisher extends TestDataPublisher {

    /**
     * Set from the job configuration and copied into each Data when test data is contributed, so
     * changing it later leaves existing Data unchanged.
     */
    private boolean displayClaimActionsInTestResultsTable;

    @DataBoundConstructor
    public ClaimTestDataPublisher() {
    }

    public boolean isDisplayClaimActionsInTestResultsTable() {
        return displayClaimActionsInTestResultsTable;
    }

    @DataBoundSetter
    public void setDisplayClaimActionsInTestResultsTable(boolean displayClaimActionsInTestResultsTable) {
        this.displayClaimActionsInTestResultsTable = displayClaimActionsInTestResultsTable;
    }

    @Override
    public Data contributeTestData(Run<?, ?> run, FilePath workspace, Launcher launcher, TaskListener listener,
            TestResult testResult) {
        // Only the run and the flag go into Data; the workspace, launcher, listener and test
        // result are not read.
        return new Data(run, displayClaimActionsInTestResultsTable);
    }

    /**
     * Kept with the build's test report, so the claims on its tests last.
     */
    public static class Data extends TestResultAction.Data {

        private final Run<?, ?> owner;
        private final boolean displayClaimActionsInTestResultsTable;
        /**
         * computeIfAbsent on a ConcurrentHashMap runs atomically per key, so concurrent lookups
         * for one test id share a single claim action.
         */
        private final Map<String, ClaimTestAction> claims = new ConcurrentHashMap<>();

        Data(Run<?, ?> owner, boolean displayClaimActionsInTestResultsTable) {
            this.owner = owner;
            this.displayClaimActionsInTestResultsTable = displayClaimActionsInTestResultsTable;
        }

        public boolean isDisplayClaimActionsInTestResultsTable() {
            return displayClaimActionsInTestResultsTable;
        }

        /**
         * A failed case gets its claim, kept by test id; the objects listing cases get the column's label.
         */
        @Override
        public List<? extends TestAction> getTestAction(TestObject testObject) {
            if (testObject instanceof CaseResult result) {
                // A passed case gets an empty list and cannot be claimed; a failed case gets the
                // same action on every call, so a claim made on it stays visible.
                return result.isFailed()
                        ? List.of(claims.computeIfAbsent(result.getId(), id -> new ClaimTestAction(owner, id)))
                        : List.of();
            }
            // Each call makes a new label bound to this Data; any other kind of test object gets
            // no action.
            return testObject instanceof TabulatedResult ? List.of(new LabelTestAction(this)) : List.of();
        }
    }

    @Extension
    public static class DescriptorImpl extends Descriptor<TestDataPublisher> {

        @NonNull
        @Override
        public String getDisplayName() {
            return Messages.ClaimTestDataPublisher_DisplayName();
        }
    }
}
