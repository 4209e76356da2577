/*
 * The view is held weakly, so item?.get() turns null once the view is collected.
 */
package app.loader

import java.lang.ref.WeakReference

/**
 * Holds the view a loaded message is shown on, without keeping the view alive.
 */
class ResultPresenter {
    var item: WeakReference<ResultView>? = null
}
