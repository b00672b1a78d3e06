package L1

// An injector entry point of the app's graph (app/ui2); nothing is called through it.
interface GeneratedInjector
