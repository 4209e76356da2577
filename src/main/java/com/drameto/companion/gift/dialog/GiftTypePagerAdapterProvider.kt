/*
 * Function object that builds a new GiftTypePagerAdapter over the dialog's pageBeans list each
 * time it is invoked.
 */
package com.drameto.companion.gift.dialog

internal class GiftTypePagerAdapterProvider(private val dialog: GiftDialog) : () -> GiftTypePagerAdapter {

  override fun invoke(): GiftTypePagerAdapter {
    return GiftTypePagerAdapter(dialog.pageBeans)
  }
}
