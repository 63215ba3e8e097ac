/*
 * Wraps the member name with ProtoNames.of, finds it on the given message type, passes the result
 * and the error message to Intrinsics.checkNotNull, and returns it.
 */
package app.reflect;

import naming.ProtoMessageType;
import naming.ProtoNames;
import runtime.Intrinsics;

public final class ReflectLookup {

    public static ProtoMessageType resolveMember(
            String member,
            ProtoMessageType messageType,
            String errorMessage
    ) {
        ProtoMessageType member2 = messageType.findMember(ProtoNames.of(member));
        Intrinsics.checkNotNull(member2, errorMessage);
        return member2;
    }
}
