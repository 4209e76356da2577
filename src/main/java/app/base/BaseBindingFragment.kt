/*
 * Inflates a data-binding layout for a plain fragment from the subclass's BindingConfig, sets the
 * view model and extra variables, and collects the loading view and error stub into viewHolder.
 * onInit runs during onCreate, and onBindingReady runs once the binding is complete. onDestroyView
 * unbinds, nulls the binding and clears the subscriptions, so a later view starts fresh.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.gxqz.yeban.R
import io.reactivex.disposables.CompositeDisposable

abstract class BaseBindingFragment<DB : ViewDataBinding?> : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: DB? = null
        private set
    lateinit var viewHolder: LoadingViews
    var disposables = CompositeDisposable()

    abstract val config: BindingConfig

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInit()
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // An unchecked cast to DB, so a layout of another binding type fails only where the
        // subclass uses it as DB.
        binding = DataBindingUtil.inflate<ViewDataBinding?>(inflater,
            config.layoutId,
            container,
            false) as DB
        if (binding != null) {
            binding!!.lifecycleOwner = this
        }
        if (config.viewModel != null) {
            // 15: binding variable id of the view model
            binding?.setVariable(15, config.viewModel)
        }
        // Set after the view model, so an extra keyed 15 overrides it.
        val array = config.extraBindings
        for (i in 0 until array.size()) {
            val key = array.keyAt(i)
            val v = array.valueAt(i)
            binding?.setVariable(key, v)
        }
        val vs = binding?.root?.findViewById<View?>(R.id.vs_error_or_no_data_container)
        val loading = binding?.root?.findViewById<View?>(R.id.fl_loading)
        // If the stub is missing, or a view with that id is not a ViewStub, emptyViewResource is
        // null.
        viewHolder = LoadingViews(loading, if (vs is ViewStub) vs else null)
        // Runs once every variable and viewHolder are set, before the root is returned.
        onBindingReady()
        return if (binding != null) binding?.root else null
    }

    open fun onInit() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    open fun onBindingReady() {}


    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) binding!!.unbind()
        binding = null
        // Uses clear rather than dispose, so the composite stays usable for the next view.
        disposables.clear()
    }
}
