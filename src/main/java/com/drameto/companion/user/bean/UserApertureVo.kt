/*
 * Serializable aperture record that can copy its picture into a caller's map.
 */
package com.drameto.companion.user.bean

import java.io.Serializable

data class UserApertureVo(
    val apertureId: Int?,
    val name: String?,
    val pic: String?
) : Serializable {
  companion object {
    const val MIC_WAVE_PIC = "micWavePic"
  }

  /**
   * Puts pic under the same key as MIC_WAVE_PIC, or an empty string when pic is null, then returns
   * the very map it was given.
   */
  fun toMap(mMap: MutableMap<String, Any>): MutableMap<String, Any> {
    mMap["micWavePic"] = pic ?: ""
    return mMap
  }
}
