/*
 * Turns an RMS volume reading into one of three levels using two fixed thresholds.
 */
package voiceassistant3

enum class VolumeLevel {
    DEFAULT, SILENT, LOUD;

    companion object {
        private const val SILENT_RMS = 5f
        private const val LOUD_RMS = 8f

        /**
         * For example, 4.9 gives DEFAULT, 5 and 8 give SILENT, 8.1 gives LOUD.
         */
        fun fromVolumeRms(volumeRms: Float) =
            if (volumeRms < SILENT_RMS) DEFAULT
            else if (volumeRms in SILENT_RMS..LOUD_RMS) SILENT
            else LOUD
    }
}
