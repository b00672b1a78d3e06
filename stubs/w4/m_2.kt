/*
 * Stand-in for a library class, not identified, that app.ui.handlers.ActionFunction's last branch
 * takes: only the field that branch reads. Nothing in the app builds it.
 */
package w4

class m_2(@JvmField val a: String)
