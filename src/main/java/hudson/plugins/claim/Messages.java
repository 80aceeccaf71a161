/*
 * Turns message keys into user-facing text for the claim plugin through one shared resource bundle
 * holder. Each key has two static methods. The plain-named one formats the text at once and
 * returns a String. The underscore-prefixed one returns a Localizable that keeps the same holder,
 * key and arguments and produces text only when it is rendered. No method holds state beyond the
 * static holder, so the methods can be called in any order and from any thread that the localizer
 * library itself supports.
 */
package hudson.plugins.claim;

import org.jvnet.localizer.Localizable;
import org.jvnet.localizer.ResourceBundleHolder;
import org.kohsuke.accmod.Restricted;
import org.kohsuke.accmod.restrictions.NoExternalUse;

/**
 * The access-modifier annotation lets build-time checking reject use of this class from code
 * outside the plugin. Callers elsewhere should format their own text instead of calling these
 * methods.
 */
@Restricted(NoExternalUse.class)
public class Messages {
    /**
     * Created once when the class initialises and shared by every method below. It finds the
     * properties bundles that sit next to this class by its fully qualified name, so moving or
     * renaming the class without moving the bundle files breaks every lookup.
     */
    private final static ResourceBundleHolder holder = ResourceBundleHolder.get(Messages.class);

    /**
     * Looks up the pattern under this exact key and fills {0} and {1} from the two arguments in
     * order, using MessageFormat rules. The key string is the only link to the properties file, so
     * editing it here without editing the bundle leaves the text unresolved.
     */
    public static String ClaimEmailer_Test_Initial_Text(Object arg0, Object arg1) {
        return holder.format("ClaimEmailer.Test.Initial.Text", arg0, arg1);
    }

    /**
     * Stores the key and both arguments without formatting them. The text is produced only when
     * the result is rendered, and it can then use a locale other than the one active now. This
     * fits text that is created early but shown later.
     */
    public static Localizable _ClaimEmailer_Test_Initial_Text(Object arg0, Object arg1) {
        return new Localizable(holder, "ClaimEmailer.Test.Initial.Text", arg0, arg1);
    }

    /**
     * The single argument fills placeholder {0}. For arg0 = 500, a pattern containing {0} gets
     * "500" in its place. Under MessageFormat a number is formatted for the locale, so large
     * values can gain grouping separators.
     */
    public static String ClaimWebhook_TestHttpStatus(Object arg0) {
        return holder.format("ClaimWebhook.TestHttpStatus", arg0);
    }

    /**
     * Deferred form of the key above. The argument object is kept by reference and formatted only
     * when the Localizable is rendered, so a mutable argument shows its state at that moment.
     */
    public static Localizable _ClaimWebhook_TestHttpStatus(Object arg0) {
        return new Localizable(holder, "ClaimWebhook.TestHttpStatus", arg0);
    }

    /**
     * The six arguments map to {0} through {5} by position. Under MessageFormat, a pattern that
     * names an index with no matching argument prints that placeholder literally, for example
     * "{5}". Arguments the pattern never names are ignored. Callers must therefore keep the
     * argument order in step with the bundle text.
     */
    public static String CommonMessages_NoObject_Assign_Other(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return holder.format("CommonMessages.NoObject.Assign.Other", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    /**
     * Same key and six positional arguments as the String variant, captured for formatting when
     * the result is rendered.
     */
    public static Localizable _CommonMessages_NoObject_Assign_Other(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return new Localizable(holder, "CommonMessages.NoObject.Assign.Other", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static String ClaimEmailer_Test_Repeated_Subject(Object arg0, Object arg1) {
        return holder.format("ClaimEmailer.Test.Repeated.Subject", arg0, arg1);
    }

    public static Localizable _ClaimEmailer_Test_Repeated_Subject(Object arg0, Object arg1) {
        return new Localizable(holder, "ClaimEmailer.Test.Repeated.Subject", arg0, arg1);
    }

    /**
     * Shares the six-argument layout of the other CommonMessages keys. Only the key differs, so a
     * caller picks a variant by choosing the method, not by passing a flag.
     */
    public static String CommonMessages_NoObject_Assign_Self(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return holder.format("CommonMessages.NoObject.Assign.Self", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static Localizable _CommonMessages_NoObject_Assign_Self(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return new Localizable(holder, "CommonMessages.NoObject.Assign.Self", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    /**
     * Takes no arguments, so the result is the pattern text after MessageFormat processing. Single
     * quotes in the bundle text are treated as MessageFormat quoting and do not appear as typed.
     */
    public static String CommonMessages_Reason() {
        return holder.format("CommonMessages.Reason");
    }

    /**
     * The deferred form with no arguments still resolves through the holder when rendered, so the
     * bundle is chosen for the locale in use at that time.
     */
    public static Localizable _CommonMessages_Reason() {
        return new Localizable(holder, "CommonMessages.Reason");
    }

    /**
     * Pattern text with no arguments, read from the bundle for the active locale each time it is
     * called. The result is not cached by this class.
     */
    public static String ClaimPublisher_DisplayName() {
        return holder.format("ClaimPublisher.DisplayName");
    }

    public static Localizable _ClaimPublisher_DisplayName() {
        return new Localizable(holder, "ClaimPublisher.DisplayName");
    }

    public static String ClaimEmailer_Test_Repeated_Text(Object arg0, Object arg1) {
        return holder.format("ClaimEmailer.Test.Repeated.Text", arg0, arg1);
    }

    public static Localizable _ClaimEmailer_Test_Repeated_Text(Object arg0, Object arg1) {
        return new Localizable(holder, "ClaimEmailer.Test.Repeated.Text", arg0, arg1);
    }

    public static String CommonMessages_NoObject_Claim_Other(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return holder.format("CommonMessages.NoObject.Claim.Other", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static Localizable _CommonMessages_NoObject_Claim_Other(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return new Localizable(holder, "CommonMessages.NoObject.Claim.Other", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static String Action_Claim() {
        return holder.format("Action.Claim");
    }

    public static Localizable _Action_Claim() {
        return new Localizable(holder, "Action.Claim");
    }

    /**
     * One argument fills {0}. The Initial and Repeated subject methods use separate keys, so each
     * wording is translated independently.
     */
    public static String ClaimEmailer_Build_Repeated_Subject(Object arg0) {
        return holder.format("ClaimEmailer.Build.Repeated.Subject", arg0);
    }

    public static Localizable _ClaimEmailer_Build_Repeated_Subject(Object arg0) {
        return new Localizable(holder, "ClaimEmailer.Build.Repeated.Subject", arg0);
    }

    public static String ClaimTestDataPublisher_DisplayName() {
        return holder.format("ClaimTestDataPublisher.DisplayName");
    }

    public static Localizable _ClaimTestDataPublisher_DisplayName() {
        return new Localizable(holder, "ClaimTestDataPublisher.DisplayName");
    }

    public static String ClaimEmailer_Details(Object arg0) {
        return holder.format("ClaimEmailer.Details", arg0);
    }

    public static Localizable _ClaimEmailer_Details(Object arg0) {
        return new Localizable(holder, "ClaimEmailer.Details", arg0);
    }

    /**
     * Fixed text with no placeholders. Its deferred twin below suits code that builds a result
     * once and shows it later to users whose locale may differ.
     */
    public static String ClaimWebhook_UrlRequired() {
        return holder.format("ClaimWebhook.UrlRequired");
    }

    public static Localizable _ClaimWebhook_UrlRequired() {
        return new Localizable(holder, "ClaimWebhook.UrlRequired");
    }

    /**
     * Reads its own key, separate from the display-name key further down, so the two strings can
     * differ in every bundle.
     */
    public static String ClaimColumn_ColumnCaption() {
        return holder.format("ClaimColumn.ColumnCaption");
    }

    public static Localizable _ClaimColumn_ColumnCaption() {
        return new Localizable(holder, "ClaimColumn.ColumnCaption");
    }

    public static String ClaimEmailer_Test_Repeated_Details(Object arg0) {
        return holder.format("ClaimEmailer.Test.Repeated.Details", arg0);
    }

    public static Localizable _ClaimEmailer_Test_Repeated_Details(Object arg0) {
        return new Localizable(holder, "ClaimEmailer.Test.Repeated.Details", arg0);
    }

    public static String ClaimEmailer_Test_Initial_Subject(Object arg0) {
        return holder.format("ClaimEmailer.Test.Initial.Subject", arg0);
    }

    public static Localizable _ClaimEmailer_Test_Initial_Subject(Object arg0) {
        return new Localizable(holder, "ClaimEmailer.Test.Initial.Subject", arg0);
    }

    /**
     * Follows the same six-position argument contract as the other CommonMessages keys. Adding a
     * placeholder to the pattern needs no code change as long as its index is 5 or lower.
     */
    public static String CommonMessages_Object_Assign_ToSelf(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return holder.format("CommonMessages.Object.Assign.ToSelf", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static Localizable _CommonMessages_Object_Assign_ToSelf(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return new Localizable(holder, "CommonMessages.Object.Assign.ToSelf", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    /**
     * The single argument fills {0}. A null argument is rendered by MessageFormat as the text
     * "null", not rejected.
     */
    public static String ClaimWebhook_TestFailed(Object arg0) {
        return holder.format("ClaimWebhook.TestFailed", arg0);
    }

    public static Localizable _ClaimWebhook_TestFailed(Object arg0) {
        return new Localizable(holder, "ClaimWebhook.TestFailed", arg0);
    }

    public static String UnclaimedTestFailuresColumn_ColumnCaption() {
        return holder.format("UnclaimedTestFailuresColumn.ColumnCaption");
    }

    public static Localizable _UnclaimedTestFailuresColumn_ColumnCaption() {
        return new Localizable(holder, "UnclaimedTestFailuresColumn.ColumnCaption");
    }

    /**
     * This key takes the same six arguments as the Other variant. A pattern may use only some of
     * them and MessageFormat skips the rest, so the Self and Other texts can show different
     * subsets.
     */
    public static String CommonMessages_Object_Claim_Self(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return holder.format("CommonMessages.Object.Claim.Self", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static Localizable _CommonMessages_Object_Claim_Self(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return new Localizable(holder, "CommonMessages.Object.Claim.Self", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static String ClaimBuildAction_DisplayName() {
        return holder.format("ClaimBuildAction.DisplayName");
    }

    public static Localizable _ClaimBuildAction_DisplayName() {
        return new Localizable(holder, "ClaimBuildAction.DisplayName");
    }

    public static String ClaimColumn_DisplayName() {
        return holder.format("ClaimColumn.DisplayName");
    }

    public static Localizable _ClaimColumn_DisplayName() {
        return new Localizable(holder, "ClaimColumn.DisplayName");
    }

    /**
     * The ToSelf variant also takes six positional arguments, so callers can share one argument
     * list across all these keys.
     */
    public static String CommonMessages_NoObject_Assign_ToSelf(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return holder.format("CommonMessages.NoObject.Assign.ToSelf", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static Localizable _CommonMessages_NoObject_Assign_ToSelf(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return new Localizable(holder, "CommonMessages.NoObject.Assign.ToSelf", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static String Action_Reassign() {
        return holder.format("Action.Reassign");
    }

    public static Localizable _Action_Reassign() {
        return new Localizable(holder, "Action.Reassign");
    }

    /**
     * Formats immediately with {0} set from arg0. The String it returns is fixed to the locale
     * active at call time.
     */
    public static String ClaimEmailer_Reason(Object arg0) {
        return holder.format("ClaimEmailer.Reason", arg0);
    }

    public static Localizable _ClaimEmailer_Reason(Object arg0) {
        return new Localizable(holder, "ClaimEmailer.Reason", arg0);
    }

    /**
     * The Unclaim text uses the same six-argument order as the Claim and Assign keys. The NoObject
     * and Object families differ only in which key is looked up.
     */
    public static String CommonMessages_NoObject_Unclaim(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return holder.format("CommonMessages.NoObject.Unclaim", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static Localizable _CommonMessages_NoObject_Unclaim(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return new Localizable(holder, "CommonMessages.NoObject.Unclaim", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static String ClaimedBuildsReport_DisplayName() {
        return holder.format("ClaimedBuildsReport.DisplayName");
    }

    public static Localizable _ClaimedBuildsReport_DisplayName() {
        return new Localizable(holder, "ClaimedBuildsReport.DisplayName");
    }

    public static String ClaimTestAction_DisplayName() {
        return holder.format("ClaimTestAction.DisplayName");
    }

    public static Localizable _ClaimTestAction_DisplayName() {
        return new Localizable(holder, "ClaimTestAction.DisplayName");
    }

    /**
     * Positional six-argument formatting, identical in mechanics to the NoObject form, but it
     * reads a separate key in the Object family.
     */
    public static String CommonMessages_Object_Assign_Other(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return holder.format("CommonMessages.Object.Assign.Other", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static Localizable _CommonMessages_Object_Assign_Other(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return new Localizable(holder, "CommonMessages.Object.Assign.Other", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    /**
     * arg0 fills {0}. Passing a String keeps it verbatim, while a Date or Number is formatted by
     * MessageFormat for the locale.
     */
    public static String ClaimWebhook_TestSuccess(Object arg0) {
        return holder.format("ClaimWebhook.TestSuccess", arg0);
    }

    public static Localizable _ClaimWebhook_TestSuccess(Object arg0) {
        return new Localizable(holder, "ClaimWebhook.TestSuccess", arg0);
    }

    public static String UnclaimedTestFailuresColumn_DisplayName() {
        return holder.format("UnclaimedTestFailuresColumn.DisplayName");
    }

    public static Localizable _UnclaimedTestFailuresColumn_DisplayName() {
        return new Localizable(holder, "UnclaimedTestFailuresColumn.DisplayName");
    }

    /**
     * No arguments, so repeated calls under the same locale return equal text.
     */
    public static String ClaimWebhook_DisplayName() {
        return holder.format("ClaimWebhook.DisplayName");
    }

    public static Localizable _ClaimWebhook_DisplayName() {
        return new Localizable(holder, "ClaimWebhook.DisplayName");
    }

    /**
     * Mirrors the Object Claim Self method except for the key. Both take the six arguments in the
     * same order.
     */
    public static String CommonMessages_Object_Claim_Other(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return holder.format("CommonMessages.Object.Claim.Other", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static Localizable _CommonMessages_Object_Claim_Other(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return new Localizable(holder, "CommonMessages.Object.Claim.Other", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static String ClaimEmailer_Build_Initial_Subject(Object arg0) {
        return holder.format("ClaimEmailer.Build.Initial.Subject", arg0);
    }

    public static Localizable _ClaimEmailer_Build_Initial_Subject(Object arg0) {
        return new Localizable(holder, "ClaimEmailer.Build.Initial.Subject", arg0);
    }

    public static String CommonMessages_Object_Assign_Self(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return holder.format("CommonMessages.Object.Assign.Self", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static Localizable _CommonMessages_Object_Assign_Self(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return new Localizable(holder, "CommonMessages.Object.Assign.Self", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    /**
     * This key has no placeholders. It returns the bundle text for the active locale, after
     * MessageFormat processing.
     */
    public static String ClaimTestAction_Noun() {
        return holder.format("ClaimTestAction.Noun");
    }

    public static Localizable _ClaimTestAction_Noun() {
        return new Localizable(holder, "ClaimTestAction.Noun");
    }

    public static String ClaimWebhook_UrlInvalid() {
        return holder.format("ClaimWebhook.UrlInvalid");
    }

    public static Localizable _ClaimWebhook_UrlInvalid() {
        return new Localizable(holder, "ClaimWebhook.UrlInvalid");
    }

    /**
     * One of two display-name keys for the user claims page. It is looked up on each call, so a
     * change of locale between calls gives different text.
     */
    public static String UserClaimsAction_DisplayName_AssignedClaims() {
        return holder.format("UserClaimsAction.DisplayName.AssignedClaims");
    }

    public static Localizable _UserClaimsAction_DisplayName_AssignedClaims() {
        return new Localizable(holder, "UserClaimsAction.DisplayName.AssignedClaims");
    }

    /**
     * Fixed label text. The deferred twin below lets the locale be decided when the label is
     * rendered.
     */
    public static String Action_PropagateToFollowingBuilds() {
        return holder.format("Action.PropagateToFollowingBuilds");
    }

    public static Localizable _Action_PropagateToFollowingBuilds() {
        return new Localizable(holder, "Action.PropagateToFollowingBuilds");
    }

    public static String ClaimBuildAction_Noun() {
        return holder.format("ClaimBuildAction.Noun");
    }

    public static Localizable _ClaimBuildAction_Noun() {
        return new Localizable(holder, "ClaimBuildAction.Noun");
    }

    /**
     * Six positional arguments for the Object Unclaim text. Reordering them at a call site
     * silently swaps the values shown, because nothing checks which argument is which.
     */
    public static String CommonMessages_Object_Unclaim(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return holder.format("CommonMessages.Object.Unclaim", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static Localizable _CommonMessages_Object_Unclaim(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return new Localizable(holder, "CommonMessages.Object.Unclaim", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static String Action_Release() {
        return holder.format("Action.Release");
    }

    public static Localizable _Action_Release() {
        return new Localizable(holder, "Action.Release");
    }

    /**
     * Both arguments are substituted by index. For ("x", 3), {0} becomes "x" and {1} becomes "3".
     */
    public static String ClaimEmailer_Build_Initial_Text(Object arg0, Object arg1) {
        return holder.format("ClaimEmailer.Build.Initial.Text", arg0, arg1);
    }

    public static Localizable _ClaimEmailer_Build_Initial_Text(Object arg0, Object arg1) {
        return new Localizable(holder, "ClaimEmailer.Build.Initial.Text", arg0, arg1);
    }

    public static String CommonMessages_NoObject_Claim_Self(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return holder.format("CommonMessages.NoObject.Claim.Self", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public static Localizable _CommonMessages_NoObject_Claim_Self(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return new Localizable(holder, "CommonMessages.NoObject.Claim.Self", arg0, arg1, arg2, arg3, arg4, arg5);
    }

    /**
     * This is the second of the two user claims display-name keys. Like every method here, it
     * resolves text through the shared holder field.
     */
    public static String UserClaimsAction_DisplayName_MyClaims() {
        return holder.format("UserClaimsAction.DisplayName.MyClaims");
    }

    public static Localizable _UserClaimsAction_DisplayName_MyClaims() {
        return new Localizable(holder, "UserClaimsAction.DisplayName.MyClaims");
    }
}
