package io.codef.cfcertmanager;

/**
 * Stand-in for libcfcertmanager.so, the native part of the CODEF certificate library, which can't be
 * had. load() loads the real library where one is installed. Without it, CFCertManager skips its
 * native initialization, so the transfer screens come up and reach the licence check; the
 * certificate functions stay unlinked and throw UnsatisfiedLinkError if called.
 */
final class CFCertNative {
    private CFCertNative() {}

    static boolean load(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
