package app.network.request

import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import kotlinx.coroutines.guava.asListenableFuture

import com.google.common.util.concurrent.ListenableFuture as ResultFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as RemoteRequest
import androidx.privacysandbox.ads.adservices.topics.TopicsManager as RemoteSource

class RequestLauncher(
    val fetcher: RemoteSource,
) {
    /**
     * load runs in a new coroutine on the main dispatcher, and the returned future wraps its
     * Deferred result.
     */
    fun fetch(request: RemoteRequest): ResultFuture<GetTopicsResponse> =
        CoroutineScope(Dispatchers.Main).async { fetcher.getTopics(request) }.asListenableFuture()
}
