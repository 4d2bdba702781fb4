/*
 * Robolectric tests that host a bare fragment in a real activity and check the base fragment's
 * dialog helpers and how view-model messages reach the screen. HostActivity supplies a FrameLayout
 * container, and ScreenFragment inflates an empty FrameLayout as its binding, so only the base
 * class adds visible content. JUnit builds a new test instance for each method, so each test gets
 * its own started activity, its own committed fragment and a `confirmed` counter starting at zero.
 * Each check calls a dialog or message helper and then reads the dialog's binding, or walks the
 * window's views with `texts`.
 */
package com.garnedor.bestbudget.base

import android.os.Bundle
import android.os.Looper
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.garnedor.bestbudget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before `super.onCreate` so it applies to the window and to every view
        // created afterwards.
        setTheme(R.style.Theme_BestBudget)
        super.onCreate(savedInstanceState)
        // The container's id is the target of the fragment transaction in the test's field
        // initializer.
        setContentView(FrameLayout(this).apply { id = R.id.container })
    }
}

class ScreenVM : BaseViewModel()

class ScreenFragment : BaseFragment<ViewBinding, ScreenVM>({ inflater ->
    val root = FrameLayout(inflater.context)
    /**
     * ViewBinding has one abstract method, so the lambda is its `getRoot` and returns the same
     * empty FrameLayout on every call.
     */
    ViewBinding { root }
}) {
    // The view model is built directly, so tests can post to it through `fragment.viewModel`.
    override val viewModel = ScreenVM()
}

@RunWith(RobolectricTestRunner::class)
class BaseFragmentDialogsTest {

    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val fragment = ScreenFragment().also {
        // `commitNow` runs the transaction synchronously, so the fragment's view exists before any
        // test body runs.
        activity.supportFragmentManager.beginTransaction().add(R.id.container, it).commitNow()
    }
    /**
     * Counts callback invocations across all dialogs in a test, so each assertion shows whether
     * the last click reached its callback.
     */
    private var confirmed = 0

    /**
     * Runs the tasks queued on the paused main looper, such as posted work that updates the
     * screen.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects text depth-first in child order. Views that are neither TextView nor ViewGroup add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachDialogKindShowsItsTextsAndItsButtonsDismissIt() {
        // The expected list shows the title lands in `extraText` and the message in `titleText`.
        fragment.showDialog("Remove PIN", "You will sign in by hand", "Remove", "Keep") { confirmed++ }
        fragment.lazyError.binding.apply {
            assertEquals(listOf("Remove PIN", "You will sign in by hand", "Remove", "Keep"),
                listOf(extraText.text, titleText.text, firstButton.text, secondButton.text).map(CharSequence::toString))
            firstButton.performClick()
        }
        assertEquals(1, confirmed)
        assertFalse(fragment.lazyError.dialog!!.isShowing)

        // Clicking the second button ("Cancel") closes the dialog but leaves the count at 1, so
        // that button does not run the callback.
        fragment.showInfoDialog("Delete this category?", "Category", "Cancel", "Delete") { confirmed++ }
        val generic = fragment.genericDialog.value
        assertTrue(generic.dialog!!.isShowing)
        assertEquals("Delete this category?", generic.binding.titleText.text.toString())
        assertEquals("Cancel", generic.binding.secondButton.text.toString())
        generic.binding.secondButton.performClick()
        assertEquals(1, confirmed)
        assertFalse(generic.dialog!!.isShowing)

        // The first button shows the fourth argument ("Move") and the second shows the third
        // ("Back"), which is the reverse of the argument order.
        fragment.showMessageDialog(SpannableString("Move it?"), "Transfer", "Back", "Move", R.color.error, { confirmed++ })
        fragment.lazyWarning.binding.apply {
            assertEquals(listOf("Move it?", "Transfer", "Move", "Back"),
                listOf(titleText.text, extraText.text, firstButton.text, secondButton.text).map(CharSequence::toString))
            firstButton.performClick()
        }
        assertEquals(2, confirmed)
        assertFalse(fragment.lazyWarning.dialog!!.isShowing)

        // "Yes" goes to `btnPositive` and "No" to `confirmButton`. Clicking `confirmButton` closes
        // the dialog and leaves the count at 2.
        fragment.showConfirmDialog("Open this budget?", "Switch Budget?", "Yes", "No", { confirmed++ })
        fragment.lazyDialog.binding.apply {
            assertEquals(listOf("Switch Budget?", "Open this budget?", "Yes", "No"),
                listOf(titleText.text, messageText.text, btnPositive.text, confirmButton.text).map(CharSequence::toString))
            confirmButton.performClick()
        }
        assertEquals(2, confirmed)
        assertFalse(fragment.lazyDialog.dialog!!.isShowing)
    }

    @Test
    fun viewModelMessagesReachTheScreen() {
        // No `idle()` is needed before reading the toast, because it is already shown when
        // `postMessage` returns.
        fragment.viewModel.postMessage("Saved")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())

        fragment.viewModel.postSuccess("Budget created")
        // The success text only appears after queued main-looper work runs. It is searched for
        // anywhere in the decor view, not in one known view.
        idle()
        assertTrue("Budget created" in texts(activity.window.decorView))

        fragment.viewModel.postError("Server unavailable")
        idle()
        assertTrue(fragment.lazyError.dialog!!.isShowing)
        assertEquals("Server unavailable", fragment.lazyError.binding.titleText.text.toString())
        assertEquals("Error", fragment.lazyError.binding.extraText.text.toString())
        // Once the error dialog is shown, the view model's error value is back to null.
        assertNull(fragment.viewModel.errorMessage.value)
    }
}
