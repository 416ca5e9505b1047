package app.overlay2

import unnamed.ParticleMode
import unnamed.UnitFormatter

/**
 * What a value grid draws: [type] the values (wind, gusts, temperature, precipitation), in the
 * units of [formatter]; the values are shown to Plus users only ([isPlusUser]).
 */
data class OverlayConfig(
    val isPlusUser: Boolean,
    val type: ParticleMode,
    val formatter: UnitFormatter
)
