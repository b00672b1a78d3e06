/*
 * Stand-in for a library interface, not identified, that app.billing.ProfileInstallerHelper
 * implements; it has no members.
 */
package y4

interface d_2
