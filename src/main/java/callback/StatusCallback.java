package callback;

/**
 * Answer of CFCertTransfer.exportCertification.
 */
public interface StatusCallback extends ResultCallback {
    void onStatus(boolean success, String code, String message);
}
