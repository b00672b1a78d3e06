/*
 * Stand-in for the class u3.D_2, whose code is not in this project: only its int kind is
 * known (the graph hands SettingsRepository a D_2(6)), and nothing calls a member of it.
 */
package u3

class D_2(@JvmField val kind: Int)
