package app.speedtest;

// Copy of Firebase Remote Config activate() internals merged into LocationResultListener.then by the shrinker;
// they use package-private/internal library members, so they cannot compile; the app class calls activate() instead.
final class LocationResultListenerLibraryCopies {
    public final com.google.android.gms.tasks.Task then(Object obj) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) this.receiver;
        com.google.android.gms.tasks.Task<com.google.firebase.remoteconfig.internal.b_2> firstTask = remoteConfig.c.b();
        com.google.android.gms.tasks.Task<com.google.firebase.remoteconfig.internal.b_2> secondTask = remoteConfig.d.b();
        return com.google.android.gms.tasks.Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(remoteConfig.b, new fq.a_2(remoteConfig, firstTask, secondTask));
    }
}
