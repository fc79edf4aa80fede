/*
 * A two-value enum, Enabled or Disabled, carrying no other data.
 */
package com.cyvotia.inapp

enum class InAppStatus {
    Enabled,
    Disabled,
}
