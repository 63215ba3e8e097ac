/*
 * Works out two absolute directory path strings under the app's files directory and keeps the
 * storage helper next to them. If the files directory is F, telemetryDir becomes F/cs/telemetry
 * and reportDir becomes F/cs/telemetry/report. Only the strings are built here and no directory is
 * created.
 */
package app.telemetry;

import android.content.Context;

import app.tcf.ConcatHelper2;
import app.tcf.ConcatHelper4;

import java.io.File;

import sh.FileStorageUtil;

import kotlin.jvm.internal.Intrinsics;

public final class TelemetryPaths {
  @androidx.annotation.NonNull public final String telemetryDir;
  @androidx.annotation.NonNull public final String reportDir;
  @androidx.annotation.NonNull public final FileStorageUtil fileStorageUtil;

  public TelemetryPaths(
      @androidx.annotation.NonNull Context applicationContext,
      @androidx.annotation.NonNull FileStorageUtil fileStorageUtil) {
    Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
    Intrinsics.checkNotNullParameter(fileStorageUtil, "fileStorageUtil");
    this.fileStorageUtil = fileStorageUtil;

    this.telemetryDir = ConcatHelper4.concat(applicationContext.getFilesDir().getAbsolutePath(), File.separator, "cs", File.separator, "telemetry");
    // This path is derived from telemetryDir, so the assignment above must come first.
    this.reportDir = ConcatHelper2.concat(this.telemetryDir, File.separator, "report");
  }
}
