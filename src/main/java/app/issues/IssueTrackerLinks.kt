/*
 * Issue tracker URL constant, limited by the annotation to library-scope use.
 */
@file:RestrictTo(RestrictTo.Scope.LIBRARY)

package app.issues

import androidx.annotation.RestrictTo

const val ISSUE_TRACKER_URL = "https://issuetracker.google.com/issues/new?component=413106"
