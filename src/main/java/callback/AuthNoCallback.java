package callback;

/**
 * Answer of CFCertTransfer.requestAuthNuber; authNo is empty unless code is "CF-00000".
 */
public interface AuthNoCallback extends ResultCallback {
    void onAuthNo(String authNo, String code, String message);
}
