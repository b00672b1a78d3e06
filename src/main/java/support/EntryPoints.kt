package support

// Entry-point interfaces of the app's dependency graph (app/ui2); nothing is called through them.
interface ProviderEntryPoint
interface ModuleEntryPoint
interface ComponentEntryPoint
