// Stand-in for Jenkins core: a secret text; here it simply holds the text.
package hudson.util;

public final class Secret {

    private final String value;

    private Secret(String value) {
        this.value = value;
    }

    /** A null text gives an empty secret. */
    public static Secret fromString(String data) {
        return new Secret(data == null ? "" : data);
    }

    public String getPlainText() {
        return value;
    }
}
