/*
 * Counts the invite dialog's refuse button down: stores its subscription on the dialog for
 * disposal, relabels the button on each tick, and on tick 8 refuses and closes.
 */
package com.drameto.companion.room.pk

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class InvitePkCountdownObserver(private val owner: InvitePkDialog) : Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        owner.countdownDisposable = d
    }

    override fun onNext(value: Long) {
        val temp = value
        owner.mBinding.dtvInroomStartCancel.setText("拒绝" + "(" + (8 - temp) + "s)")
        // Ticks count from 0, so tick 8 is the ninth one, labelled 0s.
        if (temp == 8L) {
            owner.onClick(owner.mBinding.dtvInroomStartCancel)
            owner.dismissAllowingStateLoss()
        }

    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
