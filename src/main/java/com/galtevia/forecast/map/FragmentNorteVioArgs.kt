package com.galtevia.forecast.map

/**
 * The empty companion object gives extension functions a FragmentNorteVioArgs.Companion to
 * attach to.
 */
data class FragmentNorteVioArgs(
    val mapSelection: MapSelection?
) {
    companion object
}
