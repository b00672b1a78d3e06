package P1

// An injector entry point of the app's graph (app/ui); nothing is called through it.
interface GeneratedInjector
