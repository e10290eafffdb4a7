/*
 * A CauseIOException subtype that just passes the message and cause upward.
 */
package app.exceptions;

public class WrappedIOException extends CauseIOException {
    public WrappedIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
