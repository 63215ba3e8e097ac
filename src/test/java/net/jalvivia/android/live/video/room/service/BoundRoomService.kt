package net.jalvivia.android.live.video.room.service

import android.content.ComponentName
import android.content.Intent
import net.jalvivia.android.unlogged.splash.AppStart
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The system binds the manifest's room service: here its binder is handed to bindService. */
object BoundRoomService {

    fun bind(): RenleDorService = Robolectric.buildService(RenleDorService::class.java).create().get().also {
        shadowOf(AppStart.app).setComponentNameAndServiceForBindService(ComponentName(AppStart.app, RenleDorService::class.java), it.onBind(Intent()))
    }
}
