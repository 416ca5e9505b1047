package ce

import re.g_2

/**
 * Request body that writes [d] bytes of [b], starting at offset [e].
 */
internal class y(
    val b: ByteArray,
    val c: u,
    val d: Int,
    val e: Int,
) : z() {
    override fun a() = d.toLong()

    override fun b() = c

    override fun c(sink: g_2) {
        sink.write(b, e, d)
    }
}
