package app.network.request

import adapters.FutureAdapters

import futures.ResultFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import remote.RemoteRequest
import remote.RemoteSource

class RequestLauncher(
    val fetcher: RemoteSource,
) {
    /**
     * load runs in a new coroutine on the main dispatcher, and the returned future wraps its
     * Deferred result.
     */
    fun fetch(request: RemoteRequest): ResultFuture =
        FutureAdapters.asFuture(
            CoroutineScope(Dispatchers.Main).async { fetcher.load(request) },
        )
}
