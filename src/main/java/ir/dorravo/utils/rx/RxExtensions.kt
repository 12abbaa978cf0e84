package ir.dorravo.utils.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscribes with an item handler only; an error is logged.
 */
fun <T : Any> Observable<T>.subscribeSuccess(onNext: (T) -> Unit): Disposable =
    RxUtils.observe(this, arrayOf(), null, { item: T -> onNext(item) }, 2, null)
