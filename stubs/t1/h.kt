/*
 * Stand-in for a library type, not identified, that app.ui.handlers.ActionFunction's last
 * branch casts its target to; nothing more is used of it.
 */
package t1

interface h
