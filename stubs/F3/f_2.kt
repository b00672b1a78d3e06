/*
 * Stand-in for a library type that only a secondary constructor of
 * app.billing.ProfileInstallerHelper takes; it is not identified. Nothing makes one.
 */
package F3

class f_2
