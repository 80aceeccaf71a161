// Stand-in for Jenkins core: tells an anonymous authentication from a logged-in one.
package hudson.security;

import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;

public final class ACL {

    private ACL() {
    }

    public static boolean isAnonymous2(Authentication authentication) {
        return authentication instanceof AnonymousAuthenticationToken;
    }
}
