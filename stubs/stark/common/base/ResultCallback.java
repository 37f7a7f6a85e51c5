// Stand-in for the maker's framework interface stark.common.base.ResultCallback (not served): the callback
// through which StkResApi hands a request's result back on the main thread.
package stark.common.base;

import androidx.annotation.Nullable;

/**
 * Receives the result of one resource request.
 *
 * @param <T> type of the data the request returns
 */
public interface ResultCallback<T> {

    /**
     * @param success true when the server answered with code 0
     * @param msg     the server's message, or the reason of the failure
     * @param data    the parsed data; null when the request failed
     */
    void onResult(boolean success, String msg, @Nullable T data);
}
