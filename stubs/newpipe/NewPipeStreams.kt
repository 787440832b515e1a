/*
 * Stand-in for the NewPipe extractor (org.schabi.newpipe.extractor), which no registry here serves
 * (GUIDE.md, "Stand-ins"): so far only the stream members that the app's stream selectors read
 * (app/actions/NavArgumentConfig variants 21-25).
 */
package org.schabi.newpipe.extractor

enum class MediaFormat { M4A }
