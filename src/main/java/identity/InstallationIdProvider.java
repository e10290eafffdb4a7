package identity;

import x8.i_2;

public interface InstallationIdProvider {
  i_2<String> getId();

  /**
   * Passing true asks for a new result rather than the one already held.
   */
  i_2<com.google.firebase.installations.g_2> fetchInstallationResult(boolean refresh);
}
