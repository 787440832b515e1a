package app.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.view.ViewGroup
import app.theme.AppColors
import app.theme.AppTheme
import com.dalvetix.tv.screenTexts
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Screen helpers that also reach the windows of dialogs, which sit beside the activity's.

/** An activity showing [content] in the app's theme, composed. */
fun open(content: @Composable () -> Unit): Activity =
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
        setContent { AppTheme.Theme(AppColors.background) { content() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews

/** The texts of every window, the activity's first. */
fun allTexts(): List<String> = windows().flatMap { screenTexts(it) }

private fun nodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> tree(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}

private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::tree)

private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) + node.children.flatMap(::texts)

/** Clicks the last clickable element, in any window, that shows or describes [text]. */
fun press(text: String) {
    val node = windows().flatMap(::nodes).last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Types [text] into the field labelled [label], in any window. */
fun type(label: String, text: String) {
    val node = windows().flatMap(::nodes).first { it.config.getOrNull(SemanticsActions.SetText) != null && label in texts(it) }
    node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Scrolls the last scrollable list until [text] shows. */
fun scrollTo(activity: Activity, text: String) {
    repeat(40) {
        if (text in allTexts()) return
        val list = nodes(activity.window.decorView).last { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f)
        settle()
    }
}

/** Runs the main looper with its clock moving on (animations end) and lays the compositions out. */
@OptIn(ExperimentalComposeUiApi::class)
fun settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
    windows().flatMap(::composeRoots).forEach { it.measureAndLayoutForTest() }
}

/** Settles the screen until a text is [text] (or, not [exact], starts with it), for at most 20 s. */
fun shows(text: String, exact: Boolean = true): Boolean {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        settle()
        if (allTexts().any { if (exact) it == text else it.startsWith(text) }) return true
        Thread.sleep(20)
    }
    return false
}
