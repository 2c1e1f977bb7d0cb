package com.bumptech.glide

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.JobIntentService
import androidx.core.content.ContextCompat
import app.setupwizard.DialogButtonListener
import cells.Cell
import checks.DescriptorChecks
import clickactions.ClickAction
import colorproviders.ColorSource
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.module.samsungaccount.view.webview.SaWebViewRelayActivity
import com.samsung.android.fotaagent.FotaUpdateJobIntentService
import app.system.CommonUtils2
import descriptors.CallableDecl
import descriptors.CapturedTypeParameter
import descriptors.ClassDecl
import descriptors.Declaration
import descriptors.ClassifierWithTypeParameters
import descriptors.DescriptorLambdas
import descriptors.ListenerDispatch
import descriptors.TypeParameter
import app.ui.handlers.ClickListener
import dialog.AlertDialogBuilder
import errors.ErrorChecks
import fontscale.ScaleConverter
import fontscale.ScaleConverterFactory
import logging.AppLog
import app.log.Logger2
import app.update.UpdateState
import futures.Listener
import futures.ResultCompleter
import futures.Waiter
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import keyevents.KeyEventComponent
import keyevents.UnhandledKeyEventManager
import keyevents.ViewKeyEvents
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt
import linked.ListNode
import logutil.LogFormat
import log.LogHelper
import markup.MarkupTag
import markupmodel.Block
import markupmodel.Document
import markupmodel.Item
import markupmodel.Section
import markupmodel.Style
import markupparser.MarkupParser
import markupparser.SizeInfo
import app.message.DiagnosticsMsgNoiseControl
import app.work.model.GenerationalId
import model.InnerTypeChain
import app.work.model.WorkSpec
import nodes.NodeList
import parents.ContainingDeclarations
import dialog.DialogListener
import permissions.PermissionGroupItem
import permissions.PermissionGroupListAdapter
import com.samsung.accessory.hearablemgr.common.preference.Preferences
import com.samsung.accessory.hearablemgr.R
import androidx.activity.result.ActivityResultLauncher
import app.pelletia.SaLog
import app.pelletia.SaUtil
import com.samsung.accessory.hearablemgr.common.util.SamsungKidAccountUtil
import satoken.SaPreconditions
import satoken.SaSamsungTokenHelper
import app.callback.ResultCallback
import app.core.service.BluetoothSocketConnector
import support.CharChunk
import tasks.Task
import tasks.TaskQueue
import tasks.TaskRunner
import textattrs.KeyValue
import types.TypeWithArguments
import units.FontScaling
import units.LinearScaleConverter
import units.ScaledDensity
import com.samsung.accessory.hearablemgr.common.util.Util

/**
 * Five abstract members take Waiter and ResultCompleter arguments and have no bodies here; every
 * concrete behaviour sits in the companion, whose static helpers hold no instance and so never
 * call them.
 */
abstract class d {
    abstract fun S(waiter: Waiter, next: Waiter?)

    abstract fun T(waiter: Waiter, thread: Thread?)

    abstract fun i(future: ResultCompleter<*>, expect: Listener?, update: Listener?): Boolean

    abstract fun j(future: ResultCompleter<*>, expect: Any?, update: Any?): Boolean

    abstract fun k(future: ResultCompleter<*>, expect: Waiter?, update: Waiter?): Boolean

    companion object {
        // Set once the ActionBar's onMenuKeyEvent method has been looked up.
        @JvmField
        var a_3 = false

        /**
         * Holds the ActionBar method found by t's first menu-key lookup, or stays null when
         * getMethod threw NoSuchMethodException; because a_3 is set either way, a failed lookup is
         * never retried.
         */
        @JvmField
        var b: Method? = null

        // Set once the Dialog's mOnKeyListener field has been looked up.
        @JvmField
        var c = false

        /**
         * Holds Dialog's private mOnKeyListener field once t has made it accessible, or null when
         * getDeclaredField failed; c stops the lookup from repeating, so a null here is final for
         * the process.
         */
        @JvmField
        var d_2: Field? = null

        @JvmField
        var e: Cell? = null

        /**
         * Returns true when both buds are worn, or when one is worn and the earbud info allows
         * noise controls with one earbud; otherwise it hands a prompt string to d_2.Q0 and returns
         * false. It changes no mode, unlike X and Z, which share the same test.
         */
        @JvmStatic
        fun h(context: Context): Boolean {
            // The one-earbud flag for the main test comes from this snapshot, while the prompt
            // choice below reads the earbud info again.
            val deviceStatus = Application.coreService.getEarBudsInfo()
            if (K()) {
                return true
            }

            // Reached only when not both buds are worn, so the check fails if no bud is worn, or
            // if exactly one is worn but one-earbud control is off.
            if (!M() || !deviceStatus.noiseControlsWithOneEarbud) {
                // Prompt choice, traced: with the one-earbud flag on, failure means no bud is
                // worn, so the generic prompt is used; with the flag off and no bud worn, the
                // generic prompt again; with the flag off and one bud worn, the prompt asking for
                // both buds.
                var fullyConnectedMessage =
                    if (Application.coreService.getEarBudsInfo().noiseControlsWithOneEarbud) {
                        context.getString(R.string.put_your_earbuds_to_continue)
                    } else {
                        if (!M()) {
                            context.getString(R.string.put_your_earbuds_to_continue)
                        } else {
                            context.getString(R.string.put_in_both_of_your_earbuds_to_continue)
                        }
                    }
                // The fully qualified name is needed because inside this companion a bare d_2
                // resolves to the Field property declared above, not to the class.
                com.bumptech.glide.d_2.Q0(context, fullyConnectedMessage)
                return false
            } else {
                return true
            }
        }

        /**
         * Tests whether dest shares any of source's extent on the axis across the move: for left
         * and right the vertical spans must meet, for up and down the horizontal spans. The checks
         * are inclusive, so source top 10 bottom 20 and dest top 20 bottom 30 count as overlapping
         * for FOCUS_LEFT. Any other direction value throws IllegalArgumentException.
         */
        @JvmStatic
        fun d(
            direction: Int,
            source: Rect,
            dest: Rect,
        ): Boolean {
            return when (direction) {
                View.FOCUS_LEFT,
                View.FOCUS_RIGHT -> dest.bottom >= source.top && dest.top <= source.bottom
                View.FOCUS_UP,
                View.FOCUS_DOWN -> dest.right >= source.left && dest.left <= source.right
                else -> throw IllegalArgumentException("direction must be one of " +

                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Other throwables, including every plain Exception and any Error outside these three
         * types, fall through, and the method returns normally, so a caller can rethrow the fatal
         * kinds first and then handle the rest.
         */
        @JvmStatic
        fun d0(throwable: Throwable) {
            // Rethrows fatal VM, thread-death and linkage errors.
            when (throwable) {
                is VirtualMachineError -> {
                    throw throwable
                }
                is ThreadDeath -> {
                    throw throwable
                }
                is LinkageError -> {
                    throw throwable
                }
            }
        }

        /**
         * Splits proto's flat argument list into a chain with one link per classifier, from outer
         * outwards through its containing classifiers. Each link takes as many arguments as that
         * classifier declares type parameters, starting at outerTypeIndex. Example: with arguments
         * [A, B, C] and an inner class with one parameter inside a class with two, the first link
         * takes [A], the recursion starts at index 1, and the non-inner outer class takes [B, C]
         * with no further link. A null or error classifier yields null, which also ends the chain.
         */
        @JvmStatic
        fun e(
            proto: TypeWithArguments,
            outer: ClassifierWithTypeParameters?,
            outerTypeIndex: Int,
        ): InnerTypeChain? {
            if (outer == null || ErrorChecks.isError(outer)) return null

            // Exclusive end index of this classifier's slice; it is also passed on as the start
            // index for the containing classifier's slice in the recursive call.
            val innerTypeIndex = outer.declaredTypeParameters.size + outerTypeIndex

            // A classifier that isn't inner ends the chain and takes every remaining argument,
            // even when that count differs from its own parameter count.
            if (!outer.isInner()) {
                if (innerTypeIndex != proto.arguments().size) {
                    DescriptorChecks.isLocal(outer)
                }
                return InnerTypeChain(outer, proto.arguments().subList(outerTypeIndex, proto.arguments().size), null)
            }

            // subList throws IndexOutOfBoundsException when the arguments run out before this
            // classifier's parameters do. A container that isn't a ClassifierWithTypeParameters
            // becomes null through the safe cast, so the recursive call returns null and the chain
            // ends here.
            return InnerTypeChain(
                outer,
                proto.arguments().subList(outerTypeIndex, innerTypeIndex),
                e(proto, outer.containingDeclaration() as? ClassifierWithTypeParameters, innerTypeIndex)
            )

        }

        /**
         * Lists the type parameters visible in classifier: its declared ones, followed by those
         * captured from the run of enclosing callables directly around it and from the nearest
         * enclosing class. Example: a local class with one parameter, inside a function with two,
         * inside a class with one, gives four entries if FILTER keeps the function and
         * TYPE_PARAMETERS yields its two; the last three are wrapped as CapturedTypeParameter with
         * the classifier and the declared count 1.
         */
        @JvmStatic
        fun p(classifier: ClassifierWithTypeParameters): List<TypeParameter> {
            val typeParameters = classifier.declaredTypeParameters
            // Fast path: a classifier that is neither inner nor declared directly inside a
            // callable captures nothing, so only its declared parameters are returned.
            if (!classifier.isInner() && classifier.containingDeclaration() !is CallableDecl) return typeParameters

            val next = ContainingDeclarations.NEXT
            // generateSequence stops once NEXT returns null; drop(1) skips the classifier itself,
            // so only its containers are visited.
            val containers = generateSequence<Declaration>(classifier, next).drop(1)
            // takeWhile stops at the first container that isn't a CallableDecl, so callables
            // beyond an enclosing class are never consulted here.
            val filtered = containers.takeWhile { it is CallableDecl }.filter(DescriptorLambdas.FILTER)
            val ownTypeParameters = filtered.flatMap(DescriptorLambdas.TYPE_PARAMETERS).toList()

            // A second, independent walk over the same containers, this time searching past
            // callables for the first ClassDecl; it may find none and leave classDeclaration null.
            val iterator = generateSequence<Declaration>(classifier, next).drop(1).iterator()
            var classDeclaration: ClassDecl? = null
            while (iterator.hasNext()) {
                val candidate = iterator.next()
                if (candidate is ClassDecl) {
                    classDeclaration = candidate
                    break
                }
            }
            var outerClassTypeParameters: List<TypeParameter>? = null
            // The outer class's parameters come from its type constructor; a missing class and a
            // null constructor both end in the empty list below.
            if (classDeclaration != null) {
                val typeConstructor = classDeclaration.typeConstructor()
                if (typeConstructor != null) {
                    outerClassTypeParameters = typeConstructor.parameters()
                }
            }
            if (outerClassTypeParameters == null) {
                outerClassTypeParameters = emptyList()
            }

            // With nothing captured from either source, the declared list is returned as it is,
            // without wrapping.
            if (ownTypeParameters.isEmpty() && outerClassTypeParameters.isEmpty()) {
                return classifier.declaredTypeParameters
            }

            // Callable parameters come before outer-class parameters, and every captured entry
            // receives the same declared-parameter count, not a running index.
            val allTypeParameters = ownTypeParameters + outerClassTypeParameters
            return typeParameters + allTypeParameters.map { u ->
                CapturedTypeParameter(u, classifier, typeParameters.size)
            }
        }

        /**
         * Throws UnsupportedOperationException on every call and never returns normally.
         */
        @JvmStatic
        fun e0() {
            throw UnsupportedOperationException()
        }

        /**
         * Computes completed years from a yyyyMMdd birthday to today's local date, returning -1
         * for a null or empty string; any other format makes LocalDate.parse throw
         * DateTimeParseException. Example: birthday 20100615 on 2024-06-14 first gives 14, then
         * the anniversary 2024-06-15 falls after today, so the result is 13.
         */
        @JvmStatic
        fun f(birthday: String?): Int {
            if (TextUtils.isEmpty(birthday)) return -1;

            val today = LocalDate.now();
            val birth_day = LocalDate.parse(birthday, DateTimeFormatter.ofPattern("yyyyMMdd"));
            // Subtracting the birth year from today keeps today's month and day, so the year field
            // holds the plain year difference before the birthday correction below.
            var result = today.minusYears(birth_day.year.toLong()).year;
            if (birth_day.plusYears(result.toLong()).isAfter(today)) {
                result--;
            }

            // Only debuggable builds pass the computed age, birthday and date to e_2.s.
            if (Application.isDebuggable) {
                e_2.s(
                    "Zenith_Under14YearsOldProcess",
                    "calcAmericanAge() : " + result + " (birthday=" + birth_day + ", now=" + today + ")"
                )
            }
            return result
        }

        /**
         * Converts a half-open from-until pair into a closed IntRange ending at until minus one,
         * so f0(3, 6) is 3..5 and f0(5, 5) is the empty 5..4. With Int.MIN_VALUE as until, until -
         * 1 would wrap to Int.MAX_VALUE, so that case returns the empty range instead.
         */
        @JvmStatic
        fun f0(from: Int, until: Int): IntRange {
            return if (until <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(from, until - 1)
        }

        /**
         * Enqueues work for FotaUpdateJobIntentService carrying type as the update_state extra.
         * When CommonUtils2 reports the change guard is active, it logs, calls
         * blockActionTemporarily and enqueues nothing.
         */
        @JvmStatic
        fun g(type: UpdateState?) {
            if (CommonUtils2.isWithinChangeGuard()) {
                AppLog.info("in changed device progress")
                CommonUtils2.blockActionTemporarily()
                return
            }
            val intent = Intent(Application.instance, FotaUpdateJobIntentService::class.java)
            intent.putExtra("update_state", type)
            // The cast picks the String overload of putExtra, since a bare null would match
            // several overloads; the msg key is therefore present with a null value.
            intent.putExtra("msg", null as String?)
            intent.addFlags(32)
            // enqueueWork is given the application object, so no live Activity is needed, and
            // every call uses the same job id taken from the service class.
            JobIntentService.enqueueWork(Application.instance, FotaUpdateJobIntentService::class.java, FotaUpdateJobIntentService.JOB_ID, intent)
        }

        /**
         * Starts the initialize-polling work through g only when e_2.a0() returns false; otherwise
         * it just logs. That work can still be dropped by g's change-guard check.
         */
        @JvmStatic
        fun g0() {
            AppLog.info("")
            if (e_2.a0()) {
                AppLog.info("passed polling time, so do nothing for following polling process")
            } else {
                AppLog.info("not passed polling time, but start device init on background by request")
                g(UpdateState.INITIALIZE_POLLING)
            }
        }

        /**
         * Clamps value into minimum..max and throws IllegalArgumentException when minimum exceeds
         * max; equal bounds are allowed and return that bound. Example: n(5f, 0f, 3f) gives 3f. A
         * NaN value fails both comparisons and is returned unchanged.
         */
        @JvmStatic
        fun n(value: Float, minimum: Float, max: Float): Float {
            if (minimum > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $minimum.")
            }
            if (value < minimum) {
                return minimum
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Integer version of the same clamp: o(-4, 0, 10) gives 0 and o(7, 0, 10) gives 7.
         */
        @JvmStatic
        fun o(value: Int, minimum: Int, max: Int): Int {
            if (minimum > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $minimum.")
            }
            if (value < minimum) {
                return minimum
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Double version of the same clamp. As with the Float version, a NaN value passes through,
         * and NaN bounds never trigger the exception because every comparison with NaN is false.
         */
        @JvmStatic
        fun m(value: Double, minimum: Double, max: Double): Double {
            if (minimum > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $minimum.")
            }
            if (value < minimum) {
                return minimum
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Measures the gap, along the direction of travel, between source's leading edge and
         * dest's facing edge, clamped at zero. Example for FOCUS_LEFT: source.left 100 and
         * dest.right 60 give 40, while an overlapping dest.right of 120 gives 0.
         */
        @JvmStatic
        fun O(direction: Int, source: Rect, dest: Rect): Int {
            val component: Int
            val opposite: Int

            when (direction) {
                View.FOCUS_LEFT -> {
                    component = source.left
                    opposite = dest.right
                }

                View.FOCUS_RIGHT -> {
                    component = dest.left
                    opposite = source.right
                }

                View.FOCUS_UP -> {
                    component = source.top
                    opposite = dest.bottom
                }

                View.FOCUS_DOWN -> {
                    component = dest.top
                    opposite = source.bottom
                }

                else -> throw IllegalArgumentException("direction must be one of " +

                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")

            }
            // Clamping keeps rectangles that overlap the source or lie behind it from producing a
            // negative distance.
            return Math.max(0, component - opposite)
        }

        /**
         * Rounds v up to the next whole number and converts it to Int: 2.1 gives 3 and -2.9 gives
         * -2. roundToInt throws IllegalArgumentException for NaN and saturates at the Int bounds
         * for very large magnitudes.
         */
        @JvmStatic
        fun l(v: Float): Int {
            return ceil(v.toDouble()).toFloat().roundToInt()
        }

        /**
         * Distance between the centres of source and dest on the axis across the move: vertical
         * centres for left and right, horizontal centres for up and down. Integer division
         * truncates each centre; a source at top 0 height 10 (centre 5) and a dest at top 20
         * height 5 (centre 22) give 17.
         */
        @JvmStatic
        fun P(direction: Int, source: Rect, dest: Rect): Int {
            when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                    val sourceCenter = source.top + source.height() / 2
                    val destCenter = dest.top + dest.height() / 2
                    return abs(sourceCenter - destCenter)
                }

                View.FOCUS_UP, View.FOCUS_DOWN -> {
                    val sourceCenter = source.left + source.width() / 2
                    val destCenter = dest.left + dest.width() / 2
                    return abs(sourceCenter - destCenter)
                }
                else -> throw IllegalArgumentException("direction must be one of " +

                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")

            }
        }

        /**
         * Decides whether candidate beats best because only candidate lies in source's beam, as
         * tested by d; it returns false when best is in the beam or candidate is not. After that
         * test, left and right return true in every case. Up and down return true when best does
         * not lie wholly in the direction of travel, or when candidate's gap from O is smaller
         * than the distance to best's far edge, taken as at least 1.
         */
        @JvmStatic
        fun c(
            direction: Int,
            source: Rect,
            candidate: Rect,
            best: Rect
        ): Boolean {
            val candidateInDirection = d(direction, source, candidate)
            val bestInDirection = d(direction, source, best)

            if (bestInDirection || !candidateInDirection) {
                return false
            }
            // Each branch returns true when best is not entirely past source's leading edge in the
            // direction of travel; otherwise control falls through to the checks below.
            when (direction) {
                View.FOCUS_LEFT -> {
                    if (source.left < best.right) {
                        return true
                    }
                }

                View.FOCUS_RIGHT -> {
                    if (source.right > best.left) {

                        return true

                    }
                }

                View.FOCUS_UP -> {
                    if (source.top < best.bottom) {
                        return true

                    }
                }

                View.FOCUS_DOWN -> {
                    if (source.bottom > best.top) {
                        return true
                    }

                }
                else -> throw IllegalArgumentException("direction must be one of " +

                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // Horizontal moves prefer the in-beam candidate outright, whatever the distances.
            if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {

                return true
            }
            // Example for FOCUS_UP: source.top 100, candidate.bottom 80 and best.top 50 give a gap
            // of 20 against a far-edge distance of 50, so candidate wins.
            val dist = O(direction, source, candidate)

            val farEdgeDistance = when (direction) {
                View.FOCUS_LEFT -> source.left - best.left
                View.FOCUS_RIGHT -> best.right - source.right
                View.FOCUS_UP -> source.top - best.top
                View.FOCUS_DOWN -> best.bottom - source.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of " +

                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }

            // The floor of 1 means that a far-edge distance of zero or less still lets a candidate
            // with a zero gap win.
            return dist < Math.max(1, farEdgeDistance)
        }

        /**
         * Checks that dest lies in the direction of travel from source: it must start beyond
         * source's leading edge, and either not reach as far as source on the trailing side or lie
         * wholly past source. Example for FOCUS_LEFT with source spanning 100..200: dest 50..150
         * passes, while dest 50..250 fails because it extends past source on the right.
         */
        @JvmStatic
        fun L(direction: Int, source: Rect, dest: Rect): Boolean {
            return when (direction) {
                View.FOCUS_LEFT ->
                    (source.right > dest.right || source.left >= dest.right) && source.left > dest.left

                View.FOCUS_RIGHT ->
                    (source.left < dest.left || source.right <= dest.left) && source.right < dest.right

                View.FOCUS_UP ->
                    (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top

                View.FOCUS_DOWN ->
                    (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom

                else -> throw IllegalArgumentException("direction must be one of " +

                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")

            }
        }

        /**
         * Maps a permission name to a platform permission-group name by substring, so both the
         * full android.permission.READ_SMS and a bare READ_SMS match. Branches are tried in order
         * and the first match wins; a name matching none gives null.
         */
        @JvmStatic
        fun A(permission: String): String? {
            var group: String? = null

            if (permission.contains("RECEIVE_SMS") || permission.contains("SEND_SMS") || permission.contains("READ_SMS")
                || permission.contains("RECEIVE_WAP_PUSH") || permission.contains("RECEIVE_MMS")
            ) {
                group = "android.permission-group.SMS"
            } else if (permission.contains("READ_PHONE_STATE") || permission.contains("CALL_PHONE") || permission.contains(
                    "ADD_VOICEMAIL"
                )
                || permission.contains("USE_SIP") || permission.contains("ANSWER_PHONE_CALLS")
            ) {
                group = "android.permission-group.PHONE"
            } else if (permission.contains("WRITE_EXTERNAL_STORAGE") || permission.contains("READ_EXTERNAL_STORAGE")) {
                group = "android.permission-group.STORAGE"
            } else if (permission.contains("WRITE_CALENDAR") || permission.contains("READ_CALENDAR")) {
                group = "android.permission-group.CALENDAR"
            } else if (permission.contains("READ_CONTACTS") || permission.contains("WRITE_CONTACTS")) {
                group = "android.permission-group.CONTACTS"
            } else if (permission.contains("READ_CALL_LOG") || permission.contains("WRITE_CALL_LOG")
                || permission.contains("PROCESS_OUTGOING_CALLS")
            ) {
                group = "android.permission-group.CALL_LOG"
            } else if (permission.contains("POST_NOTIFICATIONS")) {
                group = "android.permission-group.NOTIFICATIONS"
            } else if (permission.contains("BLUETOOTH_CONNECT")) {
                group = "android.permission-group.BLUETOOTH_CONNECT"
            }
            return group
        }

        /**
         * Builds a PermissionGroupItem for the same substring families as A, with a localized
         * title and no icon, except BLUETOOTH_CONNECT, which also loads a drawable. Returns null
         * when nothing matches; the resource lookups throw if the string or drawable is missing.
         */
        @JvmStatic
        fun B(context: Context, permission: String): PermissionGroupItem? {
            var permissionGroupInfo: PermissionGroupItem? = null

            if (permission.contains("RECEIVE_SMS") || permission.contains("SEND_SMS") || permission.contains("READ_SMS")
                || permission.contains("RECEIVE_WAP_PUSH") || permission.contains("RECEIVE_MMS")
            ) {
                val groupLabelText = context.resources.getString(R.string.oobe_permission_sms_title)
                permissionGroupInfo = PermissionGroupItem()
                permissionGroupInfo.icon = null
                permissionGroupInfo.label = groupLabelText
            } else if (permission.contains("READ_PHONE_STATE") || permission.contains("CALL_PHONE") || permission.contains(
                    "ADD_VOICEMAIL"
                )
                || permission.contains("USE_SIP") || permission.contains("ANSWER_PHONE_CALLS")
            ) {
                val groupLabelText = context.resources.getString(R.string.oobe_permission_phone_title)
                permissionGroupInfo = PermissionGroupItem()
                permissionGroupInfo.icon = null
                permissionGroupInfo.label = groupLabelText
            } else if (permission.contains("WRITE_EXTERNAL_STORAGE") || permission.contains("READ_EXTERNAL_STORAGE")) {
                val groupLabelText = context.resources.getString(R.string.oobe_permission_storage_title)
                permissionGroupInfo = PermissionGroupItem()
                permissionGroupInfo.icon = null
                permissionGroupInfo.label = groupLabelText
            } else if (permission.contains("WRITE_CALENDAR") || permission.contains("READ_CALENDAR")) {
                val groupLabelText = context.resources.getString(R.string.oobe_permission_calendar_title)
                permissionGroupInfo = PermissionGroupItem()
                permissionGroupInfo.icon = null
                permissionGroupInfo.label = groupLabelText
            } else if (permission.contains("READ_CONTACTS") || permission.contains("WRITE_CONTACTS")) {
                val groupLabelText = context.resources.getString(R.string.oobe_permission_contacts_title)
                permissionGroupInfo = PermissionGroupItem()
                permissionGroupInfo.icon = null
                permissionGroupInfo.label = groupLabelText
            } else if (permission.contains("READ_CALL_LOG") || permission.contains("WRITE_CALL_LOG")
                || permission.contains("PROCESS_OUTGOING_CALLS")
            ) {
                val groupLabelText = context.resources.getString(R.string.oobe_permission_calllog_title)
                permissionGroupInfo = PermissionGroupItem()
                permissionGroupInfo.icon = null
                permissionGroupInfo.label = groupLabelText
            } else if (permission.contains("POST_NOTIFICATIONS")) {
                val groupLabelText = context.resources.getString(R.string.notifications)
                permissionGroupInfo = PermissionGroupItem()
                permissionGroupInfo.icon = null
                permissionGroupInfo.label = groupLabelText
            } else if (permission.contains("BLUETOOTH_CONNECT")) {
                val groupLabelText = context.resources.getString(R.string.permissions_nearby_title)
                val icon = context.getDrawable(R.drawable.ic_nearbydevices)
                permissionGroupInfo = PermissionGroupItem(icon, groupLabelText)
            }
            return permissionGroupInfo
        }

        /**
         * Returns the permissions to request, in a fixed order and without checking which are
         * granted: four always, plus BLUETOOTH_CONNECT on API 31 and later and POST_NOTIFICATIONS
         * on API 33 and later.
         */
        @JvmStatic
        fun C(): Array<String> {
            val permissionList = ArrayList<String>()
            permissionList.add(Manifest.permission.READ_PHONE_STATE)
            permissionList.add(Manifest.permission.READ_CONTACTS)
            permissionList.add(Manifest.permission.READ_CALL_LOG)
            permissionList.add(Manifest.permission.READ_CALENDAR)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                permissionList.add(Manifest.permission.BLUETOOTH_CONNECT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                permissionList.add(Manifest.permission.POST_NOTIFICATIONS)

            return permissionList.toTypedArray()
        }

        /**
         * Returns only those permissions from a fixed list that are currently denied, keeping
         * their list order; this list never includes BLUETOOTH_CONNECT. Example on API 33 with
         * READ_CONTACTS and POST_NOTIFICATIONS denied: the sparse array has entries at indexes 1
         * and 4, and the result holds those two names.
         */
        @JvmStatic
        fun D(): Array<String> {
            val permissionList = ArrayList<String>()
            permissionList.add(Manifest.permission.READ_PHONE_STATE)
            permissionList.add(Manifest.permission.READ_CONTACTS)
            permissionList.add(Manifest.permission.READ_CALL_LOG)
            permissionList.add(Manifest.permission.READ_CALENDAR)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
            val sPermissionList = arrayOfNulls<String>(permissionList.size)
            val sPermissionListType = sPermissionList.size
            var permissionRequestCount = 0

            // The first pass marks each denied permission at its own index and counts them, so the
            // result array can be sized exactly.
            for (i in 0 until sPermissionListType) {
                if (ContextCompat.checkSelfPermission(
                        Application.instance,
                        permissionList[i]
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    e_2.s("Zenith_PermissionManager", "No permission!")
                    sPermissionList[i] = permissionList[i]
                    permissionRequestCount++
                }

            }
            val permissionsToRequest = arrayOfNulls<String>(permissionRequestCount)
            var permissionIndex = 0
            // The second pass compacts the non-null slots in order; since exactly
            // permissionRequestCount slots were filled, requireNoNulls below cannot throw.
            for (i in 0 until sPermissionListType) {
                if (sPermissionList[i] != null) {
                    e_2.s("Zenith_PermissionManager", "No permission!")
                    permissionsToRequest[permissionIndex] = sPermissionList[i]
                    permissionIndex++
                }

            }
            return permissionsToRequest.requireNoNulls()
        }

        /**
         * Fixed list of three permissions, returned unchecked and independent of API level.
         */
        @JvmStatic
        fun E(): Array<String> {
            val permissionList = ArrayList<String>()
            permissionList.add(Manifest.permission.READ_PHONE_STATE)
            permissionList.add(Manifest.permission.READ_CONTACTS)
            permissionList.add(Manifest.permission.READ_CALL_LOG)

            return permissionList.toTypedArray()
        }

        /**
         * On API 28 and later, where getProcessName exists, appends the part of the process name
         * after its first colon. Example: baseName prefs in process app:remote gives prefs_remote,
         * and app:a:b gives prefs_a:b because split is limited to two parts. The main process, or
         * an older API level, returns baseName unchanged.
         */
        @JvmStatic
        fun F(baseName: String): String {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return baseName
            }
            val processNameParts = android.app.Application.getProcessName().split(":", limit = 2)
            if (processNameParts.size == 2) {
                return baseName + "_" + processNameParts[1]
            }
            return baseName
        }

        /**
         * Opens a private preferences file whose name is made per-process through F, so separate
         * processes of the app don't write the same file.
         */
        @JvmStatic
        fun G(context: Context): SharedPreferences {
            return context.getSharedPreferences(
                F("SamsungAnalyticsPrefs"), Context.MODE_PRIVATE
            )
        }

        /**
         * Builds a backtick-quoted SQL trigger name: H("user", "INSERT") gives
         * `room_table_modification_trigger_user_INSERT`.
         */
        @JvmStatic
        fun H(tableName: String, triggerType: String): String {
            return "`room_table_modification_trigger_${tableName}_$triggerType`"
        }

        /**
         * Calls a method declared on the RemoteViews object's own runtime class by reflection: the
         * first declared method named methodName whose parameter types equal parameterTypes, or
         * simply the first with that name when parameterTypes is empty. Inherited methods are not
         * searched. Any failure, including no match, an access error or a throw from the method,
         * is caught and passed to LogHelper.write rather than propagated.
         */
        @JvmStatic
        fun I(
            remoteViews: RemoteViews,
            methodName: String,
            parameterTypes: List<Class<*>>,
            vararg parametersValues: Any?
        ) {
            try {
                val mActionMethod: Method = remoteViews.javaClass.declaredMethods.first {
                    // setAccessible runs inside the predicate, so every method inspected up to the
                    // match is made accessible, not just the one chosen.
                    it.isAccessible = true
                    // declaredMethods has no defined order, so with an empty parameterTypes list
                    // and an overloaded name, which overload runs is not fixed.
                    it.name == methodName && (if (parameterTypes.isEmpty()) {
                        true
                    } else {
                        it.parameterTypes.toList() == parameterTypes
                    })
                }
                // The varargs are spread into invoke; a count or type mismatch raises
                // IllegalArgumentException, which the catch below logs.
                mActionMethod.invoke(remoteViews, *parametersValues)
            } catch (e: Exception) {
                val message = "$methodName ${parametersValues.size} isn't supported. $e"
                LogHelper.write(this, " ", message, "GWT:RemoteViewsExtension")
            }
        }

        /**
         * Returns false at the first non-null permission that is denied, leaving preferences
         * untouched; null entries are skipped, and context is dereferenced only when there is a
         * non-null entry. When none is denied, it stores false under each permission name except
         * POST_NOTIFICATIONS and returns true, so an empty or all-null array also returns true.
         */
        @JvmStatic
        fun J(
            context: Context?,
            sPermissionList: Array<String?>
        ): Boolean {
            for (i in sPermissionList.indices) {
                if (sPermissionList[i] != null) {
                    if (ContextCompat.checkSelfPermission(
                            context!!,
                            sPermissionList[i]!!
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        e_2.s("Zenith_PermissionManager", "No permission!")
                        return false
                    }
                }
            }
            for (permissionType in sPermissionList) {
                if (permissionType != null && Manifest.permission.POST_NOTIFICATIONS != permissionType) {
                    val permission = permissionType!!
                    e_2.s("Zenith_PermissionManager", "setPermissionNaverAskAgain val = false")
                    Preferences.put(permission, false)
                }
            }
            return true
        }

        /**
         * True only when both the left and the right bud report being worn.
         */
        @JvmStatic
        fun K(): Boolean {
            val deviceStatus = Application.coreService.getEarBudsInfo()
            return deviceStatus.wearingL && deviceStatus.wearingR
        }

        /**
         * True when at least one bud reports being worn.
         */
        @JvmStatic
        fun M(): Boolean {
            val deviceStatus = Application.coreService.getEarBudsInfo()
            return deviceStatus.wearingL || deviceStatus.wearingR
        }

        /**
         * Starts account sign-in. When SaUtil.isElsaNorInstalled reports the account app, it
         * builds either a popup sign-in intent or an add-account intent, both carrying the app id,
         * client secret, package name and protocol version; otherwise it opens
         * SaWebViewRelayActivity in sign-in mode. A non-null launcher receives the intent so that
         * its result is delivered; otherwise startActivity is called on the application object.
         */
        @JvmStatic
        fun N(isPopUp: Boolean, result: ActivityResultLauncher<Intent>?) {
            SaLog.debug(
                "SaPublicInterface",
                "launchSaSignIn isResultLauncherNull : " + (result == null)
            )
            val intent = if (SaUtil.isElsaNorInstalled(Application.instance)) {
                SaLog.debug("SaPublicInterface", "launchSaSignIn isPopUp: $isPopUp")
                if (isPopUp) {
                    val context = Application.instance
                    Intent("com.msc.action.elsanor.SIGNIN_POPUP").apply {
                        putExtra("client_id", SamsungKidAccountUtil.getAppID(context))
                        putExtra("client_secret", "CLIENT_SECRET_PLACEHOLDER")
                        putExtra("mypackage", context.packageName)
                        putExtra("OSP_VER", "OSP_02")
                    }
                } else {
                    val context = Application.instance
                    Intent("com.osp.app.signin.action.ADD_SAMSUNG_ACCOUNT").apply {
                        putExtra("client_id", SamsungKidAccountUtil.getAppID(context))
                        putExtra("MODE", "ADD_ACCOUNT")
                        putExtra("client_secret", "CLIENT_SECRET_PLACEHOLDER")
                        putExtra("mypackage", context.packageName)
                        putExtra("OSP_VER", "OSP_02")
                    }
                }
            } else {
                Intent(Application.instance, SaWebViewRelayActivity::class.java)
                    .apply { putExtra("mode", "sign-in") }
            }
            if (result != null)
                result.launch(intent)
            else
                Application.instance.startActivity(intent)
        }

        /**
         * Writes value under extra_head_tracking in the Bundle returned by the spatial sensor
         * manager's setting bundle, then broadcasts that Bundle only when the key was absent or
         * its previous value differs. Example: key absent and value false broadcasts; stored true
         * and value true stays silent. A get() result that isn't a Bundle throws
         * ClassCastException.
         */
        @JvmStatic
        fun Q(value: Boolean) {
            val coreService = Application.coreService
            val spatialSettingBundle = coreService.getSpatialSensorManager().mSpatialSensorManagerImpl
            val settingBundle = spatialSettingBundle.mSettingBundle
            val extraOutputBundle = settingBundle.get() as Bundle
            // Null marks a missing key, so the first write always counts as a change, even when it
            // matches getBoolean's default.
            val oldValue: Boolean? =
                if (extraOutputBundle.containsKey("extra_head_tracking")) extraOutputBundle.getBoolean(
                    "extra_head_tracking",
                    false
                ) else null
            val newValue = value
            extraOutputBundle.putBoolean("extra_head_tracking", newValue)
            if (oldValue == null || oldValue != newValue) {
                e_2.s("Zenith_SpatialSettingBundle", "onChanged()")
                val intent = Intent("com.samsung.accessory.hearablemgr.core.service.SpatialSettingBundle.ACTION_SPATIAL_AUDIO_SETTING_BUNDLE_UPDATED")
                intent.putExtra("extra_bundle", extraOutputBundle)
                Util.sendPermissionBroadcast(Application.instance, intent)
            }
        }

        /**
         * Broadcasts the spatial audio setting together with the current head-tracking value from
         * the earbud info on every call, with no change check, unlike Q; the manager is used only
         * to reach its core service.
         */
        @JvmStatic
        fun R(spatialAudioSetting: Boolean) {
            val manager = Application.coreService.getSpatialSensorManager().mSpatialSensorManagerImpl
            e_2.s(
                "Zenith_SpatialSensorManagerImpl",
                "notifySpatialAudioSettingUpdated() : $spatialAudioSetting"
            )
            val intent = Intent("com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager.ACTION_SPATIAL_AUDIO_SETTING_UPDATED")
            intent.putExtra("extra_value", spatialAudioSetting)
            intent.putExtra("extra_head_tracking", manager.coreService.getEarBudsInfo().spatialAudioHeadTracking)
            Util.sendPermissionBroadcast(Application.instance, intent)
        }

        /**
         * Creates the app's four notification channels with fixed ids and importance levels;
         * NotificationChannel needs API 26 or later. Re-creating an existing id is allowed, but
         * the platform then keeps the existing importance and updates only the name, so the levels
         * here take effect only the first time.
         */
        @JvmStatic
        fun U(context: Context) {
            e_2.s("Zenith_AppNotificationChannels", "register() : $context")
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "010_general_notifications",
                    context.getString(R.string.general_notifications),
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
            )
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "030_notification_delays",
                    context.getString(R.string.notification_delays),
                    NotificationManager.IMPORTANCE_MIN,
                )
            )
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "090_new_tips_notification",
                    context.getString(R.string.card_menu_tips_and_user_guide),
                    NotificationManager.IMPORTANCE_LOW,
                )
            )
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "040_neck_notification",
                    context.getString(R.string.neck_stretch_title),
                    NotificationManager.IMPORTANCE_HIGH,
                )
            )
        }

        /**
         * Requests an account token. With the account app present, it stores a weak reference to
         * context, checks SaPreconditions and, if they pass, records scope and a not-expired state
         * on the token helper before calling requestToken. Without the app, it delegates to the
         * helper's requestTokenFallback. The weak reference lets a passed Activity be collected
         * while the request is pending.
         */
        @JvmStatic
        fun V(context: Context?, scope: String?, listener: ResultCallback?) {
            SaLog.debug("SaPublicInterface",
                "requestSaToken() isTokenExpired: false, scope:$scope")
            if (SaUtil.isElsaNorInstalled(Application.instance)) {
                SaLog.debug("SaSamsungTokenHelper", "requestSaToken()")
                SaSamsungTokenHelper.contextRef = WeakReference(context)
                // On a failed precondition only a debug line is written here; the helper's scope
                // and expiry fields keep their earlier values.
                if (SaPreconditions.isFailed(context, listener)) {
                    SaLog.debug("SaSamsungTokenHelper", "Precondition failed")
                } else {
                    SaSamsungTokenHelper.isTokenExpired = false
                    SaSamsungTokenHelper.scope = scope
                    SaSamsungTokenHelper.requestToken()
                }
            } else {
                SaSamsungTokenHelper.requestTokenFallback(context, listener)
            }
        }

        /**
         * Returns the spatial sensor manager's gyroCalibrator, which may be null, after logging
         * it.
         */
        @JvmStatic
        fun z(): BluetoothSocketConnector? {
            val coreService = Application.coreService
            val spatialSettingBundle = coreService.getSpatialSensorManager().mSpatialSensorManagerImpl
            val gyroCalibrator = spatialSettingBundle.gyroCalibrator
            Logger2.appendAndLog(StringBuilder("getGyroCalibrator() : "), gyroCalibrator,
                "Zenith_SpatialSensorManagerImpl")
            return gyroCalibrator
        }

        /**
         * Stores the noise-control mode in the cached earbud info before sending it through
         * sendSppMessage as a one-byte diagnostics message with 0 as the second argument, so Y's
         * already-set check sees the new mode at once. toByte keeps only the low eight bits, so
         * 256 would be sent as 0.
         */
        @JvmStatic
        fun W(value: Int) {
            val coreService = Application.coreService
            val deviceStatus = coreService.getEarBudsInfo()
            deviceStatus.noiseControls = value
            coreService.sendSppMessage(DiagnosticsMsgNoiseControl(value.toByte(), 0))
        }

        /**
         * Same wear test as h, but on success it sets mode 2 through W. On failure it passes the
         * prompt to d_2.Q0 only when showToast is true, always logs the one-earbud flag, and
         * returns false without changing the mode.
         */
        @JvmStatic
        fun X(context: Context, showToast: Boolean): Boolean {
            val deviceStatus = Application.coreService.getEarBudsInfo()
            if (K()) {
                W(2)
                return true
            }
            if (!M() || !deviceStatus.noiseControlsWithOneEarbud) {
                if (showToast) {
                    val fullyConnectedMessage =
                        if (Application.coreService.getEarBudsInfo().noiseControlsWithOneEarbud) {
                            context.getString(R.string.put_your_earbuds_to_continue)
                        } else {
                            if (!M()) {
                                context.getString(R.string.put_your_earbuds_to_continue)
                            } else {
                                context.getString(R.string.put_in_both_of_your_earbuds_to_continue)
                            }
                        }
                    com.bumptech.glide.d_2.Q0(context, fullyConnectedMessage)
                }
                Logger2.appendAndLog(
                    StringBuilder("setAmbientSound fail, noiseControlsWithOneEarbud state : "),
                    deviceStatus.noiseControlsWithOneEarbud,
                    "Zenith_NoiseControlUtil"
                )
                return false
            } else {
                W(2)
                return true
            }
        }

        /**
         * Same flow as X with mode 1 on success, except that the failure path writes no log line.
         */
        @JvmStatic
        fun Z(context: Context, showToast: Boolean): Boolean {
            val deviceStatus = Application.coreService.getEarBudsInfo()
            if (K()) {
                W(1)
                return true
            }

            if (!M() || !deviceStatus.noiseControlsWithOneEarbud) {
                if (showToast) {

                    var fullyConnectedMessage =
                        if (Application.coreService.getEarBudsInfo().noiseControlsWithOneEarbud) {
                            context.getString(R.string.put_your_earbuds_to_continue)
                        } else {
                            if (!M()) {
                                context.getString(R.string.put_your_earbuds_to_continue)
                            } else {
                                context.getString(R.string.put_in_both_of_your_earbuds_to_continue)
                            }
                        }
                    com.bumptech.glide.d_2.Q0(context, fullyConnectedMessage)
                }
                return false
            } else {
                W(1)
                return true
            }
        }

        /**
         * Switches noise control to value unless it is already current. A value equal to the
         * stored mode gives false before any other branch is tried, so Y(2) while in mode 2 does
         * nothing. Values 1 and 2 go through Z and X with prompts suppressed, so they can still
         * fail the wear test; 0 is set directly through W with no wear check; any other value
         * returns false.
         */
        @JvmStatic
        fun Y(value: Int): Boolean {
            val currentState = Application.coreService.getEarBudsInfo().noiseControls
            return when (value) {
                currentState -> {
                    LogFormat.logWithValue("already set to noise control state : ",
                        "Zenith_NoiseControlUtil", value)
                    false
                }
                // Example: current mode 0, value 1, one bud worn and the one-earbud flag off makes
                // Z return false, and the mode stays 0.
                1 -> Z(Application.instance,
                    false)
                2 -> X(Application.instance, false)
                0 -> {
                    W(0)
                    true
                }
                else -> false
            }
        }

        /**
         * Shows an authentication-failed message with a single positive button; this method
         * neither waits for nor reports the user's choice.
         */
        @JvmStatic
        fun a0(activity: Activity) {
            AlertDialogBuilder(activity).apply {
                setMessage(R.string.authentication_failed)
                setPositiveButton(R.string.ok, DialogButtonListener(18))
            }.show()
        }

        /**
         * Packs display density, the configured font scale and a converter into a ScaledDensity.
         * The linear converter is used when FontScaling.useLinearScaling is true, or when
         * ScaleConverterFactory has no converter for this scale; the as Boolean cast throws if
         * that flag's value isn't a Boolean.
         */
        @JvmStatic
        fun a(context: Context): ScaledDensity {
            val fontScale = context.getResources().getConfiguration().fontScale

            val nonLinearScale: ScaleConverter
            if (FontScaling.useLinearScaling.value as Boolean) {
                nonLinearScale = LinearScaleConverter(fontScale)
            } else {
                nonLinearScale = ScaleConverterFactory.forScale(fontScale) ?: LinearScaleConverter(fontScale)
            }

            val density = context.getResources().getDisplayMetrics().density

            return ScaledDensity(density, fontScale, nonLinearScale)

        }

        /**
         * Logs at FINE level a line made of the queue name, the message left-justified and
         * space-padded to 22 characters, a colon and the task name. Example: queue io, message
         * scheduled and task t1 give io, then scheduled followed by 13 spaces, then ": t1". A null
         * message prints as null, and longer messages are not cut.
         */
        @JvmStatic
        fun b(task: Task, queue: TaskQueue, message: String?) {
            val qLog = TaskRunner.logger
            val msg = queue.name + " " + String.format("%-22s", message) + ": " + task.name
            qLog.fine(msg)
        }

        /**
         * Collects display groups for every listed permission that isn't granted and, if any are
         * found, shows a non-cancelable dialog that lists them with the app name in bold. Returns
         * that dialog, or null when every permission is granted or none could be labelled. A null
         * entry in mStringArray throws at the !! before any dialog is built.
         */
        @JvmStatic
        fun b0(
            activity: Activity,
            appname: String,
            mStringArray: Array<String?>,
            addPermission: DialogListener?
        ): AlertDialog? {
            Log.i("Zenith_PermissionManager", "mStringArray.length" + mStringArray.size)
            var alert: AlertDialog? = null
            // The set collapses repeats only as far as PermissionGroupItem's equality allows, and
            // the dialog lists what remains in the set's iteration order.
            val permissionGroupSet: MutableSet<PermissionGroupItem> = HashSet(mStringArray.size)
            val pm: PackageManager = activity.packageManager

            for (permission in mStringArray) {
                e_2.s("Zenith_PermissionManager", "permission : $permission")
                if (ContextCompat.checkSelfPermission(
                        activity,
                        permission!!
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        val pInfo = pm.getPermissionInfo(permission, PackageManager.GET_META_DATA)
                        var groupName: String? = pInfo.group

                        // A permission whose system group is UNDEFINED is reassigned by substring
                        // through A, which may give null.
                        if (groupName.equals("android.permission-group.UNDEFINED", true)) {
                            groupName = A(permission)
                            Log.i("Zenith_PermissionManager",
                                "Match: $permission with group: $groupName")
                        }

                        // Null or empty groups fall back to the hardcoded items from B, as does
                        // the Bluetooth group on API 31 and later; permissions that B doesn't
                        // recognise are then left out of the dialog.
                        if (groupName == null || groupName.isEmpty() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && groupName == "android.permission-group.BLUETOOTH_CONNECT")) {
                            val hardcodedPermissionGroupInfo =
                                B(activity, permission)
                            if (hardcodedPermissionGroupInfo != null) {
                                permissionGroupSet.add(hardcodedPermissionGroupInfo)
                                Log.i("Zenith_PermissionManager",
                                    "Read hardcode permission group: $permission match: ${hardcodedPermissionGroupInfo.label}")
                            }
                        } else {
                            // Other groups take their icon and label from the system; a lookup
                            // failure such as NameNotFoundException lands in the catch below, and
                            // that permission is skipped.
                            val groupInfo = pm.getPermissionGroupInfo(groupName,
                                PackageManager.GET_META_DATA)
                            val permissionGroupListInfo = PermissionGroupItem(groupInfo.loadIcon(pm),
                                groupInfo.loadLabel(pm).toString())
                            permissionGroupSet.add(permissionGroupListInfo)
                        }

                    } catch (e: Exception) {
                        Log.i("Zenith_PermissionManager", "Permission label fetch $e")
                    }
                }
            }

            Log.i(
                "Zenith_PermissionManager",
                "permissionGroupSet size = " + permissionGroupSet.size
            )

            if (permissionGroupSet.size > 0) {
                val list = ArrayList(permissionGroupSet)

                val adapter = PermissionGroupListAdapter(activity, list)
                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
                    LayoutInflater
                val dialogView: View =
                    inflater.inflate(R.layout.dialog_permission_list, null)
                val permissionListview = dialogView.findViewById<ListView>(R.id.permission_list)!!
                permissionListview.adapter = adapter
                val popupMessage = dialogView.findViewById<TextView>(R.id.popup_message_textview)!!
                // The formatted warning must contain appname exactly, since the index found here
                // bounds the bold span; indexOf is case-sensitive.
                val warningMessage =
                    activity.getString(R.string.warning_message_for_Runtime_permission, appname)
                val start = warningMessage.indexOf(appname, ignoreCase = false)
                val sb = SpannableString(warningMessage)
                sb.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + appname.length,
                    0
                )
                popupMessage.text = sb

                val builder = AlertDialog.Builder(activity)
                // setCancelable(false) means back presses and outside touches leave the dialog
                // open.
                alert = builder.setView(dialogView).setCancelable(false).create()
                val window = alert.window
                // A transparent window background lets the inflated layout's own background define
                // how the dialog looks.
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                dialogView.findViewById<TextView>(R.id.cancel_btn)!!
                    .setOnClickListener(ClickAction(15, addPermission))

                // Only the settings button's listener receives the dialog itself; the cancel
                // button's listener receives only addPermission.
                dialogView.findViewById<TextView>(R.id.settings)!!
                    .setOnClickListener(ClickListener(alert, 5, addPermission))

                alert.show()
            }
            return alert
        }

        /**
         * Rebuilds the range with a new positive step, throwing IllegalArgumentException when step
         * is zero or negative. fromClosedRange moves the last element to the final reachable
         * value: 1..10 with step 3 yields 1, 4, 7, 10, while 1..9 with step 3 ends at 7. An
         * IntRange's own step is 1, so the positive step is the one used.
         */
        @JvmStatic
        fun c0(progressionExtractor: IntRange, step: Int): IntProgression {
            if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")

            return IntProgression.fromClosedRange(
                progressionExtractor.first,
                progressionExtractor.last,
                if (progressionExtractor.step <= 0) -step else step
            )
        }

        /**
         * Maps 0 to 3, 1 to 1 and 2 to 2; any other value throws NoWhenBranchMatchedException
         * instead of returning a default.
         */
        @JvmStatic
        fun r(transactionResult: Int): Int =
            when (transactionResult) {
                0 -> 3
                1 -> 1
                2 -> 2
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * Follows the chain of last elements through open tags, descending into each tag's atomic
         * block if it has one, else into its sequence block. At the first last element that is
         * closed, the tag that led there is marked closed. Example: if the top-level last tag T1
         * is open and its sequence children end in a closed tag, T1.open becomes false; a closed
         * top-level last tag changes nothing, because tagEl starts as null.
         */
        @JvmStatic
        fun w0(parentEl: NodeList, tagEl: MarkupTag?) {
            val last: MarkupTag? = NodeList.get(parentEl, parentEl.size - 1) as MarkupTag?
            if (last != null) {
                if (last.open) {
                    val atomicBlock = last.atomicBlock
                    if (atomicBlock != null) {
                        w0(atomicBlock.children, last)
                    } else {
                        val sequenceBlock = last.sequenceBlock
                        if (sequenceBlock != null) {
                            w0(sequenceBlock.children, last)
                        }
                    }
                } else {
                    if (tagEl != null) {
                        tagEl.open = false
                    }
                }
            }
        }

        /**
         * Opens a sequence: builds a Sequence_Start tag whose sequence block is merged from attrs,
         * resets the parser's previous sequence block, installs a second, separate copy of attrs
         * as the parser's current block, then places the tag. o must be a MarkupParser, or the
         * cast throws ClassCastException.
         */
        @JvmStatic
        fun x0(o: Any, attrs: Block?) {
            val parser = o as MarkupParser
            val result = MarkupTag()
            val sequenceBlock = Block()
            result.sequenceBlock = sequenceBlock
            r0(sequenceBlock, attrs)
            val lastAttrs = parser.sequenceBlock
            // The old block is emptied in place rather than just replaced: its level is reset,
            // every style field is cleared before the style is detached, and all child nodes are
            // removed, so any other holder of that block sees it empty.
            if (lastAttrs != null) {
                lastAttrs.level = 0
                val lastStyle = lastAttrs.style
                if (lastStyle != null) {
                    lastStyle.attributes = null
                    lastStyle.link = null
                    lastStyle.value = null
                    lastStyle.type = null
                    lastStyle.width = 0
                    lastStyle.height = 0
                    lastStyle.sizeInfo = null
                    lastStyle.color = null
                    lastStyle.size = 0
                    lastStyle.name = null
                    lastStyle.font = null
                    lastAttrs.style = null
                }
                val lastChildren = lastAttrs.children
                if (lastChildren != null) {
                    // Rewinds the cursor, then reads and removes the current node until next
                    // returns null, which empties the list.
                    NodeList.rewind(lastChildren)
                    var firstTag = NodeList.next(lastAttrs.children) as MarkupTag?
                    while (firstTag != null) {
                        NodeList.removeCurrent(lastAttrs.children)
                        firstTag = NodeList.next(lastAttrs.children) as MarkupTag?
                    }
                }
            }
            val currentAttrs = Block()
            parser.sequenceBlock = currentAttrs
            r0(currentAttrs, attrs)

            result.name = "Sequence_Start"
            // When already inside an atomic or sequence section, u0 nests the tag under the
            // innermost open tag; otherwise the tag starts a top-level sequence, and inSequence is
            // set so that later start tags nest.
            if (parser.inAtomic || parser.inSequence) {
                u0(parser.tags, result)
            } else {
                parser.inSequence = true
                y0(parser.tags, result)
            }
        }

        /**
         * Formats nanoseconds as whole seconds, milliseconds or microseconds, right-aligned in six
         * characters. It rounds half away from zero by adding or subtracting half a unit before
         * the truncating division. Each threshold sits half a unit below 1000, so 999_499 gives
         * 999 µs while 999_500 gives 1 ms instead of 1000 µs. Seconds end in a space so they line
         * up with the two-letter units, and zero gives 0 µs.
         */
        @JvmStatic
        fun v(nanoseconds: Long): String {
            val seg0 =
                if (nanoseconds <= -999500000) "${(nanoseconds - 500000000) / 1000000000} s "
                else if (nanoseconds <= -999500) "${(nanoseconds - 500000) / 1000000} ms"
                else if (nanoseconds <= 0) "${(nanoseconds - 500) / 1000} \u00B5s"
                else if (nanoseconds < 999500) "${(nanoseconds + 500) / 1000} \u00B5s"
                else if (nanoseconds < 999500000) "${(nanoseconds + 500000) / 1000000} ms"
                else "${(nanoseconds + 500000000) / 1000000000} s "
            // %6s pads on the left only; longer strings such as 12345 ms are not truncated.
            return String.format("%6s", seg0)
        }

        /**
         * Returns a horizontal correction for an ellipsized left-to-right line whose left edge
         * starts before the layout's left side, and 0 for every other line. The ellipsis start is
         * measured from the line's left, the width of one ellipsis character is added, and the
         * space remaining to the layout width, halved for centred text, is added to the overhang.
         * Example: left -20, ellipsis at x 180, ellipsis width 10, layout width 200 and normal
         * alignment give start 200, right 210, ellipsisLeft -10 and a result of 10.
         */
        @JvmStatic
        fun x(layout: Layout, line: Int, ellipsisPaint: Paint): Float {
            val left: Float = layout.getLineLeft(line)
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT && left < 0f) {
                val lineStart = layout.getLineStart(line)
                val ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - left
                val ellipsisRight = ellipsisPaint.measureText("\u2026") + ellipsisStart
                val absLeft: Float
                val ellipsisLeft: Float
                when (layout.getParagraphAlignment(line)) {
                    Layout.Alignment.ALIGN_CENTER -> {
                        absLeft = abs(left)
                        ellipsisLeft = (layout.width - ellipsisRight) / 2f
                    }
                    else -> {
                        absLeft = abs(left)
                        ellipsisLeft = layout.width - ellipsisRight
                    }
                }
                return ellipsisLeft + absLeft
            }
            return 0f
        }

        /**
         * Right-to-left counterpart of x. It applies only to ellipsized RTL lines whose right edge
         * passes the layout width, and returns the negative overhang minus the space left for the
         * ellipsis, halved for centred text; other lines give 0. Example: width 200, line right
         * 230, ellipsis at x 40 and 10 wide give an offset of 190, right 200, ellipsisLeft 0 and a
         * result of -30.
         */
        @JvmStatic
        fun y(layout: Layout, line: Int, ellipsisPaint: Paint): Float {
            if (layout.getEllipsisCount(line) > 0) {
                val paragraphDirection = layout.getParagraphDirection(line)
                if (paragraphDirection == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(line)) {
                    val lineStart = layout.getLineStart(line)
                    val ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                    val ellipsisStartOffset = layout.getLineRight(line) - ellipsisStart
                    val ellipsisRight = ellipsisPaint.measureText("\u2026") + ellipsisStartOffset
                    val lineRightGap: Float
                    val ellipsisLeft: Float
                    when (layout.getParagraphAlignment(line)) {
                        Layout.Alignment.ALIGN_CENTER -> {
                            lineRightGap = layout.width - layout.getLineRight(line)
                            ellipsisLeft = (layout.width - ellipsisRight) / 2f
                        }
                        else -> {
                            lineRightGap = layout.width - layout.getLineRight(line)
                            ellipsisLeft = layout.width - ellipsisRight
                        }
                    }
                    return lineRightGap - ellipsisLeft
                }
            }
            return 0f
        }

        /**
         * Merges newAttrs into dest: a positive level replaces dest's, a present style replaces
         * dest's style with a fresh one filled by q0, and the source children are appended in
         * order after dest's existing ones, as new nodes pointing at the same MarkupTag objects.
         * If newAttrs has no children list, dest's list is replaced by an empty one and its old
         * nodes are dropped; a null newAttrs changes nothing.
         */
        @JvmStatic
        fun r0(dest: Block, newAttrs: Block?) {
            if (newAttrs == null) {
                return
            }

            val level = newAttrs.level
            if (level > 0) {
                dest.level = level
            }
            if (newAttrs.style != null) {
                val style = Style()
                dest.style = style
                q0(style, newAttrs.style)
            }
            val children = newAttrs.children
            if (children != null) {
                // Rewinding first makes next start from the beginning, even if an earlier walk
                // left the cursor elsewhere.
                NodeList.rewind(children)
                if (dest.children == null) dest.children = NodeList.create()

                var tagEl = NodeList.next(newAttrs.children) as MarkupTag?
                while (tagEl != null) {
                    y0(dest.children, tagEl)
                    tagEl = NodeList.next(newAttrs.children) as MarkupTag?
                }
            } else {
                dest.children = NodeList.create()
            }
        }

        /**
         * Appends tag at the deepest open point reached through the chain of last elements. While
         * the last element is open, it descends into that element's atomic block, else its
         * sequence block, creating an empty child list when needed; if the open tag has neither
         * block, the tag is appended to the current list. An empty list takes the tag directly.
         */
        @JvmStatic
        fun u0(list: NodeList, tag: MarkupTag) {
            val lastEl: MarkupTag? = NodeList.get(list, list.size - 1) as MarkupTag?
            if (lastEl != null) {
                if (lastEl.open) {
                    val atomicBlock = lastEl.atomicBlock
                    if (atomicBlock != null) {
                        val children = atomicBlock.children
                        if (children != null) {
                            u0(children, tag)
                        } else {
                            atomicBlock.children = NodeList.create()
                            u0(atomicBlock.children, tag)
                        }
                    } else {
                        val sequenceBlock = lastEl.sequenceBlock
                        if (sequenceBlock != null) {
                            val children = sequenceBlock.children
                            if (children != null) {
                                u0(children, tag)
                            } else {
                                sequenceBlock.children = NodeList.create()
                                u0(sequenceBlock.children, tag)
                            }
                        } else {
                            y0(list, tag)
                        }
                    }
                } else {
                    // A closed last element is reopened when the new tag is itself an atomic or
                    // sequence start. In every case the tag goes into that element's block
                    // children, or into this list if the element has no block.
                    if ("Atomic_Start".compareTo(tag.name) == 0 || "Sequence_Start".compareTo(
                            tag.name
                        ) == 0
                    ) {
                        lastEl.open = true
                    }
                    var target: NodeList? = list
                    val atomicBlock = lastEl.atomicBlock
                    if (atomicBlock != null) {
                        target = atomicBlock.children
                    } else {
                        val sequenceBlock = lastEl.sequenceBlock
                        if (sequenceBlock != null) {
                            target = sequenceBlock.children
                        }
                    }
                    if (target != null) {
                        y0(target, tag)
                    } else {
                        // Reached only when the block exists but has no child list yet; the new
                        // list is attached to that block before appending, so the tag stays
                        // reachable.
                        target = NodeList.create()
                        if (atomicBlock != null) atomicBlock.children = target else lastEl.sequenceBlock?.children = target
                        y0(target, tag)
                    }
                }
            } else {
                y0(list, tag)
            }
        }

        /**
         * Precondition: list is non-null and has a sentinel head whose previous link points at the
         * tail, as in a circular doubly linked list; a null list makes the !! throw
         * NullPointerException. The value may be null and is stored as given.
         */
        @JvmStatic
        fun y0(list: NodeList?, v: MarkupTag?) {
            // Links the new node in just before the sentinel head, which appends it at the tail.
            val h = list!!.head as ListNode
            val next = ListNode(17)
            next.value = v
            next.next = h
            next.previous = h.previous as ListNode
            (h.previous as ListNode).next = next
            h.previous = next
            // size is updated by hand because the node is linked directly rather than through a
            // NodeList method.
            list.size++
        }

        /**
         * Performs the same merge as r0; v0 calls this one for atomic blocks, while x0 calls r0
         * for sequence blocks.
         */
        @JvmStatic
        fun m0(dest: Block, newAttrs: Block?) {
            if (newAttrs == null) {
                return
            }

            val level = newAttrs.level
            if (level > 0) {
                dest.level = level
            }
            if (newAttrs.style != null) {
                val style = Style()
                dest.style = style
                q0(style, newAttrs.style)
            }
            val children = newAttrs.children
            if (children != null) {
                NodeList.rewind(children)
                if (dest.children == null) dest.children = NodeList.create()

                var tagEl = NodeList.next(newAttrs.children) as MarkupTag?
                while (tagEl != null) {
                    y0(dest.children, tagEl)
                    tagEl = NodeList.next(newAttrs.children) as MarkupTag?
                }
            } else {
                dest.children = NodeList.create()
            }
        }

        /**
         * Copies set fields from newAttrs onto dest: strings only when non-empty and numbers only
         * when positive, so an unset value never erases what dest holds. Example: dest.size 12
         * with newAttrs.size 0 stays 12. sizeInfo and attributes are instead replaced by fresh
         * objects whenever the source has them, filled by the same rules, so dest's earlier nested
         * values are dropped.
         */
        @JvmStatic
        fun q0(dest: Style, newAttrs: Style?) {
            if (newAttrs == null) {
                return
            }

            if (!TextUtils.isEmpty(newAttrs.name)) {
                dest.name = newAttrs.name
            }
            if (!TextUtils.isEmpty(newAttrs.value)) {
                dest.value = newAttrs.value
            }
            if (!TextUtils.isEmpty(newAttrs.type)) {
                dest.type = newAttrs.type
            }
            val size = newAttrs.size
            if (size > 0) {
                dest.size = size
            }
            if (!TextUtils.isEmpty(newAttrs.color)) {
                dest.color = newAttrs.color
            }
            if (!TextUtils.isEmpty(newAttrs.font)) {
                dest.font = newAttrs.font
            }
            val width = newAttrs.width
            if (width > 0) {
                dest.width = width
            }
            val height = newAttrs.height
            if (height > 0) {
                dest.height = height
            }
            if (newAttrs.sizeInfo != null) {
                // The fresh SizeInfo keeps its constructor defaults for any source field that is
                // zero or empty.
                val sizeInfo = SizeInfo(0)
                dest.sizeInfo = sizeInfo
                val newSizeInfo = newAttrs.sizeInfo
                if (newSizeInfo != null) {
                    val newWidth = newSizeInfo.width
                    if (newWidth > 0) {
                        sizeInfo.width = newWidth
                    }
                    val newHeight = newSizeInfo.height
                    if (newHeight > 0) {
                        sizeInfo.height = newHeight
                    }
                    if (!TextUtils.isEmpty(newSizeInfo.unit)) {
                        sizeInfo.unit = newSizeInfo.unit
                    }
                }
            }
            if (!TextUtils.isEmpty(newAttrs.link)) {
                dest.link = newAttrs.link
            }
            if (newAttrs.attributes != null) {
                val attributes = KeyValue()
                dest.attributes = attributes
                val newAttributes = newAttrs.attributes
                if (newAttributes != null) {
                    if (!TextUtils.isEmpty(newAttributes.key as String?)) {
                        attributes.key = newAttributes.key as String?
                    }
                    if (!TextUtils.isEmpty(newAttributes.value as String?)) {
                        attributes.value = newAttributes.value as String?
                    }
                }
            }
        }

        /**
         * Opens an atomic section: builds an Atomic_Start tag whose atomic block is merged from
         * attrs through m0, then places it as x0 does, nesting through u0 when already inside a
         * section, or otherwise starting a top-level one and setting inAtomic. Unlike x0, it
         * leaves the parser's sequence block alone.
         */
        @JvmStatic
        fun v0(o: Any, attrs: Block?) {
            val parser = o as MarkupParser
            val result = MarkupTag()
            val atomicBlock = Block()
            result.atomicBlock = atomicBlock
            m0(atomicBlock, attrs)
            if (attrs != null) {
                if (attrs.style != null) {
                    q0(Style(), attrs.style)
                }
                val children = attrs.children
                if (children != null) {
                    NodeList.rewind(children)
                    var tag = NodeList.next(attrs.children) as MarkupTag?
                    while (tag != null) {
                        y0(NodeList.create(), tag)
                        tag = NodeList.next(attrs.children) as MarkupTag?
                    }
                } else {
                    NodeList.create()
                }
            }
            result.name = "Atomic_Start"
            if (parser.inAtomic || parser.inSequence) {
                u0(parser.tags, result)
            } else {
                parser.inAtomic = true
                y0(parser.tags, result)
            }
        }

        /**
         * Empties a section in place: level becomes 0, title and summary become null, the header's
         * label is cleared and its style wiped by j0, and every item in the chain is cleared by
         * i0. The header cell and the item chain stay attached with only their contents reset;
         * null does nothing.
         */
        @JvmStatic
        fun h0(section: Section?) {
            if (section == null) {
                return
            }
            section.level = 0
            section.title = null
            val header = section.header
            if (header != null) {
                header.second = null
                val headerStyle = header.first as Style?
                if (headerStyle != null) {
                    j0(headerStyle)
                }
            }
            section.summary = null
            val items = section.items
            if (items != null) {
                i0(items)
            }
        }

        /**
         * Walks a Cell chain in which first holds an Item and second the next Cell, clearing each
         * item's text characters, text attributes, value, name and style fields. next is read
         * before anything is cleared; cells with a null item are skipped but still followed.
         */
        @JvmStatic
        fun i0(start: Cell?) {
            var cell = start
            while (cell != null) {
                // In n0 the same Cell type carries a Style and a String, so what first and second
                // mean depends on the caller.
                val next = cell.second as Cell?
                val item = cell.first as Item?
                if (item != null) {
                    val text = item.text
                    if (text != null) {
                        text.chars = null
                        val attributes = text.attributes as KeyValue?
                        if (attributes != null) {
                            attributes.key = null
                            attributes.value = null
                        }
                    }
                    item.value = null
                    item.name = null
                    val style = item.style
                    if (style != null) {
                        j0(style)
                    }
                }
                cell = next
            }
        }

        /**
         * Wipes every field of style in place, including its attributes pair and size info, which
         * stay attached but emptied; x0, by contrast, clears the style's own fields and then
         * detaches the style.
         */
        @JvmStatic
        fun j0(style: Style?) {
            if (style == null) {
                return
            }
            val attributes = style.attributes
            if (attributes != null) {
                attributes.key = null
                attributes.value = null
            }
            val sizeInfo = style.sizeInfo
            if (sizeInfo != null) {
                sizeInfo.width = 0
                sizeInfo.height = 0
                sizeInfo.unit = null
            }
            style.link = null
            style.value = null
            style.type = null
            style.width = 0
            style.height = 0
            style.color = null
            style.size = 0
            style.name = null
            style.font = null
        }

        /**
         * Resets a document in place: level becomes 0, title, header, body and footer are dropped,
         * and every item in its chain is cleared through i0 while the chain itself stays attached.
         */
        @JvmStatic
        fun k0(document: Document) {
            document.level = 0
            document.title = null
            document.header = null
            document.body = null
            document.footer = null
            val items = document.items
            if (items != null) {
                i0(items)
            }
        }

        /**
         * Copies src into dest under the same rules as q0: level only when positive, title and
         * summary only when non-empty. A present header becomes a new Cell filled by n0, and a
         * present item chain is replaced by a deep copy from p0; a null src changes nothing.
         */
        @JvmStatic
        fun l0(dest: Section, src: Section?) {
            if (src == null) {
                return
            }
            val level = src.level
            if (level > 0) {
                dest.level = level
            }
            if (!TextUtils.isEmpty(src.title)) {
                dest.title = src.title
            }
            if (src.header != null) {
                val header = Cell(17, false)
                dest.header = header
                n0(header, src.header)
            }
            if (!TextUtils.isEmpty(src.summary)) {
                dest.summary = src.summary
            }
            val items = src.items
            if (items != null) {
                dest.items = p0(items)
            }
        }

        /**
         * Copies a header cell whose second holds a label string and whose first holds a Style: a
         * non-empty label is copied, and a present style is rebuilt as a fresh Style through q0
         * rather than shared.
         */
        @JvmStatic
        fun n0(dest: Cell, src: Cell?) {
            if (src == null) {
                return
            }
            if (!TextUtils.isEmpty(src.second as String?)) {
                dest.second = src.second as String?
            }
            if (src.first as Style? != null) {
                val style = Style()
                dest.first = style
                q0(style, src.first as Style?)
            }
        }

        /**
         * Copies an item field by field: name and value when non-empty, style rebuilt through q0,
         * and text rebuilt as a new CharChunk. payload is assigned as the same reference.
         */
        @JvmStatic
        fun o0(dest: Item, src: Item?) {
            if (src == null) {
                return
            }
            if (!TextUtils.isEmpty(src.name)) {
                dest.name = src.name
            }
            if (!TextUtils.isEmpty(src.value)) {
                dest.value = src.value
            }
            if (src.style != null) {
                val style = Style()
                dest.style = style
                q0(style, src.style)
            }
            if (src.text != null) {
                val text = CharChunk()
                dest.text = text
                val sourceText = src.text
                if (sourceText != null) {
                    text.kind = sourceText.kind
                    // Kind-0 chunks share the source's char array, so later edits through either
                    // chunk are seen by both; other kinds get their own array of length
                    // sourceText.length. System.arraycopy throws IndexOutOfBoundsException if that
                    // length exceeds the source array.
                    if (text.kind == 0) {
                        text.chars = sourceText.chars as CharArray?
                        text.length = sourceText.length
                    } else if (sourceText.chars as CharArray? != null) {
                        val length = sourceText.length
                        text.chars = CharArray(length)
                        System.arraycopy(sourceText.chars as CharArray, 0, text.chars as CharArray, 0, sourceText.length)
                        text.length = sourceText.length
                    }
                    // Text attributes are rebuilt as in q0: a fresh KeyValue that takes only a
                    // non-empty key and value.
                    if (sourceText.attributes as KeyValue? != null) {
                        val attributes = KeyValue()
                        text.attributes = attributes
                        val sourceAttributes = sourceText.attributes as KeyValue?
                        if (sourceAttributes != null) {
                            if (!TextUtils.isEmpty(sourceAttributes.key as String?)) {
                                attributes.key = sourceAttributes.key as String?
                            }
                            if (!TextUtils.isEmpty(sourceAttributes.value as String?)) {
                                attributes.value = sourceAttributes.value as String?
                            }
                        }
                    }
                }
            }
            dest.payload = src.payload
        }

        /**
         * Deep-copies an item chain: each cell's Item is copied through o0 into a new Item, so a
         * cell with a null item yields an empty one. The first append creates the head, which is
         * then passed to every later append; an empty chain returns null.
         */
        @JvmStatic
        fun p0(start: Cell?): Cell? {
            var copy: Cell? = null
            var cell = start
            while (cell != null) {
                val next = cell.second as Cell?
                val item = Item()
                o0(item, cell.first as Item?)
                if (copy == null) {
                    copy = Cell.append(copy, item)
                } else {
                    Cell.append(copy, item)
                }
                cell = next
            }
            return copy
        }

        /**
         * Resolves a colour through the current composition's Context, so it must be called from
         * composable code.
         */
        @JvmStatic
        @Composable
        fun q(colorResource: ColorSource): Long {
            return colorResource.resolve(LocalContext.current)
        }

        /**
         * Handles a key event for views registered as unhandled-key targets; from API 28 on it
         * always returns false. An event already seen just before, compared by identity, is
         * ignored. On key up, the captured view for that key code is taken and removed; otherwise
         * it is looked up and kept. When a captured reference exists, the last listener on a live,
         * attached target is dispatched and true returned; if the target is gone or has no
         * listeners, the event is still reported as handled.
         */
        @JvmStatic
        fun s(view: View, event: KeyEvent): Boolean {
            var handled = false
            // Before API 28 unhandled key events are tracked by a manager stored as a view tag.
            if (Build.VERSION.SDK_INT < 28) {
                var manager = view.getTag(coreres.R.id.tag_unhandled_key_event_manager) as UnhandledKeyEventManager?
                if (manager == null) {
                    manager = UnhandledKeyEventManager()
                    manager.views = null
                    manager.capturedKeys = null
                    manager.lastKeyEvent = null
                    view.setTag(coreres.R.id.tag_unhandled_key_event_manager, manager)
                }
                val lastKeyEvent = manager.lastKeyEvent
                // Comparing by identity through a weak reference lets a KeyEvent delivered more
                // than once be processed only the first time, without keeping the event alive.
                if (lastKeyEvent == null || lastKeyEvent.get() !== event) {
                    manager.lastKeyEvent = WeakReference(event)
                    if (manager.capturedKeys == null) {
                        manager.capturedKeys = SparseArray()
                    }
                    val capturedKeys = manager.capturedKeys!!
                    var reference: Reference<*>? = null
                    // Removing on key up releases the capture, so the next press of that key
                    // starts fresh.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val indexOfKey = capturedKeys.indexOfKey(event.keyCode)
                        if (indexOfKey >= 0) {
                            reference = capturedKeys.valueAt(indexOfKey) as WeakReference<*>?
                            capturedKeys.removeAt(indexOfKey)
                        }
                    }
                    if (reference == null) {
                        reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
                    }
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(coreres.R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                val lastIndex = listeners.size - 1
                                if (lastIndex >= 0) {
                                    // Only the last listener in the list receives the event.
                                    ListenerDispatch.dispatch(listeners[lastIndex])
                                    return true
                                }
                            }
                        }
                        handled = true
                    }
                }
            }
            return handled
        }

        /**
         * Returns the characters of a kind-0 chunk as a String built from the whole array rather
         * than from length; gives null for a null chunk, any other kind, or missing chars.
         */
        @JvmStatic
        fun s0(chunk: CharChunk?): String? {
            if (chunk == null) {
                return null
            }
            if (chunk.kind != 0) {
                return null
            }
            val chars = chunk.chars as CharArray? ?: return null
            return String(chars)
        }

        /**
         * Dispatches a key event the way a window callback would, for API levels below 28; a null
         * component gives false, and from API 28 on the component's own dispatch decides. An
         * Activity first offers the menu key to its action bar through a cached reflective method,
         * then the event goes to the window, then to the pre-hierarchy view handlers, then to the
         * event's own dispatch. A Dialog first offers it to its private key listener through a
         * cached field; any other callback gets the view pre-dispatch or the component's own
         * dispatch.
         */
        @JvmStatic
        fun t(component: KeyEventComponent?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
            var handled = false
            if (component == null) {
                return false
            }
            if (Build.VERSION.SDK_INT >= 28) {
                return component.superDispatchKeyEvent(event)
            }
            // result starts true, so the Activity and Dialog paths return true whenever the window
            // or the pre-hierarchy dispatch consumes the event.
            var result = true
            if (callback is Activity) {
                callback.onUserInteraction()
                val window = callback.window
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar = callback.actionBar
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        // The lookup runs once per process; the Method found on the first action
                        // bar's class is reused for every later action bar.
                        if (!a_3) {
                            try {
                                b = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (ignored: NoSuchMethodException) {
                            }
                            a_3 = true
                        }
                        val onMenuKeyEvent = b
                        if (onMenuKeyEvent != null) {
                            try {
                                // A null result or a reflection failure leaves handled false, so
                                // the key continues on to the window.
                                val value = onMenuKeyEvent.invoke(actionBar, event)
                                if (value != null) {
                                    handled = value as Boolean
                                }
                            } catch (ignored: IllegalAccessException) {
                            } catch (ignored: InvocationTargetException) {
                            }
                        }
                        if (handled) {
                            return result
                        }
                    }
                }
                if (!window.superDispatchKeyEvent(event)) {
                    val decorView = window.decorView
                    if (!ViewKeyEvents.dispatchBeforeHierarchy(decorView, event)) {
                        // The last step hands the event back to the callback itself, along with
                        // the decor view's dispatcher state.
                        result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                    }
                }
                return result
            }
            if (callback is Dialog) {
                // The field lookup is attempted once; after that c stays true even if the field
                // wasn't found, and d_2 then remains null.
                if (!c) {
                    try {
                        val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        d_2 = field
                        field.isAccessible = true
                    } catch (ignored: NoSuchFieldException) {
                    }
                    c = true
                }
                val keyListenerField = d_2
                val listener: DialogInterface.OnKeyListener? = if (keyListenerField != null) {
                    try {
                        keyListenerField.get(callback) as DialogInterface.OnKeyListener?
                    } catch (ignored: IllegalAccessException) {
                        null
                    }
                } else {
                    null
                }
                // A listener that consumes the key ends dispatch with true; otherwise the dialog's
                // window and views receive the event, as on the Activity path.
                if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
                    val window = callback.window!!
                    if (!window.superDispatchKeyEvent(event)) {
                        val decorView = window.decorView
                        if (!ViewKeyEvents.dispatchBeforeHierarchy(decorView, event)) {
                            result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                        }
                    }
                }
                return result
            }
            // For any other callback, the view's pre-hierarchy handlers are tried first, then the
            // component's normal dispatch.
            return view != null && ViewKeyEvents.dispatchBeforeHierarchy(view, event) || component.superDispatchKeyEvent(event)
        }

        /**
         * Wraps a private copy of chars as a kind-0 chunk, so later changes to the caller's array
         * don't reach it; s0 can read it back as a String.
         */
        @JvmStatic
        fun t0(chars: CharArray): CharChunk {
            val chunk = CharChunk()
            chunk.kind = 0
            chunk.length = chars.size
            val copy = CharArray(chars.size)
            chunk.chars = copy
            System.arraycopy(chars, 0, copy, 0, chars.size)
            return chunk
        }

        @JvmStatic
        fun u(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * Pairs a work spec's id with its generation; no other field of the spec is read.
         */
        @JvmStatic
        fun w(spec: WorkSpec): GenerationalId {
            return GenerationalId(spec.id, spec.generation)
        }
    }
}
