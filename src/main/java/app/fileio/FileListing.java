package app.fileio;

import java.util.stream.Stream;

import java.nio.file.Files;
import java.nio.file.Path;

public final class FileListing {
    public static Stream listEntries(Path root) {
        try {
            // Files.list's checked IOException is rethrown unchanged and undeclared. The returned
            // stream holds an open directory handle and should be closed.
            return Files.list(root);
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the original exception unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
