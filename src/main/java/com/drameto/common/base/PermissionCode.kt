/*
 * Names permission request codes; LAUNCHER is 1.
 */
package com.drameto.common.base

/**
 * Request codes of permission requests.
 */
object PermissionCode {
    const val LAUNCHER = 1
}
