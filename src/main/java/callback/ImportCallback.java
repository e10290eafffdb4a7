package callback;

/**
 * Answer of CFCertTransfer.importCertification; success means the certificate is ready for the
 * password step.
 */
public interface ImportCallback extends ResultCallback {
    void onImport(boolean success, String code, String message);
}
