package access

// Entry-point interfaces of the app's dependency graph (app/ui2); the graph classes implement
// them, and nothing is called through them.
interface ApplicationAccess
interface SingletonAccess
interface RetainedAccess
interface LifecycleAccess
interface ComponentAccess
