package application

// The injector entry point of the app's graph (app/ui/AppComponent); nothing is called through it.
interface ApplicationEntryPoint
