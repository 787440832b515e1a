package com.dalvetix.tv

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the texts of the activity's composition stop changing (background
 * work such as the licence check ends there), for at most [timeoutMs], and returns them.
 */
fun settledTexts(activity: Activity, timeoutMs: Long = 20_000): List<String> {
    var texts = emptyList<String>()
    var stable = 0
    val deadline = System.currentTimeMillis() + timeoutMs
    while (stable < 5 && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
        val now = screenTexts(activity.window.decorView)
        stable = if (now == texts && now.isNotEmpty()) stable + 1 else 0
        texts = now
    }
    return texts
}

/** The texts (and field contents) of every composition under [view], in tree order. */
fun screenTexts(view: View): List<String> = when (view) {
    is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
    else -> emptyList()
}.filter { it.isNotBlank() }

private fun collect(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
        node.children.flatMap(::collect)
