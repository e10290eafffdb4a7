/*
 * Exposes a JNI library through native methods that convert PFX and DER data, by file paths or
 * Base64 strings, and that read fields of a certificate. The static initializer loads the library
 * once. getInstatnce lazily builds a singleton that records the context and its PackageManager,
 * and it runs native initialization only if the load succeeded. The one-argument getters call
 * their native counterparts with the file-path input type.
 */
package io.codef.cfcertmanager;

import android.content.Context;
import android.content.pm.PackageManager;

public class CFCertManager {
	/**
	 * These are the values for nCertInfoInputType: 0 treats the first argument as a file path, and
	 * 1 treats it as Base64 text.
	 */
	public class CertType {
		public static final int CF_CERTTYPE_FILEPATH = 0; // file path type
		public static final int CF_CERTTYPE_BASE64 = 1; // base64 type
	}
	
	public native boolean pfx2Der(String inPath, String outPfxPath, String rand, String pwd,
                                   String filePath);
	public native String pfx2DerByBase64(String pfxBuffer, String rand, String pwd);
	public native boolean der2Pfx(String inPath, String outPfxPath, String rand, String pwd, 
								   String filePath);
	public native String der2PfxByBase64(String pfxBuffer, String rand, String pwd, String der);
	public native String getCertPolicyId(String filePath, int nCertInfoInputType);
	public native long   getCertNotAfter(String filePath, int nCertInfoInputType);
	public native long   getCertNotBefore(String filePath, int nCertInfoInputType);
	public native long   getSerialNumber(String filePath, int nCertInfoInputType);
	public native String getCertNameRFC2253(String filePath, int nCertInfoInputType);
	public native String pfx2DerByBase64Ex(String pfxBuffer, String rand, String pwd, byte[] derBuffer);
	public native boolean pfx2DerEx(String inPath, String outPfxPath, String rand, String pwd, 
									String filePath, byte[] derBuffer);
	public native String  der2PfxByBase64Ex(String pfxBuffer, String rand, String pwd, byte[] der);
	public native boolean der2PfxEx(String inPath, String outPfxPath, String rand, String pwd, 
									String filePath, byte[] derBuffer);

	private native void initialization(Context context);
	
    /**
     * Records whether the library load succeeded, and getInstatnce skips native initialization
     * when it is false.
     */
    private static final boolean NATIVE_LOADED;

    static {
        // loadLibrary를 통해 libcfcertmanager.so 를 설정한다.
    	NATIVE_LOADED = CFCertNative.load("cfcertmanager");
    }   
    
    /**
     * It is volatile so that other threads see the instance assigned inside getInstatnce's locked
     * block.
     */
    private static volatile CFCertManager single = null;  
    private CFCertManager() {}  
    
	private PackageManager _packageManager; 	
	private Context _appContext;		
	
	public Context get_appContext() {
		return _appContext;
	}		
    
    /**
     * Only the first call's context is stored; later calls return the same instance and ignore
     * their argument. The outer null check avoids taking the lock once the instance exists.
     */
    public static CFCertManager getInstatnce(Context context) {  
        if (single == null) {  
            synchronized (CFCertManager.class) {  
                if (single == null) {  
                    single = new CFCertManager();  
                	single._packageManager = context.getPackageManager();            	
                    single._appContext = context;
                    if (NATIVE_LOADED) {
                        single.initialization(context);
                    }
                }  
            }  
        }  
        return single;  
    }  
    
    /**
     * Reads from a file path; for Base64 input, use the two-argument form with CF_CERTTYPE_BASE64.
     */
    public String getCertPolicyId(String filePath)
    {   	
    	return getCertPolicyId(filePath, CertType.CF_CERTTYPE_FILEPATH);
    }
    
    public long getCertNotAfter(String filePath)
    {    	
    	return getCertNotAfter(filePath, CertType.CF_CERTTYPE_FILEPATH);
    }
    
    public long getCertNotBefore(String filePath)
    {    	
    	return getCertNotBefore(filePath, CertType.CF_CERTTYPE_FILEPATH);
    }
    
    public long getSerialNumber(String filePath)
    {    	
    	return getSerialNumber(filePath, CertType.CF_CERTTYPE_FILEPATH);
    }
    
    public String getCertNameRFC2253(String filePath)
    {    	
    	return getCertNameRFC2253(filePath, CertType.CF_CERTTYPE_FILEPATH);
    }    
}
