/*
 * Moves certificate files between the app's NPKI directory and a remote transfer service. A lazily
 * created singleton holds the service token, timeout, license flag and storage root. Each network
 * call builds a URL, loads it into one shared Runnable and hands it to a single-thread executor,
 * where sendRequest parses the JSON reply and dispatches on the callback subtype. checkLicense
 * must succeed first, since setCertification, both import-password methods, listing and deletion
 * return -8 or null while licenseCheck is false. importCertification keeps the downloaded PFX in
 * importPfxBase64, which the import-password methods decode into signCert.der and signPri.key
 * under baseNPKIPath/<O>/USER/<certName>.
 */
package io.codef.cfcertmanager;

import android.content.Context;
import android.content.pm.PackageManager;

import callback.AuthNoCallback;
import callback.ImportCallback;
import callback.LicenseCallback;
import callback.ResultCallback;
import callback.StatusCallback;

import codec.Base64Codec;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class CFCertTransfer {

    /**
     * Base URL for every request, read from a JVM system property with a built-in fallback.
     */
    private String serverURL = System.getProperty("albamowner.transfer.url", "https://api.transfer.example");
    /**
     * Seconds; sendRequest multiplies it by 1000 for both the connect and read timeouts.
     */
    private int timeout = 10;
    private String token = "";
    /**
     * Set on the executor thread whenever an import reply carries result code CF-00000, even if
     * its status is not "2". It is read by the import-password methods and cleared only by a fully
     * successful completeImportCertification.
     */
    private String importPfxBase64 = "";

    /**
     * Size of the char buffer used when reading response bodies.
     */
    private int BUFFER_SIZE  = 8092;

    /**
     * Every stored, listed or deleted path is built under this root, and isInsideBaseNPKIPath
     * measures containment against it.
     */
    private String baseNPKIPath = "";
    /**
     * Written only by LicenseCallback replies in sendRequest, so it reflects the latest license
     * check.
     */
    private boolean licenseCheck = false;

    /**
     * Volatile so the double-checked locking in getInstatnce never hands out a partly built
     * instance.
     */
    private volatile static CFCertTransfer single;
    private PackageManager packageManager;
    private Context appContext;

    /**
     * Map currently being filled by searchAllCertAndKeyFiles; every call of that method replaces
     * it.
     */
    private Map<String, String> mMapCertification = new HashMap<String, String>();
    private ArrayList<Map<String, String>> mArrayCertifications = new ArrayList<Map<String, String>>();

    /**
     * Single task reused by every request method; setData replaces its fields just before each
     * execute.
     */
    private CodefBackgroundTask codefBackgroundTask = new CodefBackgroundTask();
    /**
     * One worker thread, so requests run one at a time in submission order, and callbacks fire on
     * that thread, not the caller's.
     */
    private Executor mExecutor = Executors.newSingleThreadExecutor();

    /**
     * Carries one request's parameters from the calling thread into the executor.
     */
    class CodefBackgroundTask implements Runnable {

        private String apiName;
        private String method;
        private String param;
        private ResultCallback callback;

        @Override
        public void run() {
            sendRequest(apiName, method, param, callback);
        }

        void setData(String apiName, String method, String param, ResultCallback callback) {
            this.apiName = apiName;
            this.method = method;
            this.param = param;
            this.callback = callback;
        }
    }

    /**
     * Reads the whole file into memory and returns its Base64 text, or the empty string if any
     * read or encode step throws.
     */
    private String base64Encoding(File file) {
        String base64String = "";

        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];

            // read the file into bytes
            int len;
            while ((len = fileInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }

            byte[] der = byteArrayOutputStream.toByteArray();
            byte[] encoded = Base64Codec.encode(der);
            base64String = new String(encoded);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64String;
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static CFCertTransfer getInstatnce(Context context) {
        if (single == null) {
            synchronized (CFCertTransfer.class) {
                if (single == null) {
                    single = new CFCertTransfer();
                    single.packageManager = context.getPackageManager();
                    single.appContext = context;
                    // For package name a.b the root becomes /data/data/a.b/NPKI.
                    single.baseNPKIPath = "/data/data/" + context.getPackageName() + "/NPKI";
                }
            }
        }
        return single;
    }

    /**
     * True for null, "" and whitespace-only input such as "  ".
     */
    private boolean isNull(String value) {
        return (value == null || value.trim().length() < 1);
    }

    /**
     * Canonical paths resolve ".." and links, and the trailing separator keeps a sibling like
     * NPKI2 from matching NPKI. The root itself also fails, since "/x/NPKI" does not start with
     * "/x/NPKI/".
     */
    private boolean isInsideBaseNPKIPath(File target) throws IOException {
        String base = new File(this.baseNPKIPath + "/").getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return target.getCanonicalPath().startsWith(base);
    }

    /**
     * Runs on the executor thread. Only HTTP 200 is parsed; any other status goes to onFailure
     * with the status code, and any exception, including a missing JSON key, goes to
     * onFailure("-999", message).
     */
    private void sendRequest(String apiName, String method, String param, ResultCallback callback) {
        try {
            URL url = new URL(apiName);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(timeout * 1000);
            connection.setReadTimeout(timeout * 1000);
            connection.addRequestProperty("Content-Type", "application/json;charset=UTF-8");
            connection.addRequestProperty("Authorization", "Bearer " + token);
            connection.setRequestMethod(method);

            // Only POST sends param as a UTF-8 body; for other methods param is ignored.
            if (method.equalsIgnoreCase("POST")) {
                connection.setDoOutput(true);
                OutputStream outputStream = connection.getOutputStream();
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");
                BufferedWriter writer = new BufferedWriter(outputStreamWriter);

                writer.write(param);
                writer.flush();
                outputStream.close();
            } else {
                connection.setDoOutput(false);
            }

            StringBuilder httpResult = new StringBuilder();
            if (connection.getResponseCode() == 200) {
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));

                char[] buff = new char[BUFFER_SIZE];
                int readSize = 0;
                while ((readSize = responseReader.read(buff, 0, BUFFER_SIZE)) != -1) {
                    httpResult.append(buff, 0, readSize);
                }
                responseReader.close();

                // Both "result" and "data" objects must be present even on an error result code; a
                // missing one throws and reaches onFailure -999 instead of the typed callback.
                JSONObject responseObject = new JSONObject(httpResult.toString());
                JSONObject resultObject = responseObject.getJSONObject("result");
                JSONObject dataObject = responseObject.getJSONObject("data");

                String resultCode = resultObject.getString("code");
                String resultMessage = resultObject.getString("message");

                // Dispatches on the callback's subtype in this order; a callback implementing none
                // of them gets nothing for a 200 reply.
                if (callback instanceof AuthNoCallback) {

                    // Any code other than CF-00000, or a blank one, is a failure and reports an
                    // empty authNo.
                    if (isNull(resultCode) || !resultCode.equals("CF-00000") ) {
                        ((AuthNoCallback) callback).onAuthNo("", resultCode, resultMessage);
                        return;
                    }

                    String authNo = dataObject.getString("authNo");

                    ((AuthNoCallback) callback).onAuthNo(authNo, resultCode, resultMessage);

                } else if (callback instanceof StatusCallback) {

                    if (isNull(resultCode) || !resultCode.equals("CF-00000") ) {
                        ((StatusCallback) callback).onStatus(false, resultCode, resultMessage);
                        return;
                    }

                    String status = dataObject.getString("status");

                    // Success requires status to equal exactly "1"; any other value reports false
                    // with the service's code and message.
                    if (isNull(status) || !status.equals("1") ) {
                        ((StatusCallback) callback).onStatus(false, resultCode, resultMessage);
                    } else {
                        ((StatusCallback) callback).onStatus(true, resultCode, resultMessage);
                    }

                } else if (callback instanceof ImportCallback) {

                    if (isNull(resultCode) || !resultCode.equals("CF-00000") ) {
                        ((ImportCallback) callback).onImport(false, resultCode, resultMessage);
                        return;
                    }

                    String status = dataObject.getString("status");
                    // Stored before the status test, so a reply with another status still replaces
                    // the held PFX.
                    importPfxBase64 = dataObject.getString("pfxFile");

                    if (isNull(status) || !status.equals("2") ) {
                        ((ImportCallback) callback).onImport(false, resultCode, resultMessage);
                    } else {
                        ((ImportCallback) callback).onImport(true, resultCode, resultMessage);
                    }

                } else if (callback instanceof LicenseCallback) {

                    if (isNull(resultCode) || !resultCode.equals("CF-00000") ) {
                        // Keeping the flag in step with each reply means a failed recheck locks
                        // the gated methods again.
                        licenseCheck = false;
                        ((LicenseCallback) callback).onLicense(false, resultCode, resultMessage);
                    } else {
                        licenseCheck = true;
                        ((LicenseCallback) callback).onLicense(true, resultCode, resultMessage);
                    }
                }
            } else {
                // The HTTP status number, as text, serves as the error code.
                callback.onFailure(String.valueOf(connection.getResponseCode()), connection.getResponseMessage());
            }
        } catch (Exception e) {
            callback.onFailure("-999", e.getMessage());
        }
    }

    // 인증서위치 변경
    public void setBaseNPKIPath (String path) {
        this.baseNPKIPath = path;
    }

    // 타임아웃 설정 (최대60, 음수면 10)
    public void setTimeout(int timeout) {
        // Examples: 90 becomes 60, -5 becomes 10, 30 and 0 stay as given. HttpURLConnection treats
        // 0 as no timeout.
        if (timeout > 60) {
            timeout = 60;
        } else if (timeout < 0) {
            timeout = 10;
        }
        this.timeout = timeout;
    }

    // 토큰을 적용
    public void setToken(String token) {this.token = token;}

    // pfx Base64 String 을 비밀번호로 풀어 signCert.der / signPri.key 파일로 저장
    public int setCertification(String pfxBase64, String pfxPassword) {

        // Return codes: -8 unlicensed, -1 blank password, -2 blank PFX, -3 no conversion result,
        // -4 result lacks derBase64 or keyBase64, -5 path outside the root or certificate write
        // failed, -6 key write failed, 0 done.
        if (!this.licenseCheck) {
            return -8;
        }
        if (isNull(pfxPassword)) {
            return -1;
        }
        if (isNull(pfxBase64)) {
            return -2;
        }

        String derBase64 = "";
        String keyBase64 = "";

        CFCertManager certManager = CFCertManager.getInstatnce(appContext);

        // The same password is passed for both password parameters; the result must be JSON
        // carrying derBase64 and keyBase64.
        String result = certManager.pfx2DerByBase64(pfxBase64, pfxPassword, pfxPassword);
        if (isNull(result)) {
            return -3;
        }

        try {
            JSONObject responseObject = new JSONObject(result);
            derBase64 = responseObject.getString("derBase64");
            keyBase64 = responseObject.getString("keyBase64");
        } catch (Exception e) {
            e.printStackTrace();
            return -4;
        }

        // Here the second argument 1 goes with Base64 DER input, while searchAllCertAndKeyFiles
        // passes 0 with a file path.
        String certName = certManager.getCertNameRFC2253(derBase64, 1);
        String organizationName = "";
        if (!isNull(certName)) {
            // Picks the O attribute out of the comma-separated name; "CN=a,OU=b,O=c,C=d" yields
            // "c", and a later O overrides an earlier one.
            String[] organizationNameSplit = certName.split(",");
            for (String organizationNameTemp : organizationNameSplit) {
                if (isNull(organizationNameTemp)) {
                    continue;
                }
                String[] equalSplit = organizationNameTemp.split("=");
                if (equalSplit[0].equalsIgnoreCase("O")) {
                    organizationName = equalSplit[1];
                }
            }
        }

        // The full subject name becomes the leaf folder, e.g. root/c/USER/CN=a,OU=b,O=c,C=d.
        String directoryPath = this.baseNPKIPath + "/" + organizationName + "/USER/" + certName;
        String derFilePathUPF = this.baseNPKIPath + "/" + organizationName + "/USER/" + certName + "/signCert.der";
        String keyFilePathUPF = this.baseNPKIPath + "/" + organizationName + "/USER/" + certName + "/signPri.key";

        try {
            File file = new File(directoryPath);
            // Checked before any directory or file is created, so nothing is written when the
            // canonical path leaves baseNPKIPath.
            if (!isInsideBaseNPKIPath(file)) {
                return -5;
            }
            // The mkdirs result is not checked; a failure surfaces as makeFile returning false.
            file.mkdirs();

            // create signCert.der file
            if (!makeFile(derFilePathUPF, derBase64)) {
                return -5;
            }

            // create signPri.key
            if (!makeFile(keyFilePathUPF, keyBase64)) {
                return -6;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns false without a token. Otherwise it only queues a GET and returns true; the auth
     * number arrives later through the callback. The app's package name is sent as the credential.
     */
    public boolean requestAuthNuber(AuthNoCallback callback) {
        if (isNull(this.token)) {
            return false;
        }
        String requestURL = String.format("%s/authNo?transferType=%s&credential=%s", this.serverURL, "1", this.appContext.getPackageName());
        this.codefBackgroundTask.setData(requestURL, "GET", "", callback);
        this.mExecutor.execute(this.codefBackgroundTask);
        return true;
    }

    public boolean exportCertification(String pfxBase64, String authNo, StatusCallback callback) {
        if (isNull(pfxBase64) || isNull(authNo) || isNull(this.token)) {
            return false;
        }

        String requestURL = String.format("%s/certification?transferType=%s&credential=%s", this.serverURL, "1", this.appContext.getPackageName());

        // Serialized as the JSON body with keys authNo and pfxFile.
        Map param = new HashMap();
        param.put("authNo", authNo);
        param.put("pfxFile", pfxBase64);

        JSONObject body = null;
        try {
            body = new JSONObject(param);
            this.codefBackgroundTask.setData(requestURL, "POST", body.toString(), callback);
            this.mExecutor.execute(this.codefBackgroundTask);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // True means only that the inputs were present and the request was handed over; the
        // outcome comes through the callback.
        return true;
    }

    public boolean importCertification (String authNo, ImportCallback callback) {
        if (isNull(authNo) || isNull(this.token)) {
            return false;
        }

        String requestURL = String.format("%s/certification/%s?transferType=%s&credential=%s", this.serverURL, authNo, "1", this.appContext.getPackageName());
        this.codefBackgroundTask.setData(requestURL, "GET", "", callback);
        this.mExecutor.execute(this.codefBackgroundTask);

        return true;
    }

    /**
     * Decodes the held PFX with the password without writing anything, to confirm the password
     * before completing. -2 means no import reply has stored a PFX yet.
     */
    public int importCertificationCheckPassword (String password) {
        if (!this.licenseCheck) {
            return -8;
        }
        if (isNull(password)) {
            return -1;
        }
        if (isNull(this.importPfxBase64)) {
            return -2;
        }

        CFCertManager certManager = CFCertManager.getInstatnce(appContext);
        String result = certManager.pfx2DerByBase64(this.importPfxBase64, password, password);

        if (isNull(result)) {
            return -3;
        }

        return 0;
    }

    /**
     * Same steps and return codes as setCertification, but the source is the PFX held from
     * importCertification.
     */
    public int completeImportCertification (String password) {
        if (!this.licenseCheck) {
            return -8;
        }
        if (isNull(password)) {
            return -1;
        }
        if (isNull(this.importPfxBase64)) {
            return -2;
        }

        String derBase64 = "";
        String keyBase64 = "";

        CFCertManager certManager = CFCertManager.getInstatnce(appContext);
        String result = certManager.pfx2DerByBase64(this.importPfxBase64, password, password);

        if (isNull(result)) {
            return -3;
        }

        try {
            JSONObject responseObject = new JSONObject(result);
            derBase64 = responseObject.getString("derBase64");
            keyBase64 = responseObject.getString("keyBase64");
        } catch (Exception e) {
            e.printStackTrace();
            return -4;
        }

        String certName = certManager.getCertNameRFC2253(derBase64, 1);
        String organizationName = "";
        if (!isNull(certName)) {
            String[] organizationNameSplit = certName.split(",");
            for (String organizationNameTemp : organizationNameSplit) {
                if (isNull(organizationNameTemp)) {
                    continue;
                }
                String[] equalSplit = organizationNameTemp.split("=");
                if (equalSplit[0].equalsIgnoreCase("O")) {
                    organizationName = equalSplit[1];
                }
            }
        }

        String directoryPath = this.baseNPKIPath + "/" + organizationName + "/USER/" + certName;
        String derFilePathUPF = this.baseNPKIPath + "/" + organizationName + "/USER/" + certName + "/signCert.der";
        String keyFilePathUPF = this.baseNPKIPath + "/" + organizationName + "/USER/" + certName + "/signPri.key";

        try {
            File file = new File(directoryPath);
            if (!isInsideBaseNPKIPath(file)) {
                return -5;
            }
            file.mkdirs();

            // create signCert.der file
            if (!makeFile(derFilePathUPF, derBase64)) {
                return -5;
            }

            // create signPri.key
            if (!makeFile(keyFilePathUPF, keyBase64)) {
                return -6;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // Reached only after both files are written; every early return keeps the PFX so the
        // caller can retry with another password.
        this.importPfxBase64 = "";

        return 0;
    }

    // List
    public List<Map<String, String>> certifications() {
        // Null means unlicensed or blank root; an existing root with no matches yields an empty
        // list.
        if (!this.licenseCheck || isNull(this.baseNPKIPath)) {
            return null;
        }

        // Reset on each call so repeated listings do not accumulate entries.
        this.mArrayCertifications = new ArrayList<Map<String, String>>();
        File file = new File(this.baseNPKIPath);
        if (file.exists()) {
            File[] entries = file.listFiles();
            searchAllCertAndKeyFiles(entries);
        }

        // 중복값 제거
        Set<Map<String, String>> set = new HashSet<Map<String, String>>(this.mArrayCertifications);
        // HashSet drops maps equal by content, so the same map object added for both der and key
        // collapses to one entry. Order is not preserved.
        List<Map<String, String>> uniqueList = new ArrayList<Map<String, String>>(set);

        return uniqueList;
    }

    public boolean checkLicense(LicenseCallback callback) {
        if (isNull(this.token)) {
            return false;
        }
        String requestURL = String.format("%s/checkLicense", this.serverURL);
        this.codefBackgroundTask.setData(requestURL, "GET", "", callback);
        this.mExecutor.execute(this.codefBackgroundTask);
        return true;
    }

    // Delete
    public int deleteCertifications(String certName) {
        // Return codes: -8 unlicensed, -1 blank name, -2 outside the root or no such folder, -3
        // key, -4 certificate, -5 folder not deleted, -99 exception, 0 done.
        if (!this.licenseCheck) {
            return -8;
        }
        if (isNull(certName)) {
            return -1;
        }

        try {
            String organizationName = "";

            // certName is expected to be the folder name, as reported under "certName" by
            // certifications; O is extracted as in setCertification.
            String[] certNameSplit = certName.split(",");
            for (String certNameTemp : certNameSplit) {
                if (isNull(certNameTemp)) {
                    continue;
                }
                String[] equalSplit = certNameTemp.split("=");
                if (equalSplit[0].equalsIgnoreCase("O")) {
                    organizationName = equalSplit[1];
                }
            }

            File dirFile = new File(this.baseNPKIPath + "/" + organizationName + "/USER/" + certName);
            File certFile = new File(this.baseNPKIPath + "/" + organizationName + "/USER/" + certName + "/signCert.der");
            File keyFile = new File(this.baseNPKIPath + "/" + organizationName + "/USER/" + certName + "/signPri.key");

            if (!isInsideBaseNPKIPath(dirFile)) {
                return -2;
            }

            if (dirFile.exists()) {
                // Deletes the key, then the certificate, then the folder. If the folder still
                // holds other files, -5 is returned after both files are already gone.
                if (!keyFile.delete()) {
                    return -3;
                }
                if (!certFile.delete()) {
                    return -4;
                }
                if (!dirFile.delete()) {
                    return -5;
                }
            } else {
                return -2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -99;
        }

        return 0;
    }

    /**
     * Recursive walk that appends one map per matching file. Each call replaces the shared map, so
     * files handled after a subdirectory returns land in the map that call created. Always returns
     * null.
     */
    private File[] searchAllCertAndKeyFiles(File file[]) {
        CFCertManager certManager = CFCertManager.getInstatnce(appContext);
        mMapCertification = new HashMap<String, String>();
        try {
            // A null listing, as from an unreadable directory, is skipped.
            if (file != null && file.length > 0) {
                for (File mFile : file) {
                    if (mFile.isDirectory()) {
                        searchAllCertAndKeyFiles(mFile.listFiles()); // Calls same method again.
                    } else {
                        String fileName = mFile.getName();
                        // Matched by case-insensitive name suffix, so "SignCert.DER" counts.
                        if (fileName.toLowerCase().endsWith("signcert.der") || fileName.toLowerCase().endsWith("signpri.key")) {

                            if (fileName.toLowerCase().endsWith("signcert.der")) {
                                mMapCertification.put("policyId", certManager.getCertPolicyId(mFile.getAbsolutePath(), 0));
                                mMapCertification.put("certName", certManager.getCertNameRFC2253(mFile.getAbsolutePath(), 0));
                                mMapCertification.put("expireTime", String.valueOf(certManager.getCertNotAfter(mFile.getAbsolutePath(), 0)));
                                mMapCertification.put("serialNumber", String.valueOf(certManager.getSerialNumber(mFile.getAbsolutePath(), 0)));
                                mMapCertification.put("derBase64", base64Encoding(mFile));
                            } else if (fileName.toLowerCase().endsWith("signpri.key")) {
                                mMapCertification.put("keyBase64", base64Encoding(mFile));
                            }
                            // The same map is added once per matching file, giving duplicates that
                            // certifications removes.
                            mArrayCertifications.add(mMapCertification);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the decoded Base64 bytes to saveFile, replacing any existing file. Returns false on
     * blank input or any exception.
     */
    private boolean makeFile(String saveFile, String base64Data) {
        boolean bResult = true;

        if (isNull(base64Data) || isNull(saveFile)) {
            return false;
        }

        FileOutputStream fos = null;

        try {
            File fi = new File(saveFile);

            if (fi.exists()) {
                fi.delete();
            }

            fi.createNewFile();

            fos = new FileOutputStream(fi);

            byte[] bytDecode = Base64Codec.decode(base64Data.toCharArray());

            fos.write(bytDecode);
            fos.flush();

            return bResult;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on both the success and exception paths so the stream is always closed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fos = null;
            }
        }
    }
}
