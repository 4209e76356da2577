/*
 * A single shared transformer that returns the upstream Single itself.
 */
package operators

import io.reactivex.SingleTransformer

object SingleOperators {
    /**
     * Passes the upstream on unchanged.
     */
    @JvmField
    val defaultOperator: SingleTransformer<Any?, Any?> = SingleTransformer { it }
}
