package konfig

/** An object whose properties are remote config values (see delegates.KonfigValue). */
interface RemoteKonfig
