/*
 * Asynchronous access, through Play services Tasks, to an ID string and a Firebase installation
 * token result.
 */
package identity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationIdProvider {
  Task<String> getId();

  Task<InstallationTokenResult> fetchInstallationResult(boolean refresh);
}
