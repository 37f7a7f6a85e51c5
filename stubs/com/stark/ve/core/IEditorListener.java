// Stand-in for the maker's video editor library (com.stark.ve.core.IEditorListener): result of one editing job.
package com.stark.ve.core;

/**
 * Every method is called on the main thread.
 */
public interface IEditorListener {

    /**
     * @param percent 0..100
     */
    void onProgress(int percent);

    void onSuccess(String outputPath);

    void onFailed(String msg);
}
