/*
 * Records an in-app-messaging experiment in analytics. target is cast to the experiment controller
 * and payload to the experiment. An ExperimentEvent is built from the experiment's ids, name,
 * start time, trigger event and time to live. The event's full map is validated, and a copy
 * without its trigger event is then logged. An AbtException thrown inside the try is written to
 * the error log and goes no further.
 */
package app.listeners4;

// DispatchRunnable.run()'s former default branch: Firebase in-app-messaging / A/B-testing internals merged in by
// the shrinker; they use library internals no served artifact has, so they cannot compile; no app code runs them.
import android.util.Log;

import com.google.firebase.abt.AbtException;

import experiments.ExperimentAnalytics;
import experiments.ExperimentEvent;
import inappmessaging.ExperimentController;
import payloads.ExperimentPayload;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

final class DispatchRunnableLibraryCopies {
    public final Object target = null;
    public final Object payload = null;

    public void run() {
        switch (0) {
            default: {
                ExperimentController experimentController = (ExperimentController) target;
                ExperimentPayload experiment = (ExperimentPayload) payload;

                // A null controller throws here, before the try, so the AbtException handler does
                // not catch it.
                Objects.requireNonNull(experimentController);
                try {
                    // A null experiment throws a NullPointerException here, and that escapes the
                    // catch as well.
                    experiment.toString();

                    ExperimentAnalytics experimentAnalytics = experimentController.analytics;

                    ExperimentEvent event = new ExperimentEvent(
                            experiment.getExperimentId(),
                            experiment.getVariantId(),
                            experiment.getExperimentName(),
                            new Date(experiment.getTimestampMillis()),
                            experiment.getTriggerEvent(),
                            experiment.getTtlMillis());

                    experimentAnalytics.ensureInitialized();
                    String[] keys = ExperimentEvent.KEYS;
                    // The check runs on the full map, trigger event included, even though the
                    // logged copy leaves it out.
                    ExperimentEvent.validate(event.toMap());

                    ArrayList<ExperimentEvent> loggableEvents = new ArrayList<>();
                    // the logged copy is rebuilt without its 'triggerEvent' parameter
                    Map<String, String> params = event.toMap();
                    params.remove("triggerEvent");
                    loggableEvents.add(ExperimentEvent.fromMap(params));

                    // Exactly one event is logged per run.
                    experimentAnalytics.logEvents(loggableEvents);
                } catch (AbtException e) {
                    // The log line gives the exception's message after a fixed explanation.
                    Log.e(
                            "FIAM.Headless",
                            "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                }
                return;
            }
        }
    }
}
