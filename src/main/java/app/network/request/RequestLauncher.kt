package app.network.request

import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import kotlinx.coroutines.guava.asListenableFuture

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.TopicsManager

class RequestLauncher(
    val fetcher: TopicsManager,
) {
    /**
     * getTopics runs in a new coroutine on the main dispatcher, and the returned future wraps its
     * Deferred result.
     */
    fun fetch(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> =
        CoroutineScope(Dispatchers.Main).async { fetcher.getTopics(request) }.asListenableFuture()
}
