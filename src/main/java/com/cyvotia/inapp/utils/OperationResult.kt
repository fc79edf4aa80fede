/*
 * Holds either success data or an error; Nothing lets each case fit any result.
 */
package com.cyvotia.inapp.utils

sealed class OperationResult<out T : Any, out S : Any> {
    class Success<out T : Any>(val data: T) : OperationResult<T, Nothing>()
    class Failure<out S : Any>(val error: S) : OperationResult<Nothing, S>()
}
