/*
 * Reads and writes byte data by key under a directory path built from a root path and a fixed
 * name. Both operations are synchronized on the instance and hand their work to task objects run
 * through TypefaceNavigator with its default timeout. read turns any failure into an ErrorResult
 * whose cause separates a missing file from everything else.
 */
package app.data2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.zalmeza.android.fpjs_pro_internal.n_2;
import com.zalmeza.android.fpjs_pro_internal.o_2;

import java.io.FileNotFoundException;

import font.TypefaceNavigator;
import kotlin.NoWhenBranchMatchedException;

/**
 * Storage backed by files.
 */
public final class FileBackedStore {
    public static final String baseDirectory = ProbeH0.INSTANCE.value();
    @Nullable
    public final String path;

    public FileBackedStore(@Nullable String rootPath) {
        // A null root leaves path null; otherwise a root of "/r" becomes "/r/" followed by
        // baseDirectory.
        this.path = rootPath != null ? (rootPath + "/" + baseDirectory) : null;
    }

    /**
     * @return an {@link ErrorResult} with {@link FileNotFoundCause} if the file was not found
     */
    @NonNull
    @WorkerThread
    public final synchronized Outcome read(@NonNull String key) {
        Outcome outcome = TypefaceNavigator.unwrapSuccess(TypefaceNavigator.runWithDefaultTimeout(new n_2(this, key)));
        if (outcome instanceof SuccessResult) {
            return outcome;
        }
        if (outcome instanceof ErrorResult) {
            // Only a FileNotFoundException maps to FileNotFoundCause; any other error becomes
            // GenericFailureCause, and the original throwable is dropped.
            FailureCause cause = ((Throwable) ((ErrorResult) outcome).error) instanceof FileNotFoundException ? FileNotFoundCause.INSTANCE : GenericFailureCause.INSTANCE;
            return new ErrorResult(cause);
        }
        throw new NoWhenBranchMatchedException();
    }

    @WorkerThread
    public final synchronized void write(@NonNull String key, @NonNull byte[] data) {
        TypefaceNavigator.runWithDefaultTimeout(new o_2(this, key, data));
    }
}
