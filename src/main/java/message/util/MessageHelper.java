package message.util;

import continuation.Resumable;
import function.BinaryFunction;

public final class MessageHelper extends MessageBase {
    /**
     * Forwards to MessageConverter; no behaviour of its own.
     */
    public static Resumable wrap(BinaryFunction sendMethod, Object connection, Resumable origin) {
        return MessageConverter.wrap(sendMethod, connection, origin);
    }

    public static Resumable unwrap(Resumable origin) {
        return MessageConverter.unwrap(origin);
    }

    /**
     * Returns MessageBase's default unchanged.
     */
    public static Object getDefault() {
        return MessageBase.getDefault();
    }
}
