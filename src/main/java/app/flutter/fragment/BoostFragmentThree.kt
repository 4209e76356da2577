/*
 * A FlutterBoostFragment subclass whose onCreateView, onHiddenChanged and onResume only call the
 * superclass. Its override of p has an empty body, and it adds nothing else.
 */
package app.flutter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class BoostFragmentThree : com.idlefish.flutterboost.containers.FlutterBoostFragment() {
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

    override fun onResume() {
        super.onResume()
    }
}
