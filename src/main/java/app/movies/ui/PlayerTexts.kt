package app.movies.ui

import androidx.media3.common.C
import androidx.media3.common.Format
import app.player2.Described
import java.util.Locale

/** Codec and channels of an audio format, e.g. "Dolby Digital+ 5.1" or "AAC stéréo". */
fun describeAudioFormat(format: Format): String {
    val mimeType = format.sampleMimeType
    // Only exact mime strings match; "audio/eac3-joc" gets its own label separate from
    // "audio/eac3". Other types keep the part after '/', and a null mime gives "?".
    val codec = when (mimeType) {
        "audio/eac3-joc" -> "Dolby Digital+ Atmos"
        "audio/vnd.dts.hd;profile=lbr" -> "DTS Express"
        "audio/vnd.dts" -> "DTS"
        "audio/mpeg-L2" -> "MPEG"
        "audio/mp4a-latm" -> "AAC"
        "audio/ac3" -> "Dolby Digital"
        "audio/ac4" -> "Dolby AC-4"
        "audio/eac3" -> "Dolby Digital+"
        "audio/mpeg" -> "MPEG"
        "audio/vnd.dts.hd" -> "DTS-HD"
        "audio/true-hd" -> "Dolby TrueHD"
        else -> mimeType?.substringAfterLast('/', mimeType) ?: "?"
    }
    val channelCount = format.channelCount
    // A count of -1 gives no channel part. 6 and 8 get surround names, and any other count
    // shows as "<n> canaux".
    val channels = when (channelCount) {
        -1 -> null
        6 -> "5.1"
        8 -> "7.1"
        1 -> "mono"
        2 -> "st\u00e9r\u00e9o"
        else -> "$channelCount canaux"
    }
    // Codec and channels are joined with a single space.
    return listOfNotNull(codec, channels).joinToString(" ")
}

/** The label of a track (its language) and what it is used for, from its format's flags. */
fun trackLabelOf(format: Format): Described {
    val forced = (format.selectionFlags and C.SELECTION_FLAG_FORCED) != 0
    val roleFlags = format.roleFlags
    // hearingImpaired is set by either of the two role bits in 0x1400.
    val hearingImpaired = (roleFlags and 0x1400) != 0
    val audioDescription = (roleFlags and 0x200) != 0
    val commentary = (roleFlags and 8) != 0
    return describeTrack(format.language, format.label, forced, hearingImpaired, audioDescription, commentary)
}

/**
 * A track's label: the French name of its [language] ("Français", "Anglais"), else its own
 * [label], else "Piste"; its usage lists the region of a French track (Québec or France) and the
 * flags.
 */
fun describeTrack(
    language: String?,
    label: String?,
    forced: Boolean,
    hearingImpaired: Boolean,
    audioDescription: Boolean,
    commentary: Boolean,
): Described {
    val locale = language?.takeIf { it.isNotBlank() && it != "und" }?.let { Locale.forLanguageTag(it) }
    val name = locale?.getDisplayLanguage(Locale.FRENCH)?.takeIf { it.isNotBlank() && it != locale.language }
        ?.replaceFirstChar { it.titlecase(Locale.FRENCH) }
    val region = when (locale?.country) {
        "CA" -> "Québec"
        "FR" -> "France"
        else -> null
    }
    val usage = listOfNotNull(
        region,
        "Forcés".takeIf { forced },
        "Malentendants (SDH)".takeIf { hearingImpaired },
        "Audiodescription".takeIf { audioDescription },
        "Commentaire".takeIf { commentary },
    )
    return Described(name ?: label?.takeIf { it.isNotBlank() } ?: "Piste", usage)
}

/**
 * A time as the player shows it. Milliseconds are truncated to whole seconds. Hours appear only
 * when non-zero. Example: 3723000 gives "1:02:03" and 65000 gives "1:05".
 */
fun formatDuration(millis: Long): String {
    val totalSeconds = millis / 1000
    val hours = totalSeconds / 3600L
    val minutes = totalSeconds % 3600L / 60L
    val seconds = totalSeconds % 60L
    return if (hours > 0L) {
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%d:%02d", minutes, seconds)
    }
}
