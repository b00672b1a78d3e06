package app.remote

import lorrivia.auth.Authenticator

/** The remote service as the glyph data update uses it: its sign-in. */
interface RemoteDataSource : Authenticator
