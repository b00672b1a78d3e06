package screen

// An injector entry point of the app's graph (app/ui2); nothing is called through it.
interface GeneratedInjector
