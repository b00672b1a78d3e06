package r2

import g.H_2

/** Stand-in for the ad service's ad request, built from its builder. */
class g_2(val builder: H_2)
