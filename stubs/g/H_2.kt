package g

/** Stand-in for the ad service's ad request builder; the kind is that of the shrunk class it stands for. */
class H_2(val kind: Int)
