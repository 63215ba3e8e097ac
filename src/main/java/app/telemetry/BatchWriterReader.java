/*
 * Stores replay batches as separate files under cs/replay in the given app files directory, each
 * named by a numeric id, and reads, lists and deletes them by that id. saveBatch builds each id
 * from the current time and a shared counter. listBatchIds parses file names back to longs and
 * sorts them, so ids come back roughly in save order. loadBatch and deleteBatch rebuild the same
 * path from an id. enforceSizeLimit compares the folder's total size with the limit and, when it
 * is exceeded, passes the whole folder to deleteRecursively instead of removing single files.
 */
package app.telemetry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.annotation.WorkerThread;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import logging.Logger;
import storage.StorageUtil;

public final class BatchWriterReader {

    @NotNull
    public final StorageUtil storage;
    public final long maxSizeBytes;
    @NotNull
    public final Logger logger;
    @NotNull
    public final AtomicInteger counter;
    @NotNull
    public final String replayPath;

    public BatchWriterReader(String appFilesLocation) {
        // default limit of 20 MB for the replay folder
        this(appFilesLocation, new StorageUtil(), 20971520L);
    }

    public BatchWriterReader(@NotNull String appFilesLocation, @NotNull StorageUtil storageUtil, long maxSizeBytes) {
        Intrinsics.checkNotNullParameter(appFilesLocation, "appFilesLocation");
        Intrinsics.checkNotNullParameter(storageUtil, "storageUtil");
        storage = storageUtil;
        this.maxSizeBytes = maxSizeBytes;
        this.logger = new Logger("BatchWriterReader");
        counter = new AtomicInteger(0);
        // Example: with "/" as separator and appFilesLocation "/files", the folder is
        // "/files/cs/replay".
        this.replayPath = appFilesLocation + File.separator + "cs" + File.separator + "replay";
    }

    @WorkerThread
    public final void saveBatch(@NotNull StoredBatch storedBatch) {
        Intrinsics.checkNotNullParameter(storedBatch, "storedBatch");
        // batch id: millisecond timestamp shifted into the high bits plus a wrapping 19-bit counter
        long now = System.currentTimeMillis() << 19;
        long count = counter.incrementAndGet();
        // The count fits in the low 19 bits left free by the shift, so the sum below keeps time
        // and count apart. Example: 1000 ms shifted gives 524288000, and a fifth save adds 5 to
        // give file name 524288005. A counter value of 524288 wraps to 0.
        count = count % 0x80000;
        String filePath = this.replayPath + File.separator + (count + now);
        logger.debug("Storing file to path: " + filePath);
        // The folder is set up before every write, so saving still works after enforceSizeLimit
        // has removed it.
        storage.createDirectories(replayPath);
        storage.writeBytes(filePath, storedBatch.getBytes(), true);
    }

    public final void enforceSizeLimit() {
        long sizeOfDirectory = storage.getDirectorySize(replayPath);
        logger.debug("current size of path " + replayPath + " is " + sizeOfDirectory + " bytes");

        // The comparison is strict, so a folder exactly at the limit is kept.
        if (maxSizeBytes < sizeOfDirectory) {
            logger.debug(
                    "space used on path " + replayPath + " has reached " + sizeOfDirectory + " bytes. it will be deleted");
            storage.deleteRecursively(new File(replayPath));
        }
    }

    @WorkerThread
    public final void deleteBatch(long batchId) {
        String path = replayPath + File.separator + batchId;
        logger.debug("deleting file on path: " + path);
        // A failed delete is only logged as a warning, and the caller gets no result.
        if (!storage.deleteFile(path)) {
            logger.warn("failed to delete file for, file " + batchId + " in path " + path);
        }
    }

    @NotNull
    @WorkerThread
    public final ArrayList listBatchIds() {
        ArrayList fileNames = new ArrayList<Long>();
        String[] listFiles = storage.listFiles(replayPath);
        // A null listing is logged and an empty list is returned.
        if (listFiles == null) {
            logger.verbose("error while listing folder, returning an empty array.");
        } else {
            for (String fileName : listFiles) {
                try {
                    Intrinsics.checkNotNullExpressionValue(fileName, "fileName");
                    // Names that are not plain longs are logged and skipped, so only id-named
                    // files are returned.
                    fileNames.add(Long.parseLong(fileName));
                } catch (NumberFormatException e) {
                    logger.error(e, "Failed to parse the file name " + fileName + " to Long");
                }
            }

            // The sort is ascending by number, and because the save time sits in the high bits,
            // older batches come first.
            Collections.sort(fileNames);
        }

        return fileNames;
    }

    @Nullable
    @WorkerThread
    public final StoredBatch loadBatch(long batchId) {
        logger.debug("Retrieving file content for id " + batchId);
        String path = replayPath + File.separator + batchId;
        byte[] bytes = storage.readFileContentAsBytes(path);

        // A null read throws here, so a missing file ends in an exception, not a null result.
        Intrinsics.checkNotNullExpressionValue(bytes, "storageUtil.readFileContentAsBytes(path)");

        Logger storedBatchLogger = StoredBatch.logger;
        return StoredBatch.Companion.fromBytes(bytes);
    }
}
