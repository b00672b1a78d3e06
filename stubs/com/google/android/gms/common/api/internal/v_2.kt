/*
 * Stand-in for a library interface that app.billing.ProfileInstallerHelper implements. It is not
 * identified or not served under this name, so it holds only the member that the helper overrides.
 * Nothing calls it.
 */
package com.google.android.gms.common.api.internal

interface v_2
