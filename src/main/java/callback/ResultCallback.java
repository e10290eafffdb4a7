package callback;

/**
 * Base of the CFCertTransfer callbacks: a request that got no usable answer (HTTP status other than
 * 200, or code "-999" for any exception) ends here.
 */
public interface ResultCallback {
    void onFailure(String code, String message);
}
