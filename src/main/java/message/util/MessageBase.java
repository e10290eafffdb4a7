/*
 * Static accessor that lets Java code reach the value of MessageBaseKt's suspendedMarker.
 */
package message.util;

public class MessageBase {
    public static Object getDefault() {
        return MessageBaseKt.suspendedMarker();
    }
}
