/*
 * Runs the plugin end to end in one process. It registers a configuration with one webhook, aimed
 * at the URL in the first argument and using the optional second argument as its secret. It then
 * exercises the webhook form's URL check and test send. After that, a failed run is claimed and
 * released, a failed test is claimed, and the claim column is checked with and without a login.
 * Each claim and release goes through the notifier to that webhook, and the outcomes are printed.
 */
package hudson.plugins.claim.example;

import hudson.model.Job;
import hudson.model.Result;
import hudson.model.Run;
import hudson.plugins.claim.ClaimBuildAction;
import hudson.plugins.claim.ClaimConfig;
import hudson.plugins.claim.ClaimPublisher;
import hudson.plugins.claim.ClaimTestAction;
import hudson.plugins.claim.ClaimTestDataPublisher;
import hudson.plugins.claim.ClaimWebhook;
import hudson.plugins.claim.LabelTestAction;
import hudson.tasks.junit.CaseResult;
import hudson.tasks.junit.ClassResult;
import hudson.tasks.junit.PackageResult;
import hudson.tasks.junit.TestResult;
import hudson.tasks.junit.TestResultAction;
import hudson.util.Secret;

import java.util.List;

import jenkins.model.GlobalConfiguration;
import jenkins.model.Jenkins;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The start: plays the host (the stand-ins in stubs/) for one failed build and its tests, with one
 * webhook. Arguments: the webhook URL and an optional secret.
 */
public final class ClaimExample {

    private ClaimExample() {
    }

    public static void main(String[] args) throws Exception {
        // The URL argument is required: with no arguments this line throws
        // ArrayIndexOutOfBoundsException.
        String url = args[0];
        String secret = args.length > 1 ? args[1] : "";
        // Set before any event, since the links in the payloads are built from this root URL.
        Jenkins.get().setRootUrl("http://localhost:8080/");
        // Logging in as alice makes User.current() non-null, so she is recorded as both claimant
        // and trigger.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("alice", null, List.of()));

        ClaimWebhook hook = new ClaimWebhook(url);
        hook.setSecret(Secret.fromString(secret));
        // The constructor loads and setWebhooks copies the list and saves, but ClaimConfig.get()
        // returns null until this instance is added to the registry below.
        ClaimConfig config = new ClaimConfig();
        config.setWebhooks(List.of(hook));
        GlobalConfiguration.all().add(config);

        ClaimWebhook.DescriptorImpl form = new ClaimWebhook.DescriptorImpl();
        // Per the tests, URL validation needs a logged-in caller; the blank URL should print the
        // required-URL message.
        System.out.println("check URL " + url + ": " + form.doCheckUrl(url));
        System.out.println("check blank URL: " + form.doCheckUrl(" "));
        // Sends a test event at once and prints the form result describing what the endpoint did.
        System.out.println("test event: " + form.doTestWebhook(url, secret, 0));

        Run<Job, ?> run = new Run<>(new Job("example"), 1);
        run.setResult(Result.FAILURE);
        // The run's result is FAILURE, so perform attaches a ClaimBuildAction; a successful run
        // would leave getAction below returning null.
        new ClaimPublisher().perform(run, null, null, null);
        ClaimBuildAction build = run.getAction(ClaimBuildAction.class);
        // Claims as the current user with sticky on and propagation off; the run is saved and a
        // claimed event is sent.
        build.doClaim("my change broke it", true, false);
        System.out.println("build claimed by " + build.getClaimedBy() + ": " + build.getReason());
        // Releasing clears every field, yet the unclaimed event still carries the former claimant
        // and reason.
        build.doUnclaim();
        System.out.println("build released, claimed: " + build.isClaimed());

        TestResult result = new TestResult();
        ClassResult testClass = new ClassResult(new PackageResult(result, "org.example"), "CalculatorTest");
        // The third argument marks the case as failed, so only this case gets a claim action.
        CaseResult failed = new CaseResult(testClass, "adds", true);
        CaseResult passed = new CaseResult(testClass, "subtracts", false);
        ClaimTestDataPublisher publisher = new ClaimTestDataPublisher();
        publisher.setDisplayClaimActionsInTestResultsTable(true);
        // Data is bound to the same run, so the test claim saves the run that the build claim
        // saved.
        TestResultAction.Data data = publisher.contributeTestData(run, null, null, null, result);
        // A passed case has no actions, so this prints an empty list.
        System.out.println("actions of the passed test: " + data.getTestAction(passed));
        ClaimTestAction test = (ClaimTestAction) data.getTestAction(failed).get(0);
        test.doClaim("flaky on this agent", false, true);
        System.out.println("test " + test.getTestObjectId() + " claimed by " + test.getClaimedBy());

        // The TestResult lists cases, so its only action is the label; the column shows because
        // the flag is on and alice is logged in, and it hides once she logs out.
        LabelTestAction label = (LabelTestAction) data.getTestAction(result).get(0);
        System.out.println("claim column for alice: " + label.isColumnDisplayed());
        SecurityContextHolder.clearContext();
        System.out.println("claim column for anonymous: " + label.isColumnDisplayed());

        // The webhooks are delivered on daemon threads: give them time before the JVM ends.
        Thread.sleep(2000);
    }
}
