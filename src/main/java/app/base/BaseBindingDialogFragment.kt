/*
 * Inflates a data-binding layout for a dialog fragment from the subclass's BindingConfig. It sets
 * the optional view model and extra variables with this fragment as lifecycle owner, then returns
 * the root. onBeforeInflate runs before any view exists. onDestroyView unbinds and disposes the
 * shared subscriptions, and onDismiss notifies the optional DismissListener. The custom show
 * commits even after state is saved, and permission results go to PermissionUtils2 with this
 * fragment as listener.
 */
package app.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.widget.dialog.DialogManager
import io.reactivex.disposables.CompositeDisposable
import permission.PermissionListener
import permission.PermissionUtils2

/**
 * DB is the generated binding type. Subclasses supply config and may override onBeforeInflate,
 * while onAttach, show and the permission callbacks are final.
 */
abstract class BaseBindingDialogFragment<DB : ViewDataBinding> : AppCompatDialogFragment(), PermissionListener {
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException. It still points at the unbound binding after
     * onDestroyView.
     */
    lateinit var mBinding: DB
        private set
    /**
     * Disposed in onDestroyView. A disposed CompositeDisposable disposes anything added to it
     * afterwards at once.
     */
    var disposables = CompositeDisposable()
    /**
     * Called from onDismiss after the framework's own dismiss handling; when null, nobody is
     * notified.
     */
    var dismissListener: DismissListener? = null

    /**
     * Read on every onCreateView, so a getter that builds a new BindingConfig runs each time the
     * view is created.
     */
    abstract val config: BindingConfig

    /**
     * Runs at the very start of onCreateView, before mBinding is assigned, so overrides must not
     * touch mBinding.
     */
    open fun onBeforeInflate() {}


    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host is an AppCompatActivity, so the fragment can
        // only attach to one; being final, subclasses cannot remove the check.
        context as AppCompatActivity
    }

    /**
     * Evaluated on each access; throws when the fragment has no activity or its activity is not a
     * BaseVmActivity.
     */
    val dialogController: DialogManager get() = (activity as BaseVmActivity<*>).getDialogManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        onBeforeInflate()
        // The root is returned to the caller rather than attached to container.
        mBinding = DataBindingUtil.inflate(inflater, config.layoutId, container, false)
        // Needed for LiveData expressions in the layout to update.
        mBinding.lifecycleOwner = this
        if (config.viewModel != null) {
            // 15: binding variable id of the view model
            mBinding.setVariable(15, config.viewModel)
        }
        // Each SparseArray key is a binding variable id whose value is set on the binding, visited
        // in ascending key order, e.g. id 2 before id 7. This loop runs after the view model is
        // set, so an entry keyed 15 replaces the view model.
        val array = config.extraBindings
        for (i in 0 until array.size()) {
            val key = array.keyAt(i)
            val v: Any? = array.valueAt(i)
            mBinding.setVariable(key, v)
        }
        val vs = mBinding.root.findViewById<View?>(R.id.vs_error_or_no_data_container)
        mBinding.root.findViewById<View?>(R.id.fl_loading)
        if (vs is ViewStub) {
            vs
        }
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.unbind()
        disposables.dispose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissListener != null) dismissListener!!.onDismiss()
    }

    /**
     * Adds the fragment in its own transaction with an open transition. commitAllowingStateLoss
     * avoids the IllegalStateException a plain commit throws after the activity has saved its
     * state, but then the add can be lost if that state is restored.
     */
    final override fun show(fragmentManager: FragmentManager, tag: String?) {
        val transaction = fragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * These listener callbacks are final and empty, so subclasses cannot react to permission
     * outcomes by overriding them.
     */
    final override fun onPermissionsHandled() {
    }

    final override fun onPermissionsGranted(requestCode: Int, permissions: MutableList<String?>?) {
    }

    final override fun onPermissionsDenied(requestCode: Int, permissions: MutableList<String?>?) {
    }

    /**
     * The framework handles the result first, then it is handed to PermissionUtils2 with this
     * fragment as the PermissionListener.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                                  grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils2.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Implemented by whoever needs to know when the dialog closes, and set through
     * dismissListener.
     */
    interface DismissListener {
        fun onDismiss()
    }

}
