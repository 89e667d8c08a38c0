// Stand-in for the view-building library's (Anko) setContentView extension: builds the component's
// view for the activity and makes it the activity's content view (the work is done by org.a.a.g).
package org.jetbrains.anko

import android.app.Activity
import android.view.View

fun <T : Activity> AnkoComponent<T>.setContentView(activity: T): View = org.a.a.g.a(this, activity)
