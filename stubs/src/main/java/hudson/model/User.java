// Stand-in for Jenkins core: the users, in memory by id; the current one comes from the authentication.
package hudson.model;

import hudson.security.ACL;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jenkins.model.Jenkins;

import org.springframework.security.core.Authentication;

public final class User {

    private static final Map<String, User> USERS = new ConcurrentHashMap<>();

    private final String id;

    private User(String id) {
        this.id = id;
    }

    /** The user with that id; a new one when create is true, else null for an unknown or null id. */
    public static User getById(String id, boolean create) {
        if (id == null) {
            return null;
        }
        return create ? USERS.computeIfAbsent(id, User::new) : USERS.get(id);
    }

    /** The logged-in user, or null for an anonymous caller. */
    public static User current() {
        Authentication authentication = Jenkins.getAuthentication2();
        return ACL.isAnonymous2(authentication) ? null : getById(authentication.getName(), true);
    }

    public String getId() {
        return id;
    }

    /** No full name is kept here, so it is the id. */
    public String getDisplayName() {
        return id;
    }
}
