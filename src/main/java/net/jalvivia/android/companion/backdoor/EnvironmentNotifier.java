/*
 * Reads "environment_name" from the "__internal__" remote config namespace on a new thread and
 * shows it in a long toast on the main thread. The first value read is kept as the running
 * environment, and later reads are compared with it. Each value is split into a display name and a
 * key, then mapped to a label and colour. EnvironmentMessage builds centred text that highlights
 * the labels and, when the two values differ, adds a line asking for a restart.
 */
package net.jalvivia.android.companion.backdoor;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.Toast;

import app.tcf.Builders;

import remoteconfig.RemoteConfigProvider;

/**
 * Affiche dans un toast l’environnement en cours d’exécution et, s’il diffère,
 * celui configuré dans la configuration distante.
 */
public class EnvironmentNotifier {

    public final RemoteConfigProvider remoteConfig;
    public final Context context;

    /**
     * Stays null until a non-null value is read, then never changes.
     */
    public String currentEnvironment;

    public EnvironmentNotifier(RemoteConfigProvider remoteConfig, Context context) {
        this.remoteConfig = remoteConfig;
        this.context = context;
    }

    /**
     * Lit l’environnement configuré sur un autre thread puis l’affiche via un toast.
     */
    public void refreshAsync() {
        // Each call starts a new thread, so the remote config read happens off the caller's
        // thread.
        new Thread(this::checkEnvironment).start();
    }

    /**
     * Lit l’environnement configuré et l’affiche sur le thread principal.
     */
    private void checkEnvironment() {
        String environment = remoteConfig.getNamespace("__internal__").getString("environment_name");
        if (currentEnvironment == null) {
            currentEnvironment = environment;
        }
        // Nothing is shown when no environment is configured.
        if (environment == null) return;
        // The toast is posted to the main looper, because this method runs on the background
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> showToast(environment));
    }

    /**
     * Splits on a literal '+'. "Staging+STG" gives display name "Staging" and key "STG". A value
     * without '+' keeps the whole string as the key with a null display name, and parts after the
     * second are ignored.
     */
    public final ParsedEnvironment parseEnvironment(String environment) {
        String[] parts = environment.split("\\+");
        String displayName = null;
        if (parts.length >= 2) {
            displayName = parts[0];
            environment = parts[1];
        }
        return new ParsedEnvironment(displayName, environment);
    }

    public final EnvironmentStyle styleFor(ParsedEnvironment environment) {
        String displayName = environment.displayName;
        // Default colour. Only the keys PROD and LOCAL replace both the label and the colour; any
        // other key keeps its parsed display name, which may be null.
        int textColor = 0xff1f2f49;
        if ("PROD".equals(environment.environmentKey)) {
            displayName = "Production";
            textColor = 0xffc60b2e;
        }
        else if ("LOCAL".equals(environment.environmentKey)) {
            displayName = "Local";
            textColor = 0xffed147d;
        }
        return new EnvironmentStyle(textColor, displayName);
    }

    public final void showToast(String sentEnvironment) {
        // The requested style comes from the value just read, and the running style from the first
        // value recorded.
        EnvironmentStyle requestedStyle = styleFor(parseEnvironment(sentEnvironment));
        EnvironmentStyle runningStyle = styleFor(parseEnvironment(this.currentEnvironment));
        CharSequence message = new EnvironmentMessage(
                sentEnvironment, requestedStyle, runningStyle
        ).buildMessage();

        Toast.makeText(
                context,
                message,
                Toast.LENGTH_LONG
        ).show();
    }

    public class EnvironmentStyle {
        public int color;
        public String label;

        public EnvironmentStyle(int color, String label) {
            this.color = color;
            this.label = label;
        }
    }

    public class EnvironmentMessage {
        public String environment;
        public EnvironmentStyle requestedStyle;
        public EnvironmentStyle runningStyle;
        public String message;

        public SpannableString text;

        public EnvironmentMessage(
                String environment,
                EnvironmentStyle requestedStyle,
                EnvironmentStyle runningStyle
        ) {
            this.environment = environment;
            this.requestedStyle = requestedStyle;
            this.runningStyle = runningStyle;
        }

        /**
         * Colours and bolds the first occurrence of the label in the message. A null label adds no
         * spans.
         */
        public final void highlightStyle(EnvironmentStyle style) {
            if (style.label == null) return;
            int start = message.indexOf(style.label);
            text.setSpan(
                    new ForegroundColorSpan(style.color), start, start + style.label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(
                    new StyleSpan(Typeface.BOLD), start, start + style.label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public SpannableString buildMessage() {
            // When the value read matches the recorded one, the message is a single line, such as
            // "Running on: Production".
            if (environment.equals(EnvironmentNotifier.this.currentEnvironment)) {
                message = Builders.create("Running on: ")
                        .append(runningStyle.label).toString();
                text = new SpannableString(message);
                highlightStyle(runningStyle);
            }
            else {
                // When the values differ, both labels are shown with a restart line, for example
                // "Running on: Production\nBut configure as Local\nRestart the app".
                message = Builders.create("Running on: ")
                        .append(runningStyle.label)
                        .append("\nBut configure as ")
                        .append(requestedStyle.label).append("\n")
                        .append("Restart the app").toString();
                text = new SpannableString(message);
                highlightStyle(runningStyle);
                highlightStyle(requestedStyle);

                // The restart instruction is bolded on its own, apart from the label highlights.
                int restartPosition = message.indexOf("Restart the app");
                text.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        restartPosition,
                        restartPosition + "Restart the app".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Centres the message lines in the toast.
            text.setSpan(
                    new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                    0,
                    message.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return text;
        }
    }

    public class ParsedEnvironment {
        public String displayName;
        public String environmentKey;

        public ParsedEnvironment(String displayName, String environmentKey) {
            this.displayName = displayName;
            this.environmentKey = environmentKey;
        }
    }
}
