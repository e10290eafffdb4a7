package app.exception

import java.io.IOException

/**
 * Thrown by NetworkConnectionInterceptor when no Wi-Fi or cellular link is up. An IOException, so
 * OkHttp hands it to the callbacks' onFailure.
 */
class NetworkException : IOException()
