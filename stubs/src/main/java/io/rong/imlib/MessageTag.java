// Stand-in for RongCloud's io.rong.imlib.MessageTag: names a message content type and says whether
// its messages are stored (ISPERSISTED) and also counted as unread (ISCOUNTED).
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int ISPERSISTED = 1;
    // Includes the persisted bit: a counted message is always stored too.
    int ISCOUNTED = 3;

    String value();

    int flag();
}
