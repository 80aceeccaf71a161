// Stand-in for the junit plugin: contributes data to the test report of a run.
package hudson.tasks.junit;

import hudson.FilePath;
import hudson.Launcher;
import hudson.model.AbstractDescribableImpl;
import hudson.model.Run;
import hudson.model.TaskListener;

import java.io.IOException;

public abstract class TestDataPublisher extends AbstractDescribableImpl<TestDataPublisher> {

    public abstract TestResultAction.Data contributeTestData(Run<?, ?> run, FilePath workspace, Launcher launcher,
            TaskListener listener, TestResult testResult) throws IOException, InterruptedException;
}
