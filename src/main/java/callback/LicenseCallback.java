package callback;

/**
 * Answer of CFCertTransfer.checkLicense; success is true only for code "CF-00000".
 */
public interface LicenseCallback extends ResultCallback {
    void onLicense(boolean success, String code, String message);
}
