/* Stand-in for NewPipeExtractor's per-format record (see stubs/newpipe/NewPipe.kt). */
package org.schabi.newpipe.extractor.services.youtube

class ItagItem(val id: Int, private val drc: Boolean?) {
    /** Whether the audio is dynamic-range compressed; null when the page does not say. */
    fun isDrc(): Boolean? = drc
}
