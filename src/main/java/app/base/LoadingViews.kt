/*
 * Holds a layout's optional loading view and error-or-empty ViewStub.
 */
package app.base

import android.view.View
import android.view.ViewStub

class LoadingViews(val loadingView: View?, val emptyViewResource: ViewStub?) {
    var errorStubView: View? = null
}
