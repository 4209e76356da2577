/*
 * SettingsHolder.settings is the shared instance; animationEnabled starts true and can be changed.
 */
package settings

/**
 * Settings of the crystal box game: animationEnabled plays the reveal animation after a draw.
 */
class DiamondEggSettings {
    var animationEnabled = true

    object SettingsHolder {
        @JvmField
        val settings = DiamondEggSettings()
    }
}
