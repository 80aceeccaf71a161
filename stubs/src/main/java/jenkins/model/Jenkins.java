// Stand-in for Jenkins core: the one host instance, its root URL and the caller's authentication.
// Permissions are plain here: an anonymous caller has none, a logged-in one has all.
package jenkins.model;

import hudson.security.ACL;
import hudson.security.Permission;

import java.util.List;

import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;

public final class Jenkins {

    public static final Permission ADMINISTER = new Permission("Administer");

    private static final Jenkins INSTANCE = new Jenkins();

    private volatile String rootUrl;

    private Jenkins() {
    }

    public static Jenkins get() {
        return INSTANCE;
    }

    /** The caller's authentication, anonymous when nobody is logged in. */
    public static Authentication getAuthentication2() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        return authentication != null ? authentication
                : new AnonymousAuthenticationToken("anonymous", "anonymous", List.of(new SimpleGrantedAuthority("anonymous")));
    }

    public void checkPermission(Permission permission) {
        Authentication authentication = getAuthentication2();
        if (ACL.isAnonymous2(authentication)) {
            throw new AccessDeniedException(authentication.getName() + " is missing the " + permission + " permission");
        }
    }

    /** Null until set, for example http://localhost:8080/. */
    public String getRootUrl() {
        return rootUrl;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }
}
