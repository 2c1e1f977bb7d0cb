/*
 * Wraps one View and acts on it in two ways: setting a click listener while posting a touch-area
 * task on the view's parent, and finding a view to post a task on once the window has focus. Both
 * constructors store the view, and the second also builds editor helper objects that are then
 * dropped.
 */
package app.bluetooth.helper

import android.graphics.Matrix
import android.util.Log
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.fragment.app.n_2
import app.callstate.StreamReader
import app.defaults.FotaRequestController
import calvatro.TouchDelegateExpander
import com.samsung.accessory.hearablemgr.Application
import editing.EditorValue
import layout.PositionSource
import matrix.MatrixOps
import q0.c_2
import tasks.Task
import text.TextRanges

class TouchExpansion {
    /**
     * The only state kept; every method works on this view.
     */
    val view: View

    /**
     * kind is not used; only the view is stored.
     */
    constructor(view: View, kind: Int) {
        this.view = view
    }

    // Builds editor helpers for the view; the created objects are not kept.
    constructor(view: View, positionSource: PositionSource) {
        StreamReader(view)
        Choreographer.getInstance()
        this.view = view
        val emptyRange = TextRanges.EMPTY
        val text = c_2("", null, null, null)
        EditorValue(text, emptyRange, null)
        ArrayList<Any?>()
        FotaRequestController.createFragmentDelegate(LazyThreadSafetyMode.NONE, Task(26, this))
        CursorAnchorInfo.Builder()
        MatrixOps.create()
        Matrix()
    }

    // Sets the click listener and enlarges the view's touch area through its parent.
    fun expand2(listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
        val enabled = Application.isDebuggable
        try {
            // The cast throws if the parent is null or not a View; the catch below logs it, and
            // the listener set above stays in place.
            val parent = view.parent as View
            parent.post(TouchDelegateExpander(view, null, null, null, null, parent))
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.w("Zenith_TouchExpansionUtil", "expand() : Exception : ${e.message}")
        }
    }

    fun requestInitialFocus() {
        val focused: View?
        if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
            focused = view
        } else {
            focused = view.rootView.findFocus()
        }
        // Falls back to the content root when nothing has focus; if that lookup also returns null,
        // nothing is posted.
        val focusedView = focused ?: view.rootView.findViewById<View>(android.R.id.content)
        focusedView?.let {
            // Posts only while the window has focus, so the task is skipped otherwise.
            if (it.hasWindowFocus()) {
                it.post(n_2(6, it))
            }
        }
    }
}
