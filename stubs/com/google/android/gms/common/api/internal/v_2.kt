/*
 * Stand-in for a library interface, not identified, that app.billing.ProfileInstallerHelper
 * implements; it has no members.
 */
package com.google.android.gms.common.api.internal

interface v_2
