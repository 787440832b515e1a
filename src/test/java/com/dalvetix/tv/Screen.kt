package com.dalvetix.tv

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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

/** Every semantics node of the activity's compositions, in tree order. */
fun semanticsNodes(activity: Activity): List<SemanticsNode> {
    fun walk(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
        else -> emptyList()
    }
    return walk(activity.window.decorView)
}

private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

/** Types [text] into the editable field whose label is [label]. */
fun typeInto(activity: Activity, label: String, text: String) {
    val field = semanticsNodes(activity).first { node ->
        node.config.getOrNull(SemanticsActions.SetText) != null && label in collect(node)
    }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Clicks the clickable element that shows [text]. */
fun click(activity: Activity, text: String) {
    val target = semanticsNodes(activity).last { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && text in collect(node)
    }
    target.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper until [done] holds, for at most [timeoutMs]. */
fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(50)
    }
    return done()
}

/**
 * Runs the main looper with its clock moving on, so that animations end, and lays the windows of
 * [activity] out (Robolectric draws no frame that would), until [done] holds.
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
fun idleAdvancing(activity: Activity, timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
    fun layout(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        else if (view is ViewGroup) (0 until view.childCount).forEach { layout(view.getChildAt(it)) }
    }
    val deadline = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        windows(activity).forEach(::layout)
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** The windows shown now: the activity's and those of its dialogs. */
private fun windows(activity: Activity): List<View> = listOf(activity.window.decorView) +
    org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

/** The texts of the activity and of its shown dialogs. */
fun allTexts(activity: Activity): List<String> = windows(activity).flatMap(::screenTexts)

/** Runs [action] of the last node, on the screen or in a dialog, that has it and shows [text]. */
fun act(activity: Activity, text: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>>) {
    fun walk(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
        else -> emptyList()
    }
    val node = windows(activity).flatMap(::walk).last { it.config.getOrNull(action) != null && text in collect(it) }
    node.config[action].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}
