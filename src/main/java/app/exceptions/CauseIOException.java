/*
 * An IOException that keeps its cause in its own field, which getCause returns.
 */
package app.exceptions;

import java.io.IOException;

public class CauseIOException extends IOException {
    private final Throwable cause;

    public CauseIOException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
