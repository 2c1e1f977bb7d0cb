/*
 * Runs as a queued task that applies peer settings to a PeerConnection: it merges them with the
 * current ones under the writer and connection locks, stores and sends the result, then shifts
 * each open stream's window limit by the change in initial window size.
 */
package app.transport

import db.ConnectionRef
import java.io.IOException
import kotlin.jvm.internal.Ref
import tasks.QueuedTask

class SettingsApplyTask(
    name: String,
    @JvmField val connection: ConnectionRef,
    @JvmField val newSetting: PeerSettings
) : QueuedTask(name, true) {
    @JvmField
    val clearSettings: Boolean = false

    override fun runOnce(): Long {
        val nsc = connection
        val cs = clearSettings
        var settings = newSetting
        val nns: Ref.ObjectRef<PeerSettings> = Ref.ObjectRef()

        val connection: PeerConnection = nsc.target as PeerConnection
        var yieldWaiters: Array<PeerStream>? = null
        var delta = 0L

        // The writer lock is taken before the connection lock, and the send below still holds the
        // writer lock, so stored and sent settings stay in the same order.
        synchronized(connection.writer) {
            synchronized(connection) {
                val oldSettings = connection.peerSettings
                if (!cs) {
                    val merged = PeerSettings()
                    merged.merge(oldSettings)
                    merged.merge(settings)
                    settings = merged
                }
                nns.element = settings

                // E.g. old 65535 and new 131072 give a delta of 65537.
                delta = settings.initialWindowSize().toLong() - oldSettings.initialWindowSize()

                // Streams are copied here under the lock and adjusted only after both locks are
                // released.
                yieldWaiters =
                    if (delta != 0L && !connection.streams.isEmpty()) connection.streams.values.toTypedArray() else null

                connection.peerSettings = nns.element
                connection.taskQueue.schedule(ConnectionTask(" onSettings" + connection.name, connection, nns, 0), 0L)
            }

            try {
                connection.writer.sendSettings(nns.element)
            } catch (e: IOException) {
                connection.fail(e)
            }
        }

        yieldWaiters?.let { yws ->
            for (yw in yws) {
                synchronized(yw) {
                    yw.windowLimit += delta
                    // Only a growing window wakes threads waiting on the stream; a shrink just
                    // lowers the limit.
                    if (delta > 0) {
                        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                        (yw as java.lang.Object).notifyAll()
                    }
                }
            }
        }
        return -1
    }
}
