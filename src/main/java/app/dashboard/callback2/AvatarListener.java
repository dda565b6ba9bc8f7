package app.dashboard.callback2;

/** Told when the user's avatar changes. */
public interface AvatarListener {

    /** The profile no longer has an avatar; the stored id and local copy were cleared. */
    void onAvatarRemoved();
}
