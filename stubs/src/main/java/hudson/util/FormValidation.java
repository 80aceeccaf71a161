// Stand-in for Jenkins core: the answer to a form check, its kind and message.
package hudson.util;

public final class FormValidation {

    public enum Kind { OK, WARNING, ERROR }

    public final Kind kind;
    private final String message;

    private FormValidation(Kind kind, String message) {
        this.kind = kind;
        this.message = message;
    }

    public static FormValidation ok() {
        return new FormValidation(Kind.OK, null);
    }

    public static FormValidation ok(String message) {
        return new FormValidation(Kind.OK, message);
    }

    public static FormValidation warning(String message) {
        return new FormValidation(Kind.WARNING, message);
    }

    public static FormValidation error(String message) {
        return new FormValidation(Kind.ERROR, message);
    }

    /**
     * This stub keeps each message exactly as given, whereas Jenkins HTML-escapes plain-text
     * messages passed to ok, warning and error.
     */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message == null ? kind.toString() : kind + ": " + message;
    }
}
