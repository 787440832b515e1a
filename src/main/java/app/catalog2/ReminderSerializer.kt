/*
 * Turns a Reminder into a seven-element structure and back; CatalogStore stores its reminders list
 * through ListSerializer of this object. The descriptor fixes the element indices that serialize
 * and deserialize both use, so all three must change together. Decoding loops until the decoder
 * reports the end, so elements may arrive in any order.
 */
package app.catalog2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The serializer of [Reminder], a Java class the serialization plugin does not reach: its seven
 * fields in declaration order, profile optional. Decoding marks each field read in a bit mask and
 * hands it to the constructor that checks the required ones.
 */
object ReminderSerializer : KSerializer<Reminder> {
    /**
     * Index order here is the contract: logo is the only nullable element, and profile may be
     * absent from stored JSON.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.catalog2.Reminder") {
        element<Int>("streamId")
        element<String>("channel")
        element<String?>("logo")
        element<String>("title")
        element<Long>("start")
        element<Long>("stop")
        element<Int>("profile", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: Reminder) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.streamId)
        encodeStringElement(descriptor, 1, value.channel)
        // Logo goes through the nullable form because it may be null; the other elements use the
        // primitive encoders.
        encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.logo)
        encodeStringElement(descriptor, 3, value.title)
        encodeLongElement(descriptor, 4, value.start)
        encodeLongElement(descriptor, 5, value.stop)
        encodeIntElement(descriptor, 6, value.profile)
    }

    override fun deserialize(decoder: Decoder): Reminder = decoder.decodeStructure(descriptor) {
        var seen = 0
        var streamId = 0
        var channel: String? = null
        var logo: String? = null
        var title: String? = null
        var start = 0L
        var stop = 0L
        // Profile keeps 0 when the optional element is missing.
        var profile = 0
        while (true) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> streamId = decodeIntElement(descriptor, 0)
                1 -> channel = decodeStringElement(descriptor, 1)
                2 -> logo = decodeNullableSerializableElement(descriptor, 2, String.serializer())
                3 -> title = decodeStringElement(descriptor, 3)
                4 -> start = decodeLongElement(descriptor, 4)
                5 -> stop = decodeLongElement(descriptor, 5)
                6 -> profile = decodeIntElement(descriptor, 6)
            }
            // Each index read sets its bit; reading streamId, channel, title and start sets bits
            // 0, 1, 3 and 4, giving seen 27. DECODE_DONE breaks out of the loop first, so its
            // value is never shifted.
            seen = seen or (1 shl index)
        }
        Reminder(seen, streamId, channel, logo, title, start, stop, profile)
    }
}
