/*
 * At most one request is in flight at a time, held in _current. next() starts the queue head only
 * while started and with nothing in flight. finish() clears _current and calls next() again, so
 * replies are handled in queue order. Each attempt carries the _generation it began under; stop()
 * bumps that counter, so an exchange or scheduled retry from before the stop returns without
 * touching state. A missing or unparseable reply is retried after a growing delay until
 * shouldRetry declines, and then the request is cancelled.
 */
package com.briroto.android.lib;

import android.os.Build;

import com.briroto.android.core.GHandler;
import com.briroto.android.hal.GVector;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.json.JsonParser;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the server requests one after another: the HTTP exchange runs on a worker thread, the
 * reply is parsed and processed on the SDK handler.
 */
class RequestSender
{
    public RequestSender(String baseUrl, String apiKey, GHandler handler, CorrectedTime time)
    {
        _baseUrl = baseUrl;
        _apiKey = apiKey;
        _handler = handler;
        _time = time;
        _queue = new GVector<ServerRequest>();
    }

    /**
     * Queues a request; it goes out once the requests before it are done and the SDK is started.
     */
    public void send(ServerRequest request)
    {
        _queue.addElement(request);
        next();
    }

    public void start()
    {
        _started = true;
        // A new executor is created on every start, because the one shut down by stop() rejects
        // further tasks.
        _worker = Executors.newSingleThreadExecutor();
        // Sends whatever was queued while stopped.
        next();
    }

    /**
     * Keeps the queued requests, the one under way back at their head, for start() to send on.
     */
    public void stop()
    {
        _started = false;
        _worker.shutdown();
        // After this bump, the in-flight exchange's finish and any pending retry return early, so
        // the request put back below is not processed twice.
        ++_generation;
        if (_current != null)
        {
            // The interrupted request goes back to the head so queue order is kept.
            _queue.insertElementAt(_current, 0);
            _current = null;
        }
    }

    /**
     * Nothing queued and nothing under way.
     */
    public boolean isIdle()
    {
        return (_current == null) && _queue.isEmpty();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Methods
    ///////////////////////////////////////////////////////////////////////////

    private void next()
    {
        if (_started && (_current == null) && !_queue.isEmpty())
        {
            _current = _queue.remove(0);
            // The attempt count is per request and starts again for each new head.
            _attempt = 0;
            attempt(_current, _generation);
        }
    }

    private void attempt(ServerRequest request, int generation)
    {
        // A retry scheduled before a stop() is dropped here.
        if (generation != _generation)
        {
            return;
        }
        StringBuilder sb = new StringBuilder(_baseUrl);
        boolean query = request.url(sb);
        // url() reports whether it already began a query, so the key joins with '&' or '?'; for
        // example "tickets?type=2" becomes "tickets?type=2&api_key=…".
        sb.append(query ? '&' : '?').append(Helpers.staticString("api_key=")).append(Helpers.urlEncode(_apiKey));
        String url = sb.toString();
        // The URL, body and agent are built on the caller's thread before the worker lambda
        // captures them.
        String body = request.post();
        String agent = request.userAgent() ? ("Briroto-Android (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")") : null;
        _worker.execute(() ->
        {
            String reply = Http.exchange(url, body, agent);
            // The reply is handed back to _handler so parsing and processing run on that thread,
            // not on the worker.
            _handler.post(() -> finish(request, generation, reply));
        });
    }

    private void finish(ServerRequest request, int generation, String reply)
    {
        if (generation != _generation)
        {
            return;
        }
        JsonObjectHandler handler = request._handler;
        JsonParser parser = new JsonParser();
        handler._handlerStack = parser;
        // The parser is given to the handler as its stack so the handler can pop itself when the
        // reply object closes.
        parser.pushHandler(handler, 0);
        if ((reply != null) && parser.parse(reply))
        {
            // A time of 0 means the reply carried none, so the clock is left alone.
            if (0 != handler._time)
            {
                _time.update(handler._time);
            }
            // A rejected reply is only logged; it is not retried, and the queue moves on.
            if (!request.process())
            {
                Debug.log(3, "[RequestSender] Request failed: " + handler._result + " " + handler._error);
            }
        }
        else if (request.shouldRetry(false, ++_attempt))
        {
            // With the default shouldRetry (attempt < 3) a request gets three tries, waiting 5 s
            // after the first failure and 10 s after the second.
            _handler.postDelayed(() -> attempt(request, generation), RETRY_DELAY * _attempt);
            // Returning here leaves _current set, so nothing else starts while the retry waits.
            return;
        }
        else
        {
            request.cancel();
        }
        _current = null;
        next();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Member Variables
    ///////////////////////////////////////////////////////////////////////////

    private static final long RETRY_DELAY = 5000;

    private final String _baseUrl;
    private final String _apiKey;
    private final GHandler _handler;
    private final CorrectedTime _time;
    private final GVector<ServerRequest> _queue;
    private ExecutorService _worker;
    private ServerRequest _current;
    private int _attempt;
    private int _generation;
    private boolean _started;
}
