/*
 * Calls each public String method of Messages with placeholder arguments arg0, arg1 and so on. It
 * fails if any text is blank or still holds an unfilled brace. It also pins the number of such
 * texts, so adding or removing a message means updating this test.
 */
package hudson.plugins.claim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class MessagesTest {

    @Test
    void everyTextRendersFromTheBundle() throws Exception {
        int rendered = 0;
        for (Method method : Messages.class.getDeclaredMethods()) {
            if (!Modifier.isPublic(method.getModifiers()) || method.getReturnType() != String.class) {
                continue;
            }
            Object[] args = new Object[method.getParameterCount()];
            Arrays.setAll(args, i -> "arg" + i);
            // A missing key throws; a placeholder without an argument stays as {n}.
            String text = (String) method.invoke(null, args);
            assertFalse(text.isBlank() || text.contains("{"), method.getName() + ": " + text);
            rendered++;
        }
        assertEquals(46, rendered);
    }
}
