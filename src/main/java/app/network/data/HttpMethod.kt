/*
 * Names five HTTP request methods as enum constants.
 */
package app.network.data

enum class HttpMethod {
    GET, POST, PUT, DELETE, PATCH
}
