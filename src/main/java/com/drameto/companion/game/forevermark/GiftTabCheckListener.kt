/*
 * Switches the gift record list between two radio tabs. Any change resets the fragment to page 1
 * and restyles both buttons. The checked button gets the "on" background and 16sp text, and the
 * other gets 13sp. keyPrice becomes 0 for rb_one and 1 otherwise, then loadRecords runs.
 */
package com.drameto.companion.game.forevermark

import android.graphics.Color
import android.widget.RadioGroup
import app.databinding.GiftListBindingBase
import com.gxqz.yeban.R

class GiftTabCheckListener(val fragment: GoldBoxGiftRecordFragment, val binding:GiftListBindingBase) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The page is reset before either branch calls loadRecords, so the newly chosen tab always
        // starts from its first page.
        fragment.page = 1
        if (checkedId == R.id.rb_one) {
            binding.rbOne.setBackgroundResource(R.drawable.bg_person_gift_btn_on)
            binding.rbTwo.setBackgroundResource(R.drawable.bg_person_gift_btn_off)
            binding.rbOne.setTextColor(Color.parseColor("#ffffff"))
            binding.rbTwo.setTextColor(fragment.resources.getColor(R.color.white))
            binding.rbTwo.textSize = 13f
            binding.rbOne.textSize = 16f
            fragment.keyPrice = 0
            fragment.loadRecords()
        } else {
            fragment.keyPrice = 1
            binding.rbOne.setBackgroundResource(R.drawable.bg_person_gift_btn_off)
            binding.rbTwo.setBackgroundResource(R.drawable.bg_person_gift_btn_on)
            binding.rbTwo.setTextColor(Color.parseColor("#ffffff"))
            binding.rbTwo.textSize = 16f
            binding.rbOne.textSize = 13f
            binding.rbOne.setTextColor(fragment.resources.getColor(R.color.white))
            fragment.loadRecords()
        }
    }
}
