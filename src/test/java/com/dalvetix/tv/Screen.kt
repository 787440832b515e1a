package com.dalvetix.tv

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the main looper until the texts of the activity's composition stop changing (background
 * work such as the licence check ends there), for at most [timeoutMs], and returns them.
 */
fun settledTexts(activity: Activity, timeoutMs: Long = 60_000): List<String> {
    var texts = emptyList<String>()
    var stable = 0
    val deadline = System.currentTimeMillis() + timeoutMs
    while (stable < 5 && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        layOutWindows()
        Thread.sleep(100)
        val now = screenTexts(activity.window.decorView)
        stable = if (now == texts && now.isNotEmpty()) stable + 1 else 0
        texts = now
    }
    return texts
}

/**
 * Lays out the compositions of every window, as a device does before it draws a frame: the host
 * draws none, so the layouts that Compose asks for by invalidating (a lazy list's new items among
 * them) would never run. Compose's own test rule does the same.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun layOutWindows() {
    fun layOut(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        else if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
    }
    WindowManagerGlobal.getInstance().windowViews.forEach(::layOut)
}

/** [view] and every view under it, in tree order. */
fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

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

/** Every semantics node of the activity's compositions and then of its shown dialogs, in tree order. */
fun semanticsNodes(activity: Activity): List<SemanticsNode> {
    fun walk(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
        else -> emptyList()
    }
    return walk(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { walk(it.window!!.decorView) }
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

/** Clicks (or, given [action], long-clicks) the last clickable element that shows [text]. */
fun click(activity: Activity, text: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick) {
    val target = semanticsNodes(activity).last { node ->
        node.config.getOrNull(action) != null && text in collect(node)
    }
    target.config[action].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper until [done] holds, for at most [timeoutMs]. */
fun idleUntil(timeoutMs: Long = 60_000, done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        layOutWindows()
        if (done()) return true
        Thread.sleep(50)
    }
    return done()
}

/**
 * As [idleUntil], with the main looper's clock moving on, so that delays pass and animations (a
 * screen change of the nav host among them) end.
 */
fun idleAdvancing(timeoutMs: Long = 60_000, done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        layOutWindows()
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}
