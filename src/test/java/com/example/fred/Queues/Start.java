/*
 * Command-line entry point that runs its own Robolectric test through JUnitCore and prints what
 * each named button shows. main passes the arguments to the test in the system property
 * queues.boutons, because JUnitCore creates the test instance itself. The test looks up each name
 * as a view id and calls montre, which MainActivityTest also uses.
 */
package com.example.fred.Queues;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs MainActivity in Robolectric, clicks each button named on the command line (b1 to
 * b4, in order, repeats allowed) and prints the title and text of the affiche each click opens.
 * mvn -q test-compile exec:java -Dexec.args="b1 b2 b3 b4"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // Set before JUnitCore starts the Robolectric runner, which reads it when it loads.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("queues.boutons", String.join(" ", args));
        // Failures are printed as stack traces, and the exit code is 1 if any test failed.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        // Robolectric leaves threads running: end the JVM, or exec:java waits for them.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no arguments the split yields one empty name, which matches no id, so the run stops
        // with the exception below.
        for (String bouton : System.getProperty("queues.boutons", "").trim().split("\\s+")) {
            int id = main.getResources().getIdentifier(bouton, "id", main.getPackageName());
            if (id == 0)
                throw new IllegalArgumentException("Bouton inconnu : '" + bouton + "' (b1, b2, b3 ou b4)");
            String[] vu = montre(main, id);
            System.out.println("== " + vu[0] + "\n" + vu[1] + "\n");
        }
    }

    /** Clicks the button, opens the affiche it started and returns its titre and texte. */
    static String[] montre(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // The affiche is built from the Intent the click started, so it reads the same extras it
        // would receive on a device.
        affiche vue = Robolectric.buildActivity(affiche.class, shadowOf(main).getNextStartedActivity()).setup().get();
        return new String[] {((TextView) vue.findViewById(R.id.titre)).getText().toString(),
                ((TextView) vue.findViewById(R.id.texte)).getText().toString()};
    }
}
