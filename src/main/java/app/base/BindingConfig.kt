package app.base

import android.util.SparseArray
import androidx.lifecycle.ViewModel

/**
 * Variable id 15 receives viewModel when it is non-null; extraBindings maps other variable ids to
 * their values.
 */
class BindingConfig(val layoutId: Int, val viewModel: ViewModel?) {

    val extraBindings: SparseArray<Any> = SparseArray<Any>()

    // stores the value under binding variable id 2 unless one is already set
    fun withDefaultVariable(value: Any): BindingConfig {
        if (extraBindings.get(2) == null) {
            extraBindings.put(2, value)
        }
        return this
    }
}
