package net.jalvivia.android.app.screen.activities.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities: keeps the intent the screen works from and lets a subclass
 * subscribe to the app events it reacts to when it is created.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * The starting intent, or a newer one that a subclass stores after onNewIntent.
     */
    lateinit var currentIntent: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentIntent = intent
        subscribeToEvents()
    }

    /**
     * Called once from onCreate; subclasses subscribe here to the events they handle.
     */
    protected open fun subscribeToEvents() {
    }
}
