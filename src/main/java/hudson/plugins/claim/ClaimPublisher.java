package hudson.plugins.claim;

import edu.umd.cs.findbugs.annotations.NonNull;

import hudson.Extension;
import hudson.FilePath;
import hudson.Launcher;
import hudson.model.Descriptor;
import hudson.model.Result;
import hudson.model.Run;
import hudson.model.TaskListener;
import hudson.tasks.Notifier;
import hudson.tasks.Publisher;

import jenkins.tasks.SimpleBuildStep;

import org.kohsuke.stapler.DataBoundConstructor;

/**
 * Post-build step letting users claim the build when it did not succeed.
 */
public class ClaimPublisher extends Notifier implements SimpleBuildStep {

    @DataBoundConstructor
    public ClaimPublisher() {
    }

    @Override
    public void perform(Run<?, ?> run, FilePath workspace, Launcher launcher, TaskListener listener) {
        // A run that has not failed so far has no result yet.
        Result result = run.getResult();
        if (result != null && result.isWorseThan(Result.SUCCESS)) {
            run.addAction(new ClaimBuildAction(run));
        }
    }

    @Extension
    public static class DescriptorImpl extends Descriptor<Publisher> {

        @NonNull
        @Override
        public String getDisplayName() {
            return Messages.ClaimPublisher_DisplayName();
        }
    }
}
