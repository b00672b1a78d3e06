@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package f0

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized

/**
 * DataStore's read states under the short names app.billing2.BillingDispatcher kind 2 uses (R8 merged
 * that library code into it); a is each state's payload. I_2 is their base class State, which the
 * package's private declarations of that name keep from being named here.
 */
internal typealias I_2 = Any
internal typealias c_2 = Data<*>
internal typealias k_2 = ReadException<*>
internal typealias j_2 = Final<*>
internal typealias J_2 = UnInitialized

internal val c_2.a get() = value
internal val k_2.a get() = readException
internal val j_2.a get() = finalException
