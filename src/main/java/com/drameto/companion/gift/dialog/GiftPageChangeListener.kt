/*
 * Reacts to switching gift-type tabs by setting the dialog's sendMode from the selected tab's
 * giftType. Type 2 reloads gifts; type 4 resets the gift number to 1 and selects all mics if they
 * are not already selected. For every tab it then clears the selected gift, sets the interact
 * price multiplier to the selected member count, and resets the bottom views, showing tvAllIn only
 * for type 2.
 */
package com.drameto.companion.gift.dialog

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.drameto.common.utils.setVisibleIf

class GiftPageChangeListener(private val dialog: GiftDialog) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        dialog.sendMode = dialog.pageBeans[position].giftType

        when (dialog.sendMode) {
            2 -> {
                dialog.loadGifts()
            }
            4 -> {
                dialog.setGiftNumber(1)
                if (!dialog.allMicSelected) {
                    dialog.toggleAllMic()
                }
            }
            else -> Unit
        }

        dialog.giftTypePagerAdapter.selectGift(-1)
        dialog.giftTypePagerAdapter.setQuantity(dialog.countSelectedMembers())

        dialog.gift = null
        dialog.mBinding.tvGiftInfo.visibility = View.INVISIBLE
        dialog.mBinding.bottomBar.visibility = View.VISIBLE
        dialog.mBinding.tvAllIn.setVisibleIf(dialog.sendMode == 2)
        dialog.mBinding.tvGiftInfo.setVisibleIf(dialog.sendMode == 3 && dialog.gift?.giftType == 3)


    }
}
