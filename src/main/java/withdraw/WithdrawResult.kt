package withdraw

import java.io.Serializable

/**
 * Reply data of a cash withdrawal.
 */
class WithdrawResult : Serializable
