/*
 * A FlutterBoostFragment subclass that adds no behaviour of its own. onCreateView, onHiddenChanged
 * and onResume only call super, and p is overridden with an empty body. onResume also suppresses
 * the CheckResult lint check.
 */
package app.flutter.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class BoostFragmentOne : com.idlefish.flutterboost.containers.FlutterBoostFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun p() {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

    }
}
