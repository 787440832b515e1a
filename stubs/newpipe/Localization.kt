/* Stand-in for NewPipeExtractor's localization classes (see stubs/newpipe/NewPipe.kt). */
package org.schabi.newpipe.extractor.localization

class Localization(val languageCode: String, val countryCode: String?) {
    /** "fr-FR", or the language alone without a country. */
    fun getLocalizationCode(): String = if (countryCode.isNullOrEmpty()) languageCode else "$languageCode-$countryCode"
}

class ContentCountry(val countryCode: String)
