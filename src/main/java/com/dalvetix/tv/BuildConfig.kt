package com.dalvetix.tv

/** Réglages de construction : adresse du serveur de licence, lue dans la propriété système
 *  "salon.licenseUrl" (sinon cette machine). */
object BuildConfig {
    val LICENSE_URL: String
        get() = System.getProperty("salon.licenseUrl", "http://127.0.0.1:8080/license")
}
