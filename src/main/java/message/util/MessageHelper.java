/*
 * Static helpers over Kotlin coroutine intrinsics: wrap creates an uninterceptable coroutine from
 * a two-argument suspend function, a receiver and a completion, unwrap returns a continuation's
 * intercepted form, and getDefault defers to MessageBase.
 */
package message.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class MessageHelper extends MessageBase {
    /**
     * Forwards to IntrinsicsKt; no behaviour of its own.
     */
    public static Continuation wrap(Function2 sendMethod, Object connection, Continuation origin) {
        return IntrinsicsKt.createCoroutineUnintercepted(sendMethod, connection, origin);
    }

    public static Continuation unwrap(Continuation origin) {
        return IntrinsicsKt.intercepted(origin);
    }

    public static Object getDefault() {
        return MessageBase.getDefault();
    }
}
