/*
 * Lists the apps that have sound craft routines. On every resume it asks the routine provider for
 * the ids of all sound craft routines and resolves each id to a package name through RoutineModel.
 * It then rebuilds the shared RoutineStore.routines map from the pairs it finds. A new
 * BrimeRenAppListAdapter is filled from that map and attached to the list, and either the list or
 * the empty-state layout is shown, depending on whether the map holds any entry. onResume uses the
 * views looked up in onCreate, so onCreate must run first.
 */
package com.samsung.accessory.hearablemgr.module.soundeffect

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.R
import routine.config.RoutineModel
import routinesupport.RoutineSupport
import brimeren.RoutineStore
import app.soundeffect.AppInfo
import app.soundeffect.MultiSortComparator
import app.soundeffect.BrimeRenAppListAdapter

class BrimeRenAppListActivity : BaseActivity() {
    val TAG = "Zenith_BrimeRenAppListActivity"
    var recyclerView: RecyclerView? = null
    var appAdapter: BrimeRenAppListAdapter? = null
    var noApplicationLayout: LinearLayout? = null

    /**
     * Closes the screen when the toolbar's up arrow is pressed; returning true reports the
     * navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        e_2.s(TAG, "onCreate()")
        setContentView(R.layout.activity_app_sound_settings)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setToolbar(toolbar)
        
        supportActionBar?.setTitle(R.string.app_sound_settings)
        
        // Both views are kept in fields because onResume switches between them after every reload.
        noApplicationLayout = findViewById(R.id.layout_no_application)
        recyclerView = findViewById(R.id.recyclerview)
    }

    override fun onDestroy() {
        super.onDestroy()
        e_2.s(TAG, "onDestroy()")
    }

    override fun onResume() {
        super.onResume()
        e_2.s(TAG, "onResume()")
        // RoutineStore.routines is shared state. It is emptied first so that routines
        // deleted since the last resume are dropped and not carried over.
        RoutineStore.routines.clear()
        val context = Application.getContext()
        Log.i("Routine@AutomationService[1.1.6]: " + "AutomationServiceImpl@SDK", "getAllRoutineIds: routineId:system_sound_craft_for_buds")
        // When routines are not supported, the id list is empty. The map then stays empty and only
        // the empty-state layout is shown.
        val appList: List<String> = if (!RoutineSupport.isSupported(context)) {
            emptyList()
        } else {
            val routineIds = ArrayList<String>()
            try {
                // Reads the ids of all sound craft routines from the routine provider
                context.contentResolver.query(
                    Uri.parse("content://com.samsung.android.app.routines.routineinfoprovider/core_service/all_routine_ids/" + "system_sound_craft_for_buds"),
                    null, null, null, null, null
                )?.use { cursor ->
                    if (cursor.count > 0 && cursor.moveToFirst()) {
                        do {
                            // The column index is looked up on every row, and rows without a uuid
                            // column are skipped rather than failing the whole read.
                            val columnIndex = cursor.getColumnIndex("uuid")
                            if (columnIndex != -1) {
                                routineIds.add(cursor.getString(columnIndex))
                            }
                        } while (cursor.moveToNext())
                    }
                }
            } catch (e: Exception) {
                // A failing query is only logged. Any ids read before the failure are kept and
                // used below.
                Log.e("Routine@AutomationService[1.1.6]: " + "AutomationServiceImpl@SDK", "getAllRoutineIds: " + e.message)
            }
            routineIds
        }
        if (appList.isEmpty()) {
            Log.i("Zenith_BrimeRenManager", "updateRoutinesMap() : there is no routine for sound craft")
            RoutineStore.routines.clear()
        } else {
            // Each id either yields one map entry or is dropped. An id that appears twice only
            // overwrites its own entry.
            for (routineId in appList) {
                var routinePackageName: String? = null
                if (TextUtils.isEmpty(routineId)) {
                    Log.i("Zenith_BrimeRen.RoutineModel", "getRoutineAppName() : routine id is empty")
                } else {
                    // A missing routine detail leaves routinePackageName null, so this id is
                    // dropped below.
                    val routineDetail = RoutineModel.getRoutineStore().getRoutineData(Application.getContext(), routineId)
                    if (routineDetail != null) {
                        for (action in routineDetail.actions) {
                            val tag = action.tag
                            Log.i("Zenith_BrimeRen.RoutineModel", "tag = $tag ;param= ${action.value.valueOr("00000000")}")
                            // Only the first action whose tag starts with "zenith_" counts. The
                            // package name is the header id up to its last underscore, e.g.
                            // "pkg.name_42" gives "pkg.name".
                            if (tag.startsWith("zenith_")) {
                                // The name comes from the header id, not from the action's value.
                                // substringBeforeLast returns the whole id when it has no
                                // underscore, so "pkgname" stays "pkgname".
                                routinePackageName = routineDetail.header.id.toString().substringBeforeLast("_")
                                Log.i("Zenith_BrimeRen.RoutineModel", "getRoutineAppName() : routinePackageName = $routinePackageName")
                                break
                            }
                        }
                        if (routinePackageName == null) {
                            Log.i("Zenith_BrimeRen.RoutineModel", "There is no zenith action with this routine id = $routineId")
                        }
                    } else {
                        Log.i("Zenith_BrimeRen.RoutineModel", "getRoutineAppName() : routine detail is empty")
                    }
                }
                // Ids whose package name is null or empty are logged and left out, so every map
                // entry has a non-empty value.
                if (routinePackageName.isNullOrEmpty()) {
                    Log.e("Zenith_BrimeRenManager", "updateRoutinesMap() : can't get routine pkg name assigned with id, $routineId")
                } else {
                    RoutineStore.routines[routineId] = routinePackageName
                }
            }
            Log.i("Zenith_BrimeRenManager", "updateRoutinesMap() : routines map with ${RoutineStore.routines.size} elements has updated successfully")
        }
        // A fresh adapter is built on each resume, so rows from an earlier resume are not
        // repeated. Each map key becomes the row label and each value becomes the package name.
        appAdapter = BrimeRenAppListAdapter(this).also { adapter ->
            for ((key, value) in RoutineStore.routines) {
                adapter.appNames.add(AppInfo().apply {
                    label = key
                    packageName = value
                })
                // Once the list holds two or more rows, it is re-sorted after every insert. It
                // therefore ends in comparator order whatever order the map iterates in.
                if (adapter.appNames.size > 1) {
                    adapter.appNames.sortWith(MultiSortComparator(0))
                }
                adapter.notifyDataSetChanged()
            }
        }
        
        // The choice is made from the map rather than from the adapter; the two agree because
        // every map entry was added as a row.
        if (RoutineStore.routines.isEmpty()) {
            Log.i(TAG, "initAppList():: Routine is empty")
            recyclerView?.visibility = View.GONE
            noApplicationLayout?.visibility = View.VISIBLE
        } else {
            Log.i(TAG, "initAppList():: Routine is not empty")
            noApplicationLayout?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }
        
        // With no item animator, row changes from notifyDataSetChanged appear without animation.
        recyclerView?.itemAnimator = null
        recyclerView?.layoutManager = LinearLayoutManager(this)
        // The non-null assertion requires the layout to contain the recyclerview id; otherwise
        // onResume throws here.
        recyclerView!!.adapter = appAdapter
    }
}
