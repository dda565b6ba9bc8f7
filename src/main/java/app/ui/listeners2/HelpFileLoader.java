/*
 * Loads the cached help section list from a serialized file in the app's private files directory
 * and wraps it in a one-item Observable. Existence is checked while synchronized on the AppLock.
 * The read runs while holding the lock's write lock and a shared file lock. Any read failure is
 * logged and treated as no cache. ResultMapper case 0 writes the same file name under the same
 * AppLock.
 */
package app.ui.listeners2;

import com.alsabex.selfcare.help.HelpViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.lock.AppLock;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class HelpFileLoader implements Callable {
    public final HelpViewModel viewModel;

    // Reads the cached help sections from the app's private storage
    @Override
    public final Object call() throws IOException {
        HelpViewModel helpViewModel = this.viewModel;
        // The lock object comes from the view model's API service; requireNonNull fails fast
        // before any file access.
        AppLock appLock = helpViewModel.apiService.appLock;
        Objects.requireNonNull(appLock);
        boolean exists = false;
        synchronized (appLock) {
            String filePath = appLock.getApplication().getFilesDir().getAbsolutePath() + "/" + "help.ser";
            exists = new File(filePath).exists();
        }

        // Stays null when the file is missing, cannot be read, or holds a non-Serializable object.
        Serializable cached = null;
        if (exists) {
            appLock.getLock().writeLock().lock();
            FileInputStream inStream = null;
            FileChannel lockChannel = null;
            ObjectInputStream objectInputStream = null;
            try {
                inStream = appLock.getApplication().openFileInput("help.ser");
                lockChannel = inStream.getChannel();
                // Requests a shared lock over the whole file, starting at offset 0.
                lockChannel.tryLock(0L, Long.MAX_VALUE, true);
                objectInputStream = new ObjectInputStream(inStream);
                Object obj = objectInputStream.readObject();
                if (obj instanceof Serializable) {
                    cached = (Serializable) obj;
                }
            } catch (Exception e) {
                // Read errors are logged with Timber rather than thrown, so the caller falls
                // through to the empty-list path.
                String msg = "Exception while trying to serialize " + e;
                Object[] args = new Object[0];
                timber.log.Timber.e(msg, args);
            } finally {
                appLock.getLock().writeLock().unlock();
                if (inStream != null) {
                    inStream.close();
                }
                if (lockChannel != null) {
                    lockChannel.close();
                }
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
            }
        }

        ArrayList cachedList = (ArrayList) cached;
        // A cached list is copied into a new mutable list; a null cache becomes the empty list, so
        // subscribers get one emission that may be empty.
        List finalCache = cachedList != null ? CollectionsKt.toMutableList(cachedList) : null;
        if (finalCache == null) {
            finalCache = EmptyList.INSTANCE;
        }

        return io.reactivex.Observable.just(finalCache);
    }

    public HelpFileLoader(HelpViewModel helpViewModel) {
        this.viewModel = helpViewModel;
    }
}
