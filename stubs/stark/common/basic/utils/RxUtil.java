// Stand-in for the maker's framework class stark.common.basic.utils.RxUtil: work on an RxJava io thread, result on the main thread.
package stark.common.basic.utils;

import android.util.Log;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    private static final String TAG = "RxUtil";

    public interface Callback<T> {
        /**
         * Runs on a background thread; hand the result on with emitter.onNext (null is allowed).
         */
        void doBackground(ObservableEmitter<T> emitter);

        /**
         * Runs on the main thread with each value emitted by doBackground.
         */
        void accept(T t);
    }

    public static <T> void create(final Callback<T> callback) {
        Observable.create(new ObservableOnSubscribe<List<T>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<T>> emitter) {
                        callback.doBackground(new BoxingEmitter<>(emitter));
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<T>>() {
                    @Override
                    public void accept(List<T> box) {
                        callback.accept(box.get(0));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e(TAG, "background work failed", throwable);
                    }
                });
    }

    /**
     * RxJava refuses null values, so each value travels in a one-element list.
     */
    private static class BoxingEmitter<T> implements ObservableEmitter<T> {
        private final ObservableEmitter<List<T>> mEmitter;

        BoxingEmitter(ObservableEmitter<List<T>> emitter) {
            mEmitter = emitter;
        }

        @Override
        public void onNext(T value) {
            mEmitter.onNext(Collections.singletonList(value));
        }

        @Override
        public void onError(Throwable error) {
            mEmitter.onError(error);
        }

        @Override
        public void onComplete() {
            mEmitter.onComplete();
        }

        @Override
        public void setDisposable(Disposable d) {
            mEmitter.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            mEmitter.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return mEmitter.isDisposed();
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }

        @Override
        public boolean tryOnError(Throwable t) {
            return mEmitter.tryOnError(t);
        }
    }
}
