/*
 * Stand-in for a shrunk library class, not identified, that R8 merged into app.ui.handlers.ActionFunction's
 * last branch: only the field that branch reads. Nothing in the app builds it.
 */
package w4

class m_2(@JvmField val a: String)
